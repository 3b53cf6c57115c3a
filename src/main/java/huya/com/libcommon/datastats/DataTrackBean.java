package huya.com.libcommon.datastats;

import java.util.List;
import java.util.Map;

/**
 * One tracked event handed to the tracker's thread: its id, its parameters (or several sets of
 * them), a count and an extra value.
 */
public class DataTrackBean {

    private String eventId;
    private Map<String, String> param;
    private List<Map<String, String>> multiParam;
    private int duration;
    private String extra;
    private boolean includeCountry;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public List<Map<String, String>> getMultiParam() {
        return multiParam;
    }

    public void setMultiParam(List<Map<String, String>> multiParam) {
        this.multiParam = multiParam;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isIncludeCountry() {
        return includeCountry;
    }

    public void setIncludeCountry(boolean includeCountry) {
        this.includeCountry = includeCountry;
    }
}
