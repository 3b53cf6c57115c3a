/*
 * A FrameLayout that shows a feed post's pictures in one of three layouts: a single sized image, a
 * row of two images, or a three-column grid. Callers pass the type, listener and data through
 * setDynamicParams, then call one bind method. Each bind method sets underReview from the data and
 * hides all three layouts through hideImages before showing one. Clicks go to
 * IPersonalDynamicClick with code 1 for the frame and 4 for an image. Frame clicks and two-image
 * clicks show a review toast instead while underReview is true.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.isNumeric
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.personal.adapter.PersonalDynamicImageAdapter
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.image.manager.ImageLoadManager

/**
 * Desc : 动态列表页，多图的布局。
 */
open class PersonalDynamicImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * View.inflate with a non-null root attaches the layout and returns that root, so this holds
     * this view itself.
     */
    private var rootView: View? = null
    private var frameLayout: FrameLayout? = null
    private var oneImageView: ImageView? = null
    private var twoImgLayout: LinearLayout? = null
    private var twoImgView1: ImageView? = null
    private var twoImgView2: ImageView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Fed the whole URL list by bindMultiImages and draws the grid cells.
     */
    private var adapter: PersonalDynamicImageAdapter? = null


    /**
     * Overwritten by setDynamicParams and by every bind call; the frame click lambdas use the bind
     * parameter they captured, not this field.
     */
    private var position = 0

    private var clickListener: IPersonalDynamicClick? = null
    /**
     * Sent as the first argument of onItemClick for frame clicks and single-image clicks;
     * two-image clicks send 101 instead.
     */
    private var dynamicType = 0
    private var feedData: InformationFeedVo? = null
    /**
     * Read when a click happens, so the most recent bind call decides whether the toast or the
     * listener runs.
     */
    private var underReview = false
    /**
     * 4dp in pixels, taken from the application context because it is computed as a field
     * initializer; used as grid item gaps and as the corner radius of two-image loads.
     */
    private var spacing = DensityUtil.dip2px(NiMoAppApi.getApplication(), 4f)
    private var imageSize = 375

    /**
     * One replacer shared by every image load in this view, sized once in init.
     */
    private var urlReplacer = ImageRequestUrlReplaceImpl()

    /**
     * Looks up every child once; the bind methods rely on these references and do nothing for a
     * view that is not found.
     */
    private fun initViews() {
        rootView = inflate(context, R.layout.personal_dynamic_image_view, this);
        frameLayout = rootView?.findViewById(R.id.personal_dy_image_frame_layout);
        oneImageView = rootView?.findViewById(R.id.one_img_view);
        twoImgLayout = rootView?.findViewById(R.id.two_img_layout);
        twoImgView1 = rootView?.findViewById(R.id.two_img_1);
        twoImgView2 = rootView?.findViewById(R.id.two_img_2);
        recyclerView = rootView?.findViewById(R.id.recyclerview);
        recyclerView?.layoutManager = GridLayoutManager(context, 3);
        // Kotlin runs field initializers and init blocks in source order, so spacing is already
        // set when init calls this.
        recyclerView?.addItemDecoration(ItemSpacingDecoration(spacing, spacing));
        // Stops the grid from taking scroll gestures from the list that contains it.
        recyclerView?.isNestedScrollingEnabled = false;
        adapter = PersonalDynamicImageAdapter()
        recyclerView?.adapter = adapter

        oneImageView?.setRoundCorners(DensityUtil.dip2px(context, 4f))
        twoImgView1?.setRoundCorners(DensityUtil.dip2px(context, 4f))
        twoImgView2?.setRoundCorners(DensityUtil.dip2px(context, 4f))

        // Starts with nothing shown until a bind method picks a layout.
        hideImages()
    }

    init {
        initViews()

        // Values above 1875 drop to 1125, not to 1875; for example, 2000 becomes 1125, while 1875
        // and 1200 are kept.
        imageSize = PersonalABTestManager.getPostLoadPix()
        if (imageSize > 1875)
            imageSize = 1125
        // Width and height get the same value, so requested images are square at imageSize.
        urlReplacer.setHeight(imageSize).setWidth(imageSize)
    }

    /**
     * 绑定多图
     */
    @JvmOverloads
    fun bindMultiImages(
            position: Int,
            urlList: ArrayList<String>?,
            data: InformationFeedVo?
    ) {
        // Shows the grid for two or more pictures and makes the frame open the post with code 1.
        this.position = position

        // A status other than 0, or null data, clears underReview.
        if (data?.auditStatus == 0) {    //待审核
            this.underReview = true
        } else {
            this.underReview = false
        }

        try {
            // A null list leaves the current layout as it is; an empty list hides all three
            // layouts and shows none.
            urlList?.let {
                hideImages()

                if (it.isNotEmpty()) {
                    recyclerView?.visibility = View.VISIBLE
                    // The adapter gets the listener as it stands now, so setDynamicParams must
                    // come first for grid cells to react.
                    adapter?.setData(clickListener, data, it)
                }
            }
        } catch (ignored: Throwable) {
        }

        try {
            // The lambda captures data and position from this call, so a later bind call replaces
            // it instead of stacking listeners.
            frameLayout?.setOnClickListener { view: View ->
                if (underReview) {
                    ToastUtil.showShortText(view.context.resources.getString(R.string.content_under_review_2))
                    return@setOnClickListener
                }
                clickListener?.onItemClick(dynamicType, 1, data, position)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * 绑定单图
     */
    @JvmOverloads
    fun bindSingleImage(
        position: Int,
        url: String?,
        data: InformationFeedVo?
    ) {
        // Shows one image, either as a fixed square or as a full-width image whose height follows
        // the post's ratio.
        this.position = position

        if (data?.auditStatus == 0) {    //待审核
            this.underReview = true
        } else {
            this.underReview = false
        }

        try {
            // All the work, including the frame listener, runs only when oneImageView exists.
            oneImageView?.apply {
                hideImages()

                // A null or empty URL leaves the image hidden, but the frame listener below is
                // still set.
                if (!TextUtils.isEmpty(url)) {
                    this.visibility = View.VISIBLE

                    // The ratio is the second number divided by the first. For example, "16:9"
                    // gives 9/16 = 0.5625. Anything that is not two positive numbers keeps 1.
                    val rectangleData = data?.wideToHeight
                    LogUtil.info("PersonalDynamicImageView", "PersonalDynamicImageView : oneImageView rectangleData: $rectangleData")
                    var widthToHeightPercentage = 1f
                    if (!rectangleData.isNullOrEmpty()) {
                        try {
                            val list = rectangleData.split(":")
                            if (!list.isNullOrEmpty() && list.size == 2 && list[0].isNumeric() && list[1].isNumeric()) {
                                val p1 = java.lang.Float.parseFloat(list[0])
                                val p2 = java.lang.Float.parseFloat(list[1])
                                if (p2 > 0 && p1 > 0) {
                                    widthToHeightPercentage = p2 / p1
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    LogUtil.info("PersonalDynamicImageView", "PersonalDynamicImageView : oneImageView widthToHeightPercentage: $widthToHeightPercentage")

                    // Only an exact 1 takes the 266dp square branch, so "2:2" also gets the
                    // square.
                    if (widthToHeightPercentage == 1f) { //如果是 1:1
                        this.layoutParams?.width = DensityUtil.dip2px(context, 266f)
                        this.layoutParams?.height = DensityUtil.dip2px(context, 266f)
                        this.scaleType = ImageView.ScaleType.CENTER_CROP

                        ImageLoadManager.getInstance().with(context)
                                .imageRequestUrlReplace(urlReplacer)
                                .url(url)
                                .placeHolder(R.drawable.place_holder_avatar)
                                .into(this)
                    } else {
                        // The height depends on the measured width, which is only known after
                        // layout, so it is set inside post. For example, a width of 1000px with
                        // ratio 0.5625 gives a height of 562px.
                        this.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        val percentage = widthToHeightPercentage
                        this.post {
                            if (data != null) {
                                try {
                                    oneImageView?.layoutParams?.height = (this.measuredWidth * percentage).toInt()
                                    oneImageView?.scaleType = ImageView.ScaleType.FIT_XY

                                    ImageLoadManager.getInstance().with(context)
                                            .imageRequestUrlReplace(urlReplacer)
                                            .url(url)
                                            .placeHolder(R.drawable.place_holder_avatar)
                                            .into(oneImageView)
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                    }

                    // Sends image code 4, index 0 and the on-screen position; this handler does
                    // not check underReview.
                    this.setOnClickListener { view: View ->
                        clickListener?.onItemClick(dynamicType, 4, data, 0, getScreenLocation(view))
                    }
                }

                // Tapping outside the image opens the post, or shows the review toast.
                frameLayout?.setOnClickListener { view: View ->
                    if (underReview) {
                        ToastUtil.showShortText(this.context.resources.getString(R.string.content_under_review_2))
                        return@setOnClickListener
                    }
                    clickListener?.onItemClick(dynamicType, 1, data, position)
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Hides only the three containers; the two inner image views keep whatever visibility they
     * were given earlier.
     */
    fun hideImages() {
        oneImageView?.visibility = View.GONE
        twoImgLayout?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
    }

    /**
     * 绑定两图
     */
    @JvmOverloads
    fun bindTwoImages(
        position: Int,
        url1: String?,
        url2: String?,
        data: InformationFeedVo?
    ) {
        // Shows up to two images side by side; the row becomes visible if either URL is non-empty.
        this.position = position
        if (data?.auditStatus == 0) {    //待审核
            this.underReview = true
        } else {
            this.underReview = false
        }

        try {
            twoImgLayout?.apply {
                hideImages()
                if (!TextUtils.isEmpty(url1)) {
                    this.visibility = View.VISIBLE
                    twoImgView1?.visibility = View.VISIBLE
                    // The corner radius is the same 4dp value used for the grid gaps.
                    ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(urlReplacer)
                        .url(url1)
                        .rectRoundCorner(spacing)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .into(twoImgView1)
                    // The row is passed in only so its context can supply the toast text.
                    twoImgView1?.setOnClickListener { view: View ->
                        onFirstImageClick(this, data, view)
                    }
                }
                if (!TextUtils.isEmpty(url2)) {
                    this.visibility = View.VISIBLE
                    twoImgView2?.visibility = View.VISIBLE
                    ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(urlReplacer)
                        .url(url2)
                        .rectRoundCorner(spacing)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .into(twoImgView2)
                    twoImgView2?.setOnClickListener { view: View ->
                        onSecondImageClick(this, data, view)
                    }
                }
            }
        } catch (ignored: Throwable) {
        }

        try {
            // Set outside the row block, so the frame stays clickable even when twoImgLayout is
            // missing.
            frameLayout?.let { frame ->
                frame.setOnClickListener { view: View ->
                    onFrameClickAt(frame, data, position, view)
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Only hides the layouts; listeners and stored fields stay as they are.
     */
    fun reset() {
        hideImages()
    }

    /**
     * Stores what the click handlers read later; clickListener is read again on each click, except
     * for grid cells, which get it in bindMultiImages.
     */
    fun setDynamicParams(dynamicType: Int, position: Int, data: InformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        this.dynamicType = dynamicType
        this.position = position
        this.feedData = data
        this.clickListener = clickListener
    }

    /**
     * Frame click for the two-image layout: toast while under review, otherwise code 1 with the
     * bound position.
     */
    private fun onFrameClickAt(
        frameLayout: FrameLayout,
        feedData: InformationFeedVo?,
        position: Int,
        view: View
    ) {
        if (underReview) {
            ToastUtil.showShortText(frameLayout.context.resources.getString(R.string.content_under_review_2))
            return
        }
        clickListener?.onItemClick(dynamicType, 1, feedData, position)
    }

    /**
     * 第一张图
     */
    private fun onFirstImageClick(
        twoImgLayout: LinearLayout,
        feedData: InformationFeedVo?,
        view: View
    ) {
        try {
            if (underReview) {
                ToastUtil.showShortText(twoImgLayout.context.resources.getString(R.string.content_under_review_2))
                return
            }
            // Sends the fixed type 101 instead of dynamicType, image code 4 and index 0 for the
            // left picture.
            clickListener?.onItemClick(101, 4, feedData, 0, getScreenLocation(view))
        } catch (ignored: Throwable) {
        }

    }

    /**
     * 第二张图
     */
    private fun onSecondImageClick(
        twoImgLayout: LinearLayout,
        feedData: InformationFeedVo?,
        view: View
    ) {
        try {
            if (underReview) {
                ToastUtil.showShortText(twoImgLayout.context.resources.getString(R.string.content_under_review_2))
                return
            }
            // Same as the first image, but with index 1 for the right picture.
            clickListener?.onItemClick(101, 4, feedData, 1, getScreenLocation(view))
        } catch (ignored: Throwable) {
        }

    }

    companion object {
        /**
         * Returns the view's top-left screen corner, for example PointF(40f, 300f) for a view at
         * (40, 300). It returns null when the image viewer flag is off, the view is null, or the
         * lookup throws.
         */
        fun getScreenLocation(view: View?): PointF? {
            if (PersonalABTestManager.isImageViewerEnabled() && view != null) {
                return try {
                    val intArray = intArrayOf(0, 0)
                    view.getLocationOnScreen(intArray)
                    PointF(intArray[0].toFloat(), intArray[1].toFloat())
                } catch (ignored: Throwable) {
                    null
                }
            }
            return null
        }
    }
}
