package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.kf.ChangePassWordActivity;
import com.zensabex.ostsz.ui.kf.HomeActivty;
import com.zensabex.ostsz.ui.kf.LoginActivity;
import com.zensabex.ostsz.ui.kf.UpdatePersonalInfoActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service (kf): logging in, the password, logging out, the profile, the avatar and the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class KfAccountTest extends AppTestBase {
    static final String PHONE = "13800000000";

    /** From the role chooser to the kf login; returns the login screen. */
    private LoginActivity openLogin() {
        grantPermissions();
        com.zensabex.ostsz.ui.HomeActivity chooser =
                Robolectric.buildActivity(com.zensabex.ostsz.ui.HomeActivity.class).setup().get();
        chooser.findViewById(R.id.cfClick).performClick();
        HomeActivty home = Robolectric.buildActivity(HomeActivty.class, assertStarted(HomeActivty.class, chooser)).setup().get();
        return Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class, home)).setup().get();
    }

    /** The permissions the user allows when the app asks for them. */
    static void grantPermissions() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA);
    }

    /** Logs in on login and opens the kf home it leads to. */
    private HomeActivty logIn(LoginActivity login, String password) {
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, password);
        login.findViewById(R.id.commit).performClick();
        await("the kf home", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivty.class, assertStarted(HomeActivty.class, login)).setup().get();
    }

    /** Opens a tab of home and returns the view of its fragment. */
    static View tab(android.support.v4.app.FragmentActivity home, int tab, String tag) {
        home.findViewById(tab).performClick();
        await("tab " + tag, () -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        await("tab " + tag + " shown", () -> fragment.getView() != null);
        return fragment.getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The SMS code the stand-in last sent to phone, as the user reads it off the message. */
    static String smsCode(Backend backend, String phone) throws Exception {
        Object store = field(backend, "store");
        return (String) field(((Map<?, ?>) field(store, "codes")).get(phone), "code");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Waits for a dialog showing message, and returns it. */
    static Dialog awaitDialog(String message) {
        await("dialog " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    static void clickPositive(Dialog dialog) {
        View button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private JsonObject profile() {
        String id = (String) SPtools.get(RuntimeEnvironment.getApplication(), "kf_id", "");
        return RetrofitUtils.getApi().pullPersonaIdInfo(id).toBlocking().first()
                .getAsJsonObject("result").getAsJsonObject("member");
    }

    @Test
    public void logInReachesTheHomeWithItsTabsAndTheRulesOnTheGuideTab() {
        HomeActivty home = logIn(openLogin(), "123456");
        assertFalse(((String) SPtools.get(home, "kf_id", "")).isEmpty());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());

        View guide = tab(home, R.id.Guide, "web");
        String rules = RetrofitUtils.getApi().pullCSRule("").toBlocking().first()
                .getAsJsonObject("result").getAsJsonObject("ement").get("ement_text").getAsString();
        await("the rules", () -> shadowOf((WebView) guide).getLastLoadDataWithBaseURL() != null
                || shadowOf((WebView) guide).getLastLoadData() != null);
        assertEquals(rules, shadowOf((WebView) guide).getLastLoadData().data);

        View personal = tab(home, R.id.personal, "personal");
        await("the profile", () -> "客服".equals(text(personal, R.id.name)));
        assertEquals(PHONE, text(personal, R.id.userName));
        assertEquals(PHONE, text(personal, R.id.telephone));
        assertEquals("客服部", text(personal, R.id.part));
    }

    @Test
    public void aWrongPasswordOrAnUnknownPhoneIsRefusedWithItsMessage() {
        LoginActivity login = openLogin();
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, "000000");
        login.findViewById(R.id.commit).performClick();
        awaitToast("密码错误");
        type(login, R.id.phoneNum, "13900000000");
        login.findViewById(R.id.commit).performClick();
        awaitToast("账号不存在");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPtools.get(login, "kf_id", ""));
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        HomeActivty home = logIn(openLogin(), "123456");
        tab(home, R.id.personal, "personal").findViewById(R.id.changePassword).performClick();
        ChangePassWordActivity change = Robolectric.buildActivity(ChangePassWordActivity.class,
                assertStarted(ChangePassWordActivity.class, home)).setup().get();
        type(change, R.id.userPhone, PHONE);
        change.findViewById(R.id.pullCheckNum).performClick();
        await("the SMS code", () -> !change.findViewById(R.id.pullCheckNum).isClickable());
        type(change, R.id.password, "654321");
        type(change, R.id.checkPhoneNum, "0000");
        change.findViewById(R.id.commit).performClick();
        awaitToast("验证码不正确");

        type(change, R.id.checkPhoneNum, smsCode(backend, PHONE));
        change.findViewById(R.id.commit).performClick();
        clickPositive(awaitDialog("修改密码成功"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class, change)).setup().get();
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, "123456");
        login.findViewById(R.id.commit).performClick();
        awaitToast("密码错误");
        logIn(login, "654321");
    }

    @Test
    public void logOutReturnsToTheRoleChooserAndForgetsTheAccount() {
        HomeActivty home = logIn(openLogin(), "123456");
        tab(home, R.id.personal, "personal").findViewById(R.id.commit).performClick();
        clickPositive(awaitDialog("您确定要退出？"));
        assertStarted(com.zensabex.ostsz.ui.HomeActivity.class, home);
        assertTrue(home.isFinishing());
        assertEquals("", SPtools.get(home, "kf_id", ""));
    }

    @Test
    public void editNameAndPhoneAndWechatFromTheFilledForm() {
        HomeActivty home = logIn(openLogin(), "123456");
        View personal = tab(home, R.id.personal, "personal");
        await("the profile", () -> "客服".equals(text(personal, R.id.name)));
        personal.findViewById(R.id.upDate).performClick();
        Intent edit = assertStarted(UpdatePersonalInfoActivty.class, home);
        UpdatePersonalInfoActivty form = Robolectric.buildActivity(UpdatePersonalInfoActivty.class, edit).setup().get();
        assertEquals("客服", text(form, R.id.owner));
        assertEquals(PHONE, text(form, R.id.phoneNum));

        form.findViewById(R.id.commit).performClick(); // WeChat still empty
        awaitToast("补充完整的信息");
        type(form, R.id.owner, "王客服");
        type(form, R.id.phoneNum, "13811112222");
        type(form, R.id.wechat, "wang_kf");
        form.findViewById(R.id.commit).performClick();
        clickPositive(awaitDialog("更新成功"));
        assertTrue(form.isFinishing());
        assertEquals("wang_kf", profile().get("service_wechat").getAsString());

        shadowOf(home).receiveResult(edit, Activity.RESULT_CANCELED, null);
        await("the new profile", () -> "王客服".equals(text(personal, R.id.name)));
        assertEquals("13811112222", text(personal, R.id.telephone));
        assertEquals("wang_kf", text(personal, R.id.wechat));
    }

    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        HomeActivty home = logIn(openLogin(), "123456");
        tab(home, R.id.personal, "personal").findViewById(R.id.fixThumb).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        await("the avatar on the server", () -> !profile().get("img").getAsString().isEmpty());
    }
}
