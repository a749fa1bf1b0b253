/*
 * Shows one catalogue item's details and lets the user install, open, share or review it. initView
 * reads the item id either from a VIEW intent's link query parameter "id" or from an int extra,
 * and httpDetails fetches the item; a successful response stores detail, comment and groups, fills
 * the header and builds two tabs through initTab. The bottom button's label also serves as its
 * state: the fetch and onPageSelected set it to install, open or comment, and onViewClicked picks
 * the action by comparing that text. A review goes from EvaluateDialog back to iEvaluaterSubmit,
 * which filters the words, posts the review, and pushes the returned comment and score into the
 * comment tab and header.
 */
package com.obdenix.youwensc.views.activitys;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.model.bean.EvaluateBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.MPermissionUtils;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.utils.filter.WordFilter;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.customviews.EvaluateDialog;
import com.obdenix.youwensc.views.fragment.EvaluateFragment;
import com.obdenix.youwensc.views.fragment.IntroduceFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as listener on its own pager so the action button can be relabelled per tab,
 * and as the dialog's IEvaluate so submitted reviews come back here.
 */
public class DetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, EvaluateDialog.IEvaluate {
    @BindView(R.id.iv_back_activity_details)
    ImageView ivBack;
    @BindView(R.id.iv_search_activity_details)
    ImageView ivSearch;
    @BindView(R.id.iv_down_activity_details)
    ImageView ivDown;
    @BindView(R.id.iv_share_activity_details)
    ImageView ivShare;
    @BindView(R.id.iv_logo_activity_details)
    ImageView ivLogo;
    @BindView(R.id.tv_name_activity_details)
    TextView tvName;
    @BindView(R.id.tv_pingfen_activity_details)
    TextView tvPingfen;
    @BindView(R.id.tv_down_num_activity_details)
    TextView tvDownNum;
    @BindView(R.id.tabLayout_activity_details)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_activity_details)
    ViewPager viewPager;
    @BindView(R.id.btn_submit_activity_details)
    Button btnSubmit;
    /**
     * Item id sent to the server; -1 means no usable id was found and no fetch is made.
     */
    private int id;
    /**
     * Set only by a successful detail response and null until then; onPageSelected, the button
     * actions and httpEvaluate all read it.
     */
    private DetailsBean.DataBean.DetailBean detail;
    private List<DetailsBean.DataBean.CommentBean> comment;
    private List<DetailsBean.DataBean.GroupsBean> groups;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Kept as a field so a successful review can add the new comment to this tab's list without
     * refetching.
     */
    EvaluateFragment evaluateFragment;
    private UMShareListener umShareListener;
    private MyFileDownLoadManager mLoadManager;
    private String saveFileName = Environment.getExternalStorageState() + "youwensc/";
    /**
     * Absolute download address derived from the detail's url; stays null until the fetch
     * succeeds, which down() checks before doing anything.
     */
    private String apkUrl;
    private String packname;
    private WordFilter mKeyFilter;
    private EvaluateDialog mEvaluateDialog;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mLoadManager = MyFileDownLoadManager.getInstance();
        mEvaluateDialog = new EvaluateDialog(this);
        mEvaluateDialog.setiEvaluate(this);
        mKeyFilter = new WordFilter();
        // Makes one filter call on a worker thread before any review can be submitted; the result
        // is discarded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mKeyFilter.filter("初始化");
            }
        }).start();
        Intent intent = getIntent();
        // Link path: a link ending in ?id=42 gives id 42. A missing or non-numeric parameter makes
        // Integer.valueOf throw NumberFormatException, which maps to -1. If the intent has no data
        // Uri, id keeps its field default of 0.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    id = Integer.valueOf(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    id = -1;
                }
            }
        } else {
            // Any other start reads the int extra "id", with -1 when it is absent.
            id = intent.getIntExtra("id", -1);
        }

        // An id of -1 skips the network call and only shows the failure toast.
        if (id != -1) {
            httpDetails();
        } else {
            ToastUtil.showToast(R.string.app_http_fail);
        }
        umentShareListener();
    }

    /**
     * Must run only after detail, comment and groups are set, because they are packed into the
     * fragment arguments and detail.getFen() is read directly. The introduce page is index 0 and
     * the comment page index 1; onPageSelected depends on that order.
     */
    private void initTab() {
        titles = new ArrayList<>();
        titles.add("详情");
        titles.add("评论");
        fragments = new ArrayList<>();
        IntroduceFragment introduceFragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", detail);
        bundle.putSerializable("groups", (Serializable) groups);
        introduceFragment.setArguments(bundle);

        evaluateFragment = new EvaluateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("comment", (Serializable) comment);
        bundle2.putString("rating", detail.getFen());
        bundle2.putInt("id", id);
        evaluateFragment.setArguments(bundle2);

        fragments.add(introduceFragment);
        fragments.add(evaluateFragment);
        // The adapter serves the prebuilt list, so titles and fragments must stay the same length
        // and in the same order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Without this registration onPageSelected never runs and the button keeps the label from
        // the fetch.
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * Shows a progress dialog and posts the id as request type 6; onHttpFinish dismisses the
     * dialog whether the request succeeds or fails.
     */
    public void httpDetails() {
        UtilBox.showPD(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpModel.postHttp(6, "http://shop.example/api/goods/goodsdetail", params, this, new HttpCallback() {

            @Override
            public void onHttpSuccess(int type, String json) {
                DetailsBean detailsBean = JSON.parseObject(json, DetailsBean.class);
                // Only code 1 fills the screen; any other code leaves every field as it was and
                // builds no tabs.
                if (detailsBean.getCode() == 1) {
                    detail = detailsBean.getData().getDetail();
                    comment = detailsBean.getData().getComment();
                    groups = detailsBean.getData().getGroups();
                    if (detail.getUrl().contains("http://") || detail.getUrl().contains("https://")) {
                        apkUrl = detail.getUrl();
                    } else {
                        apkUrl = "http://" + detail.getUrl();
                    }
                    Log.e("aaa_comment", comment.size() + "");
                    initTab();
                    tvName.setText(detail.getTitle());
                    // The cover is a path relative to the site root; the image is drawn with a
                    // corner radius of 10.
                    GlideUtil.ShowRoundCornerImg(mContext, "http://shop.example/" + detail.getCover(), ivLogo, 10);
                    tvPingfen.setText(detailsBean.getData().getDetail().getFen() + "分");
                    tvDownNum.setText(detailsBean.getData().getDetail().getUploads() + "次下载");
                    // Same rule as onPageSelected for page 0: "打开" (open) only when a package name
                    // exists and checkPackInfo finds it on the device, otherwise "安装" (install).
                    if (TextUtils.isEmpty(detail.getPackname())) {
                        btnSubmit.setText("安装");
                    } else {
                        if (UtilBox.checkPackInfo(mContext, detail.getPackname())) {
                            btnSubmit.setText("打开");
                        } else {
                            btnSubmit.setText("安装");
                        }
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    /**
     * Builds the callback handed to ShareAction; only success and error give the user feedback,
     * while start and cancel do nothing.
     */
    private void umentShareListener() {
        umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);

                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }
            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // An error with a null Throwable is not reported at all.
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                    Toast.makeText(mContext,"分享失败"+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }


    @OnClick({R.id.iv_back_activity_details, R.id.iv_search_activity_details, R.id.iv_share_activity_details,
            R.id.iv_down_activity_details, R.id.btn_submit_activity_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_details:
                finish();
                break;
            case R.id.iv_search_activity_details:
                startActivity(new Intent(this, HomeSearchActivity.class));
                break;
            case R.id.iv_share_activity_details:
                initShare();
                break;
            case R.id.iv_down_activity_details:
                startActivity(new Intent(this, DownListActivity.class));
                break;
            case R.id.btn_submit_activity_details:
                // The visible label decides the action, so these literals must match exactly the
                // ones set in httpDetails and onPageSelected.
                String buttonText = btnSubmit.getText().toString();
                if (TextUtils.equals(buttonText, "评论")) {
                    // Reviewing needs both a login and the item's package installed; otherwise the
                    // login screen opens or a toast explains that a download comes first.
                    if (PersonalInfoManger.getInstance(mContext).isLogin()) {
                        if (UtilBox.checkPackInfo(this, detail.getPackname())) {
                            mEvaluateDialog.show();
                        } else {
                            ToastUtil.showToast("下载后方可评论");
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (TextUtils.equals(buttonText, "打开")) {
                    if (TextUtils.isEmpty(detail.getPackname())) {
                        ToastUtil.showToast("打开错误,包名不存在或为null");
                    } else {
                        mLoadManager.open(mContext, detail.getPackname());
                    }
                } else {
                    // Any other label, such as install or a progress text set by the download
                    // manager, falls through to the download toggle.
                    down((TextView) view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the download: when the label equals the app_install string it shows a preparing text
     * and starts a task keyed by the item id, handing the view to the manager for updates. Any
     * other label pauses the task found by its URL and puts the install label back.
     */
    private void down(TextView view) {
        if (apkUrl == null) {
            return; // 详情未加载，没有下载地址
        }
        if (TextUtils.equals(view.getText(), mContext.getString(R.string.app_install))) {
            view.setText("准备中");
            mLoadManager.start(id, mContext, apkUrl, view);
        } else {
            mLoadManager.pause(mLoadManager.getId(apkUrl));
            view.setText(R.string.app_install);
        }
    }

    /**
     * Requests write access to external storage with request code 123; the answer arrives through
     * onRequestPermissionsResult, which relays it to this listener.
     */
    private void initShare() {

        MPermissionUtils.requestPermissionsResult(this, 123,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        UMWeb web = null;
                        try {
                            // The shared link carries the id encoded by UtilBox.base64 in UTF-8,
                            // not the plain number.
                            web = new UMWeb("http://shop.example/index/index/share?id=" + UtilBox.base64(String.valueOf(id), "utf-8"));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Title and cover are added only when the detail has loaded; without a
                        // cover the bundled logo is used as the thumbnail.
                        if (detail != null && !TextUtils.isEmpty(detail.getTitle())) {
                            web.setTitle(detail.getTitle());//标题
                        }
                        if (detail != null && !TextUtils.isEmpty(detail.getCover())) {
                            UMImage thumb = new UMImage(DetailsActivity.this, "http://shop.example/" + detail.getCover());
                            web.setThumb(thumb);  //缩略图
                        } else {
                            UMImage thumb = new UMImage(DetailsActivity.this, R.drawable.icon_logo);
                            web.setThumb(thumb);  //缩略图
                        }
                        web.setDescription(getString(R.string.share_hint));//描述

                        // Opens the share panel restricted to these six targets, and reports the
                        // outcome to umShareListener.
                        new ShareAction(DetailsActivity.this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA)
                                .setCallback(umShareListener)
                                .open();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(DetailsActivity.this);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets the result of the platform app it opened, so that umShareListener
        // can be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Relays the permission answer so the listener given in initShare gets its granted or
        // denied call.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 0 restores the install or open label from the current package state; any other page
     * (the comment tab) switches the button to "评论" (comment).
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            if (TextUtils.isEmpty(detail.getPackname())) {
                btnSubmit.setText("安装");
            } else {
                if (UtilBox.checkPackInfo(mContext, detail.getPackname())) {
                    btnSubmit.setText("打开");
                } else {
                    btnSubmit.setText("安装");
                }
            }
        } else {
            btnSubmit.setText("评论");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void iEvaluaterSubmit(String content, float rating) {
        // Review text passes through the word filter before being posted.
        httpEvaluate(mKeyFilter.filter(content), rating);
    }

    /**
     * Posts the review as request type 8, with the logged-in user's id, nickname and photo, plus
     * the item's id and title, the rating and the content.
     */
    private void httpEvaluate(final String content, final float rating) {
        UserInfoBean infoBean = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
        int user_id = infoBean.getUserId();
        String name = infoBean.getName();
        String userPhoto = infoBean.getUserPhoto();
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user_id);
        params.put("usernicheng", name);
        params.put("goodsid", detail.getId());
        params.put("userphoto", userPhoto);
        params.put("goodstitle", detail.getTitle());
        params.put("fen", rating);
        params.put("content", content);
        HttpModel.postHttp(8, "http://shop.example/api/goods/pinglun", params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int type, String json) {
                Log.e("aaaa_onHttpSuccess", json);
                EvaluateBean evaluateBean = JSON.parseObject(json, EvaluateBean.class);
                if (evaluateBean.getCode() == 1) {
                    // The returned score is the item's score after this review; it replaces the
                    // header value and is passed to the comment tab.
                    String fen = String.valueOf(evaluateBean.getData().getFen());//事实评分
                    EvaluateBean.DataBean.PinglunBean pinglun = evaluateBean.getData().getPinglun();
                    DetailsBean.DataBean.CommentBean bean = new DetailsBean.DataBean.CommentBean();
                    bean.setContent(pinglun.getContent());
                    bean.setCreate_time(pinglun.getCreate_time());
                    bean.setFen(pinglun.getFen());
                    bean.setUserphoto(pinglun.getUserphoto());
                    bean.setUsernicheng(pinglun.getUsernicheng());
                    // The server sends userid and goodsid as strings, so both are parsed with
                    // Integer.valueOf, and the goods id is stored in the bean's id field.
                    bean.setUserid(Integer.valueOf(pinglun.getUserid()));
                    bean.setId(Integer.valueOf(pinglun.getGoodsid()));
                    //刷新评论列表
                    evaluateFragment.setRating(bean, fen);
                    //刷新头部评分
                    tvPingfen.setText(fen + "分");
                    ToastUtil.showToast(evaluateBean.getMes());
                } else {
                    // On a non-success code only the server's message is shown, and the list and
                    // score stay unchanged.
                    ToastUtil.showToast(evaluateBean.getMes());
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to Log.
                Log.e("aaa_onHttpFail", String.valueOf(e.getMessage()));
                ToastUtil.showToast("提交失败，请检查网络");
            }

            @Override
            public void onHttpFinish() {

            }
        });
    }

}
