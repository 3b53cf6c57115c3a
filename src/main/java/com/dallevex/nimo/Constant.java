/*
 * Groups app-wide constants as fields of source-retention annotation interfaces. LoginFrom holds
 * string tags naming where a login was started, and AccountType and LoginType hold plain integer
 * codes. SOURCE retention keeps the annotations out of class files, so each nested type is used
 * only for its fields.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {

    /**
     * As an annotation type, it can also mark String parameters or fields to show that they take
     * one of these tags.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginFrom {
        /**
         * The values are lowercase strings that do not always mirror the constant name, for
         * example HOME_REWARDS is homerewards, so search by the value itself when tracing a tag.
         */
        String LIVE_LOTTERY_SHARE = "live_lottery_share";
        String ME_MESSAGE = "me_message";
        String ME_ANCHOR_CENTER = "me_anchor_center";
        String ANCHOR_BROADCAST_RECORD = "anchor_broadcast_record";
        String JOIN_WHATSAPP_GROUP = "join_whatsapp_group";
        String COIN_TAB = "coin_tab";
        String DAILY_LOTTERY = "daily_lottery";
        String HOME_ANCHOR_LIVE = "home_anchor_live";
        String DEMAND_PLAYER = "demand_player";
        String ME_VIDEO = "me_video";
        String OTHER = "other";
        String LOGIN_FINISH = "login_finish";
        String SET_BIRTHDAY = "set_birthday";
        String YEAR_DOOR = "year_door";
        String PICK_ME = "pick_me";
        String GOLDEN_BEAN = "golden_bean";
        String HOME_REWARDS = "homerewards";
        String HOME_ACTIVITY = "homeactivity";
        String ENTER_INVITE_CODE = "enter_invite_code";
        String SHOW_FOLLOW_ANCHOR = "show_follow_anchor";
        String CHEST_LAYOUT = "chest_layout";
        String AUDIO_LINK = "audio_link";
        String MESSAGE_URL = "message_url";
        String FOLLOW_TAB = "follow_tab";
        String AUDIENCE_ROYAL = "audience_royal";
        String PAY_ROYAL = "pay_royal";
        String CARD_ROYAL = "card_royal";
        String GIFT_ROYAL = "gift_royal";
        String ME_ROYAL = "me_royal";
        String ME_INFO = "me_info";
        String ME_MYWALLET = "me_mywallet";
        String ESPORT = "esport";
        String COLUMNS = "columns";
        String ME_INCOME = "me_income";
        String ME_MYFANS = "me_myfans";
        String ME_QA = "me_qa";
        String ME_FEEDBACK = "me_feekback";
        String ME_HELP = "me_help";
        String FOLLOW_ANCHOR = "follow_anchor";
        String FOLLOW_DISCOVERY = "follow_discovery";
        String STAR_WALL_DETAIL = "star_wall_detail";
        String WATCH_HISTORY = "watch_history";
        String LIVE_TALK = "live_talk";
        String FAN_RANK = "fan_rank";
        String LIVE_GIFT = "live_gift";
        String LIVE_CHARGE = "live_charge";
        String LIVE_REPORT = "live_report";
        String DEMAND_REPORT = "demand_report";
        String LIVE_VOTE = "live_vote";
    }


    /***
     * 帐户类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {
        /**
         * Account type codes run from 0 to 3 and the names carry nothing beyond the number, so the
         * value alone identifies each kind. LoginType starts at 1 instead.
         */
        int ACCOUNT_TYPE_ZERO = 0;
        int ACCOUNT_TYPE_ONE = 1;
        int ACCOUNT_TYPE_TWO = 2;
        int ACCOUNT_TYPE_THREE = 3;
    }

    /**
     * 登陆类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
        /**
         * Login type codes run from 1 to 9 and have no zero entry, so 0 is not one of these codes.
         */
        int LOGIN_TYPE_ONE = 1;
        int LOGIN_TYPE_TWO = 2;
        int LOGIN_TYPE_THREE = 3;
        int LOGIN_TYPE_FOUR = 4;
        int LOGIN_TYPE_FIVE = 5;
        int LOGIN_TYPE_SIX = 6;
        int LOGIN_TYPE_SEVEN = 7;
        int LOGIN_TYPE_EIGHT = 8;
        int LOGIN_TYPE_NINE = 9;
    }

}
