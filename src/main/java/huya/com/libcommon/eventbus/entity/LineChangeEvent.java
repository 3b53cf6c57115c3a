/*
 * Event with an Integer payload plus a public clickEventFrom string; EVENT_LIVING_LINE_CHANGED
 * supplies the code value 1003 for it.
 */
package huya.com.libcommon.eventbus.entity;

public class LineChangeEvent extends EventCenter<Integer> {

    public static final int EVENT_LIVING_LINE_CHANGED = 1003;

    public String clickEventFrom;

    public LineChangeEvent() {
    }

    public LineChangeEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }

    public LineChangeEvent(int eventCode) {
        super(eventCode);
    }
}
