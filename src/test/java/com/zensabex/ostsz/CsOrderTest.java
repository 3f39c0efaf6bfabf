/*
 * Tests the manufacturer's order screens. Each test registers a manufacturer, files orders for it
 * through the app's HTTP API, and moves them on with advance where a later status is needed. It
 * then opens the home, the stage list, the statement, the search or a detail screen, and checks
 * rows, counts, labels and started intents. The maker field is read by order() and briefly swapped
 * by otherMakersOrder() to file an order that must stay out of every list. The row helpers scroll
 * a RecyclerView so the row is laid out before it is read, and click idles the main looper after
 * each tap.
 */
package com.zensabex.ostsz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.CheckOrderActivity;
import com.zensabex.ostsz.ui.cs.HadMakeSureActivity;
import com.zensabex.ostsz.ui.cs.HomeActivty;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.SearOrderActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.MakerApi;
import backend.WorkApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manufacturer's orders: those awaiting its confirmation, confirming and rejecting them, the confirmed
 * ones by stage, the statement, the search and the order details.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
public class CsOrderTest extends EmployeeTestBase {
    /**
     * Phone of the manufacturer that new orders go to. order() writes it after 厂家, so reassigning
     * it redirects later orders.
     */
    private String maker;
    /**
     * Member id for that phone; home() stores it as cs_id so the screens run as this manufacturer.
     */
    private String makerId;

    /**
     * Runs before each test, so the manufacturer exists before any order names it.
     */
    @Before
    public void registerMaker() {
        maker = "13700000001";
        makerId = member(1, maker);
    }

    /** A new order from customer service for this test's manufacturer, waiting for it (status 1). */
    private String order(String type, String owner, String phone, String project) {
        HttpService api = RetrofitUtils.getApi();
        // The 10 and 100 sent here are what the detail tests later read back as fee and price. The
        // project name is also wrapped in <p> as the remarks HTML.
        call(api.addNewOrder(owner, phone, project, "1号", "10", "100", "<p>" + project + "说明</p>", type, serviceId(),
                "1", "浙江省", "杭州市", "西湖区", "", "厂家" + maker, null, ""));
        // The id is read back with lastOrderId, not taken from the addNewOrder reply.
        return lastOrderId();
    }

    /** An order waiting for another manufacturer, with an owner named 张五. */
    private void otherMakersOrder() {
        // Keeps this test's phone so it can be restored once the other manufacturer's order is
        // filed.
        String mine = maker;
        maker = "13700000002";
        member(1, maker);
        order("1", "张五", "13900000003", "别家项目");
        // Restored so that orders filed afterwards go to this test's manufacturer again.
        maker = mine;
    }

    /**
     * Takes the waiting order of type on: confirmed, priced and dispatched to worker, then taken by it up
     * to status (2, 11, 3, 4, 5 or 6; an install order also to 16 or 12), through the stand-in's calls as
     * each side makes them.
     */
    private String advance(String id, String type, String worker, int status) {
        HttpService api = RetrofitUtils.getApi();
        call(api.CsMakeSureOrder(id));
        // Statuses in the order they are reached. The case for steps[i] is the call that moves the
        // order from steps[i - 1] to steps[i].
        int[] steps = {2, 11, 3, 4, 5, 6, 16, 12};
        // Starts from 2, which CsMakeSureOrder leaves, and stops once the previous status equals
        // the target. For a target of 4 it runs the 11, 3 and 4 cases and then stops at i = 4. A
        // target of 2 runs none, and 12 runs them all.
        for (int i = 1; i < steps.length && steps[i - 1] != status; i++) {
            switch (steps[i]) {
                case 11:
                    // Prices the worker's share, then dispatches; pushOrder takes the worker ids
                    // as a comma-terminated list.
                    call(api.commitSfInfo("80", "<p>师傅说明</p>", id, "10"));
                    call(api.pushOrder(id, worker + ","));
                    break;
                case 3:
                    call(api.commitInfo(id, worker));
                    break;
                case 4:
                    call(api.datingForOrder(id, "2030-1-2", "1", worker));
                    break;
                case 5:
                    call(api.sign(parts("order_id", id, "member_id", worker, "imgurl", null)));
                    break;
                case 6:
                    // A measure order (type 1) finishes with changeOrderStatus. An install order
                    // instead files its inspection through reviewMeasure with no images.
                    call("1".equals(type) ? api.changeOrderStatus(worker, id) : api.reviewMeasure(parts("order_id", id,
                            "damage", "1", "parts", "1", "ruler", "1", "damageimg[]", null, "imgurl[]", null)));
                    break;
                case 16:
                    // The comment 完工 sent here is what the install detail test reads on the
                    // completion photos screen.
                    call(api.upLoadFinishPicture(parts("status", "6", "ctions", "完工", "order_id", id, "complete[]", null)));
                    break;
                default:
                    // Case 12: asks for the owner's completion code, reads it back through
                    // WorkApi.ownerCode, and submits it.
                    call(api.pullAuthCodeForFinish(id, "3"));
                    call(api.changeOrderStatus(id, WorkApi.ownerCode(backend, id), "1"));
            }
        }
        // Returns the id it was given, so calls can wrap order() directly.
        return id;
    }

    /** The manufacturer home, reached from the role chooser with the manufacturer logged in. */
    private HomeActivty home() {
        // Must be set before the chooser is built, because the chooser is expected to forward at
        // once to HomeActivty, which assertStarted checks.
        SPtools.put(RuntimeEnvironment.getApplication(), "cs_id", makerId);
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = assertStarted(HomeActivty.class, chooser);
        // Built from the chooser's own intent, so it keeps any extras the chooser put on it.
        HomeActivty home = Robolectric.buildActivity(HomeActivty.class, intent).setup().get();
        settle();
        return home;
    }

    /** Row i of the list as laid out on screen. */
    private static View row(Activity activity, int list, int i) {
        RecyclerView view = activity.findViewById(list);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling
        // and then idling the looper for 100 ms lays row i out first.
        view.scrollToPosition(i);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(Activity activity, int list, int i, int id) {
        return ((TextView) row(activity, list, i).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and lets it go, as a user asking for the next page. */
    private static void scrollToEnd(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // Lays out the last row, then reports the scroll as settled, as the end of a real fling
        // would.
        row(activity, list, view.getAdapter().getItemCount() - 1);
        view.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down from its top, as a user refreshing it. */
    private static void pullDown(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        row(activity, list, 0);
        // One timestamp serves as the down time of both events. The up follows 100 ms later a full
        // list height lower, at the same x of 10, making a downward drag from the top.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
    }

    @Test
    public void homeListsTheOrdersAwaitingThisMakerTenAPageWithRefreshAndEmptyState() {
        HomeActivty home = home();
        // noDate starts visible: the empty first reply is in once it has hidden the list
        await("empty image", () -> home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.bookingList).getVisibility() == View.GONE);
        // Eleven orders, one more than a page of ten, so the second page holds one row. The phones
        // reuse ten numbers through i % 10.
        for (int i = 0; i < 11; i++) {
            order("1", "业主" + i, "1390000000" + (i % 10), "项目" + i);
        }
        // A confirmed order and another manufacturer's order are both filed so the list can be
        // shown to leave them out.
        call(RetrofitUtils.getApi().CsMakeSureOrder(order("1", "已确认", "13911111111", "已确认项目")));
        otherMakersOrder();

        // Tapping the tab reloads the list now that the orders exist.
        tap(home, R.id.bookOrder);
        await("first page", () -> rows(home, R.id.bookingList) == 10);
        assertEquals(View.GONE, home.findViewById(R.id.noDate).getVisibility());
        // Newest first: 项目10, the last of the eleven, heads the list.
        assertEquals("项目10", rowText(home, R.id.bookingList, 0, R.id.order_name));
        assertEquals("业主10", rowText(home, R.id.bookingList, 0, R.id.ownerName));
        assertEquals("确定", rowText(home, R.id.bookingList, 0, R.id.status));

        scrollToEnd(home, R.id.bookingList);
        await("second page", () -> rows(home, R.id.bookingList) == 11);
        // The second page holds the oldest order alone.
        assertEquals("项目0", rowText(home, R.id.bookingList, 10, R.id.order_name));

        pullDown(home, R.id.bookingList);
        // A refresh goes back to a single page of ten.
        await("refreshed first page", () -> rows(home, R.id.bookingList) == 10);
    }

    @Test
    public void confirmingAnOrderMovesItOnAndTheHomeListReloads() {
        // The later order, 卧室门, becomes row 0.
        order("1", "张三", "13900000001", "客厅地板");
        String id = order("2", "李四", "13900000002", "卧室门");
        HomeActivty home = home();
        await("the two orders", () -> rows(home, R.id.bookingList) == 2);
        click(row(home, R.id.bookingList, 0));
        Intent intent = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(intent);
        assertEquals("卧室门", text(screen, R.id.projectName));
        assertEquals("李四", text(screen, R.id.ownerName));
        // The province, city, district and street address are joined with hyphens; the street
        // address here is 1号.
        assertEquals("浙江省-杭州市-西湖区-1号", text(screen, R.id.ownerAddress));
        assertEquals("100", text(screen, R.id.price));

        tap(screen, R.id.commit);
        confirm("确认订单成功");
        assertTrue(screen.isFinishing());
        // Confirming sets status 2 and fills order_qtime, which must now be a plain value rather
        // than JSON null.
        assertEquals("2", held(id).get("order_status").getAsString());
        assertTrue(held(id).get("order_qtime").isJsonPrimitive());
        // Gives the home a result for the confirm screen. The code is 99 here and 0 in the reject
        // test, and the list reloads in both.
        shadowOf(home).receiveResult(intent, 99, null);
        await("the list without it", () -> rows(home, R.id.bookingList) == 1);
        assertEquals("客厅地板", rowText(home, R.id.bookingList, 0, R.id.order_name));
    }

    @Test
    public void rejectingAnOrderKeepsTheReasonAndAStaleOrderIsRefused() {
        // Filed first so it is the row left after the other is rejected.
        String stale = order("1", "张三", "13900000001", "客厅地板");
        String id = order("1", "李四", "13900000002", "卧室门");
        HomeActivty home = home();
        await("the two orders", () -> rows(home, R.id.bookingList) == 2);
        click(row(home, R.id.bookingList, 0));
        Intent intent = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(intent);

        tap(screen, R.id.issue);
        // The reject button opens a dialog with a reason field, which editText finds by walking
        // the dialog's views.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("地址不对");
        confirm(ask);
        confirm("操作成功");
        assertTrue(screen.isFinishing());
        // Rejecting sets status 10 and stores the typed reason.
        assertEquals("10", held(id).get("order_status").getAsString());
        assertEquals("地址不对", held(id).get("reason").getAsString());
        // The finishing screen still takes the tap, and the server refuses to confirm a rejected
        // order, so the status stays 10.
        tap(screen, R.id.commit);
        awaitToast("该订单异常正在处理中");
        assertEquals("10", held(id).get("order_status").getAsString());
        shadowOf(home).receiveResult(intent, 0, null);
        await("the list without it", () -> rows(home, R.id.bookingList) == 1);

        // confirmed meanwhile from elsewhere: the screen still shows it, the server refuses
        click(row(home, R.id.bookingList, 0));
        MeasureOrderActivity old = open(assertStarted(MeasureOrderActivity.class, home));
        // Confirmed through the API after the screen has loaded, so what the screen shows is out
        // of date when commit is pressed.
        call(RetrofitUtils.getApi().CsMakeSureOrder(stale));
        tap(old, R.id.commit);
        awaitToast("订单状态已变更");
        // A refused confirmation leaves the screen open.
        assertTrue(!old.isFinishing());
    }

    @Test
    public void confirmedOrdersByStageWithTheirCountsEachRowOpeningItsDetail() {
        // Three orders are taken to statuses 4, 6 and 12, one is rejected and one is left waiting;
        // only the first four count as confirmed.
        String worker = member(4, "13600000001");
        String booked = advance(order("1", "张三", "13900000001", "客厅地板"), "1", worker, 4);
        String working = advance(order("2", "李四", "13900000002", "卧室门"), "2", worker, 6);
        String done = advance(order("2", "王五", "13900000003", "厨房柜"), "2", worker, 12);
        call(RetrofitUtils.getApi().commitOrderIssue(order("1", "赵六", "13900000004", "阳台"), "不是本厂"));
        order("1", "孙七", "13900000005", "书房");
        HomeActivty home = home();
        tap(home, R.id.exceptionOrder);
        HadMakeSureActivity stages = open(assertStarted(HadMakeSureActivity.class, home));
        // allNum is four because the order still waiting is not counted.
        await("the counts", () -> "4".equals(text(stages, R.id.allNum)));
        assertEquals("1", text(stages, R.id.bookingNum));
        assertEquals("1", text(stages, R.id.sighNum));
        assertEquals("1", text(stages, R.id.noFinishNum));
        // The booking tab is shown first and lists only the status-4 order.
        await("the booked order", () -> rows(stages, R.id.xRecyclerView) == 1);
        assertEquals("客厅地板", rowText(stages, R.id.xRecyclerView, 0, R.id.order_name));
        assertEquals("预约时间:", rowText(stages, R.id.xRecyclerView, 0, R.id.dispatch_time_lab));
        click(row(stages, R.id.xRecyclerView, 0));
        // A measure order opens MeasureOrderDetailActivity; the install orders below open
        // InstallOrderDetailActivity.
        assertEquals(booked, assertStarted(MeasureOrderDetailActivity.class, stages).getStringExtra("order_id"));

        // Each entry holds the tab to tap, the only project it should list, and the order id its
        // row must open.
        Object[][] tabs = {{R.id.sign, "卧室门", working}, {R.id.noFinish, "厨房柜", done}};
        for (Object[] tab : tabs) {
            tap(stages, (int) tab[0]);
            await(tab[1] + " alone", () -> rows(stages, R.id.xRecyclerView) == 1
                    && tab[1].equals(rowText(stages, R.id.xRecyclerView, 0, R.id.order_name)));
            click(row(stages, R.id.xRecyclerView, 0));
            assertEquals(tab[2], assertStarted(InstallOrderDetailActivity.class, stages).getStringExtra("order_id"));
        }
        tap(stages, R.id.all);
        await("every confirmed order", () -> rows(stages, R.id.xRecyclerView) == 4);
        // Newest first: the rejected order, filed last, then the orders at 12, 6 and 4. Each
        // status label ends with a space.
        assertEquals("订单已取消 ", rowText(stages, R.id.xRecyclerView, 0, R.id.status));
        assertEquals("待审核 ", rowText(stages, R.id.xRecyclerView, 1, R.id.status));
        assertEquals("施工中 ", rowText(stages, R.id.xRecyclerView, 2, R.id.status));
        assertEquals("待上门 ", rowText(stages, R.id.xRecyclerView, 3, R.id.status));
    }

    @Test
    public void theStatementListsFinishedOrdersBySettlementAndEachRowOpensItsStatement() throws Exception {
        String worker = member(4, "13600000001");
        String service = serviceId();
        String settled = null;
        // Twelve finished install orders, each passed by the service. Only the last is then
        // settled, which leaves 11 unsettled: a page of 10 plus 1.
        for (int i = 0; i < 12; i++) {
            settled = advance(order("2", "业主" + i, "1390000000" + (i % 10), "项目" + i), "2", worker, 12);
            call(RetrofitUtils.getApi().passOrder(settled, service));
        }
        MakerApi.settle(backend, settled);
        // Finished but never passed, so no statement tab may list it.
        advance(order("2", "未完工", "13911111111", "未完工项目"), "2", worker, 12);
        HomeActivty home = home();
        tap(home, R.id.checkOrder);
        CheckOrderActivity statement = open(assertStarted(CheckOrderActivity.class, home));
        // The opening tab lists only the settled order, 项目11.
        await("the settled order", () -> rows(statement, R.id.xRecyclerView) == 1);
        assertEquals("项目11", rowText(statement, R.id.xRecyclerView, 0, R.id.order_name));
        assertEquals("完工时间:", rowText(statement, R.id.xRecyclerView, 0, R.id.dispatch_time_lab));

        // The unsettled tab and the all tab both hold the 11 unsettled orders over two pages.
        for (int tab : new int[]{R.id.noFinish, R.id.allOrder}) {
            tap(statement, tab);
            await("the first page of unsettled", () -> rows(statement, R.id.xRecyclerView) == 10);
            scrollToEnd(statement, R.id.xRecyclerView);
            await("the rest", () -> rows(statement, R.id.xRecyclerView) == 11);
        }
        // The refresh acts on the all tab, the last one tapped.
        pullDown(statement, R.id.xRecyclerView);
        await("the first page again", () -> rows(statement, R.id.xRecyclerView) == 10);
        click(row(statement, R.id.xRecyclerView, 0));
        Intent intent = assertStarted(InstallOrderDetailActivity.class, statement);
        // Unsettled rows pass accounts 1 to the detail, and the settled row passes 2.
        assertEquals("1", intent.getStringExtra("accounts"));

        tap(statement, R.id.booking);
        await("the settled order", () -> rows(statement, R.id.xRecyclerView) == 1);
        click(row(statement, R.id.xRecyclerView, 0));
        intent = assertStarted(InstallOrderDetailActivity.class, statement);
        assertEquals("2", intent.getStringExtra("accounts"));
        InstallOrderDetailActivity detail = open(intent);
        // With accounts 2 the detail shows 待结算 and the status bar, and hides unFinish.
        await("the settled state", () -> detail.findViewById(R.id.finish).getVisibility() == View.VISIBLE);
        assertEquals("待结算", text(detail, R.id.finish));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.statusBar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.unFinish).getVisibility());

        // a measure order's statement reads the same "accounts" its caller hands it
        String measure = advance(order("1", "测量业主", "13922222222", "测量项目"), "1", worker, 6);
        MeasureOrderDetailActivity measured = open(new Intent(RuntimeEnvironment.getApplication(),
                MeasureOrderDetailActivity.class).putExtra("order_id", measure).putExtra("accounts", "1"));
        // With accounts 1 the measure detail shows unFinish together with the status bar.
        await("the unsettled state", () -> measured.findViewById(R.id.unFinish).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, measured.findViewById(R.id.statusBar).getVisibility());
    }

    @Test
    public void searchFindsThisMakersOrdersByNumberPhoneOrNameAndOpensOne() {
        String measure = order("1", "张三", "13900000001", "客厅地板");
        String install = order("2", "张四", "13900000002", "卧室门");
        otherMakersOrder();
        HomeActivty home = home();
        tap(home, R.id.lift_icon);
        SearOrderActivity search = open(assertStarted(SearOrderActivity.class, home));

        // by number, name, phone; each reply differs from the one before, so the list shows the new one
        Object[][] cases = {{0, "OS" + measure, 1, "客厅地板", null}, {2, "张", 2, "卧室门", install},
                {1, "13900000001", 1, "客厅地板", measure}};
        // Each case holds the spinner position, the query, the expected row count, the first
        // project, and the order id its row must open, or null to skip opening it.
        for (Object[] c : cases) {
            ((Spinner) search.findViewById(R.id.spinner)).setSelection((int) c[0]);
            // Lets the spinner's selection callback run before typing, so the search uses the
            // field just chosen.
            shadowOf(getMainLooper()).idle();
            type(search, R.id.select, (String) c[1]);
            tap(search, R.id.search);
            // The name query 张 matches both of this manufacturer's orders, newest 卧室门 first; the
            // other manufacturer's 张五 must not appear.
            await((String) c[1], () -> rows(search, R.id.xRecyclerView) == (int) c[2]
                    && c[3].equals(rowText(search, R.id.xRecyclerView, 0, R.id.order_name)));
            if (c[4] != null) {
                click(row(search, R.id.xRecyclerView, 0));
                // Compares references: measure is the same String object stored in the case, so ==
                // selects the measure detail.
                Class<?> detail = c[4] == measure ? MeasureOrderDetailActivity.class : InstallOrderDetailActivity.class;
                assertEquals(c[4], assertStarted(detail, search).getStringExtra("order_id"));
            }
        }
    }

    @Test
    public void aMeasureOrdersDetailShowsItsFeesAndOpensItsRemarksAndRooms() {
        String id = order("1", "张三", "13900000001", "客厅地板");
        call(RetrofitUtils.getApi().CsMakeSureOrder(id));
        Config.Rule = 2;
        MeasureOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                MeasureOrderDetailActivity.class).putExtra("order_id", id).putExtra("accounts", (String) null));
        await("the order", () -> "客厅地板".equals(text(detail, R.id.measureProject)));
        assertEquals("张三", text(detail, R.id.ownerName));
        assertEquals("浙江省-杭州市-西湖区-", text(detail, R.id.ownerAddress));
        assertEquals("100", text(detail, R.id.measurePrice));
        assertEquals("10", text(detail, R.id.flFee));
        assertEquals(View.GONE, detail.findViewById(R.id.statusBar).getVisibility());
        // The order was only confirmed, never dispatched, so there is no worker to show.
        assertEquals(View.GONE, detail.findViewById(R.id.workerInfoLL).getVisibility());

        tap(detail, R.id.ownerPhone);
        // Tapping the phone opens the dialer with a tel: URI.
        assertEquals("tel:13900000001", assertStartedAction(detail, Intent.ACTION_DIAL).getDataString());
        tap(detail, R.id.toDetail);
        Intent remarks = assertStarted(WebActivity.class, detail);
        assertEquals("<p>客厅地板说明</p>", remarks.getStringExtra("html"));
        assertEquals("备注", text(open(remarks), R.id.titileContent));
        tap(detail, R.id.measureClick);
        // The room list gets the order id under the extra id, not order_id.
        assertEquals(id, assertStarted(RoomCountActivity.class, detail).getStringExtra("id"));
    }

    @Test
    public void anInstallOrdersDetailShowsItsStateAndWorkerAndOpensItsRemarksAndCompletionPhotos() {
        String worker = member(4, "13600000001");
        // Taken to 12 so a worker and a completion upload exist.
        String id = advance(order("2", "李四", "13900000002", "卧室门"), "2", worker, 12);
        Config.Rule = 2;
        InstallOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                InstallOrderDetailActivity.class).putExtra("order_id", id).putExtra("accounts", (String) null));
        await("the order", () -> "卧室门".equals(text(detail, R.id.installProject)));
        assertEquals("李四", text(detail, R.id.ownerName));
        assertEquals("100", text(detail, R.id.installPrice));
        // The worker's name, two spaces, then the phone. A new worker's name is 师傅 plus its phone.
        assertEquals("师傅13600000001  13600000001", text(detail, R.id.workerInfo));
        assertEquals(View.GONE, detail.findViewById(R.id.statusBar).getVisibility());

        tap(detail, R.id.installDetail);
        assertEquals("<p>卧室门说明</p>", assertStarted(WebActivity.class, detail).getStringExtra("html"));
        tap(detail, R.id.installClick);
        InstallPictureActivity photos = open(assertStarted(InstallPictureActivity.class, detail));
        await("the comment", () -> "完工".equals(text(photos, R.id.commont)));
        ViewGroup grid = photos.findViewById(R.id.fluidlayout);
        await("the photo", () -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        ImageViewActivity full = open(assertStarted(ImageViewActivity.class, photos));
        // Completion photo paths are this host followed by /uploads/.
        assertTrue(full.getIntent().getStringExtra("path").startsWith("http://photo-server.example/uploads/"));
        tap(full, R.id.closeClick);
        assertTrue(full.isFinishing());
    }

    private static Intent assertStartedAction(Activity from, String action) {
        // Takes the next started intent off the shadow's queue, so each call uses up one intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(action, next.getAction());
        return next;
    }

    /** Presses the dialog's positive button. */
    private static void confirm(AlertDialog dialog) {
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Clicks the view and lets the main looper run, as the next tap comes later: the bound click listeners
     * take no second click until a posted runnable enables them again.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first EditText under view; it returns null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
