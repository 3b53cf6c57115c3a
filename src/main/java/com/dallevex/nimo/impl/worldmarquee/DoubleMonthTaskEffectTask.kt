/*
 * Readies a level-up effect by queuing three image URLs from its LevelBean and loading one per
 * advance call. When the queue is empty, an optional listener is told through a posted callback.
 */
package com.dallevex.nimo.impl.worldmarquee

import com.dallevex.nimo.gifteffect.event.DoubleMonthTaskLevelUpEffectEvent.LevelBean
import com.dallevex.nimo.utils.ThreadUtils

class DoubleMonthTaskEffectTask(private val levelBean: LevelBean, index: Int, listener: OnImageCacheComplete?)
    : MsgBaseTask<LevelBean>(levelBean, index) {
    private val listener: OnImageCacheComplete?

    init {
        this.listener = listener
    }

    override fun collectUrls() {
        if (levelBean == null) {
            return
        }
        // The offer order sets the load order: background, then avatar, then the stage level icon.
        urlQueue.offer(levelBean.backgroundUrl)
        urlQueue.offer(levelBean.avatarUrl)
        urlQueue.offer(levelBean.stageLevelNameIcon)
    }

    override fun advance() {
        // Each call takes at most one URL. If a listener exists, completion is posted once the
        // queue is empty.
        val url = urlQueue.poll() as String?
        if (url != null) {
            loadBitmap(url)
        } else if (listener != null) {
            ThreadUtils.post(this::runCompleteCallback)
        }
    }

    private fun runCompleteCallback() {
        listener!!.onComplete()
    }

    interface OnImageCacheComplete {
        fun onComplete()
    }
}
