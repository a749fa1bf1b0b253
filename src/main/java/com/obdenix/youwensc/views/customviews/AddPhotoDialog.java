/*
 * Wraps a bottom-anchored, cancelable Dialog offering take-photo, pick-from-phone, quit and delete
 * actions. One caller-supplied click listener receives all four buttons and tells them apart by
 * view id, since the dialog does not close itself on those clicks. showDialog sets whether the
 * delete row is visible and then shows it, and dismiss closes it only when it is showing.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.youwensc.R;

public class AddPhotoDialog {

    /**
     * Created once in the constructor and reused for every showDialog call.
     */
    private Dialog dialog;
    /**
     * Row holding the delete action; its visibility is set again on each show.
     */
    private LinearLayout mLay;
    private Window window;

    public AddPhotoDialog(Context context, View.OnClickListener partButtonListener) {
        dialog = new Dialog(context, R.style.progress_Dialog);
        window = dialog.getWindow();
        WindowManager.LayoutParams mWindowLayParam = window.getAttributes();
        // Gravity BOTTOM pins the window to the screen bottom, where the slide animation set below
        // plays.
        mWindowLayParam.gravity = Gravity.BOTTOM;
        window.setAttributes(mWindowLayParam);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);	// 添加动画
        View view = View.inflate(context, R.layout.add_photo_popwindows_layout, null);
        TextView mTackPhoto = (TextView) view.findViewById(R.id.add_photo_dialog_take_photo_tv);
        TextView mPhonePhoto = (TextView) view.findViewById(R.id.add_photo_dialog_phone_photo_tv);
        TextView mQuit = (TextView) view.findViewById(R.id.add_photo_dialog_quit_tv);
        TextView mDelete = (TextView) view.findViewById(R.id.add_photo_dialog_delete_tv);
        mLay = (LinearLayout) view.findViewById(R.id.add_photo_dialog_delete_lay);
        mTackPhoto.setOnClickListener(partButtonListener);
        mPhonePhoto.setOnClickListener(partButtonListener);
        mQuit.setOnClickListener(partButtonListener);
        mDelete.setOnClickListener(partButtonListener);
        // Content spans the full width and wraps its height.
        dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

    }

    // 显示对话框
    public void showDialog(int position){
        if (dialog != null) {
            // A position of -1 hides the delete row, and any other value, including 0, shows it;
            // e.g. showDialog(-1) offers only the add actions, while showDialog(2) also offers
            // delete.
            if (position==-1){
                mLay.setVisibility(View.GONE);
            }
            else{
                mLay.setVisibility(View.VISIBLE);
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    // 关闭对话框
    public void dismiss() {
        // The isShowing check makes repeated dismiss calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
