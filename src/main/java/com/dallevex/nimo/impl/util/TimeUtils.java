/*
 * Builds localized mute and connect-ban notices from a duration in seconds. Each of the four
 * methods uses the same thresholds to pick a day, hour or minute string resource, then fills it
 * with the names followed by the whole count.
 */
package com.dallevex.nimo.impl.util;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.Calendar;

public abstract class TimeUtils {

    private static Calendar calendar=Calendar.getInstance();
    private static Calendar secondCalendar=Calendar.getInstance();

    private static ThreadLocal dateThreadLocal=new ThreadLocal();

    /**
     *  按秒数格式化禁言提示，按天、小时或分钟显示
     */
    public static String formatMuteTime(Integer anotherTime,String name){

        // anotherTime is unboxed, so it must not be null. Integer division truncates: 172799 s is
        // 2879 min, which is at least 1440, so the notice shows 172799/86400 = 1 day.
        if (anotherTime/60>=(60 *24)){

            return String.format(ResourceUtils.getString2(R.string.sb_band_days),name,String.valueOf(anotherTime/60/60/24));
        }
        else if (anotherTime/60>=60 ){

            // Reached for 60 to 1439 minutes; for example 5400 s gives 90 min and 5400/3600 = 1
            // hour.
            return String.format(ResourceUtils.getString2(R.string.system_message_notalking_by_streamer_hour),name,String.valueOf(anotherTime/60/60));
        }else {

            // Under an hour the count is in whole minutes, so any value below 60 seconds shows 0.
            return String.format(ResourceUtils.getString2(R.string.system_message_notalking_by_streamer),name,String.valueOf(anotherTime/60));
        }
    }

    /**
     *  按秒数格式化禁言提示，按天、小时或分钟显示
     */
    public static String formatMuteTimeWithName(Integer anotherTime,String name,String otherName){

        if (anotherTime/60>=(60 *24)){

            // The format takes three arguments in this order: name, otherName, then the count.
            return String.format(ResourceUtils.getString2(R.string.forbid_notice_manager_day),name,otherName,String.valueOf(anotherTime/60/60/24));
        }
        else if (anotherTime/60>=60 ){

            return String.format(ResourceUtils.getString2(R.string.live_manager_notalk_hour),name,otherName,String.valueOf(anotherTime/60/60));
        }else {

            return String.format(ResourceUtils.getString2(R.string.live_manager_notalk_min),name,otherName,String.valueOf(anotherTime/60));
        }
    }

    /**
     *  按秒数格式化禁止连麦提示，按天、小时或分钟显示
     */
    public static String formatBanConnectTime(Integer anotherTime,String name,String otherName){

        if (anotherTime/60>=(60 *24)){

            // Same thresholds as formatMuteTime; only the resources differ, with tip6, tip5 and
            // tip4 for days, hours and minutes.
            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip6),name,otherName,String.valueOf(anotherTime/60/60/24));
        }
        else if (anotherTime/60>=60 ){

            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip5),name,otherName,String.valueOf(anotherTime/60/60));
        }else {

            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip4),name,otherName,String.valueOf(anotherTime/60));
        }
    }

    /**
     *  按秒数格式化禁止连麦提示，按天、小时或分钟显示
     */
    public static String formatBanConnectTimeShort(Integer anotherTime,String name){

        if (anotherTime/60>=(60 *24)){

            // Two-argument variant taking name then count, using tip3, tip2 and tip1.
            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip3),name,String.valueOf(anotherTime/60/60/24));
        }
        else if (anotherTime/60>=60 ){

            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip2),name,String.valueOf(anotherTime/60/60));
        }else {

            return String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_chatroom_tip1),name,String.valueOf(anotherTime/60));
        }
    }
}
