/*
 * Receives a post's failure flag, source and error code, and hides loading.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

interface IPersonalPostView {
    fun  onPostResult(isFail: Boolean, from: String?, errorCode: Int)
    fun hideLoading()
}
