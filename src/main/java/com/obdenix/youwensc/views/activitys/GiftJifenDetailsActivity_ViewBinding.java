/*
 * Binds GiftJifenDetailsActivity's views into its fields, routes back-icon clicks to
 * onViewClicked, and undoes both in unbind. The one-argument constructor binds against the
 * activity's decor view, so the layout must already be set. Each lookup is required: a missing id
 * or a view of the wrong type fails at bind time, and the message quotes the field name. unbind
 * may run only once; a second call throws.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class GiftJifenDetailsActivity_ViewBinding implements Unbinder {
    private GiftJifenDetailsActivity target;

    /**
     * Holds the back icon so unbind can clear its click listener.
     */
    private View view2131230947;

    @UiThread
    public GiftJifenDetailsActivity_ViewBinding(GiftJifenDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftJifenDetailsActivity_ViewBinding(final GiftJifenDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230947 = view;
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_gift_jifen, "field 'recycler'", RecyclerView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_activity_giftjifen_details, "field 'tvJifen'", TextView.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftJifenDetailsActivity target = this.target;
        // Because target is cleared right after this check, a second unbind fails here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.recycler = null;
        target.tvJifen = null;
        target.tvSmall = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
    }
}
