/*
 * Binds IntroduceFragment's nine view fields by id and routes clicks on tvTuijian to its
 * onViewClicked. The constructor looks up and casts each view, keeping only the clickable label in
 * a private field so unbind can later detach its listener. unbind nulls all nine fields and may
 * run only once.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;
import com.youth.banner.Banner;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views need no cleanup beyond
   * nulling the fragment's fields.
   */
  private View tvTuijianView;

  @UiThread
  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_frag_introduce, "field 'recyclerPic'", RecyclerView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_frag_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_frag_introduce, "field 'tvVersion'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size_frag_introduce, "field 'tvSize'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time_frag_introduce, "field 'tvUpdateTime'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer_frag_introduce, "field 'tvDeveloper'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_tuijian_frag_introduce, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian_frag_introduce, "field 'tvTuijian'", TextView.class);
    tvTuijianView = view;
    // The debouncing listener forwards the clicked view to target.onViewClicked, where its id
    // selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerTuijian = Utils.findRequiredViewAsType(source, R.id.recycler_tuijian_frag_introduce, "field 'recyclerTuijian'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_frag_introduce, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPic = null;
    target.tvIntroduce = null;
    target.tvVersion = null;
    target.tvSize = null;
    target.tvUpdateTime = null;
    target.tvDeveloper = null;
    target.tvTuijian = null;
    target.recyclerTuijian = null;
    target.mBanner = null;

    // Removing the listener drops the reference it holds to the fragment.
    tvTuijianView.setOnClickListener(null);
    tvTuijianView = null;
  }
}
