package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;

import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app tests: no role chosen yet, and the app's backend pointed at this machine.
 */
public abstract class AppTestBase {

    @Before
    public void pointAtThisMachine() {
        Config.Rule = -1;
        RetrofitUtils.InitRetrofit("http://127.0.0.1:9/");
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
}
