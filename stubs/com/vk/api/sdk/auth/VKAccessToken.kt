/*
 * Stand-in for com.vk.api.sdk.auth.VKAccessToken (the VK SDK, which no registry serves). Sign-in is not
 * rebuilt: every login answers that the user cancelled.
 */
package com.vk.api.sdk.auth

/** The token of a login. */
class VKAccessToken(val userId: Long?, val accessToken: String)
