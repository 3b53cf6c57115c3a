/*
 * Declares an empty interface, so implementers gain no members from it.
 */
package com.dallevex.nimo.component.music_impl.util

interface NavigatorDataSource
