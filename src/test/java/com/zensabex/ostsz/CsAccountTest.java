package com.zensabex.ostsz;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.AuthIdentifyActivity;
import com.zensabex.ostsz.ui.cs.ChangePassWordActivity;
import com.zensabex.ostsz.ui.cs.HomeActivty;
import com.zensabex.ostsz.ui.cs.LoginActivity;
import com.zensabex.ostsz.ui.cs.RegistActivity;
import com.zensabex.ostsz.ui.cs.UpdatePersonalInfoActivty;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.zensabex.ostsz.ui.employee.EmpForgetPassActivty;
import com.zensabex.ostsz.ui.employee.EmployeeContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zensabex.ostsz.KfAccountTest.guide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manufacturers (cs): the account, notices, rules, the profile, the avatar and the business licence.
 */
@RunWith(RobolectricTestRunner.class)
public class CsAccountTest extends AccountSteps {
    private static final String PHONE = "13700000001";

    /** The manufacturer login, reached from the role chooser. */
    private LoginActivity loginScreen() {
        // csClick is the manufacturer button, index 2 in the chooser's role order.
        return loginScreen(R.id.csClick, HomeActivty.class, LoginActivity.class);
    }

    /** A registered manufacturer logged in from the role chooser: its home. */
    private HomeActivty logIn() {
        // member registers contact "联系人", region 浙江省/杭州市/西湖区 and section 1 (floor), which the
        // personal tab and the edit form later show.
        member(1, PHONE);
        LoginActivity login = loginScreen();
        loginWith(login, PHONE, "123456");
        return open(login, HomeActivty.class);
    }

    private static JsonObject profile() {
        // The app stores cs_id at login, so this is only meaningful once a login has succeeded.
        String id = (String) SPtools.get(RuntimeEnvironment.getApplication(), "cs_id", "");
        // call fails the test on any nonzero code, so a missing member shows up as a refusal
        // rather than a null.
        return call(RetrofitUtils.getApi().pullCsInfo(id)).getAsJsonObject("member");
    }

    /** The personal tab once the profile has loaded. */
    private static View personal(HomeActivty home) {
        View personal = tab(home, R.id.personal, "personal");
        // The address stays empty until the profile reply fills it; await also retries while the
        // view is not yet there.
        await("the profile", () -> !text(personal, R.id.address).isEmpty());
        return personal;
    }

    @Test
    public void logInReachesTheHomeWithItsTabsAndTheRulesOnTheGuideTab() {
        HomeActivty home = logIn();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertTrue(guide(home).contains("厂家与客服平台规则"));
        View personal = personal(home);
        assertEquals(PHONE, text(personal, R.id.userName));
        assertEquals("联系人", text(personal, R.id.realName));
        assertEquals("浙江省-杭州市-西湖区", text(personal, R.id.address));
        // Registering through member submits no licence; after submitting one, the last test
        // expects "正在审核" here instead.
        assertEquals("未认证", text(personal, R.id.isAuth));
    }

    @Test
    public void registerWithCategoriesAddressAndServiceAreasThenLogIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.regist);
        RegistActivity regist = open(login, RegistActivity.class);
        await("business categories", () -> chips(regist, R.id.fluidlayout) == 7);
        chip(regist, "窗帘").performClick();
        chip(regist, "墙纸").performClick();
        type(regist, R.id.userName, "美家窗饰");
        type(regist, R.id.owner, "李经理");
        type(regist, R.id.password, "pw1234");
        type(regist, R.id.userPhone, PHONE);
        click(regist, R.id.pullCheckNum);
        type(regist, R.id.checkPhoneNum, smsCode(regist));
        click(regist, R.id.address);
        // The four levels are stored joined by "-", as the region check after login shows.
        pick("广东省", "深圳市", "南山区", "粤海街道");
        click(regist, R.id.serviceArea);
        tick("南山区", "福田区");
        // Ticked areas are joined by commas, in the order they were ticked here.
        assertEquals("南山区,福田区", text(regist, R.id.serviceArea));
        type(regist, R.id.adress, "科技园1号");
        click(regist, R.id.contract);
        EmployeeContractActivity terms = open(regist, EmployeeContractActivity.class);
        await("terms", () -> shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("厂家注册规则"));
        // The agreement box has to be ticked before commit.
        click(regist, R.id.isead);
        click(regist, R.id.commit);
        awaitToast("注册成功");
        assertTrue(regist.isFinishing());

        // The login screen stays underneath while registration runs, so it is reused once the
        // registration screen finishes.
        loginWith(login, PHONE, "pw1234");
        open(login, HomeActivty.class);
        JsonObject member = profile();
        assertEquals("李经理", member.get("name").getAsString());
        assertEquals("美家窗饰", member.get("manufactor_name").getAsString());
        // The two picked categories are stored space-separated: 窗帘 then 墙纸.
        assertEquals("窗帘 墙纸", member.get("manufactor_project").getAsString());
        assertEquals("广东省-深圳市-南山区-粤海街道", member.get("manufactor_region").getAsString());
        assertEquals("南山区,福田区", member.get("server_range").getAsString());
    }

    @Test
    public void registeringAndLoggingInAreRefusedWithTheirMessages() {
        member(1, PHONE);
        LoginActivity login = loginScreen();
        loginWith(login, PHONE, "000000");
        awaitToast("密码错误");
        click(login, R.id.regist);
        RegistActivity regist = open(login, RegistActivity.class);
        type(regist, R.id.userPhone, PHONE);
        click(regist, R.id.pullCheckNum);
        awaitToast("该手机号已注册");
        type(regist, R.id.userPhone, "13700000002");
        click(regist, R.id.pullCheckNum);
        String code = smsCode(regist);
        // This chooses a code that cannot match: if the real one is "1111", "2222" is typed,
        // otherwise "1111".
        type(regist, R.id.checkPhoneNum, code.equals("1111") ? "2222" : "1111");
        click(regist, R.id.commit);
        // The latest toast is read straight after the click with no wait, so this refusal must
        // appear without a server reply.
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.checkPhoneNum, code);
        click(regist, R.id.isead);
        click(regist, R.id.commit); // no company, password or address
        assertEquals("填写相关内容", ShadowToast.getTextOfLatestToast());
        // Neither the refused login nor the refused registration may leave a saved id.
        assertEquals("", SPtools.get(login, "cs_id", ""));
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() {
        member(1, PHONE);
        LoginActivity login = loginScreen();
        click(login, R.id.forgetPs);
        EmpForgetPassActivty forget = open(login, EmpForgetPassActivty.class);
        type(forget, R.id.phoneNum, PHONE);
        click(forget, R.id.pullCheckNum);
        type(forget, R.id.checkPhoneNum, smsCode(forget));
        type(forget, R.id.password, "new123");
        click(forget, R.id.commit);
        confirm(dialog("修改密码成功"));
        assertTrue(forget.isFinishing());
        loginWith(login, PHONE, "new123");
        open(login, HomeActivty.class);
    }

    @Test
    public void changeThePasswordFromThePersonalTabThenLogInAgain() {
        HomeActivty home = logIn();
        // Only the button is needed here, so the tab is used before the profile has loaded.
        tab(home, R.id.personal, "personal").findViewById(R.id.changePassword).performClick();
        ChangePassWordActivity change = open(home, ChangePassWordActivity.class);
        type(change, R.id.userPhone, PHONE);
        click(change, R.id.pullCheckNum);
        type(change, R.id.checkPhoneNum, smsCode(change));
        type(change, R.id.password, "654321");
        click(change, R.id.commit);
        confirm(dialog("修改密码成功"));
        // A successful change sends the user back to the login screen rather than the home.
        LoginActivity login = open(change, LoginActivity.class);
        loginWith(login, PHONE, "654321");
        open(login, HomeActivty.class);
    }

    @Test
    public void logOutReturnsToTheRoleChooser() {
        HomeActivty home = logIn();
        // The commit button on the personal tab logs out, which also clears cs_id.
        tab(home, R.id.personal, "personal").findViewById(R.id.commit).performClick();
        open(home, HomeActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", SPtools.get(home, "cs_id", ""));
    }

    @Test
    public void readTheNoticesFromThePromptAndFromTheTitleBar() {
        HomeActivty home = logIn();
        // The notice prompt comes from a reply that arrives after login; confirming it opens the
        // board.
        confirm(dialog("有新的公告点击确认查看"));
        BoardActivity board = open(home, BoardActivity.class);
        ListView list = board.findViewById(R.id.listView);
        await("notices", () -> list.getAdapter().getCount() == 1);
        assertEquals("厂家下单须知", ((JsonObject) list.getAdapter().getItem(0)).get("notice_title").getAsString());
        // The title-bar icon opens the same board, without the prompt.
        click(home, R.id.right_icon);
        open(home, BoardActivity.class);
    }

    @Test
    public void editContactPhoneRegionAndMainBusiness() {
        HomeActivty home = logIn();
        View personal = personal(home);
        personal.findViewById(R.id.serviceCategoryClick).performClick();
        UpdatePersonalInfoActivty form = open(home, UpdatePersonalInfoActivty.class);
        assertEquals("联系人", text(form, R.id.owner));
        assertEquals(PHONE, text(form, R.id.phoneNum));
        await("business categories", () -> chips(form, R.id.fluidlayout) == 7);
        // Floor comes preselected from section 1 at registration; tapping it deselects it, so only
        // 卫浴洁具 remains, as the server check at the end shows.
        assertTrue(chip(form, "地板").isSelected());
        chip(form, "地板").performClick();
        chip(form, "卫浴洁具").performClick();
        type(form, R.id.owner, "赵经理");
        type(form, R.id.phoneNum, "13700009999");
        click(form, R.id.address);
        pick("广东省", "深圳市", "福田区", "华富街道");
        click(form, R.id.commit);
        confirm(dialog("更新成功"));
        assertTrue(form.isFinishing());

        // Handing the home a cancelled result for the form's intent is enough to make it reload
        // the profile.
        shadowOf(home).receiveResult(form.getIntent(), Activity.RESULT_CANCELED, null);
        await("the new profile", () -> "赵经理".equals(text(personal, R.id.realName)));
        assertEquals("13700009999", text(personal, R.id.phoneNum));
        assertEquals("广东省-深圳市-福田区-华富街道", text(personal, R.id.address));
        assertEquals("卫浴洁具", profile().get("manufactor_project").getAsString());
    }

    @Test
    public void changeTheAvatarByCameraAndByGallery() throws Exception {
        HomeActivty home = logIn();
        allowCamera();
        View personal = personal(home);
        personal.findViewById(R.id.fixThumb).performClick();
        // In the picture dialog, item 0 takes a photo and item 1 picks from the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePhoto(home);
        // profile() makes a blocking server call on each pass of the wait, so the wait ends once
        // the upload has been stored.
        await("the photo on the server", () -> !profile().get("avatar").getAsString().isEmpty());
        String photo = profile().get("avatar").getAsString();

        personal.findViewById(R.id.fixThumb).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pickPicture(home, image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png")));
        // Comparing with the first avatar makes the wait end only once the gallery picture has
        // replaced the photo.
        await("the picture on the server", () -> !photo.equals(profile().get("avatar").getAsString()));
        // The stored avatar path keeps the uploaded file's name.
        assertTrue(profile().get("avatar").getAsString().endsWith("picked.png"));
    }

    @Test
    public void submitTheBusinessLicence() throws Exception {
        HomeActivty home = logIn();
        allowCamera();
        View personal = personal(home);
        personal.findViewById(R.id.isAuth).performClick();
        AuthIdentifyActivity auth = open(home, AuthIdentifyActivity.class);
        click(auth, R.id.img);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pickPicture(auth, image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png")));
        click(auth, R.id.commit);
        // The success dialog only has to appear; it is left open.
        dialog("提交信息成功");
        // The server marks the licence as submitted with "1", which the personal tab shows as
        // under review once the home reloads.
        assertEquals("1", profile().get("manufactor_rz").getAsString());

        shadowOf(home).receiveResult(auth.getIntent(), Activity.RESULT_CANCELED, null);
        await("under review", () -> "正在审核".equals(text(personal, R.id.isAuth)));
    }
}
