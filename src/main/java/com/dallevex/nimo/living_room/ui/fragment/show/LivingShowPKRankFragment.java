/*
 * Hosts a PK fan ranking. The factory stores a SyncPKTop3Fans in the arguments as a Serializable,
 * initViewsAndEvents reads it back into pkTop3Fans, and the first time the fragment becomes
 * user-visible it adds a LivingShowRankPKTopFragment built from that data to the rank_fragment
 * container. The child gets whatever pkTop3Fans holds at that moment, which is null if the
 * arguments were absent.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;

import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;

/**
 * @功能说明: pk
 */
public class LivingShowPKRankFragment extends LivingRoomBaseFragment {

    private SyncPKTop3Fans pkTop3Fans;


    public static LivingShowPKRankFragment newInstance(SyncPKTop3Fans pkTop3Fans) {
        LivingShowPKRankFragment pkRankFragment = new LivingShowPKRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("syncPKTop3Fans", pkTop3Fans);
        pkRankFragment.setArguments(bundle);
        return pkRankFragment;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.living_show_pk_rank_fragment;
    }

    @Override
    protected void onNetworkChanged(int type) {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // Uses the child fragment manager so the ranking child is tied to this fragment. A plain
        // commit is used, not a state-loss-tolerant one.
        getChildFragmentManager().beginTransaction()
                .add(R.id.rank_fragment, LivingShowRankPKTopFragment.newInstance(pkTop3Fans)).commit();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No @Subscribe handlers are declared in this class, which matches EventBus binding being
        // off.
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pkTop3Fans = (SyncPKTop3Fans) bundle.getSerializable("syncPKTop3Fans");
        }
    }
}
