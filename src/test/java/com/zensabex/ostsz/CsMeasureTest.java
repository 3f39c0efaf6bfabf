/*
 * Runs one measure order per row of SHEETS through the manufacturer's screens. Each pass saves one
 * measurement for a fresh order, opens the order detail, the room list and then that sheet, and
 * checks the saved value, the room or laying label and the single photo. The photo's full-screen
 * path must start with the row's photo host. Each pass overwrites the last full-screen intent, and
 * it is opened once after the loop to check its close button.
 */
package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.ui.cs.CoatingMeasureActivity;
import com.zensabex.ostsz.ui.cs.CurtainMeasureActivity;
import com.zensabex.ostsz.ui.cs.DoorsMeasureActivity;
import com.zensabex.ostsz.ui.cs.FloorMeasureActivity;
import com.zensabex.ostsz.ui.cs.FurnitureMeasureActivity;
import com.zensabex.ostsz.ui.cs.MeasureOrderDetailActivity;
import com.zensabex.ostsz.ui.cs.RestRoomMearureActivity;
import com.zensabex.ostsz.ui.cs.WallPagerMeasureActivity;
import com.zensabex.ostsz.ui.kf.RoomCountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the manufacturer sees of a measure order's measuring: its rooms, and each room's sheet with its
 * figures and photos.
 */
@RunWith(RobolectricTestRunner.class)
public class CsMeasureTest extends EmployeeTestBase {

    /** Each sheet: section, screen, one field with the view that shows it, the photo row, the photo host. */
    private static final Object[][] SHEETS = {
            {"1", FloorMeasureActivity.class, "status", R.id.floorCategory, R.id.content, "http://images.example"},
            {"2", CoatingMeasureActivity.class, "type", R.id.category, R.id.content, "http://images.example"},
            {"3", CurtainMeasureActivity.class, "product", R.id.projectName, R.id.content, "http://images.example"},
            {"4", DoorsMeasureActivity.class, "name", R.id.holename, R.id.content, "http://images.example"},
            {"5", WallPagerMeasureActivity.class, "alien", R.id.yx, R.id.content, "http://media.example"},
            {"6", FurnitureMeasureActivity.class, "name", R.id.furnitureName, R.id.list, "http://app-server.example"},
            {"7", RestRoomMearureActivity.class, "name", R.id.furnitureName, R.id.list, "http://ost.example"},
    };

    @Test
    public void eachMeasuredRoomOpensItsSheetWithItsFiguresAndPhotos() {
        // One worker serves all seven orders, and its id is sent as member_id with each
        // measurement.
        String worker = member(4, "13600000001");
        Intent full = null;
        for (Object[] sheet : SHEETS) {
            // Each pass files its own order, so the room list holds only this sheet's one record.
            String id = order("1", (String) sheet[0], worker, 6);
            boolean floor = "1".equals(sheet[0]);
            // the floor sheet has no room: its one record is the order's, named 地板, and shows its laying (tech)
            call(RetrofitUtils.getApi().addMeasureInfo(parts("order_id", id, "member_id", worker,
                    floor ? "tech" : "rooms", floor ? "工字铺" : "主卧", (String) sheet[2], "值" + sheet[0],
                    "save", "[]", "photo[]", null)));
            Config.Rule = 2;
            // The screens take the viewing manufacturer from the cs_id preference, set here to the
            // m_id stored on the order itself.
            SPtools.put(RuntimeEnvironment.getApplication(), "cs_id", held(id).get("m_id").getAsString());

            MeasureOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                    MeasureOrderDetailActivity.class).putExtra("order_id", id));
            detail.findViewById(R.id.measureClick).performClick();
            RoomCountActivity rooms = open(assertStarted(RoomCountActivity.class, detail));
            ViewGroup list = rooms.findViewById(R.id.roomCount);
            // The room list fills after a reply, so the test waits for exactly the one saved
            // record.
            await("the rooms", () -> list.getChildCount() == 1);
            assertEquals(floor ? "地板" : "主卧", text(list.getChildAt(0)));
            list.getChildAt(0).performClick();
            Activity screen = open(assertStarted((Class<?>) sheet[1], rooms));
            // sheet[3] is the view that must show the saved value. For the wallpaper row that is
            // 值5 in R.id.yx.
            await(sheet[1] + " figures", () -> ("值" + sheet[0]).equals(text(screen, (int) sheet[3])));
            assertEquals(floor ? "工字铺" : "主卧", text(screen, R.id.roomName));
            ViewGroup photos = screen.findViewById((int) sheet[4]);
            // The photo container differs by sheet: R.id.content for the first five rows,
            // R.id.list for the last two.
            assertEquals(1, photos.getChildCount());
            photos.getChildAt(0).performClick();
            full = assertStarted(ImageViewActivity.class, screen);
            // The path is also the failure message, so a mismatch shows the host that was actually
            // used.
            assertTrue(full.getStringExtra("path"), full.getStringExtra("path").startsWith(sheet[5] + "/uploads/"));
            // Drains tasks queued by this sheet's screens before the next pass starts.
            shadowOf(getMainLooper()).idle();
        }
        ImageViewActivity image = open(full);
        image.findViewById(R.id.closeClick).performClick();
        assertTrue(image.isFinishing());
    }

    /**
     * Reads roomName inside one room-list row; the two-argument text reads a view of a whole
     * screen instead.
     */
    private static String text(android.view.View row) {
        return ((android.widget.TextView) row.findViewById(R.id.roomName)).getText().toString();
    }
}
