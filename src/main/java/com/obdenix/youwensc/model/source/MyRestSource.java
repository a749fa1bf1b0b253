/*
 * Issues the app's REST requests through TestApi and turns each reply into one event posted on
 * mBus, so screens read results from the bus instead of from callbacks. Every method subscribes
 * with a BaseObserver subclass: onSuccess posts a bean with code "1" and the data, and onFailure
 * posts a bean of the same type with the error code and message. getRecommend and getGameTopData
 * both post NewRecommendBean, so the from string they copy in is how a subscriber tells the two
 * apart.
 */
package com.obdenix.youwensc.model.source;

import com.obdenix.youwensc.model.api.TestApi;
import com.obdenix.youwensc.model.base.RestSource;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.NewBannerBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.model.bean.NewRecommendBean;
import com.obdenix.youwensc.model.response.BaseObserver;
import com.obdenix.youwensc.model.response.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRestSource extends RestSource {
    /**
     * Created in a field initializer, which runs after the RestSource constructor returns, so
     * mRetrofit must already be set by then.
     */
    private TestApi mApi = mRetrofit.create(TestApi.class);

    public MyRestSource(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }



    public void getBanner() {
        // Sends an empty parameter map; the stream is composed with RxSchedulers using the
        // lifecycle provider before subscribing.
        mApi.getBanner(new HashMap<>()).compose(RxSchedulers.compose(mLifecycleProvider))
                .subscribe(new BaseObserver<List<NewBannerBean.DataBean>>() {
                    @Override
                    protected void onSuccess(List<NewBannerBean.DataBean> data) {
                        NewBannerBean bean = new NewBannerBean();
                        // Code "1" is what marks the bean as holding data; BaseObserver only calls
                        // onSuccess with a non-null list, though that list may be empty.
                        bean.code = "1";
                        bean.bannerList = data;
                        mBus.post(bean);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // On failure bannerList stays null, so subscribers must check code before
                        // reading it.
                        NewBannerBean bean = new NewBannerBean();
                        bean.code = code;
                        bean.msg = msg;
                        mBus.post(bean);
                    }
                });
    }

    /**
     * The caller's map is sent as the request parameters, and from is copied into every bean this
     * call posts, on success or failure.
     */
    public void getRecommend(Map<String, Object> map,String from) {
        mApi.getRecommend(map).compose(RxSchedulers.compose(mLifecycleProvider))
                .subscribe(new BaseObserver<List<GoodsBean>>() {
                    @Override
                    protected void onSuccess(List<GoodsBean> data) {
                        NewRecommendBean bean = new NewRecommendBean();
                        bean.code = "1";
                        bean.from = from;
                        bean.recommendList = data;
                        mBus.post(bean);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        NewRecommendBean bean = new NewRecommendBean();
                        bean.code = code;
                        bean.msg = msg;
                        bean.from = from;
                        mBus.post(bean);
                    }
                });
    }

    public void getFashion(Map<String, Object> map,String from) {
        mApi.getFashion(map).compose(RxSchedulers.compose(mLifecycleProvider))
                .subscribe(new BaseObserver<NewBoutiqueBean>() {
                    @Override
                    protected void onSuccess(NewBoutiqueBean data) {
                        // Unlike the other calls, the server's own bean is reused: code and from
                        // are overwritten in place before posting.
                        data.code = "1";
                        data.from = from;
                        mBus.post(data);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // The failure bean leaves gg, type and goods null.
                        mBus.post(new NewBoutiqueBean(code, msg,from));
                    }
                });
    }

    public void getGameTopData(String from) {
        mApi.getGameTopData(new HashMap<>()).compose(RxSchedulers.compose(mLifecycleProvider))
                .subscribe(new BaseObserver<List<GoodsBean>>() {
                    @Override
                    protected void onSuccess(List<GoodsBean> data) {
                        NewRecommendBean bean = new NewRecommendBean();
                        bean.code = "1";
                        bean.from = from;
                        bean.recommendList = data;
                        mBus.post(bean);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        super.onFailure(code, msg);

                        NewRecommendBean bean = new NewRecommendBean();
                        bean.code = code;
                        bean.from = from;
                        bean.msg = msg;
                        mBus.post(bean);
                    }
                });
    }
}
