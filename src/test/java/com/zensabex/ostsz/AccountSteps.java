package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps that the account tests share: seeding accounts, walking screens, pickers and dialogs. */
abstract class AccountSteps extends AppTestBase {

    /** Storage was allowed on an earlier start, so the role chooser asks for nothing. */
    @org.junit.Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
    }

    /** The login screen of a role, reached from the role chooser through the role's home. */
    protected <T extends Activity> T loginScreen(int roleButton, Class<? extends Activity> home, Class<T> login) {
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(chooser, roleButton);
        return open(open(chooser, home), login);
    }

    /** Types the phone and password into a login screen and submits them. */
    protected static void loginWith(Activity login, String phone, String password) {
        type(login, R.id.phoneNum, phone);
        type(login, R.id.password, password);
        click(login, R.id.commit);
    }

    /** The home of a role whose login is saved, opened from the role chooser; Rule 0 sf, 1 fws, 3 fls. */
    protected <T extends Activity> T loggedInHome(int rule, String phone, Class<T> home) {
        int status = rule == 0 ? 4 : rule == 1 ? 2 : 5;
        member(status, phone);
        JsonObject login = call(RetrofitUtils.getApi().login(phone, "123456", status));
        android.content.Context app = RuntimeEnvironment.getApplication();
        SPtools.put(app, new String[]{"sf_id", "fws_id", "", "fls_id"}[rule], login.get("id").getAsString());
        SPtools.put(app, new String[]{"B", "C", "", "E"}[rule], login.get("cookie").getAsString());
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return open(chooser, home);
    }

    /** The profile the stand-in now holds for a member. */
    protected static JsonObject profile(String id) {
        return call(RetrofitUtils.getApi().pullInfo("", id)).getAsJsonObject("member");
    }

    /** A form POST to the stand-in on a path of the platform's own side. */
    protected void post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(body.build()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Builds the screen that from has started, checked to be cls. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        await(cls.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(next.toString(), new android.content.ComponentName(from, cls), next.getComponent());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Opens a tab of a role home and returns the tab's view. */
    protected static View tab(android.support.v4.app.FragmentActivity home, int button, String tag) {
        click(home, button);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The SMS code the screen got for the typed phone, as the phone's SMS shows it. */
    protected static String smsCode(Activity screen) {
        await("SMS code", () -> ReflectionHelpers.getField(screen, "code") != null);
        return ReflectionHelpers.getField(screen, "code");
    }

    protected static int chips(Activity activity, int layout) {
        return ((android.view.ViewGroup) activity.findViewById(layout)).getChildCount();
    }

    /** The service-type chip with that name. */
    protected static View chip(Activity activity, String name) {
        android.view.ViewGroup chips = activity.findViewById(R.id.fluidlayout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (name.equals(((TextView) chips.getChildAt(i)).getText().toString())) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** The list of the picker dialog now on screen. */
    private static ListView pickerList() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.listView) != null) {
                return dialog.findViewById(R.id.listView);
            }
        }
        return null;
    }

    private static int position(ListView list, String name) {
        if (list == null) {
            return -1;
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(String.valueOf(adapter.getItem(i))) || adapter.getItem(i) instanceof com.zensabex.ostsz
                    .mudel.employee.AreaBean.RegionBean && name.equals(((com.zensabex.ostsz.mudel.employee.AreaBean
                    .RegionBean) adapter.getItem(i)).getFullname())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps each name in turn in the address picker on screen, waiting for each level to load. */
    protected static void pick(String... names) {
        for (String name : names) {
            await("area " + name, () -> position(pickerList(), name) >= 0);
            ListView list = pickerList();
            int at = position(list, name);
            list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Ticks the names in the service-area picker on screen and confirms them. */
    protected static void tick(String... names) {
        for (String name : names) {
            await("area " + name, () -> position(pickerList(), name) >= 0);
            ListView list = pickerList();
            list.getAdapter().getView(position(list, name), null, list).performClick();
        }
        ((View) pickerList().getParent()).getRootView().findViewById(R.id.commit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog with that message and returns it. */
    protected static Dialog dialog(String message) {
        Dialog[] found = new Dialog[1];
        await("dialog " + message, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a dialog's positive button. */
    protected static void confirm(Dialog dialog) {
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets the camera and gallery open: the permission given and the card mounted. */
    protected static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Answers the camera the screen started with a photo, as the camera app returns it. */
    protected static void takePhoto(Activity host) {
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        image(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Answers the gallery the screen started with a picture. */
    protected static void pickPicture(Activity host, File picture) {
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
