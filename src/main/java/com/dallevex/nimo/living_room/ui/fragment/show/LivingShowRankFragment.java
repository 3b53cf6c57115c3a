/*
 * Hosts a ranking panel as a container fragment. Two factories pack type, anchor id, avatar and
 * either a side flag or a room id into arguments. initView copies these into fields, and loadData
 * then embeds a child fragment. Only type 2 leads to a child: a LivingShowRankPKFragment is added
 * into the rank_fragment container with the side, anchor id and avatar read earlier, and any other
 * type adds nothing. loadData reads the fields, so it relies on initView having run first.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;

/**
 * 星秀样式直播间排行榜容器fragment
 */
public class LivingShowRankFragment extends LivingRoomBaseFragment {

    long roomId;
    long anchorId;
    String avatarUrl;
    /**
     * 区分是否直播间排行或者PK打榜
     */
    int type;
    boolean side;

    /**
     * Factory for the PK form; no room id is stored, so initView reads roomId as the Bundle
     * default of 0.
     */
    public static LivingShowRankFragment newSideInstance(int type, boolean side, long anchorId, String avatarUrl) {
        LivingShowRankFragment fragment = new LivingShowRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("side", side);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", avatarUrl);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the room form; no side flag is stored, so initView reads side as false.
     */
    public static LivingShowRankFragment newRoomInstance(int type, long roomId, long anchorId, String avatarUrl) {
        LivingShowRankFragment fragment = new LivingShowRankFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", avatarUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_fragment;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void loadData() {
        // Type 2 is the PK case; the child receives side, anchorId and avatarUrl exactly as they
        // were read from the arguments.
        if (type == 2) {
            LivingShowRankPKFragment fragment = LivingShowRankPKFragment.newInstance(side, anchorId, avatarUrl);
            getChildFragmentManager().beginTransaction().add(R.id.rank_fragment, fragment)
                    .commit();
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // With null arguments every field keeps its Java default of 0, false or null, and loadData
        // then adds no child because type is 0.
        Bundle arguments = getArguments();
        if (null != arguments) {
            roomId = arguments.getLong("roomId");
            anchorId = arguments.getLong("anchorId");
            avatarUrl = arguments.getString("avatarUrl");
            type = arguments.getInt("type");
            side = arguments.getBoolean("side");
        }
    }

    @Override
    protected void handleIndex(int index) {

    }
}
