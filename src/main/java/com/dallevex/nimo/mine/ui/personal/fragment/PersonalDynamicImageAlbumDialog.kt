/*
 * Hosts the post image album in a full-screen dialog with no title. onCreate reads the start
 * position, the URI flag, an optional click point and the matching picture list from the
 * arguments. These use the same keys that PersonalDynamicImageAlbumFragment's factories write.
 * onViewCreated builds that fragment with newInstanceWithPoint, adds it as a child and sends the
 * fragment's image click to dismissing the dialog. A missing or empty list dismisses the dialog
 * before any child is added.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick
import com.dallevex.nimo.personal_impl.R

class PersonalDynamicImageAlbumDialog : BaseDialogFragment() {

    private var rootView: View? = null

    private var nowPosition = 0

    private var isUri = false

    private var clickPoint: PointF? = null

    private var pictureList: ArrayList<String>? = ArrayList()

    /**
     * Exceptions while applying the centred, match-parent window attributes are swallowed rather
     * than escaping.
     */
    override fun onConfigureWindow(window: Window?) {
        runCatching {
            window?.also { it.setWindowAttributesWithAnim(
                    0f, Gravity.CENTER,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        arguments?.also {
            // A failing read stops at that step, and fields not yet read keep their defaults:
            // position 0, not URI, no point and an empty list.
            runCatching {
                nowPosition = it.getInt("nowPosition")
                isUri = it.getBoolean("is_uri")
                if (it.containsKey("click_point")) {
                    clickPoint = it.getParcelable("click_point")
                }
                // The URI flag picks the key, so is_uri true reads picture_uri_list; a missing key
                // gives null, which onViewCreated treats as empty.
                pictureList = if (!isUri) it.getStringArrayList("picture_list") else it.getStringArrayList("picture_uri_list")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.personal_dy_image_album_dialog, null, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            if (pictureList == null || (pictureList?.size ?: 0) <= 0) {
                dismissAllowingStateLoss()
                return
            }
            val fragment = PersonalDynamicImageAlbumFragment.newInstanceWithPoint(nowPosition, pictureList, isUri, clickPoint)
            fragment.setImageClickListener(object : IImageClick {
                override fun onImageClick() {
                    dismissAllowingStateLoss()
                }
            })
            // commitNow attaches the child synchronously, and allowing state loss avoids an
            // exception if state was already saved.
            childFragmentManager.beginTransaction().add(R.id.personal_dy_image_layout, fragment).commitNowAllowingStateLoss()
        }
    }
}
