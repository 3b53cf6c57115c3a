/*
 * Holds process-wide state for a fragment-task reward feature behind one lazily created instance:
 * whether the reward dialog is showing, a pending flag, an exchanged status, and one saved task
 * waiting to be shown. Whether the feature is open comes from a remote switch config combined with
 * an AB-test value, and the AB group is reported to data tracking. The exchanged status is cached
 * in shared preferences, so requestExchangeStatus asks the server only while no true value is
 * stored, and setExchanged both persists it and posts a TaskEvent. A task saved with
 * setPendingTask or queueReward is shown later by showPendingReward, which picks the current
 * activity and the dialog variant.
 */
package com.dallevex.nimo.usersystem.manager;

import android.content.Context;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.event.TaskEvent;
import com.dallevex.nimo.livingroom.widget.dialog.FragmentTaskRewardDialog;
import com.dallevex.nimo.repository.home.model.ITaskModel;
import com.dallevex.nimo.repository.home.model.TaskModelImpl;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.FragmentTask;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.GetExchangeStatusRsp;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class FragmentTaskManager {

    /**
     * Only one task is kept; a newer setPendingTask overwrites it, and showPendingReward sets it
     * to null after each attempt that is not held back.
     */
    private ActivityTaskBean pendingTask;

    private static FragmentTaskManager instance;

    //是否正在显示弹窗
    private boolean dialogShowing = false;

    private ITaskModel taskModel = new TaskModelImpl();

    /**
     * In-memory copy of the value persisted under "fragment_task_is_exchange"; it is written only
     * through setExchanged.
     */
    private boolean exchanged = false;

    /**
     * When true and the current activity is the living room, showPendingReward keeps the task
     * instead of showing it.
     */
    private boolean pendingFlag = false;

    private FragmentTaskManager() {

    }

    public static FragmentTaskManager getInstance() {
        if (instance == null) {
            synchronized (FragmentTaskManager.class) {
                if (instance == null) {
                    instance = new FragmentTaskManager();
                }
            }
        }
        return instance;
    }

    public int getAbTestType() {
        return ABTestManager.getInstance().getSwitchValue("fragment");
    }

    public void requestExchangeStatus() {
        // Once a true status is stored, nothing is requested; a stored false or no stored value
        // triggers a fresh query.
        boolean status = SharedPreferenceManager.getBoolean("fragment_task_is_exchange", "fragment_task_is_exchange", false);
        if (!status) {
            ReJoinRequest reJoinRequest = new ReJoinRequest();
            taskModel.rejoinObservable(reJoinRequest)
                    .subscribe(new Consumer<GetExchangeStatusRsp>() {
                        @Override
                        public void accept(GetExchangeStatusRsp rsp) {
                            // Only status 1 counts as exchanged; a null response or any other
                            // status stores false, so the next call queries again.
                            if (rsp != null && rsp.status == 1) {
                                setExchanged(true);
                            } else {
                                setExchanged(false);
                            }
                        }
                    });
        }
    }

    /**
     * 是否是游戏助手
     */
    public boolean isGameAssistPackage(String packageName) {
        // Substring match, so any package name containing this text counts, not only an exact
        // match.
        if (packageName.contains("com.dallevex.nimogameassist")) {
            return true;
        }
        return false;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }


    /**
     * 是否应该显示碎片化弹窗
     * type B 显示
     */
    public boolean shouldShowFragmentTask() {
        FragmentTask fragmentTask = SwitchManager.getInstance().getConfig(FragmentTask.class);
        // Only AB value 1 (group B) enables display; the value is read even when the config is
        // missing.
        int type = getAbTestType();
        boolean isAbTest = false;
        if (type == 1) {
            isAbTest = true;
        }
        if (fragmentTask == null) {
            return false;
        }
        // Example: config status 2 with AB value 1 gives true; config status 0, a missing config,
        // or AB value 0 gives false.
        return fragmentTask.getStatus() > 0 && isAbTest;
    }

    /**
     * 上报AB分组：A/B/other
     */
    public void reportAbTestGroup() {
        Map<String, String> extra;
        int type = getAbTestType();
        String tp;
        // Same mapping as shouldShowFragmentTask, where value 1 is the group that sees the dialog.
        if (type == 0) {
            tp = "A";
        } else if (type == 1) {
            tp = "B";
        } else {
            tp = "other";
        }
        extra = new HashMap<>();
        extra.put("type", tp);
        DataTrackerManager.getInstance().track("sys/report/shard_group", extra);
    }

    /**
     * 保存碎片弹窗任务
     */
    public void setPendingTask(ActivityTaskBean task) {
        this.pendingTask = task;
    }

    // The names the home screen calls these by.

    /**
     * Called once as the home screen starts: reports the AB group, which nothing else reports.
     */
    public void init() {
        reportAbTestGroup();
    }

    public boolean isTaskOpen() {
        return shouldShowFragmentTask();
    }

    public boolean isPageExcluded(String packageName) {
        return isGameAssistPackage(packageName);
    }

    public boolean shouldQueueReward() {
        return isPendingFlag();
    }

    public void queueReward(ActivityTaskBean task) {
        setPendingTask(task);
    }


    public void setExchanged(boolean status) {
        this.exchanged = status;
        // Because the value is persisted, a stored true stops requestExchangeStatus from querying
        // in later calls, even after the process restarts.
        SharedPreferenceManager.putBoolean("fragment_task_is_exchange", "fragment_task_is_exchange", status);
        // The event carries the value just set and is posted only when a subscriber exists.
        EventBusManager.postIfHasSubscriber(new TaskEvent(8002, exchanged));
    }

    public void setPendingFlag(boolean status) {
        this.pendingFlag = status;
    }

    /**
     * Only this setter is synchronized; isDialogShowing and the other fields are read and written
     * without a lock.
     */
    public synchronized void setDialogShowing(boolean isShow) {
        dialogShowing = isShow;
    }

    /**
     * 显示保存的碎片任务弹窗
     */
    public void showPendingReward() {
        // Unless it is kept back while the living room has the pending flag set, the saved task is
        // cleared at the end, so each saved task gets a single attempt.
        if (pendingTask != null) {
            // Falls back to the top activity when none is resumed; a null from both fails the
            // instanceof check below, and the task is then cleared.
            Context mContext = BaseAppManager.getInstance().getResumedActivity();
            if (mContext == null) {
                mContext = BaseAppManager.getInstance().getTopActivity();
            }
            if (mContext instanceof BaseActivity) {
                String ps = mContext.getPackageName();
                // Both calls go to this same singleton, and the package name is the activity's own
                // app package. If a dialog is already showing, nothing is shown but the task is
                // still cleared below.
                if (!FragmentTaskManager.getInstance().isGameAssistPackage(ps) && !FragmentTaskManager.getInstance().isDialogShowing()) {
                    BaseActivity baseActivity = (BaseActivity) mContext;
                    if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(baseActivity.getClass().getName())) {
                        if (FragmentTaskManager.getInstance().isPendingFlag()) {
                            // Re-saves the same task and returns before the clear, so the task
                            // survives for a later call.
                            FragmentTaskManager.getInstance().setPendingTask(pendingTask);
                            return;
                        } else {
                            // The second argument is true only for the living-room activity; both
                            // branches use the same fragment tag.
                            baseActivity.showDialogFragment(FragmentTaskRewardDialog.newInstance(pendingTask, true), "FansRewardDialog");
                        }
                    } else {
                        baseActivity.showDialogFragment(FragmentTaskRewardDialog.newInstance(pendingTask, false), "FansRewardDialog");
                    }
                }
            }
            // Reached after a dialog is shown and also when the context is not a BaseActivity, the
            // package is excluded, or a dialog is already showing, so those cases drop the task.
            pendingTask = null;
        }
    }
}
