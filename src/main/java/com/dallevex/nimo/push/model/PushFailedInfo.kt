/*
 * Holds the type and message of a push or pull failure; failedType is meant to be one of the
 * ERROR_TYPE constants, and the defaults are 0 and "error".
 */
package com.dallevex.nimo.push.model

/**
 * Description : 推流失败描述信息
 */


data class PushFailedInfo(
        val failedType: Int = 0,
        var failedMsg: String = "error"
) {
    companion object {
        /**
         * Push 连接失败
         */
        const val ERROR_TYPE_2 = 2
        /**
         * 拉流 连接失败
         */
        const val ERROR_TYPE_1 = 1
        /**
         * 推流者 违规重推
         */
        const val ERROR_TYPE_3 = 3
        /**
         * 观看者 违规重拉
         */
        const val ERROR_TYPE_4 = 4
    }

    /**
     * Differs from the generated data-class text only by quoting the message, e.g.
     * PushFailedInfo(failedType=2, failedMsg='timeout').
     */
    override fun toString(): String {
        return "PushFailedInfo(failedType=$failedType, failedMsg='$failedMsg')"
    }

}
