/*
 * Data event carrying a single open flag.
 */
package com.dallevex.nimo.event

data class NotificationOpenStatusEvent(val open: Boolean)
