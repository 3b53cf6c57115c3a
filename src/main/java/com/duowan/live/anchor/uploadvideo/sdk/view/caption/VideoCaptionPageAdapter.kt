/*
 * Supplies the four caption-editing pages of a ViewPager (style, box, fancy font, animation) and
 * passes calls from the editor on to the pages it has created. instantiateItem builds each page,
 * gives it the listener held at that moment and records it in pageMap by position.
 * dispatchCaptionStyle, updateAnimLayouts and reportCurrentPages then walk pageMap. Listeners
 * should be set before the pager creates its pages, since existing pages keep the reference they
 * were given.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.auk.ArkValue
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo
import com.dallevex.live.utils.collections.ListEx
import com.dallevex.live.utils.collections.MapEx
import com.dallevex.live.videoedit.core.R
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption

class VideoCaptionPageAdapter : PagerAdapter() {

    companion object {
        /**
         * Tab titles are read once from the global context when the companion is first used.
         * instantiateItem picks a page type by comparing the tab title with these strings.
         */
        private val fancyTabName: String = ArkValue.gContext.getString(R.string.ve_font_fancy)

        private val boxTabName: String = ArkValue.gContext.getString(R.string.ve_font_box)

        val animTabName: String = ArkValue.gContext.getString(R.string.ve_font_anim)
    }

    /**
     * The order fixes the page positions: 0 style, 1 box, 2 fancy font, 3 animation.
     */
    private var tabs = listOf<String>(
        ArkValue.gContext.getString(R.string.ve_style),
        boxTabName,
        fancyTabName,
        animTabName
    )

    /**
     * Keyed by page position; creating a page again for the same position replaces the entry.
     */
    private val pageMap = HashMap<Int, ViewGroup>()

    private var captionListener: CaptionListener? = null
    private var captionAnimListener: CaptionAnimListener? = null


    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ListEx.get(tabs, position, null)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    fun tabAt(position: Int): String? {
        return ListEx.get(tabs, position, null)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Position 0 is always the style view, whatever its title.
        val view: ViewGroup = if (position == 0) {
            VideoFontStyleNormalView(container.context).also {
                it.mCaptionListener = captionListener
            }
        } else {

            when (tabAt(position)) {
                boxTabName -> {
                    VideoCaptionLayout(container.context).also {
                        it.mEPresenterVideoMaterial = EPresenterVideoMaterial.EPresenterVideoMaterial_captionBox
                        it.updateTabInfo(null, boxTabName, boxTabName)
                        it.setupAdapter()
                        it.mCaptionListener = captionListener
                        container.addView(it)
                        MapEx.put(pageMap, position, it)
                        // Box and fancy-font pages add and register themselves and return here,
                        // which skips the shared addView below.
                        return it
                    }
                }

                fancyTabName -> {
                    VideoCaptionLayout(container.context).also {
                        it.mEPresenterVideoMaterial = EPresenterVideoMaterial.EPresenterVideoMaterial_fancyFont
                        it.updateTabInfo(null, fancyTabName, fancyTabName)
                        it.setupAdapter()
                        it.mCaptionListener = captionListener
                        container.addView(it)
                        MapEx.put(pageMap, position, it)
                        return it
                    }
                }

                animTabName -> {
                    VideoCaptionAnimLayout(container.context).also {
                        it.videoMaterial = EPresenterVideoMaterial.EPresenterVideoMaterial_captionAnim
                        it.loadMaterials()
                        it.setCaptionAnimListener(captionAnimListener)
                    }
                }

                else -> {
                    // An unmatched title gives a caption layout with no material type, so its
                    // setupAdapter requests no data.
                    VideoCaptionLayout(container.context).also {
                        it.setupAdapter()
                        it.mCaptionListener = captionListener

                    }
                }
            }
        }

        // Only the style, animation and fallback pages reach this point.
        container.addView(view)
        MapEx.put(pageMap, position, view)

        return view
    }

    fun dispatchCaptionStyle(
        mProText: Int,
        mProStroke: Int,
        mProBackground: Int,
        mFontPath: String?,
        mColor: String?,
        mStrokeColor: String?,
        mBgColor: String?,
        mFontBean: CaptionFontBean?,
        mFancyFontPath: String?,
        mBoxPath: String?
    ) {
        // Every recorded page is cast to ICaptionListener, so each page type kept in pageMap must
        // implement it.
        for (pageEntry in pageMap) {
            (pageEntry.value as ICaptionListener).onCaptionStyleChanged(mProText, mProStroke, mProBackground, mFontPath, mColor, mStrokeColor, mBgColor, mFontBean, mFancyFontPath, mBoxPath)
        }

    }

    public fun updateAnimLayouts(
        mCurCaption: SvTimelineEnhanceCaption?,
        captionInfo: CaptionInfo?,
    ) {

        // Only animation pages are reset; other pages ignore the current caption.
        for (pageEntry in pageMap) {
            val value = pageEntry.value
            if (value is VideoCaptionAnimLayout) {
                value.resetAnimation(mCurCaption, captionInfo)
            }
        }

    }

    fun setCaptionAnimListener(listener: CaptionAnimListener?) {
        captionAnimListener = listener
    }

    fun setCaptionListener(listener: CaptionListener?) {
        captionListener = listener
    }


    interface CaptionListener {
        /**
         * From VideoCaptionLayout.handleStickerClick, type is 6 or 5, path is the tapped sticker
         * path and no font bean is sent.
         */
        fun onFontChanged(type: Int, path: String?, captionfonBean: CaptionFontBean? = null)
        fun onColorChanged(type: Int, colorStr: String?, progress: Int)
    }

    interface CaptionAnimListener {
        /**
         * 选中动画
         */
        fun onAnimChanged(type: Int, path: String?)
    }


    public fun reportCurrentPages() {
        //只有动画页面需要上报
        for (pageEntry in pageMap) {
            val value = pageEntry.value
            if (value is VideoCaptionAnimLayout) {
                value.reportCurrentPage()
            }
        }
    }
}
