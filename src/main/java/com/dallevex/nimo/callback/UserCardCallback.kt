/*
 * A one-method callback through which a user card is asked to close.
 */
package com.dallevex.nimo.callback

interface UserCardCallback {
    fun dismiss()
}
