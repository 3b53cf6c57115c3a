/*
 * Data event carrying an x and a y integer, compared by both.
 */
package com.dallevex.nimo.event

data class LuckyClosePageEvent(val x: Int, val y: Int) {


}
