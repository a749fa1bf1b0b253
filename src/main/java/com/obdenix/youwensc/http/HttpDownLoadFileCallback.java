/*
 * Receives a file download's outcome: the saved file with its request code, failure, progress in
 * bytes, and a finish call.
 */
package com.obdenix.youwensc.http;

import java.io.File;

public interface HttpDownLoadFileCallback {

    //下载成功
    void onDownLoadFileSuccess(int requestCode, File file);

    //下载失败
    void onDownLoadFileFail(Throwable e);

    //下载进度
    void onDownLoadProgress(long currentSize, long currentTotalSize);

    //下载结束
    void onDownLoadFinish();
}
