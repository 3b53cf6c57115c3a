/*
 * Shows a feed post's pictures either as one sized image over a blurred copy of itself or as a
 * two-column grid driven by PersonalDynamicFiveImageAdapter. Callers first pass the post type,
 * feed data and click listener to setDynamicParams, then call bindSingleImage or bindMultiImages,
 * which pick the mode by toggling visibility. Both bind calls set underReview from auditStatus,
 * and every click handler reads that flag when the click happens: under review shows a toast,
 * otherwise the listener is called. The single-image path sizes the view either from the post's
 * wideToHeight ratio after layout, or from the picture's pixel size clamped between minHeight and
 * maxHeight.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.isNumeric
import com.dallevex.nimo.commons.views.ItemSpacingForFiveImageDecoration
import com.dallevex.nimo.personal.adapter.PersonalDynamicFiveImageAdapter
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.PostPicture
import huya.com.image.manager.ImageLoadManager

/**
 * 动态图片视图：单图（带模糊背景）或多图网格
 */
class PersonalFiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    private var rootView: View? = null
    private var frameLayout: FrameLayout? = null
    private var oneImageView: ImageView? = null
    private var oneImageViewBlur: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PersonalDynamicFiveImageAdapter? = null
    /**
     * Overwritten by setDynamicParams and by both bind calls; the last call wins.
     */
    private var position: Int = 0
    private var clickListener: IPersonalDynamicClick? = null
    private var dynamicType: Int = 0
    private var feedData: InformationFeedVo? = null
    /**
     * Read inside the click lambdas at click time, so a later bind also changes how clicks set by
     * an earlier bind behave.
     */
    private var underReview = false

    private var imageSize = 375
    private var urlReplacer = ImageRequestUrlReplaceImpl()
    private var blurUrlReplacer = ImageRequestUrlReplaceImpl()
    /**
     * Converted from dp to pixels once, at construction, using the application context.
     */
    private var spacing = DensityUtil.dp2px(NiMoAppApi.getApplication(), 2f)
    private var minHeight = DensityUtil.dp2px(NiMoAppApi.getApplication(), 200f)
    private var maxHeight = DensityUtil.dp2px(NiMoAppApi.getApplication(), 600f)
    private var screenWidth = 0
    private var blurEnabled = false

    init {
        initViews()
        imageSize = PersonalABTestManager.getPostLoadPix()
        // Values above 1875 are replaced by 1125; smaller values are kept as returned.
        if (imageSize > 1875) {
            imageSize = 1125
        }
        // Only the fallback blur load in bindSingleImage uses this replacer, so it gets its own
        // height and width settings, separate from urlReplacer.
        blurUrlReplacer.setHeight(50).setWidth(25)
        // If reading the screen width throws, screenWidth stays 0, and bindSingleImage then leaves
        // the single image at MATCH_PARENT by WRAP_CONTENT.
        try {
            screenWidth = DensityUtil.getScreenWidth(context)
        }catch (e: Throwable){}
        blurEnabled = PersonalABTestManager.isNewBurImageEnabled()
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_dynamic_five_image_view, this)
        frameLayout = rootView?.findViewById(R.id.personal_dy_image_frame_layout)
        oneImageView = rootView?.findViewById(R.id.one_img_view)
        oneImageViewBlur = rootView?.findViewById(R.id.one_img_view_bur)
        recyclerView = rootView?.findViewById(R.id.recyclerview)
        val gridLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The grid has 2 columns, and this lookup reads feedData from
                    // setDynamicParams, so that call must come before binding. With 3 pictures
                    // every cell spans the full row; with 5–9, cells 0 and 1 share a row and the
                    // rest are full width; any other count (1, 2, 4, 10+) uses half-width cells.
                    return when (feedData?.pictures?.size ?: 0) {
                        3 -> 2
                        5, 6, 7, 8, 9 -> if (position >= 2) 2 else 1
                        else -> 1
                    }
                }
            }
        }
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.addItemDecoration(ItemSpacingForFiveImageDecoration(spacing, spacing))
        recyclerView?.isNestedScrollingEnabled = false
        adapter = PersonalDynamicFiveImageAdapter()
        recyclerView?.adapter = adapter
        hideAllViews()
    }

    /**
     * The adapter receives the listener held at call time, so a listener set later is not seen by
     * the grid.
     */
    fun bindMultiImages(nowPosition: Int,url: ArrayList<String>?,data: InformationFeedVo?){
        position = nowPosition
        recyclerView?.visibility = VISIBLE
        oneImageView?.visibility = GONE
        oneImageViewBlur?.visibility = GONE
        // Any auditStatus other than 0 clears underReview.
        when(data?.auditStatus){
            0->{
                underReview = true
            }
            else->{
                underReview = false
            }
        }
        adapter?.setData(clickListener,data,url,underReview)
    }


    fun reset(){
        hideAllViews()
    }

    public fun bindSingleImage(
        nowPosition: Int,
        url: String?,
        postPicture: PostPicture?,
        data: InformationFeedVo?){
        when(data?.auditStatus){
            0->{
                underReview = true
            }
            else->{
                underReview = false
            }
        }

        position = nowPosition
        recyclerView?.visibility = GONE
        // The apply receiver is oneImageView, so the unqualified layoutParams, scaleType and
        // context below belong to it. If oneImageView is null, none of this block runs, including
        // the frame click setup.
        oneImageView?.apply {
            try {
                hideAllViews()
                oneImageView?.visibility = VISIBLE
                oneImageViewBlur?.visibility = VISIBLE
            // With an empty url both single views stay visible, but no size, image load or image
            // click is set; the frame click is still set.
            if (!TextUtils.isEmpty(url)) {
                val wideToHeight = data?.wideToHeight
                var widthToHeightPercentage = 1f
                if(!wideToHeight.isNullOrEmpty()){
                    try {
                        val parts = wideToHeight.split(":")
                        // Only "a:b" with two numeric parts is used, and the ratio is b divided by
                        // a. For example "3:4" gives 1.333, while "0:4", "x:4" or "4" keep the
                        // default 1.
                        if (parts.isNotEmpty() && parts.size == 2 && parts[0].isNumeric() && parts[1].isNumeric()){
                            val finalWideToHeight = parts[0].toFloat()
                            val finalWideValue = parts[1].toFloat()
                            if (finalWideValue > 0F && finalWideToHeight > 0F){
                                widthToHeightPercentage = finalWideValue / finalWideToHeight
                            }
                        }
                    }catch (t : Throwable){

                    }
                }
                LogUtil.info("PersonalDynamicImageView","PersonalDynamicImageView : oneImageView widthToHeightPercentage: $widthToHeightPercentage")
                // Only a ratio of exactly 1f takes the pixel-size path, so "2:2" lands here too.
                if (widthToHeightPercentage == 1f){
                    var width = -1
                    var height = -2
                    var isTooHeight = false
                    var isHeightLessCoverSize = false
                    var widthToHeight = 0F
                    var heightToWidth = 0F
                    // widthToHeight holds height divided by width and heightToWidth holds the
                    // inverse; both are set only when the picture has positive dimensions.
                    val hasSize = postPicture != null && postPicture.width > 0 && postPicture.height > 0
                    if (postPicture != null && postPicture.width > 0 && postPicture.height > 0) {
                        widthToHeight = postPicture.height * 1f / postPicture.width
                        heightToWidth = postPicture.width * 1f / postPicture.height
                    }
                    LogUtil.info("PersonalFiveImageView","$TAG : oneImageView hasSize: $hasSize, screenWidth: $screenWidth, widthToHeight: $widthToHeight")
                    // Example: screenWidth 1080 and a 1000x2000 picture give height 2160. At
                    // density 3, maxHeight is 1800, so height becomes 1800, width becomes 900 and
                    // isTooHeight is set.
                    if (hasSize && screenWidth > 0 && widthToHeight > 0) {
                        width = screenWidth
                        height = (width * widthToHeight).toInt()
                        if (height > maxHeight) {
                            height = maxHeight
                            width = (height * heightToWidth).toInt()
                            isTooHeight = true
                        }
                        // Example: screenWidth 1080 and a 2000x500 picture give height 270. At
                        // density 3 this is below minHeight 600, so only the blur view is raised
                        // to 600 tall.
                        if (height < minHeight) {
                            isHeightLessCoverSize = true
                        }
                        LogUtil.info("PersonalFiveImageView","$TAG : oneImageView 1 height: $height, isTooHeight: $isTooHeight, width: $width, heightIsLess200: $isHeightLessCoverSize")
                    } else if (screenWidth > 0) {
                        width = screenWidth
                        height = screenWidth
                        LogUtil.info("PersonalFiveImageView","$TAG : oneImageView 2")
                    }else{
                        LogUtil.info("PersonalFiveImageView","$TAG : oneImageView 3")
                    }
                    layoutParams?.width = width
                    layoutParams?.height = height
                    scaleType = ImageView.ScaleType.FIT_CENTER

                    oneImageViewBlur?.let { blurView ->
                        val blurParams = blurView.layoutParams
                        if (blurParams != null){
                            // When the height was clamped, the blur fills the parent's width
                            // behind the narrower image.
                            blurParams.width = if (isTooHeight) -1 else width
                            blurParams.height =if (isHeightLessCoverSize) minHeight else height
                            blurView.layoutParams = blurParams
                        }
                    }
                    ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(urlReplacer)
                        .url(url).into(this)
                    // On API 31+ with the flag on, the blur view loads the same full request as
                    // the image and is blurred by a RenderEffect of radius 36. Otherwise it loads
                    // through blurUrlReplacer with the loader's blur(50).
                    if (Build.VERSION.SDK_INT >= 31 && blurEnabled){
                        val effect: RenderEffect = RenderEffect.createBlurEffect(36f, 36f, Shader.TileMode.CLAMP)
                        oneImageViewBlur?.setRenderEffect(effect)
                        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(urlReplacer)
                            .url(url).into(oneImageViewBlur)
                    }else{
                        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(blurUrlReplacer)
                            .url(url).blur(50).into(oneImageViewBlur)
                    }

                } else {
                    // A non-1 ratio drops the blur view. The load is posted so it runs after
                    // layout, when measuredWidth holds the width that MATCH_PARENT resolved to.
                    oneImageViewBlur?.visibility = GONE
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    oneImageView?.post{
                        loadImageWithRatio(data,this@PersonalFiveImageView,this,widthToHeightPercentage, url)
                    }
                }
                //点击事件
                oneImageView?.setOnClickListener {
                    when(underReview){
                        true -> {
                            ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                        }
                        else -> {
                            clickListener?.onItemClick(dynamicType,4,data,0, PersonalDynamicImageView.getScreenLocation(it))
                        }
                    }
                }
            }
            // A frame tap reports kind 1 with the position given to this bind call.
            frameLayout?.setOnClickListener {
                when(underReview){
                    true -> {
                        ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                    }
                    else -> {
                        clickListener?.onItemClick(dynamicType,1,data,nowPosition)
                    }
                }
            }
            }catch (t : Throwable){

            }
        }
    }

    /**
     * Sets the height to measuredWidth times the ratio, for example 1080 × 1.333 ≈ 1440 for "3:4".
     * FIT_XY then stretches the picture into that box. Nothing happens when data is null, and any
     * exception is swallowed.
     */
    private fun loadImageWithRatio(data: InformationFeedVo?,
        it: PersonalFiveImageView,
        targetViewInfo: ImageView,
        widthToHeightPercentage: Float,
        url: String?
        ){
            try {
                if(data != null){
                    it.oneImageView?.layoutParams?.height = (targetViewInfo.measuredWidth * widthToHeightPercentage).toInt()
                    it.oneImageView?.scaleType = ImageView.ScaleType.FIT_XY
                    ImageLoadManager.getInstance().with(targetViewInfo.context)
                        .imageRequestUrlReplace(it.urlReplacer)
                        .url(url)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .into(it.oneImageView)
                }
            }catch (t : Throwable){

            }
    }

    /**
     * Runs at init, on reset and at the start of the single-image path, so each bind starts with
     * every mode hidden.
     */
    fun hideAllViews(){
        oneImageView?.visibility = GONE
        oneImageViewBlur?.visibility = GONE
        recyclerView?.visibility = GONE
    }
    companion object{
        private const val TAG = "PersonalFiveImageView"
    }

    /**
     * Stores the values that the click handlers and the grid span lookup read later; call it
     * before bindMultiImages or bindSingleImage.
     */
    fun setDynamicParams(dynamicType: Int, position: Int, data: InformationFeedVo?, iOnClickListener : IPersonalDynamicClick?) {
        this.dynamicType = dynamicType
        this.position = position
        this.feedData = data
        clickListener = iOnClickListener
    }

}
