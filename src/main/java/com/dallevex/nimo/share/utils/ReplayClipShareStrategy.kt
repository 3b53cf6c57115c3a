/*
 * Uses the configured personal-page clip key; the anchor id is not used.
 */
package com.dallevex.nimo.share.utils

/*
* 直播间clip视频的位置点击分享跟随个人页
* */
class ReplayClipShareStrategy : ShareStrategy {
    override fun getShareContent(anchorId:Long):String {
        return ABShareContentHelper.instance.getPersonalPageClipContent()
    }
}
