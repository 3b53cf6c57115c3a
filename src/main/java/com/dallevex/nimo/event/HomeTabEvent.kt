/*
 * Event with a fixed tabName plus a mutable tabIndex (default 0) and an items list that starts
 * empty.
 */
package com.dallevex.nimo.event

class HomeTabEvent(val tabName: String) {

    companion object

    var tabIndex: Int = 0
    var items: ArrayList<*> = ArrayList<Any>()

}
