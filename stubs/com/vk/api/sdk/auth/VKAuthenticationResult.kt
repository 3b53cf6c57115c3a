/*
 * Stand-in for com.vk.api.sdk.auth.VKAuthenticationResult (the VK SDK, which no registry serves). Sign-in is not
 * rebuilt: every login answers that the user cancelled.
 */
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

/** How a login ended. */
sealed class VKAuthenticationResult {

    class Success(val token: VKAccessToken) : VKAuthenticationResult()

    class Failed(val exception: VKAuthException) : VKAuthenticationResult()
}
