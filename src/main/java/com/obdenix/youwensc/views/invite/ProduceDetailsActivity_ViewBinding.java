/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id under the root view and stores the cast result in the matching
 * field. For the five clickable views it also keeps the view in a field and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses this: it clears every field, removes
 * those five listeners and rejects a second call.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ProduceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private ProduceDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view. The other four such fields do
   * the same for share and the three tabs.
   */
  private View view7f0800e7;

  private View view7f080065;

  private View view7f08026a;

  private View view7f08027a;

  private View view7f080291;

  @UiThread
  public ProduceDetailsActivity_ViewBinding(ProduceDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceDetailsActivity_ViewBinding(final ProduceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not found under source; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_produce_details, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_activity_produce_details, "field 'ivBack'", ImageView.class);
    view7f0800e7 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_activity_produce_details, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share_activity_produce_details, "field 'btnShare'", Button.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.ivProduce = Utils.findRequiredViewAsType(source, R.id.iv_produce_activity_produce_details, "field 'ivProduce'", ImageView.class);
    target.tvProduceProcess = Utils.findRequiredViewAsType(source, R.id.tv_produce_process_activity_produce_details, "field 'tvProduceProcess'", TextView.class);
    target.process = Utils.findRequiredViewAsType(source, R.id.process_activity_produce_details, "field 'process'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_activity_produce_details, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail_activity_produce_details, "field 'tvDetail'", TextView.class);
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gule_activity_produce_details, "field 'tvGule' and method 'onViewClicked'");
    target.tvGule = Utils.castView(view, R.id.tv_gule_activity_produce_details, "field 'tvGule'", TextView.class);
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_activity_produce_details, "field 'tvList' and method 'onViewClicked'");
    target.tvList = Utils.castView(view, R.id.tv_list_activity_produce_details, "field 'tvList'", TextView.class);
    view7f080291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuledetails = Utils.findRequiredViewAsType(source, R.id.tv_guledetails_activity_produce_details, "field 'tvGuledetails'", TextView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.detail_root_layout, "field 'mDetailLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_produce_details, "field 'recycler'", RecyclerView.class);
    target.tvSongchu = Utils.findRequiredViewAsType(source, R.id.tv_songchu_activity_produce_details, "field 'tvSongchu'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi_activity_produce_details, "field 'tvDaojishi'", TextView.class);
    target.tvPriceinfo = Utils.findRequiredViewAsType(source, R.id.tv_priceinfo_activity_produce_details, "field 'tvPriceinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceDetailsActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnShare = null;
    target.ivProduce = null;
    target.tvProduceProcess = null;
    target.process = null;
    target.tvDetail = null;
    target.tvGule = null;
    target.tvList = null;
    target.tvGuledetails = null;
    target.mDetailLayout = null;
    target.recycler = null;
    target.tvSongchu = null;
    target.tvDaojishi = null;
    target.tvPriceinfo = null;

    // Detaching the listeners drops the views' references to the old target.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
    view7f080291.setOnClickListener(null);
    view7f080291 = null;
  }
}
