/*
 * Reports timing events for named service API calls through DataTrackerManager.track, using event
 * names of the form dev_service_api_<api>_<state>. A START call stores the current time under the
 * API name, and a later SUCCESS call reports the time since then as a 500 ms bucket.
 */
package com.dallevex.nimo.data_track.datastats;

import java.util.HashMap;

public enum ServiceApiTracker {
    INSTANCE;

    public enum ServiceApiName {
        SERVICE_API_NAME_HOMEPAGE("homepage");

        private String name;

        ServiceApiName(String str) {
            this.name = str;
        }

        public String getName() {
            return this.name;
        }
    }

    public enum ServiceApiState {
        SERVICE_API_STATE_START(0, "start"),
        SERVICE_API_STATE_SUCCESS(1, "success"),
        SERVICE_API_STATE_FAILURE(2, "failure");

        private String name;
        private int code;

        ServiceApiState(int code, String str) {
            this.code = code;
            this.name = str;
        }

        public int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Keyed by API name; a later START overwrites the earlier time, and SUCCESS leaves the entry
     * in place.
     */
    private HashMap<String, Long> requestStartTime = new HashMap();

    public void track(ServiceApiName serviceApiName, ServiceApiState serviceApiState) {
        if (serviceApiName != null && serviceApiState != null) {
            String eventName = String.format("dev_service_api_%s_%s", new Object[]{serviceApiName.getName(), serviceApiState.getName()});
            HashMap<String, String> extra = null;
            long millisecond;
            switch (serviceApiState) {
                case SERVICE_API_STATE_START:
                    this.requestStartTime.put(serviceApiName.getName(), Long.valueOf(System.currentTimeMillis()));
                    break;
                case SERVICE_API_STATE_SUCCESS:
                    Long startTime = (Long) this.requestStartTime.get(serviceApiName.getName());
                    // SUCCESS with no earlier START, and every START and FAILURE, is sent with a
                    // null extra map.
                    if (startTime != null) {
                        extra = new HashMap();
                        millisecond = System.currentTimeMillis() - startTime.longValue();
                        String loadingTime = "5000+ms";
                        if (millisecond < 5000) {
                            // Example: 1234 ms gives 1234 / 500 = 2, so the bucket is
                            // "[1000,1500)ms"; 5000 ms or more is reported as "5000+ms".
                            long time = millisecond / 500;
                            loadingTime = "[" + (time * 500) + "," + ((time + 1) * 500) + ")ms";
                        }
                        extra.put("loading_time", loadingTime);
                        break;
                    }
                    break;
            }
            DataTrackerManager.getInstance().track(eventName, extra);
        }
    }
}
