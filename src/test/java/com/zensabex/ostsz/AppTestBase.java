package com.zensabex.ostsz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.HttpConfig;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.http.HttpService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;
import rx.Observable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app tests: no role chosen yet, and the app pointed at a backend stand-in of its own,
 * started on this machine for each test.
 */
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        Config.Rule = -1;
        // ButterKnife ignores clicks until a runnable it posts has run; one left from the last test never runs
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        backend = Backend.start(0);
        HttpConfig.BaseUrl = backend.baseUrl();
        RetrofitUtils.InitRetrofit(HttpConfig.BaseUrl);
    }

    @After
    public void stopBackend() throws Exception {
        // replies still on their way belong to this test: they land here, not as failures in the next one
        settle();
        backend.stop();
    }

    /** Runs the main looper until no request is on its way, so that late replies (a home's notice prompt) are in. */
    protected static void settle() {
        try {
            Field client = RetrofitUtils.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 5000;
            for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(getMainLooper()).idle();
                quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the stand-in through the app's own HttpService; returns the result, or fails on a refusal. */
    protected static JsonObject call(Observable<JsonObject> request) {
        JsonObject reply = request.toBlocking().first();
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("result").getAsJsonObject();
    }

    /**
     * Registers a member through the stand-in's own calls and returns its id: a worker, provider or supplier
     * (status 4, 2, 5) of section 1 (floor), or a manufacturer (status 1) named "厂家" + phone.
     */
    protected static String member(int status, String phone) {
        HttpService api = RetrofitUtils.getApi();
        String code = call(api.pullCheckNum(phone, String.valueOf(status))).get("code").getAsString();
        if (status == 1) {
            call(api.registCS("联系人", "123456", phone, code, "1号", "浙江省", "杭州市", "西湖区", "", 1, "1,", "厂家" + phone, null));
        } else {
            call(api.registerWork("师傅" + phone, "123456", phone, status, "浙江省", "杭州市", "西湖区", "", "1号",
                    "西湖区,", "1,", code));
        }
        return call(api.login(phone, "123456", status)).get("id").getAsString();
    }

    /**
     * An order of type ("1" measure, "2" install, "3" repair) created by customer service for a new
     * manufacturer, confirmed, priced and dispatched to memberId (status 11); returns its id.
     */
    protected String dispatchedOrder(String type, String memberId) {
        HttpService api = RetrofitUtils.getApi();
        String maker = "139" + (System.nanoTime() % 100000000);
        member(1, maker);
        call(api.addNewOrder("业主", "13912345678", "客厅地板", "1号", "10", "100", "<p>说明</p>", type, serviceId(), "1",
                "浙江省", "杭州市", "西湖区", "", "厂家" + maker, null, ""));
        String id = lastOrderId();
        call(api.CsMakeSureOrder(id));
        call(api.commitSfInfo("80", "<p>师傅说明</p>", id, "10"));
        call(api.pushOrder(id, memberId + ","));
        return id;
    }

    /** The member id of the platform's customer service account, as its login returns it. */
    protected static String serviceId() {
        return call(RetrofitUtils.getApi().KFLogin("13800000000", "123456")).getAsJsonObject("user").get("member_id")
                .getAsString();
    }

    /** The id of the order the stand-in took last. */
    protected String lastOrderId() {
        String id = null;
        for (String key : backend.orderIds()) {
            id = key;
        }
        return id;
    }

    /** Runs the main looper until condition holds, as replies from the backend arrive; fails after 30 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException notYet) {
                // a view the reply fills is not there yet
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for a toast with this text among those shown, since other screens' replies may toast after it; the
     * toasts up to it are then dropped, so that the next wait for the same text needs a new one.
     */
    protected static void awaitToast(String text) {
        await("toast " + text, () -> ShadowToast.showedToast(text));
        java.util.List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (ShadowToast.showedToast(text)) {
            shown.remove(0);
        }
    }

    /** The next activity that {@code from} started, checked to be {@code expected}. */
    protected static Intent assertStarted(Class<?> expected, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A small picture written where the camera or the gallery would leave it. */
    protected static File image(File file) {
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
