/*
 * Keeps one ConfigModel per process, cached in memory and stored as Gson JSON in
 * SharedPreferences, and turns its game id into RoomModeManager show and type modes.
 * getConfigModel loads it lazily. saveConfigInfo replaces it only when the game id differs, then
 * applies the modes and writes the JSON. init reapplies the stored model's modes.
 */
package com.dallevex.nimogameassist.live.livesetting;

import android.text.TextUtils;

import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.GsonUtil;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;

public class ShowTimeConfigProperty {
    private static final String NAME = "ShowTimeConfigProperty";
    private static final String KEY = "ShowTimeConfigProperty_key";
    /**
     * Null until the first getConfigModel call or accepted saveConfigInfo; after that, nothing
     * here sets it back to null.
     */
    private ConfigModel mConfigModel;

    private static final int CLASS_ID_OUTDOORS = 208;
    private static final int CLASS_ID_VOICEROOM = 420;

    private static Singleton<ShowTimeConfigProperty, Void> singleton = new Singleton<ShowTimeConfigProperty, Void>() {
        @Override
        protected ShowTimeConfigProperty create(Void aVoid) {
            return new ShowTimeConfigProperty();
        }
    };

    private ShowTimeConfigProperty() {
    }

    public static ShowTimeConfigProperty getInstance() {
        return singleton.get(null);
    }

    public ConfigModel getConfigModel() {
        if (mConfigModel != null) {
            return mConfigModel;
        }

        // An empty or absent entry yields a fresh ConfigModel with null label data, which maps to
        // a portrait video room.
        String configJson = SharedPreferenceManager.getString(NAME, KEY, "");
        if (TextUtils.isEmpty(configJson)) {
            mConfigModel = new ConfigModel();
        } else {
            mConfigModel = GsonUtil.getGson().fromJson(configJson, ConfigModel.class);
        }
        return mConfigModel;
    }

    public void saveConfigInfo(ConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        // Equality compares only game ids. A model with the same game id but a different game list
        // is therefore dropped: it is not cached, applied or written. A model without label data
        // never counts as equal, so it is always saved.
        if (mConfigModel != null && mConfigModel.equals(configModel)) {
            return;
        }
        mConfigModel = configModel;
        changeRoomMode(configModel);
        SharedPreferenceManager.putString(NAME, KEY, GsonUtil.getGson().toJson(configModel));
    }

    private void changeRoomMode(ConfigModel configModel) {
        RoomModeConst.RoomShowMode roomShowMode = RoomModeConst.RoomShowMode.PORTRAIT;
        RoomModeConst.RoomTypeMode roomTypeMode = RoomModeConst.RoomTypeMode.VIDEO_ROOM;
        if (configModel.getLabelData() != null) {
            // The two ids are exclusive. 208 changes only the show mode, to landscape, and 420
            // changes only the type, to voice room; any other id keeps portrait video.
            if (configModel.getLabelData().getGameId() == CLASS_ID_OUTDOORS) {
                roomShowMode = RoomModeConst.RoomShowMode.LANDSCAPE;
            } else if (configModel.getLabelData().getGameId() == CLASS_ID_VOICEROOM) {
                roomTypeMode = RoomModeConst.RoomTypeMode.VOICE_ROOM;
            }
        }

        // Both modes are set every time, so an earlier landscape or voice setting is reset when
        // the new id does not call for it.
        RoomModeManager.getInstance().setShowMode(roomShowMode);
        RoomModeManager.getInstance().setTypeMode(roomTypeMode);
    }

    public void init() {
        changeRoomMode(getConfigModel());
    }

    public static class ConfigModel {
        private LiveConfigProperties.LabelData labelData;
        private GameListSettingRsp.GameList gameList = new GameListSettingRsp.GameList();


        public LiveConfigProperties.LabelData getLabelData() {
            return labelData;
        }

        public void setLabelData(LiveConfigProperties.LabelData labelData) {
            this.labelData = labelData;
        }

        public GameListSettingRsp.GameList getGameList() {
            return gameList;
        }

        public void setGameList(GameListSettingRsp.GameList gameList) {
            this.gameList = gameList;
        }

        @Override
        public int hashCode() {
            // Casts the game id to int. Models that are equal under equals share a game id, so
            // they share this hash.
            if (labelData != null) {
                return (int) labelData.getGameId();
            }
            return super.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ConfigModel)) {
                return false;
            }
            ConfigModel configModel = (ConfigModel) obj;
            if (this.labelData != null && configModel.labelData != null) {
                if (this.labelData.getGameId() == configModel.labelData.getGameId()) {
                    return true;
                }
            }
            return false;
        }
    }
}
