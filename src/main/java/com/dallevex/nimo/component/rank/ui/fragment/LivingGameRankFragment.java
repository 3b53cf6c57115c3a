/*
 * Game live-room leaderboard, the counterpart of LivingGameHorRankFragment using
 * LivingRoomRankAdapter. initViews shows the empty picture, adds a header that toggles the
 * inherited isNotVisibleToUser flag and refreshes the list, opens user cards on row taps, and
 * reloads when the room id changes. jumpToRank opens the gift panel with type 1 and reports the
 * click without closing any dialog.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.component.rank.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingRankFragment;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * @desc: 游戏直播间排行榜
 */

public class LivingGameRankFragment extends BaseLivingRankFragment {

    TextView emptyPicView;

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

        // Shown here, whereas the landscape version hides it.
        emptyPicView.setVisibility(View.VISIBLE);

        View headItemView = getLayoutInflater().inflate(R.layout.living_rank_head_game, null);
        TextView tvTitle = headItemView.findViewById(R.id.tv_game_rank_head);
        // true selects liveroom_leaderboard2, false selects liveroom_leaderboard1.
        tvTitle.setText(isNotVisibleToUser ? ResourceUtils.getString(R.string.liveroom_leaderboard2) : ResourceUtils.getString(R.string.liveroom_leaderboard1));

        rankAdapter.setOnItemViewClickListener(new BaseRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank item, int position) {
                showUserCard(item.getUdbUserId(), item.getIsMystery() == 1);
            }
        });

        headItemView.setOnClickListener((headView) -> toggleHeadTitle(tvTitle, headView));

        rankListView.addHeaderView(headItemView);

        // Tied to this fragment's lifecycle; each room id change calls onRefresh.
        LiveFeatureSdk.getRoomIdLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                onRefresh();
            }
        });
    }

    private void toggleHeadTitle(TextView tvTitle, View view) {
        // Flips the flag first so the header text and the list refresh both use the new value.
        isNotVisibleToUser = !isNotVisibleToUser;
        tvTitle.setText(isNotVisibleToUser ? ResourceUtils.getString(R.string.liveroom_leaderboard2) : ResourceUtils.getString(R.string.liveroom_leaderboard1));
        rankListView.refresh();
    }

    @Override
    protected void jumpToRank() {
        LiveFeatureSdk.openGiftPanel(getContext(), 1);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);

    }

    @Override
    protected BaseRankAdapter createAdapter() {
        return new LivingRoomRankAdapter(requireContext());
    }
}
