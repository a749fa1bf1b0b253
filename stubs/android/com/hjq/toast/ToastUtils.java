// Stand-in for hjq ToastUtils (com.hjq.toast), which no registry serves: the members this app calls, on android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** A string resource id. */
    public static void show(int id) {
        checkInit();
        show(application.getResources().getText(id));
    }

    /** Shows a short Toast on the main thread, replacing the one shown before. */
    public static void show(final CharSequence text) {
        checkInit();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void checkInit() {
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) has not been called");
    }
}
