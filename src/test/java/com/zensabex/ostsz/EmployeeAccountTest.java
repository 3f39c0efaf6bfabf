/*
 * Tests the account and profile jobs of workers and providers by tapping through their screens.
 * Login screens are reached from the role chooser through loginScreen, and loggedInHome gives an
 * already logged-in home for a role. Each step taps a view and then opens the activity it started.
 * Outcomes are checked through toasts, dialogs, the sf_id and fws_id preferences, push alias
 * binding, started intents and the member record that profile fetches from the server. SMS codes
 * are read back with smsCode after the code request, so a screen's code request must come before
 * its code field is filled.
 */
package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnemex.basetools.utils.SPtools;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.cs.WebActivity;
import com.zensabex.ostsz.ui.employee.AuthIdentifyActivity;
import com.zensabex.ostsz.ui.employee.BoardActivity;
import com.zensabex.ostsz.ui.employee.ChangeBankInfoActivty;
import com.zensabex.ostsz.ui.employee.ChangePassWordActivity;
import com.zensabex.ostsz.ui.employee.EmpForgetPassActivty;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.EmployeeContractActivity;
import com.zensabex.ostsz.ui.employee.EmployeeLoginActivity;
import com.zensabex.ostsz.ui.employee.EmployeeRegistActivity;
import com.zensabex.ostsz.ui.employee.UpdatePersonalInfoActivty;
import com.zensabex.ostsz.ui.employee.ZBJActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * The account and profile jobs of workers (sf) and service providers (fws), through their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAccountTest extends AccountSteps {

    @Test
    public void workerRegistersFromTheLoginScreenAndThenLogsIn() {
        // sfClick picks the worker role on the chooser, and fwsClick picks the provider role in
        // later tests.
        EmployeeLoginActivity login = loginScreen(R.id.sfClick, EmpHomeActivty.class, EmployeeLoginActivity.class);
        click(login, R.id.regist);
        EmployeeRegistActivity regist = open(login, EmployeeRegistActivity.class);
        // The seven service types load from a request, so the test waits for them before picking
        // two.
        await("service types", () -> chips(regist, R.id.fluidlayout) == 7);
        chip(regist, "窗帘").performClick();
        chip(regist, "墙纸").performClick();
        type(regist, R.id.userName, "张师傅");
        type(regist, R.id.password, "pw1234");
        type(regist, R.id.userPhone, "13900000001");
        click(regist, R.id.pullCheckNum);
        // smsCode reads the code sent for this screen's request, so it has to follow the tap on
        // pullCheckNum.
        type(regist, R.id.checkPhoneNum, smsCode(regist));
        click(regist, R.id.address);
        // Four levels are picked, but the stored resident keeps only the first three.
        pick("广东省", "深圳市", "南山区", "粤海街道");
        assertEquals("广东省-深圳市-南山区-粤海街道", text(regist, R.id.address));
        click(regist, R.id.serviceArea);
        tick("南山区", "福田区");
        // Ticked districts are joined with commas, and the stored master_area gets a trailing
        // comma.
        assertEquals("南山区,福田区", text(regist, R.id.serviceArea));
        type(regist, R.id.adress, "科技园1号");
        // Ticks the terms box; without it commit is refused, as the registration test shows.
        click(regist, R.id.isead);
        click(regist, R.id.commit);
        awaitToast("注册成功");
        assertTrue(regist.isFinishing());

        loginWith(login, "13900000001", "pw1234");
        EmpHomeActivty home = open(login, EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        // true shows the login bound the push alias sf_<id>. After logout the provider test
        // expects false for its alias.
        assertTrue(PushManager.getInstance().unBindAlias(home, "sf_" + id, false));
        JsonObject member = profile(id);
        assertEquals("张师傅", member.get("master_name").getAsString());
        // Picked types are stored joined by a single space, in the order they were picked.
        assertEquals("窗帘 墙纸", member.get("master_type").getAsString());
        assertEquals("南山区,福田区,", member.get("master_area").getAsString());
        assertEquals("广东省-深圳市-南山区", member.get("master_resident").getAsString());
    }

    @Test
    public void aLoginIsRefusedWithTheServersMessage() {
        member(4, "13900000002");
        EmployeeLoginActivity login = loginScreen(R.id.sfClick, EmpHomeActivty.class, EmployeeLoginActivity.class);
        click(login, R.id.commit);
        // the home's own requests may still toast their replies: look among all toasts shown
        assertTrue(ShadowToast.showedToast("请填写你的电话号码"));
        type(login, R.id.phoneNum, "13900000002");
        click(login, R.id.commit);
        assertTrue(ShadowToast.showedToast("请填写密码"));
        // The password is wrong for a known phone, and the next attempt uses a phone never
        // registered.
        loginWith(login, "13900000002", "wrong1");
        awaitToast("密码错误");
        loginWith(login, "13900000009", "123456");
        awaitToast("账号不存在");
        // the worker's phone is no provider account
        EmployeeLoginActivity provider = loginScreen(R.id.fwsClick, EmpHomeActivty.class, EmployeeLoginActivity.class);
        loginWith(provider, "13900000002", "123456");
        awaitToast("账号不存在");
        // No failed login stored a worker id.
        assertEquals("", SPtools.get(login, "sf_id", ""));
    }

    @Test
    public void registrationChecksItsCodeTermsAndFieldsAndRefusesARegisteredPhone() {
        member(2, "13900000003");
        Config.Rule = 1;
        EmployeeRegistActivity regist = Robolectric.buildActivity(EmployeeRegistActivity.class,
                new Intent().putExtra("statu", 2)).setup().get();
        click(regist, R.id.commit);
        // The checks run in a fixed order: code requested, code correct, terms agreed, fields
        // filled. Each commit below gets past one more of them.
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.userPhone, "13900000003");
        click(regist, R.id.pullCheckNum);
        awaitToast("该手机号已注册");
        type(regist, R.id.userPhone, "13900000004");
        click(regist, R.id.pullCheckNum);
        String code = smsCode(regist);
        // Types whichever of 1111 and 2222 differs from the real code, so it is sure to be wrong.
        // A code of 1111 gets 2222.
        type(regist, R.id.checkPhoneNum, code.equals("1111") ? "2222" : "1111");
        click(regist, R.id.commit);
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.checkPhoneNum, code);
        click(regist, R.id.commit);
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        click(regist, R.id.isead);
        click(regist, R.id.commit);
        // Name and address are still empty, so only the field check is left.
        assertEquals("填写相关内容", ShadowToast.getTextOfLatestToast());
        // the terms the box agrees to
        click(regist, R.id.contract);
        EmployeeContractActivity terms = open(regist, EmployeeContractActivity.class);
        // The terms load later, so the test waits until the WebView has been given data.
        await("terms", () -> shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("服务商注册规则"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        member(4, "13900000011");
        EmployeeLoginActivity login = loginScreen(R.id.sfClick, EmpHomeActivty.class, EmployeeLoginActivity.class);
        click(login, R.id.forgetPs);
        EmpForgetPassActivty forget = open(login, EmpForgetPassActivty.class);
        type(forget, R.id.phoneNum, "13900000019");
        click(forget, R.id.pullCheckNum);
        // A phone with no account cannot request a reset code.
        awaitToast("该手机号未注册");
        type(forget, R.id.phoneNum, "13900000011");
        click(forget, R.id.pullCheckNum);
        type(forget, R.id.checkPhoneNum, smsCode(forget));
        type(forget, R.id.password, "new999");
        click(forget, R.id.commit);
        // Confirming the success dialog finishes the reset screen.
        confirm(dialog("修改密码成功"));
        assertTrue(forget.isFinishing());
        // 123456 is the password member() accounts log in with elsewhere, and after the reset it
        // is refused.
        loginWith(login, "13900000011", "123456");
        awaitToast("密码错误");
        loginWith(login, "13900000011", "new999");
        open(login, EmpHomeActivty.class);
    }

    @Test
    public void theWorkerChangesThePasswordOnThePersonalTabAndLogsInWithIt() {
        EmpHomeActivty home = loggedInHome(0, "13900000012", EmpHomeActivty.class);
        // Switches the home to its personal tab and returns that tab's view, which the later taps
        // search.
        View personal = tab(home, R.id.personal, "personal");
        click(personal, R.id.changePassword);
        ChangePassWordActivity change = open(home, ChangePassWordActivity.class);
        // Only the logged-in account's own phone may request a code.
        type(change, R.id.userPhone, "13900000099");
        click(change, R.id.pullCheckNum);
        awaitToast("请输入本账号的手机号");
        type(change, R.id.userPhone, "13900000012");
        click(change, R.id.pullCheckNum);
        type(change, R.id.checkPhoneNum, smsCode(change));
        type(change, R.id.password, "new888");
        click(change, R.id.commit);
        awaitToast("修改密码成功");
        // After the change the app opens the login screen.
        EmployeeLoginActivity login = open(change, EmployeeLoginActivity.class);
        loginWith(login, "13900000012", "new888");
        open(login, EmpHomeActivty.class);
    }

    @Test
    public void theProviderLogsOutOfThePersonalTabToTheRoleChooser() {
        member(2, "13900000013");
        EmployeeLoginActivity login = loginScreen(R.id.fwsClick, EmpHomeActivty.class, EmployeeLoginActivity.class);
        loginWith(login, "13900000013", "123456");
        EmpHomeActivty home = open(login, EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "fws_id", "");
        // On the personal tab, commit logs out.
        click(tab(home, R.id.personal, "personal"), R.id.commit);
        open(home, HomeActivity.class);
        assertTrue(home.isFinishing());
        // Logout clears the stored provider id.
        assertEquals("", SPtools.get(home, "fws_id", ""));
        // the alias the login bound is gone
        assertFalse(PushManager.getInstance().unBindAlias(home, "fws_" + id, false));
    }

    @Test
    public void noticesOpenFromTheNewNoticePromptAndFromTheTitleBar() {
        EmpHomeActivty home = loggedInHome(0, "13900000014", EmpHomeActivty.class);
        // Confirming the new-notice prompt opens the notice board.
        confirm(dialog("有新的公告点击确认查看"));
        BoardActivity board = open(home, BoardActivity.class);
        ListView notices = board.findViewById(R.id.listView);
        await("notices", () -> notices.getAdapter().getCount() == 2);
        View newest = notices.getAdapter().getView(0, null, notices);
        assertEquals("春节期间接单安排", ((TextView) newest.findViewById(R.id.boardTitle)).getText().toString());
        // ddd ends up holding 2, the same as the number of notices the board lists.
        assertEquals("2", SPtools.get(home, "ddd", ""));
        click(home, R.id.right_icon);
        open(home, BoardActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedOnTheHomeTabAndOpensItsDownload() throws IOException {
        // The newer version is published before the home starts, so the home's version check finds
        // 1.1.
        post("App/Admin/edition.html", "edition", "1.1", "url", "http://app.example/ostsz-1.1.apk");
        EmpHomeActivty home = loggedInHome(1, "13900000015", EmpHomeActivty.class);
        confirm(dialog("检测到新版本是否更新"));
        // Accepting the update opens the apk URL with ACTION_VIEW.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://app.example/ostsz-1.1.apk"), browser.getData());
    }

    @Test
    public void theGuideTabShowsThePlatformRules() {
        EmpHomeActivty home = loggedInHome(0, "13900000016", EmpHomeActivty.class);
        // The guide tab's view is the WebView itself.
        WebView rules = (WebView) tab(home, R.id.Guide, "web");
        await("rules", () -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("师傅与服务商平台规则"));
    }

    @Test
    public void theDepositIsShownAndItsRefundAskedForOnce() {
        EmpHomeActivty home = loggedInHome(0, "13900000017", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        View personal = tab(home, R.id.personal, "personal");
        // The tab shows 0元, and the deposit screen shows the same amount as ￥0元.
        await("deposit", () -> "0元".equals(text(personal, R.id.zbj)));
        click(personal, R.id.zbjClick);
        ZBJActivity deposit = open(home, ZBJActivity.class);
        assertEquals("￥0元", text(deposit, R.id.content));
        click(deposit, R.id.commit);
        confirm(dialog("操作成功"));
        assertTrue(deposit.isFinishing());
        // After the request, queryZbj reports status 2, and ZBJActivity.start given that reply
        // reopens the screen in that state.
        JsonObject asked = call(RetrofitUtils.getApi().queryZbj(id));
        assertEquals("2", asked.get("status").getAsString());
        ZBJActivity.start(asked, home);
        ZBJActivity again = open(home, ZBJActivity.class);
        assertEquals("正在审核", text(again, R.id.commit));
        // While under review commit is not clickable, so the refund cannot be asked for twice.
        assertFalse(again.findViewById(R.id.commit).isClickable());
    }

    @Test
    public void bankDetailsAreSavedWithTheSmsCodeAndTheBanksArea() {
        EmpHomeActivty home = loggedInHome(0, "13900000018", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "13900000018".equals(text(personal, R.id.phoneNum)));
        click(personal, R.id.changeBank);
        ChangeBankInfoActivty bank = open(home, ChangeBankInfoActivty.class);
        type(bank, R.id.cardAccount, "6225880000000001");
        type(bank, R.id.owner, "李四");
        type(bank, R.id.bank, "招商银行");
        type(bank, R.id.bankName, "南山支行");
        click(bank, R.id.zone);
        pick("广东省", "深圳市", "南山区");
        // The zone picker joins its levels with four spaces, and the saved cardsname appends a
        // hyphen and the bank.
        assertEquals("广东省    深圳市    南山区", text(bank, R.id.zone));
        click(bank, R.id.commit);
        // Commit with no code is refused before anything else is checked.
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.userPhone, "13900000018");
        click(bank, R.id.pullAuthNum);
        type(bank, R.id.checkPhoneNum, smsCode(bank));
        click(bank, R.id.commit);
        confirm(dialog("信息更新成功"));
        assertTrue(bank.isFinishing());
        JsonObject member = profile(id);
        assertEquals("6225880000000001", member.get("master_cards").getAsString());
        assertEquals("李四", member.get("master_fullname").getAsString());
        assertEquals("广东省    深圳市    南山区-招商银行", member.get("master_cardsname").getAsString());
        assertEquals("南山支行", member.get("master_bankname").getAsString());
    }

    @Test
    public void theProfileShowsTheAccountAndTheAvatarChangesFromTheGalleryAndTheCamera() throws IOException {
        EmpHomeActivty home = loggedInHome(0, "13900000020", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "13900000020".equals(text(personal, R.id.phoneNum)));
        // These are the defaults of a member() account: name 师傅 plus phone, 浙江省-杭州市-西湖区, floor as
        // its type, not yet verified.
        assertEquals("师傅13900000020", text(personal, R.id.realName));
        assertEquals("浙江省-杭州市-西湖区", text(personal, R.id.area));
        assertEquals("未认证", text(personal, R.id.isRealName));
        assertEquals("地板", text(personal, R.id.serviceCategory));
        assertEquals("西湖区", text(personal, R.id.serviceArea));
        allowCamera();
        click(personal, R.id.fixThumb);
        click(personal, R.id.pickPhoto);
        File picture = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png"));
        // Answers the gallery pick with this file, which the avatar upload then sends.
        pickPicture(home, picture);
        await("avatar from the gallery", () -> !profile(id).get("avatar").getAsString().isEmpty());
        // the picture stays in the gallery; the Personal tab shows it
        assertTrue(picture.exists());
        String fromGallery = profile(id).get("avatar").getAsString();
        click(personal, R.id.fixThumb);
        click(personal, R.id.photo);
        takePhoto(home);
        // A second upload must change the stored avatar, showing the camera path uploads too.
        await("avatar from the camera", () -> !profile(id).get("avatar").getAsString().equals(fromGallery));
    }

    @Test
    public void addressServiceAreaAndTypesAreEditedKeepingTheServiceArea() {
        // Passing 1 gives a provider home, whose id is stored as fws_id; passing 0 gives a worker
        // and sf_id.
        EmpHomeActivty home = loggedInHome(1, "13900000021", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "fws_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "13900000021".equals(text(personal, R.id.phoneNum)));
        click(personal, R.id.changeAddress1);
        UpdatePersonalInfoActivty update = open(home, UpdatePersonalInfoActivty.class);
        await("service types", () -> chips(update, R.id.fluidlayout) == 7);
        // The account's existing type starts selected, and 窗帘 is added to it.
        assertTrue(chip(update, "地板").isSelected());
        chip(update, "窗帘").performClick();
        click(update, R.id.address);
        pick("广东省", "深圳市", "福田区", "华富街道");
        assertEquals("广东省-深圳市-福田区-华富街道", text(update, R.id.address));
        click(update, R.id.serviceArea);
        tick("南山区");
        // The new district is added after the existing 西湖区, not in its place.
        assertEquals("西湖区,南山区", text(update, R.id.serviceArea));
        type(update, R.id.adress, "新地址2号");
        click(update, R.id.commit);
        confirm(dialog("更新成功"));
        JsonObject member = profile(id);
        assertEquals("地板 窗帘", member.get("master_type").getAsString());
        assertEquals("西湖区,南山区,", member.get("master_area").getAsString());
        assertEquals("广东省-深圳市-福田区", member.get("master_resident").getAsString());
        // The street and the detailed address are stored in their own fields, apart from the
        // resident.
        assertEquals("华富街道", member.get("master_town").getAsString());
        assertEquals("新地址2号", member.get("master_detailed").getAsString());
    }

    @Test
    public void theWorkerVerifiesTheRealNameWithTheIdNumberAndBothSidesOfTheCard() throws IOException {
        EmpHomeActivty home = loggedInHome(0, "13900000022", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "未认证".equals(text(personal, R.id.isRealName)));
        click(personal, R.id.isRealName);
        AuthIdentifyActivity auth = open(home, AuthIdentifyActivity.class);
        click(auth, R.id.commit);
        // Commit with nothing filled in is refused.
        assertEquals("检查你所填写的信息是否完整", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.idCardNum, "440305199001011234");
        allowCamera();
        click(auth, R.id.idCardFront);
        click(auth, R.id.pickPhoto);
        pickPicture(auth, image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png")));
        click(auth, R.id.idCardBack);
        click(auth, R.id.photo);
        // Cancelling the camera leaves the back of the card empty.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        int toasts = ShadowToast.shownToastCount();
        click(auth, R.id.commit);
        // Commit with one side missing adds exactly one toast, and no success dialog follows.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        click(auth, R.id.idCardBack);
        click(auth, R.id.photo);
        takePhoto(auth);
        click(auth, R.id.commit);
        confirm(dialog("操作成功"));
        assertTrue(auth.isFinishing());
        // master_real becomes 1 after both sides and the id number are sent.
        assertEquals("1", profile(id).get("master_real").getAsString());
    }

    @Test
    public void theProviderVerifiesWithTheLicencePhoto() throws IOException {
        EmpHomeActivty home = loggedInHome(1, "13900000023", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "fws_id", "");
        View personal = tab(home, R.id.personal, "personal");
        await("profile", () -> "未认证".equals(text(personal, R.id.isRealName)));
        click(personal, R.id.isRealName);
        AuthIdentifyActivity auth = open(home, AuthIdentifyActivity.class);
        // A provider uploads a licence instead of an id card, so one picture and no id number are
        // enough.
        assertEquals("点击上传营业执照", text(auth, R.id.lab));
        allowCamera();
        click(auth, R.id.idCardFront);
        click(auth, R.id.pickPhoto);
        pickPicture(auth, image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png")));
        click(auth, R.id.commit);
        confirm(dialog("操作成功"));
        assertEquals("1", profile(id).get("master_real").getAsString());
    }

    @Test
    public void theOrderTakingPolicyOpensAndAnInvitationIsShared() {
        EmpHomeActivty home = loggedInHome(0, "13900000024", EmpHomeActivty.class);
        String id = (String) SPtools.get(home, "sf_id", "");
        View personal = tab(home, R.id.personal, "personal");
        click(personal, R.id.jdzc);
        WebActivity policy = open(home, WebActivity.class);
        assertEquals("接单政策", text(policy, R.id.titileContent));
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("师傅接单规则"));
        click(personal, R.id.fxyl);
        Intent share = shadowOf(home).getNextStartedActivity();
        // Sharing wraps a send intent in a chooser, and the shared text ends with &id= and the
        // worker's id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("&id=" + id));
    }
}
