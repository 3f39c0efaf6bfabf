package com.zensabex.ostsz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.HadMakeSureActivity;
import com.zensabex.ostsz.ui.cs.HomeActivty;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.SearOrderActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manufacturer's orders: those awaiting its confirmation, confirming and rejecting them, the confirmed
 * ones by stage, the statement, the search and the order details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CsOrderTest extends AppTestBase {
    private String maker;
    private String makerId;

    @Before
    public void registerMaker() {
        maker = "13700000001";
        makerId = member(1, maker);
    }

    @After
    public void enableClicks() {
        shadowOf(getMainLooper()).idle();
    }

    /** A new order from customer service for this test's manufacturer, waiting for it (status 1). */
    private String order(String type, String owner, String phone, String project) {
        HttpService api = RetrofitUtils.getApi();
        String service = call(api.KFLogin("13800000000", "123456")).getAsJsonObject("user").get("member_id").getAsString();
        call(api.addNewOrder(owner, phone, project, "1号", "10", "100", "<p>" + project + "说明</p>", type, service,
                "1", "浙江省", "杭州市", "西湖区", "", "厂家" + maker, null, ""));
        String id = null;
        for (String key : backend.orderIds()) {
            id = key;
        }
        return id;
    }

    private static JsonObject stored(String id) {
        return call(RetrofitUtils.getApi().pullOrderInfoB(id)).getAsJsonObject("order");
    }

    /** The manufacturer home, reached from the role chooser with the manufacturer logged in. */
    private HomeActivty home() {
        SPtools.put(RuntimeEnvironment.getApplication(), "cs_id", makerId);
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = assertStarted(HomeActivty.class, chooser);
        return Robolectric.buildActivity(HomeActivty.class, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Row i of the list as laid out on screen. */
    private static View row(Activity activity, int list, int i) {
        RecyclerView view = activity.findViewById(list);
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
        row(activity, list, view.getAdapter().getItemCount() - 1);
        view.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down from its top, as a user refreshing it. */
    private static void pullDown(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        row(activity, list, 0);
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
    }

    private static AlertDialog dialog(String message) {
        await("dialog " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof AlertDialog) || !d.isShowing()) {
                return false;
            }
            TextView text = d.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeListsTheOrdersAwaitingThisMakerTenAPageWithRefreshAndEmptyState() {
        HomeActivty home = home();
        await("empty image", () -> home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 11; i++) {
            order("1", "业主" + i, "1390000000" + (i % 10), "项目" + i);
        }
        call(RetrofitUtils.getApi().CsMakeSureOrder(order("1", "已确认", "13911111111", "已确认项目")));
        String other = "13700000002";
        member(1, other);
        String makerBefore = maker;
        maker = other;
        order("1", "别家业主", "13922222222", "别家项目");
        maker = makerBefore;

        click(home, R.id.bookOrder);
        await("first page", () -> rows(home, R.id.bookingList) == 10);
        assertEquals(View.GONE, home.findViewById(R.id.noDate).getVisibility());
        assertEquals("项目10", rowText(home, R.id.bookingList, 0, R.id.order_name));
        assertEquals("业主10", rowText(home, R.id.bookingList, 0, R.id.ownerName));
        assertEquals("确定", rowText(home, R.id.bookingList, 0, R.id.status));

        scrollToEnd(home, R.id.bookingList);
        await("second page", () -> rows(home, R.id.bookingList) == 11);
        assertEquals("项目0", rowText(home, R.id.bookingList, 10, R.id.order_name));

        pullDown(home, R.id.bookingList);
        await("refreshed first page", () -> rows(home, R.id.bookingList) == 10);
    }
    @Test
    public void confirmingAnOrderMovesItOnAndTheHomeListReloads() {
        order("1", "张三", "13900000001", "客厅地板");
        String id = order("2", "李四", "13900000002", "卧室门");
        HomeActivty home = home();
        await("the two orders", () -> rows(home, R.id.bookingList) == 2);
        click(row(home, R.id.bookingList, 0));
        Intent intent = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(MeasureOrderActivity.class, intent);
        assertEquals("卧室门", text(screen, R.id.projectName));
        assertEquals("李四", text(screen, R.id.ownerName));
        assertEquals("浙江省-杭州市-西湖区-1号", text(screen, R.id.ownerAddress));
        assertEquals("100", text(screen, R.id.price));

        click(screen, R.id.commit);
        confirm(dialog("确认订单成功"));
        assertTrue(screen.isFinishing());
        assertEquals("2", stored(id).get("order_status").getAsString());
        assertTrue(stored(id).get("order_qtime").isJsonPrimitive());
        shadowOf(home).receiveResult(intent, 99, null);
        await("the list without it", () -> rows(home, R.id.bookingList) == 1);
        assertEquals("客厅地板", rowText(home, R.id.bookingList, 0, R.id.order_name));
    }

    @Test
    public void rejectingAnOrderKeepsTheReasonAndAStaleOrderIsRefused() {
        String stale = order("1", "张三", "13900000001", "客厅地板");
        String id = order("1", "李四", "13900000002", "卧室门");
        HomeActivty home = home();
        await("the two orders", () -> rows(home, R.id.bookingList) == 2);
        click(row(home, R.id.bookingList, 0));
        Intent intent = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(MeasureOrderActivity.class, intent);

        click(screen, R.id.issue);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("地址不对");
        confirm(ask);
        confirm(dialog("操作成功"));
        assertTrue(screen.isFinishing());
        assertEquals("10", stored(id).get("order_status").getAsString());
        assertEquals("地址不对", stored(id).get("reason").getAsString());
        click(screen, R.id.commit);
        awaitToast("该订单异常正在处理中");
        assertEquals("10", stored(id).get("order_status").getAsString());
        shadowOf(home).receiveResult(intent, 0, null);
        await("the list without it", () -> rows(home, R.id.bookingList) == 1);

        // confirmed meanwhile from elsewhere: the screen still shows it, the server refuses
        click(row(home, R.id.bookingList, 0));
        MeasureOrderActivity old = open(MeasureOrderActivity.class, assertStarted(MeasureOrderActivity.class, home));
        call(RetrofitUtils.getApi().CsMakeSureOrder(stale));
        click(old, R.id.commit);
        awaitToast("订单状态已变更");
        assertTrue(!old.isFinishing());
    }

    @Test
    public void confirmedOrdersByStageWithTheirCountsEachRowOpeningItsDetail() {
        String measure = order("1", "张三", "13900000001", "客厅地板");
        String install = order("2", "李四", "13900000002", "卧室门");
        String rejected = order("1", "王五", "13900000003", "阳台");
        order("1", "赵六", "13900000004", "书房");
        call(RetrofitUtils.getApi().CsMakeSureOrder(measure));
        call(RetrofitUtils.getApi().CsMakeSureOrder(install));
        call(RetrofitUtils.getApi().commitOrderIssue(rejected, "不是本厂"));
        HomeActivty home = home();
        click(home, R.id.exceptionOrder);
        HadMakeSureActivity stages = open(HadMakeSureActivity.class, assertStarted(HadMakeSureActivity.class, home));
        await("the counts", () -> "3".equals(text(stages, R.id.allNum)));
        assertEquals("0", text(stages, R.id.bookingNum));
        assertEquals("0", text(stages, R.id.sighNum));
        assertEquals("0", text(stages, R.id.noFinishNum));
        await("no booked orders", () -> stages.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);

        click(stages, R.id.all);
        await("every confirmed order", () -> rows(stages, R.id.xRecyclerView) == 3);
        assertEquals("阳台", rowText(stages, R.id.xRecyclerView, 0, R.id.order_name));
        assertEquals("订单已取消 ", rowText(stages, R.id.xRecyclerView, 0, R.id.status));
        assertEquals("派单", rowText(stages, R.id.xRecyclerView, 1, R.id.status));
        click(row(stages, R.id.xRecyclerView, 1));
        assertEquals(install, assertStarted(InstallOrderDetailActivity.class, stages).getStringExtra("order_id"));
        click(row(stages, R.id.xRecyclerView, 2));
        assertEquals(measure, assertStarted(MeasureOrderDetailActivity.class, stages).getStringExtra("order_id"));
    }

    @Test
    public void searchFindsThisMakersOrdersByNumberPhoneOrNameAndOpensOne() {
        String measure = order("1", "张三", "13900000001", "客厅地板");
        String install = order("2", "张四", "13900000002", "卧室门");
        String other = "13700000002";
        member(1, other);
        String mine = maker;
        maker = other;
        order("1", "张五", "13900000003", "别家项目");
        maker = mine;
        HomeActivty home = home();
        click(home, R.id.lift_icon);
        SearOrderActivity search = open(SearOrderActivity.class, assertStarted(SearOrderActivity.class, home));

        String[][] cases = {{"2", "张"}, {"1", "13900000002"}, {"0", "OS" + measure}};
        int[] found = {2, 1, 1};
        for (int i = 0; i < cases.length; i++) {
            ((Spinner) search.findViewById(R.id.spinner)).setSelection(Integer.parseInt(cases[i][0]));
            shadowOf(getMainLooper()).idle();
            type(search, R.id.select, cases[i][1]);
            click(search, R.id.search);
            int expected = found[i];
            await(cases[i][1], () -> rows(search, R.id.xRecyclerView) == expected);
        }
        assertEquals("客厅地板", rowText(search, R.id.xRecyclerView, 0, R.id.order_name));
        click(row(search, R.id.xRecyclerView, 0));
        assertEquals(measure, assertStarted(MeasureOrderDetailActivity.class, search).getStringExtra("order_id"));

        type(search, R.id.select, "张四");
        ((Spinner) search.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(getMainLooper()).idle();
        click(search, R.id.search);
        await("张四", () -> rows(search, R.id.xRecyclerView) == 1 && "卧室门".equals(rowText(search, R.id.xRecyclerView, 0, R.id.order_name)));
        click(row(search, R.id.xRecyclerView, 0));
        assertEquals(install, assertStarted(InstallOrderDetailActivity.class, search).getStringExtra("order_id"));
    }

    @Test
    public void aMeasureOrdersDetailShowsItsFeesAndOpensItsRemarksAndRooms() {
        String id = order("1", "张三", "13900000001", "客厅地板");
        call(RetrofitUtils.getApi().CsMakeSureOrder(id));
        MeasureOrderDetailActivity detail = open(MeasureOrderDetailActivity.class,
                new Intent().putExtra("order_id", id).putExtra("accounts", (String) null));
        await("the order", () -> "客厅地板".equals(text(detail, R.id.measureProject)));
        assertEquals("张三", text(detail, R.id.ownerName));
        assertEquals("浙江省-杭州市-西湖区-", text(detail, R.id.ownerAddress));
        assertEquals("100", text(detail, R.id.measurePrice));
        assertEquals("10", text(detail, R.id.flFee));
        assertEquals(View.GONE, detail.findViewById(R.id.statusBar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.workerInfoLL).getVisibility());

        click(detail, R.id.ownerPhone);
        assertEquals("tel:13900000001", assertStartedAction(detail, Intent.ACTION_DIAL).getDataString());
        click(detail, R.id.toDetail);
        Intent remarks = assertStarted(WebActivity.class, detail);
        assertEquals("<p>客厅地板说明</p>", remarks.getStringExtra("html"));
        assertEquals("备注", text(open(WebActivity.class, remarks), R.id.titileContent));
        click(detail, R.id.measureClick);
        assertEquals(id, assertStarted(RoomCountActivity.class, detail).getStringExtra("id"));
    }

    @Test
    public void anInstallOrdersDetailShowsItsStatusAndOpensItsRemarksAndPhotos() {
        String id = order("2", "李四", "13900000002", "卧室门");
        call(RetrofitUtils.getApi().CsMakeSureOrder(id));
        InstallOrderDetailActivity detail = open(InstallOrderDetailActivity.class,
                new Intent().putExtra("order_id", id).putExtra("accounts", (String) null));
        await("the order", () -> "卧室门".equals(text(detail, R.id.installProject)));
        assertEquals("待派单", text(detail, R.id.finish));
        assertEquals("李四", text(detail, R.id.ownerName));
        assertEquals("100", text(detail, R.id.installPrice));
        assertEquals(View.GONE, detail.findViewById(R.id.statusBar).getVisibility());

        click(detail, R.id.installDetail);
        assertEquals("<p>卧室门说明</p>", assertStarted(WebActivity.class, detail).getStringExtra("html"));
        click(detail, R.id.installClick);
        assertEquals(id, assertStarted(InstallPictureActivity.class, detail).getStringExtra("id"));
    }

    private static Intent assertStartedAction(Activity from, String action) {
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

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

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
