/*
 * Login state event with a UserInfo payload that can also carry a previous udb id; the id stays -1
 * unless the three-argument constructor supplies it.
 */
package huya.com.libcommon.eventbus.bean;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.udb.bean.UserInfo;

public class LoginStateEvent extends EventCenter<UserInfo> {

    private long lastUdbId = -1;

    public LoginStateEvent(int eventCode) {
        super(eventCode);
    }

    public LoginStateEvent(int eventCode, UserInfo data) {
        super(eventCode, data);
    }

    public LoginStateEvent(int eventCode, UserInfo data, long lastUdbId) {
        super(eventCode, data);
        this.lastUdbId = lastUdbId;
    }

    public long getLastUdbId() {
        return lastUdbId;
    }
}
