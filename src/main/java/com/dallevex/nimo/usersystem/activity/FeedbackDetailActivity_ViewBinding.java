/*
 * Binds FeedbackDetailActivity's views and click handlers from a view tree and releases them
 * again. The one-argument constructor uses the window's decor view as that tree. Each view is
 * looked up by id and cast to its field's type, and the send button and clear icon get click
 * listeners that call onBtnSendClick and onClearTextClick. unbind clears the fields and listeners
 * and may run only once per binding.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
    private FeedbackDetailActivity target;

    /**
     * The two clickable views are kept so unbind can detach the listeners installed in the
     * constructor.
     */
    private View btnSendView;
    private View ivClearTextView;

    @UiThread
    public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes these lookups throw, with the quoted
        // field name in the message.
        target.mRcvReplyList = Utils.findRequiredViewAsType(source, R.id.rcv_reply_list, "field 'mRcvReplyList'", SnapPlayRecyclerView.class);
        target.mEtReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'mEtReply'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onBtnSendClick'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
        // The same view is both assigned to the field and used to hold the click listener.
        btnSendView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap normally
        // reaches onBtnSendClick once; the sending flag guards the rest.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClearTextClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        ivClearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackDetailActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvReplyList = null;
        target.mEtReply = null;
        target.mBtnSend = null;
        target.mIvClearText = null;

        // Removing the listeners drops their references to the activity along with the cleared
        // fields.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        ivClearTextView.setOnClickListener(null);
        ivClearTextView = null;
    }
}
