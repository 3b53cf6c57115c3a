package com.dallevex.nimo.player.ui

/*
 * Marks the resize mode values accepted by PlayerView.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ResizeMode
