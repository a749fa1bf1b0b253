/*
 * Downloads an APK behind a centered progress dialog, then hands the saved file to the hosting
 * activity for installation. showDialog starts the download and then shows the dialog. Progress
 * callbacks update the bar and the percentage label, success records the reported file path and
 * calls installApk, and failure calls handleLogin. The constructor's type chooses which activity
 * class the context is cast to at install time, so the context must be that activity.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpDownLoadFileCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.utils.AppConfig;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.activitys.VersionUpActivity;

import java.io.File;

/**
 * Implements AppConfig to reach the download path constant directly.
 */
public class LoadApkDialog implements AppConfig {
    private Dialog dialog;
    private Context context;
    /**
     * 1 means the context is a MainActivity; any other value means a VersionUpActivity.
     */
    private int type;
    private TextView mText;
    private TextView mQuit;
    /**
     * Starts as the configured download folder plus a fixed file name, and is replaced by the path
     * the download reports.
     */
    private String saveFileName = S_APP_DOWNLOAD_PATH + "youwensc.apk";
    private final TextView mLoading;
    private final ProgressBar mPar;
    private Window window;

    public LoadApkDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        dialog = new Dialog(context, R.style.progress_Dialog);

        window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;  // 此处可以设置dialog显示的位置为居中
        window.setAttributes(params);
        window.setWindowAnimations(R.style.listDialogAnim);	// 添加动画
        View view = View.inflate(context, R.layout.load_apk_dialog_layout, null);
        mText = (TextView) view.findViewById(R.id.load_apk_dialog_layout_content_title);
        mQuit =(TextView)  view.findViewById(R.id.load_apk_dialog_layout_quit_tv);
        mPar = (ProgressBar) view.findViewById(R.id.load_apk_dialog_layout_download_progress);
        mLoading = (TextView) view.findViewById(R.id.load_apk_dialog_layout_update_percentage);
        dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        // showDialog changes these again, turning off cancel on outside touch while the download
        // runs.
        dialog.setCanceledOnTouchOutside(true);

        mQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quit only closes the dialog; nothing here stops the download started in
                // doUpdate.
                dismiss();
            }
        });
    }

    // 显示对话框
    public void showDialog(String url) {
        if (dialog != null) {
            // The download starts before the dialog appears, so progress may arrive while it is
            // still being shown.
            doUpdate(url);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    // 关闭对话框
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        if(dialog!=null){
            return dialog;
        }else {
            return null;
        }
    }

    public void doUpdate(String url) {
        // The file is written to saveFileName; the callbacks below drive the progress UI and the
        // install step.
        HttpModel.postDownLoadFileHttp(88, url, saveFileName, null, null, new HttpDownLoadFileCallback() {

            @Override
            public void onDownLoadFileSuccess(int id, File file) {
                Log.e("aaa_地址s",saveFileName);
                // installApk reads this field, so it must be updated before that call.
                saveFileName = file.getPath();
                installApk();
            }

            @Override
            public void onDownLoadProgress(long cur, long total) {
                // Float division keeps the fraction before scaling, e.g. 512 of 2048 bytes gives
                // 0.25 * 100 = 25, shown as "25%"; integer division would stay at 0 until the end.
                int percent = (int) ((float)cur / total * 100);
                mPar.setProgress(percent);
                mLoading.setText(percent + "%");

            }

            @Override
            public void onDownLoadFileFail(Throwable error) {
                // A failed download goes to handleLogin rather than showing an error in this
                // dialog.
                handleLogin();
            }

            @Override
            public void onDownLoadFinish() {
            }
        });
    }

    private void installApk() {
        File apkFile = new File(saveFileName);
        // If the file is missing, nothing happens and the dialog stays as it is.
        if (!apkFile.exists()) {
            return;
        }
        // The cast relies on the constructor's type matching the real context class; a mismatch
        // throws ClassCastException.
        if(type==1){
            ((MainActivity)context).inApk(saveFileName);
        }else{
            ((VersionUpActivity)context).inApk(saveFileName);
        }

    }

    private void handleLogin() {
        Intent intent = new Intent(context, MainActivity.class);
        // Only when PersonalInfoManger returns an instance does this open MainActivity and
        // broadcast an intent carrying the extra FINISH with value FINISH.
        if(PersonalInfoManger.getInstance(context)!=null){
            context.startActivity(intent);
            Intent intentFinish = new Intent();
            intentFinish.putExtra("FINISH", "FINISH");
            context.sendBroadcast(intentFinish);
        }
    }
}
