/*
 * A RecyclerView row made of one ImageView. It loads a URL into that view through ImageLoadManager
 * and applies the given ImageRequestUrlReplaceImpl to the request.
 */
package com.dallevex.nimo.businesscard.vh

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import huya.com.image.manager.ImageLoadManager

class ImageViewHolder(private val context: Context, private val img: ImageView, private val imageRequestUrlReplaceImpl: ImageRequestUrlReplaceImpl) : RecyclerView.ViewHolder(img) {

    /**
     * Called per bind, and each call starts a new load into the same img.
     */
    fun loadImage(imgUrl: String) {
        ImageLoadManager.getInstance()
            .with(context)
            .imageRequestUrlReplace(imageRequestUrlReplaceImpl)
            .url(imgUrl)
            .into(img)
    }
}
