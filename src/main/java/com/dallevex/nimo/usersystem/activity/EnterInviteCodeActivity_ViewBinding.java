/*
 * Connects the @BindView fields of EnterInviteCodeActivity to their views. The constructor looks
 * up each id under a root view and assigns it to the matching field, and unbind sets the same
 * fields back to null and detaches from the activity. A missing view or one of the wrong type
 * makes the constructor fail, and the quoted field name in each lookup names the field in that
 * error.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class EnterInviteCodeActivity_ViewBinding implements Unbinder {
    private EnterInviteCodeActivity target;

    @UiThread
    public EnterInviteCodeActivity_ViewBinding(EnterInviteCodeActivity target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterInviteCodeActivity_ViewBinding(EnterInviteCodeActivity target, View source) {
        this.target = target;

        // Each lookup both finds the view and casts it to the field's declared type, such as
        // RelativeLayout or EditText.
        target.rlt_invited_code_root = Utils.findRequiredViewAsType(source, R.id.rlt_invited_code_root, "field 'rlt_invited_code_root'", RelativeLayout.class);
        target.ed_enter_inviteCode = Utils.findRequiredViewAsType(source, R.id.ed_enter_inviteCode, "field 'ed_enter_inviteCode'", EditText.class);
        target.tv_receive_reward = Utils.findRequiredViewAsType(source, R.id.tv_receive_reward, "field 'tv_receive_reward'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.rltMainReward = Utils.findRequiredViewAsType(source, R.id.rlt_main_reward, "field 'rltMainReward'", RelativeLayout.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
        target.imv4 = Utils.findRequiredViewAsType(source, R.id.imv4, "field 'imv4'", ImageView.class);
        target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterInviteCodeActivity target = this.target;
        // A second unbind throws, because target was cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the activity with null views, so view code that runs after
        // unbind would fail.
        target.rlt_invited_code_root = null;
        target.ed_enter_inviteCode = null;
        target.tv_receive_reward = null;
        target.tv_subtitle = null;
        target.rltMainReward = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvTip3 = null;
        target.imv4 = null;
        target.tvTip4 = null;
    }
}
