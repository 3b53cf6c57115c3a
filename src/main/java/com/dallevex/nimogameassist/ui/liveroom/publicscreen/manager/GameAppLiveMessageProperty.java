/*
 * Per-key settings holder for live message switches on the game app screen. The switches are
 * stored as a LivePublicMessageSwitch through a JsonPreference. getInstance asks the Singleton
 * holder for the key, and the holder's create builds an instance through the private constructor.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

/**
 * 游戏直播弹幕设置 - 游戏直播界面
 */
public class GameAppLiveMessageProperty extends LivePublicMessageProperty<LivePublicMessageSwitch> {

    public static String PREFERENCE_NAME = "GameAppLiveMessageProperty";
    private static Singleton<GameAppLiveMessageProperty, String> INSTANCES = new Singleton<GameAppLiveMessageProperty, String>() {
        @Override
        protected GameAppLiveMessageProperty create(String key) {
            return new GameAppLiveMessageProperty(key);
        }
    };

    private String key = "";

    private GameAppLiveMessageProperty(String key) {
        super(key);
        this.key = key;
    }

    @Override
    public void initPreference(String key) {
        // Uses the key parameter rather than the key field, with null as the first JsonPreference
        // argument.
        this.preference = new JsonPreference<>(null, key, LivePublicMessageSwitch.class);
    }

    public static GameAppLiveMessageProperty getInstance(String key) {
        return INSTANCES.get(key);
    }

}
