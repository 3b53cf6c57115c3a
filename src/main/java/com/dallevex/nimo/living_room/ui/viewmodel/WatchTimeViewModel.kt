/*
 * Holds one mutable watch-time value, starting at zero.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.ViewModel

class WatchTimeViewModel : ViewModel(){
    var watchTime:Long = 0
}
