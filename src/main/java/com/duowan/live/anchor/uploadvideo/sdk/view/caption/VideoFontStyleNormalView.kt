/*
 * Provides the caption style panel, where the user picks a font and sets text, stroke and
 * background colors and opacities, and reports each change to mCaptionListener. One color list,
 * one color adapter and one opacity seek bar serve all three color kinds; selectColorType decides
 * which kind they currently act on, and each kind keeps its own color string, palette index and
 * progress value. User changes go out through onColorChanged with types 1 to 3 and through
 * onFontChanged with type 4. Incoming state arrives through onCaptionStyleChanged, which stores
 * the values and then recomputes the palette indices and the font selection.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.adapter.CaptionFontAdapter
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionColorInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.Constants
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.ColorUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.live.utils.collections.ArrayEx
import com.dallevex.live.utils.collections.ListEx
import com.dallevex.mtp.utils.FileUtils

/**
 * Extends ConstraintLayout, takes tab clicks itself through View.OnClickListener, and receives
 * caption state through ICaptionListener.
 */
class VideoFontStyleNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, ICaptionListener {
    private var colorRecycler: RecyclerView? = null
    private var colorAdapter: VeColorAdapter? = null
    private var opacitySeekBar: SeekBar? = null
    private var opacityText: TextView? = null
    private val colorList = ArrayList<CaptionColorInfo>()
    private var textTab: TextView? = null
    private var strokeTab: TextView? = null
    private var backgroundTab: TextView? = null
    // 1: 文字颜色, 2: 描边颜色, 3: 背景颜色
    private var selectColorType = 0
    /**
     * Palette positions remembered per kind so that switching tabs can restore the highlighted
     * swatch; onResetCaptionStyle sets them to -1 when a stored color matches no palette entry.
     */
    private var textColorIndex = 0
    private var strokeColorIndex = 0
    private var bgColorIndex = 0
    private var fontRecycler: RecyclerView? = null
    /**
     * The font path and bean are set by a font click or by onCaptionStyleChanged;
     * onResetCaptionStyle uses fontBean to mark the selected font.
     */
    private var fontPath: String? = null
    private var fontBean: CaptionFontBean? = null
    private var textColor: String? = null
    private var strokeColor: String? = null
    private var bgColor: String? = null
    /**
     * The opacity currently shown on the seek bar; the three fields below keep the value for each
     * color kind separately, and all four start at 100.
     */
    private var progress = 100
    private var textProgress = 100
    private var strokeProgress = 100
    private var bgProgress = 100
    private lateinit var fontAdapter: CaptionFontAdapter
    /**
     * Receives every color and font change; when it is null, changes are only logged.
     */
    var mCaptionListener: VideoCaptionPageAdapter.CaptionListener? = null

    private var captionData:ArrayList<CaptionInfo>? = null

    /**
     * findViews must run first because bindClickListeners and initViewState reach the views only
     * through the fields it fills.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_font_nomarl_view, this, true)
        captionData = TimelineData.instance().captionData;
        findViews()
        bindClickListeners()
        initViewState()
    }

    /**
     * An empty color stores the fallback #00000000 in bgColor but sends an empty string to the
     * listener; otherwise the shared progress value is merged into the color through ColorUtil and
     * the result is stored and sent.
     */
    private fun applyBgColor(colorStr: String?) {
        var colorStr = colorStr
        val replaceAlphaColor: String?
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#00000000"
            bgColor = colorStr
            replaceAlphaColor = ""
        } else {
            val alphaHex: String = ColorUtil.alphaToHex(progress)
            replaceAlphaColor = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
            bgColor = replaceAlphaColor
        }
        notifyCaptionColorChanged(3, replaceAlphaColor, bgProgress)
    }

    /**
     * Used while dragging the seek bar; it keeps the stored bgColor and only sends a version with
     * the new alpha, setting bgColor to the fallback first if nothing was chosen yet.
     */
    private fun applyBgAlpha(progress: Int) {
        var colorStr: String? = bgColor
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#00000000"
            bgColor = colorStr
        }
        val alphaHex = ColorUtil.alphaToHex(progress)
        val alphaColorStr = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
        notifyCaptionColorChanged(3, alphaColorStr, progress)
    }

    /**
     * Type 1 is text, 2 is stroke and 3 is background, as the field comment above selectColorType
     * states.
     */
    private fun notifyCaptionColorChanged(type: Int, colorStr: String?, progress: Int) {
        L.debug(TAG, "changeCaptionColor type $type colorStr $colorStr progress $progress")
        if (mCaptionListener != null) {
            mCaptionListener!!.onColorChanged(type, colorStr, progress)
        }
    }

    /**
     * Unlike the stroke and background versions, this has no empty-color branch and always sends
     * the merged color.
     */
    private fun applyTextColor(colorStr: String?) {
        val alphaHex = ColorUtil.alphaToHex(progress)
        val alphaColorStr = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
        textColor = alphaColorStr
        notifyCaptionColorChanged(1, alphaColorStr, textProgress)
    }

    /**
     * Sends font changes; the only caller passes type 4, which keeps fonts apart from the color
     * types 1 to 3.
     */
    private fun dispatchFontChange(type: Int, path: String?, fontBean: CaptionFontBean?) {
        L.debug(TAG, "changeCaptionFontBean type $type path $path")
        if (mCaptionListener != null) {
            mCaptionListener!!.onFontChanged(type, path, fontBean)
        }
    }

    /**
     * Falls back to #ffffffff rather than #00000000 when no text color has been stored yet.
     */
    private fun applyTextAlpha(progress: Int) {
        var colorStr: String? = textColor
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#ffffffff"
            textColor = colorStr
        }
        val alphaHex = ColorUtil.alphaToHex(progress)
        val alphaColorStr = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
        notifyCaptionColorChanged(1, alphaColorStr, progress)
    }

    /**
     * Follows the same steps as applyBgColor: the empty swatch sends an empty string, and any
     * other swatch is sent with the shared progress merged in.
     */
    private fun applyStrokeColor(colorStr: String?) {
        var colorStr = colorStr
        val replaceAlphaColor: String?
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#00000000"
            strokeColor = colorStr
            replaceAlphaColor = ""
        } else {
            val alphaHex: String = ColorUtil.alphaToHex(progress)
            replaceAlphaColor = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
            strokeColor = replaceAlphaColor
        }
        notifyCaptionColorChanged(2, replaceAlphaColor, strokeProgress)
    }

    private fun applyStrokeAlpha(progress: Int) {
        var colorStr: String? = strokeColor
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#00000000"
            strokeColor = colorStr
        }
        val alphaHex = ColorUtil.alphaToHex(progress)
        val alphaColorStr = ColorUtil.replaceAlphaHex(alphaHex, colorStr)
        notifyCaptionColorChanged(2, alphaColorStr, progress)
    }

    /**
     * Each tab selects itself and clears the other two, refills the palette for its kind, then
     * restores that kind's remembered swatch and opacity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_caption_text -> {
                textTab?.isSelected = true
                strokeTab?.isSelected = false
                backgroundTab?.isSelected = false
                selectColorType = 1
                loadTextColors()
                colorAdapter?.selectedPosition = textColorIndex
                colorAdapter?.notifyDataSetChanged()
                setProgressValue(textProgress)
            }
            R.id.tv_caption_stroke -> {
                textTab?.isSelected = false
                strokeTab?.isSelected = true
                backgroundTab?.isSelected = false
                selectColorType = 2
                loadStrokeColors()
                colorAdapter?.selectedPosition = strokeColorIndex
                colorAdapter?.notifyDataSetChanged()
                setProgressValue(strokeProgress)
            }
            R.id.tv_caption_background -> {
                textTab?.isSelected = false
                strokeTab?.isSelected = false
                backgroundTab?.isSelected = true
                selectColorType = 3
                loadBgColors()
                colorAdapter?.selectedPosition = bgColorIndex
                colorAdapter?.notifyDataSetChanged()
                setProgressValue(bgProgress)
            }
            else -> {
            }
        }
    }

    private fun bindClickListeners() {
        textTab?.setOnClickListener(this)
        strokeTab?.setOnClickListener(this)
        backgroundTab?.setOnClickListener(this)
    }


    /**
     * The color adapter
     */
    private fun initColorRecycler() {
        // Swatches scroll horizontally; the adapter starts from colorList as loadTextColors filled
        // it in initViewState.
        colorRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        colorAdapter = VeColorAdapter()
        colorAdapter!!.setDatas(colorList)
        colorRecycler?.adapter = colorAdapter
        colorAdapter?.setOnItemClickListener(object : SimpleRecyclerAdapter.OnItemClickListener {
            // Ignores positions outside colorList and taps on the swatch already selected, so
            // reselecting a swatch does not notify the listener again.
            override fun onItemClick(view: View, position: Int) {
                if (position < 0 || position >= colorList.size) {
                    return
                }
                if (colorAdapter != null && position == colorAdapter!!.selectedPosition) {
                    return
                }
                val colorInfo = colorList[position]
                val color = colorInfo.color
                // The index is stored for the kind the active tab names, so the swatch is
                // highlighted again when the user returns to that tab.
                when (selectColorType) {
                    1 -> {
                        textColorIndex = position
                        applyTextColor(color)
                    }
                    2 -> {
                        strokeColorIndex = position
                        applyStrokeColor(color)
                    }
                    3 -> {
                        bgColorIndex = position
                        applyBgColor(color)
                    }
                }
                colorAdapter?.selectedPosition = position
            }
        })
    }

    private fun initOpacitySeekBar() {
        opacitySeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The fromUser check matters because setProgressValue also moves the seek bar; without
            // it, tab switches and resets would send color changes back to the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    when (selectColorType) {
                        1 -> {
                            textProgress = progress
                            setProgressValue(progress)
                            applyTextAlpha(progress)
                        }
                        2 -> {
                            strokeProgress = progress
                            setProgressValue(progress)
                            applyStrokeAlpha(progress)
                        }
                        3 -> {
                            bgProgress = progress
                            setProgressValue(progress)
                            applyBgAlpha(progress)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }


    /**
     * loadTextColors must run before initColorRecycler so that the adapter is built over the text
     * palette that matches the text tab selected in findViews.
     */
    private fun initViewState() {
        loadTextColors()
        initCaptionFont()
        initColorRecycler()
        initOpacitySeekBar()
        setProgressValue(100)
    }


    private fun findViews() {
        colorRecycler = findViewById(R.id.caption_rv)
        opacitySeekBar = findViewById(R.id.ve_opacity_seekbar)
        opacityText = findViewById(R.id.ve_opacity_tv)
        textTab = findViewById(R.id.tv_caption_text)
        strokeTab = findViewById(R.id.tv_caption_stroke)
        backgroundTab = findViewById(R.id.tv_caption_background)
        fontRecycler = findViewById(R.id.rv_caption_font)
        textTab?.isSelected = true
        selectColorType = 1
    }

    /**
     * Background and stroke use the same CaptionColorsNone palette; a missing entry becomes an
     * empty color string through ArrayEx.get's default.
     */
    private fun loadBgColors() {
        ListEx.clear(colorList)
        for (i in Constants.CaptionColorsNone.indices) {
            ListEx.add(colorList, CaptionColorInfo(ArrayEx.get(Constants.CaptionColorsNone, i, "")))
        }
    }

    private fun loadStrokeColors() {
        ListEx.clear(colorList)
        for (i in Constants.CaptionColorsNone.indices) {
            ListEx.add(colorList, CaptionColorInfo(ArrayEx.get(Constants.CaptionColorsNone, i, "")))
        }
    }

    /**
     * Text colors come from CaptionColors, so the same position can mean a different color on the
     * text tab than on the other two.
     */
    private fun loadTextColors() {
        ListEx.clear(colorList)
        for (i in Constants.CaptionColors.indices) {
            ListEx.add(colorList, CaptionColorInfo(ArrayEx.get(Constants.CaptionColors, i, "")))
        }
    }

    /**
     * Builds the font list with a built-in default font first, followed by the fonts from
     * VideoCaptionModule, each given a config directory from VideoAssetUtil. The isEmbedded flag
     * marks the selected font here, so the default font is marked only when no loaded font already
     * is.
     */
    private fun initCaptionFont() {
        L.debug(TAG, "initCaptionFont")
        fontAdapter = CaptionFontAdapter()
        fontRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val fontBeanList = ArrayList<CaptionFontBean>()
        var fontBean = CaptionFontBean("caption_font_default", "黑体", "")
        var useDefaultFont = true
        fontBean.isFancy = true
        ListEx.add(fontBeanList, fontBean)
        val captions = VideoCaptionModule.getInstance().captions
        if (captions != null && captions.size > 0) {
            for (cf in captions) {
                cf.fancyConfigPath = VideoAssetUtil.getCaptionFontDir(cf)
                if (cf.isEmbedded) {
                    useDefaultFont = false
                }
                ListEx.add(fontBeanList, cf)
            }
        }
        //没有其他字体被选中时，默认字体为选中状态
        fontBean.isEmbedded = useDefaultFont
        fontAdapter.setDatas(fontBeanList)
        fontRecycler?.adapter = fontAdapter
        fontAdapter.notifyDataSetChanged()
        fontAdapter.setStickerListener(object : CaptionFontAdapter.OnClickStickerListener {
            // Marks only the fonts whose fontId equals the clicked one, so a single entry stays
            // marked when ids are unique. It stores the path and bean, logs whether the path
            // exists on disk, and sends type 4 even when the path is missing.
            override fun onStickerSelected(captionFont: CaptionFontBean, forder: String?) {
                val captions = fontBeanList
                for (tmp in captions) {
                    val embeded = captionFont.fontId == tmp.fontId
                    tmp.isEmbedded = embeded
                }
                fontAdapter.notifyDataSetChanged()
                fontPath = forder
                this@VideoFontStyleNormalView.fontBean = captionFont
                val exist = FileUtils.exists(forder)
                L.info(VideoFontStyleNormalView.tag, "font path :%s, existed : %b", forder, exist)
                dispatchFontChange(4, forder, captionFont)
            }
        })
    }

    /**
     * Rebuilds the CaptionColorsNone palette and returns the first position whose color matches
     * bgColor according to ColorUtil.colorEquals; for example, a bgColor equal to the third entry
     * gives 2. A null color gives -1 at once, and no match also gives -1.
     */
    private fun getCaptionBackgroundColorSelectedIndex(): Int {
        val color = bgColor ?: return -1
        val list = ArrayList<CaptionColorInfo?>()
        for (i in Constants.CaptionColorsNone.indices) {
            ListEx.add(list, CaptionColorInfo(ArrayEx.get(Constants.CaptionColorsNone, i, "")))
        }
        for (i in list.indices) {
            val colorInfo = ListEx.get(list, i, null)
            val s = if (colorInfo != null) colorInfo!!.color else null
            if (ColorUtil.colorEquals(s, bgColor)) {
                return i
            }
        }
        return -1
    }

    /**
     * Applies the same search as the background version, but matches strokeColor against the same
     * palette.
     */
    private fun getCaptionStrokeColorSelectedIndex(): Int {
        val color = strokeColor ?: return -1
        val list = ArrayList<CaptionColorInfo?>()
        for (i in Constants.CaptionColorsNone.indices) {
            ListEx.add(list, CaptionColorInfo(ArrayEx.get(Constants.CaptionColorsNone, i, "")))
        }
        for (i in list.indices) {
            val colorInfo = ListEx.get(list, i, null)
            val s = if (colorInfo != null) colorInfo!!.color else null
            if (ColorUtil.colorEquals(s, strokeColor)) {
                return i
            }
        }
        return -1
    }

    private fun getCaptionColorSelectedIndex(): Int {
        // Searches the text palette and returns -1 for a null or unmatched color.
        val color = textColor ?: return -1
        for (i in Constants.CaptionColors.indices) {
            if (ColorUtil.colorEquals(ArrayEx.get(Constants.CaptionColors, i, ""), textColor)) {
                return i
            }
        }
        return -1
    }

    /**
     * Only the active tab's swatch and opacity are applied now; the other two indices wait until
     * their tab is clicked. The selection is set without a notifyDataSetChanged on the color
     * adapter.
     */
    private fun onResetCaptionStyle() {
        textColorIndex = getCaptionColorSelectedIndex()
        strokeColorIndex = getCaptionStrokeColorSelectedIndex()
        bgColorIndex = getCaptionBackgroundColorSelectedIndex()
        L.debug(TAG, "onResetCaptionStyle mSelectColorType $selectColorType mSbProgressText $textProgress mSbProgressStroke $strokeProgress mSbProgressBackground $bgProgress")
        when (selectColorType) {
            1 -> {
                colorAdapter?.selectedPosition = textColorIndex
                setProgressValue(textProgress)
            }
            2 -> {
                colorAdapter?.selectedPosition = strokeColorIndex
                setProgressValue(strokeProgress)
            }
            3 -> {
                colorAdapter?.selectedPosition = bgColorIndex
                setProgressValue(bgProgress)
            }
        }
        // The font adapter is told the selected bean, and every list entry is then re-marked by
        // comparing its fontId with that bean's fontId; when fontBean is null, the existing marks
        // stay as they are.
        fontAdapter!!.setSelectedFont(fontBean)
        if (fontBean != null) {
            val dataList = fontAdapter!!.datas
            for (i in dataList.indices) {
                val cf = dataList[i]
                cf.isEmbedded = cf.fontId == fontBean!!.fontId
                fontAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the shared progress, the label and the seek bar together; for example, 60 shows "60%"
     * and moves the thumb to 60. It does not notify the listener.
     */
    fun setProgressValue(progress: Int) {
        this.progress = progress
        opacityText?.text = this.progress.toString() + "%"
        opacitySeekBar?.progress = this.progress
    }

    /**
     * Replaces the whole stored style, including the three opacities, the three colors and the
     * font, before onResetCaptionStyle maps the colors back to palette positions.
     */
    override fun onCaptionStyleChanged(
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
        L.debug(TAG, "onResetData")
        textProgress = mProText
        strokeProgress = mProStroke
        bgProgress = mProBackground
        fontPath = mFontPath
        textColor = mColor
        strokeColor = mStrokeColor
        bgColor = mBgColor
        fontBean = mFontBean
        onResetCaptionStyle()
    }

    /**
     * tag exposes TAG so the anonymous font listener can log with it by qualified name.
     */
    companion object {
        private val TAG = "VideoFontStyleNormalView"
        val tag: String
            get() = TAG
    }
}
