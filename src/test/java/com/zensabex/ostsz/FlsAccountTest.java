/*
 * Drives a materials supplier's account jobs through its screens under Robolectric, with the step
 * helpers inherited from AccountSteps, and checks each outcome on screen and in the member profile
 * the server returns. Each test starts either from the role chooser's supplier entry or from a
 * home that is already logged in. It then types, taps and waits, wrapping each step that needs a
 * server reply in await before reading the result. The supplier id kept in shared preferences
 * under fls_id ties the screens to the profile lookups: tests read it after login and check that
 * logout clears it.
 */
package com.zensabex.ostsz;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.AuthIdentifyActivity;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.zensabex.ostsz.ui.employee.ChangeBankInfoActivty;
import com.zensabex.ostsz.ui.employee.EmpForgetPassActivty;
import com.zensabex.ostsz.ui.employee.EmployeeContractActivity;
import com.zensabex.ostsz.ui.employee.UpdatePersonalInfoActivty;
import com.zensabex.ostsz.ui.fls.ChangePassWordActivity;
import com.zensabex.ostsz.ui.fls.HomeActivty;
import com.zensabex.ostsz.ui.fls.LoginActivity;
import com.zensabex.ostsz.ui.fls.RegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and profile jobs of materials suppliers (fls), through their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FlsAccountTest extends AccountSteps {

    @Test
    public void aSupplierRegistersFromTheLoginScreenAndThenLogsIn() {
        // Opens the supplier login through the role chooser's fls button; both the registration
        // and the later login start from this screen.
        LoginActivity login = loginScreen(R.id.flsClick, HomeActivty.class, LoginActivity.class);
        click(login, R.id.regist);
        RegistActivity regist = open(login, RegistActivity.class);
        // The form builds its service-type chips from a reply, so the test waits until all seven
        // exist before tapping one by its label.
        await("service types", () -> chips(regist, R.id.fluidlayout) == 7);
        chip(regist, "门窗").performClick();
        type(regist, R.id.userName, "王辅料");
        type(regist, R.id.password, "pw5555");
        type(regist, R.id.userPhone, "13700000001");
        click(regist, R.id.pullCheckNum);
        // Types back the code that smsCode reads for this screen after the request, so the form's
        // check matches.
        type(regist, R.id.checkPhoneNum, smsCode(regist));
        click(regist, R.id.address);
        pick("浙江省", "杭州市", "西湖区", "北山街道");
        click(regist, R.id.serviceArea);
        tick("西湖区");
        type(regist, R.id.adress, "湖滨路8号");
        click(regist, R.id.contract);
        EmployeeContractActivity terms = open(regist, EmployeeContractActivity.class);
        // The terms page fills its WebView only after a reply, so the test waits until the shadow
        // has recorded a loadDataWithBaseURL call before it looks for the supplier registration
        // rules in that data.
        await("terms", () -> shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("辅料商注册规则"));
        click(regist, R.id.isead);
        click(regist, R.id.commit);
        awaitToast("注册成功");

        // Logs in from the same login screen with the phone and password just registered; the home
        // opening shows the login worked.
        loginWith(login, "13700000001", "pw5555");
        HomeActivty home = open(login, HomeActivty.class);
        // The home keeps the supplier id under fls_id, and profile(id) fetches the server record
        // whose fields must echo the form.
        String id = (String) SPtools.get(home, "fls_id", "");
        JsonObject member = profile(id);
        assertEquals("王辅料", member.get("name").getAsString());
        assertEquals("门窗", member.get("master_type").getAsString());
        // One ticked district is saved with a trailing comma, so 西湖区 becomes 西湖区, here.
        assertEquals("西湖区,", member.get("master_area").getAsString());
        assertEquals("北山街道", member.get("master_town").getAsString());
    }

    @Test
    public void aSupplierLoginIsRefusedWithTheServersMessage() {
        // 654321 differs from 123456, the password other tests use to log in such members, so the
        // server refuses it and its own message shows as the toast.
        member(5, "13700000002");
        LoginActivity login = loginScreen(R.id.flsClick, HomeActivty.class, LoginActivity.class);
        loginWith(login, "13700000002", "654321");
        awaitToast("密码错误");
        // A refused login must store no supplier id; the empty string is the default passed to
        // get.
        assertEquals("", SPtools.get(login, "fls_id", ""));
    }

    @Test
    public void aSupplierResetsAForgottenPasswordAndLogsInWithIt() {
        member(5, "13700000004");
        LoginActivity login = loginScreen(R.id.flsClick, HomeActivty.class, LoginActivity.class);
        click(login, R.id.forgetPs);
        EmpForgetPassActivty forget = open(login, EmpForgetPassActivty.class);
        type(forget, R.id.phoneNum, "13700000004");
        click(forget, R.id.pullCheckNum);
        type(forget, R.id.checkPhoneNum, smsCode(forget));
        type(forget, R.id.password, "new777");
        click(forget, R.id.commit);
        // Success here is a 修改密码成功 dialog rather than a toast; once it is confirmed, the new
        // password must open the home.
        confirm(dialog("修改密码成功"));
        loginWith(login, "13700000004", "new777");
        open(login, HomeActivty.class);
    }

    @Test
    public void aSupplierChangesThePasswordAndLogsInAgain() {
        HomeActivty home = loggedInHome(3, "13700000005", HomeActivty.class);
        click(tab(home, R.id.personal, "personal"), R.id.changePassword);
        ChangePassWordActivity change = open(home, ChangePassWordActivity.class);
        type(change, R.id.userPhone, "13700000005");
        click(change, R.id.pullCheckNum);
        String code = smsCode(change);
        // Picks a code that cannot match: if the sent code is 1111 the test types 2222, otherwise
        // 1111. The first commit must therefore be refused with 验证码不正确.
        type(change, R.id.checkPhoneNum, code.equals("1111") ? "2222" : "1111");
        type(change, R.id.password, "new666");
        click(change, R.id.commit);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // Retyping the real code into the same form lets the second commit through.
        type(change, R.id.checkPhoneNum, code);
        click(change, R.id.commit);
        awaitToast("修改密码成功");
        LoginActivity login = open(change, LoginActivity.class);
        loginWith(login, "13700000005", "new666");
        open(login, HomeActivty.class);
    }

    @Test
    public void aSupplierLogsOutToTheRoleChooser() {
        member(5, "13700000006");
        LoginActivity login = loginScreen(R.id.flsClick, HomeActivty.class, LoginActivity.class);
        loginWith(login, "13700000006", "123456");
        HomeActivty home = open(login, HomeActivty.class);
        // The id is read before logout because the push alias checked below is built from it.
        String id = (String) SPtools.get(home, "fls_id", "");
        // The personal tab's commit button logs out: it must start the role chooser, finish the
        // home and clear fls_id.
        click(tab(home, R.id.personal, "personal"), R.id.commit);
        open(home, HomeActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", SPtools.get(home, "fls_id", ""));
        // Unbinds the alias fls_ plus the id through the push SDK; the test expects that call to
        // return false after logout.
        assertFalse(PushManager.getInstance().unBindAlias(home, "fls_" + id, false));
    }

    @Test
    public void noticesOpenFromTheTitleBarAndANewerVersionIsOffered() throws IOException {
        // Sets the server's edition record to 2.0 with a download url before the home starts, so
        // its version check finds an update.
        post("App/Admin/edition.html", "edition", "2.0", "url", "http://app.example/ostsz-2.0.apk");
        HomeActivty home = loggedInHome(3, "13700000007", HomeActivty.class);
        confirm(dialog("检测到新版本是否更新"));
        // Confirming the update dialog starts an activity whose data is the posted download url.
        assertEquals(Uri.parse("http://app.example/ostsz-2.0.apk"), shadowOf(home).getNextStartedActivity().getData());
        click(home, R.id.right_icon);
        open(home, BoardActivity.class);
    }

    @Test
    public void theGuideTabShowsTheSupplierRulesAndThePersonalTabTheOrderTakingPolicy() {
        HomeActivty home = loggedInHome(3, "13700000008", HomeActivty.class);
        // The Guide tab's view tagged web is a WebView; its recorded load must hold the supplier
        // platform rules.
        WebView rules = (WebView) tab(home, R.id.Guide, "web");
        await("rules", () -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("辅料商平台规则"));
        click(tab(home, R.id.personal, "personal"), R.id.jdzc);
        WebActivity policy = open(home, WebActivity.class);
        // The personal tab's jdzc entry opens the shared WebActivity, titled 接单政策 and filled with
        // the supplier order-taking rules.
        assertEquals("接单政策", text(policy, R.id.titileContent));
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("辅料商接单规则"));
    }

    @Test
    public void theProfileShowsTheSupplierAndTheAvatarChangesByCameraAndGallery() throws IOException {
        HomeActivty home = loggedInHome(3, "13700000009", HomeActivty.class);
        String id = (String) SPtools.get(home, "fls_id", "");
        View personal = tab(home, R.id.personal, "personal");
        // The personal tab fills from a reply, so the phone field is awaited before the other
        // fields are read; the name, area and 地板 come from how the member was created.
        await("profile", () -> "13700000009".equals(text(personal, R.id.phoneNum)));
        assertEquals("师傅13700000009", text(personal, R.id.realName));
        assertEquals("浙江省-杭州市-西湖区", text(personal, R.id.area));
        assertEquals("地板", text(personal, R.id.serviceCategory));
        assertEquals("未认证", text(personal, R.id.isRealName));
        allowCamera();
        click(personal, R.id.fixThumb);
        click(personal, R.id.photo);
        takePhoto(home);
        // The camera upload shows up only in the server profile: the avatar turns non-empty, and
        // that value is kept so the gallery change can be detected.
        await("avatar from the camera", () -> !profile(id).get("avatar").getAsString().isEmpty());
        String fromCamera = profile(id).get("avatar").getAsString();
        click(personal, R.id.fixThumb);
        click(personal, R.id.pickPhoto);
        // The gallery pick returns an image file made in the app's cache; success means the avatar
        // now differs from the camera one.
        pickPicture(home, image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png")));
        await("avatar from the gallery", () -> !profile(id).get("avatar").getAsString().equals(fromCamera));
    }

    @Test
    public void aSupplierEditsAddressTypesAndAreaWhereACityHasNoCounties() {
        HomeActivty home = loggedInHome(3, "13700000010", HomeActivty.class);
        String id = (String) SPtools.get(home, "fls_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "13700000010".equals(text(personal, R.id.phoneNum)));
        click(personal, R.id.serviceCategoryClick);
        UpdatePersonalInfoActivty update = open(home, UpdatePersonalInfoActivty.class);
        await("service types", () -> chips(update, R.id.fluidlayout) == 7);
        // The member starts with 地板, as the profile test shows. After both chips are tapped, only
        // 卫浴洁具 is saved, as master_type below asserts.
        chip(update, "地板").performClick();
        chip(update, "卫浴洁具").performClick();
        click(update, R.id.address);
        // a city without counties ends the choice there
        pick("广东省", "东莞市");
        // With no county level, the address text keeps empty parts after the city, giving
        // 广东省-东莞市--, and master_area is saved empty.
        await("the address", () -> "广东省-东莞市--".equals(text(update, R.id.address)));
        click(update, R.id.clean);
        click(update, R.id.commit);
        confirm(dialog("更新成功"));
        JsonObject member = profile(id);
        assertEquals("卫浴洁具", member.get("master_type").getAsString());
        assertEquals("广东省", member.get("master_service").getAsString());
        assertEquals("东莞市", member.get("master_city").getAsString());
        assertEquals("", member.get("master_area").getAsString());
    }

    @Test
    public void aSupplierSavesBankDetailsAndVerifiesWithTheLicence() throws IOException {
        HomeActivty home = loggedInHome(3, "13700000011", HomeActivty.class);
        String id = (String) SPtools.get(home, "fls_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "未认证".equals(text(personal, R.id.isRealName)));
        click(personal, R.id.bankCardClick);
        ChangeBankInfoActivty bank = open(home, ChangeBankInfoActivty.class);
        type(bank, R.id.cardAccount, "6222020000000002");
        type(bank, R.id.owner, "王辅料");
        type(bank, R.id.bank, "工商银行");
        type(bank, R.id.bankName, "西湖支行");
        click(bank, R.id.zone);
        pick("浙江省", "杭州市", "西湖区");
        type(bank, R.id.userPhone, "13700000011");
        click(bank, R.id.pullAuthNum);
        type(bank, R.id.checkPhoneNum, smsCode(bank));
        click(bank, R.id.commit);
        confirm(dialog("信息更新成功"));
        // The card name joins the zone parts with four spaces each, then adds a hyphen and the
        // bank: 浙江省, 杭州市, 西湖区 and 工商银行 give 浙江省    杭州市    西湖区-工商银行.
        assertEquals("浙江省    杭州市    西湖区-工商银行", profile(id).get("master_cardsname").getAsString());

        // Tapping the 未认证 status opens identity verification, which for a supplier asks for a
        // business licence photo in the front-image slot; afterwards master_real reads 1.
        click(personal, R.id.isRealName);
        AuthIdentifyActivity auth = open(home, AuthIdentifyActivity.class);
        assertEquals("点击上传营业执照", text(auth, R.id.lab));
        allowCamera();
        click(auth, R.id.idCardFront);
        click(auth, R.id.photo);
        takePhoto(auth);
        click(auth, R.id.commit);
        confirm(dialog("操作成功"));
        assertEquals("1", profile(id).get("master_real").getAsString());
    }
}
