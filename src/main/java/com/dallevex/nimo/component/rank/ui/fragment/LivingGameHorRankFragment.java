/*
 * Shows the gift leaderboard inside the landscape game live-room rank dialog, built on
 * BaseLivingRankFragment with LivingRoomGameHorizontalGiftRankAdapter. After the base setup,
 * initViews adds a tappable header whose title flips between two leaderboard strings, opens a user
 * card on row taps, and refreshes the list whenever the live room id changes. Both sending a gift
 * and rotating to portrait close the parent GameLivingRoomHorizontalRankDialog.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.component.rank.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomGameHorizontalGiftRankAdapter;
import com.dallevex.nimo.component.rank.ui.dialog.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingRankFragment;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * @desc: 横屏直播间排行榜
 */

public class LivingGameHorRankFragment extends BaseLivingRankFragment {

    protected TextView emptyPicView;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        emptyPicView = view.findViewById(R.id.empty_pic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Inflated without a parent; it is attached to the list only by the addHeaderView call
        // below.
        View headItemView = getLayoutInflater().inflate(R.layout.living_rank_head_game, null);
        TextView tvTitle = headItemView.findViewById(R.id.tv_game_rank_head);
        // The title follows the inherited isNotVisibleToUser flag: true selects
        // liveroom_leaderboard2, false selects liveroom_leaderboard1.
        tvTitle.setText(isNotVisibleToUser ? ResourceUtils.getString(R.string.liveroom_leaderboard2) : ResourceUtils.getString(R.string.liveroom_leaderboard1));

        rankAdapter.setOnItemViewClickListener(new BaseRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank item, int position) {
                showUserCard(item.getUdbUserId(), item.getIsMystery() == 1);
            }
        });

        headItemView.setOnClickListener((headView) -> toggleHeadTitle(tvTitle, headView));

        rankListView.addHeaderView(headItemView);

        // Observed with this fragment as lifecycle owner, so callbacks stop once it is destroyed;
        // each room id change triggers onRefresh.
        LiveFeatureSdk.getRoomIdLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                onRefresh();
            }
        });

        // Hidden in this landscape list, whereas LivingGameRankFragment shows the same view.
        emptyPicView.setVisibility(View.GONE);
    }

    private void toggleHeadTitle(TextView tvTitle, View view) {
        // Flips the shared flag first so the header text and the refresh below both see the new
        // value.
        isNotVisibleToUser = !isNotVisibleToUser;
        tvTitle.setText(isNotVisibleToUser ? ResourceUtils.getString(R.string.liveroom_leaderboard2) : ResourceUtils.getString(R.string.liveroom_leaderboard1));
        rankListView.refresh();
    }

    @Override
    protected void jumpToRank() {
        LiveFeatureSdk.openGiftPanel(getContext(), 1);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);
        // The instanceof check skips the dismissal when hosted elsewhere; dismissAllowingStateLoss
        // does not throw if the host state is already saved.
        if (getParentFragment() instanceof GameLivingRoomHorizontalRankDialog) {
            GameLivingRoomHorizontalRankDialog dialog = (GameLivingRoomHorizontalRankDialog) getParentFragment();
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Leaving landscape closes the whole dialog; this cast is unchecked, so any non-null
        // parent must be a GameLivingRoomHorizontalRankDialog.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isAdded() && getParentFragment() != null) {
                GameLivingRoomHorizontalRankDialog dialog = (GameLivingRoomHorizontalRankDialog) getParentFragment();
                dialog.dismiss();
            }
        }
    }

    @Override
    protected BaseRankAdapter createAdapter() {
        return new LivingRoomGameHorizontalGiftRankAdapter(requireContext());
    }
}
