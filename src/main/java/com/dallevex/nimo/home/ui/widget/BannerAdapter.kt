/*
 * Supplies ViewPager pages for a looping banner of voice-rank entries whose rankType is 0, 1 or 2.
 * With more than one entry, the page count is multiplied so swiping seems endless, and
 * getRealPosition maps pages back by modulo. instantiateItem reuses the one view kept by
 * destroyItem when its tag holds a binding, otherwise it inflates a new one. It then styles the
 * page by rankType and routes clicks to onItemViewClickListener. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged in setBannerData rebuilds every page.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.home.databinding.ViewItemVoiceRankBinding
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.calnorel.wup.nimorank.VoiceRankDetailInfo
import huya.com.image.manager.ImageLoadManager
import java.util.LinkedList

class BannerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * The capacity of 3 is only an initial size; the list grows if more entries pass the filter.
     */
    private val bannerList = ArrayList<VoiceRankDetailInfo>(3)
    private val recycledViews: LinkedList<Any> by lazy { LinkedList<Any>() }
    var onItemViewClickListener: VoiceRankBannerContainer.OnItemViewClickListener? = null

    /**
     * Example: 3 banners give 15000 pages, 1 banner gives 1 page and no banners give 0.
     */
    override fun getCount(): Int {
        //这里取一个较大的count值，使得ViewPager能循环进行左右滑动
        return if (dataCount <= 1) bannerList.size else dataCount * 5000
    }

    /**
     * 获取轮播图的个数
     */
    private val dataCount: Int
        get() = bannerList.size

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    /**
     * 获取轮播图的真实索引
     */
    fun getRealPosition(position: Int): Int {
        // Example: position 7 with 3 banners maps to 1. The zero check avoids a division by zero.
        return if (dataCount == 0) 0 else position % dataCount
    }

    fun setBannerData(bannerData: List<VoiceRankDetailInfo>?) {
        // Entries with other rankType values are dropped. Null input leaves the current list
        // untouched, while input where every entry is filtered out empties the banner.
        val banners = bannerData?.filter {
            it.rankType in 0..2
        }?.map {
            it
        }?.toMutableList()
        if (banners != null) {
            bannerList.clear()
            bannerList.addAll(banners)
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Clearing before the add keeps at most one cached view, the most recently destroyed.
        if (recycledViews.size > 0) {
            recycledViews.clear()
        }
        recycledViews.add(`object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // removeFirst takes the view out of the cache, so two pages never share it.
        val cachedView= if (recycledViews.isNotEmpty()) recycledViews.removeFirst() as View else null
        // Only views returned by this method carry the binding in their tag, set further down.
        // Anything else leads to a fresh inflate with no parent; the view is attached by the
        // addView call below.
        val binding= if(cachedView != null && cachedView.tag != null && cachedView.tag is ViewItemVoiceRankBinding) {
            cachedView.tag as ViewItemVoiceRankBinding
        }else{
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_item_voice_rank,null,false) as ViewItemVoiceRankBinding
        }
        // Reapplied on every bind because a reused view may arrive here.
        binding.rankContainer.setRoundCorners(8f.dpToPx())
        // When safeGet yields null, the root is still added without rebinding, so a reused view
        // keeps its earlier content.
        bannerList.safeGet(getRealPosition(position))?.let { detailInfo ->
            val rankType = detailInfo.rankType
            // firstInfo may be null; image URLs then fall back to an empty string through orEmpty.
            val firstInfo = detailInfo.ranks.safeGet(0)
            when (rankType) {
                // Type 0 shows the content container and loads a room screenshot into topBadge,
                // using the avatar when no screenshot URL is found.
                0 -> {
                    binding.contentContainer.setVisible()
                    binding.infoContainer.setGone()
                    binding.rankContainer.setBackgroundResource(R.drawable.bg_live_room_banner_v1)
                    binding.avatarFrame.setRoundCorners(8f.dpToPx())
                    binding.topBadge.setRoundCorners(8f.dpToPx())
                    binding.levelIcon.setImageResource(R.drawable.icon_live_room_banner_text_v1)
                    binding.closeIcon.setImageResource(R.drawable.icon_live_room_banner_close_v1)
                    var icon = LivingRoomUtil.getScreenshotUrl(firstInfo?.roomScreenshots, 2)
                    if (icon.isNullOrEmpty()) {
                        icon = firstInfo?.avatarUrl
                    }
                    ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.ic_default_small)
                        .error(R.drawable.ic_default_small)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(icon.orEmpty())
                        .into(binding.topBadge)
                }
                // Types 1 and 2 differ only in drawables; both show the info container and load
                // the first rank's avatar as a circle into badgeImage.
                1 -> {
                    binding.contentContainer.setGone()
                    binding.infoContainer.setVisible()
                    binding.rankContainer.setBackgroundResource(R.drawable.bg_live_room_banner_v3)
                    binding.levelIcon.setImageResource(R.drawable.icon_live_room_banner_text_v3)
                    binding.closeIcon.setImageResource(R.drawable.icon_live_room_banner_close_v3)
                    ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.ic_default_small)
                        .error(R.drawable.ic_default_small)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(firstInfo?.avatarUrl.orEmpty())
                        .asCircle()
                        .into(binding.badgeImage)
                }
                2 -> {
                    binding.contentContainer.setGone()
                    binding.infoContainer.setVisible()
                    binding.rankContainer.setBackgroundResource(R.drawable.bg_live_room_banner_v2)
                    binding.levelIcon.setImageResource(R.drawable.icon_live_room_banner_text_v2)
                    binding.closeIcon.setImageResource(R.drawable.icon_live_room_banner_close_v2)
                    ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.ic_default_small)
                        .error(R.drawable.ic_default_small)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(firstInfo?.avatarUrl.orEmpty())
                        .asCircle()
                        .into(binding.badgeImage)
                }
            }
            // The listener field is read at click time, so a listener assigned after binding is
            // still used, with this page's rankType and entry.
            binding.rankContainer.setOnClickListener {
                onItemViewClickListener?.onBannerClick(rankType, detailInfo)
            }
        }

        container.addView(binding.root)

        // Storing the binding lets a recycled root skip inflation on the next instantiateItem.
        binding.root.tag = binding
        return binding.root
    }

    companion object
}
