/*
 * Mutable record of one API call: request and response times, HTTP-style and business codes, URL
 * and request tag. Every field stays zero or null until its setter runs, and the getters return
 * whatever was last set.
 */
package huya.com.network;

import androidx.annotation.NonNull;

import huya.com.network.base.request.RequestTag;

public class ApiRecorder {
    private long requestTime;

    private long responseTime;

    /**
     * Kept apart from businessCode, so a transport-level code and a business result code can be
     * read separately.
     */
    private int responseCode;

    private int businessCode;

    private String url;

    /**
     * The RequestTag reference is stored as passed, so changes to that object show through getTag.
     */
    private RequestTag tag;

    public int getResponseCode() {
        return responseCode;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public int getBusinessCode() {
        return businessCode;
    }

    public RequestTag getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setBusinessCode(int businessCode) {
        this.businessCode = businessCode;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setTag(RequestTag tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the two times appear in the text. URL, codes and tag are left out.
        return "TimeTrackerBean{" +
                "requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                '}';
    }
}
