/*
 * Its one constant is computed once, when the interface initializes, so MyApplication.getContext()
 * must already return a context by then.
 */
package com.obdenix.youwensc.utils;

import android.os.Environment;

import com.obdenix.youwensc.MyApplication;

import java.io.File;

public interface AppConfig {
    // 应用自己的外部下载目录：不需要存储权限
    String S_APP_DOWNLOAD_PATH = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
}
