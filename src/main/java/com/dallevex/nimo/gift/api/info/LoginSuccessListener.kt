/*
 * Parameterless callback used to signal that a login has completed.
 */
package com.dallevex.nimo.gift.api.info

/**
 * Describe: 登陆成功回调
 */

interface LoginSuccessListener {
    fun onLoginSuccess()
}
