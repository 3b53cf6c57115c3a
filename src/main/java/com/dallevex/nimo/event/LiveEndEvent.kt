/*
 * Event with no fields, so the type itself is the whole message.
 */
package com.dallevex.nimo.event

class LiveEndEvent {
}
