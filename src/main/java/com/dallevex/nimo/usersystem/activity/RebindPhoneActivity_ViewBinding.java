/*
 * Connects a RebindPhoneActivity to its layout. The constructor finds each required view in the
 * given tree, which defaults to the window's decor view, and stores it in the activity's field. It
 * also wires three views to the activity's click handlers through debouncing listeners and keeps
 * those views so unbind can detach their listeners. unbind clears the activity's fields and these
 * references, and it can run only once.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class RebindPhoneActivity_ViewBinding implements Unbinder {
    private RebindPhoneActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View clearTextView;
    private View sendCodeView;
    private View areaCodeView;

    @UiThread
    public RebindPhoneActivity_ViewBinding(RebindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebindPhoneActivity_ViewBinding(RebindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout, so a layout change surfaces here at bind time.
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'", TextView.class);
        target.mRlPhoneInput = Utils.findRequiredViewAsType(source, R.id.rl_phone_input, "field 'mRlPhoneInput'", RelativeLayout.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
        View view;
        // The clear icon needs both a field and a click handler, so it is found once as a View and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
        clearTextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. For the send button this is on top
        // of the activity's own requestInProgress guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view  = Utils.findRequiredView(source, R.id.btn_rebind_phone, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
        target.mBtnRebindPhone = Utils.castView(view, R.id.btn_rebind_phone, "field 'mBtnRebindPhone'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsCodeClick();
            }
        });
        target.mTvPhoneFindLost = Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
        // ln_area_code has no field in the activity, only the chooseAreaCodeClick handler, so the
        // view is never cast.
        view  =Utils.findRequiredView(source, R.id.ln_area_code, "method 'chooseAreaCodeClick'");
        areaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAreaCodeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebindPhoneActivity target = this.target;
        // A second call throws because target is already null, and target is cleared first so any
        // later call fails straight away.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLnRoot = null;
        target.mTvPhoneNumber = null;
        target.mTvPhoneTips = null;
        target.mRlPhoneInput = null;
        target.mEtMobile = null;
        target.mIvFlag = null;
        target.mTvAreaCode = null;
        target.mIvClearText = null;
        target.mBtnRebindPhone = null;
        target.mTvPhoneFindLost = null;
        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity after unbind.
        clearTextView.setOnClickListener(null);
        clearTextView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;

    }
}
