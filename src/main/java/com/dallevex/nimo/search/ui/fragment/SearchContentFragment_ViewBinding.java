/*
 * Binds SearchContentFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type,
 * and the error names the field. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchContentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private SearchContentFragment target;

    @UiThread
    public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
        this.target = target;

        target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", SnapPlayRecyclerView.class);
        target.searchContentLly = Utils.findRequiredViewAsType(source, R.id.search_content_lly, "field 'searchContentLly'", FrameLayout.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", FrameLayout.class);
        target.recommendRcv = Utils.findRequiredViewAsType(source, R.id.recommend_rcv, "field 'recommendRcv'", SnapPlayRecyclerView.class);
        target.tvCommonNoData = Utils.findRequiredViewAsType(source, R.id.tv_common_no_dta, "field 'tvCommonNoData'", TextView.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
        target.lltRecommendUser = Utils.findRequiredViewAsType(source, R.id.llt_recommend_user, "field 'lltRecommendUser'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        // Nulls every bound reference so the fragment no longer points at these views.
        target.contentRcv = null;
        target.searchContentLly = null;
        target.recommendLayout = null;
        target.recommendRcv = null;
        target.tvCommonNoData = null;
        target.tvResultTitle = null;
        target.lltRecommendUser = null;
    }
}
