/*
 * Keeps two independent random A/B assignments in SharedPreferences: a numeric group, 1 or 2, and
 * a letter label, a or b, which is reported to the tracker once, when it is first drawn.
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Random;

/**
 * @Description : ab test实验分组，分组结果保存在SharedPreferences中
 */

public abstract class ABTestUtil {
    /**
     * Any stored value other than 1 or 2, including the default 0, counts as unset and triggers a
     * new draw; for example a draw of 42 is even, so group 1 is saved.
     */
    public static int getAbTestGroup(){
        int group = SharedPreferenceManager.getInt("preference_setting", "ABTestGroup", 0);
        if (group != 1 && group != 2) {
            group = (new Random().nextInt(100) % 2 == 0) ? 1 : 2;
            SharedPreferenceManager.putInt("preference_setting", "ABTestGroup", group);
        }
        return group;
    }

    /**
     * Without the first-install flag, a is returned and nothing is stored; otherwise an empty
     * saved label is drawn, tracked as app_newuser_test with its type, then saved.
     */
    public static String getAbTestLabel() {
        boolean isFirstInstallSetFlag = ScoreUtils.isFirstInstallFlagSet();
        String label = "a";
        if (!isFirstInstallSetFlag) {
            return label;
        }
        label = SharedPreferenceManager.getString("payment_pref", "ab_test_label_new", null);
        if (TextUtils.isEmpty(label)) {
            label = new Random().nextInt(100) % 2 == 1 ? "a" : "b";
            HashMap map = new HashMap();
            if (label == "a") {
                map.put("type", "a");
            } else {
                map.put("type", "b");
            }
            LogUtil.debugFormat("pzy1001", "label=%s", label);
            DataTrackerManager.getInstance().track("app_newuser_test", map);
            SharedPreferenceManager.putString("payment_pref", "ab_test_label_new", label);
        }
        return label;
    }
}
