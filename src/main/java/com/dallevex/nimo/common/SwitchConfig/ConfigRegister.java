/*
 * Builds one shared table from config entry keys to the bean class each entry's JSON is
 * deserialized into. The static block fills it once, when the class is first initialized.
 * SwitchManager walks the table while parsing a config response, and getConfig checks it before
 * creating a default bean. Adding a config means adding a key to ConfigConstant and a register
 * call here; the parse loop then picks it up with no other change.
 */
package com.dallevex.nimo.common.SwitchConfig;

import com.dallevex.nimo.common.SwitchConfig.bean.ABTestBean;
import com.dallevex.nimo.common.SwitchConfig.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.Coinbox;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.FFAssistConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.FansGiftSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.FragmentTask;
import com.dallevex.nimo.common.SwitchConfig.bean.Gaming;
import com.dallevex.nimo.common.SwitchConfig.bean.GeneralBean;
import com.dallevex.nimo.common.SwitchConfig.bean.HmsPushCountrySwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeFloorSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.LuckGiftFloatSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.NightShiftSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.common.SwitchConfig.bean.PubgAssistConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.PullDelayTime;
import com.dallevex.nimo.common.SwitchConfig.bean.PushSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomLikeMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.StreamerInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.TalkFlowSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionIntroduceConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.VolunteerSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.YearDoorConfig;

import java.util.HashMap;

/**
 * Add this map by Key for config in configList.
 */
public class ConfigRegister {

    /**
     * Iteration order of a HashMap is unrelated to insertion, so SwitchManager visits entries in
     * no particular order relative to the register calls below. Because the field is public,
     * entries put in directly bypass register's duplicate check.
     */
    public static HashMap<String, Class> CLASS_REGISTRY = new HashMap<>();

    static {
        // Runs during class initialization, before any other static member of ConfigRegister can
        // be used, so the table is complete by the time anyone reads it.
        register(ConfigConstant.ANDROID_GENERAL, GeneralBean.class);
        register(ConfigConstant.LIVE_TALKFLOW_SWITCH, TalkFlowSwitch.class);
        register(ConfigConstant.HOME_MATCH_BAR_SWITCH, HomeMatchBarSwitch.class);
        register(ConfigConstant.HOME_FLOOR_SWITCH, HomeFloorSwitch.class);
        register(ConfigConstant.HOME_INVITE, HomeInvite.class);
        register(ConfigConstant.STREAMER_INVITE, StreamerInvite.class);
        // The key text and the class name differ here; only this pairing decides which class the
        // diamondbox_switch entry becomes.
        register(ConfigConstant.DIAMOND_BOX_SWITCH, Gaming.class);
        register(ConfigConstant.NIGHT_SHIFT_SWITCH, NightShiftSwitch.class);
        register(ConfigConstant.TOOL_PUBG, PubgAssistConfig.class);
        register(ConfigConstant.ANDROID_AUDIENCE_TEST, ABTestBean.class);
        register(ConfigConstant.TOOL_FF, FFAssistConfig.class);
        register(ConfigConstant.PUSH_UPWAY_TEST, PushSwitchBean.class);
        register(ConfigConstant.VOLUNTEER_SWITCHES, VolunteerSwitchBean.class);
        register(ConfigConstant.BR_YEAR, YearDoorConfig.class);
        register(ConfigConstant.PAYMENT_WHITELIST, PaymentWhiteListBean.class);
        register(ConfigConstant.COINBOX_SWITCH, Coinbox.class);

        register(ConfigConstant.ONLINE_SERVICE_URL, CustomerServiceAddressConfig.class);
        register(ConfigConstant.ONLINE_SERVICE_FEEDBACK_URL, CustomerServiceFeedBackAddressConfig.class);
        register(ConfigConstant.UNION_RECRUITMENT, UnionRecruitmentConfig.class);
        register(ConfigConstant.HUAWEI_PUSH, HmsPushCountrySwitch.class);
        register(ConfigConstant.PULL_QUICK_DELAY_TIME, PullDelayTime.class);
        register(ConfigConstant.SHARE_REMIND_TIME, ShareGuideTimeConfig.class);
        register(ConfigConstant.AIRWALLEX_WITHDRAW_SWITCH, AirwallexEntrySwitchBean.class);
        register(ConfigConstant.UNION_INTRODUCE_SWITCH, UnionIntroduceConfig.class);
        register(ConfigConstant.FRAGMENT_TASK, FragmentTask.class);
        register(ConfigConstant.LIVE_ROOM_FOLLOW_MESSAGE_SWITCH, RoomFollowMsgConfig.class);
        register(ConfigConstant.LIVE_ROOM_ENTER_MESSAGE_SWITCH, RoomEnterMsgConfig.class);
        register(ConfigConstant.LIVE_ROOM_LIKE_MESSAGE_SWITCH, RoomLikeMsgConfig.class);
        register(ConfigConstant.LUCK_GIFT_FLOAT_SWITCH, LuckGiftFloatSwitchBean.class);
        register(ConfigConstant.FANS_GET_GIFT_COUNT_PER_DAY, FansGiftSwitchBean.class);
    }

    /**
     * Has no body, but calling it still makes the JVM initialize the class if that has not
     * happened, which runs the static block; SwitchManager calls it from its constructor so the
     * table is filled before any response is parsed.
     */
    public static void initialize() {

    }

    /**
     * A key that is already present keeps its first class, and a later call with the same key is
     * ignored. For example, registering night_shift_switch twice leaves NightShiftSwitch mapped.
     */
    private static void register(String k, Class cls) {
        if(!CLASS_REGISTRY.containsKey(k)){
            CLASS_REGISTRY.put(k, cls);
        }
    }

    /**
     * Searches the map's values, not its keys, so a class counts as registered if any key points
     * to it. GeneralBean.class returns true, while a class paired with no key returns false.
     */
    public static boolean isRegistered(Class cls){
        return CLASS_REGISTRY.containsValue(cls);
    }
}
