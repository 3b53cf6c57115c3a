/*
 * Paged commission detail query whose date range is either the last month up to today, when no
 * DateSelectBean is given, or the whole calendar month containing the bean's date. The constructor
 * computes both bounds once, and buildCommonParams adds page, startTime and endTime to the shared
 * commission parameters. Any exception during construction is printed and swallowed, leaving the
 * bounds null.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.payments.bean.DateSelectBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionDetailsV4Request extends CommissionRequest {
    private int pageNo;
    private String startTime;
    private String endTime;

    public CommissionDetailsV4Request(int pageNo, DateSelectBean dateNum) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            this.pageNo = pageNo;

            if (dateNum == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);

                startTime = simpleDateFormat.format(calendar.getTime());
                endTime = simpleDateFormat.format(new Date());
            } else {
                // Both branches compute the same range, so the month's first and last day are sent
                // whatever isNowIsCurrentMonth returns.
                if (dateNum.isNowIsCurrentMonth()) {

                    startTime = formatFirstDayOfMonth(dateNum.getDate());
                    endTime = formatLastDayOfMonth(dateNum.getDate());

                } else {
                    startTime = formatFirstDayOfMonth(dateNum.getDate());
                    endTime = formatLastDayOfMonth(dateNum.getDate());
                }

            }
        }catch (Exception e){
            // A null from getDate ends up here, so the request is still built with null bounds;
            // pageNo is already set by then.
            e.printStackTrace();
        }
    }

    @Override
    public Map buildCommonParams() {
        Map map = super.buildCommonParams();
        map.put("page", String.valueOf(pageNo));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }


    /**
     * 获取指定月份的第一天
     * @Method: formatFirstDayOfMonth
     * @param date 指定日期，例如：2016-09-09 12:00:00
     * @return 格式：2016-09-01
     */

    public String formatFirstDayOfMonth(Date date) {
        // Dereferences date first, so a null throws NullPointerException before any calendar work.
        date.getTime();
        // 指定日期，例如：2016-09-09 12:00:00
        Calendar cale = Calendar.getInstance();
        cale.setTime(date);
        cale.set(Calendar.DAY_OF_MONTH, 1); // M月置1日
        // Formats in the default time zone, unlike the UTC formatter used for the range built
        // without a bean.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        String firstDayOfMonth = sdf1.format(cale.getTime());
        return firstDayOfMonth;
    }

    /**
     * 获取指定月份的最后一天
     * @Method: formatLastDayOfMonth
     * @param date 指定日期，例如：2016-09-09 12:00:00
     * @return 格式：2016-09-30
     */
    public String formatLastDayOfMonth(Date date) {
        Calendar cale = Calendar.getInstance();
        cale.setTime(date);
        // getActualMaximum gives the length of that month, for example 29 for a February in a leap
        // year or 30 for April.
        int AfterdayReverse = cale.getActualMaximum(Calendar.DAY_OF_MONTH);
        cale.set(Calendar.DAY_OF_MONTH, AfterdayReverse); // M月置当月最后一日

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        String lastDayOfMonth = sdf1.format(cale.getTime());
        return lastDayOfMonth;
    }
}
