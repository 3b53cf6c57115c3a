/*
 * Sends analytics events to the Adjust SDK by turning each event name into an Adjust event token
 * through a fixed lookup table. The table is built once, on first use. trackEvent attaches any
 * given parameters as callback parameters and then tracks the event. Names missing from the table
 * are only logged as errors and never reach Adjust.
 */
package com.dallevex.nimo.data_track.datastats

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dallevex.nimo.utils.LogUtil

object AdjustTracker {

    /**
     * lazy builds the map on first access and, in its default synchronized mode, builds it only
     * once even across threads.
     */
    private val tokenMap by lazy {
        createTokenMap()
    }

    /**
     * Keys are the event names callers pass to trackEvent, and each value is the token AdjustEvent
     * needs; an event must be listed here to be sent at all.
     */
    private fun createTokenMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["3days_retention"] = "ADJUST_TOKEN_01"
        map["3days_retention_liveshow"] = "ADJUST_TOKEN_02"
        map["7days_retention"] = "ADJUST_TOKEN_03"
        map["7days_retention_liveshow"] = "ADJUST_TOKEN_04"
        map["af_purchase"] = "ADJUST_TOKEN_05"
        map["attribution_register"] = "ADJUST_TOKEN_06"
        map["attribution_second_day"] = "ADJUST_TOKEN_07"
        map["charge_chargebtn_click"] = "ADJUST_TOKEN_08"
        map["charge_fail_shown"] = "ADJUST_TOKEN_09"
        map["charge_success_shown"] = "ADJUST_TOKEN_10"
        map["follow_liveshow"] = "ADJUST_TOKEN_11"
        map["follow_two_anchor_liveshow"] = "ADJUST_TOKEN_12"
        map["giftshop_give_success"] = "ADJUST_TOKEN_13"
        map["login"] = "ADJUST_TOKEN_14"
        map["market_follow"] = "ADJUST_TOKEN_15"
        map["market_open_second_day"] = "ADJUST_TOKEN_16"
        map["market_register_complete"] = "ADJUST_TOKEN_17"
        map["market_send_barrage"] = "ADJUST_TOKEN_18"
        map["market_send_gift"] = "ADJUST_TOKEN_19"
        map["no_live_recommend_click"] = "ADJUST_TOKEN_20"
        map["open_liveshow"] = "ADJUST_TOKEN_21"
        map["open_second_day_liveshow"] = "ADJUST_TOKEN_22"
        map["pause_button_click"] = "ADJUST_TOKEN_23"
        map["refresh_button_click"] = "ADJUST_TOKEN_24"
        map["send_barrage_liveshow"] = "ADJUST_TOKEN_25"
        map["send_gift_liveshow"] = "ADJUST_TOKEN_26"
        map["show_giftshop_give_success"] = "ADJUST_TOKEN_27"
        map["useraccount_help_click"] = "ADJUST_TOKEN_28"
        map["userdetail_filter_1month_click"] = "ADJUST_TOKEN_29"
        map["userdetail_filter_3month_click"] = "ADJUST_TOKEN_30"
        map["userdetail_filter_6month_click"] = "ADJUST_TOKEN_31"
        map["userdetail_shown"] = "ADJUST_TOKEN_32"
        map["view_10_mins"] = "ADJUST_TOKEN_33"
        map["view_15_mins"] = "ADJUST_TOKEN_34"
        map["view_1game_cnt"] = "ADJUST_TOKEN_35"
        map["view_1_mins"] = "ADJUST_TOKEN_36"
        map["view_20_mins"] = "ADJUST_TOKEN_37"
        map["view_25_mins"] = "ADJUST_TOKEN_38"
        map["view_2game_cnt"] = "ADJUST_TOKEN_39"
        map["view_30_mins"] = "ADJUST_TOKEN_40"
        map["view_35_mins"] = "ADJUST_TOKEN_41"
        map["view_3game_cnt"] = "ADJUST_TOKEN_42"
        map["view_40_mins"] = "ADJUST_TOKEN_43"
        map["watch_10_min_liveshow"] = "ADJUST_TOKEN_44"
        return map
    }

    fun trackEvent(event: String, uploadParams: Map<String, String>?) {
        // A lookup miss skips to the elvis branch, so e.g. "view_5_mins" is only logged as an
        // error and nothing is sent.
        tokenMap[event]?.let {
            val adjustEvent = AdjustEvent(it)
            uploadParams?.let { map ->
                val keys = map.keys
                // Every entry of uploadParams becomes a callback parameter with the same key and
                // value; a null map adds none.
                for (key in keys) {
                    adjustEvent.addCallbackParameter(key, map[key])
                }
            }
            // Tracking comes after all parameters are added, since the event is sent with whatever
            // it holds at this call.
            Adjust.trackEvent(adjustEvent)
        } ?: LogUtil.error("AdjustTracker", "adjust event token is null for eventId:$event")
    }
}
