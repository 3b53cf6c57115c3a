/*
 * Wires each @BindView field of NiMoShowTopView to its view, and releases those references again.
 * ButterKnife.bind, called in initViews, locates this class by name and runs its constructor. The
 * constructor looks up every id under the source view and checks its type. unbind then nulls the
 * same set of fields, so afterwards the top view's bound fields stay null until a new binding is
 * made.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.livingroom.widget.AnchorLevelShowTopView;

public class NiMoShowTopView_ViewBinding implements Unbinder {

    private NiMoShowTopView target;

    /**
     * The target view is its own source, which is the case when the view binds itself.
     */
    @UiThread
    public NiMoShowTopView_ViewBinding(NiMoShowTopView target) {
        this(target, target);
    }

    @UiThread
    public NiMoShowTopView_ViewBinding(NiMoShowTopView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error. Each id here must therefore exist in the
        // inflated layout.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", AvatarView.class);
        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
        target.mViewerList = Utils.findRequiredViewAsType(source, R.id.spv_viewers, "field 'mViewerList'", RecyclerView.class);
        target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'mTvViewerCount'", TextView.class);
        target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
        target.mIvFollowAnchor = Utils.findRequiredViewAsType(source, R.id.iv_follow_anchor, "field 'mIvFollowAnchor'", ImageView.class);
        target.iv_joinfans = Utils.findRequiredViewAsType(source, R.id.iv_joinfans, "field 'iv_joinfans'", ImageView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mDiamondPanel = Utils.findRequiredViewAsType(source, R.id.ll_coin_panel, "field 'mDiamondPanel'", FrameLayout.class);
        target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.ll_follow_panel, "field 'mFollowPanel'", RelativeLayout.class);
        target.mImvLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'mImvLike'", ImageView.class);
        // anchorLevelView and mReplayView are package-private in the target, and this class, in
        // the same package, can still assign them.
        target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
        target.mReplayView = Utils.findRequiredViewAsType(source,R.id.living_replay, "field 'mReplayView'", TextView.class);
        target.starRankLayout = Utils.findRequiredViewAsType(source, R.id.show_star_rank_layout, "field 'starRankLayout'", LinearLayout.class);
        target.starText = Utils.findRequiredViewAsType(source, R.id.show_star_rank_text, "field 'starText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NiMoShowTopView target = this.target;
        // A second unbind throws, because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the view.
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one list must
        // also be added to the other.
        target.mIvCover = null;
        target.mTvCoin = null;
        target.mViewerList = null;
        target.mTvViewerCount = null;
        target.mTvAnchorName = null;
        target.mIvFollowAnchor = null;
        target.iv_joinfans = null;
        target.mTvFansCount = null;
        target.mDiamondPanel = null;
        target.mFollowPanel = null;
        target.mImvLike = null;
        target.anchorLevelView = null;
        target.mReplayView = null;
        target.starRankLayout = null;
        target.starText = null;
    }

}
