/*
 * Sends a paged query for a date range that ends today and starts datePos months earlier, both
 * fixed as yyyy-MM-dd strings when the object is built.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import huya.com.libcommon.udb.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionDetailsRequest extends CommissionRequest {

    private String startTime;
    private String endTime;
    private int pageNo;

    public CommissionDetailsRequest(@NonNull UserInfo userInfo, int pageNo, int datePos) {
        super(userInfo);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Formatting in UTC prints the UTC day of the local instant, which can differ from the
        // local day near midnight.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.pageNo = pageNo;
        Calendar calendar = Calendar.getInstance();
        // Negative month step; e.g. datePos 3 moves back three months, and if that day doesn't
        // exist there Calendar clamps it, so the 31st becomes the 30th of a 30-day month.
        calendar.add(Calendar.MONTH, -datePos);
        startTime = simpleDateFormat.format(calendar.getTime());
        endTime = simpleDateFormat.format(new Date());
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("page", String.valueOf(pageNo));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }
}
