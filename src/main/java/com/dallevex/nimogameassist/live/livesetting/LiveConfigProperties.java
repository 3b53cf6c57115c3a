/*
 * Static getters and setters over the app's SharedConfig store for live-stream settings: the last
 * chosen game label, recent game channel history, room name, room id, announcement, agreement
 * flag, definition levels and tip flags. Most keys come from getKey, which fills a %d pattern with
 * the logged-in user's id so that each account keeps its own values. The definition keys and the
 * country permission key are shared by all users. Channel history is kept as one delimited string
 * that addChannelHistory rewrites and getChannelHistory parses, and the room screenshot URL lives
 * only in a static field.
 */
package com.dallevex.nimogameassist.live.livesetting;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveConfigProperties {

    private static final String LOG_TAG = "LiveConfigProperties";
    private static String screenShotDataBeanUrl;

    /**
     * Returns -1 as the game id and empty strings when nothing is stored. If reading the id as a
     * long throws, it is read again with getInt, still defaulting to -1.
     */
    public static LabelData getLastChannelLabelData() {

        long def = -1;
        String labelName = config().getString(getKey("last_label_name_%d", 0), "");
        try{
            def = config().getLong(getKey("last_label_id_%d", 0), def);
        } catch(Exception e) {
            def = config().getInt(getKey("last_label_id_%d", 0), (int) def);
        }

        String packageName = config().getString(getKey("last_package_name_%d", 0), "");
        String mGameIconUrl = config().getString(getKey("last_game_url_%d", 0), "");
        LogManager.info(6, LOG_TAG, "get label gameName ="+labelName+" gameId="+def+" packageName="+packageName+" mGameIconUrl="+mGameIconUrl);
        return new LabelData(labelName, def, packageName, mGameIconUrl);
    }

    /**
     * Writes the four fields with separate apply calls under the same per-user keys that
     * getLastChannelLabelData reads back.
     */
    public static void setLastChannelLabelData(String gameName, long gameId, String packageName, String mMobileGamesIcon) {
        config().applyString(getKey("last_label_name_%d", 0), gameName);
        config().applyLong(getKey("last_label_id_%d", 0), gameId);
        config().applyString(getKey("last_package_name_%d", 0), packageName);
        config().applyString(getKey("last_game_url_%d", 0), mMobileGamesIcon);
        LogManager.info(6, LOG_TAG, "set label gameName ="+gameName+" gameId="+gameId+" packageName="+packageName+" mGameIconUrl="+mMobileGamesIcon);
    }

    /**
     * Read-only snapshot of the last chosen game, built by getLastChannelLabelData.
     */
    public static class LabelData {

        private long gameId;
        private String gameName;
        private String packageName;
        private String gameIconUrl;

        public LabelData(String gameName, long gameId, String packageName, String gameIconUrl) {
            this.gameId = gameId;
            this.gameName = gameName;
            this.packageName = packageName;
            this.gameIconUrl = gameIconUrl;
        }

        public long getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getGameIconUrl() {
            return gameIconUrl;
        }

        @Override
        public String toString() {
            return "LabelData{" +
                    "mGameId=" + gameId +
                    ", mGameName='" + gameName + '\'' +
                    ", mPackageName='" + packageName + '\'' +
                    ", mGameIconUrl='" + gameIconUrl + '\'' +
                    '}';
        }
    }

    /**
     * With a logged-in user, the pattern is filled with UserMgr's current user id; "roomid_%d",
     * for example, becomes roomid_ followed by that id. Without user info, the raw pattern with
     * its %d is the key, so logged-out reads and writes share one slot per setting.
     */
    private static String getKey(String key, long uid) {
        String keyName;
        if (UserMgr.getInstance().getUserInfo() != null) {
            keyName = SystemUtil.formatStringLocale(key, UserMgr.getInstance().getUserId());
        } else {
            keyName = key;
            LogManager.info(6, LOG_TAG, "key =" + keyName);
        }
        return keyName;
    }

    public static SharedConfig config() {
        return SharedConfig.getInstance(App.getAppContext());
    }

    /**
     * Splits the stored string on "##" and parses each piece, skipping empty ones. It returns at
     * most HISTORY_NUM (4) entries, in the newest-first order addChannelHistory writes, and an
     * empty list when nothing is stored.
     */
    public static List<GameListSettingRsp.GameList.GameDetailListBean> getChannelHistory(long localId) {
        List<GameListSettingRsp.GameList.GameDetailListBean> result = new ArrayList<>();
        String sp = config().getString(getKey("channel_history_%d", UserMgr.getInstance().getUserId()), null);
        if (TextUtils.isEmpty(sp)) {
            return result;
        }
        String[] strings = sp.split(INFO_REGULAR_EXPRESSION);
        for (String channel : strings) {
            if (!TextUtils.isEmpty(channel)) {
                result.add(valueforMobileGameList(channel));
            }
            if (result.size() >= HISTORY_NUM) {
                return result;
            }
        }
        return result;
    }

    /**
     * Puts the new entry first, then copies older entries with a different id until four are kept,
     * so the new game is de-duplicated and moved to the front. For example, B,C,D,E plus A gives
     * A,B,C,D, and adding C to A,B,C,D gives C,A,B,D. A null bean changes nothing.
     */
    public static void addChannelHistory(long localId, GameListSettingRsp.GameList.GameDetailListBean channelUidInfo) {
        if (channelUidInfo == null) {
            return;
        }
        List<GameListSettingRsp.GameList.GameDetailListBean> channelHistory = getChannelHistory(localId);
        StringBuffer buffer = new StringBuffer(valueforMobileGameList(channelUidInfo));
        int filterCount = 1;
        for (GameListSettingRsp.GameList.GameDetailListBean info : channelHistory) {
            if (filterCount >= HISTORY_NUM) {
                break;
            }
            if (info != null && channelUidInfo.getId() != info.getId()) {
                buffer.append(INFO_REGULAR_EXPRESSION).append(valueforMobileGameList(info));
                filterCount++;
            }
        }
        config().applyString(getKey("channel_history_%d", localId), buffer.toString());
    }

    /**
     * Maximum number of channel history entries kept and returned.
     */
    public static final int HISTORY_NUM = 4;
    /**
     * "--" separates the fields of one history entry, and "##" separates the entries.
     */
    private static final String REGULAR_EXPRESSION = "--";
    private static final String INFO_REGULAR_EXPRESSION = "##";

    /**
     * Accepts 3 fields (name, pkgUrl, id) or 5 (adding gameAddr and icon); any other count returns
     * an empty bean. A non-integer id throws inside the try, leaving name and pkgUrl set and the
     * id unset.
     */
    private static GameListSettingRsp.GameList.GameDetailListBean valueforMobileGameList(String value) {
        GameListSettingRsp.GameList.GameDetailListBean result = new GameListSettingRsp.GameList.GameDetailListBean();

        if (!TextUtils.isEmpty(value)) {
            try {
                String[] args = value.split(REGULAR_EXPRESSION);
                if (args.length == 3) {
                    result.setName(args[0]);
                    result.setPkgUrl(args[1]);
                    result.setId(Integer.parseInt(args[2]));
                } else if (args.length == 5) {
                    result.setName(args[0]);
                    result.setPkgUrl(args[1]);
                    result.setId(Integer.parseInt(args[2]));
                    result.setGameAddr(args[3]);
                    result.setMobileGamesIcon(args[4]);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return result;
    }


    /**
     * Always writes all five fields in the order the parser expects, as in
     * name--pkg--7--addr--icon; a null field becomes the text null. A null bean gives an empty
     * string.
     */
    private static String valueforMobileGameList(GameListSettingRsp.GameList.GameDetailListBean channelUidInfo) {
        if (channelUidInfo == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();

        buffer.append(channelUidInfo.getName())
                .append(REGULAR_EXPRESSION)
                .append(channelUidInfo.getPkgUrl())
                .append(REGULAR_EXPRESSION)
                .append(channelUidInfo.getId())
                .append(REGULAR_EXPRESSION)
                .append(channelUidInfo.getGameAddr())
                .append(REGULAR_EXPRESSION)
                .append(channelUidInfo.getMobileGamesIcon());

        return buffer.toString();
    }

    public static void setLastLiveName(String name) {
        config().applyString(getKey("last_live_name_%d", UserMgr.getInstance().getUserId()), name);
    }


    /**
     * Falls back to the name from autoCreateRoomName when nothing is stored for this user.
     */
    public static String getLastLiveName() {
        return config().getString(getKey("last_live_name_%d", UserMgr.getInstance().getUserId()), autoCreateRoomName());
    }


    public static void setDefinitionState(int state) {
        config().applyInt("live_definition", state);
    }

    public static int getDefinitionState() {
        // Not per-user; the default comes from Properties.pageSize when no value is stored.
        return config().getInt("live_definition", Properties.pageSize.get().intValue());
    }

    public static void setDefinitionGamePcState(int state) {
        config().applyInt("live_pc_definition", state);
    }

    public static int getDefinitionGamePcState() {
        // Shared across users, and 3 when unset.
        return config().getInt("live_pc_definition", 3);
    }


    public static void setRoomId(String roomId) {
        config().applyString(getKey("roomid_%d", UserMgr.getInstance().getUserId()), roomId);
    }

    public static String getRoomId() {
        return config().getString(getKey("roomid_%d", UserMgr.getInstance().getUserId()), "");

    }


    public static  void setAnnouncementTxt(String txt) {
        config().applyString(getKey("announcement_center_%d", UserMgr.getInstance().getUserId()), txt);
    }

    public static String getAnnouncementTxt() {
        return config().getString(getKey("announcement_center_%d", UserMgr.getInstance().getUserId()), "");

    }
    public static  void setBroadcasaGreement(boolean txt) {
        config().applyBoolean(getKey("broadcasa_greement_%d", UserMgr.getInstance().getUserId()), txt);
    }
    public static boolean getBroadcasaGreement() {
        return config().getBoolean(getKey("broadcasa_greement_%d", UserMgr.getInstance().getUserId()), false);
    }


    public static class RoomLcidData {
        public String lcidText;
        public long lcid;

        public RoomLcidData(String lcidText, long lcid) {
            this.lcid = lcid;
            this.lcidText = lcidText;
        }
    }


    /**
     * Returns empty text and -1 when nothing is stored.
     */
    public synchronized static RoomLcidData getRoomLcidData() {
        String lcidText = config().getString(getKey("room_info_lcidText_%d", 0), "");
        long lcid = config().getLong(getKey("room_info_lcid_%d", 0), -1L);
        return new RoomLcidData(lcidText, lcid);
    }

    public static void setRoomLcidData(String lcidText, long lcid) {
        config().applyString(getKey("room_info_lcidText_%d", 0), lcidText);
        config().applyLong(getKey("room_info_lcid_%d", 0), lcid);
    }


    /**
     * Uses the plain nickname when the nickname and the title template together reach 30
     * characters or more, such as 20 + 12 = 32; otherwise it formats the template with the
     * nickname. When logged out it returns an empty string.
     */
    public static String autoCreateRoomName() {
        if(UserMgr.getInstance().getUserInfo() == null){
            return "";
        }
        int i = UserMgr.getInstance().getUserInfo().nickName.length() + App.getResString(R.string.br_stream_default_channel_title).length();
        if (i >= 30) {
            return UserMgr.getInstance().getUserInfo().nickName;
        } else {
            return SystemUtil.formatString(App.getResString(R.string.br_stream_default_channel_title), UserMgr.getInstance().getUserInfo().nickName);
        }
    }

    public static void setShowDefinition(int state) {
        config().applyInt("show_live_definition", state);
    }
    public static int getShowDefinition() {
        return config().getInt("show_live_definition", 2);

    }

    public static void setShowLastLiveName(String name) {
        config().applyString(getKey("show_last_live_name_%d", UserMgr.getInstance().getUserId()), name);
    }


    public static String getShowLastLiveName() {
        return config().getString(getKey("show_last_live_name_%d", UserMgr.getInstance().getUserId()), autoCreateRoomName());
    }

    public static void setShowLivePermission(String permission) {
        config().applyString("country_live_permission", permission);
    }


    /**
     * An empty or unset value gives a new mutable list. Otherwise the comma-split result from
     * Arrays.asList is fixed-size, so callers cannot add or remove items.
     */
    public static List<String> getShowLivePermission() {
        String permission = config().getString("country_live_permission", "");
        LogUtils.c("---abc---permission list:"+permission);
        if(TextUtils.isEmpty(permission)){
            return new ArrayList<>();
        }else {
            return Arrays.asList(permission.split(","));
        }
    }


    public static void setTafDefinitionConfig(int definition) {
        config().applyInt("taf_definition_config", definition);
    }

    public static int getTafDefinitionConfig() {
        return config().getInt("taf_definition_config", 3);
    }


    /**
     * Kept only in memory and never written to SharedConfig, so it is null until setRoomScreenShot
     * runs in this process.
     */
    public static String getRoomScreenShot() {
        return screenShotDataBeanUrl;
    }

    public static void setRoomScreenShot(String screenShotDataBeanUrl) {
        LiveConfigProperties.screenShotDataBeanUrl = screenShotDataBeanUrl;
    }


    public static void setHasShowQRScanTips(boolean hasShow) {
        config().commitBoolean(getKey("has_show_qr_scan_%d", UserMgr.getInstance().getUserId()), hasShow);
    }

    public static boolean hasShowQRScanTips() {
        return config().getBoolean(getKey("has_show_qr_scan_%d", UserMgr.getInstance().getUserId()), false);
    }
}
