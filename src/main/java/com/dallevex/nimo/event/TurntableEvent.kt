package com.dallevex.nimo.event

/**
 * The turntable's position on screen (a: x, y) and whether it is already open (b).
 */
class TurntableEvent(val a: IntArray?, val b: Boolean)
