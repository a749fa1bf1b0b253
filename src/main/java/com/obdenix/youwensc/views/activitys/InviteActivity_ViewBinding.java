/*
 * Binds the views of InviteActivity's layout to its fields and sends taps on the back image to its
 * no-argument onViewClicked. The constructor looks up each id in the source view and casts it to
 * the field's type. It keeps the back view so unbind can later detach its click listener. unbind
 * may run only once; it clears the activity's fields and that listener so the views stop pointing
 * at the activity.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View view2131230947;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Given only an activity, the window's decor view is searched for every id, so the
        // activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite_activity_invite, "field 'ivInvite'", ImageView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite_activity_invite, "field 'tvInvite'", TextView.class);
        // The back image is both a field and a click source, so it is looked up once as a plain
        // View, then cast. It is kept in view2131230947 so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field named tvRight is bound as a Button, so the layout's view with this id must be
        // a Button or binding fails.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInvite = null;
        target.tvInvite = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSmall = null;

        view2131230947.setOnClickListener(null);
        view2131230947 = null;
    }
}
