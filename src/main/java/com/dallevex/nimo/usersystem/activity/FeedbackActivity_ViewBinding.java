/*
 * Connects the seven @BindView fields of FeedbackActivity to their views under a root view, and
 * clears them again in unbind. A missing id or a view of the wrong type fails the lookup, and the
 * quoted field name in each lookup identifies the field.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The root is the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mLnContent = Utils.findRequiredViewAsType(source, R.id.ln_content_root, "field 'mLnContent'", LinearLayout.class);
        target.mRcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'mRcvType'", RecyclerView.class);
        target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_feedback_detail, "field 'mEtDetail'", EditText.class);
        target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_feedback_mail, "field 'mEtMail'", EditText.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_commit, "field 'mBtnCommit'", TextView.class);
        // mTvMyFeedback is cast to the app's NotificationTextView, so the layout must use that
        // class for tv_my_feedback.
        target.mTvMyFeedback = Utils.findRequiredViewAsType(source, R.id.tv_my_feedback, "field 'mTvMyFeedback'", NotificationTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLnRoot = null;
        target.mLnContent = null;
        target.mRcvType = null;
        target.mEtDetail = null;
        target.mEtMail = null;
        target.mBtnCommit = null;
        target.mTvMyFeedback = null;
    }
}
