/*
 * Event carrying a single originalUrl string.
 */
package com.dallevex.nimo.event

class HtmlCacheUpdateEvent(
    val originalUrl: String
)
