/*
 * Connects a QuestionListActivity to its layout. The constructor finds the root frame and the
 * question list in the given view tree, which defaults to the window's decor view, and stores them
 * in the activity's fields; unbind later clears them.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class QuestionListActivity_ViewBinding implements Unbinder {
    private QuestionListActivity target;

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
        this.target = target;

        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        target.mRcvQuestionList = Utils.findRequiredViewAsType(source, R.id.rcv_question_list, "field 'mRcvQuestionList'", SnapPlayRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once. After that the activity's two view fields are null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFlRoot = null;
        target.mRcvQuestionList = null;
    }
}
