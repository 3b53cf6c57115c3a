/*
 * Lays out a post's image URLs in a RecyclerView, using single-image cells and, for three or for
 * five to nine images, a final three-image cell. setData must run first: it stores the click
 * listener, feed and review flag, copies the URLs and derives itemCount, hasLargeLayout and
 * imageOffset, which getItemViewType and onBindViewHolder then read. Type 1 items inflate
 * BigImageViewHolder and show the URL at their own position. The type 2 item inflates
 * SmallLayoutImageViewHolder and shows the three URLs starting at imageOffset. Images load through
 * ImageLoadManager with urlReplacer sized from the A/B-test pixel value, and taps report the
 * tapped URL's index to the listener unless the post is under review.
 */
package com.dallevex.nimo.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicImageView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

import huya.com.image.manager.ImageLoadManager

class PersonalDynamicFiveImageAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the first URL shown by the three-image cell: 0 for three images and 2 for five to
     * nine. It equals the number of single-image items placed before that cell.
     */
    private var imageOffset = 0

    private var hasLargeLayout = false  // 是否含有大图的布局
    private var imageUrls: ArrayList<String>? = ArrayList()
    private var clickListener: IPersonalDynamicClick? = null
    private var feedInfo: InformationFeedVo? = null
    /**
     * Square size handed to urlReplacer; the 375 default is replaced in init.
     */
    private var imageWidth = 375
    private var urlReplacer = ImageRequestUrlReplaceImpl()
    private var itemCount = 0   // RecyclerView 的 ItemCount,划分为 5种情况:0，1,2,3,4
    /**
     * Screen width in pixels. It stays 0 if reading it throws, and then single-image cells keep
     * the layout's own size.
     */
    private var bigImageWidth = 0
    /**
     * Set from setData's isPrepare; while true, taps show a toast instead of reaching
     * clickListener.
     */
    private var underReview = false

    init {
        imageWidth = PersonalABTestManager.getPostLoadPix()
        // Values above 1875 are cut to 1125, e.g. 2000 becomes 1125 while 1875 is kept.
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        urlReplacer.setHeight(imageWidth).setWidth(imageWidth)
        try {
            bigImageWidth = DensityUtil.getScreenWidth(NiMoAppApi.getApplication())
        } catch (throwable: Throwable) {
        }
    }

    override fun getItemCount() = itemCount

    /**
     * With 3 URLs itemCount is 1, so position 0 returns 2. With 5 to 9 URLs itemCount is 3, so
     * only position 2 returns 2 and positions 0 and 1 return 1.
     */
    override fun getItemViewType(position: Int): Int {

        // itemCount 为 1 或 3 且含组合布局时，最后一个位置使用三图组合布局
        if (((itemCount == 1 || itemCount == 3) && hasLargeLayout) && position == itemCount -1){
            return 2
        }
        return 1
    }


    /**
     * Type 1 cells use the adapter position directly as the URL index, which holds because every
     * such position comes before imageOffset. Exceptions in binding and tapping are caught and
     * dropped, leaving the cell unloaded or the tap ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BigImageViewHolder) {
            val imageView = holder.imageView
            imageView?.let {
                try {
                    val imageURL = imageUrls?.get(position) ?: ""
                    // An empty URL skips the load, but the click listener below is still set.
                    if (!TextUtils.isEmpty(imageURL)) {
                        ImageLoadManager.getInstance()
                            .with(it.context)
                            .imageRequestUrlReplace(urlReplacer)
                            .url(imageURL)
                            .placeHolder(R.drawable.place_holder_avatar)
                            .into(it)
                    }
                    it.setOnClickListener {
                        try {
                            if (underReview) {
                                ToastUtil.showShortText(
                                    imageView.getContext().getResources().getString(R.string.content_under_review_2)
                                )
                                return@setOnClickListener
                            }
                            // position is captured at bind time, so the reported index is this
                            // cell's URL index in the full list.
                            clickListener?.onItemClick(
                                101, 4,
                                feedInfo, position, PersonalDynamicImageView.getScreenLocation(it)
                            )
                        } catch (throwable: Throwable) {
                        }
                    }
                } catch (throwable: Throwable) {
                }
            }
        } else if (holder is SmallLayoutImageViewHolder) {
            // subList is a view of imageUrls that needs at least imageOffset + 3 entries;
            // setData's cases guarantee this, e.g. 5 URLs give indices 2 to 4.
            val list = imageUrls?.subList(imageOffset, imageOffset + 3)
            if (list != null) {
                val firstURL = list[0]
                val firstImageView = holder.imageView1
                firstImageView?.let { imageView ->
                    if (!TextUtils.isEmpty(firstURL)) {
                        ImageLoadManager.getInstance().with(imageView.context).imageRequestUrlReplace(urlReplacer).url(firstURL).placeHolder(R.drawable.place_holder_avatar).into(imageView)
                    }
                    imageView.setOnClickListener {
                        if (underReview) {
                            ToastUtil.showShortText(imageView.context.getResources().getString(R.string.content_under_review_2))
                            return@setOnClickListener
                        }
                        // Reports the index in the full URL list, not in list; the two handlers
                        // below add 1 and 2. imageOffset and underReview are read when tapped, not
                        // when bound.
                        clickListener?.onItemClick(101, 4, feedInfo, imageOffset, PersonalDynamicImageView.getScreenLocation(it))
                    }
                }

                val secondURL = list[1]
                val secondImageView = holder.imageView2
                secondImageView?.let { imageView ->
                    if (!TextUtils.isEmpty(secondURL)) {
                        ImageLoadManager.getInstance().with(imageView.context).imageRequestUrlReplace(urlReplacer).url(secondURL).placeHolder(R.drawable.place_holder_avatar).into(imageView)
                    }
                    imageView.setOnClickListener {
                        if (underReview) {
                            ToastUtil.showShortText(imageView.context.getResources().getString(R.string.content_under_review_2))
                            return@setOnClickListener
                        }
                        clickListener?.onItemClick(101, 4, feedInfo, imageOffset + 1, PersonalDynamicImageView.getScreenLocation(it))
                    }
                }

                val lastURL = list[2]
                val lastImageView = holder.imageView3
                lastImageView?.let { imageView ->
                    if (!TextUtils.isEmpty(lastURL)) {
                        ImageLoadManager.getInstance().with(imageView.context).imageRequestUrlReplace(urlReplacer).url(lastURL).placeHolder(R.drawable.place_holder_avatar).into(imageView)
                    }
                    imageView.setOnClickListener {
                        if (underReview) {
                            ToastUtil.showShortText(imageView.context.getResources().getString(R.string.content_under_review_2))
                            return@setOnClickListener
                        }
                        clickListener?.onItemClick(101, 4, feedInfo, imageOffset + 2, PersonalDynamicImageView.getScreenLocation(it))
                    }
                }

                // Only URLs beyond the fifth are counted, since the cells show indices 0 to 4. For
                // example, 6 URLs show "+1" for index 5 and 9 URLs show "+4", while exactly 5 hide
                // the label.
                if ((imageUrls?.size ?: 0) > 5) {
                    holder.moreText?.visibility = View.VISIBLE
                    holder.moreText?.text = "+${(imageUrls?.size ?: 0) - 5}"
                } else {
                    holder.moreText?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * View type 1 gets a BigImageViewHolder sized to half the screen width, e.g. 1080 px gives
     * 540. Any other type gets the three-image holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.personal_dynamic_five_image_big, parent, false)
            var maxWidth = 0
            if (bigImageWidth > 0) {
                maxWidth = bigImageWidth / 2
            }
            return BigImageViewHolder(view, maxWidth)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.personal_dynamic_five_image_small, parent, false)
            return SmallLayoutImageViewHolder(view)
        }
    }

    /**
     * hasLargeLayout is cleared even when newData is null. In that case the URL list, itemCount
     * and imageOffset stay as before and no refresh is posted.
     */
    fun setData(iOnClickListener: IPersonalDynamicClick?, serverData: InformationFeedVo?, newData: ArrayList<String>?, isPrepare: Boolean) {
        clickListener = iOnClickListener
        feedInfo = serverData
        hasLargeLayout = false   // 默认是 不含有大图
        underReview = isPrepare
        newData?.let {
            try {
                // imageUrls is cleared and refilled rather than replaced, so the adapter keeps its
                // own copy of the caller's entries.
                imageUrls?.clear()
                imageUrls?.addAll(newData)
                // Sizes 0, 1, 2 and 4 give one single-image item per URL, and 3 gives one
                // three-image item. Sizes 5 to 9 give two single items plus a three-image item.
                // Any other size matches no branch, so itemCount and imageOffset keep their
                // previous values.
                when (it.size) {
                    0,1, 2, 4 -> {
                        hasLargeLayout = false
                        itemCount = it.size
                    }
                    3 -> {
                        hasLargeLayout = true
                        itemCount = 1
                        imageOffset = 0
                    }
                    5,6,7,8,9 -> {
                        hasLargeLayout = true
                        itemCount = 3
                        imageOffset = 2
                    }
                }
                notifyDataSetChanged()
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Single-image cell. A positive itemWidth makes the image square at that many pixels;
     * otherwise the layout's size stands.
     */
    class BigImageViewHolder(itemView: View, itemWidth: Int) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.imageview)
        init {
            if (itemWidth > 0) {
                val layoutParams = imageView?.layoutParams
                layoutParams?.let {
                    it.height = itemWidth
                    it.width = itemWidth
                }
                imageView?.setLayoutParams(layoutParams)
            }
        }
    }

    companion object

    /**
     * Three-image cell. Its views are looked up by id and used null-safely in onBindViewHolder.
     */
    class SmallLayoutImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageViewLayout = itemView.findViewById<FrameLayout>(R.id.imageview_layout)
        val imageView1 = itemView.findViewById<ImageView>(R.id.imageview1)
        val imageView2 = itemView.findViewById<ImageView>(R.id.imageview2)
        val imageView3 = itemView.findViewById<ImageView>(R.id.imageview3)
        val moreText = itemView.findViewById<TextView>(R.id.more_text)
    }
}
