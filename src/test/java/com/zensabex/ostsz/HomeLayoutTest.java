package com.zensabex.ostsz;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.SearOrderActivity;
import com.zensabex.ostsz.ui.fls.MyScheduleActivty;
import com.zensabex.ostsz.ui.kf.CheckedOrderActivity;
import com.zensabex.ostsz.ui.kf.CheckedOrderListActivityA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The role homes and their screens as a phone of 360 x 640 dp lays them out.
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
        // a home with no orders shows its placeholder image in the list's place
        settle();
        ImageView none = homes[2].findViewById(R.id.noDate);
        assertTrue(shown(none) && none.getDrawable() != null);
        SPtools.clear(app);
        homes[3] = kfHome();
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

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tabsMarksPhotoChoicesAndSearchBarsShowAsTheirScreensSwitchThem() {
        com.zensabex.ostsz.ui.fls.HomeActivty home = loggedInHome(3, "13900000034",
                com.zensabex.ostsz.ui.fls.HomeActivty.class);
        String me = (String) SPtools.get(home, "fls_id", "");
        String id = dispatchedOrder("2", me);
        call(RetrofitUtils.getApi().commitInfo(id, me));
        // each schedule tab can be tapped, and the one tapped shows its mark alone
        click(home, R.id.schedule);
        MyScheduleActivty schedule = open(home, MyScheduleActivty.class);
        settle();
        int[][] tabs = {{R.id.noFinish, R.id.noFinishFlag, R.id.noFinishNum}, {R.id.Finish, R.id.FinishFlag, R.id.FinishNum},
                {R.id.booking, R.id.booking_flag, R.id.bookingNum}};
        for (int[] tab : tabs) {
            assertTrue(shown(schedule.findViewById(tab[0])));
            // the tab holds its count
            assertEquals(tab[0], ((View) schedule.findViewById(tab[2]).getParent()).getId());
            click(schedule, tab[0]);
            settle();
            for (int[] other : tabs) {
                assertEquals(other == tab, shown(schedule.findViewById(other[1])));
            }
        }
        // the photo choices show once 修改头像 is tapped, and 取消 hides them
        View personal = tab(home, R.id.personal, "personal");
        View photo = personal.findViewById(R.id.photo);
        assertFalse(shown(photo));
        click(personal, R.id.fixThumb);
        assertTrue(shown(photo) && shown(personal.findViewById(R.id.pickPhoto)));
        click(personal, R.id.dismiss);
        assertFalse(shown(photo));
        // an install order's detail, found by its owner, shows its 备注 and 安装内容
        click(home, R.id.lift_icon);
        SearOrderActivity search = open(home, SearOrderActivity.class);
        Spinner by = search.findViewById(R.id.spinner);
        by.getOnItemSelectedListener().onItemSelected(by, null, 2, 2);
        type(search, R.id.select, "业主");
        click(search, R.id.search);
        RecyclerView found = search.findViewById(R.id.xRecyclerView);
        await("my order", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        shown(found); // lays the list out, so that its row is there
        found.getLayoutManager().findViewByPosition(0).performClick();
        InstallOrderDetailActivity detail = open(search, InstallOrderDetailActivity.class);
        await("the order", () -> !text(detail, R.id.installProject).isEmpty());
        assertTrue(shown(detail.findViewById(R.id.installDetail)));
        View content = detail.findViewById(R.id.installClick);
        content.requestRectangleOnScreen(new Rect(0, 0, content.getWidth(), content.getHeight()), true);
        assertTrue(shown(content));
        // a kf statement list hides its search bar, and the search controls with it
        SPtools.clear(home);
        com.zensabex.ostsz.ui.kf.HomeActivty kf = kfHome();
        click(kf, R.id.dzd);
        CheckedOrderActivity statements = open(kf, CheckedOrderActivity.class);
        click(statements, R.id.sf);
        CheckedOrderListActivityA list = open(statements, CheckedOrderListActivityA.class);
        for (int control : new int[]{R.id.spinner, R.id.select, R.id.search}) {
            assertFalse(shown(list.findViewById(control)));
        }
        settle();
    }

    /** The kf home, reached from the role chooser and the kf login with the platform's kf account. */
    private com.zensabex.ostsz.ui.kf.HomeActivty kfHome() {
        com.zensabex.ostsz.ui.kf.LoginActivity login = loginScreen(R.id.cfClick,
                com.zensabex.ostsz.ui.kf.HomeActivty.class, com.zensabex.ostsz.ui.kf.LoginActivity.class);
        loginWith(login, "13800000000", "123456");
        return open(login, com.zensabex.ostsz.ui.kf.HomeActivty.class);
    }

    private static int color(FragmentActivity home, int icon) {
        Drawable shape = ((ImageView) home.findViewById(icon)).getDrawable().getCurrent();
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    /** Whether some of the view lies on the screen with a height, after the next frame's layout pass. */
    private static boolean shown(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect on = new Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(on) && on.height() > 0;
    }
}
