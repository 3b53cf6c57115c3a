/*
 * Per-key settings holder for live message switches on the game floating-window screen. The
 * switches are stored as a LivePublicMessageSwitch through a JsonPreference. Instances come only
 * from getInstance, which delegates to the Singleton holder whose create calls the private
 * constructor.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

/**
 * 游戏直播弹幕设置 - 游戏悬浮框界面
 */
public class GameFloatLiveMessageProperty extends LivePublicMessageProperty<LivePublicMessageSwitch>{

    public static String PREFERENCE_NAME = "GameFloatLiveMessageProperty";
    private static Singleton<GameFloatLiveMessageProperty, String> INSTANCES = new Singleton<GameFloatLiveMessageProperty, String>() {
        @Override
        protected GameFloatLiveMessageProperty create(String key) {
            return new GameFloatLiveMessageProperty(key);
        }
    };

    private String key = "";

    private GameFloatLiveMessageProperty(String key){
        super(key);
        this.key = key;
    }

    @Override
    public void initPreference(String key) {
        // Same preference setup as the app-screen property. The key parameter names the stored
        // entry, and the first JsonPreference argument is null.
        this.preference = new JsonPreference<>(null, key, LivePublicMessageSwitch.class);
    }

    public static GameFloatLiveMessageProperty getInstance(String key) {
        return INSTANCES.get(key);
    }
}
