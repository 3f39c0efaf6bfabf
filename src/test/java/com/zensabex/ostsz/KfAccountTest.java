/*
 * Robolectric tests that drive the customer-service side of the app from the role chooser: logging
 * in, the home tabs, changing the password, logging out, editing the profile and changing the
 * avatar. Each test except the refused-login one starts from logIn, which leaves the kf id that
 * login stored in SPtools under "kf_id". profile() reads that id and fetches the member record
 * straight from the server through RetrofitUtils' API, so tests can compare what the screens show
 * with what the server holds. Asynchronous screens are read only after an await on the expected
 * value.
 */
package com.zensabex.ostsz;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.HomeActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service (kf): logging in, the password, logging out, the profile, the avatar and the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class KfAccountTest extends AccountSteps {
    /**
     * The seeded account's login name; the tests expect the server's username and the personal
     * tab's userName and telephone fields to equal it.
     */
    private static final String PHONE = "13800000000";

    /** Logs in as the seeded customer service from the role chooser and opens the kf home. */
    private HomeActivty logIn() {
        LoginActivity login = loginScreen(R.id.cfClick, HomeActivty.class, LoginActivity.class);
        // "123456" is the seeded password; the password-change test later shows it being refused
        // once replaced.
        loginWith(login, PHONE, "123456");
        return open(login, HomeActivty.class);
    }

    /** The rules page the Guide tab shows once it has loaded. */
    static String guide(FragmentActivity home) {
        WebView guide = (WebView) tab(home, R.id.Guide, "web");
        // The page arrives asynchronously, and getLastLoadDataWithBaseURL stays null until the
        // WebView has been given data, so reading it before this wait would fail on null.
        await("the rules", () -> shadowOf(guide).getLastLoadDataWithBaseURL() != null);
        return shadowOf(guide).getLastLoadDataWithBaseURL().data;
    }

    private static JsonObject profile() {
        // Falls back to an empty id when nothing is stored, which is also the value the
        // refused-login and logout tests assert.
        String id = (String) SPtools.get(RuntimeEnvironment.getApplication(), "kf_id", "");
        // Bypasses the UI on purpose so the screens can be checked against the server's own member
        // record.
        return call(RetrofitUtils.getApi().pullPersonaIdInfo(id)).getAsJsonObject("member");
    }

    @Test
    public void logInReachesTheHomeWithItsTabsAndTheRulesOnTheGuideTab() {
        HomeActivty home = logIn();
        assertEquals(profile().get("username").getAsString(), PHONE);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        // Rebuilding the activity from the same intent and recreating it simulates a configuration
        // change; exactly one fragment tagged "home" must survive, so a duplicate added on restore
        // would fail the count.
        HomeActivty turned = Robolectric.buildActivity(HomeActivty.class, home.getIntent()).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> "home".equals(fragment.getTag())).count());
        assertTrue(guide(home).contains("厂家与客服平台规则"));
        View personal = tab(home, R.id.personal, "personal");
        // The personal tab fills its fields after a server reply, so the name is awaited before
        // the other fields are read.
        await("the profile", () -> "客服".equals(text(personal, R.id.name)));
        assertEquals(PHONE, text(personal, R.id.userName));
        assertEquals(PHONE, text(personal, R.id.telephone));
        assertEquals("客服部", text(personal, R.id.part));
    }

    @Test
    public void aWrongPasswordIsRefusedWithItsMessage() {
        LoginActivity login = loginScreen(R.id.cfClick, HomeActivty.class, LoginActivity.class);
        loginWith(login, PHONE, "000000");
        awaitToast("密码错误");
        // A refused login must leave no kf id behind.
        assertEquals("", SPtools.get(login, "kf_id", ""));
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        HomeActivty home = logIn();
        tab(home, R.id.personal, "personal").findViewById(R.id.changePassword).performClick();
        ChangePassWordActivity change = open(home, ChangePassWordActivity.class);
        type(change, R.id.userPhone, PHONE);
        click(change, R.id.pullCheckNum);
        String code = smsCode(change);
        type(change, R.id.password, "654321");
        // Picks a code that cannot match the one sent: "2222" if the real code is "1111",
        // otherwise "1111", so this first commit must fail with the wrong-code toast.
        type(change, R.id.checkPhoneNum, code.equals("1111") ? "2222" : "1111");
        click(change, R.id.commit);
        assertEquals("验证码不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(change, R.id.checkPhoneNum, code);
        click(change, R.id.commit);
        confirm(dialog("修改密码成功"));

        // A successful change leads back to the login screen, where the old password must now be
        // refused and the new one accepted.
        LoginActivity login = open(change, LoginActivity.class);
        loginWith(login, PHONE, "123456");
        awaitToast("密码错误");
        loginWith(login, PHONE, "654321");
        open(login, HomeActivty.class);
    }

    @Test
    public void logOutReturnsToTheRoleChooserAndForgetsTheAccount() {
        HomeActivty home = logIn();
        // On the personal tab the commit button is the logout button; it asks for confirmation
        // first.
        tab(home, R.id.personal, "personal").findViewById(R.id.commit).performClick();
        confirm(dialog("您确定要退出？"));
        // Logout goes to the role chooser HomeActivity, not the kf HomeActivty, and must finish
        // the kf home and clear the stored id.
        open(home, HomeActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", SPtools.get(home, "kf_id", ""));
    }

    @Test
    public void editNameAndPhoneAndWechatFromTheFilledForm() {
        HomeActivty home = logIn();
        View personal = tab(home, R.id.personal, "personal");
        await("the profile", () -> "客服".equals(text(personal, R.id.name)));
        personal.findViewById(R.id.upDate).performClick();
        UpdatePersonalInfoActivty form = open(home, UpdatePersonalInfoActivty.class);
        assertEquals("客服", text(form, R.id.owner));
        assertEquals(PHONE, text(form, R.id.phoneNum));

        click(form, R.id.commit); // WeChat still empty
        assertEquals("补充完整的信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(form, R.id.owner, "王客服");
        type(form, R.id.phoneNum, "13811112222");
        type(form, R.id.wechat, "wang_kf");
        click(form, R.id.commit);
        confirm(dialog("更新成功"));
        assertTrue(form.isFinishing());
        // The new WeChat id is checked on the server, not just on the screen.
        assertEquals("wang_kf", profile().get("service_wechat").getAsString());

        // The form's result is delivered by hand so the home runs its result handling and reloads
        // the personal tab; only then do the new values appear.
        shadowOf(home).receiveResult(form.getIntent(), android.app.Activity.RESULT_CANCELED, null);
        await("the new profile", () -> "王客服".equals(text(personal, R.id.name)));
        assertEquals("13811112222", text(personal, R.id.telephone));
        assertEquals("wang_kf", text(personal, R.id.wechat));
    }

    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        HomeActivty home = logIn();
        // Camera permission is granted before the tap so the photo flow is not stopped by a
        // permission request; item 0 of the dialog is the camera choice.
        allowCamera();
        tab(home, R.id.personal, "personal").findViewById(R.id.fixThumb).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePhoto(home);
        // The upload finishes asynchronously, so the server's img field is polled until it is no
        // longer empty.
        await("the avatar on the server", () -> !profile().get("img").getAsString().isEmpty());
    }
}
