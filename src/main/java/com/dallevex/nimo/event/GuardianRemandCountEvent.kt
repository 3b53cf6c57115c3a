/*
 * Data event carrying one isSendSuccess flag, so events with the same flag compare equal.
 */
package com.dallevex.nimo.event

data class GuardianRemandCountEvent(val isSendSuccess: Boolean) {
}
