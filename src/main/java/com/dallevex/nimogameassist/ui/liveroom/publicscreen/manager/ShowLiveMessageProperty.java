/*
 * Property whose data is a LivePublicMessageSwitch, read and written through a JsonPreference
 * under the given key. Instances come from getInstance, which delegates to the Singleton helper,
 * and its create builds a new property from the anchorId.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

public class ShowLiveMessageProperty extends LivePublicMessageProperty<LivePublicMessageSwitch> {

    public static String GAME_FLOAT_PROPERTY_NAME = "GameFloatLiveMessageProperty";

    //Singleton
    private static Singleton<ShowLiveMessageProperty, String> instances = new Singleton<ShowLiveMessageProperty, String>() {
        @Override
        protected ShowLiveMessageProperty create(String anchorId) {
            return new ShowLiveMessageProperty(anchorId);
        }
    };
    private String key = "";

    private ShowLiveMessageProperty(String key) {
        super(key);
        this.key = key;
    }

    public static ShowLiveMessageProperty getInstance(String anchorId) {
        return instances.get(anchorId);
    }

    @Override
    public void initPreference(String key) {
        // Builds the preference that getData2, saveData and setData go through, typed to
        // LivePublicMessageSwitch so stored data comes back as that class.
        this.preference = new JsonPreference<LivePublicMessageSwitch>(null, key, LivePublicMessageSwitch.class);
    }
}
