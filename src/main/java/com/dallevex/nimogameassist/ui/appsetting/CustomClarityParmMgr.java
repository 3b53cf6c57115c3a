/*
 * Keeps one shared store for user-defined stream parameters, holding a LivingParams object in a
 * JsonPreference under the key "LivingParam", reached through getInstance.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

public class CustomClarityParmMgr {

    private JsonPreference<LivingParams> preference;

    /**
     * The create hook ignores its Void argument, which is why getInstance passes null.
     */
    private static Singleton<CustomClarityParmMgr, Void> singleton = new Singleton<CustomClarityParmMgr, Void>() {
        @Override
        protected CustomClarityParmMgr create(Void v) {
            return new CustomClarityParmMgr();
        }
    };

    public static CustomClarityParmMgr getInstance(){
        return singleton.get(null);
    }

    private CustomClarityParmMgr() {
        preference = new JsonPreference<LivingParams>(null, "LivingParam", LivingParams.class);
    }

    public void saveParams(LivingParams params){
        preference.set(params);
    }

    /**
     * Clearing is done by saving null; CustomSettingActivity keeps the LiveCustomOptions defaults
     * when getParams returns null.
     */
    public void clearParams(){
        saveParams(null);
    }

    public LivingParams getParams(){
        preference.toString();
        return  preference.get();
    }

}
