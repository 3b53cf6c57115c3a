/*
 * Builds pages for the profile album banner, each holding one image loaded through
 * ImageLoadManager. Every request goes through a shared url replacer whose size is set once in
 * init from the album pixel size given by PersonalABTestManager. createView either inflates a new
 * page or reuses one from the caller's cache, adds it to the container and loads the url for that
 * position.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager
import java.util.LinkedList

class PersonalAlumBannerAdapter : BaseBannerAdapter() {
    private var albumSize = PersonalABTestManager.getAlbumLoadPix()
    private var urlReplacer = ImageRequestUrlReplaceImpl()

    /**
     * Sizes above 5 * 375 (1875) are reset to 5 * 225 (1125). For example, 2000 becomes 1125 while
     * 1500 stays 1500. The same value is used for both width and height.
     */
    init {
        if (albumSize > 5 * 375) {
            albumSize = 5 * 225
        }
        urlReplacer?.setHeight(albumSize)?.setWidth(albumSize)
        LogUtil.debugWithTag("albumSize", "albumSize  PersonalAlumBannerAdapter : $albumSize")
    }

    override fun createView(
        mCaches: LinkedList<View>?,
        mShouldShowEffect: Boolean,
        container: ViewGroup?,
        position: Int
    ): View? {
        // A null cache behaves like an empty one, so a fresh page is inflated.
        val caches = mCaches?:LinkedList<View>()
        if (container == null) {
            return null
        }
        var view: View? = null
        var viewHolder: ViewHolder? = null
        if (caches.size == 0) {
            view = LayoutInflater.from(container.context).inflate(
                R.layout.personal_album_banner_container,
                container,
                false
            )
            container.addView(view)
            viewHolder = ViewHolder()
            viewHolder.imageView = view.findViewById(R.id.image_view)
            // The holder is stored in the tag so a cached page can be reused without looking up
            // its views again.
            view.tag = viewHolder
        } else {
            // A reused view's tag is cast to ViewHolder, so cached pages must have been created by
            // this method.
            view = caches?.removeFirst()
            if (view != null) {
                container.addView(view)
                viewHolder = view.tag as ViewHolder
            }
        }
        val data = getBannerData(position)
        // Null data still issues a load with a null url. Data of any other IBannerData type skips
        // loading, which leaves a reused page's old image in place.
        if (data == null || data is PersonalAlumBannerData) {
            ImageLoadManager.getInstance().with(container.context)
                .imageRequestUrlReplace(urlReplacer)
                .url((data as? PersonalAlumBannerData)?.getUrl()).into(viewHolder?.imageView)
        }
        return view
    }

    class ViewHolder {
        var imageView: ImageView? = null
    }
}
