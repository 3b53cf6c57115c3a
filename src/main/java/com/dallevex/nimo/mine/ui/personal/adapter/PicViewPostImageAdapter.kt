/*
 * Shows a list of image URL strings in a ViewPager, one page each, by inflating a viewer layout
 * per page and loading the image into it. URLs ending in ".gif" or ".webp" go through the animated
 * loader first and drop back to loadStaticImage if it fails. Static loads use Glide with a parsed
 * Uri once updateData has set isUri, and otherwise use the image manager with the shared URL
 * replacer. When the drag flag is on, each page's viewer gets a touch listener that reports a
 * click to the registered IImageClick only while the image sits at minimum scale. getItemPosition
 * returning POSITION_NONE makes every page rebuild after notifyDataSetChanged.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dallevex.fastermill.FrameEngineSequenceDrawable
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.OnViewDownUpListener
import com.dallevex.nimo.common.widget.picviewer.PictureViewer
import com.dallevex.nimo.common.widget.picviewer.PictureViewerDrag
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumTipsView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import kotlin.math.abs

class PicViewPostImageAdapter(data: List<String?>?) : PagerAdapter() {

    private var imageClickListener: IImageClick? = null

    private val data: ArrayList<String?> = ArrayList()

    private var imageWidth = 375
    /**
     * Read once at construction, and instantiateItem checks it before attaching the touch listener
     * to each new page.
     */
    private val dragEnabled: Boolean = PersonalABTestManager.isImageViewerEnabled()

    private val margin: Int = DensityUtil.dip2px(NiMoAppApi.getApplication(), 10f)

    /**
     * One instance is shared by every non-Uri static load, so each page's request goes through the
     * same URL rewriting.
     */
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    /**
     * Stays false until updateData passes true, and it picks the branch in loadStaticImage for
     * pages built after that.
     */
    private var useUri = false

    init {
        // Values above 1875 are lowered to 1125, so 2000 becomes 1125 while 1875 stays as it is.
        imageWidth = PersonalABTestManager.getPostLoadPix()
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // don't show up here. A null list leaves getCount at 0.
        if (data != null) {
            this.data.clear()
            this.data.addAll(data)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem returned, which is why the cast holds and
        // isViewFromObject can compare by identity.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Builds a separate listener for each viewer. Minimum scale is read once here, while the
     * current scale is read again on every release.
     */
    fun getViewListener(picViewer: PictureViewer): OnViewDownUpListener {
        return object : OnViewDownUpListener {

            private val minScale = picViewer.minScale
            // A drag steeper than 60 degrees at minimum scale counts as a click
            private val tanThreshold = Math.tan(MATH_PI / 3.toDouble())

            private var currentScale = picViewer.scale
            private var downPoint: PointF? = PointF()

            override fun onTouchEnd(ev: MotionEvent?) {

            }

            override fun onViewDrag(x: Float, y: Float) {
            }

            fun onSingleUp(x: Float, y: Float) {
                if (downPoint != null) {
                    try {
                        currentScale = picViewer.scale
                        LogUtil.debugWithTag("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSingleUp ")
                        // Exact float equality, so an image zoomed in even slightly never produces
                        // a click.
                        if (currentScale == minScale) {
                            val click = imageClickListener
                            click?.onImageClick()
                        }
                    } catch (t: Throwable) {
                    }

                }
            }

            /**
             * downPoint starts non-null and is never reassigned, so the !! here and in onViewUp
             * hold. The point recorded here is what onViewUp measures the release against.
             */
            override fun onViewDown(x: Float, y: Float) {
                downPoint!!.x = x
                downPoint!!.y = y
            }

            /**
             * A release turns into a click only at minimum scale and only when the movement since
             * the last down event is mostly vertical. Any failure is swallowed, so a bad touch
             * never crashes the pager.
             */
            override fun onViewUp(x: Float, y: Float) {
                if (downPoint != null) {
                    try {
                        currentScale = picViewer.scale
                        LogUtil.debugWithTag("PicViewPostImageAdapter", "PicViewPostImageAdapter : onUp scale : $currentScale")
                        if (currentScale == minScale) {
                            val distanceX = abs(x - downPoint!!.x)
                            val distanceY = abs(y - downPoint!!.y)
                            // Comparing against distanceX times the threshold avoids dividing by
                            // zero, so a purely vertical drag clicks. Example: dx 10, dy 20 gives a
                            // ratio of 2, which exceeds tan 60° ≈ 1.732 and clicks. dx 20, dy 20
                            // gives 1 and does not.
                            if (distanceY > distanceX * tanThreshold) {
                                val click = imageClickListener
                                click?.onImageClick()
                            }
                        }
                    } catch (t: Throwable) {
                    }

                }
            }
        }
    }

    /**
     * A null URL still adds an empty page, and an empty URL shows the failure tip instead of
     * loading. Exceptions are swallowed so the page view is always added.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(container.context).inflate(R.layout.personal_dynamic_image_post_view, container, false)
        val picViewer: PictureViewerDrag? = view.findViewById(R.id.pic_viewer)
        val tipsView: PersonalAlbumTipsView? = view.findViewById(R.id.pic_tips_view)
        val url = data[position]
        if (dragEnabled) {
            if (picViewer != null) {
                picViewer.setOnViewDownUpListener(getViewListener(picViewer))
            }
        }
        if (url != null) {
            try {
                if (picViewer != null) {
                    picViewer.setAdjustViewBounds(true)
                    picViewer.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    if (!TextUtils.isEmpty(url)) {
                        tipsView?.visibility = View.VISIBLE
                        tipsView?.showDefault(false)
                        picViewer.visibility = View.VISIBLE
                        // The check is case-sensitive and looks only at the end of the string, so
                        // "a.GIF" or "a.gif?x=1" takes the static path.
                        if (url.endsWith(".gif") || url.endsWith(".webp")) {
                            loadDynamicImage(url, picViewer, tipsView)
                        } else {
                            loadStaticImage(url, picViewer, tipsView)
                        }
                    } else {
                        picViewer.visibility = View.GONE
                        tipsView?.visibility = View.VISIBLE
                        tipsView?.showLoadFailed(true)
                    }
                }
            } catch (throwable: Throwable) {
            }
        }
        // The view is always added and returned, because destroyItem and isViewFromObject rely on
        // this exact object.
        container.addView(view)
        return view
    }

    /**
     * On failure the same URL and views are retried as a static image, so a broken animation still
     * ends up as a static load or a failure tip.
     */
    fun loadDynamicImage(url: String?, imageView: ImageView, personalAlbumTipsView: PersonalAlbumTipsView?) {
        ImageLoadManager.getInstance()
                .with(NiMoAppApi.getApplication())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(url)
                .placeHolder(R.drawable.place_holder_watch_list)
                .asDrawable(object : RequestConfig.DrawableListener {
                    override fun onSuccess(frameEngineSequenceDrawable: FrameEngineSequenceDrawable) {
                        personalAlbumTipsView?.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        imageView.setImageDrawable(frameEngineSequenceDrawable)
                    }

                    override fun onFail(s: String, drawable: Drawable) {
                        loadStaticImage(url, imageView, personalAlbumTipsView)
                    }
                })
    }

    /**
     * In the Uri branch a null URL returns without loading. Both listener callbacks return false,
     * so Glide still puts the result or its failure handling into the view. In the other branch
     * the tips are hidden and the image shown before the load starts, and the log records the size
     * measured at request time.
     */
    fun loadStaticImage(url: String?, imageView: ImageView, personalAlbumTipsView: PersonalAlbumTipsView?) {
        if (useUri) {
                if (url == null) return
                val myUri = Uri.parse(url)
                Glide.with(NiMoAppApi.getApplication())
                        .load(myUri)
                        .addListener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                imageView.visibility = View.GONE
                                personalAlbumTipsView?.visibility = View.VISIBLE
                                personalAlbumTipsView?.showLoadFailed(true)
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                personalAlbumTipsView?.visibility = View.GONE
                                imageView.visibility = View.VISIBLE
                                LogUtil.debugWithTag("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSuccess width : " + imageView.measuredWidth + ", height : " + imageView.measuredHeight)
                                return false
                            }
                        })
                        .into(imageView)
        } else {
                personalAlbumTipsView?.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                LogUtil.debugWithTag("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSuccess width : " + imageView.measuredWidth + ", height : " + imageView.measuredHeight)
                ImageLoadManager.getInstance()
                        .with(NiMoAppApi.getApplication())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .imageRequestUrlReplace(urlReplacer)
                        .url(url)
                        .into(imageView)
        }
    }

    /**
     * useUri changes even when data is null, but then nothing is notified and existing pages keep
     * their old loading mode.
     */
    fun updateData(data: List<String?>?, isUri :Boolean) {
        useUri = isUri
        if (data != null) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun setImageClickListener(iImageClick: IImageClick?) {
        this.imageClickListener = iImageClick
    }

    /**
     * Tells the ViewPager to destroy and recreate every page on notifyDataSetChanged, so new URLs
     * and a changed useUri reach the pages already visible.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    companion object {
        private val MATH_PI = Math.PI
    }
}
