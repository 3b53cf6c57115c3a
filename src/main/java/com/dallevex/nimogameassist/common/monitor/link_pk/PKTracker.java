/*
 * Concrete "pk" tracker. It records the user's role through the inherited setState and reports a
 * role-specific timeout code when the base timer expires.
 */
package com.dallevex.nimogameassist.common.monitor.link_pk;

import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

public class PKTracker extends BaseShowLiveTracker {
    private static final String TAG = "PKStateMonitor";

    /**
     * Values passed to setState; NO_STATE marks the time outside a session.
     */
    private static final int NO_STATE = -1;
    private static final int INVITER_STATE = 100;
    private static final int INVITEE_STATE = 101;

    public PKTracker() {
        setState(NO_STATE);
    }

    @Override
    public void start(LiveMonitor.MonitorCallback monitorCallback, LinkPKParam liveParam) {
        super.start(monitorCallback, liveParam);
        // Set after super.start; isInviter 1 gives 100, any other value gives 101.
        setState(liveParam.isInviter == 1 ? INVITER_STATE : INVITEE_STATE);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base destroy, so the state also returns to NO_STATE when a report
        // destroys the tracker.
        setState(NO_STATE);
    }

    @Override
    protected void onTimeout(boolean isInviter) {
        // Inviter timeouts report 1015 and invitee timeouts 1016; doReport then destroys the
        // tracker.
        doReport(monitorCallback.getParam(), isInviter ? PKState.ERR_PK_INVITER_TIME_OUT : PKState.ERR_PK_INVITEE_TIME_OUT);
    }

    @Override
    protected String getTrackType() {
        return "pk";
    }
}
