/*
 * Supplies the host app's init settings plus identity values: guid, uid and extras.
 */
package com.dallevex.mtp.clouddetect

import com.dallevex.mtp.clouddetect.bean.InitInfo

interface InitCallback {
    fun getInitInfo(): InitInfo
    val guid: String?
    val uid: Long
    val extras: Map<String, String>?
}
