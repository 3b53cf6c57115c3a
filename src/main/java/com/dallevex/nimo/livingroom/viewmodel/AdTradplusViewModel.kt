/*
 * A ViewModel that holds no state or behaviour beyond an empty companion object.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.ViewModel

class AdTradplusViewModel : ViewModel() {

    companion object

}
