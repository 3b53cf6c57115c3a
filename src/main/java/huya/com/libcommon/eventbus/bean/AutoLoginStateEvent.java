package huya.com.libcommon.eventbus.bean;

/**
 * Sent when the stored login has been restored at start, with the udb id of that user.
 */
public class AutoLoginStateEvent {
    private final long lastUdbId;

    public AutoLoginStateEvent(long lastUdbId) {
        this.lastUdbId = lastUdbId;
    }

    public long getLastUdbId() {
        return lastUdbId;
    }
}
