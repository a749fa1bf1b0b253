/*
 * Grab bag of static helpers: a single shared loading dialog, phone-number and installed-package
 * checks, date formatting, Base64 encoding and manifest meta-data lookup.
 */
package com.obdenix.youwensc.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilBox {

    private static ProgressDialog sDialog;

    /**
     * Any dialog still showing is closed first, so at most one exists. Outside touches do not
     * cancel it, so the caller must call dismissPD.
     */
    public static void showPD(Context context) {
        dismissPD();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage("加载中...");
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dismissPD() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    // 11 位大陆手机号
    public static boolean isMobileNO(String mobile) {
        // matches requires the whole string to fit: 13812345678 passes, 12812345678 fails on its
        // second digit, and a 12-digit number fails on length.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean checkPackInfo(Context context, String packName) {
        if (TextUtils.isEmpty(packName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDataStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String base64(String text, String charset) throws UnsupportedEncodingException {
        // NO_WRAP keeps the output on one line; an unknown charset name throws.
        return Base64.encodeToString(text.getBytes(charset), Base64.NO_WRAP);
    }

    // 清单 <meta-data> 中的渠道号
    public static String getChanel(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
