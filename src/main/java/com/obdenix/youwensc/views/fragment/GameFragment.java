/*
 * Hosts a two-page tab screen with a search box above it. initView fills the parallel titles and
 * fragments lists and hands them to a pager adapter backed by the child fragment manager. It then
 * links the TabLayout to the pager and registers this fragment as both the page listener and the
 * editor listener. Pressing the keyboard's search action and tapping the search icon both go
 * through searchResult, and switching pages empties the search box. onResume and onPause report
 * page start and end to two analytics libraries.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.DownListActivity;
import com.obdenix.youwensc.views.activitys.HomeSearchActivity;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.search_frag_third)
    ImageView search;
    @BindView(R.id.layout_search_frag_second)
    LinearLayout LayoutSearch;
    @BindView(R.id.edit_search_frag_third)
    EditText editSearch;
    @BindView(R.id.iv_down_frag_third)
    ImageView ivDown;
    @BindView(R.id.tabLayout_frag_third)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_frag_third)
    ViewPager viewPager;
    /**
     * Page titles, kept index-aligned with fragments: the adapter returns titles.get(position) as
     * the label of the page whose fragment is fragments.get(position), so both lists must grow
     * together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void initEdit() {
        editSearch.setOnEditorActionListener(this);
    }

    /**
     * Search entry shared by the icon click and the keyboard search action. Whitespace-only input
     * counts as empty: "  " trims to "", so a toast is shown and the method returns before the
     * keyboard is hidden.
     */
    private void searchResult() {
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        hideKeyboard();
        ToastUtil.showToast("请求网络数据后再做打算");

    }

    @Override
    protected int setContentView() {
        return R.layout.frag_third;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both lists are cleared before filling, so running initView again, for example after the
        // view is recreated, still yields exactly two pages rather than four.
        titles.clear();
        titles.add("精品");
        titles.add("分类");
        fragments.clear();
        fragments.add(new GameFineFragment());
        fragments.add(new GameClassifyFragment());
        // Using the child fragment manager ties the pages' lifecycle to this fragment rather than
        // to the hosting activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        viewPager.addOnPageChangeListener(this);
        initEdit();
    }

    @OnClick({R.id.search_frag_third, R.id.layout_search_frag_second, R.id.iv_down_frag_third})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; the bindings route all three click targets to this
        // method.
        switch (view.getId()) {
            case R.id.search_frag_third:
                searchResult();
                break;
            case R.id.layout_search_frag_second:
                startActivity(new Intent(mContext, HomeSearchActivity.class));
                break;
            case R.id.iv_down_frag_third:
                startActivity(new Intent(mContext, DownListActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause, so each visible period is
        // reported once to each analytics library.
        MobclickAgent.onPageStart("GameFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GameFragment");
        StatService.onPageEnd(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Switching tabs empties the search box, so text typed on one page does not carry over to
        // the other.
        editSearch.setText("");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key triggers a search; returning false leaves the action unconsumed, so
        // the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchResult();
        }
        return false;
    }

}
