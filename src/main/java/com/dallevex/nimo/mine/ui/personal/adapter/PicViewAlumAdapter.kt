/*
 * Pages through a list of PhotoInfo entries in a ViewPager; each page holds a PictureViewer and a
 * PersonalAlbumTipsView. instantiateItem inflates the page, sets the tips view from the photo's
 * approvalStatus, and sends the URL to loadDynamicImage for .gif or .webp endings and to
 * loadStaticImage for anything else. A failed dynamic load falls back to the static path. Only
 * static requests go through urlReplacer, whose size init reads from PersonalABTestManager.
 * getItemPosition always returns POSITION_NONE, so setPhotos makes every page rebuild.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.fastermill.FrameEngineSequenceDrawable
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.PictureViewer
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumTipsView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.PhotoInfo

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class PicViewAlumAdapter(data : List<PhotoInfo>?) : PagerAdapter() {
    /**
     * Holds a copy of the entries; never null, and empty at the start.
     */
    private var photos : MutableList<PhotoInfo> = mutableListOf()
    private var imageSize : Int = 375
    /**
     * Shared by all static loads. init sets its width and height once, so every static request
     * asks for a square of imageSize.
     */
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        if (data != null){
            photos.clear()
            photos.addAll(data)
        }
        // Values above 1875 are cut to 1125, not to 1875. For example, 2000 becomes 1125, while
        // 1875 stays 1875.
        imageSize = PersonalABTestManager.getAlbumLoadPix()
        if (imageSize > 375 * 5){
            imageSize = 375 * 3
        }
        urlReplacer.setHeight(imageSize).setWidth(imageSize)
        LogUtil.debugWithTag("albumSize","albumSize  PicViewAlumAdapter : $imageSize")
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the page View returned by instantiateItem, so it is removed directly.
        container.removeView(`object` as View)

    }

    override fun getCount(): Int  {
        return photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val context = container.context

        val from = LayoutInflater.from(context)

        val view = from.inflate(R.layout.personal_album_viewpager_item, container, false)
        val pictureViewer = view.findViewById<PictureViewer>(R.id.pic_viewer)
        val app_tips = view.findViewById<PersonalAlbumTipsView>(R.id.pic_tips_view)

        val photo: PhotoInfo? = photos[position]
        if (photo != null) {
            try {
                val photoUrl = photo.photoUrl
                val mApprovalStatus = photo.approvalStatus
                pictureViewer?.let {
                    it.setAdjustViewBounds(true)
                    it.scaleType = ImageView.ScaleType.FIT_CENTER
                    if (photoUrl != null ) {
                    // Status -1 and status 0 both call showError(true, status) and later pass
                    // isApproval true to the loaders, which keeps the tips view visible over a
                    // loaded image. Any other status calls showDefault(false), and the tips are
                    // hidden once the image loads.
                    if(mApprovalStatus==-1){
                        app_tips?.apply {
                            visibility = View.VISIBLE
                            showError(true,mApprovalStatus)
                        }

                    }else if (mApprovalStatus==0){
                        app_tips?.apply {
                            visibility = View.VISIBLE
                            showError(true,mApprovalStatus)
                        }
                    } else{
                        app_tips?.apply {
                            visibility = View.VISIBLE
                            showDefault(false)
                        }
                    }
                    it.visibility = View.VISIBLE
                        when {
                            // endsWith is case-sensitive, so only lower-case .gif and .webp
                            // endings take the dynamic path; for example, photo.GIF goes to
                            // loadStaticImage.
                            photoUrl.endsWith(".gif") || photoUrl.endsWith(".webp") -> {
                                loadDynamicImage(photoUrl, it, app_tips,mApprovalStatus==-1||mApprovalStatus==0)
                            }
                            else -> {
                                loadStaticImage(photoUrl, it, app_tips,mApprovalStatus==-1||mApprovalStatus==0)
                            }
                        }
                    } else {
                        // With no URL, no load starts: the viewer is hidden and the load-failed
                        // tip is shown.
                        it.visibility = View.GONE
                        app_tips?.apply {
                            visibility = View.VISIBLE
                            showLoadFailed(true)
                        }
                    }
                }
            }catch (ignore : Throwable){}
        }

        // The page is added even when the photo is null, so the pager always gets a view for this
        // position.
        container.addView(view)
        return view

    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The view and the key are the same object, because instantiateItem returns the page view
        // itself.
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
        // all pages, so each page shows the current photos list.
        return POSITION_NONE
    }

    /**
     * 加载动态图片
     */
    fun loadDynamicImage(url: String?, imageView: ImageView,personalAlbumTipsView : PersonalAlbumTipsView?,isApproval:Boolean) {
        // This request doesn't use urlReplacer, so the animated file is fetched at its original
        // URL. DiskCacheStrategy.DATA caches the fetched source data.
        ImageLoadManager.getInstance()
            .with(NiMoAppApi.getApplication())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .url(url)
            .placeHolder(R.drawable.place_holder_watch_list)
            .asDrawable(object : RequestConfig.DrawableListener {
                override fun onFail(s: String, drawable: Drawable) {
                    // On failure the same URL is tried again as a static image. That path goes
                    // through urlReplacer and can still end in the load-failed tip.
                    loadStaticImage(url, imageView,personalAlbumTipsView,isApproval)
                }

                override fun onSuccess(frameEngineSequenceDrawable: FrameEngineSequenceDrawable) {
                    // For unapproved statuses the tips stay visible over the image; otherwise they
                    // are hidden once the image is ready.
                    if (!isApproval){
                        personalAlbumTipsView?.apply {
                            visibility = View.GONE
                        }
                    } else{
                        personalAlbumTipsView?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    imageView.visibility = View.VISIBLE
                    imageView.setImageDrawable(frameEngineSequenceDrawable)
                }
            })

    }


    /**
     * 加载静态图片
     */
    fun loadStaticImage(url: String?, imageView: ImageView,personalAlbumTipsView : PersonalAlbumTipsView?,isApproval:Boolean) {
        ImageLoadManager.getInstance()
            .with(NiMoAppApi.getApplication())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .imageRequestUrlReplace(urlReplacer)
            .url(url)
            .placeHolder(R.drawable.place_holder_watch_list)
            .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                override fun onSuccess(bitmap: Bitmap?) {
                    // A null or recycled bitmap is ignored, and the placeholder and tips view stay
                    // as they were.
                    if (bitmap == null || bitmap.isRecycled) return
                    if (!isApproval){
                        personalAlbumTipsView?.apply {
                            visibility = View.GONE
                        }
                    }else{
                        personalAlbumTipsView?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(bitmap)
                    LogUtil.debugWithTag("PicViewAlumAdapter","rkent PicViewAlumAdapter : onSuccess width : ${imageView.measuredWidth}, height : ${imageView.measuredHeight}")
                }

                override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                    // Hides the image and switches the tips view to showLoadFailed(true).
                    imageView.visibility = View.GONE
                    personalAlbumTipsView?.apply {
                        visibility = View.VISIBLE
                        showLoadFailed(true)
                    }
                }
            })

    }

    /**
     * A null argument is ignored. Otherwise the entries replace the current list and, because of
     * getItemPosition, every page is rebuilt.
     */
    fun setPhotos(data : List<PhotoInfo>?) {
        if (data!=null){
            photos.clear()
            photos.addAll(data)
            notifyDataSetChanged()
        }
    }


}
