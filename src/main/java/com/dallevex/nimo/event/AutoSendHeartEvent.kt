/*
 * Event with no fields, so receivers react to its type alone.
 */
package com.dallevex.nimo.event

class AutoSendHeartEvent {
}
