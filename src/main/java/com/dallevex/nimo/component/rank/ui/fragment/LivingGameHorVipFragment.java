/*
 * Landscape game live-room VIP audience list built on BaseLivingVipFragment. initViews puts the
 * adapter in horizontal mode, hides the empty picture, and in landscape restyles the tips bar
 * background and the VIP count text colour. A join request opens the gift panel and closes the
 * parent GameLivingRoomHorizontalRankDialog; rotating to portrait closes it as well.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.dialog.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.live_api.LiveFeatureSdk;

/**
 * @desc: 横版直播间VIP模块
 */
public class LivingGameHorVipFragment extends BaseLivingVipFragment {

    protected TextView emptyPicView;

    private ViewGroup tipsLayout;
    private TextView vipNumText;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        emptyPicView = view.findViewById(R.id.empty_pic);
    }

    @Override
    protected void onSelfJoinRequested() {
        // Gift panel type 1, as in the other game fragments; the show fragments pass 2.
        LiveFeatureSdk.openGiftPanel(getContext(), 1);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);
        // Dismisses only when the parent really is the landscape rank dialog, without throwing if
        // host state was saved.
        if (getParentFragment() instanceof GameLivingRoomHorizontalRankDialog) {
            GameLivingRoomHorizontalRankDialog dialog = (GameLivingRoomHorizontalRankDialog) getParentFragment();
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter.setHorizontal(true);
        emptyPicView.setVisibility(View.GONE);

        // Both lookups and the restyling are skipped when the view is already gone.
        if (getView() != null) {
            tipsLayout = getView().findViewById(R.id.llt_tips);
            vipNumText = getView().findViewById(R.id.vip_num_text);

            // Applies only in landscape, and returns early if the context, its resources or either
            // view is missing.
            if (isLand()) {
                if (getContext() == null || getContext().getResources() == null || tipsLayout == null || vipNumText == null) {
                    return;
                }
                tipsLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_343434_6_radius));
                vipNumText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to portrait closes the dialog; the cast is unchecked, so any non-null parent
        // must be that dialog type.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isAdded() && getParentFragment() != null) {
                GameLivingRoomHorizontalRankDialog dialog = (GameLivingRoomHorizontalRankDialog) getParentFragment();
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
    }
}
