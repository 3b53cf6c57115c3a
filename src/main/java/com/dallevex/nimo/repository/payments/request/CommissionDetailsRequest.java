/*
 * Paged commission detail query over a date range that ends today and starts a given number of
 * months earlier, both formatted as yyyy-MM-dd and added to the common commission parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import java.text.DateFormat;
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

    public CommissionDetailsRequest(int pageNo, int startMonth) {

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        this.pageNo = pageNo;

        Calendar calendar = Calendar.getInstance();
        // With startMonth 3 the range starts three months before now; the calendar uses the
        // default zone but the formatter prints UTC, so near midnight the printed day can differ
        // from the local one.
        calendar.add(Calendar.MONTH, -startMonth);

        startTime = simpleDateFormat.format(calendar.getTime());
        endTime = simpleDateFormat.format(new Date());
    }

    @Override
    public Map buildCommonParams() {
        Map map = super.buildCommonParams();
        map.put("page", String.valueOf(pageNo));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }
}
