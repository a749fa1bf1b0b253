/*
 * Builds an update prompt that shows a version, a size and release notes. Every click on its close
 * icon, its later text and its update button goes to one listener supplied by the caller. The
 * constructor configures an inner Dialog once; show fills in the three texts and displays it, and
 * dismiss closes it. Because show makes the dialog non-cancelable, the back key and outside
 * touches do nothing, so closing it is left to the caller's listener calling dismiss.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdenix.youwensc.R;

public class VersionDialog extends Dialog{

    private Context mContext;

    private TextView tvVersion,tvSize,tvContent,tvLater;
    private Button btnUpload;
    private ImageView ivCancel;

    private Dialog dialog;
    private View view;

    /**
     * onClickListener receives clicks from three different views, so it has to tell them apart,
     * for example by view id.
     */
    public VersionDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context);
        mContext=context;
        dialog = new Dialog(mContext, R.style.progress_Dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.scaleDialogAnim);
        view= LayoutInflater.from(mContext).inflate(R.layout.dialog_version, null);
        tvVersion=view.findViewById(R.id.tv_version_code_dialog_version);
        tvSize=view.findViewById(R.id.tv_size_dialog_version);
        tvContent=view.findViewById(R.id.tv_content_dialog_version);
        tvLater=view.findViewById(R.id.tv_later_dialog_version);
        btnUpload=view.findViewById(R.id.btn_update_dialog_version);
        ivCancel=view.findViewById(R.id.iv_cancel_dialog_version);
        ivCancel.setOnClickListener(onClickListener);
        tvLater.setOnClickListener(onClickListener);
        btnUpload.setOnClickListener(onClickListener);
        // Content wraps in both directions, so the card's size comes from the inflated layout
        // rather than from the screen width.
        dialog.setContentView(view,new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT));
    }

    public void show(String version,String size,String content){
        if(dialog!=null){
            // The texts are set on every call, so one instance can present successive versions.
            tvContent.setText(content);
            tvSize.setText(size+"");
            tvVersion.setText(version);
            dialog.setCanceledOnTouchOutside(false);// 用户能否点击外部关闭Dialog
            dialog.setCancelable(false);// 用户能否点击后退键关闭Dialog
            dialog.show();
        }
    }
    @Override
    public void dismiss() {
        // Guarded so dismiss does nothing when the prompt is not on screen, for example if the
        // listener calls it twice.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
