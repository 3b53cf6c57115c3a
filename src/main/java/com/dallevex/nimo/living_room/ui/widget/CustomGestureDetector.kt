/*
 * A GestureDetector subclass that only adds a mutable text label that callers can set.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.view.GestureDetector

class CustomGestureDetector(context: Context, listener: GestureDetector.OnGestureListener) :
    GestureDetector(context, listener) {
    var label = ""
}
