/*
 * Shows a list of comments under a header that holds a numeric rating and a star bar, both taken
 * from the fragment's arguments. initView builds the list, the header and the empty view.
 * setRating later rewrites the header and puts a new comment at the top, so it must not run before
 * initView has set those fields. Resume and pause report the start and end of the page to two
 * analytics services.
 */
package com.obdenix.youwensc.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.views.adapter.EvaluateAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class EvaluateFragment extends BaseFragment2 {

    private View emptyView;
    private View headView;
    private EvaluateAdapter mAdapter;
    private TextView tvNum;
    private RatingBar ratingBar;
    /**
     * Comments read from the "comment" argument. setRating later adds to this same list, which was
     * handed to the adapter.
     */
    private List<DetailsBean.DataBean.CommentBean> comment;
    /**
     * Rating text from the "rating" argument. It is shown as-is and also parsed as a float for the
     * star bar.
     */
    private String rating;

    @BindView(R.id.recycler_frag_evaluate)
    RecyclerView recyclerView;

    @Override
    protected int setContentView() {
        return R.layout.frag_evaluate;
    }

    @Override
    protected void initView() {
        // Without arguments, both comment and rating stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            comment = (List<DetailsBean.DataBean.CommentBean>) bundle.getSerializable("comment");
            rating = bundle.getString("rating");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateAdapter();
        recyclerView.setAdapter(mAdapter);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.null_frag_evaluate, null);
        mAdapter.setEmptyView(emptyView);
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_frag_evaluate, null);
        tvNum = (TextView) headView.findViewById(R.id.tv_num_frag_evaluate);
        ratingBar = (RatingBar) headView.findViewById(R.id.rating_frag_evaluate);
        tvNum.setText(rating);
        // The rating must be a parseable number. For example, "4.5" gives four and a half stars.
        ratingBar.setRating(Float.valueOf(rating));
        // The header is added before the data, so it sits above the comments. While the list is
        // empty the adapter shows only the empty view.
        mAdapter.addHeaderView(headView);
        mAdapter.setNewData(comment);

    }

    /**
     * Shows the new rating and puts the new comment first, right below the header. The views and
     * list used here are the ones initView set up.
     */
    public void setRating(DetailsBean.DataBean.CommentBean commentBean, String newRating) {
        tvNum.setText(newRating);
        ratingBar.setRating(Float.valueOf(newRating));
        comment.add(0, commentBean);
        // Example: with no comments before, the size becomes 1 and only the insertion at 0 is
        // reported. With 3 comments before, the size becomes 4 and the whole list is refreshed.
        if (comment.size() <= 1) {
            mAdapter.notifyItemInserted(0);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EvaluateFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EvaluateFragment");
        StatService.onPageEnd(mContext, this.getClass().getSimpleName());

    }
}
