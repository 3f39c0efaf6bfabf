package com.zensabex.ostsz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensabex.ostsz.common.HttpConfig;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.launch.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the backend stand-in on 127.0.0.1 at -Dbackend.port
 * (8086 by default), the app pointed at it, then MainActivity, the launcher, through OstszApplication. It
 * prints each screen the app shows until the role chooser, tapping the guide's button on a first run. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("backend.port", 8086));
        System.out.println("backend stand-in at " + backend.baseUrl());
        HttpConfig.BaseUrl = backend.baseUrl();
        RetrofitUtils.InitRetrofit(HttpConfig.BaseUrl);
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (!(screen instanceof com.zensabex.ostsz.ui.HomeActivity)) {
            print(screen);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null && screen.findViewById(R.id.commit) != null) {
                // the guide of a first run waits for its button, as a user taps it
                screen.findViewById(R.id.commit).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        print(screen);
        backend.stop();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
