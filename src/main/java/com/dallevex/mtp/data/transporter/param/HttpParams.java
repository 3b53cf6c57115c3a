package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * What an HttpTransporter is asked for: the request's url, method, body, headers and retry settings.
 */
public interface HttpParams extends Params {
    int getMaxRetryTimes();

    byte[] getBody();

    String getBodyContentType();

    String getCacheKey();

    String getCgi();

    Map getHeaders();

    int getMethod();

    Map getParams();

    Request.Priority getPriority();

    String getReportId();

    int getTimeout();

    int getTimeoutIncrement();

    String getUrl();

    void updateCurrentRetryTimes(int currentRetryTimes);
}
