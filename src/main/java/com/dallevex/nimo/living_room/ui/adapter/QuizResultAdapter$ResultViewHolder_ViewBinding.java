/*
 * Binds the quiz result row's five views onto a QuizResultAdapter.ResultViewHolder and later
 * clears them. The constructor looks up each view in the given source view, failing if one is
 * missing or has the wrong type. unbind nulls the same fields so the holder stops referencing
 * them.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class QuizResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null means the bindings are already cleared.
     */
    private QuizResultAdapter.ResultViewHolder target;

    @UiThread
    public QuizResultAdapter$ResultViewHolder_ViewBinding(QuizResultAdapter.ResultViewHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvTitle'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_result_coin, "field 'tvCoin'", TextView.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_result_icon, "field 'tvIcon'", ImageView.class);
        target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rtl_item_root, "field 'rltRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QuizResultAdapter.ResultViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvTitle = null;
        target.tvCoin = null;
        target.tvIcon = null;
        target.rltRoot = null;
    }
}
