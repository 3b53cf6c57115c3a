/*
 * Connects the landscape bottom fragment's eleven view fields to its inflated layout and routes
 * gift icon clicks to the fragment's onGiftClick. Views are looked up with Utils.findRequiredView
 * or findRequiredViewAsType, which throw when a view is missing or has the wrong type. The gift
 * view is kept in a field of the binding itself, because unbind has to remove the click listener
 * from it in addition to nulling the fragment's fields. The target is final in the constructor so
 * the anonymous listener can call it.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingBottomInfoLandFragment_ViewBinding implements Unbinder {
    private LivingBottomInfoLandFragment target;

    /**
     * Kept so unbind can detach the gift click listener; null after unbind.
     */
    private View giftView;

    @UiThread
    public LivingBottomInfoLandFragment_ViewBinding(final LivingBottomInfoLandFragment target, View source) {
        this.target = target;

        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_bottom_container, "field 'mBottomContainer'", RelativeLayout.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.living_land_bottom_play, "field 'mIvPlay'", ImageView.class);
        // Looked up as a plain View first so the same object can serve both as the iv_gift field
        // and as the click source.
        View giftView = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onGiftClick'");
        target.iv_gift = Utils.castView(giftView, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        this.giftView = giftView;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onGiftClick on the
        // fragment.
        this.giftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick();
            }
        });
        target.mIvChatModeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_switch, "field 'mIvChatModeSwitch'", ImageView.class);
        target.mIvBarrageChatBubbleSetting = Utils.findRequiredViewAsType(source, R.id.iv_barrage_chat_bubble_setting, "field 'mIvBarrageChatBubbleSetting'", ImageView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvMsg'", TextView.class);
        target.mIvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'mIvFace'", ImageView.class);
        target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_land_playback, "field 'mViewStubController'", ViewStub.class);
        // Bound as a plain View with no type cast, unlike the other fields.
        target.mLandBottomRoot = Utils.findRequiredView(source, R.id.living_bottom_land_root, "field 'mLandBottomRoot'");
        target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
        target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingBottomInfoLandFragment target = this.target;
        // A second unbind throws rather than silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomContainer = null;
        target.mIvPlay = null;
        target.iv_gift = null;
        target.mIvChatModeSwitch = null;
        target.mIvBarrageChatBubbleSetting = null;
        target.mTvMsg = null;
        target.mIvFace = null;
        target.mViewStubController = null;
        target.mLandBottomRoot = null;
        target.red_point = null;
        target.mRecyclerViewQuickChat = null;

        // Removing the listener drops the anonymous class's reference to the fragment held through
        // the gift view.
        giftView.setOnClickListener(null);
        giftView = null;
    }
}
