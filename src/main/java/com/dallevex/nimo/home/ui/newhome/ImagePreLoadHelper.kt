/*
 * Warms Glide's cache with cover images for home cards before they are shown, if a remote switch
 * allows it. preloadImages walks the card list. For each card of type 1 that has a first live
 * room, it picks an image URL by the room's cover style, rewrites it through one of the two URL
 * replacers passed in, and starts a Glide preload. preloadedUrls is shared across calls on this
 * instance and is never cleared, so each rewritten URL is preloaded at most once per helper. Cards
 * of other types, and styles other than default, wide and compact, are skipped.
 */
package com.dallevex.nimo.home.ui.newhome

import android.content.Context

import com.bumptech.glide.Glide
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.home.bean.BaseCard
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.home.HomeImagePreloadSwitch
import com.dallevex.nimo.utils.LogUtil

class ImagePreLoadHelper(
        private var mContext: Context,
        private var mShowImageRequestUrlReplaceImpl: ImageRequestUrlReplaceImpl,
        private var mGameImageRequestUrlReplaceImpl: ImageRequestUrlReplaceImpl) {
    private var preloadedUrls = hashSetOf<String>()

    fun preloadImages(cardList: MutableList<BaseCard?>?) {
        val homeImagePreloadSwitch = SplashSwitcher.getConfig(HomeImagePreloadSwitch::class.java)
        // Only a switch value of exactly 1 turns preloading on; any other value returns before the
        // list is read.
        val isOpen = homeImagePreloadSwitch.value == 1
        // 开关控制
        if(!isOpen){
            return
        }

        if(cardList.isNullOrEmpty()){
            return
        }

        cardList.forEachIndexed {index: Int, card :BaseCard? ->
            val cardEntity = card?.card

            if(cardEntity?.cardType == 1) {
                // Only index 0 of liveRoomView is used; a null or empty list, or a null first
                // entry, skips the card.
                cardEntity.liveRoomView?.size?.takeIf { it > 0 }?.let {
                    cardEntity.liveRoomView?.get(0)?.let {
                        val key = LivingRoomUtil.resolveViewCoverStyle(it)
                        when(key) {
                            LivingRoomUtil.defaultStyle,LivingRoomUtil.wideStyle->{
                                // Default and wide covers use the screenshot when there is one,
                                // else the cover.
                                val url = if (LivingRoomUtil.hasDefaultScreenshot(it)) {
                                    LivingRoomUtil.getLiveRoomScreenshotUrl(it, 4)
                                } else {
                                    LivingRoomUtil.getLiveRoomCoverUrl(it)
                                }
                                // The rewritten URL is the key for both the dedup set and the
                                // load, so two cards sharing a cover cause a single preload.
                                val replaceUrl = mShowImageRequestUrlReplaceImpl.replace(url)
                                if(!preloadedUrls.contains(replaceUrl)){
                                    preloadedUrls.add(replaceUrl)
                                    Glide.with(mContext).load(replaceUrl).preload()
                                    LogUtil.info("ImagePreLoadHelper","ImagePreLoadHelper : setData preLoad 1")
                                }else{
                                    LogUtil.info("ImagePreLoadHelper","ImagePreLoadHelper : setData has key 1: "+replaceUrl)
                                }
                            }
                            // Compact covers never use the screenshot, and they are rewritten with
                            // the game replacer instead of the show replacer.
                            LivingRoomUtil.compactStyle->{
                                val url = LivingRoomUtil.getLiveRoomCoverUrl(it)
                                val replaceUrl = mGameImageRequestUrlReplaceImpl.replace(url)
                                if(!preloadedUrls.contains(replaceUrl)){
                                    preloadedUrls.add(replaceUrl)
                                    Glide.with(mContext).load(replaceUrl).preload()
                                    LogUtil.info("ImagePreLoadHelper","ImagePreLoadHelper : setData preLoad 2")
                                }else{
                                    LogUtil.info("ImagePreLoadHelper","ImagePreLoadHelper : setData has key 2: "+replaceUrl)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

}
