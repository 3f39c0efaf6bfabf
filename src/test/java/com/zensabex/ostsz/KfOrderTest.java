/*
 * Robolectric tests of customer service's order work, each entered from the kf home reached by
 * home(). Test data is seeded directly through RetrofitUtils' HttpService: order() creates an
 * order for a fresh manufacturer, member() adds accounts, and finished() pushes an order through a
 * worker's calls up to a chosen status. The test then drives the list and detail screens, follows
 * the intents they start with assertStarted and open, and checks the outcome on the server through
 * held() or the backend object. RecyclerView rows are read only through await, row and reason,
 * which wait until the adapter count and the laid-out row both exist.
 */
package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.InstallOrderDetailActivity;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.ui.common.InstallPictureActivity;
import com.zensabex.ostsz.ui.cs.FloorMeasureActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.EmpInstallCheckOrderActivity;
import com.zensabex.ostsz.ui.fls.FlsOrderDetailActivity;
import com.zensabex.ostsz.ui.kf.AuthOrderActivity;
import com.zensabex.ostsz.ui.kf.CheckedOrderActivity;
import com.zensabex.ostsz.ui.kf.CheckedOrderListActivityA;
import com.zensabex.ostsz.ui.kf.CheckedOrderListActivityB;
import com.zensabex.ostsz.ui.kf.CheckedOrderListActivityC;
import com.zensabex.ostsz.ui.kf.CheckedOrderListActivityD;
import com.zensabex.ostsz.ui.kf.CsAuthOrderListActivity;
import com.zensabex.ostsz.ui.kf.AddOrderActivity;
import com.zensabex.ostsz.ui.kf.CsCheckedActivity;
import com.zensabex.ostsz.ui.kf.CsWCheckedActivity;
import com.zensabex.ostsz.ui.kf.HomeActivty;
import com.zensabex.ostsz.ui.kf.LoginActivity;
import com.zensabex.ostsz.ui.kf.MakeSureActivity;
import com.zensabex.ostsz.ui.kf.PickWorkerActivty;
import com.zensabex.ostsz.ui.kf.SearchOrderActivity;
import com.zensabex.ostsz.ui.kf.SearchSFActivity;
import com.zensabex.ostsz.ui.kf.YcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.WorkApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service's order jobs, each from the kf home: new and fixed orders, pricing and dispatch, the
 * manufacturer-confirmed and unconfirmed lists, the exception orders, review, statements and the searches.
 */
@RunWith(RobolectricTestRunner.class)
public class KfOrderTest extends EmployeeTestBase {
    @Test
    public void searchFindsAnOrderByItsNumberAndOpensIt() {
        // Two orders exist so the search has to narrow the list to one; the query is the first
        // order's id prefixed with "OS".
        String first = order("2", "张三", false);
        order("2", "李四", false);
        SearchOrderActivity search = open(assertStarted(SearchOrderActivity.class, tap(home(), R.id.lift_icon)));
        type(search, R.id.select, "OS" + first);
        tap(search, R.id.search);
        assertEquals("张三", await(search, R.id.xRecyclerView, 1, R.id.ownerName));
        View row = row(search, R.id.xRecyclerView, 0);
        row.performClick();
        // The search row hands the order to the install detail screen under the "order_id" extra.
        assertEquals(first, assertStarted(InstallOrderDetailActivity.class, search).getStringExtra("order_id"));
    }

    @Test
    public void manufacturerListsSplitByConfirmationAndFilterByField() {
        // Two confirmed orders and one unconfirmed: the confirmed list (cs) must show two rows and
        // the unconfirmed list (csw) one.
        order("1", "张三", true);
        String li = order("1", "李四", true);
        String wang = order("1", "王五", false);
        HomeActivty home = home();
        CsCheckedActivity confirmed = open(assertStarted(CsCheckedActivity.class, tap(home, R.id.cs)));
        await(confirmed, R.id.xRecyclerView, 2, R.id.ownerName);
        ((Spinner) confirmed.findViewById(R.id.spinner)).setSelection(2);
        // With the spinner set to its third field, the keyword matches only one of the two
        // confirmed orders, so the list drops from two rows to one.
        type(confirmed, R.id.select, "李");
        tap(confirmed, R.id.search);
        assertEquals("李四", await(confirmed, R.id.xRecyclerView, 1, R.id.ownerName));
        row(confirmed, R.id.xRecyclerView, 0).performClick();
        // Rows of the confirmed list pass the order id under "oid".
        assertEquals(li, assertStarted(MakeSureActivity.class, confirmed).getStringExtra("oid"));

        CsWCheckedActivity unconfirmed = open(assertStarted(CsWCheckedActivity.class, tap(home, R.id.csw)));
        assertEquals("王五", await(unconfirmed, R.id.xRecyclerView, 1, R.id.ownerName));
        row(unconfirmed, R.id.xRecyclerView, 0).performClick();
        MakeSureActivity sure = open(assertStarted(MakeSureActivity.class, unconfirmed));
        await("order shown", () -> "王五".equals(text(sure, R.id.ownerName)));
        assertEquals(wang, sure.getIntent().getStringExtra("oid"));
        // Opened from the unconfirmed list, the detail hides its commit button, so an order the
        // manufacturer has not confirmed cannot be priced.
        assertEquals(View.GONE, sure.findViewById(R.id.commit).getVisibility());
    }

    @Test
    public void confirmedOrderIsPricedThenDispatchedToTwoWorkers() {
        String id = order("2", "张三", true);
        // Two members whose roles both appear in the worker picker, which must list exactly two
        // rows below.
        member(4, "13600000001");
        member(2, "13600000002");
        CsCheckedActivity confirmed = open(assertStarted(CsCheckedActivity.class, tap(home(), R.id.cs)));
        await(confirmed, R.id.xRecyclerView, 1, R.id.ownerName);
        row(confirmed, R.id.xRecyclerView, 0).performClick();
        MakeSureActivity sure = open(assertStarted(MakeSureActivity.class, confirmed));
        await("order shown", () -> "张三".equals(text(sure, R.id.ownerName)));
        type(sure, R.id.sfPrice, "90");
        // The note holds HTML; tapping loading renders it into the WebView, and it is stored on
        // the server exactly as typed.
        type(sure, R.id.sfNote, "<b>带梯子</b>");
        type(sure, R.id.order_excipients, "15");
        tap(sure, R.id.loading);
        assertEquals("<b>带梯子</b>", shadowOf((WebView) sure.findViewById(R.id.sfwebview)).getLastLoadDataWithBaseURL().data);
        tap(sure, R.id.commit);
        confirm("添加信息成功");
        assertTrue(sure.isFinishing());

        // Committing the price finishes the detail and starts the worker picker with the same
        // order under "id".
        PickWorkerActivty pick = open(assertStarted(PickWorkerActivty.class, sure));
        assertEquals(id, pick.getIntent().getStringExtra("id"));
        await(pick, R.id.workerList, 2, R.id.workerPhone);
        row(pick, R.id.workerList, 0).performClick();
        // Each tap ticks a worker, so both are sent when push is tapped.
        row(pick, R.id.workerList, 1).performClick();
        tap(pick, R.id.push);
        confirm("指派订单成功");
        assertTrue(pick.isFinishing());
        JsonObject held = held(id);
        // After dispatch the order's status is "11" and the price, note and excipients are stored
        // as entered.
        assertEquals("11", held.get("order_status").getAsString());
        assertEquals("90", held.get("order_sprice").getAsString());
        assertEquals("<b>带梯子</b>", held.get("order_sremaks").getAsString());
        assertEquals("15", held.get("order_excipients").getAsString());
    }

    @Test
    public void newOrderIsCreatedWithManufacturerAddressAndNote() {
        String maker = "13700000001";
        member(1, maker);
        AddOrderActivity add = open(assertStarted(AddOrderActivity.class, tap(home(), R.id.addOrder)));
        Spinner department = add.findViewById(R.id.partment);
        // The department spinner is filled from the server, so its seven entries are awaited
        // before a selection is made.
        await("departments", () -> department.getCount() == 7);
        ((Spinner) add.findViewById(R.id.orderCate)).setSelection(1);
        // Together with the order-category choice above, these indices produce the order_type "2",
        // mc_id "3" and mconfig_other "curtains" asserted at the end.
        department.setSelection(2);
        // Tapping the manufacturer field opens a search dialog; searching by the manufacturer's
        // phone lists it under the name "厂家" plus that phone.
        tap(add, R.id.factoryName);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.factoryKeyword)).setText(maker);
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        choose("厂家" + maker);
        assertEquals("厂家" + maker, text(add, R.id.factoryName));
        type(add, R.id.ownerName, "张三");
        type(add, R.id.ownerPhone, "13912345678");
        type(add, R.id.projectName, "客厅窗帘");
        tap(add, R.id.address);
        // The address picker is chained: each choice loads the next level, and choose waits for
        // each level's entry before tapping it.
        for (String area : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            choose(area);
        }
        // The chosen levels are joined with "-" and stored on the order in the same form.
        assertEquals("浙江省-杭州市-西湖区-北山街道", text(add, R.id.address));
        type(add, R.id.addressDetail, "1号");
        type(add, R.id.fLPrice, "20");
        type(add, R.id.cSPrice, "200");
        type(add, R.id.sfNote, "<p>两幅窗帘</p>");
        tap(add, R.id.loading);
        assertEquals("<p>两幅窗帘</p>", shadowOf((WebView) add.findViewById(R.id.sfwebview)).getLastLoadDataWithBaseURL().data);
        tap(add, R.id.commit);
        confirm("提交订单成功");
        assertTrue(add.isFinishing());
        // The new order's id is taken as the latest one on the backend, so nothing else may create
        // an order between submit and this read.
        JsonObject held = held(lastOrderId());
        // A freshly created order starts at status "1", the same as an unconfirmed order from
        // order().
        assertEquals("1", held.get("order_status").getAsString());
        assertEquals("2", held.get("order_type").getAsString());
        assertEquals("3", held.get("mc_id").getAsString());
        assertEquals("curtains", held.get("mconfig_other").getAsString());
        assertEquals("厂家" + maker, held.get("manufactor_name").getAsString());
        assertEquals("浙江省-杭州市-西湖区-北山街道", held.get("order_address").getAsString());
        assertEquals("<p>两幅窗帘</p>", held.get("order_cremarks").getAsString());
    }

    @Test
    public void orderTheManufacturerRejectedIsFixedAndResubmitted() {
        String id = order("1", "张三", false);
        // Reporting an issue on the order moves it into the exception list with the reason text
        // "厂家返回异常 ", whose trailing space the assertion relies on.
        call(RetrofitUtils.getApi().commitOrderIssue(id, "地址不对"));
        YcActivity yc = open(assertStarted(YcActivity.class, tap(home(), R.id.ycdd)));
        await(yc, R.id.xRecyclerView, 1, R.id.ownerName);
        assertEquals("厂家返回异常 ", ((TextView) row(yc, R.id.xRecyclerView, 0).findViewById(R.id.reason)).getText().toString());
        row(yc, R.id.xRecyclerView, 0).performClick();
        // Tapping an exception row reopens the order form filled with the order's data.
        AddOrderActivity add = open(assertStarted(AddOrderActivity.class, yc));
        await("form filled", () -> "张三".equals(text(add, R.id.ownerName)));
        // order() passes an empty street, so the stored address ends with a trailing "-".
        assertEquals("浙江省-杭州市-西湖区-", text(add, R.id.address));
        type(add, R.id.projectName, "主卧地板");
        // Clearing these fields must still be accepted, and the empty note is stored as an empty
        // string.
        type(add, R.id.fLPrice, "");
        type(add, R.id.sfNote, "");
        tap(add, R.id.commit);
        confirm("提交订单成功");
        // The resubmission updates the same order id instead of creating a new one, and returns it
        // to status "1".
        JsonObject held = held(id);
        assertEquals("1", held.get("order_status").getAsString());
        assertEquals("主卧地板", held.get("order_project").getAsString());
        assertEquals("", held.get("order_cremarks").getAsString());
        assertEquals("浙江省-杭州市-西湖区-", held.get("order_address").getAsString());
    }

    @Test
    public void workersAreFoundByAreaAndCategory() {
        // Three members in the seeded area: the role-4 and role-5 accounts are expected in the
        // results, the role-1 account is not.
        member(4, "13600000001");
        member(5, "13600000002");
        member(1, "13600000003");
        SearchSFActivity search = open(assertStarted(SearchSFActivity.class, tap(home(), R.id.searchSF)));
        Spinner category = search.findViewById(R.id.installCategory);
        await("categories", () -> category.getCount() == 7);
        tap(search, R.id.select);
        for (String area : new String[]{"浙江省", "杭州市", "西湖区"}) {
            choose(area);
        }
        assertEquals("浙江省-杭州市-西湖区", text(search, R.id.select));
        tap(search, R.id.search);
        // Two workers are listed, with the first-created one in the first row.
        assertEquals("13600000001", await(search, R.id.xRecyclerView, 2, R.id.sfPhone));
        category.setSelection(1);
        // Running the main looper lets the spinner's selection listener fire before search is
        // tapped; with category index 1 the list must become empty.
        shadowOf(Looper.getMainLooper()).idle();
        tap(search, R.id.search);
        RecyclerView list = search.findViewById(R.id.xRecyclerView);
        await("no workers", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void finishedWorkIsReviewedWithItsPhotosAndNotePassedOrRejected() {
        String worker = member(4, "13600000001");
        // One measure order (type "1") and two install orders (type "2"), all taken to status 12.
        String measured = finished("1", worker, 12);
        String passed = finished("2", worker, 12);
        String rejected = finished("2", worker, 12);
        CsAuthOrderListActivity list = open(assertStarted(CsAuthOrderListActivity.class, tap(home(), R.id.dsh)));
        await(list, R.id.xRecyclerView, 3, R.id.ownerName);
        // The list shows the newest order first, so the earliest, the measure order, is at
        // position 2 of 3.
        row(list, R.id.xRecyclerView, 2).performClick();
        AuthOrderActivity measure = open(assertStarted(AuthOrderActivity.class, list));
        // A measure order labels its price "测量价格", and its data button opens the floor measure
        // sheet instead of the photos.
        await("measure order shown", () -> text(measure, R.id.labPrice).equals("测量价格"));
        tap(measure, R.id.toData);
        Intent sheet = assertStarted(FloorMeasureActivity.class, measure);
        assertEquals(measured, sheet.getStringExtra("id"));
        assertEquals("floor", sheet.getStringExtra("sheet"));

        row(list, R.id.xRecyclerView, 1).performClick();
        Intent review = assertStarted(AuthOrderActivity.class, list);
        AuthOrderActivity auth = open(review);
        // For an install order the zpcj field shows the manufacturer name, which begins with "厂家".
        await("order shown", () -> text(auth, R.id.zpcj).startsWith("厂家"));
        tap(auth, R.id.toData);
        InstallPictureActivity photos = open(assertStarted(InstallPictureActivity.class, auth));
        assertEquals(passed, photos.getIntent().getStringExtra("id"));
        // The photos screen shows the one picture and the worker's note "完工" that finished()
        // uploaded.
        await("photo shown", () -> ((ViewGroup) photos.findViewById(R.id.fluidlayout)).getChildCount() == 1);
        await("worker's note", () -> "完工".equals(text(photos, R.id.commont)));
        tap(auth, R.id.toDetail);
        // The detail button opens the order's HTML note as given in order().
        assertEquals("<p>说明</p>", assertStarted(WebActivity.class, auth).getStringExtra("html"));
        tap(auth, R.id.commit);
        confirm("订单状态修改成功");
        assertTrue(auth.isFinishing());
        // Passing the review sets status "7", the same state finished() reaches with status 7.
        assertEquals("7", held(passed).get("order_status").getAsString());
        // Delivering the result makes the list reload, and the passed order leaves it, so three
        // rows become two.
        shadowOf(list).receiveResult(review, Activity.RESULT_CANCELED, null);
        await(list, R.id.xRecyclerView, 2, R.id.ownerName);

        row(list, R.id.xRecyclerView, 0).performClick();
        AuthOrderActivity second = open(assertStarted(AuthOrderActivity.class, list));
        tap(second, R.id.issue);
        // Rejecting takes two dialogs, a confirmation and then the success message, and leaves the
        // order at status "6".
        confirm("确定驳回");
        confirm("操作成功");
        assertEquals("6", held(rejected).get("order_status").getAsString());
    }

    @Test
    public void statementsListEachPartysFinishedOrdersAndOpenTheirDetails() {
        // Finished, passed orders for a role-4 and a role-5 worker, so each party's statement list
        // has one entry.
        String sfOrder = finished("3", member(4, "13600000001"), 7);
        String flsOrder = finished("3", member(5, "13600000002"), 7);
        CheckedOrderActivity statements = open(assertStarted(CheckedOrderActivity.class, tap(home(), R.id.dzd)));
        CheckedOrderListActivityA sf = open(assertStarted(CheckedOrderListActivityA.class, tap(statements, R.id.sf)));
        await(sf, R.id.xRecyclerView, 1, R.id.ownerName);
        row(sf, R.id.xRecyclerView, 0).performClick();
        // The sf statement row hands the whole order as a Parcelable under "order", not just its
        // id.
        BookingBean.OrderBean row = assertStarted(EmpInstallCheckOrderActivity.class, sf).getParcelableExtra("order");
        assertEquals(sfOrder, row.getOrder_id());

        CheckedOrderListActivityD fls = open(assertStarted(CheckedOrderListActivityD.class, tap(statements, R.id.fls)));
        await(fls, R.id.xRecyclerView, 1, R.id.ownerName);
        row(fls, R.id.xRecyclerView, 0).performClick();
        FlsOrderDetailActivity detail = open(assertStarted(FlsOrderDetailActivity.class, fls));
        assertEquals(flsOrder, ((BookingBean.OrderBean) detail.getIntent().getParcelableExtra("order")).getOrder_id());
        await("detail shown", () -> "80".equals(text(detail, R.id.price)));

        CheckedOrderListActivityB cs = open(assertStarted(CheckedOrderListActivityB.class, tap(statements, R.id.cs)));
        // The cs statement lists both orders, with the most recent one in the first row.
        await(cs, R.id.xRecyclerView, 2, R.id.ownerName);
        row(cs, R.id.xRecyclerView, 0).performClick();
        assertEquals(flsOrder, assertStarted(InstallOrderDetailActivity.class, cs).getStringExtra("order_id"));

        CheckedOrderListActivityC fws = open(assertStarted(CheckedOrderListActivityC.class, tap(statements, R.id.fws)));
        // The service-provider statement has no orders here, so it shows its empty view; the next
        // test fills it with a role-2 worker's order.
        await("empty statement", () -> fws.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceProvidersAfterSaleRowOpensItsInstallDetail() {
        String repair = finished("3", member(2, "13600000003"), 7);
        CheckedOrderActivity statements = open(assertStarted(CheckedOrderActivity.class, tap(home(), R.id.dzd)));
        CheckedOrderListActivityC fws = open(assertStarted(CheckedOrderListActivityC.class, tap(statements, R.id.fws)));
        await(fws, R.id.xRecyclerView, 1, R.id.ownerName);
        row(fws, R.id.xRecyclerView, 0).performClick();
        BookingBean.OrderBean row = assertStarted(EmpInstallCheckOrderActivity.class, fws).getParcelableExtra("order");
        assertEquals(repair, row.getOrder_id());
    }

    @Test
    public void exceptionOrdersAreRedispatchedRebookedRestartedAndRepriced() {
        HttpService api = RetrofitUtils.getApi();
        String worker = member(4, "13600000001");
        // Four orders are each put into the exception list by a different call: a failed booking
        // at status 3, a changed booking time at status 4, a measure review with ruler "2" at
        // status 5 (finished() uses "1" for a normal review), and a given-up order at status 4.
        String failed = finished("3", worker, 3);
        call(api.failDating(failed, "业主不在家", worker));
        String moved = finished("3", worker, 4);
        call(api.fixOrder(moved, 1, "改时间", worker));
        String recheck = finished("2", worker, 5);
        call(api.reviewMeasure(parts("order_id", recheck, "damage", "1", "parts", "1", "ruler", "2",
                "damageimg[]", null, "imgurl[]", null)));
        String given = finished("3", worker, 4);
        call(api.fixOrder(given, 2, "不做了", worker));
        HomeActivty home = home();

        YcActivity yc = open(assertStarted(YcActivity.class, tap(home, R.id.ycdd)));
        // Newest orders come first, so the first-created failed booking is at position 3 of 4;
        // each handled order leaves the list, so the row count drops by one per round.
        assertEquals("预约失败", reason(yc, 4, 3));
        row(yc, R.id.xRecyclerView, 3).performClick();
        // The first choice on a failed booking redispatches it: the worker picker opens for that
        // order and the exception list finishes, while the order stays listed.
        chooseItem(0);
        assertEquals(failed, open(assertStarted(PickWorkerActivty.class, yc)).getIntent().getStringExtra("id"));
        assertTrue(yc.isFinishing());
        yc = open(assertStarted(YcActivity.class, tap(home, R.id.ycdd)));
        reason(yc, 4, 3);
        row(yc, R.id.xRecyclerView, 3).performClick();
        // The second choice resets the failed booking in place, bringing it back to status "3".
        chooseItem(1);
        confirm("操作成功");
        assertEquals("3", held(failed).get("order_status").getAsString());

        yc = open(assertStarted(YcActivity.class, tap(home, R.id.ycdd)));
        assertEquals("修改预约时间", reason(yc, 3, 2));
        row(yc, R.id.xRecyclerView, 2).performClick();
        // A changed booking time is handled through a single confirmation that resets the booking,
        // back to status "3".
        confirm("确定重置预约状态");
        confirm("操作成功");
        assertEquals("3", held(moved).get("order_status").getAsString());

        yc = open(assertStarted(YcActivity.class, tap(home, R.id.ycdd)));
        assertEquals("复尺异常", reason(yc, 2, 1));
        row(yc, R.id.xRecyclerView, 1).performClick();
        chooseItem(0);
        confirm("操作成功");
        // The first choice on the measure review exception moves the order to status "6".
        assertEquals("6", held(recheck).get("order_status").getAsString());

        yc = open(assertStarted(YcActivity.class, tap(home, R.id.ycdd)));
        assertEquals("放弃订单", reason(yc, 1, 0));
        row(yc, R.id.xRecyclerView, 0).performClick();
        // A given-up order opens the pricing screen with its id under "id", unlike the confirmed
        // list's "oid", with the price filled in and commit visible so it can be repriced.
        MakeSureActivity sure = open(assertStarted(MakeSureActivity.class, yc));
        assertEquals(given, sure.getIntent().getStringExtra("id"));
        await("editable", () -> "80".equals(text(sure, R.id.sfPrice)));
        assertEquals(View.VISIBLE, sure.findViewById(R.id.commit).getVisibility());

        // The order is failed again so that the same choice can be made from the confirmed list,
        // where it is the last of four rows.
        call(api.failDating(failed, "业主不在家", worker));
        CsCheckedActivity confirmed = open(assertStarted(CsCheckedActivity.class, tap(home, R.id.cs)));
        await(confirmed, R.id.xRecyclerView, 4, R.id.ownerName);
        row(confirmed, R.id.xRecyclerView, 3).performClick();
        chooseItem(0);
        confirm("操作成功");
        assertTrue(confirmed.isFinishing());
        assertEquals("3", held(failed).get("order_status").getAsString());
    }

    @Test
    public void aSecondPushSendsOnlyTheWorkersTickedThen() {
        HttpService api = RetrofitUtils.getApi();
        String first = member(4, "13600000001");
        String second = member(4, "13600000002");
        String third = member(2, "13600000003");
        // The order is already dispatched to the first worker before the picker is opened again.
        String id = dispatchedOrder("3", first);
        CsCheckedActivity confirmed = open(assertStarted(CsCheckedActivity.class, tap(home(), R.id.cs)));
        await(confirmed, R.id.xRecyclerView, 1, R.id.ownerName);
        row(confirmed, R.id.xRecyclerView, 0).performClick();
        MakeSureActivity sure = open(assertStarted(MakeSureActivity.class, confirmed));
        await("order shown", () -> "80".equals(text(sure, R.id.sfPrice)));
        tap(sure, R.id.commit);
        confirm("添加信息成功");
        PickWorkerActivty pick = open(assertStarted(PickWorkerActivty.class, sure));
        await(pick, R.id.workerList, 3, R.id.workerPhone);
        // The first worker accepts the order while the picker is open, so the push that follows is
        // refused with a status-changed toast.
        call(api.commitInfo(id, first));
        row(pick, R.id.workerList, 1).performClick();
        tap(pick, R.id.push);
        awaitToast("订单状态已变更");
        // Failing the booking frees the order again; tapping row 1 a second time unticks it, so
        // only row 2's worker is ticked at the second push.
        call(api.failDating(id, "业主不在家", first));
        row(pick, R.id.workerList, 1).performClick();
        row(pick, R.id.workerList, 2).performClick();
        tap(pick, R.id.push);
        confirm("指派订单成功");
        // Only the worker ticked at the successful push receives the order.
        assertEquals(0, call(api.pullBookingOrder(second, 0)).getAsJsonArray("order").size());
        assertEquals(1, call(api.pullBookingOrder(third, 0)).getAsJsonArray("order").size());
    }

    @Test
    public void requiredFieldsAndEmptyChoicesAreAskedFor() {
        order("2", "张三", true);
        HomeActivty home = home();
        AddOrderActivity add = open(assertStarted(AddOrderActivity.class, tap(home, R.id.addOrder)));
        await("departments", () -> ((Spinner) add.findViewById(R.id.partment)).getCount() == 7);
        type(add, R.id.ownerName, "张三");
        tap(add, R.id.commit);
        awaitToast("请填写相关内容");
        // The incomplete form must not create an order: the backend still holds only the one
        // seeded above.
        assertEquals(1, backend.orderIds().spliterator().getExactSizeIfKnown());

        CsCheckedActivity confirmed = open(assertStarted(CsCheckedActivity.class, tap(home, R.id.cs)));
        await(confirmed, R.id.xRecyclerView, 1, R.id.ownerName);
        row(confirmed, R.id.xRecyclerView, 0).performClick();
        MakeSureActivity sure = open(assertStarted(MakeSureActivity.class, confirmed));
        await("order shown", () -> "张三".equals(text(sure, R.id.ownerName)));
        // An empty worker price blocks the commit with its own toast before anything is sent.
        type(sure, R.id.sfPrice, "");
        tap(sure, R.id.commit);
        awaitToast("请添加师傅价格");
        type(sure, R.id.sfPrice, "90");
        tap(sure, R.id.commit);
        confirm("添加信息成功");

        PickWorkerActivty pick = open(assertStarted(PickWorkerActivty.class, sure));
        // The picker reports when no worker is found in the area; after a worker is seeded,
        // searching again lists them, and pushing with nobody ticked is refused.
        awaitToast("该地区没有找到安装师傅");
        member(4, "13600000001");
        tap(pick, R.id.search);
        await(pick, R.id.workerList, 1, R.id.workerPhone);
        tap(pick, R.id.push);
        awaitToast("请选择师傅");
    }

    // ---- helpers

    /** The kf home, reached from the role chooser and the kf login with the platform's kf account. */
    private HomeActivty home() {
        // Storage and internet permissions are granted up front so the screens do not stop at
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(chooser, R.id.cfClick);
        // Without a stored login the kf home starts the login screen at once, which is opened
        // next.
        HomeActivty first = open(assertStarted(HomeActivty.class, chooser));
        LoginActivity login = open(assertStarted(LoginActivity.class, first));
        type(login, R.id.phoneNum, "13800000000");
        type(login, R.id.password, "123456");
        tap(login, R.id.commit);
        // The login reply arrives asynchronously; the next activity is started only once it
        // succeeds.
        await("logged in", () -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivty home = open(assertStarted(HomeActivty.class, login));
        // Lets the home's pending loads finish before a test taps anything.
        settle();
        return home;
    }

    /**
     * An order of type by the kf for a new manufacturer, owner owner, confirmed by the manufacturer when
     * confirmed is set (status 2, else 1); returns its id.
     */
    private String order(String type, String owner, boolean confirmed) {
        HttpService api = RetrofitUtils.getApi();
        // A fresh manufacturer phone for each call, "137" plus the nanosecond clock modulo
        // 100000000, so every order belongs to its own manufacturer account.
        String maker = "137" + (System.nanoTime() % 100000000);
        member(1, maker);
        // The address is province, city and district with an empty street, and the manufacturer
        // name is "厂家" plus the phone, as the manufacturer search and form tests expect.
        call(api.addNewOrder(owner, "13912345678", "客厅地板", "1号", "10", "100", "<p>说明</p>", type, serviceId(), "1",
                "浙江省", "杭州市", "西湖区", "", "厂家" + maker, null, ""));
        String id = lastOrderId();
        if (confirmed) {
            call(api.CsMakeSureOrder(id));
        }
        return id;
    }

    /**
     * An order of type (a floor measure, an install or a repair) dispatched to worker and worked by it through the stand-in's calls up to status
     * 3, 4, 5, 12 (finished, the owner's code given) or 7 (passed by the kf).
     */
    private String finished(String type, String worker, int status) {
        HttpService api = RetrofitUtils.getApi();
        String id = dispatchedOrder(type, worker);
        call(api.commitInfo(id, worker));
        // Each call below advances the order one step; the early returns stop at statuses 3, 4 and
        // 5, and any other value runs to the owner's code.
        if (status == 3) return id;
        call(api.datingForOrder(id, "2030-1-2", "1", worker));
        if (status == 4) return id;
        call(api.sign(parts("order_id", id, "member_id", worker, "imgurl", null)));
        if (status == 5) return id;
        // Measure orders record measurements; other types upload completion photos, and install
        // orders (type "2") first pass a measure review with ruler "1".
        if ("1".equals(type)) {
            call(api.changeOrderStatus(worker, id));
            call(api.addMeasureInfo(parts("order_id", id, "member_id", worker, "rooms", "客厅", "save", "[]")));
        } else {
            if ("2".equals(type)) {
                call(api.reviewMeasure(parts("order_id", id, "damage", "1", "parts", "1", "ruler", "1",
                        "damageimg[]", null, "imgurl[]", null)));
            }
            call(api.upLoadFinishPicture(parts("status", "6", "ctions", "完工", "order_id", id, "complete[]", null)));
        }
        call(api.pullAuthCodeForFinish(id, "3"));
        // The owner's code requested just before is read from the backend and submitted, finishing
        // the work.
        call(api.changeOrderStatus(id, WorkApi.ownerCode(backend, id), "1"));
        // Only status 7 continues to the kf's pass; any other value, such as 12, stops after the
        // owner's code.
        if (status == 7) {
            call(api.passOrder(id, "1"));
        }
        return id;
    }

    /** Waits until the list shows rows rows and returns the text of view id in its first row. */
    private static String await(Activity activity, int list, int rows, int id) {
        RecyclerView view = activity.findViewById(list);
        // Both conditions are needed because the adapter count changes before the rows are bound,
        // so the first row may still be missing.
        await(rows + " rows", () -> view.getAdapter().getItemCount() == rows && row(activity, list, 0) != null);
        return ((TextView) row(activity, list, 0).findViewById(id)).getText().toString();
    }

    /** Waits for the exception list to show rows rows and returns the reason shown at position. */
    private static String reason(YcActivity yc, int rows, int position) {
        await(yc, R.id.xRecyclerView, rows, R.id.reason);
        return ((TextView) row(yc, R.id.xRecyclerView, position).findViewById(R.id.reason)).getText().toString();
    }

    /** The row at position of the list, laid out; null while it is not there. */
    private static View row(Activity activity, int list, int position) {
        // The list is laid out before the lookup; a position that is not bound yet gives no
        // holder, which callers treat as not there yet.
        RecyclerView.ViewHolder holder = laidOut(activity, list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits for the picker dialog now showing to list name, and taps it. */
    private static void choose(String name) {
        // The dialog's list may still be loading, so the lookup is retried until an entry's string
        // value equals name.
        await("choice " + name, () -> {
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    // performItemClick with a view from the adapter runs the list's item listener
                    // as a real tap would.
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    return true;
                }
            }
            // Returning false makes await try again instead of failing at once.
            return false;
        });
    }
}
