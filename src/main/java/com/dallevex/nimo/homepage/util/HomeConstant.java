/*
 * Holds the string and int literals that the home page code shares: preference file and key names,
 * report event identifiers, request field names, small numeric codes, hosts and an asset path.
 * Nothing is computed. Every member is a public static final field set from a literal, so the Java
 * compiler copies each value into the classes that read it, and a changed value reaches those
 * classes only when they are recompiled. RegionBindHelper in this package reads
 * userCountryPreference, countryBindBeforePrefix, cacheIpCountry and cacheIpTime from here as a
 * preference name and keys.
 */
package com.dallevex.nimo.homepage.util;

/**
 * Only static fields are declared, so members are reached through the class name. The implicit
 * public constructor still allows instances, but they carry no state.
 */
public class HomeConstant {
    /**
     * The value is the plain text HomeActivity typed as a literal, not taken from any class name,
     * so renaming a class leaves it unchanged.
     */
    public static final String homeActivityTag = "HomeActivity";
    public static final String homePreferenceName = "home_preference";
    public static final String pushPreferenceName = "push_preference";
    /**
     * None of these keys is prefixed or built at runtime. Data saved under one of them by other
     * code can be read back only while the literal stays exactly the same, since string keys match
     * exactly and case sensitively.
     */
    public static final String appUsedTime = "app_used_time";
    public static final String praiseDialogShown = "praise_dialog_shown";
    public static final String praiseFiveStar = "praise_five_star";
    public static final String praiseShownTimes = "praise_shown_times";
    public static final String versionCode = "version_code";
    public static final String dailyLotteryClickTime = "daily_lottery_click_time";
    public static final String activityRewardDialogType = "activity_reward_dialog_type";
    public static final String activityRewardHasShowTips = "activity_reward_has_show_tips";
    public static final String googleAdIdKey = "google_ad_id_key";
    public static final String reportOpenAppDate = "report_open_app_date";
    public static final String myVideoRedPoint = "my_video_red_point";
    public static final String showMoreGame = "show_more_game";
    public static final String abTestLabel = "ab_test_label";

    /**
     * These are separate literals from isFirstInstallFlag further down. first_install and
     * is_first_install_flag are different keys and do not share a stored value.
     */
    public static final String hasUp = "has_up";
    public static final String firstInstall = "first_install";
    public static final String firstInTime = "first_in_time";
    public static final String firstDate = "first_date";
    public static final String firstDateWatchLivingTime = "first_date_watch_living_time";
    /**
     * The value joins livingshow without an underscore, so it differs from
     * firstDateWatchLivingTime by more than a suffix; code that derives one key from the other by
     * string editing would not match it.
     */
    public static final String firstDateWatchLivingShowTime = "first_date_watch_livingshow_time";
    /**
     * The literal matches the first segments of this file's Java package. Because it is typed out,
     * renaming the package does not update it.
     */
    public static final String packageName = "com.dallevex.nimo";
    public static final String firstCarlton = "first_carlton";
    public static final String hasShowNightModeGuide = "has_show_night_mode_guide";
    public static final String nightModeGuideTime = "night_mode_guide_time";

    // utils

    public static final int zeroCode = 0;
    /**
     * Includes the leading dot, so a base name plus this suffix needs no separator: "update" +
     * apkSuffix gives "update.apk".
     */
    public static final String apkSuffix = ".apk";

    // report

    public static final String moreButtonHomeHotClick = "usr/click/more_button/home_hot";
    public static final String moreLivesClick = "more_lives_click";
    public static final String recommendLivesClickModule = "recommend_lives_click_module";
    public static final String followLoginClick = "follow_login_click";
    /**
     * These two values share the suffix position and have only two segments, with no usr or sys
     * segment in front.
     */
    public static final String pageviewPositionPath = "pageview/position";
    public static final String clickPositionPath = "click/position";
    public static final String roomRaffleClick = "room_raffle_click";

    // log report constant

    public static final String homeScore = "home_score";
    public static final String homeScoreFeedbackClick = "home_score_feedback_click";
    public static final String homeScoreNextTimeClick = "home_score_nexttime_click";
    public static final String homeScoreFiveStarClick = "home_score_fivestar_click";

    public static final String showBarrageGuide = "show_barrage_guide";

    /**
     * home页面全球用户ABC测试
     */
    public static final String homeRecommendTest = "home_recommend_test";
    public static final String homeGlobalFirstShow = "home_global_firstshow";
    public static final String homeContentLangClick = "home_contentlang_click";
    public static final String homeNotSearch = "home_not_search";
    /**
     * Unlike the surrounding lowercase values this one is uppercase. Java string equality is case
     * sensitive, so "abc" does not equal it.
     */
    public static final String abcLabel = "ABC";

    /**
     * 应用巨星图
     */
    public static final String appStarWallShow = "app_starwall_show";
    public static final String starSlidScreen = "star_slid_screen";
    public static final String starWallClickFollow = "star_wall_clickfollow";
    public static final String starWallClickRoom = "star_wall_clickroom";
    public static final String starWallClickBanner = "star_wall_clickbanner";
    public static final String appStarWallCountryShow = "app_starwall_countryshow";
    public static final String appStarWallTeamClick = "app_starwall_teamclick";
    public static final String appStarWallStreamer = "app_starwall_streamer";

    /**
     * Distinct from firstInstall above even though both mention first install; they are two keys,
     * not two names for one.
     */
    public static final String isFirstInstallFlag = "is_first_install_flag";
    public static final String showUpgradeSplash = "show_upgrade_splash";
    /**
     * 重新进入工会弹框
     */
    public static final String fragmentTaskReJoinClub = "fragment_task_re_join_club";

    public static final String teamId = "team_id";
    public static final String imSettingGuide = "im_setting_guide";  // im设置guidepage标识

    /**
     * 对用户偏好数据进行收集
     */
    public static final String homePreferenceCollection = "home_preference_collection";
    public static final String homePreferenceCollectionTime = "home_preference_collection_time";
    public static final String homePreferenceCollectionUpload = "home_preference_collection_upload";

    /**
     * These three values are single words with no prefix, and allTab is "all", shared by no other
     * constant here.
     */
    public static final String homeTab = "home";
    public static final String gameTab = "game";
    public static final String allTab = "all";
    /**
     * Has the same value "result" as resultLabel further down, so either name can be used to read
     * the same field; renaming the value of one does not change the other.
     */
    public static final String resultKey = "result";
    public static final String columnsLiveButtonClick = "columns_live_button_click";
    public static final String columnsReserveButtonClick = "columns_reserve_button_click";
    public static final String columnsUnreserveButtonClick = "columns_unreserve_button_click";
    /**
     * unreserveAction ends with the whole value of reserveAction, so a contains or endsWith test
     * for "reserve" matches both. Tell them apart with equals.
     */
    public static final String reserveAction = "reserve";
    public static final String unreserveAction = "unreserve";
    /**
     * These codes are strings, not ints: code1000.equals("1000") holds, while a comparison with
     * the int 1000 needs Integer.parseInt(code1000) first.
     */
    public static final String code1000 = "1000";
    public static final String code2000 = "2000";

    // collection preference

    public static final String followEnter = "follow_enter";
    public static final String historyClick = "history_click";
    public static final String historyClearClick = "history_clear_click";
    public static final String bannerClick = "banner_click";
    public static final String recommendGamesClick = "recommend_games_click";
    public static final String allGamesClick = "all_games_click";
    public static final String slidScreen = "slid_screen";

    // number

    public static final int oneCode = 1;

    // 邀请活动的1+2+3组模板

    //1
    public static final String inviteHome1RewardsClose = "invite_home_1rewardsclose";
    //2
    public static final String inviteHome2RewardsShow = "invite_home_2rewardsshow";
    public static final String inviteHome2RewardsClick = "invite_home_2rewardsclick";
    public static final String inviteHome2RewardsClose = "invite_home_2rewardsclose";
    //3
    public static final String inviteHome3RewardsShow = "invite_home_3rewardsshow";
    public static final String inviteHome3RewardsClick = "invite_home_3rewardsclick";
    public static final String inviteHome3RewardsClose = "invite_home_3rewardsclose";
    //! No.3
    public static final String inviteHomeNo3RewardsShow = "invite_home_no3rewardsshow";
    public static final String inviteHomeNo3RewardsClick = "invite_home_no3rewardsclick";
    public static final String inviteHomeNo3RewardsClose = "invite_home_no3rewardsclose";

    public static final String inviteHomeJoinShow = "invite_home_joinshow";
    public static final String inviteHomeJoinClick = "invite_home_joinclick";
    public static final String inviteHomeJoinClose = "invite_home_joinclose";

    // ------------------------------------------------------------------------------report
    public static final String nightModePopupShow = "sys/show/homepage/nightmode-popup";
    public static final String nightModePopupUseClick = "usr/click/nightmode-popup/usebuttom";
    // 用户上下滑动首页内容触发
    public static final String homeScreenSlide = "usr/slide/home_screen";
    // 首页刷新触发
    public static final String homeRefreshSys = "sys/refresh/home";
    //  用户在首页下拉刷新触发
    public static final String homeRefreshUsr = "urs/refresh/home";
    // 首页分区展示时触发
    public static final String homeCategoryShow = "sys/show/home_category";
    // 用户点击首页分区卡片触发
    public static final String homeCategoryClick = "usr/click/home_category";

    // 邀请页面进入
    public static final String invitePageEnter = "invite_page_enter";
    /**
     * Declared with final static instead of static final; the modifier order has no effect in
     * Java.
     */
    public final static String inviteSwitchOpen = "invite_switch_open";

    /**
     * 国家平台的分发
     * -------------------------
     */

    public final static String abNewTestRecord = "ab_new_test_record";
    public final static String abNewTestLabelBool = "ab_new_test_label_bool";


    /**
     * RegionBindHelper uses this as the preference name under which it keeps the cached IP
     * country, its cache time and the per-user bound flag.
     */
    public final static String userCountryPreference = "user_country_preference";
    public final static String countryDebug = "country_debug";

    /**
     * 国家平台公会信息流卡片
     * -------------------------
     */

    public final static String appFloorTeamPage = "app_floor_teampage";
    /**
     * The close, more and click values extend appFloorTeamPage with a suffix and no separator, as
     * in app_floor_teampageclose.
     */
    public final static String appFloorTeamPageClose = "app_floor_teampageclose";
    public final static String appFloorTeamPageMore = "app_floor_teampagemore";
    public final static String appFloorTeamPageClick = "app_floor_teampageclick";

    public final static String appTeamPageMore = "app_teampage_more";
    public final static String appTeamPageAllFollow = "app_teampage_allfollow";
    public final static String appTeamPageShow = "app_teampage_show";
    public final static String appTeamPageFollow = "app_teampage_follow";


    /**
     * 国家平台分区页面
     * -------------------------
     */
    public final static String appFloorDown = "app_floor_down";
    public final static String appFloorDownAim = "app_floor_downaim";

    /**
     * app启动页广告
     * -------------------
     */
    public final static String appFloorStartPage = "app_floor_startpage";
    public final static String appFloorStartPageClose = "app_floor_startpageclose";



    // 推荐游戏界面滑动触发
    public static final String recommendGamesSlide = "recommend_games_slide";

    // Startup flash screen
    public final static String startFlashScreenShow = "start_flashscreen_show";
    public final static String startFlashScreenClick = "start_flashscreen_click";
    public final static String startFlashScreenClose = "start_flashscreen_close";
    public final static String startFlashScreenAllShow = "start_flashscreen_allshow";

    public final static String appCommentOn = "app_comment_on";
    public final static String appCommentOff = "app_comment_off";


    /**
     * Both hosts are absolute https origins with no trailing slash and no path, the same form as
     * sailRecommendHost near the end.
     */
    public static final String apiHost = "https://api.stream.example";
    public static final String homeHost = "https://home.stream.example";

    public final static String startupAppLink = "startup_app_link";

    public final static String packageAppSource = "package_app_source";

    public final static String goLiveBtnClick = "golive_btn_click";
    public final static String goToLogin = "go_to_login";
    public final static String goToBeaStreamer = "go_to_beastreamer";

    /**
     * Group 1 counterparts of inviteHome1RewardsClose, which sits higher up with the other invite
     * groups.
     */
    public final static String inviteHome1RewardsShow = "invite_home_1rewardsshow";
    public final static String inviteHome1RewardsClick = "invite_home_1rewardsclick";

    /**
     * Equal to twoValue, twoType and twoMode further down.
     */
    public final static int twoCode = 2;

    // 分享浮窗部分
    public final static String shardPopupClick = "usr/click/shard_popup";
    public final static String shardGoldEntranceShow = "sys/show/shard_gold_entrance";
    public final static String shardGoldEntranceClick = "usr/click/shard_gold_entrance";
    public final static String shardMeEntranceShow = "sys/show/shard_me_entrance";
    public final static String shardMeEntranceClick = "usr/click/shard_me_entrance";
    public final static String fansRenewPopupShow = "sys/show/fans_renew_popup";
    public final static String fansRenewPopupClick = "usr/click/fans_renew_popup";
    public final static String shardGroupReport = "sys/report/shard_group";

    /**
     * 用户在排行页面切换排行类型触发
     */
    public static final String rankChannelClick="usr/click/rank/channle";
    public static final String bryearLiveShow="sys/show/bryear/live";
    public static final String bryearLiveClick="usr/click/bryear/live";


    // 标签
    /**
     * 用户点击/切换一级分区触发首页一级导航标签埋点
     */
    public static final String labelFirstLevelSelect="label_first_level_select";
    /**
     * 用户点击/切换二级分区触发首页二级导航标签埋点
     */
    public static final String labelSecondLevelSelect="label_second_level_select";
    /**
     * 用户点击打开分区面板触发首页三级导航标签埋点
     */
    public static final String labelFinalLevelSelect="label_final_level_select";

    /**
     * 分区页面标签tab底部点击
     */
    public static final String tagChannelBottomClick="usr/click/tag/channel_bottom";

    /**
     * The value puts 3tag in the second segment, so it does not share the usr/click/tag prefix
     * with the other tag values.
     */
    public static final String game3TagChannelListClick="usr/click/3tag/game_channel_list";

    public static final String tagNullClick="usr/click/tag/null";
    public static final String tagAreaGameChannelListClick="usr/click/tag_area/game_channel_list";
    /**
     * all topic直播间模块点击
     */
    public static final String liveRoomAllClick="usr/click/liveroom/all";
    public static final String tagHomeClick="usr/click/tag/home";
    public static final String tagFindClick="usr/click/tag/find";

    public static final String personalPageStarShowUnlive="sys/show/personalpage/starshow-unlive";

    public static final String followPopupStarShow="sys/show/followpopup/starshow";

    public static final String followButtonFollowPopupClick="usr/click/followbutton/followpopup";
    public static final String categoryPageLiveClick="usr/click/category/page/live";



    /**
     * Pairs by name with homeDisNotifyKey further down, as homeDisShowSettingTable pairs with
     * homeDisShowSettingKey and liveTrackShowTable with liveTrackShowKey.
     */
    public final static String homeDisNotifyTable = "home_dis_notify_table";

    /**
     * 以下，用作用户国家id提升
     * ----------------------------------------------start----------------------------------------------
     */
    public static final String cacheIpCountry = "cache_ip_country";
    public static final String cacheIpTime = "cache_ip_time";
    // 以前用户的国家码用户是否绑定, 使用用户id作为存取key
    public static final String countryBindBeforePrefix = "country_bind_before_";


    /**
     * These field names are lowercase with no separator, for example roomid and udbid. position
     * here and positionField further down hold the same value.
     */
    public static final String countryId = "countryid";
    public static final String gameId = "gameid";
    public static final String mid = "mid";
    public static final String position = "position";
    public static final String roomId = "roomid";
    public static final String name = "name";
    public static final String udbId = "udbid";
    public static final String streamerUdbId = "streamerudbid"; // 主播udb, 不同于roomId

    /**
     * Sits inside the block marked for the country work, but its value follows the plain snake
     * case event form.
     */
    public final static String rankClick = "rank_click";

    /**
     * 以上，用作用户国家id提升
     * ----------------------------------------------end----------------------------------------------
     */

    public static final String homeEnter="home_enter";
    /**app打开时触发一次上报
     *
     */
    public static final String openApp="open_app";
    /**
     * app从后台切到前台是否为直播间返回首页
     */
    public final static String liveReturn="live_return";
    /**
     * app从后台切到前台是否为搜索返回首页
     */
    public static final String searchReturn="search_return";
    /**
     * app从后台切到前台进入发现页触发
     */
    public final static String discoveryTab="discovery_tab";
    /**
     * app从后台切到前台进入关注页触发
     */
    public final static String followTab="follow_tab";
    /**
     * app从后台切到前台进入我的页面触发
     */
    public final static String meTab="me_tab";
    /**
     * app从后台切到前台进入所有游戏面触发
     */
    public final static String allGamesReturn="all_games_return";
    /**
     * app从后台切到前台进入所有直播间触发
     */
    public final static String allLivesReturn="all_lives_return";

    /**
     * Both values start with app_ and use no slash.
     */
    public final static String appGameIdEnter="app_gameid_enter";

    public final static String appSystemType="app_system_type";

    /**
     * 印度语适配
     */
    public final static String appIndiaLanguage="app_india_language";

    /**
     * 升级包拆分安装失败的异常上报
     */
    public static final String splitInstallError="spilt_install_error";


    public final static String shardPopupShow = "sys/show/shard_popup";

    /**
     * Equal to threeValue further down.
     */
    public final static int threeCode = 3;

    /**
     * Its key counterpart spKeyGetAppList is declared further down, just above twentyCount.
     */
    public static final String spValueGetAppList = "sp_value_get_app_list";
    public static final String spKeyFirstAnchorNotice = "sp_key_first_anchor_notice";
    public static final String spValueFirstAnchorNotice = "sp_value_first_anchor_notice";

    /**
     * The pop up values mix forms. notificationPopUpShow and notificationPopUpClick use the slash
     * path form, while the others are plain snake case.
     */
    public static final String locationPopUp="location_pop_up";
    public static final String selfStartPopUp="selfstart_pop_up";
    public static final String notificationPopUpShow="sys/show/notification_pop_up";
    public static final String notificationPopUpClick="usr/click/notification_pop_up";
    public static final String microphonePopUp="microphone_pop_up";
    public static final String cameraPopUp="camera_pop_up";
    /**
     * Same value as resultKey above.
     */
    public static final String resultLabel="result";
    public static final String scene="scene";
    public static final String agree="agree";
    public static final String disagree="disagree";
    public static final String firstFollow="first_follow";
    public static final String fifthFollow="fifth_follow";
    public static final String firstStart="first_start";
    public static final String subscribeNotified="subscribe_notified";
    public static final String closeFirstReturn="close_first_return";
    public static final String broadcastTipsShowed = "broadcast_tips_showed";

    public static final String splitErrorInfo="split_error_info";

    /**
     * The four stream tool values use three different first actions, click, pageshow and receive,
     * after usr or sys.
     */
    public static final String streamToolClick = "usr/click/streamtool";
    public static final String streamToolWindowsShow = "sys/pageshow/streamtool_windows";
    public static final String streamToolInstallClick = "usr/click/streamtool_install";
    public static final String streamToolResultReceive = "sys/receive/streamtool_result";

    public static final String homeDisNotifyKey = "home_dis_notify_key";

    public static final String homeDisShowSettingTable = "home_dis_show_setting_table";
    public static final String homeDisShowSettingKey = "home_dis_show_setting_key";


    public static final String liveTrackShowTable = "live_track_show_table";
    public static final String liveTrackShowKey = "live_track_show_key";

    /**
     * positionField repeats the value of position above, and idKey is the short value id.
     */
    public static final String state = "state";
    public static final String positionField = "position";
    public static final String idKey = "id";
    public static final String part = "part";

    /**
     * global and local are the bare words, while the two recommend keys carry a language_recommend
     * suffix.
     */
    public static final String localLanguageRecommend = "local_language_recommend";
    public static final String worldLanguageRecommend = "world_language_recommend";
    public static final String global = "global";
    public static final String local = "local";

    /**
     * Page level shows use sys/pageshow, while card level shows such as categoryPageLiveShow use
     * sys/show.
     */
    public static final String singleCategoryShow = "sys/pageshow/single_category";
    public static final String singleCategoryClick = "usr/click/single_category";
    public static final String categoryPageLiveShow = "sys/show/category_page_live";
    public static final String fromYomeGuideShown = "from_yome_guide_shown";
    public static final  String allCategoryClick="usr/click/all_category";

    public static final String recommendTabShow = "sys/pageshow/recommend_tab";
    public static final String recommendTabClick = "usr/click/recommend_tab";
    public static final String recommendTabSlip = "usr/slip/recommend_tab";
    public static final String tabRoomClick = "usr/click/tab/room";
    public static final String tabRoomShow = "sys/pageshow/tab/room";

    public static final String subscriptionManagementEntryShow = "sys/show/subscription_management_entry";
    public static final String gloryHallMeClick = "usr/click/gloryhall/me";

    /**
     * Paired by name with spValueGetAppList, declared higher up.
     */
    public static final String spKeyGetAppList = "sp_key_get_app_list";

    public static final int twentyCount = 20;

    /**
     * Each int here equals the number spelled in its name. Groups that share a value, such as
     * zeroValue, zeroType and zeroMode, are interchangeable in comparisons but separate fields.
     */
    public static final int zeroValue = 0;
    public static final int oneValue = 1;
    public static final int twoValue = 2;
    public static final int threeValue = 3;
    public static final int fourValue = 4;
    public static final int fiveValue = 5;

    public static final int sixValue = 6;

    /**
     * Declared out of numeric order: one, zero, two. Each value still equals its name.
     */
    public static final int oneType = 1;
    public static final int zeroType = 0;
    public static final int twoType = 2;

    public static final int oneMode = 1;
    public static final int twoMode = 2;
    public static final int zeroMode = 0;

    public static final int zeroState = 0;
    public static final int oneState = 1;


    // webp file path
    public final static String dailyLotteryWebpPath = "file:///android_asset/anim/daily_lottery/daily_lottery.webp";

    public static final int limitCount = 200;

    public static final String sailRecommendHost = "https://sail-recommend.stream.example";

    /**
     * Ends with an underscore, so a suffix appended to it needs no separator: contentHomePrefix +
     * "game" gives content_home_game.
     */
    public static final String contentHomePrefix = "content_home_";
}
