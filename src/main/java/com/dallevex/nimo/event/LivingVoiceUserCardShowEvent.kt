/*
 * Event carrying a udbId, an isRoomManager flag and a from string.
 */
package com.dallevex.nimo.event

class LivingVoiceUserCardShowEvent(val udbId:Long, val isRoomManager:Boolean, val from:String) {

}
