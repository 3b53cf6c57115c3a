/*
 * Maps numeric share types to ShareStrategy instances inside a process-wide singleton. The map is
 * filled once in init, when instance is first read under a synchronized lazy. After that it is
 * only read, through getStrategy.
 */
package com.dallevex.nimo.share.utils

class ShareStrategyFactory private constructor() {
    /**
     * Mapped types reuse the same instance on every lookup. One PostStrategy serves all seven post
     * types, while 5 and 12 each get their own RoomShareStrategy.
     */
    private val strategies = HashMap<Int, ShareStrategy>()

    /**
     * 用Lazy实现单例模式
     */
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShareStrategyFactory() }
    }

    init {
        strategies[7] = ClipShareStrategy() //Clip

        strategies[8] = ReplayShareStrategy() //回放

        strategies[15] = ReplayClipShareStrategy() //回放Clip

        strategies[5] = RoomShareStrategy()
        strategies[12] = RoomShareStrategy()

        strategies[18] = MainMatchStrategy()

        strategies[22] = UserUploadStrategy()
        strategies[28] = UserUploadStrategy()

        strategies[21] = OperationStrategy()
        strategies[23] = OperationStrategy()

        strategies[24] = VideoDefaultStrategy()

        strategies[-1] = VideoDefaultStrategy()

        strategies[25] = PersonalStrategy()

        strategies[32] = PersonalScheduleStrategy()

        var postStrategy = PostStrategy()
        strategies[29] = postStrategy
        strategies[30] = postStrategy
        strategies[33] = postStrategy
        strategies[34] = postStrategy
        strategies[35] = postStrategy
        strategies[36] = postStrategy
        strategies[37] = postStrategy

    }

    fun getStrategy(type: Int): ShareStrategy {
        // An unmapped type, for example 99, gets a new BaseShareStrategy on each call rather than
        // null.
        return if (strategies.containsKey(type))
            strategies[type]!!
        else
            BaseShareStrategy()
    }
}
