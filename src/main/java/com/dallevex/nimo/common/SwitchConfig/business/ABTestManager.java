/*
 * Exposes feature switches, numbers, strings and '|'-separated lists from the remote dynamic
 * config through one lazily created singleton that holds no mutable state. Every getter calls
 * DynamicConfigManager afresh and nothing is cached here, so each answer follows the config at
 * call time, and the default passed with each key decides the result when that key is unset. Most
 * integer switches count as on only at exactly 1, while some are inverted and are true at 0. A few
 * combine the remote value with local state: the flavor's version-gate key, an ANR block flag and
 * the splash ANR checker's groups. resolveAbTestState also reports the group it chose to the data
 * tracker on each call.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.AnrBlackUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.perf.anr.SplashAnrChecker;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor is private, so getInstance is the only way to get an object. The one shared
 * object has no fields that change, so it serves every thread as is.
 */
public final class ABTestManager {

    /**
     * Volatile so that the unlocked read in getInstance never sees a reference to a half-built
     * object. It stays null until the first getInstance call.
     */
    private static volatile ABTestManager instance;

    /**
     * Resolved once, when the class is initialized, from the current build flavor's config. It is
     * not a flag itself but the config key that isVersionAllowed reads, so each flavor gates
     * features under its own key.
     */
    public static final String appVersionBan = FlavorManager.getFlavorConfig().versionBan();

    private final boolean initialized = true;

    private ABTestManager() {
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls lock-free, and the second
     * test inside the lock stops two threads that both saw null from each building an instance.
     */
    public static ABTestManager getInstance() {
        if (instance == null) {
            synchronized (ABTestManager.class) {
                if (instance == null) {
                    instance = new ABTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports which experiment group a config value put the user in. For type 1 the group comes
     * from value: -1 gives "other", 0 and 1 give the two explore names, and any other number keeps
     * "other"; the key is sent as "from". Any other type sends group "A" with no "from" entry. The
     * event is logged, then handed to the tracker under one fixed event id.
     */
    private void uploadAbTestParams(int value, int type, String key) {
        Map<String, String> map = new HashMap<>();

        final String value1 = "other";
        String groupTag = value1;
        switch (type) {
            default: {
                groupTag = "A";
                break;
            }
            case 1: {
                switch (value) {
                    case -1:
                        groupTag = value1;
                        break;
                    case 0:
                        groupTag = "explore_A_explore1";
                        break;
                    case 1:
                        groupTag = "explore_B_explore0";
                        break;
                }
                map.put("from", key);
                break;
            }
        }
        map.put("type", groupTag);
        LogUtil.debugFormat(TAG, "uploadParams: from:%s  value:%s", key, groupTag);
        DataTrackerManager.getInstance().track("ab_test_event_id", map);
    }

    /**
     * Maps an experiment result to a blocked flag. Only result 1 reads the remote value under key.
     * Result 0 and every other number return false. Each call keeps its own flag, so one key's
     * result never carries over to another.
     */
    public boolean resolveAbTestState(int result, String key) {
        //type 0: all user control group. type 1 : all user test group.
        int type = result;
        boolean blocked = false;
        switch (type) {
            case 0:
                break;

            case 1:
                blocked = true;
                // A missing key yields -1, so an unset experiment counts as blocked. Worked cases:
                // -1 gives true with group "other"; 0 gives true with "explore_A_explore1"; 1
                // gives false with "explore_B_explore0"; 5 gives false but reports "other".
                int value = DynamicConfigManager.getInstance().getInt(key, -1);
                LogUtil.debugFormat(TAG, "dynamic config value :%d", value);
                blocked = value <= 0;
                // Runs on every call with result 1, so each query also sends one tracking event,
                // and a caller that asks repeatedly reports each time.
                uploadAbTestParams(value, type, key);
                break;
        }

        return blocked;
    }

    /**
     * Declared after the methods that log with it; the order of static fields does not matter
     * inside method bodies.
     */
    private static final String TAG = "ABTestManager";

    /**
     * Reads a true boolean entry, unlike most switches here, which store integers; an unset key
     * means off.
     */
    public boolean isGamblingActivityEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("GamblingActivityEnable", false);
    }

    public boolean isToponAdsForRewardedEnabled() {
        // Only the value 1 counts as on; an unset key or any other number leaves the feature off.
        boolean tpAdVideoEnable = DynamicConfigManager.getInstance().getInt("enableToponAdsForRewarded", 0) == 1;
        // Both checks run before they are combined, so the log line always shows both. A block
        // flag of true turns the feature off even with the switch at 1.
        boolean isAdAnrBlocked = AnrBlackUtil.INSTANCE.isAdAnrBlocked();
        LogUtil.info(TAG, "ABTestManager : tpAdVideoEnable :" + tpAdVideoEnable + ", isBlack: " + isAdAnrBlocked);
        return tpAdVideoEnable && !isAdAnrBlocked;
    }

    public boolean isToponRewardedAdsForSurpriseEnabled() {
        boolean tpAdVideoSpecialEnable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForSurprise", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoSpecialEnable :" + tpAdVideoSpecialEnable);
        return tpAdVideoSpecialEnable;
    }

    /**
     * The coin-box switches from here down follow the same pattern, each under its own key: on
     * only at exactly 1, off when unset, with the result logged.
     */
    public boolean isToponRewardedAdsForCoinBox1Enabled() {
        boolean tpAdVideoBox1Enable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForCoinBox1", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoBox1Enable :" + tpAdVideoBox1Enable);
        return tpAdVideoBox1Enable;
    }

    public boolean isToponRewardedAdsForCoinBox2Enabled() {
        boolean tpAdVideoBox2Enable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForCoinBox2", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoBox2Enable :" + tpAdVideoBox2Enable);
        return tpAdVideoBox2Enable;
    }

    public boolean isToponRewardedAdsForCoinBox3Enabled() {
        boolean tpAdVideoBox3Enable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForCoinBox3", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoBox3Enable :" + tpAdVideoBox3Enable);
        return tpAdVideoBox3Enable;
    }

    public boolean isToponRewardedAdsForCoinBox4Enabled() {
        boolean tpAdVideoBox4Enable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForCoinBox4", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoBox4Enable :" + tpAdVideoBox4Enable);
        return tpAdVideoBox4Enable;
    }

    public boolean isToponRewardedAdsForCoinBox6Enabled() {
        boolean tpAdVideoBox6Enable = DynamicConfigManager.getInstance().getInt("enableToponRewardedAdsForCoinBox6", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : tpAdVideoBox6Enable :" + tpAdVideoBox6Enable);
        return tpAdVideoBox6Enable;
    }

    /**
     * 获取首充优惠AB
     * @return
     */
    public boolean isFirstRechargeBrowserDefault(){
        // Inverted sense: true when the key is 0 or unset, false for any other value, such as 1 or
        // 2.
        return DynamicConfigManager.getInstance().getInt("first_recharge_broswer",0) == 0;
    }

    public boolean isFirstRechargeEntryAllowed(){
        // The key names a forbid switch, so the answer is flipped: 0 or unset allows the entry,
        // and any nonzero value forbids it.
        return DynamicConfigManager.getInstance().getInt("shouldForbiddenFirstRechargeEntry",0) == 0;
    }
    public boolean isNewFirstRechargeOneDiamondLotteryDisabled(){
        // True while the switch is 0 or unset; any other stored value makes this false.
        return DynamicConfigManager.getInstance().getInt("new_first_recharge_one_diamond_lottery",0) == 0;
    }

    public boolean isWebBlackCardFragmentDisabled(){
        // Same inverted test: an unset key reads as disabled.
        return DynamicConfigManager.getInstance().getInt("web_black_card_fragment",0) == 0;
    }

    public boolean isWebFragmentJustHide() {
        // Defaults to 1, so unlike its neighbours this is true when the key is unset; only a
        // stored value other than 1 makes it false.
        return DynamicConfigManager.getInstance().getInt("web_fragment_just_hide", 1) == 1;
    }

    public boolean isNewTaskMineShow(){
        boolean ab_new_task_mine = DynamicConfigManager.getInstance().getInt("ab_new_task_mine_show", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isNewTaskMineShow :" + ab_new_task_mine);
        return ab_new_task_mine;
    }
    public boolean isNewTaskLiveShow(){
        // Needs both the remote switch at 1 and the flavor's version gate from isVersionAllowed.
        // Both are read and logged before the AND, so the log shows which one failed.
        boolean ab_new_task_live = DynamicConfigManager.getInstance().getInt("ab_new_task_livee_show", 0) == 1;
        boolean isVersionCanShow = isVersionAllowed();
        LogUtil.info(TAG, "ABTestManager : isNewTaskLiveShow :" + ab_new_task_live + ", isVersionCanShow: " + isVersionCanShow);
        return ab_new_task_live && isVersionCanShow;
    }

    /**
     * With the switch on, the home pager leaves room above the bottom tab on the third tab.
     */
    public boolean isBottomTabMarginEnabled() {
        return DynamicConfigManager.getInstance().getInt("ab_bottom_tab_margin", 0) == 1;
    }

    public boolean isBindPhoneVnOpen(){
        boolean isBindPhoneVnOpen = DynamicConfigManager.getInstance().getInt("ab_bind_phone_country_open", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isBindPhoneVnOpen : " + isBindPhoneVnOpen);
        return isBindPhoneVnOpen;
    }

    public int getAbBindPhoneType() {
        // Returns the raw number rather than a flag, 1 when unset. No range check is done here, so
        // callers see whatever integer is stored.
        int abBindPhoneType = DynamicConfigManager.getInstance().getInt("ab_bind_phone_type", 1);
        LogUtil.info(TAG, "ABTestManager : abBindPhoneType : " + abBindPhoneType);
        return abBindPhoneType;
    }

    public int getAbBindPhoneTypeX() {
        // Same lookup as getAbBindPhoneType under a separate key, also defaulting to 1.
        int abBindPhoneTypeX = DynamicConfigManager.getInstance().getInt("ab_bind_phone_type_x", 1);
        LogUtil.info(TAG, "ABTestManager : abBindPhoneTypeX : " + abBindPhoneTypeX);
        return abBindPhoneTypeX;
    }

    public boolean isBindCardTipsCheckEnabled() {
        return DynamicConfigManager.getInstance().getInt("bind_card_tips_check_switch", 0) == 1;
    }

    public boolean isFlutterErrorReportEnabled(){
        boolean isFlutterErrorReportEnabled = DynamicConfigManager.getInstance().getInt("flutter_error_report", 0) == 1;
        return isFlutterErrorReportEnabled;
    }

    /** The remote config's integer under key, or defaultValue where it sets none. */
    public int getConfigIntWithDefault(String key, int defaultValue) {
        return DynamicConfigManager.getInstance().getInt(key, defaultValue);
    }

    public int getFlutterPreLoadVersion() {
        // 0 when unset and returned as is, so the meaning of each number is left to the caller.
        return DynamicConfigManager.getInstance().getInt("flutter_pre_load_version", 0);
    }

    public boolean isHomeFollowFlutterPageEnabled() {
        return DynamicConfigManager.getInstance().getInt("home_follow_flutter_page_enable", 1) == 1;
    }

    public String getLotteryShowTimeTips() {
        // Empty string when unset, so callers see "" as the no-config case.
        String lotteryTipsShowTime = DynamicConfigManager.getInstance().getString("lottery_show_time_tips", "");
        LogUtil.info(TAG, "ABTestManager : getLotteryTipsShowTime : " + lotteryTipsShowTime);
        return lotteryTipsShowTime;
    }

    public String getDailyLotteryIcon() {
        // Empty string when unset.
        String lotteryTipsShowTime = DynamicConfigManager.getInstance().getString("daily_lottery_icon", "");
        return lotteryTipsShowTime;
    }

    public boolean isShowTabUseTag() {
        // True unless the key holds a number other than 1, since the default is 1.
        boolean isShowTab = DynamicConfigManager.getInstance().getInt("isShowTabUseTag", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isShowTabUseTag isShowTabUseTag : " + isShowTab);
        return isShowTab;
    }

    public boolean isAudioTabUseTagEnabled() {
        boolean isShowTab = DynamicConfigManager.getInstance().getInt("isAudioTabUseTag", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isAudioTabUseTag isAudioTabUseTag : " + isShowTab);
        return isShowTab;
    }

    public boolean isLotteryTipsShow() {
        boolean lotteryTipsIsShow = DynamicConfigManager.getInstance().getInt("lottery_show_tips", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isLotteryTipsShow : " + lotteryTipsIsShow);
        return lotteryTipsIsShow;
    }

    public boolean isHomeLivingOpen() {
        boolean isHomeLivingOpen = DynamicConfigManager.getInstance().getInt("home_living_open", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isHomeLivingOpen : " + isHomeLivingOpen);
        return isHomeLivingOpen;
    }

    public boolean isFloatInAppDisabled() {
        // Inverted: true while is_float_in_app is 0 or unset, false once it holds any other
        // number.
        boolean isFloat = DynamicConfigManager.getInstance().getInt("is_float_in_app", 0) == 0;
        return isFloat;
    }

    public boolean isBeanExchangeClosed() {
        boolean isBeanExchangeClosed = DynamicConfigManager.getInstance().getInt("bean_exchange_close", 0) == 1;
        return isBeanExchangeClosed;
    }

    public boolean isCoinExchangeClosed() {
        boolean isCoinExchangeClosed = DynamicConfigManager.getInstance().getInt("coin_exchange_close", 0) == 1;
        return isCoinExchangeClosed;
    }

    public boolean isHomeLivingGuideDialogOpen() {
        boolean isLivingGuideDialogOpen = DynamicConfigManager.getInstance().getInt("home_living_guide_dialog_open", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isHomeLivingGuideDialogOpen : " + isLivingGuideDialogOpen);
        return isLivingGuideDialogOpen;
    }

    public boolean isHomeOperaOpen(){
        boolean isHomeOperaOpen = DynamicConfigManager.getInstance().getInt("home_operate_open", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isHomeOperaOpen : " + isHomeOperaOpen);
        return isHomeOperaOpen;
    }

    public boolean isHomeRefreshingAnimEnabled() {
        return DynamicConfigManager.getInstance().getInt("homeRefreshingAnim", 0) == 1;
    }

    public boolean isToponAdRequestStagLivingOpenBoxPage() {
        // The two ad-request switches have opposite defaults: this one is on when unset, and the
        // click-box one below is off.
        boolean isOpen = DynamicConfigManager.getInstance().getInt("topon_ad_request_stag_living_open_box_page", 1) == 1;
        return isOpen;
    }

    public boolean isToponAdRequestStagLivingClickBox() {
        boolean isOpen = DynamicConfigManager.getInstance().getInt("topon_ad_request_stag_living_click_box", 0) == 1;
        return isOpen;
    }

    public boolean isFixSpStopAnrEnabled() {
        // getBoolean with a false default, so this stays off until the config stores true.
        return DynamicConfigManager.getInstance().getBoolean("fix_sp_stop_anr", false);
    }

    public String getOnelinkOfflineRecommendStrategy() {
        String configString = DynamicConfigManager.getInstance().getString("onelink_offline_recommend_strategy", "");
        return configString;
    }

    public int getHomeHotRecommendStrategy() {
        // Maps a string strategy to a code: "used_strategy" (also the default) gives 0,
        // "share_most" gives 1, and any other text, including an empty string, falls back to 0.
        // Matching is exact and case-sensitive, so "Share_Most" also gives 0.
        String subValue = DynamicConfigManager.getInstance().getString("home_hot_recommend", "used_strategy");
        if (subValue.equals("used_strategy")) {
            return 0;
        } else if (subValue.equals("share_most")) {
            return 1;
        }
        return 0;
    }

    public boolean isCanReadClipBoardForH5() {
        boolean canReadClipBoardForH5 = DynamicConfigManager.getInstance().getInt("ab_read_clip_board_for_h5", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isCanReadClipBoardForH5 : " + canReadClipBoardForH5);
        return canReadClipBoardForH5;
    }

    public int getAdDownGradeOffline() {
        // The three ad downgrade getters return raw integers, 0 when unset; no mapping happens
        // here.
        return DynamicConfigManager.getInstance().getInt("ad_down_grade_offline", 0);
    }

    public int getAdDownGradeLiveBox() {
        return DynamicConfigManager.getInstance().getInt("ad_down_grade_live_box", 0);
    }

    public int getAdDownGradeBanner() {
        return DynamicConfigManager.getInstance().getInt("ad_down_grade_banner", 0);
    }

    public boolean isAdGameBannerLabelShow() {
        // The ad label and ad show switches from here down differ only in key and default: the
        // label switches default to 0, while the banner, offline video and search show switches
        // default to 1.
        boolean isShow = DynamicConfigManager.getInstance().getInt("ad_game_banner_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdGameBannerLabelShow result: " + isShow);
        return isShow;
    }

    public boolean isAdGameBannerShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ad_game_banner", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdGameBannerShow result: " + isShow);
        return isShow;
    }

    public boolean isAdGameFloatLabelShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ad_game_banner_float_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdGameFloatLabelShow result: " + isShow);
        return isShow;
    }

    public boolean isAdGameOffLineVideoLabelShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_game_offline_video_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdGameOffLineVideoLabelShow result: " + isShow);
        return isShow;
    }

    public boolean isAdGameOffLineVideoShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_game_off_line_video", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdGameOffLineVideoShow result: " + isShow);
        return isShow;
    }

    public boolean isAdHomeBannerLabelShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_home_banner_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdHomeBannerLabelShow result: " + isShow);
        return isShow;
    }

    public boolean isAdSearchBannerLabelShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_search_banner_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdSearchBannerLabelShow result: " + isShow);
        return isShow;
    }

    public boolean isAdSearchShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_search_ad", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdSearchShow result: " + isShow);
        return isShow;
    }

    public boolean isAdSplashLabelShow() {
        boolean isShow = DynamicConfigManager.getInstance().getInt("ab_ad_splash_label", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isAdSplashLabelShow result: " + isShow);
        return isShow;
    }

    public String[] getHomeVoiceRankWhiteList() {
        String configString = DynamicConfigManager.getInstance().getString("home_voice_rank_white_list", "");
        // Splits on a literal '|', escaped because split takes a regex in which a bare | matches
        // the empty string. An unset key gives [""], a one-element array holding an empty string,
        // not an empty array; trailing empties are dropped, so "a|b|" gives ["a", "b"].
        return configString.split("\\|");
    }

    public boolean isRoomShareTiktokEnabled() {
        boolean isRoomShareTiktokEnabled = DynamicConfigManager.getInstance().getInt("room_share_tiktok_enable", 0) == 1;
        return isRoomShareTiktokEnabled;
    }

    public int getAbReportAccountClickMax() {
        // 100 when unset; returned unchecked, so 0 or a negative number passes straight through.
        int count = DynamicConfigManager.getInstance().getInt("ab_report_account_click_max", 100);
        return count;
    }

    public int getHomeLiveshowPopularAreaPosition() {
        // Defaults to 7 when unset; no bounds check happens here.
        int count = DynamicConfigManager.getInstance().getInt("home_liveshow_popular_area_position", 7);
        return count;
    }

    public String[] getHomeLiveshowPopularAreaWhiteList() {
        // Same '|' split as the voice rank list, so an unset key yields one empty entry.
        return DynamicConfigManager.getInstance().getString("home_liveshow_popular_area_white_list", "").split("\\|");
    }

    public int getAbRoomViewerLimit() {
        // 300000 when unset.
        int count = DynamicConfigManager.getInstance().getInt("ab_room_viewer_limit", 300000);
        return count;
    }

    public int getScoreKeepLoginDays() {
        // Defaults to 1 here and 30 in getScoreWatchTime below; both are returned raw.
        int score = DynamicConfigManager.getInstance().getInt("score_keep_login_days", 1);
        return score;
    }

    public int getScoreWatchTime() {
        int score = DynamicConfigManager.getInstance().getInt("score_watch_time", 30);
        return score;
    }

    public boolean isScoreCheckFollowEnabled() {
        // Both score checks are on when unset.
        boolean isEnabled = DynamicConfigManager.getInstance().getInt("score_check_follow", 1) == 1;
        return isEnabled;
    }

    public boolean isScoreCheckSendMsgEnabled() {
        boolean isEnabled = DynamicConfigManager.getInstance().getInt("score_check_send_msg", 1) == 1;
        return isEnabled;
    }

    public String getConfigValue(String key) {
        // Returns "" for an unset key; same lookup as getConfigString below.
        return DynamicConfigManager.getInstance().getString(key, "");
    }

    public String[] getLivingSendGiftUidWhiteList() {
        String configString = DynamicConfigManager.getInstance().getString("living_send_gift_uid_while_list", "");
        // Same '|' split: an unset key yields [""], so an empty uid would match that single entry.
        return configString.split("\\|");
    }

    public String getColorStylePushType() {
        // Returned unsplit as a comma-separated string, "1,17" when unset.
        String pushTypeStr = DynamicConfigManager.getInstance().getString("color_style_push_type", "1,17");
        return pushTypeStr;
    }

    public boolean isOfflineRecommendDataTypeDefault() {
        // Inverted test on a versioned key: true when OfflineRecommendDataType_V3 is 0 or unset.
        return DynamicConfigManager.getInstance().getInt("OfflineRecommendDataType_V3", 0) == 0;
    }

    public int getExitRecommendDialogLimit() {
        // 3 when unset.
        return DynamicConfigManager.getInstance().getInt("ExitRecommendDialogLimit", 3);
    }

    /**
     * 读取退房推荐关注策略
     *
     * @return 返回值
     */
    public String getExitRecommendFollow() {
        return DynamicConfigManager.getInstance().getString("ab_exit_recommend_follow", "B");
    }

    /**
     * 获取退房推荐关注时间
     *
     * @return 返回值
     */
    public int getAbExitRoomRecommendFollowTime() {
        return DynamicConfigManager.getInstance().getInt("ab_exit_room_recommend_follow_time", 5);
    }

    public int getAbExitRoomRecommendTime() {
        // 3 when unset, unlike the follow time above, which defaults to 5.
        return DynamicConfigManager.getInstance().getInt("ab_exit_room_recommend_time", 3);
    }

    public int getFollowRecommendDataType() {
        return DynamicConfigManager.getInstance().getInt("FollowRecommendDataType", 0);
    }

    public boolean isScreenRecordSwitchEnabled() {
        // The switches in this group default to 1, so each is on until its key holds another
        // number; follow_to_personal is the exception, off unless set to 1.
        return DynamicConfigManager.getInstance().getInt("screen_record_switch", 1) == 1;


    }

    public boolean isVoiceBroadcastSwitchEnabled() {
        return DynamicConfigManager.getInstance().getInt("voice_broadcast_switch", 1) == 1;

    }


    public boolean isFollowToPersonalEnabled() {
        return DynamicConfigManager.getInstance().getInt("follow_to_personal", 0) == 1;

    }

    public boolean isWxMiniGameEnabled() {
        return DynamicConfigManager.getInstance().getInt("wx_mini_game_enable", 1) == 1;

    }


    public String[] getWebviewCacheHostList() {
        // Split on '|' like the other lists. The built-in default is a single host, so an unset
        // key gives a one-element array.
        return DynamicConfigManager.getInstance().getString("webview_cache_host_list", "nimo.tv").split("\\|");
    }

    public String[] getWebviewCacheBlackList() {
        // The default is a single path, giving a one-element list when the key is unset.
        return DynamicConfigManager.getInstance().getString("webview_cache_black_list", "account/commission/withdraw").split("\\|");
    }

    public boolean isGiftEffectNimoJsonCacheMonitorEnabled() {
        return DynamicConfigManager.getInstance().getInt("gift_effect_nimo_json_cache_monitor_enable", 0) == 1;
    }

    /**
     * 是否异常反馈
     *
     * @return
     */
    public boolean isGiftEffectErrorFeedbackEnabled() {
        return DynamicConfigManager.getInstance().getInt("gift_effect_error_feedback_enable", 1) == 1;
    }

    /**
     * 是否对世界礼物异常的反馈
     *
     * @return
     */
    public boolean isGiftWorldEffectErrorFeedbackEnabled() {
        return DynamicConfigManager.getInstance().getInt("gift_world_effect_error_feedback_enable", 0) == 1;
    }


    public int getIntOrOne(String key) {
        // Generic lookup that treats an unset key as 1.
        return DynamicConfigManager.getInstance().getInt(key, 1);
    }


    public int getSwitchValue(String key) {
        // Precondition: key must not be null, because key.equals runs first. "luckydrawcoinbox"
        // returns 0 without reading the config at all; the three signal gray-release keys default
        // to 1; every other key defaults to -1. Example: an unset "signal_gray_release" gives 1,
        // and an unset "abc" gives -1.
        if (key.equals("luckydrawcoinbox")) {
            return 0;
        } else if ("taf_signal_gray_release".equals(key) || "signal_gray_release".equals(key) || "gift_signal_gray_release".equals(key)) {
            return DynamicConfigManager.getInstance().getInt(key, 1);
        } else {

            return DynamicConfigManager.getInstance().getInt(key, -1);
        }

    }

    public String getConfigString(String key) {
        return DynamicConfigManager.getInstance().getString(key, "");
    }

    public int getConfigInt(String key) {
        // -1 when unset; getIntOrOne or getConfigIntWithDefault give another fallback.
        return DynamicConfigManager.getInstance().getInt(key, -1);
    }

    public boolean isVersionAllowed() {
        // The key is the flavor-specific appVersionBan string. The gate passes only at exactly 1,
        // so an unset key or 0 blocks every method that checks it, such as isNewTaskLiveShow and
        // the two ad checks below.
        return DynamicConfigManager.getInstance().getInt(appVersionBan, 0) == 1;
    }


    public boolean isLandWebFullScreen() {
        // Inverted: full screen only when the stored value is 0. The default 1 makes it false, as
        // does any other number.
        int value = DynamicConfigManager.getInstance().getInt("land_web_fullScreen", 1);
        boolean result = value == 0;
        LogUtil.debug(TAG, "ABTestManager : isLandWebFullScreen value : " + value + ", result : " + result);
        return result;
    }

    /**
     * 最大赠送鲜花数
     */
    public int getMaxFlowerCount() {
        // -1 when unset; returned unchecked.
        return DynamicConfigManager.getInstance().getInt("max_flower_count", -1);
    }

    public boolean isWxMiniGamePreInstallFeatureEnabled() {
        boolean isTurnOn = DynamicConfigManager.getInstance().getInt("wx_mini_game_pre_install_feature_enable", 1) == 1;
        return isTurnOn;
    }

    /*是否做新人单广告策略*/

    public boolean isNewUserSingleAdStrategyAllowed() {
        // True for every value except the exact string "hot_game_first"; the default
        // "hot_popular_first" and an empty string both give true.
        String configVal = DynamicConfigManager.getInstance().getString("newuser_from_single_ad", "hot_popular_first");

        if (TextUtils.isEmpty(configVal) || !configVal.equals("hot_game_first")) {
            return true;
        }
        return false;

    }

    /*是否做新人弹窗策略*/
    public boolean isNewUserGroupAdAllowed() {
        //开启还是关闭新人弹窗
        String configVal = DynamicConfigManager.getInstance().getString("newuser_from_group_ad", "hot_show");
        // Same shape: only the exact string "popup_show" gives false, while the default
        // "hot_show", an empty string or any other text give true.
        if (TextUtils.isEmpty(configVal) || !configVal.equals("popup_show")) {
            return true;
        }
        return false;
    }

    public String[] getGiftEffectReportErrorGiftUrlList() {
        String configString = DynamicConfigManager.getInstance().getString("gift_effect_report_error_gift_url_list", "");
        // '|' split; an unset key gives one empty entry.
        return configString.split("\\|");
    }

    /**
     * 低磁盘空间弹窗开关
     */
    public boolean isLowDiskMemoryDialogEnabled() {
        return DynamicConfigManager.getInstance().getInt("enable_show_low_disk_memory_dialog", 0) == 1;
    }

    public int getLowDiskMemoryLength() {
        // 100 when unset.
        return DynamicConfigManager.getInstance().getInt("low_disk_memory_length", 100);
    }

    public String getLowDiskMemoryParams() {
        return DynamicConfigManager.getInstance().getString("low_disk_memory_params", "");
    }

    public boolean isBackgroundStopPullStream() {
        return DynamicConfigManager.getInstance().getInt("backgroundStopPullStream", 0) == 1;
    }

    public int getBackgroundStreamTimeOut() {
        // -1 when unset; returned as is.
        return DynamicConfigManager.getInstance().getInt("backgroundStreamTimeOut", -1);
    }

    //是否支持退出房间时候推荐
    public boolean isExitRecommendEnabled() {
        return DynamicConfigManager.getInstance().getInt("ab_exit_recommend", 1) == 1;
    }

    public String getRechargeRewardPackage() {
        return DynamicConfigManager.getInstance().getString("kNMRechagreRewardPackage", "");
    }

    //退出房间推荐策略
    public boolean isExitRecommendDataTypeDefault() {
        // Inverted: true when ExitRecommendDataType is 0 or unset.
        return DynamicConfigManager.getInstance().getInt("ExitRecommendDataType", 0) == 0;
    }

    //退出房间推荐进入直播间的策略
    public boolean isLeaveRoomRecommendJumpToLiveEnabled() {
        return DynamicConfigManager.getInstance().getInt("kLeaveRoomRecommendTypeIsABToJumpToShowLive", 0) == 1;
    }

    public boolean isTwoBannerTurnOpen() {
        boolean isTwoBannerTurnOpen = DynamicConfigManager.getInstance().getInt("ab_two_banner_turn", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isTwoBannerTurnOpen : " + isTwoBannerTurnOpen);
        return isTwoBannerTurnOpen;
    }

    public boolean isEnterRoomMp4AudioEnabled() {
        return DynamicConfigManager.getInstance().getInt("ab_enter_room_mp4_audio", 1) == 1;
    }

    public boolean isFansBadgeEntranceDefault() {
        return DynamicConfigManager.getInstance().getInt("fans_badge_entrance_default", 0) == 1;
    }

    public boolean isShowGemTipsEnabled() {
        return DynamicConfigManager.getInstance().getInt("show_gem_tips", 0) == 1;
    }

    public int getHysignalQuicLoopTimeout() {
        // 0 when unset; raw value.
        return DynamicConfigManager.getInstance().getInt("hysignal_quic_loop_timeout", 0);
    }

    public boolean isCanShowQuestionLayout() {
        boolean canShowQuestionLayout = DynamicConfigManager.getInstance()
                .getInt("ab_can_show_question_layout",0) == 1;
        LogUtil.info(TAG, "ABTestManager : isCanShowQuestionLayout result: " + canShowQuestionLayout);
        return canShowQuestionLayout;
    }

    public String getDynamicMineItems() {
        // Raw string, empty when unset; it is not split here.
        String getDynamicMineItems = DynamicConfigManager.getInstance()
                .getString("dynamic_mine_items",
                        "");
        return getDynamicMineItems;
    }

    public boolean isAbCommentImplTypeDefault() {
        // Inverted: true while ab_comment_impl_type is 0 or unset.
        return DynamicConfigManager.getInstance().getInt("ab_comment_impl_type", 0) == 0;

    }


    /**
     * Precondition: isTpAdSdkOpen must be non-null whenever the version gate passes, because the
     * && unboxes it then; when the gate fails, short-circuiting skips both it and the config read.
     * The result is also forced false, with a warning logged, when the splash ANR checker reports
     * group B. Example: gate 1, SDK open, key 1 and group B give false.
     */
    public boolean isTpAdBannerOpen(Boolean isTpAdSdkOpen) {
        boolean isVersionBanEnable = isVersionAllowed();
        boolean isTpAdBannerOpen = isVersionBanEnable && isTpAdSdkOpen && DynamicConfigManager.getInstance().getInt("ABTradPlusAdsForBanner", 0) == 1;
        LogUtil.info(TAG, "ABTestManager tpAd: isTpAdBannerOpen :" + isTpAdBannerOpen + ", isVersionBanEnable: " + isVersionBanEnable + ", isTpAdSdkOpen: " + isTpAdSdkOpen);
        boolean isInitOpen = SplashAnrChecker.INSTANCE.isAbGroupB();
        if (isInitOpen) {
            LogUtil.warn("SplashAnrChecker", "anr down grader, banner do not init ad!");
        }
        return (isTpAdBannerOpen && !isInitOpen);
    }

    /**
     * Same chain as isTpAdBannerOpen with the offline key, but the override comes from group D, so
     * a user in group B still passes here.
     */
    public boolean isTpAdOffLineOpen(Boolean isTpAdSdkOpen) {
        boolean isVersionBanEnable = isVersionAllowed();
        boolean isTpAdOffLineOpen = isVersionBanEnable && isTpAdSdkOpen && DynamicConfigManager.getInstance().getInt("ABTradPlusAdsForOffLine", 0) == 1;
        LogUtil.info(TAG, "ABTestManager tpAd: isTpAdOffLineOpen :" + isTpAdOffLineOpen + ", isVersionBanEnable: " + isVersionBanEnable + ", isTpAdSdkOpen: " + isTpAdSdkOpen);
        boolean isInitOpen = SplashAnrChecker.INSTANCE.isAbGroupD();
        if (isInitOpen) {
            LogUtil.warn("SplashAnrChecker", "anr down grader, offline do not init ad!");
        }
        return (isTpAdOffLineOpen && !isInitOpen);
    }

    public boolean isGamePanelSwitchEnabled() {
        return DynamicConfigManager.getInstance().getInt("game_panel_switch", 1) == 1;
    }

    public boolean isGamePanelShowRoomSwitchEnabled() {
        return DynamicConfigManager.getInstance().getInt("game_panel_show_room_switch", 0) == 1;
    }

    public boolean isShowNewSystemChatEnabled() {
        return DynamicConfigManager.getInstance().getInt("show_new_system_chat", 1) == 1;
    }

    public int getFdInfoPrintSecond() {
        // 60 when unset.
        int monitorSwitch = DynamicConfigManager.getInstance().getInt("fd_info_print_second", 60);
        return monitorSwitch;
    }

    public int getFdLimitCount() {
        // Defaults are 1500 for this limit and 2000 for the report limit below.
        int monitorSwitch = DynamicConfigManager.getInstance().getInt("fd_limit_count", 1500);
        return monitorSwitch;
    }

    public int getFdReportLimitCount() {
        return DynamicConfigManager.getInstance().getInt("fd_report_limit_count", 2000);
    }

    public boolean isGiftRecipientCheckEnabled() {
        return DynamicConfigManager.getInstance().getInt("gift_recipient_check", 1) == 1;
    }

    public boolean isStopBigAnimEnabled() {
        // These getBoolean entries default to true, so stop_big_anim and stop_enter are on unless
        // the config stores false.
        return DynamicConfigManager.getInstance().getBoolean("stop_big_anim", true);
    }

    public boolean isShowNewDailyTaskEnabled() {
        return DynamicConfigManager.getInstance().getInt("show_new_daily_task", 1) == 1;
    }

    public boolean isShowDailyTaskEnabled() {
        return DynamicConfigManager.getInstance().getInt("show_daily_task", 1) == 1;
    }

    public boolean isStopEnterEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("stop_enter", true);
    }

    public boolean isWalletGiftRecordsEnabled() {
        return DynamicConfigManager.getInstance().getInt("wallet_gift_records_enable", 0) == 1;
    }

    public boolean isScreenOnNoticeEnabled() {
        return DynamicConfigManager.getInstance().getInt("screen_on_notice", 1) == 1;
    }

    /**
     * 是否开启bannerAD。Status：0-关，1-开
     * */
    public boolean isShowBannerAdEnabled() {
       // Goes through getIntWithDefault, which reads the same store as the direct lookups; an
       // unset key counts as on.
       return getIntWithDefault("show_banner_ad",1) == 1;
    }

    public int getIntWithDefault(String key,int defaultValue){
        // Same lookup as getConfigIntWithDefault.
        return DynamicConfigManager.getInstance().getInt(key,defaultValue);
    }

    public boolean isFunnyGameEntranceEnabled() {
        // Each switch from here to enable_room_bg_webp defaults to 1 and is on until its key holds
        // another number.
        return DynamicConfigManager.getInstance().getInt("funny_game_entrance", 1) == 1;
    }

    public boolean isSdkAudioCallbackCancelEnabled() {
        return DynamicConfigManager.getInstance().getInt("sdk_audio_callback_cancel", 1) == 1;
    }

    public boolean isClearViewModelQuickEnabled() {
        return DynamicConfigManager.getInstance().getInt("clear_viewmodel_quick", 1) == 1;
    }

    public boolean isRoomClubEnabled() {
        return DynamicConfigManager.getInstance().getInt("room_club_enable", 1) == 1;
    }

    public boolean isBlackCardFanUpgradeEnabled() {
        return DynamicConfigManager.getInstance().getInt("black_card_fan_upgrade_enable", 1) == 1;
    }

    public boolean isRoomBgWebpEnabled() {
        return DynamicConfigManager.getInstance().getInt("enable_room_bg_webp", 1) == 1;
    }

    public boolean isViewPreInflaterEnabled() {
        boolean isEnabled = DynamicConfigManager.getInstance().getInt("enableViewPreInflater", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : enableViewPreInflater :" + isEnabled);
        return isEnabled;
    }

    // 判断配置中以 | 分隔的列表是否包含 value
    public boolean isValueInConfigList(String key,String value){
        // An unset or empty config returns false without splitting.
        String result = DynamicConfigManager.getInstance().getString(key, "");
        if(!TextUtils.isEmpty(result)){
            String[] sp = result.split("\\|");
            if(sp != null){
                // Exact, case-sensitive match with no trimming: with "a|b", value "b" matches but
                // " b" or "B" do not, and a null value never matches.
                for(String one:sp){
                    if(one.equals(value)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isMineItemMysteryEnabled() {
        return DynamicConfigManager.getInstance().getInt("mine_item_mystery", 0) == 1;
    }


    public int getMineShowAnchorCenter() {
        // Raw int, 1 when unset.
        return DynamicConfigManager.getInstance().getInt("mine_show_anchorCenter", 1);
    }

    //退房推荐限制次数
    public int getExitRecommendBannerLimit() {
        // 1 when unset.
        return DynamicConfigManager.getInstance().getInt("ExitRecommendBannerLimit", 1);
    }

    public boolean isAdWatchTogetherEnabled() {
        return DynamicConfigManager.getInstance().getInt("ad_watch_together_enable", 1) == 1;
    }

    public int getAdWatchTogetherMaxDelay() {
        // 10 when unset.
        return DynamicConfigManager.getInstance().getInt("ad_watch_together_max_delay", 10);
    }

    public boolean isAnchorBonusOpen() {
        return DynamicConfigManager.getInstance().getInt("anchor_bonus_open", 1) == 1;
    }

    public boolean isDemandPlayerShowBlockedMaskEnabled() {
        return DynamicConfigManager.getInstance().getInt("demand_player_show_blocked_mask_enable", 1) == 1;
    }

    public boolean isLivingRoomShowBlockedMaskEnabled() {
        return DynamicConfigManager.getInstance().getInt("living_room_show_blocked_mask_enable", 1) == 1;
    }

    public boolean isTreasureBoxLoginEnabled() {
        return DynamicConfigManager.getInstance().getInt("ab_test_treasure_box_login", 1) == 1;
    }

    public boolean isCommunityPostEnabled() {
        // getBoolean with a false default: community posts and room upgrade stay off until the
        // config stores true, while the voice fall gift switch below defaults to true.
        return DynamicConfigManager.getInstance().getBoolean("community_post_enable", false);
    }

    public boolean isRoomUpgradeEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("room_upgrade_enable", false);
    }

    public boolean isVoiceFallGiftFunctionEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("voice_fall_gift_function_enable", true);
    }

    public boolean isRealtimeReplayEnabled() {
        return DynamicConfigManager.getInstance().getInt("realtime_replay_enable", 1) == 1;
    }

    public boolean isNewHomeEnabled() {
        // On when unset, since the default is 1.
        boolean isNewHome = DynamicConfigManager.getInstance().getInt("kShouldShowHomeNewRecommendationPage", 1) == 1;
        LogUtil.info(TAG, "ABTestManager : isNewHome :" + isNewHome);
        return isNewHome;
    }

    public boolean isFansFirstChargeFeatureEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("fans_first_charge_feature", true);
    }

    /**
     * 抢周星
     */
    public boolean isRobWeekStarEnabled() {
        return DynamicConfigManager.getInstance().getBoolean("rob_week_star", true);
    }

    public boolean isRemoveNotificationWhenBadgeCleared() {
        return DynamicConfigManager.getInstance().getInt("remove_notification_when_badge_cleared", 0) == 1;
    }

    public boolean isOfflineClipEnabled() {
        // Compares strings, not booleans: only the exact text "true" enables it, so "TRUE" or "1"
        // leave it off, as does the default "false".
        return DynamicConfigManager.getInstance().getString("offlive_clip", "false").equals("true");
    }

    public boolean isWebviewRenderProcessGoneOverride() {
        return DynamicConfigManager.getInstance().getInt("webview_render_process_gone_override", 1) == 1;
    }

    public boolean isLiveShowDpDevOpen() {
        boolean abLiveShowSwitch = DynamicConfigManager.getInstance().getInt("ab_liveshow_dp_dev_open", 0) == 1;
        LogUtil.info(TAG, "ABTestManager : isLiveShowDpDevOpen :" + abLiveShowSwitch);
        return abLiveShowSwitch;
    }

    public int getShowSendPatTime() {
        // 35000 when unset; raw value.
        return DynamicConfigManager.getInstance().getInt("show_send_pat_time", 35000);
    }

    public boolean isNewBadgeRuleEnabled(){
        return DynamicConfigManager.getInstance().getInt("new_badge_rule", 1) == 1;
    }

    public int getOpenGiftTestValue(){
        // Raw int, 1 when unset; not reduced to a flag here.
        return DynamicConfigManager.getInstance().getInt("OpenGiftTestEnable", 1);
    }

    /**
     * Whether a show room asks before closing on back press; on unless set to 0.
     */
    public boolean isShowRoomCloseEnabled() {
        // Only exactly 1 counts as on, so a stored 2 also reads as off.
        return DynamicConfigManager.getInstance().getInt("show_room_close", 1) == 1;
    }

    /**
     * Whether a show room's background may play as an animation (the room background of the portrait
     * show page); on unless the switch turns it off.
     */
    public boolean isAnimatedBackgroundEnabled() {
        // Same rule: default 1, and any other stored number turns it off.
        return DynamicConfigManager.getInstance().getInt("show_room_animated_background", 1) == 1;
    }
}
