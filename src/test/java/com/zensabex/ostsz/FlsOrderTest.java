/*
 * Drives the supplier order screens under Robolectric against the backend reached through
 * RetrofitUtils.getApi(). It seeds members and orders, opens each screen from a home or straight
 * from an intent, then checks the toasts, dialogs, started intents and the order's state as the
 * server holds it. supplier() must run before any screen opens, because it stores the login state
 * and permissions the screens read. home() then enters through the role chooser and returns once
 * the booking list has come in. Most checks on the server side go through status(), held() and
 * call().
 */
package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.adapter.ScheduleAdapter;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.common.FlPictureActivity;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.zensabex.ostsz.ui.employee.FixOrderActivity;
import com.zensabex.ostsz.ui.employee.SearOrderActivity;
import com.zensabex.ostsz.ui.fls.CHeckActivity;
import com.zensabex.ostsz.ui.fls.DatingActivty;
import com.zensabex.ostsz.ui.fls.FlsOrderDetailActivity;
import com.zensabex.ostsz.ui.fls.HomeActivty;
import com.zensabex.ostsz.ui.fls.MakeSureActivty;
import com.zensabex.ostsz.ui.fls.MyScheduleActivty;
import com.zensabex.ostsz.ui.fls.SignActivty;
import com.zensabex.ostsz.ui.fls.UpdateOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.WorkApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs of materials suppliers (rule 3): bookings, exceptions, the notice prompt, the statement with
 * its order detail and photos, the schedule, booking the visit, signing in, asking for a change, the completion
 * upload and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class FlsOrderTest extends EmployeeTestBase {

    /** A supplier registered and signed in as its login leaves it. */
    private static String supplier(String phone) {
        // Stores the new member's id under fls_id and a value under E, as a login would.
        // Config.Rule is a static field, and setting it to 3 selects the supplier role.
        String id = member(5, phone);
        SPtools.put(RuntimeEnvironment.getApplication(), "fls_id", id);
        SPtools.put(RuntimeEnvironment.getApplication(), "E", "cookie");
        Config.Rule = 3;
        // Mounted storage and granted storage, network and camera permissions let the photo steps
        // run without stopping at a permission check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        return id;
    }

    /** The role chooser opens the supplier home, whose booking list has come in with that many bookings. */
    private static HomeActivty home(int bookings) {
        // setup runs the chooser through its start; with fls_id stored it starts the supplier
        // home, which assertStarted checks and open launches.
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivty home = open(assertStarted(HomeActivty.class, chooser));
        // A row count alone cannot tell a list still loading from an empty one, so for zero
        // bookings the noDate placeholder must also be visible. home(0) waits for 0 rows plus the
        // placeholder; home(2) waits for two rows.
        await("booking list", () -> rows(home, R.id.bookingList) == bookings
                && (bookings > 0 || home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE));
        settle();
        return home;
    }

    /** The statuses of the orders the schedule's list now holds. */
    private static String statuses(Activity schedule) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Reads the ScheduleAdapter's list rather than the laid-out rows, so every loaded order
        // counts. List.toString gives text such as [6, 5] to compare against.
        for (JsonObject order : ((ScheduleAdapter) ((RecyclerView) schedule.findViewById(R.id.xRecyclerView)).getAdapter()).getList()) {
            out.add(order.get("order_status").getAsString());
        }
        return out.toString();
    }

    @Test
    public void takeOneBookingAndRefuseAnother() {
        String me = supplier("13700000031");
        String refused = order("2", "1", me, 11);
        String taken = order("2", "1", me, 11);
        HomeActivty home = home(2);
        clickRow(home, R.id.bookingList, project(taken));
        Intent take = assertStarted(MakeSureActivty.class, home);
        MakeSureActivty screen = open(take);
        assertEquals("80", text(screen, R.id.price));
        tap(screen, R.id.commit);
        confirm("抢单成功");
        assertTrue(screen.isFinishing());
        // Taking the booking moves the order to status 3 on the server.
        assertEquals("3", status(taken));
        // The result comes back as RESULT_CANCELED, yet the home still reloads, leaving only the
        // booking that is refused next.
        shadowOf(home).receiveResult(take, Activity.RESULT_CANCELED, null);
        await("the list reloads", () -> rows(home, R.id.bookingList) == 1);

        clickRow(home, R.id.bookingList, project(refused));
        screen = open(assertStarted(MakeSureActivty.class, home));
        // Refusing needs two confirms, the 确定拒接此订单 question and then the 操作成功 notice; the order's
        // status becomes 20.
        tap(screen, R.id.issue);
        confirm("确定拒接此订单");
        confirm("操作成功");
        assertEquals("20", status(refused));
    }

    @Test
    public void askToChangeTheVisitFromSigningThenSeeItAmongTheExceptions() {
        String me = supplier("13700000032");
        String id = order("2", "1", me, 4);
        SignActivty sign = open(intent(SignActivty.class, id));
        tap(sign, R.id.issue);
        FixOrderActivity fix = open(assertStarted(FixOrderActivity.class, sign));
        ((CheckBox) fix.findViewById(R.id.tixTime)).setChecked(true);
        type(fix, R.id.fixReason, "业主出差");
        tap(fix, R.id.commit);
        confirm("操作成功");
        assertEquals("14", status(id));

        HomeActivty home = home(0);
        tap(home, R.id.exceptionOrder);
        await("exception list", () -> rows(home, R.id.exceptionList) == 1);
        clickRow(home, R.id.exceptionList, "修改预约时间");
    }

    @Test
    public void newNoticesPromptOnceAndOpenTheBoard() {
        // The notice count is read before the supplier exists; after the prompt is confirmed, the
        // home stores that same count under ddd.
        String count = call(RetrofitUtils.getApi().pullNoticeCount("")).get("count").getAsString();
        supplier("13700000033");
        HomeActivty home = home(0);
        confirm("有新的公告点击确认查看");
        assertStarted(BoardActivity.class, home);
        assertEquals(count, SPtools.get(home, "ddd", ""));
        // the next start has seen them all: no prompt
        ShadowDialog.reset();
        home(0);
        // There is no event to wait on, so one second of wall-clock time passes first; after that,
        // only progress dialogs may be among those shown.
        long settled = System.currentTimeMillis() + 1000;
        await("replies settle", () -> System.currentTimeMillis() > settled);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog instanceof android.app.ProgressDialog);
        }
    }

    @Test
    public void theStatementOpensTheOrderDetailAndItsPhotos() throws Exception {
        String me = supplier("13700000034");
        String paid = order("2", "1", me, 5);
        String unpaid = order("3", "1", me, 5);
        for (String id : new String[]{paid, unpaid}) {
            // Both orders get their closing field updated and are passed; only paid is settled,
            // which gives one done and one unsettled count.
            call(RetrofitUtils.getApi().updateOrder(parts("order_id", id, "closing[]", null)));
            call(RetrofitUtils.getApi().passOrder(id, ""));
        }
        WorkApi.settle(backend, paid);
        HomeActivty home = home(0);
        tap(home, R.id.checkOrder);
        CHeckActivity statement = open(assertStarted(CHeckActivity.class, home));
        await("counts", () -> "1".equals(text(statement, R.id.doneNum)) && "1".equals(text(statement, R.id.unNum)));
        tap(statement, R.id.unFinish);
        await("unsettled row", () -> unpaid.equals(((ScheduleAdapter) ((RecyclerView) statement
                .findViewById(R.id.xRecyclerView)).getAdapter()).getList().get(0)
                .get("order_id").getAsString()));
        // a pull to refresh keeps the chosen tab marked
        View list = statement.findViewById(R.id.xRecyclerView);
        // A touch down at y 0 and up at y 5000, followed by idling the main looper, plays the pull
        // gesture and its reload through.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 5000, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, statement.findViewById(R.id.unFinishFlag).getVisibility());

        clickRow(statement, R.id.xRecyclerView, project(unpaid));
        FlsOrderDetailActivity detail = open(assertStarted(FlsOrderDetailActivity.class, statement));
        await("detail", () -> "业主".equals(text(detail, R.id.ownerName)));
        tap(detail, R.id.photo);
        Intent photos = assertStarted(FlPictureActivity.class, detail);
        assertEquals(unpaid, photos.getStringExtra("id"));
        FlPictureActivity grid = open(photos);
        ViewGroup cells = grid.findViewById(R.id.fluidlayout);
        await("photo grid", () -> cells.getChildCount() == 1);
        cells.getChildAt(0).performClick();
        Intent full = assertStarted(ImageViewActivity.class, grid);
        // The full-size viewer gets the first closing path of the held order, prefixed with the
        // photo server's base address.
        String path = held(unpaid).getAsJsonArray("closing").get(0).getAsString();
        assertEquals("http://photo-server.example" + path, full.getStringExtra("path"));
    }

    @Test
    public void theScheduleCountsAndOpensEachTabsRows() {
        String me = supplier("13700000035");
        // Four orders are mine and one belongs to another supplier. Mine made with 3, 4, and 5 or
        // 6 fill the booking, unfinished and finished tabs, so the counts are 1, 1 and 2.
        String booked = order("2", "1", me, 3);
        order("2", "1", me, 4);
        order("3", "1", me, 5);
        order("2", "1", me, 6);
        order("2", "1", member(5, "13700000036"), 3);
        HomeActivty home = home(0);
        tap(home, R.id.schedule);
        MyScheduleActivty schedule = open(assertStarted(MyScheduleActivty.class, home));
        await("counts", () -> "1".equals(text(schedule, R.id.bookingNum)) && "1".equals(text(schedule, R.id.noFinishNum))
                && "2".equals(text(schedule, R.id.FinishNum)));
        clickRow(schedule, R.id.xRecyclerView, project(booked));
        Intent dating = assertStarted(DatingActivty.class, schedule);
        // back without booking, another order taken meanwhile: the tab reloads from its first page
        order("2", "1", me, 3);
        shadowOf(schedule).receiveResult(dating, Activity.RESULT_CANCELED, null);
        // Two rows and a count of 2 show that the list was fetched again rather than kept.
        await("reloaded", () -> rows(schedule, R.id.xRecyclerView) == 2 && "2".equals(text(schedule, R.id.bookingNum)));

        // Each entry holds a tab id, the statuses its list must show as statuses() prints them,
        // and the screen a row starts: [4] opens SignActivty, [6, 5] opens UpdateOrderActivity.
        Object[][] tabs = {{R.id.noFinish, "[4]", SignActivty.class}, {R.id.Finish, "[6, 5]", UpdateOrderActivity.class}};
        for (Object[] tab : tabs) {
            tap(schedule, (int) tab[0]);
            await("tab rows", () -> tab[1].equals(statuses(schedule)));
            // Clicks every laid-out row, so each row of the tab must start that tab's screen.
            for (int i = 0; i < rows(schedule, R.id.xRecyclerView); i++) {
                laidOut(schedule, R.id.xRecyclerView).getChildAt(i).performClick();
                assertStarted((Class<?>) tab[2], schedule);
            }
        }
    }

    @Test
    public void bookTheDeliveryVisit() {
        String me = supplier("13700000037");
        String id = order("2", "1", me, 3);
        DatingActivty screen = open(intent(DatingActivty.class, id));
        await("order", () -> "业主".equals(text(screen, R.id.ownerName)));
        tap(screen, R.id.commit);
        // A commit before a date and slot are chosen is refused with a toast; pickVisit then picks
        // one.
        awaitToast("请选择日期和时间段");
        pickVisit(screen, 2);
        tap(screen, R.id.commit);
        confirm("预约成功");
        // A booked visit returns RESULT_OK to its caller, sets status 4 and stores the visit time
        // in order_ytime.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject order = held(id);
        assertEquals("4", order.get("order_status").getAsString());
        // 2 January 2030, 12:00 in China
        assertEquals("1893556800", order.get("order_ytime").getAsString());
    }

    @Test
    public void signForTheOrderWithAPhoto() {
        String me = supplier("13700000038");
        String id = order("2", "1", me, 4);
        SignActivty screen = open(intent(SignActivty.class, id));
        await("order", () -> "业主".equals(text(screen, R.id.owner)));
        tap(screen, R.id.commit);
        awaitToast("请添加图片");
        tap(screen, R.id.image);
        takePhoto(screen);
        tap(screen, R.id.commit);
        confirm("签到成功");
        assertTrue(screen.isFinishing());
        // the title bar's phone calls customer service, whose number comes in a reply of its own
        await("the service phone", () -> {
            tap(screen, R.id.lift_icon);
            return shadowOf(screen).getNextStartedActivity().getData() != null;
        });
        // One more tap, now that the number is known, places the call whose dialled number is
        // checked.
        tap(screen, R.id.lift_icon);
        assertEquals("13800000000", dialled(screen));
        JsonObject order = held(id);
        assertEquals("5", order.get("order_status").getAsString());
        // Signing sets status 5 and stores the photo under an /uploads/ path.
        assertTrue(order.get("order_q_photo").getAsString().startsWith("/uploads/"));
    }

    @Test
    public void uploadTheCompletionPhoto() {
        String me = supplier("13700000039");
        String id = order("3", "1", me, 5);
        UpdateOrderActivity screen = open(intent(UpdateOrderActivity.class, id));
        tap(screen, R.id.img);
        // chooseItem(0) picks the first entry of the list the image button shows, and takePhoto
        // follows.
        chooseItem(0);
        takePhoto(screen);
        tap(screen, R.id.commit);
        confirm("上传文件成功");
        assertTrue(screen.isFinishing());
        JsonObject order = held(id);
        // A finished upload sets status 12 and leaves one closing photo on the order.
        assertEquals("12", order.get("order_status").getAsString());
        assertEquals(1, call(RetrofitUtils.getApi().pullInstallPhoto(id)).getAsJsonArray("closing").size());
    }

    @Test
    public void searchMyOrdersFromTheHomeTitleBar() {
        String me = supplier("13700000040");
        String id = order("2", "1", me, 3);
        order("2", "1", member(5, "13700000041"), 3);
        HomeActivty home = home(0);
        tap(home, R.id.lift_icon);
        SearOrderActivity search = open(assertStarted(SearOrderActivity.class, home));
        Spinner by = search.findViewById(R.id.spinner);
        by.getOnItemSelectedListener().onItemSelected(by, null, 2, 2);
        type(search, R.id.select, "业主");
        tap(search, R.id.search);
        // The other supplier's order, made the same way, must not appear, so only one row shows.
        await("one of my orders", () -> rows(search, R.id.xRecyclerView) == 1);
        clickRow(search, R.id.xRecyclerView, project(id));
        assertEquals(id, assertStarted(InstallOrderDetailActivity.class, search).getStringExtra("order_id"));
    }

    @Test
    public void refusedStepsShowTheServersMessage() {
        HttpService api = RetrofitUtils.getApi();
        String me = supplier("13700000042");
        String other = member(5, "13700000043");
        // another supplier takes a booking both were sent while it is still on my list
        String id = order("2", "1", me, 11);
        // Pushes the booking to both suppliers as a comma-ended id list, so it appears on mine
        // before the other takes it.
        call(api.pushOrder(id, me + "," + other + ","));
        HomeActivty home = home(1);
        // The other supplier takes the booking after my home has loaded it, so my take is refused
        // with 订单状态已变更.
        call(api.catchOrder(id, other));
        clickRow(home, R.id.bookingList, project(id));
        MakeSureActivty take = open(assertStarted(MakeSureActivty.class, home));
        tap(take, R.id.commit);
        awaitToast("订单状态已变更");

        // a completion upload for an order that has not been signed for yet
        ShadowToast.reset();
        String early = order("2", "1", me, 4);
        UpdateOrderActivity upload = open(intent(UpdateOrderActivity.class, early));
        tap(upload, R.id.img);
        chooseItem(0);
        takePhoto(upload);
        tap(upload, R.id.commit);
        awaitToast("订单状态已变更");
        // The refused upload leaves the order at status 4.
        assertEquals("4", status(early));
    }
}
