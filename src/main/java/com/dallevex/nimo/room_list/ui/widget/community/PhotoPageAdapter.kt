/*
 * Gives a ViewPager one ImageView per picture URL. Each page is created on demand and its URL is
 * loaded through ImageLoadManager with a URL replacer. When a page is destroyed, its bitmap is
 * cleared before the view is removed. setData replaces the list in place, and because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged rebuilds every page.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager

import java.util.ArrayList

class PhotoPageAdapter : PagerAdapter(){
    private var imageUrls = ArrayList<String>()
    private var urlReplacer : ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl()

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity check
        // matches a page to its key.
        return view === `object`
    }


    override fun getCount(): Int {
        return  imageUrls!!.size
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is ImageView) {
            val view = `object`
            // Clearing the image drops the view's reference to the loaded bitmap before the view
            // is removed.
            view.setImageBitmap(null)
        }
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val imageView = ImageView(container.context)
        imageView.adjustViewBounds = true
        // Positions past the list and empty URLs still get a blank ImageView, so the pager has a
        // view at every position.
        if (position < imageUrls!!.size) {
            if (!TextUtils.isEmpty(imageUrls!![position])) {
                ImageLoadManager.getInstance().with(container.context)
                        .imageRequestUrlReplace(urlReplacer)
                        .url(imageUrls!![position])
                        .into(imageView)
                LogUtil.info("PersonalFiveImageView", "PersonalFiveImageView : updateData list[position]: " + imageUrls!![position])
            }
        }
        container.addView(imageView)
        return imageView
    }

    /**
     * A null list is ignored: the current URLs stay and no change is notified. Any non-null list,
     * even an empty one, replaces the contents.
     */
    fun setData(data: List<String>?){
        if(data != null){
            this.imageUrls.clear()
            this.imageUrls.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * With POSITION_NONE, notifyDataSetChanged destroys and recreates every existing page, so new
     * URLs appear even at positions that did not change.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

}
