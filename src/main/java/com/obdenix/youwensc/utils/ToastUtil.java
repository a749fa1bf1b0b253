/*
 * Shows short toasts through the application context and keeps the last one in a static field so
 * the next call can cancel it. The resource-id overload resolves the string and then takes the
 * same path.
 */
package com.obdenix.youwensc.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.obdenix.youwensc.MyApplication;

public class ToastUtil {

    private static Toast sToast;

    // 空文字不提示；新消息替换还在显示的上一条
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getContext().getString(resId));
    }
}
