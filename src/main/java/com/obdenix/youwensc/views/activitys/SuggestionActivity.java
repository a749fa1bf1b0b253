/*
 * Feedback screen that sets its title and offers a text box and a right-hand button; ButterKnife
 * binds the views in initView, and clicks on the back arrow and that button both arrive in
 * onViewClicked.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

/*
* 意见反馈
* */
public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.edit_content_activity_suggestion)
    EditText editContent;
    private String content;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("意见反馈");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, and the back arrow closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
