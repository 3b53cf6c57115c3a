/*
 * All four fields have defaults (zeros and an empty contentId), so callers may pass any subset of
 * them.
 */
package com.dallevex.nimo.event

class OpenPostDetailEvent(
    val gameId: Int = 0, val sortType: Int = 0, val contentId: String = "", val imageIndex: Int = 0
) {
}
