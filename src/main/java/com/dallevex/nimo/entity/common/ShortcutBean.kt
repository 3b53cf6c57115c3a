/*
 * Serializable value pairing a url with a title; being a data class, two instances with the same
 * url and title are equal.
 */
package com.dallevex.nimo.entity.common

import java.io.Serializable

data class ShortcutBean(val url: String, val title:String): Serializable
