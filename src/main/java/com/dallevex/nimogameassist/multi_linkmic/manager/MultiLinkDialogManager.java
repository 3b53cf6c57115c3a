/*
 * Creates and shows the multi-link panels (action, invite, record, setting, search) on a
 * FragmentActivity held through a weak reference. Each show method first gets the activity's
 * support FragmentManager and returns without effect when the activity is gone or finishing. The
 * action, record, setting and search panels are created on first show and reused, while the invite
 * panel is rebuilt per seat. Package-private dismiss methods and reset let the manager in the same
 * package close panels and drop the cached instances.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.multi_linkmic.fragment.MultiLinkActionFragment;
import com.dallevex.nimogameassist.multi_linkmic.fragment.MultiLinkBaseInviteFragment;
import com.dallevex.nimogameassist.multi_linkmic.fragment.MultiLinkBaseRecordFragment;
import com.dallevex.nimogameassist.multi_linkmic.fragment.MultiLinkSearchFragment;
import com.dallevex.nimogameassist.multi_linkmic.fragment.MultiLinkSettingFragment;

import java.lang.ref.WeakReference;

public class MultiLinkDialogManager {
    /**
     * Weak, so keeping this manager around does not keep a finished activity in memory.
     */
    private WeakReference<FragmentActivity> activityRef;
    MultiLinkActionFragment actionFragment;
    MultiLinkBaseInviteFragment inviteFragment;
    MultiLinkBaseRecordFragment recordFragment;
    MultiLinkSettingFragment settingFragment;
    MultiLinkSearchFragment searchFragment;

    public MultiLinkDialogManager(WeakReference<FragmentActivity> activityRef){
        this.activityRef = activityRef;
    }

    public void showActionFragment() {
        if(getFragmentManager() == null){
            return;
        }
        if(actionFragment == null){
            actionFragment = MultiLinkActionFragment.newInstance(getFragmentManager());
        }
        actionFragment.show2(getFragmentManager());
    }

    /**
     * Only re-shows an invite panel already built by showInviteForSeat; before the first such call
     * it does nothing.
     */
    public void showInviteFragment() {
        if(inviteFragment == null || getFragmentManager() == null){
            return;
        }
        inviteFragment.show2(getFragmentManager());
    }

    public void showInviteForSeat(int seatIndex) {
        if(getFragmentManager() == null){
            return;
        }
        // Always builds a new panel because the seat index is fixed at creation; the previous
        // invite panel reference is replaced.
        inviteFragment = MultiLinkBaseInviteFragment.newInstance(getFragmentManager(), seatIndex);
        inviteFragment.show2(getFragmentManager());
    }

    public void showRecordFragment() {
        if(getFragmentManager() == null){
            KLog.info("MultiLinkManager ->", "getSupportFragmentManager() == null");
            return;

        }
        if(recordFragment == null){
            recordFragment = MultiLinkBaseRecordFragment.newInstance(getFragmentManager());
        }
        recordFragment.show2(getFragmentManager());
    }

    public void showSettingFragment(){
        if(getFragmentManager() == null){
            return;
        }
        if(settingFragment == null){
            settingFragment = MultiLinkSettingFragment.getInstance(getFragmentManager());
        }
        settingFragment.show2(getFragmentManager());
    }

    public void showSearchFragment() {
        if(getFragmentManager() == null){
            return;
        }
        if(searchFragment == null){
            searchFragment = MultiLinkSearchFragment.getInstance(getFragmentManager());
        }
        searchFragment.show2(getFragmentManager());
    }

    /**
     * The null check makes dismissing a panel that was never created a no-op.
     */
    void dismissInviteFragment() {
        if (null != inviteFragment) {
            inviteFragment.dismissSafely();
        }
    }

    void dismissSearchFragment() {
        if (null != searchFragment) {
            searchFragment.dismissSafely();
        }
    }

    MultiLinkBaseInviteFragment getInviteFragment(){
        return inviteFragment;
    }

    void dismissActionFragment(){
        if (null != actionFragment) {
            actionFragment.dismissSafely();
        }
    }

    void dismissRecordFragment() {
        if (null != recordFragment) {
            recordFragment.dismissSafely();
        }
    }

    /**
     * Returns null both when the activity reference has been cleared and when the activity is
     * finishing; every caller treats null as "skip".
     */
    private FragmentManager getFragmentManager(){
        if (activityRef.get() == null || activityRef.get().isFinishing()){
            KLog.info("MultiLinkManager ->", "activity is null");
            return null;
        }
        return activityRef.get() != null ? activityRef.get().getSupportFragmentManager():null;
    }

    /**
     * Only drops the cached references so the next show call creates fresh panels; it does not
     * dismiss any that are on screen.
     */
    protected void reset() {
        actionFragment = null;
        inviteFragment = null;
        recordFragment = null;
        searchFragment = null;
        settingFragment = null;
    }
}
