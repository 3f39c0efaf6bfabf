/*
 * Checks the app's start-up path under Robolectric. It covers the manifest launcher, the splash's
 * choice between the guide and the role chooser by the stored RUN flag, the guide's hand-off, and
 * how each role button on the chooser leads to a role home and then to its login. Each test
 * inherits a reset Config.Rule and a fresh backend from AppTestBase. Started activities are read
 * through assertStarted, which consumes one queued intent per check. A last test builds every
 * manifest activity with one shared set of extras.
 */
package com.zensabex.ostsz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alnemex.basetools.utils.SPtools;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.launch.MainActivity;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.ui.GuideActivity;
import com.zensabex.ostsz.ui.HomeActivity;
import com.zensabex.ostsz.ui.employee.EmpHomeActivty;
import com.zensabex.ostsz.ui.employee.EmployeeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app: the application, the splash, the guide and the role chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationStartsWithMainActivityAsLauncher() throws Exception {
        OstszApplication app = (OstszApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void firstLaunchOpensTheGuideAtOnceAndStoresTheRunFlag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the tasks that are due now is enough on a first launch; unlike the later launch
        // below, the clock need not advance before the guide is started.
        shadowOf(getMainLooper()).idle();
        assertStarted(GuideActivity.class, main);
        // The cast reads the flag the splash wrote; if nothing was stored, the default false makes
        // the assertion fail.
        assertTrue((boolean) SPtools.get(main, "RUN", false));
    }

    @Test
    public void laterLaunchOpensTheRoleChooserAfterThreeSeconds() {
        // Storing RUN before the activity is built makes this a later launch.
        SPtools.put(RuntimeEnvironment.getApplication(), "RUN", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing 2900 ms and then another 200 ms (3100 ms in all) pins the delay between the
        // two: nothing may start before it, and the chooser must have started after it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStarted(HomeActivity.class, main);
    }

    @Test
    public void theGuideLeadsToTheRoleChooser() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.commit).performClick();
        assertStarted(HomeActivity.class, guide);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void roleChooserShowsTheVersionAndAsksForStorage() {
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Only the ending is checked, so any label before the version number passes.
        assertTrue(text(chooser, R.id.version).endsWith("1.0"));
        // The last permission request the shadow recorded must include storage; other permissions
        // asked for with it do not matter.
        String[] asked = shadowOf(chooser).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void eachRoleButtonOpensThatRoleHomeWhichAsksForLoginWithoutASavedId() {
        // Each row holds the button id, the index the chooser must send as the int "type" extra
        // and store in Config.Rule, the role's home, and the login that home opens; the first two
        // rows share the employee screens and differ only by index.
        Object[][] roles = {
                {R.id.sfClick, 0, EmpHomeActivty.class, EmployeeLoginActivity.class},
                {R.id.fwsClick, 1, EmpHomeActivty.class, EmployeeLoginActivity.class},
                {R.id.csClick, 2, com.zensabex.ostsz.ui.cs.HomeActivty.class, com.zensabex.ostsz.ui.cs.LoginActivity.class},
                {R.id.flsClick, 3, com.zensabex.ostsz.ui.fls.HomeActivty.class, com.zensabex.ostsz.ui.fls.LoginActivity.class},
                {R.id.cfClick, 4, com.zensabex.ostsz.ui.kf.HomeActivty.class, com.zensabex.ostsz.ui.kf.LoginActivity.class},
        };
        // One chooser serves every row; each assertStarted takes the next queued intent, so the
        // rows are checked in click order.
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Object[] role : roles) {
            chooser.findViewById((int) role[0]).performClick();
            Intent home = assertStarted((Class<?>) role[2], chooser);
            assertEquals(role[1], home.getIntExtra("type", -1));
            // Config.Rule starts at -1 from AppTestBase, so equality shows that the click itself
            // set it.
            assertEquals(role[1], Config.Rule);
            // Built with the chooser's own intent and no saved id, the home must go straight to
            // that role's login.
            Activity opened = Robolectric.buildActivity((Class<? extends Activity>) role[2], home).setup().get();
            assertStarted((Class<?>) role[3], opened);
        }
    }

    @Test
    public void aSavedIdOpensThatRoleHomeAtOnceAndClosesTheChooser() {
        // A saved kf_id selects the customer-service home, index 4 in the table of the previous
        // test, without any click.
        SPtools.put(RuntimeEnvironment.getApplication(), "kf_id", "7");
        HomeActivity chooser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent home = assertStarted(com.zensabex.ostsz.ui.kf.HomeActivty.class, chooser);
        assertEquals(4, home.getIntExtra("type", -1));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        // Reads every activity the manifest declares, so new screens are covered without listing
        // them here.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            try {
                // asSubclass throws ClassCastException for a declared class that is not an
                // Activity; it is caught below like any other failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // the extras that the screens' callers always hand them
                BookingBean.OrderBean order = new BookingBean.OrderBean();
                order.setOrder_type("1");
                // Every screen gets these same extras; here "type" is the String "1", whereas the
                // chooser sends an int.
                Intent intent = new Intent()
                        .putExtra("order", order)
                        .putExtra("info", new PersonalInfoBean.MemberBean())
                        .putExtra("id", "1")
                        .putExtra("type", "1");
                Robolectric.buildActivity(type, intent).setup();
            } catch (Throwable e) {
                // Failures are gathered rather than thrown, so one run reports every screen that
                // would not open, one per line.
                failed.append(info.name).append(": ").append(e).append('\n');
            }
        }
        // Comparing with the empty string puts the whole list of failures in the assertion
        // message.
        assertEquals("", failed.toString());
    }
}
