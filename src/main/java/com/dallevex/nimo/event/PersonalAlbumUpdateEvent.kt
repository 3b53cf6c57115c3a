/*
 * Event carrying a nullable user id, an integer from and an optional list.
 */
package com.dallevex.nimo.event

class PersonalAlbumUpdateEvent(val udbUserId: Long?, val from: Int, val data: List<*>?) {
}
