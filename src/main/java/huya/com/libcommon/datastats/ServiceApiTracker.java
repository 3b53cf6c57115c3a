/*
 * Measures how long a named service API call takes and reports its start, success and failure as
 * dev events through DataTrackerManager. A start records the current time per API name, and a
 * later success looks that time up and adds a loading_time bucket. A failure, or a success with no
 * recorded start, sends the event without parameters.
 */
package huya.com.libcommon.datastats;

import java.util.HashMap;

public enum ServiceApiTracker {
    /**
     * Singleton instance
     */
    INSTANCE;
    public enum ServiceApiName {
        SERVICE_API_NAME_HOMEPAGE("homepage")
        ;

        private String name;

        ServiceApiName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum ServiceApiState {
        SERVICE_API_STATE_START(0,"start")
    ,SERVICE_API_STATE_SUCCESS(1,"success")
    ,SERVICE_API_STATE_FAILURE(2,"failure");

    private int code;
    private String name;
    ServiceApiState(int code, String name) {
        this.code = code;
        this.name = name;
    }

        public int getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
    }


    private HashMap<String,Long> requestStartTime;
    private ServiceApiTracker(){
        requestStartTime = new HashMap<>();
    }
    public void track(ServiceApiName name,ServiceApiState state){
        if(name == null||state==null) {
            return;
        }
        // For example, the homepage API with the success state gives
        // dev_service_api_homepage_success.
        String event = String.format("dev_service_api_%s_%s",name.getName(),state.getName());
        HashMap<String,String> params = null;
        switch (state){
            case SERVICE_API_STATE_START:
                // The start time stays in the map after success, so a second success without a new
                // start is measured from the same start.
                requestStartTime.put(name.getName(), System.currentTimeMillis());
                break;
            case SERVICE_API_STATE_SUCCESS:
                Long startTime = requestStartTime.get(name.getName());
                if(startTime!=null){
                    long offset = System.currentTimeMillis() - startTime;
                    String property;
                    // Buckets are 500 ms wide: 1234 ms gives index 2 and the text [1000,1500)ms,
                    // while 5000 ms or more gives 5000+ms.
                    if(offset>=5000){
                        property = "5000+ms";
                    }else{
                        long index = offset/500;
                        property = "["+index*500+","+(index+1)*500+")ms";
                    }
                    params = new HashMap<>();
                    params.put("loading_time",property);
                }
                break;
            case SERVICE_API_STATE_FAILURE:
                break;
            default:
                break;
        }

        DataTrackerManager.getInstance().onEvent(event,params);
    }
}
