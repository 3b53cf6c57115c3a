/*
 * Holds the arguments of one rank tab and, for type 2, hosts the PK fan ranking as a child
 * fragment. A factory packs the type, anchor id and avatar URL, plus either side or room id, into
 * the arguments. initViewsAndEvents copies them into fields, and onFirstUserVisible reads type,
 * side, anchorId and avatarUrl from those fields, so the fields must be filled before it runs. Any
 * other type adds nothing, and no presenter or event bus is used.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public class LivingShowRankFragment extends LivingRoomBaseFragment {
    long roomId;
    long anchorId;
    String avatarUrl;
    int type;
    boolean side;
    /**
     * Leaves roomId out of the arguments, so it reads back as 0.
     */
    public static LivingShowRankFragment newInstance(int type, boolean side, long anchorId, String anchorAvatarUrl){
        LivingShowRankFragment fragment = new LivingShowRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("side", side);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", anchorAvatarUrl);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Leaves side out of the arguments, so it reads back as false, and a PK child built from this
     * instance gets side false.
     */
    public static LivingShowRankFragment newInstance(int type, long roomId, long anchorId, String anchorAvatarUrl){
        LivingShowRankFragment fragment = new LivingShowRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", anchorAvatarUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_rank_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // type 2 shows the PK fan ranking
        if (type == 2){
            // The child goes into the rank_fragment container through the child fragment manager,
            // so it is tied to this fragment, and commit applies the change asynchronously.
            getChildFragmentManager().beginTransaction().add(R.id.rank_fragment, LivingShowRankPKFragment.newInstance(side, anchorId, avatarUrl)).commit();
        }

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, including type 0, so no child is added.
        if (bundle != null){
            roomId = bundle.getLong("roomId");
            anchorId = bundle.getLong("anchorId");
            avatarUrl = bundle.getString("avatarUrl");
            type = bundle.getInt("type");
            side = bundle.getBoolean("side");
        }
    }

}
