/*
 * Decides whether a cloud mix task reply means success. An empty reply fails and the word Success
 * in any letter case succeeds. Otherwise the reply is parsed as JSON and succeeds only when
 * task_status is 0.
 */
package com.dallevex.mint.common.cloudmix;

import android.text.TextUtils;

import org.json.JSONObject;

public abstract class TaskStatus {
    public static boolean isTaskSuccess(String retInfo){
        if (TextUtils.isEmpty(retInfo)) {
            return false;
        }

        if("Success".equalsIgnoreCase(retInfo)) {
            return true;
        }

        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(retInfo);
            // A missing key yields -1 and a reply that is not JSON throws and is caught, so both
            // count as failure.
            int taskStatus = jsonObject.optInt("task_status", -1);
            if (taskStatus == 0) {
                isSuccess = true;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
}
