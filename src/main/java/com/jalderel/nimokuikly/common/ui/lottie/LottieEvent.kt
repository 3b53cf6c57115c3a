/*
 * Empty event type that LottieView uses as its event class.
 */
package com.jalderel.nimokuikly.common.ui.lottie

import com.tencent.kuikly.core.base.event.Event

class LottieEvent : Event()
