/*
 * Stand-in for com.vk.api.sdk.auth.VKScope (the VK SDK, which no registry serves). Sign-in is not
 * rebuilt: every login answers that the user cancelled.
 */
package com.vk.api.sdk.auth

/** A permission a login asks for. */
enum class VKScope {
    WALL,
    PHOTOS,
    OFFLINE
}
