/*
 * Search screen that shows pre-search panels (a horizontal row of hot goods, recommended keyword
 * chips and search history) and, after a query, a result list in their place. initView binds the
 * views, builds each panel's adapter and then fires the hot-goods and keyword requests. It also
 * loads history from ACache under "seach_list" and reads the device id cached under "imei", asking
 * for phone-state permission when none is stored. All four ways to search (search icon, keyboard
 * search action, history chip, keyword chip) run getResult, which records the query, hides the
 * keyboard and posts the query with the device id and, when logged in, the account. Emptying the
 * text field brings the pre-search panels back.
 */
package com.obdenix.youwensc.views.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.SeachCacheBean;
import com.obdenix.youwensc.model.bean.SearchResultBean;
import com.obdenix.youwensc.model.bean.SearchTuijianBean;
import com.obdenix.youwensc.model.bean.TuijianBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.MPermissionUtils;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.HomeSearchRusultAdapter;
import com.obdenix.youwensc.views.adapter.HotTuijianAdapter;
import com.obdenix.youwensc.views.adapter.SearchHistoryAdapter;
import com.obdenix.youwensc.views.adapter.SearchTuijianAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**首页搜索
 */
public class HomeSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.iv_back_activity_home_search)
    ImageView ivBack;
    @BindView(R.id.edit_search_content_activity_home_search)
    EditText editSearchContent;
    @BindView(R.id.iv_search_delete_activity_home_search)
    ImageView ivSearchDelete;
    @BindView(R.id.search_activity_home_search)
    TextView searchTitle;
    @BindView(R.id.iv_search_activity_home_search)
    ImageView ivSearch;
    @BindView(R.id.recycler_hot_activith_home_search)
    RecyclerView recyclerHot;
    @BindView(R.id.recycler_tuijian_activith_home_search)
    RecyclerView recyclerTuijian;
    @BindView(R.id.recycler_record_activith_home_search)
    RecyclerView recyclerRecord;
    @BindView(R.id.layout_search_before_activity_home_search)
    LinearLayout layoutSearchBefore;
    @BindView(R.id.recycler_search_result_activity_home_search)
    RecyclerView recyclerSearchResult;
    private HotTuijianAdapter mHotAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Holds at most 8 hot items; cleared and refilled on each response with code 1.
     */
    private List<TuijianBean.DataBean> hotList = new ArrayList<>();
    private SearchTuijianAdapter mTuijianAdapter;
    /**
     * Keyword strings; the keyword click handler indexes this list by adapter position, so it must
     * stay in step with the adapter's data.
     */
    private List<String> tuijianList=new ArrayList<>();
    private HomeSearchRusultAdapter mResultAdapter;
    /**
     * Trimmed text of the latest search; also handed to the result adapter through setKey.
     */
    private String content;
    /**
     * Device id taken from ACache or the permission callback and sent as "number"; it can still be
     * null or empty when a search runs.
     */
    private String imei;

    @Override
    protected void initView() {
        // Must run first: every @BindView field is null until binding.
        ButterKnife.bind(this);
        layoutSearchBefore.setVisibility(View.VISIBLE);
        recyclerSearchResult.setVisibility(View.GONE);
        UtilBox.showPD(HomeSearchActivity.this);
        // Each panel's adapter is created before its request so the callbacks have an adapter to
        // fill; getHistory must run before any search because getResult writes to mHistoryAdapter.
        getHotData();
        httpHotRecycler();
        getTuijian();
        getHistory();
        UtilBox.dismissPD();
        editSearchContent.addTextChangedListener(this);
        editSearchContent.setOnEditorActionListener(this);
        imei = ACache.get(this).getAsString("imei");
        // The prompt appears only while no id is cached; once one is stored, later opens skip it.
        if (TextUtils.isEmpty(imei)) {
            permission();
        }
    }

    /**设备权限
     */
    private void permission() {
        // On denial nothing is stored, so imei stays empty and the prompt comes back on the next
        // open.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{ Manifest.permission.READ_PHONE_STATE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On this branch getIMEI catches a SecurityException and falls back;
                            // the else branch calls getIMSI, which has neither.
                            imei=getIMEI();
                        }else {
                            imei = getIMSI();
                        }
                        ACache.get(HomeSearchActivity.this).put("imei", imei);
                    }
                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }
    /**获取设备id
     */
    public String getIMEI() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Tries the telephony device id first; a thrown SecurityException or an empty result both
        // lead to the value read with the ANDROID_ID key.
        String imei = null;
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            // Android 10 and later keep the device id from apps: the Android ID below stands in
        }
        // 如果获取不到imei，就取AndroidID
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.System.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return imei;
    }
    /**获取设备id
     */
    @SuppressLint("MissingPermission")
    public String getIMSI() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // No catch or fallback here, so a null id or an exception goes straight to the caller.
        return tm.getDeviceId();
    }

    /**热门搜索
     */
    private void getHotData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Hot items sit in one horizontal scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerHot.setLayoutManager(layoutManager);
        mHotAdapter = new HotTuijianAdapter();
        recyclerHot.setAdapter(mHotAdapter);
    }
    /**热门搜索
     */
    private void httpHotRecycler() {
        Map<String, Object> params = new HashMap<>();
        // Fixed id and first page only; no further pages are requested.
        params.put("id", 27);
        params.put("page",1);
        HttpModel.postHttp(15, "http://shop-api.example/api/goods/goodslist", params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String json) {
                TuijianBean tuijianBean = JSON.parseObject(json, TuijianBean.class);
                // Any other code leaves the previous hot list on screen.
                if (tuijianBean.getCode() == 1) {
                    hotList.clear();
                    for (int i = 0; i < tuijianBean.getData().size(); i++) {
                        // E.g. 12 items returned gives indices 0 to 7 kept (8 shown); 5 returned
                        // shows all 5.
                        if (i < 8) {//不能超过8个
                            hotList.add(tuijianBean.getData().get(i));
                        }
                    }
                    mHotAdapter.setNewData(hotList);
                }

            }
            @Override
            public void onHttpFail(Throwable error) {
                ToastUtil.showToast(R.string.app_http_fail);
            }
            @Override
            public void onHttpFinish() {

            }
        });
    }
    /**结果
     */
    private void getResult(){
        // Trimmed, so input of only spaces counts as empty and nothing is saved or sent.
        content = editSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }

        //添加到缓存
        SeachCacheBean seachCacheBean = (SeachCacheBean) ACache.get(this).getAsObject("seach_list");
        // No cached object yet, e.g. on the very first search.
        if (seachCacheBean==null)
        {
            seachCacheBean=new SeachCacheBean();
            seachCacheBean.list=new ArrayList<>();
        }
        // A repeated query is not moved up: with history [a, b], searching "b" leaves [a, b],
        // while searching "c" gives [c, a, b].
        if (!seachCacheBean.list.contains(content)) {
            //去重
            seachCacheBean.list.add(0,content);
        }
        // The whole list is saved with no cap; only the display below is cut to 15.
        ACache.get(HomeSearchActivity.this).put("seach_list", seachCacheBean);
        List<String> records = new ArrayList<>();
        // E.g. 20 stored entries gives entries 0 to 14 shown.
        for (int i = 0; i < seachCacheBean.list.size(); i++) {
            if (i < 15) {
                records.add(seachCacheBean.list.get(i));
            }
        }

        //给adapter
        mHistoryAdapter.setNewData(records);
        // History is non-empty now, so its header is shown.
        searchTitle.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏
        UtilBox.showPD(HomeSearchActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("key",content);
        params.put("number", imei);
        // Guests send an empty username; it is replaced by the account below when logged in.
        params.put("username", "");
        if (PersonalInfoManger.getInstance(mContext).isLogin()) {//是否登录
            params.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        }

        HttpModel.postHttp(14, "http://shop-api.example/api/goods/searchx", params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String json) {
                SearchResultBean searchResultBean = JSON.parseObject(json, SearchResultBean.class);
                // The result list replaces the panels on any parsed response, before the code is
                // checked; for a code other than 1 the list keeps what it already held.
                layoutSearchBefore.setVisibility(View.GONE);
                recyclerSearchResult.setVisibility(View.VISIBLE);
                if (searchResultBean.getCode() == 1) {
                    // With no data the server message is shown, yet the adapter below is still
                    // rebuilt with that empty or null list.
                    if (searchResultBean.getData() == null || searchResultBean.getData().size() <= 0) {
                        //code=1  但是没有数据
                        ToastUtil.showToast(searchResultBean.getMes());
                    } else {
                        for (int i = 0; i < searchResultBean.getData().size(); i++) {
                            // The first two results get item type 1 and the rest type 2: 5 results
                            // give types 1, 1, 2, 2, 2.
                            if (i < 2) {
                                searchResultBean.getData().get(i).setItemType(1);
                            } else {
                                searchResultBean.getData().get(i).setItemType(2);
                            }
                        }
                    }
                    // A new layout manager and adapter are made on every search, and the query is
                    // passed in as its key.
                    recyclerSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
                    mResultAdapter = new HomeSearchRusultAdapter(searchResultBean.getData());
                    recyclerSearchResult.setAdapter(mResultAdapter);
                    mResultAdapter.setKey(content);
                    mResultAdapter.notifyDataSetChanged();

                    mResultAdapter.setNewData(searchResultBean.getData());
                }
            }

            @Override
            public void onHttpFail(Throwable error) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Runs after success or failure, so the dialog shown before the request is always
                // closed.
                UtilBox.dismissPD();
            }
        });

    }

    /**搜索历史
     */
    private void getHistory() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerRecord.setLayoutManager(flexboxLayoutManager);
        mHistoryAdapter = new SearchHistoryAdapter();
        recyclerRecord.setAdapter(mHistoryAdapter);

        SeachCacheBean seachCacheBean = (SeachCacheBean) ACache.get(this).getAsObject("seach_list");
        // History is shown only when the cached object, its list and at least one entry all exist;
        // otherwise the header is hidden.
        if (seachCacheBean != null && seachCacheBean.list != null && seachCacheBean.list.size() > 0) {
            //非空且有值
            searchTitle.setVisibility(View.VISIBLE);
            List<String> records = new ArrayList<>();
            for (int i = 0; i < seachCacheBean.list.size(); i++) {
                if (i < 15) {//最多15个
                    records.add(seachCacheBean.list.get(i));
                }
            }
            mHistoryAdapter.setNewData(records);
        } else {
            searchTitle.setVisibility(View.GONE);
        }
        mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Concatenating with an empty string turns the adapter item into text for the
                // field; the query then goes through getResult like a typed one.
                editSearchContent.setText(""+adapter.getData().get(position));
                getResult();
            }
        });
    }
    /**搜索推荐
     */
    private void getTuijian() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerTuijian.setLayoutManager(flexboxLayoutManager);
        mTuijianAdapter = new SearchTuijianAdapter();
        recyclerTuijian.setAdapter(mTuijianAdapter);
        httpTuijian();
        mTuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Reads tuijianList rather than the adapter data, relying on both having the same
                // order.
                editSearchContent.setText(""+tuijianList.get(position));
                getResult();
            }
        });
    }
    /**搜索推荐
     */
    private void httpTuijian() {
        HttpModel.postHttp(15, "http://shop-api.example/api/goods/keylist", null,HomeSearchActivity.this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String json) {
                SearchTuijianBean searchTuijianBean = JSON.parseObject(json, SearchTuijianBean.class);
                // Values are appended without clearing the list, so every successful response adds
                // to what is there.
                if (searchTuijianBean.getCode()==1&&searchTuijianBean.getData()!=null){
                    for (int i = 0; i < searchTuijianBean.getData().size(); i++) {
                        tuijianList.add(searchTuijianBean.getData().get(i).getVal());
                        // The adapter gets the same growing list after each item is added.
                        mTuijianAdapter.setNewData(tuijianList);
                    }
                }
            }
            @Override
            public void onHttpFail(Throwable error) {
                ToastUtil.showToast(R.string.app_http_fail);
            }
            @Override
            public void onHttpFinish() {

            }
        });
    }

    @OnClick({R.id.iv_back_activity_home_search, R.id.iv_search_delete_activity_home_search, R.id.iv_search_activity_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_home_search:
                finish();
                break;
            case R.id.iv_search_activity_home_search:
                getResult();
                break;
            case R.id.iv_search_delete_activity_home_search:
                // Setting empty text also fires onTextChanged, which makes the same panel switch.
                editSearchContent.setText("");
                layoutSearchBefore.setVisibility(View.VISIBLE);
                recyclerSearchResult.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    ////////搜索/////////////
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //选择搜索
            getResult();
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Emptying the field goes back to the pre-search panels; typing text does not show results
        // until a search runs.
        if (TextUtils.isEmpty(s)){
            layoutSearchBefore.setVisibility(View.VISIBLE);
            recyclerSearchResult.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
