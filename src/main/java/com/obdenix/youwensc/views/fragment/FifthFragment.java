/*
 * Runs the user's personal screen. It shows the logged-in user's name and round avatar and turns
 * taps on a set of rows into screen launches, dialogs or server calls. Most rows check the login
 * state first and open LoginActivity instead. The fragment registers on the data bus in initView
 * and unregisters in onDestroyView, so UserInfoEvent posts refresh the header only while the view
 * exists. Logging out goes through a confirm dialog, whose buttons call back into onClick because
 * the fragment is passed to the dialog as its listener. Resume and pause report page start and end
 * to two analytics services.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.model.bean.DownRecordBean;
import com.obdenix.youwensc.model.event.UserInfoEvent;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.obdenix.youwensc.utils.BusProvider;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.AboutUsActivity;
import com.obdenix.youwensc.views.activitys.AccountSettingActivity;
import com.obdenix.youwensc.views.activitys.GiftActivity;
import com.obdenix.youwensc.views.activitys.GiftStatusActivity;
import com.obdenix.youwensc.views.activitys.InviteActivity;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.SuggestionActivity;
import com.obdenix.youwensc.views.activitys.VersionUpActivity;
import com.obdenix.youwensc.views.activitys.WebActivity;
import com.obdenix.youwensc.views.adapter.DownRecordAdapter;
import com.obdenix.youwensc.views.adapter.ScanRecordAdapter;
import com.obdenix.youwensc.views.customviews.CenterHintDialog;
import com.obdenix.youwensc.views.customviews.UPapkHintDialog;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FifthFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * These views are filled in, and their click handlers set, by FifthFragment_ViewBinding.
     */
    @BindView(R.id.iv_top_bg_frag_fifth)
    ImageView ivTopBg;
    @BindView(R.id.iv_head_frag_fifth)
    ImageView ivHead;
    @BindView(R.id.tv_go_login_frag_fifth)
    TextView tvGoLogin;
    @BindView(R.id.tv_go_daka_frag_fifth)
    TextView tvGoDaKa;
    @BindView(R.id.tv_table_frag_fifth)
    TextView tvTable;
    @BindView(R.id.recycer_browse_frag_fifth)
    RecyclerView recycerBrowse;
    @BindView(R.id.recycer_down_frag_fifth)
    RecyclerView recycerDown;
    @BindView(R.id.tv_accout_setting_frag_fifth)
    TextView tvAccoutSetting;
    @BindView(R.id.tv_jifen_frag_fifth)
    TextView tvJifen;
    @BindView(R.id.tv_invite_up_frag_fifth)
    TextView tvInvite;
    @BindView(R.id.tv_about_us_frag_fifth)
    TextView tvAboutUs;
    @BindView(R.id.tv_apk_frag_fifth)
    TextView tvApk;
    @BindView(R.id.tv_suggestion_frag_fifth)
    TextView tvSuggestion;
    @BindView(R.id.tv_version_up_frag_fifth)
    TextView tvVersionUp;
    @BindView(R.id.tv_login_out_frag_fifth)
    TextView tvLoginOut;
    @BindView(R.id.tv_gift_frag_fifth)
    TextView tvGift;

    private DownRecordAdapter mDownAdapter;
    private ScanRecordAdapter mScanAdapter;
    private List<DownRecordBean> sanList = new ArrayList<>();
    private List<DownRecordBean> downList = new ArrayList<>();
    /**
     * Confirm dialog for logging out. Its sure and cancel buttons arrive in onClick below.
     */
    private CenterHintDialog mDialog;
    /**
     * Built with the argument 2. The sign-in result uses a separate dialog built with 1.
     */
    private UPapkHintDialog mUpDialog;

    @Override
    protected int setContentView() {
        return R.layout.frag_fifth;
    }

    @Override
    protected void initView() {
        // Registration happens each time the view is created. It is balanced by the unregister in
        // onDestroyView, so the bus never delivers to a destroyed view.
        BusProvider.getDataBusInstance().register(this);
        mDialog = new CenterHintDialog(mContext, this);
        mUpDialog = new UPapkHintDialog(mContext, 2);

    }

    @Override
    protected void initData() {
        PersonalInfoManger mManger = PersonalInfoManger.getInstance(mContext);
        // Only a logged-in user changes the header. Otherwise the layout's default text and image
        // stay.
        if (mManger.isLogin()) {
            tvGoLogin.setText(mManger.getPersonalInfo().getName());
            // The avatar address is the stored photo path appended to a fixed server prefix.
            GlideUtil.ShowCircleImg(mContext, "http://app.example/" + mManger.getPersonalInfo().getUserPhoto(), ivHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getDataBusInstance().unregister(this);
    }

    @OnClick({R.id.tv_go_login_frag_fifth, R.id.tv_accout_setting_frag_fifth, R.id.tv_about_us_frag_fifth, R.id.tv_suggestion_frag_fifth, R.id.tv_apk_frag_fifth, R.id.tv_version_up_frag_fifth, R.id.tv_invite_up_frag_fifth, R.id.tv_login_out_frag_fifth, R.id.tv_jifen_frag_fifth, R.id.tv_go_daka_frag_fifth, R.id.tv_gift_frag_fifth, R.id.tv_table_frag_fifth})
    public void onViewClicked(View view) {
        // Each case either opens a screen directly or checks the login first. A failed check uses
        // return instead of break, so the later action never runs.
        switch (view.getId()) {
            case R.id.tv_go_login_frag_fifth:
                // When already logged in, tapping the name does nothing.
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_accout_setting_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
            case R.id.tv_about_us_frag_fifth:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.tv_suggestion_frag_fifth:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case R.id.tv_apk_frag_fifth:
                // Shows the upload hint text in a dialog instead of opening a screen.
                mUpDialog.showDialog(getString(R.string.app_apk_upload));
                break;
            case R.id.tv_version_up_frag_fifth:
                startActivity(new Intent(getActivity(), VersionUpActivity.class));
                break;
            case R.id.tv_login_out_frag_fifth:
                // Not logged in: opens login, shows a toast and finishes the host activity.
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ToastUtil.showToast("暂未登陆");
                    getActivity().finish();
                    return;
                }
                // The logout itself happens only when the dialog's sure button reaches onClick.
                mDialog.showDialog(getResources().getString(R.string.app_login_out));
                break;
            case R.id.tv_jifen_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, GiftActivity.class));

                break;
            case R.id.tv_invite_up_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, InviteActivity.class));

                break;
            case R.id.tv_go_daka_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                httpDaka();
                break;
            case R.id.tv_gift_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), GiftStatusActivity.class));
                break;

            case R.id.tv_table_frag_fifth:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The address is TABLE_SHARE + user id + "&username=" + account. For example, id
                // 42 and account "amy" give TABLE_SHARE followed by "42&username=amy".
                startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("url",HttpURL.TABLE_SHARE
                        + PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId()
                        + "&username="
                        + PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount()));
                break;
        }
    }

    //请求服务器，签到
    private void httpDaka() {

        // The progress dialog shown here is dismissed in onHttpFinish.
        UtilBox.showPD(mContext);


        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        // Request code 18 is passed in and handed back to onHttpSuccess as requestCode. Only the
        // user id is sent.
        HttpModel.postHttp(18, "http://app.example/api/user/signin",
                map, mContext,
                new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int requestCode, String response) {
                        // A new result dialog is built for each response. Code 1 shows the
                        // server's own message, and any other code shows a fixed failure text.
                        DakaBean bean = JSON.parseObject(response, DakaBean.class);
                        UPapkHintDialog dakaDialog = new UPapkHintDialog(mContext, 1);
                        if (bean.getCode() == 1) {
                            dakaDialog.showDialog(bean.getMes());

                        } else {
                            dakaDialog.showDialog("签到失败，请检查网络");
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // String.valueOf turns a null message into the text "null" for the log.
                        Log.e("aaa_qiandao", String.valueOf(e.getMessage()));
                        ToastUtil.showToast("签到失败，请检查网络");
                    }

                    @Override
                    public void onHttpFinish() {
                        UtilBox.dismissPD();
                    }
                });
    }


    //请求服务器，退出登录
    private void httpLoginOut() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        HttpModel.postHttp(11, "http://app.example/api/login/logout", map, mContext,
                new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int requestCode, String response) {

                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }

                    @Override
                    public void onHttpFinish() {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first service gets a fixed page name; the second gets the class's simple name.
        MobclickAgent.onPageStart("myFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("myFragment");
        StatService.onPageEnd(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Only the confirm dialog's buttons reach this listener.
        switch (view.getId()) {
            case R.id.tv_sure_dialog:
                // The dialog is closed first. Then the server is told, the stored user info is
                // cleared, and finally every activity is closed, which ends the current screen stack.
                mDialog.dismiss();
                // httpLoginOut reads the user id and account, so it has to run before
                // removeUserInfo clears them.
                httpLoginOut();
                PersonalInfoManger.getInstance(mContext).removeUserInfo();
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
                break;
            case R.id.tv_cancel_dialog:
                mDialog.dismiss();
                break;
        }
    }

    @Subscribe
    public void resUpdateUserInfo(UserInfoEvent event) {
        PersonalInfoManger mManger = PersonalInfoManger.getInstance(mContext);
        if (mManger.isLogin()) {
            tvGoLogin.setText(mManger.getPersonalInfo().getName());
            GlideUtil.ShowCircleImg(mContext, "http://app.example/" + mManger.getPersonalInfo().getUserPhoto(), ivHead);
        } else {
            tvGoLogin.setText("去登录");
            GlideUtil.ShowCircleImg(mContext, R.drawable.icon_logo, ivHead);
        }
    }
}
