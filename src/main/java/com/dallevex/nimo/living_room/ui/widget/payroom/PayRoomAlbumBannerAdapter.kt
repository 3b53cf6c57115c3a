/*
 * Supplies banner page views for the paid-room album. It reuses the first cached view when one
 * exists, or else inflates a new item and keeps a ViewHolder in its tag. It then attaches the view
 * to container and loads the page's photo URL into its image.
 */
package com.dallevex.nimo.living_room.ui.widget.payroom

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import huya.com.libcommon.R
import huya.com.image.manager.ImageLoadManager
import java.util.LinkedList

class PayRoomAlbumBannerAdapter : BaseBannerAdapter() {

    override fun createView(
        mCaches: LinkedList<View>,
        mShouldShowEffect: Boolean,
        container: ViewGroup?,
        position: Int
    ): View? {
        container ?: return null
        var view: View?
        var viewHolder: ViewHolder? = null
        // Reused views are cast back to the holder stored in this branch.
        if (mCaches.size == 0) {
            view =
                LayoutInflater.from(container.context).inflate(R.layout.pay_album_item, container, false)
            container.addView(view)
            viewHolder = ViewHolder()
            viewHolder.image = view!!.findViewById(R.id.image)
            view.tag = viewHolder
        } else {
            view = mCaches.removeFirst()
            if (view != null) {
                container.addView(view)
                viewHolder = view.tag as ViewHolder
            }
        }

        val data = getBannerData(position)
        // Non-PayRoomAlumBanner data, or a null or empty photoUrl, loads nothing, so a reused view
        // keeps its previous image.
        if (data is PayRoomAlumBanner) {
            viewHolder?.apply {
                data.photoUrl?.let {
                    if (!TextUtils.isEmpty(it)) {
                        ImageLoadManager.getInstance().with(container.context).url(it).into(image)
                    }
                }
            }
        }
        return view!!
    }

    class ViewHolder {
        var image: ImageView? = null
    }
}
