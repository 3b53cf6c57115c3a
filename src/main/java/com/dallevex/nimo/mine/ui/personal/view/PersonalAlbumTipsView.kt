/*
 * An overlay for album thumbnails that inflates an icon-and-text layout into itself and shows one
 * of four states: no image, default, error or load failed. Each show method sets the state's icon
 * and, unless showText is false, its text; passing false hides the text instead. No method sets
 * the text back to visible or clears the error background, so those changes carry into later
 * calls.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils

class PersonalAlbumTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var container: View? = null
    private var tipImage: ImageView? = null
    private var tipText: TextView? = null


    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // With this as root, View.inflate attaches the layout and returns this view, so container
        // is the view itself.
        container = View.inflate(context, R.layout.personal_album_failed_img_layout, this)
        tipImage = container?.findViewById(R.id.tip_image)
        tipText = container?.findViewById(R.id.tip_text)
    }

    fun showNoImage(showText: Boolean? = true) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.album_no_data))
        // Both true and null show the text; only false hides it.
        if (showText != false) {
            tipText?.text = ResourceUtils.getString2(R.string.user_profile_ablum_noimage)
        } else {
            tipText?.visibility = View.GONE
        }
    }

    fun showDefault(showText: Boolean? = true) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.album_default_icon))
        if (showText != false) {
            // The text stays visible but empty.
            tipText?.text = ""
        } else {
            tipText?.visibility = View.GONE
        }
    }

    /**
     *  mediaStatus     Int             媒体状态。0:审核中
     */
    fun showError(showText: Boolean? = true, mediaStatus:Int) {
        // Only the error state sets a background, here on the whole view since container is this
        // view.
        container?.background = ResourceUtils.getDrawable2(R.color.black_transparency_65_percent)
        tipImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.album_error))
        if (showText != false) {
            // Any mediaStatus other than 0 shows the disabled message; the value is ignored when
            // showText is false.
            if (mediaStatus == 0) { //审核中
                tipText?.text = ResourceUtils.getString2(R.string.content_under_review_2)
            } else {
                tipText?.text = ResourceUtils.getString2(R.string.user_profile_ablum_imagedisabled)
            }
        } else {
            tipText?.visibility = View.GONE
        }
    }

    fun showLoadFailed(showText: Boolean? = true) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.album_failed_load))
        if (showText != false) {
            tipText?.text = ResourceUtils.getString2(R.string.user_profile_ablum_imagedisappear)
        } else {
            tipText?.visibility = View.GONE
        }
    }
}
