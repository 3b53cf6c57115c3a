package com.dallevex.nimo.libpayment.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the app campaign attribution query: whether the install is attributed, and its ad
 * events.
 */
public class GoogleS2sData {

    @SerializedName("attributed")
    private boolean attributed;

    @SerializedName("ad_events")
    private List<EventData> adEvents;

    public boolean isAttributed() {
        return attributed;
    }

    public List<EventData> getAdEvents() {
        return adEvents;
    }

    public static class EventData {

        @SerializedName("ad_group_name")
        private String adGroupName;

        @SerializedName("timestamp")
        private double timestamp;

        public String getAdGroupName() {
            return adGroupName;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
