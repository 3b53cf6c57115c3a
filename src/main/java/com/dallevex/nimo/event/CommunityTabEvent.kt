/*
 * Holds a private ext string that no member shown here exposes to receivers.
 */
package com.dallevex.nimo.event

class CommunityTabEvent(private val ext: String) {
}
