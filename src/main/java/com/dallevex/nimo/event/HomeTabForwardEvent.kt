package com.dallevex.nimo.event

/**
 * EventCenter subclass that passes only eventCode to its parent and keeps roomTypeTab as its own
 * field.
 */
class HomeTabForwardEvent(eventCode: Int, val roomTypeTab: Int) : EventCenter<Int>(eventCode)
