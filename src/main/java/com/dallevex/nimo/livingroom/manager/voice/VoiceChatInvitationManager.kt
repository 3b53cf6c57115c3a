/*
 * Keeps one process-wide map from timestamp to an invitation flag. getInvitation returns null for
 * a timestamp never put, and clear drops every entry.
 */
package com.dallevex.nimo.livingroom.manager.voice

class VoiceChatInvitationManager {
    private val invitations = hashMapOf<Long, Boolean>()

    fun clear() {
        invitations.clear()
    }

    fun getInvitation(timestamp: Long) = invitations.get(timestamp)

    fun putInvitation(timestamp: Long, isInvitqation: Boolean) {
        invitations[timestamp] = isInvitqation
    }

    companion object {
        private val instance = VoiceChatInvitationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
