package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.InstallOrderActivity;
import com.zensabex.ostsz.ui.employee.MeasureOrderActivity;
import com.zensabex.ostsz.ui.employee.MyScheduleActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs of workers and service providers: taking an order, the itinerary, booking, signing in,
 * changing or giving up, measuring, installing and finishing with the owner's code.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeWorkTest extends EmployeeTestBase {

    /** The role chooser opens the worker home, whose booking list shows the order. */
    private EmpHomeActivty home() {
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EmpHomeActivty home = open(assertStarted(EmpHomeActivty.class, chooser));
        await("booking list", () -> home.findViewById(R.id.bookingList).getVisibility() == View.VISIBLE
                || home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void takeAMeasuringOrderFromTheHomeList() {
        String me = signIn(0, "13700000001");
        String id = order("1", "2", me, 11);
        EmpHomeActivty home = home();
        clickRow(home, R.id.bookingList, "客厅工程");
        Intent take = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(take);
        assertEquals("80", text(screen, R.id.price));
        screen.findViewById(R.id.commit).performClick();
        confirm("抢单成功");
        assertStarted(MyScheduleActivty.class, screen);
        assertTrue(screen.isFinishing());
        assertEquals("3", status(id));
        shadowOf(home).receiveResult(take, Activity.RESULT_CANCELED, null);
        await("the home list reloads empty", () -> home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void refuseAnInstallOrder() {
        String me = signIn(1, "13700000002");
        String id = order("2", "4", me, 11);
        EmpHomeActivty home = home();
        clickRow(home, R.id.bookingList, "客厅工程");
        InstallOrderActivity screen = open(assertStarted(InstallOrderActivity.class, home));
        assertEquals("10", text(screen, R.id.flFee));
        screen.findViewById(R.id.issue).performClick();
        confirm("你是否要拒绝此单？");
        confirm("拒接成功");
        assertTrue(screen.isFinishing());
        assertEquals("20", status(id));
    }
}
