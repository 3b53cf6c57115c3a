/*
 * Shows one rounded image per URL in a RecyclerView, with the item count equal to the stored
 * list's size. setData copies the URLs, listener and feed and posts a full refresh.
 * onBindViewHolder then loads the URL at each position through ImageLoadManager with a square
 * urlReplacer and reports taps with that position.
 */
package com.dallevex.nimo.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicImageView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

import huya.com.image.manager.ImageLoadManager

class PersonalDynamicImageAdapter(
) : RecyclerView.Adapter<PersonalDynamicImageAdapter.ImageViewHolder>() {

    private var imageUrls: ArrayList<String>? = ArrayList()
    private var clickListener: IPersonalDynamicClick? = null
    private var feedInfo: InformationFeedVo? = null
    /**
     * Corner radius of 4 dp in pixels, computed once from the application context and passed to
     * the image loader on each bind.
     */
    private var cornerRadius = DensityUtil.dip2px(NiMoAppApi.getApplication(), 4.0f)
    private var imageWidth = 375
    private var urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        // Same clamp as PersonalDynamicFiveImageAdapter: values above 1875 become 1125, and
        // anything up to 1875 is kept.
        imageWidth = PersonalABTestManager.getPostLoadPix()
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        urlReplacer.setHeight(imageWidth).setWidth(imageWidth)
    }

    /**
     * Zero until setData supplies URLs.
     */
    override fun getItemCount(): Int = imageUrls?.size ?: 0

    /**
     * Exceptions while binding are caught and dropped, leaving the cell without a loaded image.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.imageView?.let {
            try {
                val imageURL = imageUrls?.get(position) ?: ""
                // The view itself is also rounded by 4 dp, converted with the view's own context.
                it.setRoundCorners(DensityUtil.dip2px(it.context, 4.0f))
                if (!TextUtils.isEmpty(imageURL)) {
                    ImageLoadManager.getInstance().with(it.context).imageRequestUrlReplace(urlReplacer).url(imageURL).rectRoundCorner(cornerRadius).placeHolder(R.drawable.place_holder_avatar).into(it)
                }
                it.setOnClickListener {
                    try {
                        // There is no review check here, unlike PersonalDynamicFiveImageAdapter.
                        // Any exception from the listener is swallowed.
                        clickListener?.onItemClick(101, 4, feedInfo, position, PersonalDynamicImageView.getScreenLocation(it))
                    } catch (throwable: Throwable) {
                    }
                }
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder = ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_dynamic_image_item, parent, false))

    /**
     * A null newData updates only the listener and feed; the list stays and no refresh is posted.
     */
    fun setData(iOnClickListener: IPersonalDynamicClick?, serverData: InformationFeedVo?, newData: ArrayList<String>?) {
        clickListener = iOnClickListener
        feedInfo = serverData
        newData?.let {
            try {
                imageUrls?.clear()
                imageUrls?.addAll(newData)
                notifyDataSetChanged()
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Holds the single ImageView looked up by id; onBindViewHolder skips the cell when it is null.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.imageview)
    }
}
