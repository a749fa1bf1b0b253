/*
 * Shows a centered dialog holding a given text and one button. Tapping the button passes the text
 * view to CopyButtonLibrary, closes the dialog and then tries to open another app's launcher
 * screen from the stored context. A toast appears if that app is not installed. The window is
 * sized at the end of onCreate, after the layout and the listener are set up.
 */
package com.obdenix.youwensc.views.invite;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;

public class ShareDialog extends Dialog{

    private Context mContext;
    private TextView tvContent;
    private TextView btnCopy;
    private String content;

    public ShareDialog(Context context, String content) {
        // Uses the progress_Dialog style; the content string is only put into the view later, in
        // onCreate.
        super(context, R.style.progress_Dialog);
        mContext = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        tvContent = findViewById(R.id.tv_content_dialog_share);
        tvContent.setText(content);
        btnCopy = findViewById(R.id.btn_copy_dialog_share);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一键复制
                new CopyButtonLibrary(mContext,tvContent).init();
                //关闭对话框
                dismiss();
               //跳转微信
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Needed because mContext may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    mContext.startActivity(intent);
                    //没有安装要跳转的app应用，提醒一下
                } catch (ActivityNotFoundException e){
                    // Only a missing target activity is handled here; the copy and dismiss steps
                    // above have already run by this point.
                    ToastUtils.show("您还未安装微信 ");
                }
            }
        });
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            // Without a window the width change is skipped, but the button listener is already in
            // place.
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Leaves 75 pixels of margin on each side; for example, a 1080-pixel-wide screen gives a
        // 930-pixel-wide dialog.
        lp.width = width - 150; //设置宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
}
