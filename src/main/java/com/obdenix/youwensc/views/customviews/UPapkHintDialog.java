/*
 * Shows a centred, single-button hint dialog whose message is set on each call. When built with
 * type 1, it also opens the gift screen on confirm. The constructor inflates the layout into a
 * separate inner Dialog and hides the cancel button and its divider. showDialog fills in the text
 * and shows that inner dialog, and both dismiss and the button click close it. Showing and
 * dismissing act on the inner dialog, not on the window of this Dialog subclass itself.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.GiftActivity;

public class UPapkHintDialog extends Dialog implements View.OnClickListener {

    /**
     * Inner dialog that all showing and dismissing goes through; it is created once in the
     * constructor and never replaced.
     */
    private Dialog mDialog;
    private Window window;
    private TextView tvHint,tvSure,tvCancel;
    private View view;
    private Context mContext;
    /**
     * Set by the caller: 1 makes the confirm click also start GiftActivity, and any other value
     * only closes the dialog.
     */
    private int type;

    public UPapkHintDialog(Context context,int type) {
        super(context);
        mContext=context;
        this.type=type;
        mDialog = new Dialog(context, R.style.progress_Dialog);
        window = mDialog.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);     //设置生效
        window.setWindowAnimations(R.style.dialog_style);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_login_hint, null);
        tvHint= (TextView) view.findViewById(R.id.tv_hint_dialog);
        tvSure= (TextView) view.findViewById(R.id.tv_sure_dialog);
        tvCancel= (TextView) view.findViewById(R.id.tv_cancel_dialog);
        View viewM=view.findViewById(R.id.view_dialog);
        // The cancel view and the divider are hidden, so the confirm text is the only button left.
        tvCancel.setVisibility(View.GONE);
        viewM.setVisibility(View.GONE);
        // Content width is the display width less 100 pixels, so a 1080-pixel-wide display gives a
        // 980-pixel-wide card; height wraps the text.
        mDialog.addContentView(view, new LinearLayout.LayoutParams(display.getWidth()-100,LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setCancelable(true);// 用户可以点击后退键关闭Dialog
        mDialog.setCanceledOnTouchOutside(true);// 用户可以点击外部关闭dialog

        // Only the confirm view gets this listener, so onClick is reached from that button alone.
        tvSure.setOnClickListener(this);
    }

    public void showDialog(String hint){
        if(mDialog!=null){
            // The same instance can be shown again with a different message, because the text is
            // replaced before each show.
            tvHint.setText(hint);
            mDialog.setCancelable(true);// 用户可以点击后退键关闭Dialog
            mDialog.setCanceledOnTouchOutside(true);// 用户可以点击外部关闭dialog
            mDialog.show();
        }
    }
    @Override
    public void dismiss() {
        // Guarded so that calling dismiss on a dialog that is not showing does nothing.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Closing happens for every type; only type 1 goes on to start an activity, from the
        // context given at construction.
        mDialog.dismiss();
        if(type==1){
            mContext.startActivity(new Intent(mContext, GiftActivity.class));
        }
    }
}
