/*
 * Declares the empty abstract base type for InteractChannelContainer items.
 */
package com.dallevex.live.ui.interact

abstract class InteractItem
