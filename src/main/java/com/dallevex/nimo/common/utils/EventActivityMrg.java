/*
 * Lazily created singleton that holds the reserved activity, a notify flag read through
 * consumeNotifyFlag, and helpers that turn activity status codes into label strings.
 * shouldShowEventNotify keeps its own once-only mark in SharedPreferences.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.utils.PushUtil;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class EventActivityMrg {
    private ActivitySubscribeBean activitySubscribe;//存储当前的预约活动
    /**
     * Static, so every caller shares the flag no matter which instance it goes through.
     */
    private static boolean notifyFlag;

    public static EventActivityMrg getInstance() {
        if (instance == null) {
            synchronized (EventActivityMrg.class){
                if(instance ==  null){
                    instance = new EventActivityMrg();
                }
            }
        }
        return instance;
    }

    public ActivitySubscribeBean getActivitySubscribe() {
        return activitySubscribe;
    }

    /**
     * 转换活动的状态
     */
    public String getStatusName( int status  ) {
        // 1 maps to "processing", 3 to "over", and every other code, including 2, to "coming".
        if ( status  == 1 ) return "processing";
        else if ( status  == 3 ) return "over";
        return "coming";
    }

    /**
     * 转换活动按钮的状态
     */
    public String getActivityLabel(ActivityEventBean.Activity activity ) {
        // Status 1 gives "H5" for jumpType 1 and "watch" for jumpType 2, and status 3 gives
        // "over"; every other case ends at "reserve".
        int status  = activity.getStatus();
        if ( status  == 1 ) {
            if(activity.jumpType==1){
                return "H5";
            } else if(activity.jumpType==2) {
                return "watch";
            }
        } else if(status == 2){
            activity.getBooked();
        } else if ( status  == 3 ) {
            return "over";
        }
        return "reserve";
    }

    /**
     * 判断是否需要通知，并清空是否通知的标志位
     */
    public boolean consumeNotifyFlag(){
        // Read-and-reset: after setNotifyFlag(true), the first call returns true and the next
        // returns false.
        boolean flag = notifyFlag;
        notifyFlag = false;
        return flag;
    }

    public boolean shouldShowEventNotify(){
        // 通知关闭且未提示过
        if(!PushUtil.isNotificationEnabled(AppProvider.getContext()) && !SharedPreferenceManager.getBoolean("sp_event_activity", "sp_event_notify",false)){
            SharedPreferenceManager.putBoolean("sp_event_activity", "sp_event_notify",true);
            return true;
        }
        return false;
    }



    public void setActivitySubscribe(ActivitySubscribeBean activitySubscribe) {
        this.activitySubscribe = activitySubscribe;
    }

    public void setNotifyFlag(boolean flag) {
        notifyFlag = flag;
    }

    private static EventActivityMrg instance;

}
