/*
 * Event type whose payload is a ReserveCompetitionResponse.Data; its three constructors forward to
 * EventCenter's, taking nothing, an event code, or an event code and payload.
 */
package com.dallevex.nimo.common.event;

import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ReserveCompetitionEvent extends EventCenter<ReserveCompetitionResponse.Data> {
    public ReserveCompetitionEvent() {
    }

    public ReserveCompetitionEvent(int eventCode) {
        super(eventCode);
    }

    public ReserveCompetitionEvent(int eventCode, ReserveCompetitionResponse.Data data) {
        super(eventCode, data);
    }
}
