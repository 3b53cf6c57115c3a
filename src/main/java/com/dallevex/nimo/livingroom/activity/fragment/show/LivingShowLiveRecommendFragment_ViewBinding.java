/*
 * ButterKnife view binding for the recommendation fragment. The constructor looks up six views
 * under the source view by id and assigns them to the fragment's package-visible fields.
 * findRequired lookups throw when a view is missing or has the wrong type, so the layout must
 * contain all six ids. unbind hands the fields back as null so the fragment no longer holds the
 * views.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingShowLiveRecommendFragment_ViewBinding implements Unbinder {
    private LivingShowLiveRecommendFragment target;

    /**
     * Runs when the fragment's view is bound, before initViewsAndEvents reads these fields.
     */
    @UiThread
    public LivingShowLiveRecommendFragment_ViewBinding(LivingShowLiveRecommendFragment target, View source) {
        this.target = target;

        target.rootShowLiveRecommend = Utils.findRequiredViewAsType(source, R.id.root_show_live_recommend, "field 'rootShowLiveRecommend'", RelativeLayout.class);
        target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
        target.showLiveRecommendContainer = Utils.findRequiredViewAsType(source, R.id.show_live_recommend_container, "field 'showLiveRecommendContainer'", RelativeLayout.class);
        target.ivRecommendEntry = Utils.findRequiredViewAsType(source, R.id.iv_show_recommend_entry, "field 'ivRecommendEntry'", ImageView.class);
        // These two fields are declared as plain View, so no type check is done.
        target.ivRecommendEntryBg = Utils.findRequiredView(source, R.id.iv_show_recommend_entry_bg, "field 'ivRecommendEntryBg'");
        target.mShowRecommendEntry = Utils.findRequiredView(source, R.id.wrap_show_recommend_entry, "field 'mShowRecommendEntry'");
    }

    /**
     * Clears the stored target first, so a second call throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        LivingShowLiveRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootShowLiveRecommend = null;
        target.rvLiveRecommend = null;
        target.showLiveRecommendContainer = null;
        target.ivRecommendEntry = null;
        target.ivRecommendEntryBg = null;
        target.mShowRecommendEntry = null;
    }
}
