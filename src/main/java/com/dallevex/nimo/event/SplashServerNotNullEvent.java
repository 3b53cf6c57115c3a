/*
 * EventCenter with a Boolean payload; the constructors forward an event code and optional data
 * unchanged.
 */
package com.dallevex.nimo.event;

public class SplashServerNotNullEvent  extends EventCenter<Boolean> {


    public SplashServerNotNullEvent(int eventCode) {
        super(eventCode);
    }

    public SplashServerNotNullEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }


}
