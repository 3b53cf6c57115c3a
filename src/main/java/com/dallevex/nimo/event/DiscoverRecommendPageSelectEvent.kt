/*
 * Data event carrying one select flag, so events with the same flag compare equal.
 */
package com.dallevex.nimo.event

data class DiscoverRecommendPageSelectEvent(val select: Boolean) {
}
