/*
 * Binds LoginActivity's seven view fields from its layout. Taps on four of them, the register
 * link, the forgot link, the login button and the checkbox image, go to the activity's
 * onViewClicked(View), which tells them apart by id. Each clickable view is kept in its own field
 * so unbind can detach its listener. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131231353;
    private View view2131231351;
    private View view2131230818;
    private View view2131231015;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // When no other source is given, the decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if its id is missing or has the
        // wrong view type. A layout that drops or changes one of these ids therefore breaks
        // binding as soon as it runs.
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account_activity_login, "field 'editAccount'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd_activity_login, "field 'editPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_go_regist_activity_login, "field 'tvGoRegist' and method 'onViewClicked'");
        target.tvGoRegist = Utils.castView(view, R.id.tv_go_regist_activity_login, "field 'tvGoRegist'", TextView.class);
        view2131231353 = view;
        // Passing p0 on lets the single onViewClicked(View) switch on its id. The debouncing
        // listener suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_forget_activity_login, "field 'tvGoForget' and method 'onViewClicked'");
        target.tvGoForget = Utils.castView(view, R.id.tv_go_forget_activity_login, "field 'tvGoForget'", TextView.class);
        view2131231351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLogin'", Button.class);
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvProcotol gets no click binding; its links rely on the movement method that
        // LoginActivity sets.
        target.tvProcotol = Utils.findRequiredViewAsType(source, R.id.tv_procotol_activitylogin, "field 'tvProcotol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAccount = null;
        target.editPwd = null;
        target.tvGoRegist = null;
        target.tvGoForget = null;
        target.btnLogin = null;
        target.tvProcotol = null;
        target.ivSelect = null;

        // Each stored view has its listener removed before its reference is dropped, so none of
        // the four views still reaches the activity through a listener.
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
        view2131231351.setOnClickListener(null);
        view2131231351 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
    }
}
