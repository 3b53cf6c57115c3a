/*
 * Holds the outcome of a VK login. VKLoginMgr fills in result only on success.
 */
package com.dallevex.nimo.login.thirdlogin.bean

import java.io.Serializable

class LoginVkResult(success: Boolean, errorCode: Int, errorMessage: String?): Serializable {
    var success: Boolean = false
    var errorCode: Int = 0
    var errorMessage: String? = null
    var result: ThirdLoginResult? = null


    /**
     * The constructor arguments are copied into mutable properties, so receivers can change them
     * later.
     */
    init {
        this.success = success
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }
}
