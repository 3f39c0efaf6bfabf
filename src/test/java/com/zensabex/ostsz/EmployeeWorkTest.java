/*
 * Robolectric tests that drive the worker's order screens against a backend and check both what
 * the screens show and what the stored order holds afterwards. Each test signs a member in,
 * creates orders at a chosen status with order, and opens a screen either by tapping a list row or
 * straight from an intent carrying the order id. The test then acts on the screen with taps, typed
 * text and confirmed dialogs. Results are read back through status and held, so each test fixes
 * which status code a step moves an order to. Replies arrive asynchronously, so the screens are
 * polled with await and awaitToast rather than checked right after a tap.
 */
package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.CoatingMeasureActivity;
import com.zensabex.ostsz.ui.employee.DatingInstallActivty;
import com.zensabex.ostsz.ui.employee.DatingMeasureActivty;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.FixOrderActivity;
import com.zensabex.ostsz.ui.employee.FloorMeasureActivity;
import com.zensabex.ostsz.ui.employee.InstallOrderActivity;
import com.zensabex.ostsz.ui.employee.JobFinishActivity;
import com.zensabex.ostsz.ui.employee.MeasureMissionCompletedActivity;
import com.zensabex.ostsz.ui.employee.MeasureOrderActivity;
import com.zensabex.ostsz.ui.employee.MyScheduleActivty;
import com.zensabex.ostsz.ui.employee.SignInActivity;
import com.zensabex.ostsz.ui.employee.WorkRuleActivity;
import com.zensabex.ostsz.ui.employee.WorkingActivity;
import com.zensabex.ostsz.ui.employee.WorkingUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;

import backend.WorkApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs of workers and service providers: taking an order, the itinerary, booking, signing in,
 * changing or giving up, measuring, installing and finishing with the owner's code.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeWorkTest extends EmployeeTestBase {

    @Test
    public void takeAMeasuringOrderFromTheHomeList() {
        // The order is created at status 11, which the home list offers for taking; the row is
        // found by the order's project name.
        String me = signIn(0, "13700000001");
        String id = order("1", "2", me, 11);
        EmpHomeActivty home = workerHome();
        clickRow(home, R.id.bookingList, project(id));
        // The started intent is kept so that the home screen can later receive a result for it, as
        // if the taken-order screen had returned.
        Intent take = assertStarted(MeasureOrderActivity.class, home);
        MeasureOrderActivity screen = open(take);
        assertEquals("80", text(screen, R.id.price));
        tap(screen, R.id.commit);
        // Committing on this screen moves the order to status 3 and sends the worker on to the
        // schedule while this screen finishes.
        confirm("抢单成功");
        assertStarted(MyScheduleActivty.class, screen);
        assertTrue(screen.isFinishing());
        assertEquals("3", status(id));
        // Handing a cancelled result back to home prompts a reload. The only order now has status
        // 3 and has left the list, so the empty-list view is expected to show.
        shadowOf(home).receiveResult(take, Activity.RESULT_CANCELED, null);
        await("the home list reloads empty", () -> home.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOrderDispatchedToTwoIsRefusedToTheOneWhoComesSecond() {
        String other = member(4, "13700000015");
        String me = signIn(0, "13700000016");
        String id = order("1", "2", me, 11);
        // Dispatches the order to both members as a comma-joined id list with a trailing comma.
        call(RetrofitUtils.getApi().pushOrder(id, me + "," + other + ","));
        EmpHomeActivty home = workerHome();
        clickRow(home, R.id.bookingList, project(id));
        MeasureOrderActivity screen = open(assertStarted(MeasureOrderActivity.class, home));
        // The other member takes the order through the API before this screen commits, so the
        // screen's own commit finds the order already gone.
        call(RetrofitUtils.getApi().commitInfo(id, other));
        tap(screen, R.id.commit);
        awaitToast("订单状态已变更");
        // On the refusal the screen stays open, and the stored taker, sm_id, remains the member
        // who came first.
        assertTrue(!screen.isFinishing());
        assertEquals(other, held(id).get("sm_id").getAsString());
    }

    @Test
    public void refuseAnInstallOrder() {
        String me = signIn(1, "13700000002");
        String id = order("2", "4", me, 11);
        EmpHomeActivty home = workerHome();
        clickRow(home, R.id.bookingList, project(id));
        InstallOrderActivity screen = open(assertStarted(InstallOrderActivity.class, home));
        // The install order at status 11 shows a fee of 10 in flFee, which is the field the check
        // reads.
        assertEquals("10", text(screen, R.id.flFee));
        tap(screen, R.id.issue);
        // Refusing takes two dialogs, a question and then a success notice, and it moves the order
        // to status 20.
        confirm("你是否要拒绝此单？");
        confirm("拒接成功");
        assertTrue(screen.isFinishing());
        assertEquals("20", status(id));
    }

    @Test
    public void theItineraryCountsEachTabAndEachRowOpensItsNextStep() {
        String me = signIn(0, "13700000003");
        // Each row holds the two order-kind arguments, the status, the schedule tab expected to
        // list it, and the screen its row should open. The same status can lead to different
        // screens: at status 5, kinds 1/2, 2/4 and 3/4 open three different screens.
        Object[][] rows = {
                {"1", "2", 3, R.id.booking, DatingMeasureActivty.class},
                {"2", "4", 3, R.id.booking, DatingInstallActivty.class},
                {"1", "2", 4, R.id.sign, SignInActivity.class},
                {"1", "2", 5, R.id.noFinish, WorkRuleActivity.class},
                {"2", "4", 5, R.id.noFinish, WorkingActivity.class},
                {"3", "4", 5, R.id.noFinish, WorkingUpdateActivity.class},
                {"1", "1", 6, R.id.noFinish, FloorMeasureActivity.class},
                {"1", "2", 6, R.id.noFinish, MeasureMissionCompletedActivity.class},
                {"2", "4", 6, R.id.noFinish, WorkingUpdateActivity.class},
                {"1", "2", 16, R.id.noAuth, JobFinishActivity.class}};
        String[] ids = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Orders are created in row order, so ids[i] lines up with rows[i] in the loop below.
            ids[i] = order((String) rows[i][0], (String) rows[i][1], me, (int) rows[i][2]);
        }
        EmpHomeActivty home = workerHome();
        tap(home, R.id.schedule);
        MyScheduleActivty schedule = open(assertStarted(MyScheduleActivty.class, home));
        // Waits on a single count as the sign that the counts have loaded, then checks the other
        // three together.
        await("the counts", () -> "1".equals(text(schedule, R.id.noAuthNum)));
        // The counts follow from the rows: two rows at status 3 on the booking tab, one at 4 on
        // the sign tab, six at 5 or 6 on the unfinished tab, and the single row at 16 behind
        // noAuthNum.
        assertEquals("2 1 6", text(schedule, R.id.bookingNum) + " " + text(schedule, R.id.sighNum) + " "
                + text(schedule, R.id.noFinishNum));
        for (int i = 0; i < rows.length; i++) {
            // Rows are grouped by tab, so a tab is tapped only when it changes. The first row is
            // looked up without a tap, so the schedule is expected to open on the booking tab.
            if (i > 0 && !rows[i][3].equals(rows[i - 1][3])) {
                // a tab tapped again would send a reply that can land after the next tab's own
                schedule.findViewById((int) rows[i][3]).performClick();
            }
            clickRow(schedule, R.id.xRecyclerView, project(ids[i]));
            Intent next = assertStarted((Class<?>) rows[i][4], schedule);
            assertEquals(ids[i], next.getStringExtra("id"));
            // The sign-in step must also carry the int extra type 1, the same extra that
            // signInScreen puts on its own intent.
            if (rows[i][4] == SignInActivity.class) {
                assertEquals(1, next.getIntExtra("type", -1));
            }
        }
    }

    /** Reports that the visit can't be booked, ticking reason (or none) in the screen's dialog. */
    private static Dialog reportFailure(Activity screen, int reason, String other) {
        // Tapping issue opens the dialog, and getLatestDialog picks it up. A reason of 0 leaves
        // every radio button as it is, which lets a caller test the empty case.
        tap(screen, R.id.issue);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (reason != 0) {
            ((RadioButton) dialog.findViewById(reason)).setChecked(true);
        }
        ((EditText) dialog.findViewById(R.id.other)).setText(other);
        dialog.findViewById(R.id.commit).performClick();
        // The dialog is returned so that callers can check it closed after a successful report.
        return dialog;
    }

    private static long at(int hour) {
        // Gives the epoch seconds for the given hour on one fixed day in the Asia/Shanghai zone,
        // so the expected booking time doesn't depend on the machine's time zone.
        return LocalDateTime.of(2030, 1, 2, hour, 0).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
    }

    @Test
    public void bookTheMeasuringVisitOrReportThatItCannotBeBooked() {
        String me = signIn(0, "13700000004");
        String booked = order("1", "2", me, 3);
        DatingMeasureActivty screen = open(intent(DatingMeasureActivty.class, booked));
        // Waits until the screen shows the order's project name, so that the first commit runs
        // against a loaded order.
        await("the order", () -> project(booked).equals(text(screen, R.id.projectName)));
        tap(screen, R.id.commit);
        // Committing before a date and time slot are picked only raises this toast and stores
        // nothing.
        awaitToast("请选择日期和时间段");
        pickVisit(screen, 2);
        tap(screen, R.id.commit);
        confirm("操作成功");
        assertTrue(screen.isFinishing());
        assertEquals("4", status(booked));
        // Slot 2 is expected to store 12:00 of the fixed day, that is at(12), in order_ytime,
        // while the status moves from 3 to 4.
        assertEquals(at(12), held(booked).get("order_ytime").getAsLong());

        String failed = order("1", "2", me, 3);
        DatingMeasureActivty again = open(intent(DatingMeasureActivty.class, failed));
        // With no reason ticked and no text typed, the dialog asks for a reason and stays up.
        reportFailure(again, 0, "");
        awaitToast("请填写原因");
        Dialog reasons = reportFailure(again, R.id.reason2, "");
        confirm("操作成功");
        assertFalse(reasons.isShowing());
        assertEquals("13", status(failed));
        // With reason2 ticked and the text left empty, the stored reason is the text of that
        // choice.
        assertEquals("业主暂不需要", held(failed).get("reason").getAsString());
    }

    @Test
    public void bookTheInstallVisitOrReportThatItCannotBeBooked() {
        String me = signIn(1, "13700000005");
        String booked = order("2", "4", me, 3);
        DatingInstallActivty screen = open(intent(DatingInstallActivty.class, booked));
        // Waits on the excipient fee of 10 as the sign that the install order has loaded.
        await("the order", () -> "10".equals(text(screen, R.id.order_excipients)));
        pickVisit(screen, 3);
        tap(screen, R.id.commit);
        confirm("操作成功");
        assertEquals("4", status(booked));
        // On the install screen, slot 3 is expected to store 18:00 of the fixed day.
        assertEquals(at(18), held(booked).get("order_ytime").getAsLong());

        String failed = order("3", "4", me, 3);
        DatingInstallActivty again = open(intent(DatingInstallActivty.class, failed));
        // With reason6 ticked, the typed text is what ends up in the order's reason; either kind
        // of failure report moves the order to status 13.
        reportFailure(again, R.id.reason6, "业主出差");
        confirm("操作成功");
        assertEquals("13", status(failed));
        assertEquals("业主出差", held(failed).get("reason").getAsString());
    }

    private SignInActivity signInScreen(String id) {
        // Sign-in is opened with the int extra type 1, matching the intent the schedule row
        // starts.
        SignInActivity screen = open(intent(SignInActivity.class, id).putExtra("type", 1));
        await("the order", () -> project(id).equals(text(screen, R.id.productName)));
        return screen;
    }

    @Test
    public void signInOnSiteWithAPhotoFromTheCameraOrTheAlbum() {
        String me = signIn(0, "13700000006");
        String byCamera = order("1", "2", me, 4);
        SignInActivity screen = signInScreen(byCamera);
        // For a measuring order the price label reads as a measuring price.
        assertEquals("测量价格", text(screen, R.id.pricelab));
        tap(screen, R.id.commit);
        awaitToast("请添加图片");
        // Commit is rejected until a photo is attached, and the photo slot keeps its caption.
        assertPhotoSlot(screen, R.id.image, "签到照片");
        tap(screen, R.id.image);
        // the first tap asks for the camera, and the camera opens once the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // The camera permission is denied first, so this tap has to ask for it, and the requested
        // array must hold only CAMERA.
        tap(screen, R.id.photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A new int[1] holds a single 0, which is PackageManager.PERMISSION_GRANTED, so the screen
        // is told the request was granted and goes on to the camera.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        takePhoto(screen);
        tap(screen, R.id.commit);
        confirm("签到成功");
        assertTrue(screen.isFinishing());
        assertEquals("5", status(byCamera));
        // The sign-in photo is stored as a server path under /uploads/, and the status moves from
        // 4 to 5.
        assertTrue(held(byCamera).get("order_q_photo").getAsString().startsWith("/uploads/"));

        String byAlbum = order("1", "2", me, 4);
        SignInActivity again = signInScreen(byAlbum);
        tap(again, R.id.image);
        tap(again, R.id.pickPhoto);
        pickFromAlbum(again);
        // The choose-picture prompt is hidden once the album photo has been attached.
        await("the picked photo", () -> again.findViewById(R.id.choicePicture).getVisibility() == View.GONE);
        tap(again, R.id.commit);
        confirm("签到成功");
        assertEquals("5", status(byAlbum));
    }

    @Test
    public void callCustomerServiceOrTheOwnerFromAnOrder() {
        String me = signIn(0, "13700000007");
        SignInActivity screen = signInScreen(order("2", "4", me, 4));
        // the service phone comes in a reply of its own, after the order
        await("the service phone", () -> {
            // Each pass taps the service icon and takes the next started intent. Passes repeat
            // until that intent carries a number, since before the service phone arrives a tap
            // dials nothing.
            tap(screen, R.id.lift_icon);
            return shadowOf(screen).getNextStartedActivity().getData() != null;
        });
        // One more tap leaves a fresh dial intent, because the polling above took its own intents
        // off the queue.
        tap(screen, R.id.lift_icon);
        assertEquals("13800000000", dialled(screen));
        tap(screen, R.id.ownerPhone);
        assertEquals(OWNER, dialled(screen));
    }

    @Test
    public void askToChangeTheTimeOrGiveTheOrderUp() {
        String me = signIn(0, "13700000008");
        String later = order("1", "2", me, 4);
        SignInActivity signIn = signInScreen(later);
        tap(signIn, R.id.issue);
        FixOrderActivity fix = open(assertStarted(FixOrderActivity.class, signIn));
        // The checks run in order: first that a reason box is ticked, then that its text field is
        // filled.
        tap(fix, R.id.commit);
        awaitToast("请选择原因");
        ((CheckBox) fix.findViewById(R.id.tixTime)).setChecked(true);
        tap(fix, R.id.commit);
        awaitToast("请填写原因");
        type(fix, R.id.fixReason, "业主改期");
        tap(fix, R.id.commit);
        confirm("操作成功");
        // A successful time-change request finishes both the request screen and the sign-in screen
        // beneath it, and it moves the order to status 14.
        assertTrue(fix.isFinishing() && signIn.isFinishing());
        assertEquals("14", status(later));
        assertEquals("业主改期", held(later).get("reason").getAsString());

        String given = order("3", "4", me, 5);
        WorkingUpdateActivity working = open(intent(WorkingUpdateActivity.class, given));
        tap(working, R.id.issue);
        FixOrderActivity giveUp = open(assertStarted(FixOrderActivity.class, working));
        ((CheckBox) giveUp.findViewById(R.id.abandon)).setChecked(true);
        // Giving the order up uses its own checkbox and its own reason field, and it moves the
        // order from 5 to 15.
        type(giveUp, R.id.abandonReason, "无法施工");
        tap(giveUp, R.id.commit);
        confirm("操作成功");
        assertEquals("15", status(given));
    }

    @Test
    public void acceptTheMeasuringTermsAndStartMeasuring() {
        String me = signIn(0, "13700000009");
        String coating = order("1", "2", me, 5);
        // The type extra here is the string "1", not an int, and mconfig selects which terms the
        // screen loads and which sheet follows.
        WorkRuleActivity rule = open(intent(WorkRuleActivity.class, coating).putExtra("type", "1")
                .putExtra("mconfig", "coating"));
        await("the terms", () -> "墙面涂料测量条款".equals(text(rule, R.id.titileContent)));
        tap(rule, R.id.commit);
        // Until the checkbox is ticked, commit only asks for the terms to be confirmed as read.
        awaitToast("确定阅读条款");
        ((CheckBox) rule.findViewById(R.id.checkbox)).setChecked(true);
        tap(rule, R.id.commit);
        await("the rooms screen", () -> rule.isFinishing());
        // Accepting the coating terms opens the rooms screen for the same id, and it moves the
        // order from 5 to 6.
        assertEquals(coating, assertStarted(MeasureMissionCompletedActivity.class, rule).getStringExtra("id"));
        assertEquals("6", status(coating));

        String floor = order("1", "1", me, 5);
        WorkRuleActivity floorRule = open(intent(WorkRuleActivity.class, floor).putExtra("type", "1")
                .putExtra("mconfig", "floor"));
        ((CheckBox) floorRule.findViewById(R.id.checkbox)).setChecked(true);
        tap(floorRule, R.id.commit);
        await("the floor sheet", () -> floorRule.isFinishing());
        // The floor terms lead to the floor measuring sheet instead of the rooms screen.
        assertStarted(FloorMeasureActivity.class, floorRule);
    }

    @Test
    public void manageTheMeasuredRoomsAndFinishMeasuringWithANote() {
        String me = signIn(0, "13700000010");
        String id = order("1", "2", me, 6);
        // Seeds one saved room through the API before the screen opens, so the list starts with a
        // single row.
        call(RetrofitUtils.getApi().addMeasureInfo(parts("order_id", id, "member_id", me, "rooms", "客厅", "save", "[]")));
        MeasureMissionCompletedActivity rooms = open(intent(MeasureMissionCompletedActivity.class, id));
        await("the room", () -> "客厅".equals(text(rooms, R.id.roomName)));
        ((ViewGroup) rooms.findViewById(R.id.item)).getChildAt(0).performClick();
        Intent saved = assertStarted(CoatingMeasureActivity.class, rooms);
        // The room row passes the order's stored order_id field as its id extra, together with a
        // measureId for the saved room.
        assertEquals(held(id).get("order_id").getAsString(), saved.getStringExtra("id"));
        assertTrue(saved.hasExtra("measureId"));
        tap(rooms, R.id.addClick);
        Intent added = assertStarted(CoatingMeasureActivity.class, rooms);
        // Adding a room opens the same sheet without measureId, which marks it as a new room.
        assertTrue(!added.hasExtra("measureId"));
        call(RetrofitUtils.getApi().addMeasureInfo(parts("order_id", id, "member_id", me, "rooms", "主卧", "save", "[]")));
        // A second room is stored through the API and a cancelled result is handed back. The rooms
        // list then reloads to two rows.
        shadowOf(rooms).receiveResult(added, Activity.RESULT_CANCELED, null);
        await("the new room", () -> ((ViewGroup) rooms.findViewById(R.id.item)).getChildCount() == 2);

        tap(rooms, R.id.commit);
        // Finishing requires the confirm box, which is checked before the note is read.
        awaitToast("请确认数据无误");
        ((CheckBox) rooms.findViewById(R.id.checkbox)).setChecked(true);
        type(rooms, R.id.note, "墙面有裂缝");
        tap(rooms, R.id.commit);
        confirm("操作成功");
        assertTrue(rooms.isFinishing());
        assertEquals("16", status(id));
        // The note is stored as order_remarks, and finishing moves the order from 6 to 16.
        assertEquals("墙面有裂缝", held(id).get("order_remarks").getAsString());
    }

    @Test
    public void declareTheSiteUnmeasurableWhereNoRoomCanBeMeasured() {
        String me = signIn(0, "13700000011");
        // Kind 1/3 at status 6 has no rooms stored, so commit is refused even with the box ticked.
        String id = order("1", "3", me, 6);
        MeasureMissionCompletedActivity rooms = open(intent(MeasureMissionCompletedActivity.class, id));
        ((CheckBox) rooms.findViewById(R.id.checkbox)).setChecked(true);
        tap(rooms, R.id.commit);
        awaitToast("请先添加测量数据");
        tap(rooms, R.id.issue);
        // Declaring the site unmeasurable takes a confirmation and then a success notice, and it
        // moves the order to status 21.
        confirm("确定不具备测量条件");
        confirm("操作成功");
        assertTrue(rooms.isFinishing());
        assertEquals("21", status(id));
    }

    @Test
    public void recheckGoodsBeforeInstallingWithDamagePhotos() {
        String me = signIn(1, "13700000012");
        String id = order("2", "4", me, 5);
        // The recheck screen is opened with the string type "2".
        WorkingActivity working = open(intent(WorkingActivity.class, id).putExtra("type", "2"));
        tap(working, R.id.commit);
        awaitToast("请添加相关的图片");
        assertPhotoSlot(working, R.id.baozhuang, "包装照片");
        assertPhotoSlot(working, R.id.peijian, "配件照片");
        for (int add : new int[]{R.id.baozhuang, R.id.peijian}) {
            tap(working, add);
            // Each add tap brings up a choice, where entry 1 is taken and then answered with an
            // album photo; the loop fills the packaging slot and then the accessory slot.
            chooseItem(1);
            pickFromAlbum(working);
        }
        await("both photos", () -> ((ViewGroup) working.findViewById(R.id.peijianImgs)).getChildCount() == 1
                && ((ViewGroup) working.findViewById(R.id.baozhuangImgs)).getChildCount() == 1);
        ((Spinner) working.findViewById(R.id.isbad)).setSelection(1);
        ((RadioButton) working.findViewById(R.id.isCheck)).setChecked(true);
        // Runs the work queued on the main thread, such as the spinner's selection callback, so
        // that commit reads the new selection.
        shadowOf(getMainLooper()).idle();
        tap(working, R.id.commit);
        confirm("提交信息成功");
        assertTrue(working.isFinishing());
        // A successful recheck moves the order from 5 to 6.
        assertEquals("6", status(id));
        assertEquals("2", held(id).get("retest_damage").getAsString());
    }

    @Test
    public void uploadCompletionPhotosWithANoteThenUploadAgain() {
        String me = signIn(0, "13700000013");
        String id = order("3", "4", me, 5);
        WorkingUpdateActivity upload = open(intent(WorkingUpdateActivity.class, id));
        tap(upload, R.id.commit);
        // The note is checked before the photo, so an empty form fails on the note first.
        awaitToast("请填写完工补充说明");
        type(upload, R.id.commont, "已安装完毕");
        tap(upload, R.id.commit);
        awaitToast("请选添加图片");
        tap(upload, R.id.img);
        chooseItem(1);
        pickFromAlbum(upload);
        await("the photo", () -> ((ViewGroup) upload.findViewById(R.id.imgs)).getChildCount() == 1);
        tap(upload, R.id.commit);
        confirm("操作成功");
        assertEquals("16", status(id));
        JsonObject photos = call(RetrofitUtils.getApi().pullInstallPhoto(id));
        // The completion upload stores exactly one photo under closing and moves the order from 5
        // to 16.
        assertEquals(1, photos.getAsJsonArray("closing").size());

        JobFinishActivity finish = open(intent(JobFinishActivity.class, id).putExtra("type", "3"));
        // With type "3", back reopens the upload screen for the same order instead of only
        // closing.
        tap(finish, R.id.back);
        WorkingUpdateActivity again = open(assertStarted(WorkingUpdateActivity.class, finish));
        // The earlier note is loaded back into the form before it is edited.
        await("the note", () -> "已安装完毕".equals(text(again, R.id.commont)));
        type(again, R.id.commont, "已安装并清理");
        tap(again, R.id.commit);
        confirm("操作成功");
        assertEquals("已安装并清理", call(RetrofitUtils.getApi().getconnent(id)).get("ctions").getAsString());
        // A second upload with no new photo replaces the note but leaves the stored photos as they
        // were, and the status stays at 16.
        assertEquals(photos, call(RetrofitUtils.getApi().pullInstallPhoto(id)));
        assertEquals("16", status(id));
    }

    @Test
    public void finishTheJobWithTheOwnersSmsCode() {
        String me = signIn(0, "13700000014");
        String id = order("2", "4", me, 16);
        // The finish screen is opened with type "2", where finishing needs the owner's SMS code.
        JobFinishActivity finish = open(intent(JobFinishActivity.class, id).putExtra("type", "2"));
        tap(finish, R.id.finish);
        awaitToast("请填写验证码");
        tap(finish, R.id.commit);
        // Tapping commit sends the code, and the button then counts down with a text ending in the
        // seconds sign.
        await("the countdown", () -> text(finish, R.id.commit).endsWith("秒"));
        // Reads the code the backend issued for this order, so that the test can type both a wrong
        // code and the right one.
        String code = WorkApi.ownerCode(backend, id);
        // Prefixing "0" makes a code that can't match, which is rejected with a toast.
        type(finish, R.id.code, "0" + code);
        tap(finish, R.id.finish);
        awaitToast("验证码错误");
        type(finish, R.id.code, code);
        tap(finish, R.id.finish);
        confirm("施工完成");
        assertTrue(finish.isFinishing());
        assertEquals("12", status(id));
        // The right code moves the order from 16 to 12 and stores a positive completion time in
        // order_t_closing.
        assertTrue(held(id).get("order_t_closing").getAsLong() > 0);
    }
}
