/*
 * Invite screen that shows the logged-in user's invite code from PersonalInfoManger under a fixed
 * title, with the header's right button and small text hidden; the back icon closes it.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.tv_invite_activity_invite)
    TextView tvInvite;
    @BindView(R.id.iv_invite_activity_invite)
    ImageView ivInvite;

    @Override
    protected void initView() {
        // Binding must come first because the @BindView fields are null until then.
        ButterKnife.bind(this);
        tvRight.setVisibility(View.GONE);
        tvSmall.setVisibility(View.GONE);
        tvTitle.setText("邀请好友");
        // The code is read once, when the view is set up, and shown after a fixed label.
        tvInvite.setText("邀请码：" + PersonalInfoManger.getInstance(mContext).getPersonalInfo().getInvite());
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }
}
