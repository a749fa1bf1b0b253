/*
 * Shows a centered confirm dialog with a hint message plus sure and cancel buttons, both wired to
 * the caller's listener. The class extends Dialog, but all content goes into an inner Dialog
 * field, and showDialog and dismiss act on that inner dialog rather than this instance's own
 * window.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.youwensc.R;

public class CenterHintDialog extends Dialog {

    /**
     * The dialog that actually appears; this object's own window never gets content here.
     */
    private Dialog mDialog;
    private View view;
    private Context mContext;
    private Window window;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvHint;

    public CenterHintDialog (Context context, View.OnClickListener listener) {
        super(context);
        mDialog = new Dialog(context, R.style.progress_Dialog);
        window = mDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mWindowLayParam = window.getAttributes();
        mWindowLayParam.gravity = Gravity.CENTER;  // 此处可以设置dialog显示的位置为居中
        window.setAttributes(mWindowLayParam);
        window.setWindowAnimations(R.style.dialog_style);	// 添加动画
        view = LayoutInflater.from(context).inflate(R.layout.dialog_login_hint, null);
        tvHint=(TextView) view.findViewById(R.id.tv_hint_dialog);
        tvSure = (TextView) view.findViewById(R.id.tv_sure_dialog);
        tvCancel=(TextView) view.findViewById(R.id.tv_cancel_dialog);
        // Width is the display width minus 200 pixels, e.g. 1080 gives an 880 pixel box with
        // margins on both sides.
        mDialog.addContentView(view, new LinearLayout.LayoutParams(d.getWidth() - 200, LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        tvSure.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }

    public void showDialog(String hint) {
        if (mDialog != null) {
            // The hint is replaced on each show, so one instance can serve different messages.
            tvHint.setText(hint);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // Closes the inner dialog instead of this one, and does nothing when it is not showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
