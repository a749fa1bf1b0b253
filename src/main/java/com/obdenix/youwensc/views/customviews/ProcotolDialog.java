/*
 * Centered agreement-style dialog with a title, an HTML hint, and cancel and sure buttons whose
 * labels are set on each show. It extends Dialog but builds and shows an inner Dialog field. Both
 * buttons go to the caller's listener, which tells them apart by view id. showDialog fills every
 * text and shows the dialog; dismiss closes the inner dialog when it is showing.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.youwensc.R;

public class ProcotolDialog extends Dialog {

    /**
     * The dialog that holds the content and actually appears.
     */
    private Dialog mDialog;
    private Window window;
    private View view;
    private Context mContext;
    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvSure;
    private TextView tvCancel;

    public ProcotolDialog(Context context, View.OnClickListener listener) {
        super(context);
        mContext=context;
        mDialog = new Dialog(context, R.style.progress_Dialog);
        window = mDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mWindowLayParam = window.getAttributes();
        mWindowLayParam.gravity = Gravity.CENTER;  // 此处可以设置dialog显示的位置为居中
        window.setAttributes(mWindowLayParam);
        window.setWindowAnimations(R.style.listDialogAnim);	// 添加动画
        view = LayoutInflater.from(context).inflate(R.layout.dialog_procotol, null);
        tvTitle=(TextView) view.findViewById(R.id.tv_title_dialog_procotol);
        tvHint=(TextView) view.findViewById(R.id.tv_hint_dialog_procotol);
        tvSure=(TextView) view.findViewById(R.id.tv_sure_dialog_procotol);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel_dialog_procotol);
        // Width is the display width minus 200 pixels, e.g. 1080 gives 880.
        mDialog.addContentView(view, new LinearLayout.LayoutParams(d.getWidth()-200, LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        tvSure.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }

    public void showDialog(String title,String hint,String cancle,String sure) {
        if (mDialog != null) {
            tvTitle.setText(title);
            // The hint is parsed as HTML, so tags such as links and line breaks are rendered
            // instead of shown as text.
            tvHint.setText(Html.fromHtml(hint));
            // Without a LinkMovementMethod, links in the HTML would be drawn but would not respond
            // to taps.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance()); // 使得点击链表框生效
            // Labels come from the caller on every show, so one instance can serve different
            // prompts.
            tvCancel.setText(cancle);
            tvSure.setText(sure);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // Acts on the inner dialog; calling it when nothing is showing does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
