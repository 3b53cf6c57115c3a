/*
 * Builds a paged commission details query over a date window that ends today and starts range
 * months earlier. Both dates are formatted as yyyy-MM-dd in UTC, and the query also carries the
 * device language code.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionDetailsRequest extends CommissionRequest {

    private int pageNo;

    private String startTime;

    private String endTime;

    private String lang;

    public CommissionDetailsRequest(UserInfo userInfo, int pageNo, int range) {
        super(userInfo);

        this.pageNo = pageNo;

        // Locale.US keeps the digits ASCII, and putting both the formatter and the calendar in UTC
        // makes the start and end dates share one day boundary.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        endTime = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Calendar.add clamps to the last valid day of the month, so with range 1 a day of 31
        // becomes the last day of the month before. With range 0 the start and end dates are the
        // same day.
        calendar.add(Calendar.MONTH, -range);
        startTime = sdf.format(calendar.getTime());
        lang = SystemUtil.getLanguageCode();
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = super.toMap();
        params.put("page", String.valueOf(pageNo));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("lang", lang);
        return params;
    }
}
