/*
 * Login event whose payload is AppLoginData; it adds nothing to EventCenter, so each constructor
 * just forwards an event code and an optional payload.
 */
package huya.com.libcommon.eventbus.bean;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.login.server.bean.AppLoginData;

public class AnonymityLoginEvent extends EventCenter<AppLoginData> {

    public AnonymityLoginEvent() {
    }

    public AnonymityLoginEvent(int eventCode, AppLoginData data) {
        super(eventCode, data);
    }

    public AnonymityLoginEvent(int eventCode) {
        super(eventCode);
    }

}
