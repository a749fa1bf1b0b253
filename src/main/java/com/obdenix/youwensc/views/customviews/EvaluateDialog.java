/*
 * Bottom-sheet dialog for rating and commenting: the user picks stars and types text, and on
 * submit the trimmed text and the star value go to the IEvaluate callback. onCreate looks up the
 * views and attaches listeners, then stretches the window to full width at the bottom, and a
 * watcher enables submit only while the text box has content. The rating sits in a field updated
 * by the rating bar listener, and onClick checks both values again before calling back.
 */
package com.obdenix.youwensc.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.CheckEditForButton;

/**
 * Description:评论
 */

public class EvaluateDialog  extends Dialog implements View.OnClickListener,RatingBar.OnRatingBarChangeListener  {
    private TextView tvCancel;
    private RatingBar ratingBar;
    private EditText etContent;
    private Button tvSubmit;
    //评分
    private float ranting = 0;
    private String evaluateContent;
    private Context mContext;
    private IEvaluate iEvaluate;

    /**
     * Must be set before a valid submit, because onClick calls the callback without checking it.
     */
    public void setiEvaluate(IEvaluate iEvaluate) {
        this.iEvaluate = iEvaluate;
    }

    public EvaluateDialog(@NonNull Context context) {
        // Views do not exist until onCreate runs on the first show.
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);
        initView();
        // Listeners come after initView because they need the looked-up views.
        setListener();
        // With no window this returns early, so initDate is skipped and the submit-enabling
        // watcher is never attached.
        if (!setWindowLayout()) {
            return;
        }
        initDate();
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel_dialog_evaluate);
        tvSubmit = (Button) findViewById(R.id.tv_submit_dialog_evaluate);
        ratingBar = (RatingBar) findViewById(R.id.rating_dialog_evaluate);
        etContent = findViewById(R.id.edit_dialog_evaluate);
    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    // 没有窗口时返回false
    private boolean setWindowLayout() {
        Window window = this.getWindow();
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width plus bottom gravity make a full-width sheet along the screen bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_bottom_style);
        return true;
    }

    private void initDate() {
        // CheckEditForButton watches the added field and reports through allHasContent; the
        // handler toggles both enabled state and text color so the button also looks disabled.
        CheckEditForButton checkEditForButton = new CheckEditForButton(tvSubmit);
        checkEditForButton.addEditText(etContent);
        checkEditForButton.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean allHasContent) {
                if(allHasContent){
                    tvSubmit.setEnabled(true);
                    tvSubmit.setTextColor(mContext.getResources().getColor(R.color.colorTv));
                }else{
                    tvSubmit.setEnabled(false);
                    tvSubmit.setTextColor(mContext.getResources().getColor(R.color.colorTv_un));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_dialog_evaluate:
                dismiss();
                break;
            case R.id.tv_submit_dialog_evaluate:
                evaluateContent = etContent.getText().toString().trim();
                // Submit needs a non-blank comment and a non-zero rating; whitespace-only text
                // trims to empty, shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(evaluateContent)||ranting==0) {
                    Toast.makeText(mContext, "请评分,并输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                iEvaluate.iEvaluaterSubmit(evaluateContent,ranting);
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Runs for user and programmatic changes alike, since fromUser is ignored.
        ranting = rating;
    }

    public interface IEvaluate {
        void iEvaluaterSubmit(String content, float ranting);
    }
}
