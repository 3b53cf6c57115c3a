/*
 * Gives air-raid fragments a shell with no layout, no loading view, no presenter and no event bus,
 * all stubbed here. It holds the current air-raid event, time and state for subclasses. Subclasses
 * must supply the reactions to the raid starting and to its state changing.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.calnorel.wup.airraidbase.AirRaidEvent;

/**
 * Air raid mode base fragment.
 */

public abstract class AirborneBaseFragment extends LivingRoomBaseFragment {

    protected AirRaidEvent airRaidEvent;
    protected long airRaidTime;
    protected int airRaidState;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter){

    }

    /**
     * Setters only store the value. Nothing here calls onAirRaidStart or onAirRaidStateChanged, so
     * the caller must invoke them after setting.
     */
    public void setAirRaidEvent(AirRaidEvent airRaidEvent) {
        this.airRaidEvent = airRaidEvent;
    }

    public void setAirRaidState(int airRaidState) {
        this.airRaidState = airRaidState;
    }

    public abstract void onAirRaidStart();
    public abstract void onAirRaidStateChanged(int airRaidState);
}
