/*
 * Drives the worker and provider screens under Robolectric: the home tab, order search, exception
 * orders and statements, with orders seeded through the API at chosen statuses. Each test signs a
 * member in, creates orders and opens the home through workerHome(). It then steps from screen to
 * screen by tapping and opening, with open(), the intent that assertStarted finds the tap started.
 * Replies arrive asynchronously, so list and text checks go through await instead of asserting at
 * once.
 */
package com.zensabex.ostsz;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.zensabex.ostsz.ui.employee.CHeckActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.EmpInstallCheckOrderActivity;
import com.zensabex.ostsz.ui.employee.EmpMeasureCheckActivity;
import com.zensabex.ostsz.ui.employee.SearOrderActivity;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.WorkApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order lists of workers and service providers: new dispatches on the home tab, the search of their
 * orders, the exception orders and the statements.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeOrderTest extends EmployeeTestBase {

    /** Scrolls the list to its top and pulls it down, as the list sees a finger's pull. */
    private static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        // Idling applies the scroll before the touch events arrive.
        shadowOf(getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // Only a down at y 0 and an up at y 2000 are sent, 300 ms apart, with no move events
        // between them.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 2000, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void seeNewlyDispatchedOrdersOnTheHomeTabPageByPage() {
        String me = signIn(0, "13700000030");
        String newest = null;
        // Eleven install orders are left at status 11, dispatched but not taken; newest keeps the
        // last id.
        for (int i = 0; i < 11; i++) {
            newest = order("2", "4", me, 11);
        }
        EmpHomeActivty home = workerHome();
        // The first page holds 10 rows, so the eleventh needs a second page.
        assertEquals(10, rows(home, R.id.bookingList));
        RecyclerView list = home.findViewById(R.id.bookingList);
        // Scrolling to the page's last row and reporting the idle scroll state is what asks for
        // the next page.
        list.scrollToPosition(9);
        shadowOf(getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await("the next page", () -> rows(home, R.id.bookingList) == 11);
        // Accepting newest takes it off the dispatch list, so after the refresh 10 rows remain.
        call(RetrofitUtils.getApi().commitInfo(newest, me));
        pull(home.findViewById(R.id.bookingList));
        await("the refreshed list", () -> rows(home, R.id.bookingList) == 10);

        // the worker signs out first: with sf_id still saved the chooser would start the worker's home too
        SPtools.put(RuntimeEnvironment.getApplication(), "sf_id", "");
        // This provider has no orders, so the home must show its empty view.
        signIn(1, "13700000031");
        EmpHomeActivty empty = workerHome();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noDate).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.bookingList).getVisibility());
    }

    @Test
    public void searchMyOrdersByNumberPhoneOrNameAndOpenOne() {
        String me = signIn(0, "13700000032");
        String mine = order("1", "2", me, 3);
        // Both orders share the owner's phone and name, yet each search expects one row; only
        // mine, taken to status 3, is found.
        order("1", "2", me, 11);
        EmpHomeActivty home = workerHome();
        tap(home, R.id.lift_icon);
        SearOrderActivity search = open(assertStarted(SearOrderActivity.class, home));
        // Each spinner position is paired with a query: 0 the order number, 1 the owner's phone, 2
        // the owner's name.
        String[][] searches = {{"0", held(mine).get("order_number").getAsString()}, {"1", OWNER}, {"2", "业主"}};
        for (String[] by : searches) {
            ((Spinner) search.findViewById(R.id.spinner)).setSelection(Integer.parseInt(by[0]));
            type(search, R.id.select, by[1]);
            tap(search, R.id.search);
            awaitLoaded(search);
            assertEquals(by[1], 1, rows(search, R.id.xRecyclerView));
        }
        type(search, R.id.select, "没有这个人");
        tap(search, R.id.search);
        awaitLoaded(search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.noDate).getVisibility());
        // There is no awaitLoaded here, because clickRow itself waits until the row appears.
        type(search, R.id.select, "业主");
        tap(search, R.id.search);
        clickRow(search, R.id.xRecyclerView, project(mine));
        assertEquals(mine, assertStarted(MeasureOrderDetailActivity.class, search).getStringExtra("order_id"));
    }

    @Test
    public void seeExceptionOrdersAndCallCustomerServiceFromOne() {
        String me = signIn(0, "13700000033");
        // One order is refused and one fails its booking; the third is booked normally and must
        // not count, which gives two exception orders.
        String refused = order("2", "4", me, 11);
        call(RetrofitUtils.getApi().refuseOrder(refused, me));
        String unbooked = order("1", "2", me, 3);
        call(RetrofitUtils.getApi().failDating(unbooked, "联系不上业主", me));
        order("1", "2", me, 4);
        EmpHomeActivty home = workerHome();
        tap(home, R.id.exceptionOrder);
        await("two exception orders", () -> rows(home, R.id.exceptionList) == 2);
        clickRow(home, R.id.exceptionList, project(unbooked));
        // Confirming the dialog opens the dialer, and dialled() reads the number from that intent.
        confirm("是否拨打客服电话处理订单异常");
        assertEquals("13800000000", dialled(home));
    }

    @Test
    public void statementsShowSettledAndUnsettledOrdersWithTheirDetails() throws Exception {
        String me = signIn(1, "13700000034");
        String measured = order("1", "2", me, 12);
        String installed = order("2", "4", me, 12);
        String service = serviceId();
        // Both orders are passed at status 12 but only measured is settled, so each tab counts
        // one.
        call(RetrofitUtils.getApi().passOrder(measured, service));
        call(RetrofitUtils.getApi().passOrder(installed, service));
        WorkApi.settle(backend, measured);
        EmpHomeActivty home = workerHome();
        tap(home, R.id.checkOrder);
        CHeckActivity statements = open(assertStarted(CHeckActivity.class, home));
        await("the counts", () -> "1".equals(text(statements, R.id.doneNum)) && "1".equals(text(statements, R.id.unNum)));
        clickRow(statements, R.id.xRecyclerView, project(measured));
        EmpMeasureCheckActivity measure = open(assertStarted(EmpMeasureCheckActivity.class, statements));
        // 80 is the fee the order helper set with commitSfInfo.
        await("the statement", () -> "80".equals(text(measure, R.id.measureFee)));
        assertEquals(View.VISIBLE, measure.findViewById(R.id.finish).getVisibility());
        tap(measure, R.id.measureClick);
        RoomCountActivity rooms = open(assertStarted(RoomCountActivity.class, measure));
        // That one row is the single room the order helper saved with addMeasureInfo.
        await("the rooms", () -> ((ViewGroup) rooms.findViewById(R.id.roomCount)).getChildCount() == 1);

        // Switching to the unsettled tab on the same statements screen reloads the list, now
        // showing installed.
        tap(statements, R.id.unFinish);
        clickRow(statements, R.id.xRecyclerView, project(installed));
        EmpInstallCheckOrderActivity install = open(assertStarted(EmpInstallCheckOrderActivity.class, statements));
        await("the statement", () -> install.findViewById(R.id.unFinish).getVisibility() == View.VISIBLE);
        tap(install, R.id.installClick);
        InstallPictureActivity photos = open(assertStarted(InstallPictureActivity.class, install));
        // The one photo and the comment come from the order helper's upLoadFinishPicture call.
        await("the photos", () -> ((ViewGroup) photos.findViewById(R.id.fluidlayout)).getChildCount() == 1
                && "完工".equals(text(photos, R.id.commont)));
    }
}
