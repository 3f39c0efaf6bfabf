/*
 * Drives the employee measuring sheets under Robolectric and checks what each screen shows and
 * what the server later reports. Each test signs a member in and builds an order up to a status
 * with the base class's order helper. It then opens a sheet with sheet(), fills it in, commits it
 * and reads the stored rooms back through rooms() or pullOrderInf. Reopening passes the server's
 * record id as measureId, so the same sheet loads that record for editing instead of starting
 * blank.
 */
package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.CoatingMeasureActivity;
import com.zensabex.ostsz.ui.employee.CurtainMeasureActivity;
import com.zensabex.ostsz.ui.employee.DoorsMeasureActivity;
import com.zensabex.ostsz.ui.employee.FloorMeasureActivity;
import com.zensabex.ostsz.ui.employee.FurnitureMeasureActivity;
import com.zensabex.ostsz.ui.employee.RestRoomMeasureActivity;
import com.zensabex.ostsz.ui.employee.WallPagerMeasureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The measuring sheets: one room recorded with its photos, then reopened and changed; and the floor sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeMeasureTest extends EmployeeTestBase {

    /**
     * A null record opens a blank sheet, and a record id opens that record for editing.
     * awaitLoaded blocks until the screen's own progress dialog closes, so callers never type into
     * fields that the load is still filling.
     */
    private static <T extends Activity> T sheet(Class<T> screen, String order, String record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", order);
        T sheet = open(record == null ? intent : intent.putExtra("measureId", record));
        awaitLoaded(sheet);
        return sheet;
    }

    /** The rooms the order's measuring holds. */
    private static JsonArray rooms(String order) {
        // The rooms sit under the reply's list key. The tests read get(0) because each order here
        // gets exactly one room from its sheet.
        return call(RetrofitUtils.getApi().pullRoomNameAndInfo(order, "")).getAsJsonArray("list");
    }

    @Test
    public void recordARoomOnTheCoatingSheetWithPhotosThenReopenAndChangeIt() {
        String me = signIn(0, "13700000020");
        // Type 1, section 2, status 6: a coating measurement the worker has reached but not yet
        // filled in.
        String id = order("1", "2", me, 6);
        CoatingMeasureActivity sheet = sheet(CoatingMeasureActivity.class, id, null);
        // A commit with nothing filled in must be refused with the toast, before any upload.
        tap(sheet, R.id.commit);
        awaitToast("请填写相关信息");
        // The room name and category are picked by list position; the later read-back expects the
        // names at positions 2 and 0.
        tap(sheet, R.id.roomNameImg);
        chooseItem(2);
        tap(sheet, R.id.categoryImg);
        chooseItem(0);
        // Fields and values pair by index; the width 4 is what the server later reports as
        // coating_width.
        int[] fields = {R.id.serviceCate, R.id.status, R.id.roomCircumference, R.id.roomWidth, R.id.roomHigh,
                R.id.invalidArea, R.id.validArea};
        String[] values = {"新刷", "合格", "20", "4", "3", "2", "58"};
        for (int i = 0; i < fields.length; i++) {
            type(sheet, fields[i], values[i]);
        }
        // There are two photos so that the long click on reopening can drop one and leave exactly
        // one.
        addPhoto(sheet, R.id.roomPicture);
        addPhoto(sheet, R.id.roomPicture);
        tap(sheet, R.id.commit);
        confirm("提交信息成功");
        assertTrue(sheet.isFinishing());
        JsonObject room = rooms(id).get(0).getAsJsonObject();
        assertEquals("主卧 墙面 4", room.get("coating_rooms").getAsString() + " " + room.get("coating_type").getAsString()
                + " " + room.get("coating_width").getAsString());
        assertEquals(2, room.getAsJsonArray("photo").size());

        // coating_id from the server reply is what reopens this same room rather than a new one.
        CoatingMeasureActivity again = sheet(CoatingMeasureActivity.class, id, room.get("coating_id").getAsString());
        assertEquals("主卧", text(again, R.id.roomName));
        assertEquals("4", text(again, R.id.roomWidth));
        ViewGroup photos = again.findViewById(R.id.content);
        assertEquals(2, photos.getChildCount());
        // The long click removes the first photo; the checks below expect the survivor to be the
        // original second photo.
        photos.getChildAt(0).performLongClick();
        type(again, R.id.roomWidth, "5");
        tap(again, R.id.commit);
        confirm("提交信息成功");
        JsonArray now = rooms(id);
        // There is still one room, so the second commit updated the record instead of adding
        // another.
        assertEquals(1, now.size());
        assertEquals("5", now.get(0).getAsJsonObject().get("coating_width").getAsString());
        assertEquals(room.getAsJsonArray("photo").get(1), now.get(0).getAsJsonObject().getAsJsonArray("photo").get(0));
        assertEquals(1, now.get(0).getAsJsonObject().getAsJsonArray("photo").size());
    }

    @Test
    public void recordARoomOnEachOtherSheetAndReopenIt() {
        String me = signIn(1, "13700000021");
        // Each row gives the order section, the prefix of the server's keys, the screen, the
        // numeric fields to fill and the photo buttons to use.
        Object[][] sheets = {
                {"3", "curtains", CurtainMeasureActivity.class, new int[]{R.id.curtainLine, R.id.kd, R.id.kdsm, R.id.gd,
                        R.id.gdsm, R.id.curtainBox, R.id.hd}, new int[]{R.id.image}},
                {"4", "doors", DoorsMeasureActivity.class, new int[]{R.id.kd, R.id.gd}, new int[]{R.id.image}},
                {"5", "wallpaper", WallPagerMeasureActivity.class, new int[]{R.id.gd}, new int[]{R.id.image}},
                {"6", "mized", FurnitureMeasureActivity.class, new int[]{R.id.furnitureName},
                        new int[]{R.id.hand_draw, R.id.imageClick}},
                {"7", "ware", RestRoomMeasureActivity.class, new int[]{R.id.furnitureName},
                        new int[]{R.id.hand_draw, R.id.addImg}}};
        for (Object[] kind : sheets) {
            String id = order("1", (String) kind[0], me, 6);
            @SuppressWarnings("unchecked")
            Activity sheet = sheet((Class<? extends Activity>) kind[2], id, null);
            type(sheet, R.id.roomName, "书房");
            for (int field : (int[]) kind[3]) {
                // Every field gets 12, so the reopen check can read whichever field comes first.
                type(sheet, field, "12");
            }
            for (int button : (int[]) kind[4]) {
                addPhoto(sheet, button);
            }
            tap(sheet, R.id.commit);
            confirm("提交信息成功");
            JsonObject room = rooms(id).get(0).getAsJsonObject();
            // Each message is prefixed with kind[1], so a failure names the sheet that broke.
            assertEquals(kind[1] + " 书房", kind[1] + " " + room.get(kind[1] + "_rooms").getAsString());
            assertEquals(kind[1] + " photos", 1, room.getAsJsonArray("photo").size());

            @SuppressWarnings("unchecked")
            Activity again = sheet((Class<? extends Activity>) kind[2], id, room.get(kind[1] + "_id").getAsString());
            assertEquals(kind[1] + " reopened", "书房", text(again, R.id.roomName));
            assertEquals(kind[1] + " field", "12", text(again, ((int[]) kind[3])[0]));
        }
    }

    @Test
    public void recordTheFloorMeasurement() {
        String me = signIn(0, "13700000022");
        // Type 1, section 1 is the floor measurement.
        String id = order("1", "1", me, 6);
        FloorMeasureActivity sheet = sheet(FloorMeasureActivity.class, id, null);
        tap(sheet, R.id.commit);
        // The floor sheet shows its own validation toast, which differs from the coating sheet's.
        awaitToast("请填写完整信息");
        tap(sheet, R.id.roomNameImg);
        chooseItem(1);
        int[] fields = {R.id.floorCategory, R.id.yxbj, R.id.scmj, R.id.shmj, R.id.fhmj, R.id.tjx, R.id.mkt};
        for (int field : fields) {
            type(sheet, field, "30");
        }
        addPhoto(sheet, R.id.image);
        tap(sheet, R.id.commit);
        confirm("提交信息成功");
        // Committing the floor sheet moves the order to status 16, the same status the order
        // helper reaches after addMeasureInfo.
        assertEquals("16", status(id));
        // Here list is a single object, not an array: the order has one floor record.
        JsonObject floor = call(RetrofitUtils.getApi().pullOrderInf(id, "floor")).getAsJsonObject("list");
        assertEquals("工字铺 30", floor.get("floor_tech").getAsString() + " " + floor.get("floor_area").getAsString());

        // No record id is passed; the floor sheet reloads its saved record from the order id
        // alone.
        FloorMeasureActivity again = sheet(FloorMeasureActivity.class, id, null);
        assertEquals("工字铺", text(again, R.id.roomName));
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.content)).getChildCount());
    }
}
