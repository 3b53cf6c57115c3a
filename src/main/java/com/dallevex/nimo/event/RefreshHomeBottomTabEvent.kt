/*
 * Event with no fields, so receivers act on its type alone.
 */
package com.dallevex.nimo.event

class RefreshHomeBottomTabEvent {
}
