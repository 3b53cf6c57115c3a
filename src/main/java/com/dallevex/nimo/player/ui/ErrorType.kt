/*
 * Marker type shared by every error kind an error view can display.
 */
package com.dallevex.nimo.player.ui

interface ErrorType
