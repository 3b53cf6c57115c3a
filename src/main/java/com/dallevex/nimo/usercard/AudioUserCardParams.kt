package com.dallevex.nimo.usercard

/**

 * 语音房用户卡片（或用户详情）参数
 *
 */
data class AudioUserCardParams(
        /**
         * 打开用户卡片的uid
         */
        val uid: Long,

        /**
         * 是否神秘人
         */
        val isMystery: Boolean)
