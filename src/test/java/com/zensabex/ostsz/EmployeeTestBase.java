package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumActivity;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import backend.WorkApi;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the worker and provider tests share: a signed-in member, orders brought to a status through the
 * stand-in's own calls, photos handed back as the camera and the album would, and the app's dialogs.
 */
public abstract class EmployeeTestBase extends AppTestBase {
    /** The owner's phone every test order carries. */
    protected static final String OWNER = "13912345678";
    private static int orders;

    /**
     * A worker (rule 0, status 4) or provider (rule 1, status 2) registered and signed in as login leaves it,
     * on a device with storage and the camera and storage permissions granted.
     */
    protected static String signIn(int rule, String phone) {
        String id = member(rule == 0 ? 4 : 2, phone);
        Config.Rule = rule;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SPtools.put(RuntimeEnvironment.getApplication(), rule == 0 ? "sf_id" : "fws_id", id);
        return id;
    }

    /**
     * An order of type in section (1 floor, 2 coating, 3 curtains, 4 doors, 5 wallpaper, 6 mized, 7 ware),
     * created, priced and dispatched to member, then taken by it up to status (11, 3, 4, 5, 6, 16 or 12).
     */
    protected String order(String type, String section, String member, int status) {
        HttpService api = RetrofitUtils.getApi();
        String maker = "139" + (System.nanoTime() % 100000000);
        member(1, maker);
        call(api.addNewOrder("业主", OWNER, "工程#" + (++orders) + "#", "1号", "10", "100", "<p>说明</p>", type, serviceId(),
                section, "浙江省", "杭州市", "西湖区", "", "厂家" + maker, null, ""));
        String id = lastOrderId();
        call(api.CsMakeSureOrder(id));
        call(api.commitSfInfo("80", "<p>师傅说明</p>", id, "10"));
        call(api.pushOrder(id, member + ","));
        if (status == 11) return id;
        call(api.commitInfo(id, member));
        if (status == 3) return id;
        call(api.datingForOrder(id, "2030-1-2", "1", member));
        if (status == 4) return id;
        call(api.sign(parts("order_id", id, "member_id", member, "imgurl", null)));
        if (status == 5) return id;
        if ("1".equals(type)) {
            call(api.changeOrderStatus(member, id));
        } else if ("2".equals(type)) {
            call(api.reviewMeasure(parts("order_id", id, "damage", "1", "parts", "1", "ruler", "1",
                    "damageimg[]", null, "imgurl[]", null)));
        }
        if (status == 6) return id;
        if ("1".equals(type)) {
            call(api.addMeasureInfo(parts("order_id", id, "member_id", member, "rooms", "客厅", "save", "[]")));
            if (!"1".equals(section)) {
                call(api.finishJob(id, "", "2"));
            }
        } else {
            call(api.upLoadFinishPicture(parts("status", "6", "ctions", "完工", "order_id", id, "complete[]", null)));
        }
        if (status == 16) return id;
        call(api.pullAuthCodeForFinish(id, "3"));
        call(api.changeOrderStatus(id, WorkApi.ownerCode(backend, id), "1"));
        return id;
    }

    /** The role chooser opens the home of the member signed in, whose booking list has come in. */
    protected static EmpHomeActivty workerHome() {
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EmpHomeActivty home = open(assertStarted(EmpHomeActivty.class, chooser));
        // the list starts visible and empty: wait for rows, or for the reply that swaps it for noDate
        RecyclerView list = home.findViewById(R.id.bookingList);
        await("booking list", () -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
        settle();
        return home;
    }

    /** Multipart parts from name, value pairs; a null value is a photo file. */
    protected static List<MultipartBody.Part> parts(String... pairs) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) {
                File photo = photo();
                body.addFormDataPart(pairs[i], photo.getName(), RequestBody.create(MultipartBody.FORM, photo));
            } else {
                body.addFormDataPart(pairs[i], pairs[i + 1]);
            }
        }
        return body.build().parts();
    }

    /** The order as the stand-in now holds it. */
    protected static JsonObject held(String id) {
        return call(RetrofitUtils.getApi().pullOrderInfoB(id)).getAsJsonObject("order");
    }

    /** The project name an order shows in the lists, unique to it. */
    protected static String project(String id) {
        return held(id).get("order_project").getAsString();
    }

    protected static String status(String id) {
        return held(id).get("order_status").getAsString();
    }

    /** A small picture on the device, as a photo the user took. */
    protected static File photo() {
        return image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png"));
    }

    /** Answers the album that screen just opened with one picked photo, as the system picker would. */
    protected static void pickFromAlbum(Activity screen) {
        Intent album = assertStarted(AlbumActivity.class, screen);
        AlbumActivity proxy = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        Intent picker = shadowOf(proxy).getNextStartedActivity();
        shadowOf(proxy).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        await("the album's answer", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> "album-result".equals(thread.getName())));
        shadowOf(getMainLooper()).idle();
    }

    /** The intent that opens screen on the order id, as the lists open it. */
    protected static Intent intent(Class<?> screen, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
    }

    /** Picks the date in the screen's date dialog and the slot in its spinner. */
    protected static void pickVisit(Activity screen, int slot) {
        tap(screen, R.id.yymmdd);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) screen.findViewById(R.id.time)).setSelection(slot);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the screen's add-photo button, chooses the album in its dialog and picks a photo. */
    protected static void addPhoto(Activity screen, int button) {
        tap(screen, button);
        chooseItem(1);
        pickFromAlbum(screen);
    }

    /** Asserts that an empty photo button draws its placeholder, with a size, under its word. */
    protected static void assertPhotoSlot(Activity screen, int button, String word) {
        ImageView slot = screen.findViewById(button);
        ViewGroup column = (ViewGroup) slot.getParent();
        assertTrue(slot.getDrawable() != null && slot.getDrawable().getIntrinsicHeight() > 0);
        assertEquals(word, ((TextView) column.getChildAt(column.indexOfChild(slot) - 1)).getText().toString());
    }

    /** Waits until the screen's replies are in and its loading dialog is gone. */
    protected static void awaitLoaded(Activity screen) {
        await("the replies", () -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog ->
                dialog instanceof android.app.ProgressDialog && dialog.isShowing() && owner(dialog) == screen));
    }

    private static android.content.Context owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Answers the camera that screen just opened (through CameraTools) with a photo in the file it named. */
    protected static void takePhoto(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivity();
        image(new File(((Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The screen that intent names, started as the system would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view, then lets the main looper run (ButterKnife takes no second tap before it has); returns the
     * screen, for what the tap starts.
     */
    protected static <T extends Activity> T tap(T screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** Waits for the dialog that shows message, then presses its positive button. */
    protected static void confirm(String message) {
        // not only the latest dialog: a late reply of another screen may have shown its own since
        Dialog[] found = new Dialog[1];
        await("dialog " + message, () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView text = !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            found[0] = dialog;
            return text != null && message.equals(text.getText().toString());
        }));
        Dialog dialog = found[0];
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps item i of the list dialog on show (the camera or album choice). */
    protected static void chooseItem(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, i, i);
        shadowOf(getMainLooper()).idle();
    }

    /** The number of rows the screen's list holds; 0 before it has an adapter. */
    protected static int rows(Activity screen, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Lays the list out and taps its row that shows text. */
    protected static void clickRow(Activity screen, int listId, String text) {
        await("a row showing " + text, () -> row(screen, listId, text) != null);
        row(screen, listId, text).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen's list, laid out on a tall screen so that all its rows are there. */
    protected static RecyclerView laidOut(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static View row(Activity screen, int listId, String text) {
        RecyclerView list = laidOut(screen, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The number the dialer was opened with by the last screen started. */
    protected static String dialled(Activity from) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }
}
