/*
 * Builds a summary query for one calendar month, with start and end as yyyy-MM-dd strings fixed in
 * the constructor and added to the base parameters by buildParams. A DateSelectBean gives the
 * first to the last day of its date's month; null gives one month before today through today. It
 * uses the same date logic as the paged V4 details request, without a page number.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import com.dallevex.nimo.payment.balance.data.bean.DateSelectBean;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.udb.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionSumRequest extends CommissionRequest {

    private String startTime;
    private String endTime;

    public CommissionSumRequest(@NonNull UserInfo userInfo, DateSelectBean mDate) {
        super(userInfo);
        // Exceptions, e.g. a null date from the bean, are printed and swallowed, so the range
        // fields stay null and are sent as null values.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // This fallback formats in UTC, while formatFirstDay and formatLastDay use the default
            // time zone.
            if (null == mDate) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                startTime = simpleDateFormat.format(calendar.getTime());
                endTime = simpleDateFormat.format(new Date());
                LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest data null startTime : "
                        + startTime + "      endTime : " + endTime);
            } else {
                // Both branches yield the same range; only the log text differs.
                if (mDate.isNowIsCurrentMonth()) {
                    startTime = formatFirstDay(mDate.getDate());
                    endTime = formatLastDay(mDate.getDate());
                    LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNow startTime : "
                            + startTime + "      endTime : " + endTime);
                } else {
                    startTime = formatFirstDay(mDate.getDate());
                    endTime = formatLastDay(mDate.getDate());
                    LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNotNow startTime : "
                            + startTime + "      endTime : " + endTime);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }


    public String formatFirstDay(Date date) {
        long beg = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 1 of the same month, e.g. a date on the 17th becomes the 1st; the time of day is
        // kept but not printed.
        calendar.set(Calendar.DATE,1);
        Date firstDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(firstDate);
    }


    /**
     * Last day of the date's month: getActualMaximum gives 30 for a 30-day month, so the day is
     * set to 30.
     */
    public String formatLastDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //获取某月最大天数
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        Date lastDayDate = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String endDateStr = format.format(lastDayDate);
        return endDateStr;
    }
}
