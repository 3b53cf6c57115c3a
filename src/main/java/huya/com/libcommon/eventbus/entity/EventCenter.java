package huya.com.libcommon.eventbus.entity;

/**
 * @Title: base entity object for event communication
 * @Concrete: base entity object for event communication
 */

public class EventCenter<T> {
    /**
     * -1 marks an event whose code was never given.
     */
    private int eventCode = -1;
    private T data;

    public EventCenter() {
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Code-only events carry null data.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return this.data;
    }

    public void setData(T data){
        this.data = data;
    }
}
