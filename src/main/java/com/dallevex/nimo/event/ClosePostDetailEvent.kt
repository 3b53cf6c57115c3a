/*
 * Event carrying a single read-only contentId string.
 */
package com.dallevex.nimo.event

class ClosePostDetailEvent(val contentId: String) {
}
