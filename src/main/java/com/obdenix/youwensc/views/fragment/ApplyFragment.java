/*
 * Hosts a two-tab pager with a search bar and a shortcut to the download list. initView puts a
 * featured-goods fragment and a category fragment into a ViewPager and links it to the tab strip.
 * It also clears the search text on each page change and registers the keyboard search action. The
 * search icon and the keyboard search key both run searchResult, while tapping the search layout
 * opens the separate search screen. Page start and end are reported to two analytics services on
 * resume and pause.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.DownListActivity;
import com.obdenix.youwensc.views.activitys.HomeSearchActivity;
import com.obdenix.youwensc.views.adapter.CustomPagerAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends BaseFragment2 implements  TextView.OnEditorActionListener {
    @BindView(R.id.search_frag_second)
    ImageView ivSearch;
    @BindView(R.id.edit_search_frag_second)
    EditText editSearch;
    @BindView(R.id.layout_search_frag_second)
    LinearLayout layoutSearch;
    @BindView(R.id.iv_down_frag_second)
    ImageView ivDown;
    @BindView(R.id.tabLayout_frag_second)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles are matched to the fragment list by position, so their order must follow the
     * order in which initView adds the fragments.
     */
    private String[] mTitles={"精品","分类"};//标签名称
    private String content;

    @Override
    protected int setContentView() {
        return  R.layout.frag_second;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
         // Each fragment is created fresh for this view, and the child fragment manager keeps them
         // nested under this fragment.
         List<Fragment> list=new ArrayList<>();//fragment队列
        list.add(new ApplyFineFragment());

        list.add(new ClassifyApplicateFragment());
        CustomPagerAdapter pagerAdapter=new CustomPagerAdapter(getChildFragmentManager(),list,mTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Linking after the adapter is set lets the tab strip build its tabs from that adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing on every page switch keeps text typed on one tab from carrying over to
                // the other.
                editSearch.setText("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initEdit();
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(this);
    }

    @OnClick({R.id.search_frag_second, R.id.layout_search_frag_second, R.id.iv_down_frag_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_frag_second:
                searchResult();
                break;
            // The search layout opens a separate screen, whereas the search icon runs searchResult
            // in place.
            case R.id.layout_search_frag_second:
                Intent intent=new Intent(mContext,HomeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_down_frag_second:
                startActivity(new Intent(mContext, DownListActivity.class));
                break;
        }
    }

    private void searchResult() {
        // content keeps the trimmed text, and the emptiness check trims again, so input made only
        // of spaces counts as empty.
        content=editSearch.getText().toString().trim();
        if(TextUtils.isEmpty(editSearch.getText().toString().trim())){
            ToastUtil.showToast("请输入搜索内容");
        }else{
            // For non-empty input the keyboard is closed and only a placeholder toast is shown; no
            // request is made here.
            hideKeyboard();
            ToastUtil.showToast("请求网络数据后再做打算");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ApplyFragment");
        StatService.onPageStart(mContext, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ApplyFragment");
        StatService.onPageEnd(mContext, getClass().getSimpleName());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search; any other action falls through.
        if(actionId==EditorInfo.IME_ACTION_SEARCH){
            searchResult();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs.
        return false;
    }
}
