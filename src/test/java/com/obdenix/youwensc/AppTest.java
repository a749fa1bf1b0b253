package com.obdenix.youwensc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Base of the job tests: a fresh replacement server per test (the JVM's proxy points every host at it). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final java.nio.file.Path EXTERNAL = externalFolder();

    protected ApiServer server;

    private static java.nio.file.Path externalFolder() {
        try {
            return java.nio.file.Files.createTempDirectory("external-files");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The app's singletons outlive Robolectric's per-test application: drop them, so that each test
        // starts signed out, with an empty ACache in its own data folder.
        for (Class<?> c : new Class<?>[]{PersonalInfoManger.class, com.obdenix.youwensc.utils.ACache.class}) {
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // One external-files folder for the whole run: AppConfig's download path and FileProvider's roots are
        // fixed once per process, while Robolectric gives each test a new folder.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(EXTERNAL);
        server = ApiServer.start(Integer.getInteger("stub.port", 18080));
    }

    @After
    public void stopServer() {
        // runs what the test's last click posted, e.g. ButterKnife's static "enable clicks again"
        // (left pending, it would swallow every ButterKnife click of the later tests)
        shadowOf(Looper.getMainLooper()).idle();
        AppDavikActivityMgr.getScreenManager().removeAllActivity();
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** The activity that the given one started last, launched as Android would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A list row's view, laid out as the screen shows it (scrolled to it first). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Taps a view and lets the frame end (ButterKnife's click listeners drop a second tap within one frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The 打开APP link of the page that a shared text ends with, as the intent the browser sends for it. */
    protected static Intent openAppLink(String shared) throws java.io.IOException {
        okhttp3.Request page = new okhttp3.Request.Builder().url(shared.substring(shared.indexOf("http://"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(page).execute()) {
            java.util.regex.Matcher open = java.util.regex.Pattern.compile("<a href=\"(youwensc://[^\"]*)\">打开APP</a>").matcher(r.body().string());
            assertTrue("no 打开APP link", open.find());
            return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(open.group(1)));
        }
    }

    /** Signs the seed user in as LoginActivity stores it. */
    protected static void signIn() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(1);
        user.setUserAccount("13800138000");
        user.setUserPwd("123456");
        user.setName("小文");
        user.setInvite("YW8888");
        user.setStatus(1);
        PersonalInfoManger.getInstance(MyApplication.getContext()).setPersonalInfo(user);
    }
}
