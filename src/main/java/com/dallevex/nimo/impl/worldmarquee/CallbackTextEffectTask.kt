/*
 * Readies a rich-text notice by queuing the image URLs found in its picture labels. It then loads
 * them one at a time through advance. collectUrls fills urlQueue and advance drains it. When the
 * queue is empty, the optional listener is told through a posted callback instead of a direct
 * call.
 */
package com.dallevex.nimo.impl.worldmarquee

import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ThreadUtils
import com.calnorel.wup.nimobase.PicFormat
import com.duowan.Nimo.RichLabel
import com.duowan.Nimo.RichText

class CallbackTextEffectTask @JvmOverloads constructor(notice: RichText, index: Int, listener: OnImageCacheComplete? = null) :
        MsgBaseTask<RichText>(notice, index) {
    private val listener: OnImageCacheComplete?

    init {
        this.listener = listener
    }

    companion object {}

    override fun collectUrls() {
        val richText = notice
        if (richText == null) {
            return
        }
        // Labels with iType 2 are the ones read for pictures. Labels with a null tPic or an empty
        // sUrl are skipped, so only non-empty URLs are queued. A null label map gives an empty
        // loop.
        for (richLabel in richText.mRichLabel?.values.orEmpty()) {
            if (richLabel.iType == 2) {
                val picFormat: PicFormat? = richLabel.tPic
                if (picFormat == null || CommonUtil.isEmptyString(picFormat.sUrl)) {
                    continue
                }
                urlQueue.offer(richLabel.tPic.sUrl)
            }
        }
    }

    override fun advance() {
        // Each call takes at most one URL. Completion is reported only when nothing is left and a
        // listener was given.
        val url = urlQueue.poll() as String?
        if (url != null) {
            loadBitmap(url)
        } else if (listener != null) {
            ThreadUtils.post(this::runCompleteCallback)
        }
    }

    /**
     * This is posted only when listener was non-null, so the !! holds.
     */
    private fun runCompleteCallback() {
        listener!!.onComplete()
    }

    interface OnImageCacheComplete {
        fun onComplete()
    }
}
