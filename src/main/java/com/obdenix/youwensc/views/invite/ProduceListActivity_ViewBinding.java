/*
 * Looks up the activity's title, back, right and list views by id and assigns them to its fields.
 * The back and right views are wired to onViewClicked through debouncing listeners. unbind later
 * clears the fields and detaches those listeners.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ProduceListActivity_ViewBinding implements Unbinder {
  private ProduceListActivity target;

  private View view7f0800e8;

  private View view7f0802c2;

  @UiThread
  public ProduceListActivity_ViewBinding(ProduceListActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceListActivity_ViewBinding(final ProduceListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_produce_list, "field 'tvTitle'", TextView.class);
    // A required lookup fails with the given description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_produce_list, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_activity_produce_list, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove this view's click listener.
    view7f0800e8 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_activity_produce_list, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right_activity_produce_list, "field 'tvRight'", TextView.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_produce_list, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceListActivity target = this.target;
    // A second call to unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.recycler = null;

    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
  }
}
