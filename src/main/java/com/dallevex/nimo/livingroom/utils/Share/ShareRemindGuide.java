/*
 * Stores one JSON record in preferences saying when a share reminder was last saved and for which
 * user. shouldRemind reads it and reminds again when no record exists, when at least 24 hours have
 * passed, or when a different logged-in user is present.
 */
package com.dallevex.nimo.livingroom.utils.Share;

import com.google.gson.Gson;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.Date;

public abstract class ShareRemindGuide {

    /**
     * 保存信息要存储udbid,和设备id ,以及日期
     */
    public static void saveRemindState(){
        ShareRemindBean bean = new ShareRemindBean();
        bean.RemindTime = new Date().getTime();
        if(UserMgr.getInstance().hasUserInfo()){
            bean.udbid = UserMgr.getInstance().getUdbUserId();
        }else {
            // With no user info the id is -1, and shouldRemind then skips the user comparison.
            bean.udbid = -1;
        }
        // The device id is saved with the record but shouldRemind never reads it.
        bean.mid = CommonUtil.getAndroidId(CommonApplication.getContext());
        bean.mRemind = true;

        SharedPreferenceManager.putString("share_remind_guide", "share_remind_key",new Gson().toJson(bean,ShareRemindBean.class));
    }

    public static boolean shouldRemind(){
        String json = SharedPreferenceManager.getString("share_remind_guide", "share_remind_key",null);
        long nowTime = new Date().getTime();
        if(CommonUtil.isEmptyString(json)){
            return true;
        }

        ShareRemindBean bean = new Gson().fromJson(json,ShareRemindBean.class);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int before it is compared with
        // the long difference.
        if((nowTime - bean.RemindTime) >= 24 * 60 * 60 * 1000){
            return true;
        }

        // A new user triggers a reminder only when both the saved id and the current session carry
        // a user.
        if(UserMgr.getInstance().hasUserInfo() && bean.udbid != -1 && bean.udbid != UserMgr.getInstance().getUdbUserId()){
            return true;
        }

        return false;
    }
}
