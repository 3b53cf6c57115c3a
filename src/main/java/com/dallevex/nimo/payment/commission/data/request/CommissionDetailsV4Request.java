/*
 * Builds a paged query for one calendar month, as yyyy-MM-dd start and end strings computed once
 * in the constructor and sent by buildParams with the page number and base parameters. Given a
 * DateSelectBean, the range runs from the first to the last day of the month holding its date;
 * given null, it runs from one month before today to today. formatFirstDay and formatLastDay do
 * the month arithmetic in the default time zone.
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

public class CommissionDetailsV4Request extends CommissionRequest {

    private String startTime;
    private String endTime;
    private int pageNo;

    public CommissionDetailsV4Request(@NonNull UserInfo userInfo, int pageNo, DateSelectBean mDate) {
        super(userInfo);
        // Any exception here, such as a null date from the bean, is printed and swallowed, leaving
        // startTime and endTime null; buildParams then puts null values for them.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.pageNo = pageNo;
            // Without a selection the range is one month back to today, formatted in UTC, unlike
            // the month branches, which format in the default time zone.
            if (null == mDate) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                startTime = simpleDateFormat.format(calendar.getTime());
                endTime = simpleDateFormat.format(new Date());
                LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest data null startTime : "
                        + startTime + "      endTime : " + endTime);
            } else {
                // Both branches compute the same first-to-last-day range; they differ only in what
                // they log.
                if (mDate.isNowIsCurrentMonth()) {
                    startTime = formatFirstDay(mDate.getDate());
                    LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNow startTime 1 : "
                            + startTime);
                    endTime = formatLastDay(mDate.getDate());
                    LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNow startTime 2: "
                            + startTime + "      endTime : " + endTime);
                } else {
                    startTime = formatFirstDay(mDate.getDate());
                    endTime = formatLastDay(mDate.getDate());
                    LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNotNow startTime 3: "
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
        params.put("page", String.valueOf(pageNo));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }

    public  String formatFirstDay(Date date) {
        long beg = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moving to day 1 keeps the month and the time of day; only the date part is printed.
        calendar.set(Calendar.DATE,1);
        Date firstDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        LogManager.d("CommissionDetailsRequest", "dev data CommissionDetailsRequest isNow startTime 0 startDate : "+calendar.getTime()+
        "      firstDate : "+firstDate +
        "      curdate : "+format.format(firstDate));
        return format.format(firstDate);
    }


    /**
     * Returns the last day of the date's month in the default time zone: getActualMaximum gives
     * the month's real length, e.g. 29 for February of a leap year, and the day is set to that.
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
