/*
 * Decides whether a first-recharge guide is shown or hidden, using a server response and three
 * per-user values stored in the "living_preference" preferences. Each key ends with the current
 * udb user id. The constructor and reloadState copy these values into fields, and the setters
 * update both the field and the stored value.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.duowan.NimoBuss.FirstChargeActiveRsp;

public class RechargeIncentiveHelper {

    private boolean hasCharged = false;
    private boolean hasClosed = false;
    private long lastCloseTime = -1;

    public RechargeIncentiveHelper(){
        // The fields are a cached copy read at construction, so after the logged-in user changes,
        // reloadState is needed to read that user's keys.
        hasCharged = SharedPreferenceManager.getBoolean("living_preference","incentive_has_charge"+ UserMgr.getInstance().getUdbUserId(),false);
        hasClosed = SharedPreferenceManager.getBoolean("living_preference","incentive_has_close"+ UserMgr.getInstance().getUdbUserId(),false);
        lastCloseTime = SharedPreferenceManager.getLong("living_preference","incentive_last_close_time"+ UserMgr.getInstance().getUdbUserId(),-1L);
    }

    public boolean shouldHideGuide(FirstChargeActiveRsp rsp){
        if(rsp == null){
            return true;
        }

        // The activity counts as over when activateTime is set and timeDifference is 0 or less, or
        // when endTime is set and the current time is past it.
        if((rsp.activateTime != 0 && rsp.timeDifference <= 0) || (rsp.endTime != 0 && System.currentTimeMillis() > rsp.endTime)){
            return true;
        }

        return hasCharged;
    }

    public boolean getHasCharged(){
        return hasCharged;
    }

    public boolean shouldShowGuide(FirstChargeActiveRsp rsp){
        if(rsp == null){
            return false;
        }

        // shouldShowGuide also rejects a nonzero code, which shouldHideGuide ignores, while it
        // never checks endTime.
        if(rsp.code != 0){
            return false;
        }

        //活动结束
        if(rsp.timeDifference <= 0 && rsp.activateTime != 0){
            return false;
        }
        //已充值
        if(hasCharged){
            return false;
        }
        //已点击过关闭
        if(hasClosed){
            // After a close, the guide reappears only once timeDifference falls within
            // showSecondTipsPpportunity times 1000, and only if no close time is stored or it was
            // not today. Example: 3600 gives a limit of 3,600,000; a timeDifference of 1,800,000
            // with a close yesterday returns true.
            if((rsp.timeDifference <= (rsp.showSecondTipsPpportunity * 1000) && (lastCloseTime == -1 || !TimeUtils.isSameDay(lastCloseTime)))){
                return true;
            }else {
                return false;
            }
        }
        return true;
    }

    public void reloadState(){
        hasCharged = SharedPreferenceManager.getBoolean("living_preference","incentive_has_charge"+ UserMgr.getInstance().getUdbUserId(),false);
        hasClosed = SharedPreferenceManager.getBoolean("living_preference","incentive_has_close"+ UserMgr.getInstance().getUdbUserId(),false);
        lastCloseTime = SharedPreferenceManager.getLong("living_preference","incentive_last_close_time"+ UserMgr.getInstance().getUdbUserId(),-1L);
    }

    public void setHasClosed(boolean hasClosed) {
        this.hasClosed = hasClosed;
        SharedPreferenceManager.putBoolean("living_preference","incentive_has_close"+ UserMgr.getInstance().getUdbUserId(),hasClosed);
        // The close time is written even when false is passed, so the same-day check in
        // shouldShowGuide still uses it.
        SharedPreferenceManager.putLong("living_preference","incentive_last_close_time" + UserMgr.getInstance().getUdbUserId(),System.currentTimeMillis());
    }

    public void setHasCharged(boolean hasCharged) {
        this.hasCharged = hasCharged;
        SharedPreferenceManager.putBoolean("living_preference","incentive_has_charge"+ UserMgr.getInstance().getUdbUserId(),hasCharged);
    }
}
