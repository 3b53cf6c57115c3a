/*
 * Shows a profile photo album as a grid or list of images from a list of PhotoInfo copied at
 * construction. onCreateViewHolder inflates a single image item, and onBindViewHolder either draws
 * an add placeholder, for entries whose URL is the literal "empty", or loads the photo with
 * rounded corners. Each bound image forwards clicks with its PhotoInfo and position to the click
 * listener from BaseRcvAdapter. Any exception during a bind is caught and ends that bind early.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.PhotoInfo

import huya.com.image.manager.ImageLoadManager

class PersonalInfoAlbumAdapter(private var context: Context, alumData: List<PhotoInfo>?) :
    BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder>() {
    /**
     * Filled once in init from the constructor list; later changes to the caller's list do not
     * show here.
     */
    private val photos: ArrayList<PhotoInfo> = ArrayList()
    /**
     * 18dp turned into pixels once, used as the placeholder's inner padding.
     */
    private var itemPadding = DensityUtil.dpToPx(NiMoAppApi.getApplication(), 18f)

    init {
        if (alumData != null) {
            photos!!.addAll(alumData)
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private fun notifyItemClick(info: PhotoInfo, pos: Int, v: View?) {
        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(v, info, pos)
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.personal_info_alum_item, viewGroup, false)
        return AlbumItemViewHolder(view)
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, i: Int) {
        if (baseViewHolder is AlbumItemViewHolder) {
            try {
                // Binding runs only for a non-negative position with a non-null entry.
                if (i >= 0) {
                    val info = photos.get(i)
                    if (info != null) {
                        // The "empty" entry draws a grey background, the add drawable and padding
                        // on all sides instead of loading an image.
                        if (info.photoUrl.equals("empty")) {
                            baseViewHolder.imageView?.setBackgroundColor(
                                ResourceUtils.getColor2(
                                    R.color.color_f5f5f5
                                )
                            )
                            baseViewHolder.imageView?.setImageDrawable(
                                ResourceUtils.getDrawable2(
                                    R.drawable.personal_album_default_add
                                )
                            )
                            baseViewHolder.imageView?.setPadding(
                                itemPadding,
                                itemPadding,
                                itemPadding,
                                itemPadding
                            )
                        } else {
                            // Clears padding a recycled placeholder view may still carry, so
                            // photos fill the view.
                            baseViewHolder.imageView?.setPadding(0, 0, 0, 0)
                            baseViewHolder.imageView?.let {
                                ImageLoadManager.getInstance().with(context)
                                    .url(info!!.photoUrl ?: "")
                                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp4))
                                    .into(
                                        it
                                    )
                            }
                            LogUtil.debugWithTag(
                                "PersonalInfoAlbumAdapter",
                                "huehn PersonalInfoAlbumAdapter : onBindViewHolder url : " + info
                            )
                        }
                        // Captures the position and entry as of this bind; it is not refreshed if
                        // items move without a rebind.
                        baseViewHolder.imageView?.setOnClickListener { v ->
                            notifyItemClick(
                                info!!, i, v
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any error in the steps above skips the rest, so, for example, a failure while
                // loading can leave the click listener unset for that view.
                return
            }
        }
    }

    class AlbumItemViewHolder     //相册
        (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        // Nullable and reached only through ?., so if the layout lacks this id the bind does
        // nothing to the view.
        val imageView: ImageView? = itemView.findViewById(R.id.personal_alum_img)

    }
}
