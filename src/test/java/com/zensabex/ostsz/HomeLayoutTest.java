package com.zensabex.ostsz;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The role homes as a phone of 360 x 640 dp lays them out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutTest extends AccountSteps {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyRolesPersonalCenterGetsItsHeightOnAPhoneScreen() {
        Context app = RuntimeEnvironment.getApplication();
        FragmentActivity[] homes = new FragmentActivity[4];
        String worker = member(4, "13900000031");
        dispatchedOrder("1", worker);
        dispatchedOrder("1", worker);
        SPtools.put(app, "sf_id", worker);
        EmpHomeActivty workerHome = open(Robolectric.buildActivity(HomeActivity.class).setup().get(), EmpHomeActivty.class);
        homes[0] = workerHome;
        RecyclerView orders = workerHome.findViewById(R.id.bookingList);
        await("two orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);
        // the home tab's buttons and its list's orders, the second once scrolled to, then the rules tab
        assertTrue(shown(workerHome.findViewById(R.id.bookOrder)));
        assertTrue(shown(orders.getLayoutManager().findViewByPosition(0)));
        orders.scrollToPosition(1);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(orders.getLayoutManager().findViewByPosition(1)));
        View rules = tab(workerHome, R.id.Guide, "web");
        shown(rules);
        // Robolectric's WebView keeps no bounds: its measured height is what the home gives it
        assertTrue(rules.isShown() && rules.getMeasuredHeight() > 0);
        SPtools.clear(app);
        homes[1] = loggedInHome(3, "13900000032", com.zensabex.ostsz.ui.fls.HomeActivty.class);
        SPtools.clear(app);
        SPtools.put(app, "cs_id", member(1, "13900000033"));
        homes[2] = open(Robolectric.buildActivity(HomeActivity.class).setup().get(),
                com.zensabex.ostsz.ui.cs.HomeActivty.class);
        SPtools.clear(app);
        com.zensabex.ostsz.ui.kf.LoginActivity login = loginScreen(R.id.cfClick,
                com.zensabex.ostsz.ui.kf.HomeActivty.class, com.zensabex.ostsz.ui.kf.LoginActivity.class);
        loginWith(login, "13800000000", "123456");
        homes[3] = open(login, com.zensabex.ostsz.ui.kf.HomeActivty.class);
        for (FragmentActivity home : homes) {
            View personal = tab(home, R.id.personal, "personal");
            String name = home.getClass().getName();
            assertTrue(name, shown(personal.findViewById(R.id.refreshView)));
            assertTrue(name, personal.findViewById(R.id.commit).getHeight() > 0);
            // the tab that is on shows its icon in another colour than the others
            assertNotEquals(name, color(home, R.id.personalImg), color(home, R.id.homeImg));
        }
        settle();
    }

    private static int color(FragmentActivity home, int icon) {
        Drawable shape = ((ImageView) home.findViewById(icon)).getDrawable().getCurrent();
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    /** Whether some of the view lies on the screen with a height, after the next frame's layout pass. */
    private static boolean shown(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect on = new Rect();
        return view != null && view.getGlobalVisibleRect(on) && on.height() > 0;
    }
}
