package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.HttpConfig;
import com.zensabex.ostsz.common.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app tests: no role chosen yet, and the app pointed at a backend stand-in of its own,
 * started on this machine for each test.
 */
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        Config.Rule = -1;
        // ButterKnife ignores clicks until a runnable it posts has run; one left from the last test never runs
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        backend = Backend.start(0);
        HttpConfig.BaseUrl = backend.baseUrl();
        RetrofitUtils.InitRetrofit(HttpConfig.BaseUrl);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until condition holds, as replies from the backend arrive; fails after 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity that {@code from} started, checked to be {@code expected}. */
    protected static Intent assertStarted(Class<?> expected, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
