/*
 * Event that pairs an integer code with user info, passing both unchanged to the EventCenter
 * superclass constructor.
 */
package com.dallevex.nimo.login.server.event;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.server.bean.UserInfo;

public class LoginStateEvent extends EventCenter<UserInfo> {

    public LoginStateEvent(int eventCode, UserInfo eventData) {
        super(eventCode, eventData);
    }
    
}
