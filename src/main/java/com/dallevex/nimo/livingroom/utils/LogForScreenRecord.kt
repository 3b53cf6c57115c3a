/*
 * Adapts the screen recorder's ILog interface to LogUtil, forwarding each level unchanged. The
 * formatted error overload spreads its varargs into LogUtil.errorFormat, which does the
 * formatting.
 */
package com.dallevex.nimo.livingroom.utils

import com.dallevex.nimo.screenrecorder.ILog
import com.dallevex.nimo.utils.LogUtil

class LogForScreenRecord : ILog {
    override fun e(tag: String?, format: String?, vararg args: Any?) {
        LogUtil.errorFormat(tag, format, *args)
    }

    override fun i(tag: String?, msg: String?) {
        LogUtil.info(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        LogUtil.warn(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        LogUtil.error(tag, msg)
    }
}
