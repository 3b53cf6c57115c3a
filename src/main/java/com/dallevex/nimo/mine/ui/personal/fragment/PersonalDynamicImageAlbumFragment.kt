/*
 * Shows a post's images in a swipeable pager with an "n/total" counter and a back button that
 * finishes the host activity. The factories put the list, URI flag, start position and optional
 * click point into the arguments. initViews first builds the views and an adapter over the
 * still-empty list, then reads the arguments and hands the real list to the adapter. With a click
 * point, a copy of the start image in a cache view grows from that point into place while the
 * content fades in. Only when that run ends, is cancelled or fails is the pager made visible and
 * the cache views hidden.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.PicViewPager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.mine.ui.personal.adapter.PicViewPostImageAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager

/**
 * Description<p>个人主页 动态图片详情
 */
class PersonalDynamicImageAlbumFragment : BaseFragmentKt() {

    /**
     * Kept so that initViews can pass it to the adapter when it was set before the views existed.
     */
    private var imageClickListener: IImageClick? = null

    private val urlReplacer = ImageRequestUrlReplaceImpl()

    private var contentLayout: ConstraintLayout? = null
    private var backImage: ImageView? = null
    private var picViewPager: PicViewPager? = null
    private var picAdapter: PicViewPostImageAdapter? = null

    private var cacheLayout: FrameLayout? = null
    private var cacheImageView: ImageView? = null

    /**
     * Replaced by the list from the arguments in initViews, and becomes null if that key is
     * missing.
     */
    private var pictureList: MutableList<String>? = ArrayList()

    private var numText: TextView? = null

    private var nowPosition = 0

    private var isUri = false

    private var clickPoint: PointF? = null

    companion object {
        /**
         * Lives in the companion, so the value last written by any instance's initViews is shared
         * by all instances.
         */
        private var imageSize = 375

        /**
         * The list goes under picture_uri_list when isUri is true, else under picture_list; a null
         * list writes neither key, so the fragment later reads null.
         */
        fun newInstance(nowPosition: Int, list: ArrayList<String>?, isUri: Boolean): PersonalDynamicImageAlbumFragment {
            val args = Bundle();
            list?.also { args.putStringArrayList(if(!isUri) "picture_list" else "picture_uri_list", it) }
            args.putBoolean("is_uri", isUri)
            args.putInt("nowPosition", nowPosition)
            val fragment = PersonalDynamicImageAlbumFragment();
            fragment.arguments = args;
            return fragment
        }

        /**
         * Same as newInstance, plus click_point, which is written only when non-null and turns on
         * the opening animation.
         */
        fun newInstanceWithPoint(nowPosition: Int, list: ArrayList<String>?, isUri: Boolean, clickPoint: PointF?): PersonalDynamicImageAlbumFragment {
            val args = Bundle();
            list?.also { args.putStringArrayList(if(!isUri) "picture_list" else "picture_uri_list", it) }
            args.putBoolean("is_uri", isUri)
            args.putInt("nowPosition", nowPosition)
            clickPoint?.also { args.putParcelable("click_point", it) }
            val fragment = PersonalDynamicImageAlbumFragment();
            fragment.arguments = args;
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_dynamic_image_album_fragment
    }

    override fun initViews() {
        contentLayout = view?.findViewById(R.id.content_layout)
        numText = view?.findViewById(R.id.num_text)
        backImage = view?.findViewById(R.id.back_img)
        picViewPager = view?.findViewById(R.id.vp_pic_viewer)

        cacheLayout = view?.findViewById(R.id.cache_layout)
        cacheImageView = view?.findViewById(R.id.cache_image_view)

        // Built over the initial empty list; updateData below supplies the real one.
        picAdapter = PicViewPostImageAdapter(pictureList)
        imageClickListener?.also { picAdapter?.setImageClickListener(it) }
        picViewPager?.adapter = picAdapter

        // Cap the requested image size
        imageSize = PersonalABTestManager.getPostLoadPix()
        // Values above 1875 drop to 1125, not to 1875: 2000 gives 1125, while 1875 stays 1875.
        if (imageSize > 1875) {
            imageSize = 1125
        }
        // The replacer applies this square size to the network image request made for the cache
        // view below.
        urlReplacer.setHeight(imageSize).setWidth(imageSize)

        arguments?.also {
            // A failing read stops at that step and leaves the later fields at their defaults.
            runCatching {
                nowPosition = it.getInt("nowPosition")
                isUri = it.getBoolean("is_uri")
                if (it.containsKey("click_point")) {
                    clickPoint = it.getParcelable("click_point")
                }
                pictureList = if (!isUri) it.getStringArrayList("picture_list") else it.getStringArrayList("picture_uri_list")
            }
        }
        picAdapter?.updateData(pictureList, isUri)
        // An out-of-range start keeps the pager's default page and shows 1: position 5 in a list
        // of 3 shows 1/3, while position 2 in a list of 5 selects the third page and shows 3/5.
        if (nowPosition >= 0 && nowPosition < (picAdapter?.count ?: 0)) {
            picViewPager?.currentItem = nowPosition
            numText?.text = "${nowPosition + 1}/${pictureList?.size ?: 0}"
        } else {
            numText?.text = "1/${pictureList?.size ?: 0}"
        }
        picViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Pages are zero-based, so the counter adds one.
            override fun onPageSelected(position: Int) {
                numText?.text = "${position + 1}/${pictureList?.size ?: 0}"
            }
        })

        backImage?.visibility = View.VISIBLE
        backImage?.setOnClickListener(View.OnClickListener {
            // Ignores the click when the activity is already finishing or the fragment is not
            // added.
            if (CommonViewUtil.isActivityFinishing(activity) || !isAdded) {
                return@OnClickListener
            }
            activity?.finish()
        })
        // Without a click point there is no animation, so the pager is shown at once.
        if (clickPoint == null) {
            cacheImageView?.visibility = View.GONE
            picViewPager?.visibility = View.VISIBLE
            cacheLayout?.visibility = View.GONE
        }

        // Animate the cached image from the clicked point into place
        clickPoint?.also {
            runCatching {
                LogUtil.debugWithTag(
                    "PersonalDynamicImageAlbumFragment",
                    "PersonalDynamicImageAlbumFragment : initViewsAndEvents x: ${it.x}, y: ${it.y}"
                )
                // The cache image is loaded only for a valid start position, but the animation
                // below still runs otherwise.
                if (nowPosition >= 0 && nowPosition < (pictureList?.size?:0)) {
                    val url = pictureList?.get(nowPosition)?:""
                    cacheImageView?.also { imageView ->
                        if (isUri) {
                            Glide.with(NiMoAppApi.getApplication()).load(Uri.parse(url)).into(imageView)
                        } else {
                            ImageLoadManager.getInstance().with(NiMoAppApi.getApplication())
                                .diskCacheStrategy(DiskCacheStrategy.DATA).imageRequestUrlReplace(urlReplacer)
                                .url(url).into(imageView)
                        }
                    }
                }
                val tempX = it.x
                // The start offset is the click point, with y raised by 150 dp converted to pixels
                // for this context.
                val tempY = it.y - DensityUtil.dip2px(context, 150f)
                // A top-left pivot makes the half-size start shrink towards the view's corner, so
                // that corner begins at the offset point.
                cacheImageView?.setPivotX(0f)
                cacheImageView?.setPivotY(0f)

                val animaX = ObjectAnimator.ofFloat(cacheImageView, "translationX", tempX, 0f)
                animaX.duration = 350

                val animaY = ObjectAnimator.ofFloat(cacheImageView, "translationY", tempY, 0f)
                animaY.duration = 350

                val animaScaleX = ObjectAnimator.ofFloat(cacheImageView, "scaleX", 0.5f, 1.0f)
                animaScaleX.duration = 350

                val animaScaleY = ObjectAnimator.ofFloat(cacheImageView, "scaleY", 0.5f, 1.0f)
                animaScaleY.duration = 350

                // All five animators share 350 ms, so the move, the growth from 0.5 to full scale
                // and the content fade from 0.1 alpha finish together.
                val alpha = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.1f, 1.0f)
                alpha.duration = 350

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animaX, animaY, animaScaleX, animaScaleY, alpha)
                animatorSet.start()
                // End and cancel both reveal the pager and hide the cache views, so the viewer is
                // usable however the run stops.
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        cacheImageView?.visibility = View.GONE
                        picViewPager?.visibility = View.VISIBLE
                        cacheLayout?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cacheImageView?.visibility = View.GONE
                        picViewPager?.visibility = View.VISIBLE
                        cacheLayout?.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }.onFailure {
                // If loading or setting up the animation throws, the cache views are hidden and
                // the pager is shown straight away.
                cacheImageView?.visibility = View.GONE
                picViewPager?.visibility = View.VISIBLE
                cacheLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The listener is stored for initViews to pass on, and forwarded to the adapter at once if
     * initViews has already created it.
     */
    fun setImageClickListener(listener: IImageClick) {
        imageClickListener = listener;
        picAdapter?.setImageClickListener(listener)
    }

}
