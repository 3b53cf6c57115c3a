/*
 * Stand-in for com.vk.api.sdk.exceptions.VKAuthException (the VK SDK, which no registry serves). Sign-in is not
 * rebuilt: every login answers that the user cancelled.
 */
package com.vk.api.sdk.exceptions

/** Why a login failed. */
class VKAuthException(val webViewError: Int, val authError: String?) : Exception(authError)
