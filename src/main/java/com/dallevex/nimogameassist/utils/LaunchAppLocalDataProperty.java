/*
 * Keeps one LaunchAppDataList as JSON in a JsonPreference named "LaunchAppLocalDataProperty" and
 * hands out a shared instance through a Singleton.
 */
package com.dallevex.nimogameassist.utils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.bean.live.LaunchAppDataList;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

public class LaunchAppLocalDataProperty {

    /**
     * create ignores its Void argument, which is why getInstance passes null.
     */
    private static Singleton<LaunchAppLocalDataProperty, Void> singleton = new Singleton<LaunchAppLocalDataProperty, Void>() {
        @Override
        protected LaunchAppLocalDataProperty create(Void aVoid) {
            return new LaunchAppLocalDataProperty();
        }
    };

    private JsonPreference<LaunchAppDataList> preference;

    public LaunchAppLocalDataProperty() {
        // Instances built directly with this public constructor use the same preference name as
        // the shared one.
        preference = new JsonPreference<>(null, "LaunchAppLocalDataProperty", LaunchAppDataList.class);
    }

    public static LaunchAppLocalDataProperty getInstance() {
        return singleton.get(null);
    }

    public LaunchAppDataList getLaunchAppDataList() {
        if (preference != null) {
            return preference.get();
        }
        return null;
    }

    public void saveLaunchAppDataList(LaunchAppDataList commonDataList) {
        if (preference != null) {
            preference.save(commonDataList);
            // The list is serialised again with a separate Gson only so its JSON can be logged;
            // the stored value comes from preference.save.
            Gson gson = new Gson();
            String content = gson.toJson(commonDataList);
            LogUtils.b("qmarlo saveLaunchAppDataList content : " + content);
        }
    }

}
