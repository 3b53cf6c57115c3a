/*
 * EventCenter subclass that passes an event code and a ToastInfo payload to its parent.
 */
package com.dallevex.nimo.event

import com.dallevex.nimo.entity.common.ToastInfo

class CenterToastEvent(eventCode: Int, data: ToastInfo) : EventCenter<ToastInfo>(eventCode, data)
