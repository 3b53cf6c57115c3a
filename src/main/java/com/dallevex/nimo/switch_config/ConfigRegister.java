/*
 * Maps each server-side switch key to the bean class its JSON value is parsed into, and lets
 * callers ask whether a class is known. The table is filled by the static initializer the first
 * time the class is initialized, and calling the empty init method is enough to run it.
 * SwitchManager walks this table when a fetched config list arrives, parsing each matching value
 * into its class, and getConfig refuses any class that is not a value here.
 */
package com.dallevex.nimo.switch_config;

import com.dallevex.nimo.switch_config.bean.ABTestBean;
import com.dallevex.nimo.switch_config.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.switch_config.bean.Coinbox;
import com.dallevex.nimo.switch_config.bean.CommissionSwitchBean;
import com.dallevex.nimo.switch_config.bean.CouponsActivityConfig;
import com.dallevex.nimo.switch_config.bean.CustomerServiceAddressConfig;
import com.dallevex.nimo.switch_config.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.switch_config.bean.DiamondRechargeUrl;
import com.dallevex.nimo.switch_config.bean.ExchangeDiamondSwitchBean;
import com.dallevex.nimo.switch_config.bean.FFAssistConfig;
import com.dallevex.nimo.switch_config.bean.FanGroupLevelUpNoticeSwitchBean;
import com.dallevex.nimo.switch_config.bean.FansGiftSwitchBean;
import com.dallevex.nimo.switch_config.bean.FragmentTask;
import com.dallevex.nimo.switch_config.bean.GameClipTips;
import com.dallevex.nimo.switch_config.bean.Gaming;
import com.dallevex.nimo.switch_config.bean.GeneralBean;
import com.dallevex.nimo.switch_config.bean.HmsPushCountrySwitch;
import com.dallevex.nimo.switch_config.bean.HomeFloorSwitch;
import com.dallevex.nimo.switch_config.bean.HomeInvite;
import com.dallevex.nimo.switch_config.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.switch_config.bean.LuckGiftFloatSwitchBean;
import com.dallevex.nimo.switch_config.bean.MineralEntranceBean;
import com.dallevex.nimo.switch_config.bean.NewUserDayConfig;
import com.dallevex.nimo.switch_config.bean.NightShiftSwitch;
import com.dallevex.nimo.switch_config.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.switch_config.bean.PaymentWhiteListBean;
import com.dallevex.nimo.switch_config.bean.PostHashTagTipsDialogConfig;
import com.dallevex.nimo.switch_config.bean.PostVideoConfig;
import com.dallevex.nimo.switch_config.bean.PubgAssistConfig;
import com.dallevex.nimo.switch_config.bean.PullDelayTime;
import com.dallevex.nimo.switch_config.bean.PushSwitchBean;
import com.dallevex.nimo.switch_config.bean.RDiamondSwitchBean;
import com.dallevex.nimo.switch_config.bean.RoomEnterMsgConfig;
import com.dallevex.nimo.switch_config.bean.RoomFollowMsgConfig;
import com.dallevex.nimo.switch_config.bean.RoomLikeMsgConfig;
import com.dallevex.nimo.switch_config.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.switch_config.bean.ShareOrderConfig;
import com.dallevex.nimo.switch_config.bean.StreamerInvite;
import com.dallevex.nimo.switch_config.bean.TalkFlowSwitch;
import com.dallevex.nimo.switch_config.bean.ToggleLiveRoomPayChatBean;
import com.dallevex.nimo.switch_config.bean.UnionIntroduceConfig;
import com.dallevex.nimo.switch_config.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.switch_config.bean.VolunteerSwitchBean;
import com.dallevex.nimo.switch_config.bean.YearDoorConfig;

import java.util.HashMap;

/**
 * Never instantiated: every member is static, and being abstract the class cannot be constructed
 * directly.
 */
public abstract class ConfigRegister {

    /**
     * Raw map from config key String to bean Class. It is a plain HashMap, so iteration order
     * follows key hashes, not registration order. It is public and mutable, and SwitchManager
     * iterates its entries directly, so any entry added here is also parsed.
     */
    public static HashMap configClasses = new HashMap<>();

    /**
     * Registers a key once: if the key is already present the later call is ignored, so the first
     * class given for a key wins. For example register("a", X) then register("a", Y) leaves "a"
     * mapped to X. The same class could still sit under two keys, since only keys are checked.
     */
    private static void register(String configKey, Class configClass) {
        if (!configClasses.containsKey(configKey)) {
            configClasses.put(configKey, configClass);
        }
    }

    /**
     * Searches the map's values with equals, which for Class means identity, so a subclass of a
     * registered bean does not count as registered; this is a linear scan over every entry.
     */
    public static boolean isRegistered(Class clazz) {
        return configClasses.containsValue(clazz);
    }

    static {
        // 通用
        register("android_general", GeneralBean.class);
        // talkflow
        register("live_talkflow_switch", TalkFlowSwitch.class);
        // 首页赛事栏开关
        register("home_matchbarswitch", HomeMatchBarSwitch.class);
        // 首页浮层活动
        register("home_floorswitch", HomeFloorSwitch.class);
        // 用户邀请
        register("home_invite", HomeInvite.class);
        // 主播邀请
        register("streamer_invite", StreamerInvite.class);
        // 宝箱
        register("diamondbox_switch", Gaming.class);
        // 晚班开关
        register("night_shift_switch", NightShiftSwitch.class);
        // pubg辅助工具配置
        register("tool_pubg", PubgAssistConfig.class);
        // AB测试比例
        register("android_audience_test", ABTestBean.class);
        // ff辅助工具配置
        register("tool_ff", FFAssistConfig.class);
        // Registration order does not set parse order: parseConfigs walks this HashMap, whose
        // iteration follows key hashes.
        register("push_upway_test", PushSwitchBean.class);
        // 志愿者
        register("volunteer_switchs", VolunteerSwitchBean.class);
        // 拜年
        register("br_year", YearDoorConfig.class);
        //充值白名单
        register("payment_whitelist", PaymentWhiteListBean.class);
        //coinbox
        register("coinbox_switch", Coinbox.class);
        // 客服在线地址
        register("onLineServiceUrl", CustomerServiceAddressConfig.class);
        //客服反馈地址
        register("onLineServiceFeedBackUrl", CustomerServiceFeedBackAddressConfig.class);
        // 工会招募功能
        register("UnionRecruitment", UnionRecruitmentConfig.class);
        // 华为推送
        register("huawei_push", HmsPushCountrySwitch.class);
        //刷新视频拉流时间配置
        register("pull_quick_delay_time", PullDelayTime.class);
        //分享引导时间
        register("share_remind_time", ShareGuideTimeConfig.class);
        //Airwallex提现入口配置
        register("airwallex_withdraw_switch", AirwallexEntrySwitchBean.class);
        //工会简介
        register("union_intruduce_switch", UnionIntroduceConfig.class);
        // Keys are compared with String.equals, so each must match the server key exactly,
        // including its case and spelling.
        register("fragment_task", FragmentTask.class);
        //socket,是否开关 关注(订阅)消息
        register("live_room_follow_message", RoomFollowMsgConfig.class);
        //进入直播间消息开关
        register("live_room_enter_message", RoomEnterMsgConfig.class);
        //广播点赞型消息开关
        register("live_room_like_message", RoomLikeMsgConfig.class);
        //礼物飞屏开关,是否展示
        register("luck_gift_float_switch", LuckGiftFloatSwitchBean.class);
        //每日粉丝团送多少个免费礼物
        register("fans_get_gift_count_perday", FansGiftSwitchBean.class);
        //提现入口开关
        register("withdraw_way_switch", CommissionSwitchBean.class);
        // Each class here needs a no-argument constructor that Class.newInstance can call, because
        // getConfig builds a default instance that way before its key is parsed.
        register("live_room_pay_chat", ToggleLiveRoomPayChatBean.class);
        //一钻石充值入口开关
        register("oneDiamond_recharge_show", OneDiamondEntranceSwitch.class);
        //r币开关
        register("r_diamond_recharge_close", RDiamondSwitchBean.class);
        //视频编辑上传
        register("upload_video_post_setting", PostVideoConfig.class);
        //post tag识别开关 和 tips
        register("post_edit_recognized_hashtag_alert", PostHashTagTipsDialogConfig.class);
        //分享项排序
        register("shareItemOrder", ShareOrderConfig.class);
        //钻石充值网络页
        register("diamond_recharge_url", DiamondRechargeUrl.class);
        // A class left out of this table makes getConfig throw and is never parsed, even if the
        // server sends a matching value.
        register("coupons_activity", CouponsActivityConfig.class);
        // Registering a key that already appears above has no effect, since register keeps the
        // first class given.
        register("game_clip_tips", GameClipTips.class);
        // 钻石兑换开关
        register("exchange_diamond_switch", ExchangeDiamondSwitchBean.class);
        // 粉丝团等级提升公告开关
        register("fans_group_levelup_notice", FanGroupLevelUpNoticeSwitchBean.class);
        // 新人福利开关
        register("newUser_N_day", NewUserDayConfig.class);
        // 矿石商城
        register("MINERAL_MALL_ENTRANCE", MineralEntranceBean.class);
    }

    // 触发类加载，完成注册
    public static void init() {
    }
}
