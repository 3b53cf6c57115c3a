/*
 * Holds message text and a display time as plain Java fields through JvmField.
 */
package com.dallevex.nimo.entity.common

class ToastInfo {

    @JvmField
    var showMsg: String? = null
    @JvmField
    var showTime = 0

}
