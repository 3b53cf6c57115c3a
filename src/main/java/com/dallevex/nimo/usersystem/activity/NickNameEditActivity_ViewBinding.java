/*
 * View binding for NickNameEditActivity: finds the nickname field, the clear icon, the finish
 * button and the root layout by id, and sets all four fields back to null on unbind.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class NickNameEditActivity_ViewBinding implements Unbinder {
    private NickNameEditActivity target;

    @UiThread
    public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
        // Searches from the window's decor view when no other root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameEditActivity_ViewBinding(NickNameEditActivity target, View source) {
        this.target = target;
        // Each lookup fails when the id is missing or the view has a different type, so the layout
        // must contain all four views.
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NickNameEditActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtNickname = null;
        target.mIvClearText = null;
        target.mBtnFinish = null;
        target.mLnRoot = null;
    }
}
