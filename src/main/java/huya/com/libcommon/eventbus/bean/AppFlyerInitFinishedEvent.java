/*
 * Event object carrying one public flag, mIsInvite, set once at construction.
 */
package huya.com.libcommon.eventbus.bean;

public class AppFlyerInitFinishedEvent {

    public boolean mIsInvite;

    public AppFlyerInitFinishedEvent(boolean isInvite) {
        mIsInvite = isInvite;
    }
}
