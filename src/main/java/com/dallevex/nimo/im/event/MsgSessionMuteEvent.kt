/*
 * Holds a session id and its new mute status, both set by the constructor.
 */
package com.dallevex.nimo.im.event

class MsgSessionMuteEvent {
    @JvmField
    var sessionId: Long = 0
    @JvmField
    var muteStatus=0
    constructor(iSessionId: Long, iMute: Int) {
        sessionId =  iSessionId
        muteStatus = iMute
    }
}
