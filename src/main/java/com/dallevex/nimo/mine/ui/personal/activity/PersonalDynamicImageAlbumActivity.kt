/*
 * Full-screen host for the image album. It reads the picture list, starting index and a URI flag
 * from the launch extras and passes them to a single album fragment placed in image_album_layout.
 * The status bar is transparent, no toolbar is set up, and the network and event callbacks do
 * nothing.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicImageAlbumFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDefaultView
import com.dallevex.nimo.mine.ui.personal.module.PersonalDefaultPresenter
import com.dallevex.nimo.personal_impl.R

/**
 * Extra keys read in initData3; a caller must use the same strings for the album to receive its
 * pictures.
 */
private const val PICTURE_LIST = "picture_list"
private const val NOW_POSITION = "nowPosition"
private const val IS_URI = "is_uri"

class PersonalDynamicImageAlbumActivity : BaseShareActivity<IPersonalDefaultView, PersonalDefaultPresenter<IPersonalDefaultView>>(),
    IPersonalDefaultView {

    private var pictureList: ArrayList<String>? = arrayListOf()
    private var nowPosition = 0
    private var isUri = false


    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun shouldApplyNightShift(): Boolean = false

    override fun initView2() {
    }

    override fun getLayoutId(): Int = R.layout.personal_dy_image_album_activity

    override fun getLoadingTargetView(): View? = null

    override fun initData3(extras: Bundle?) {
        extras?.run {
            // Inside runCatching, an error partway through leaves the remaining fields at their
            // defaults. getStringArrayList returns null when the key is absent, so pictureList can
            // become null.
            runCatching {
                pictureList = getStringArrayList(PICTURE_LIST)
                nowPosition = getInt(NOW_POSITION)
                isUri = getBoolean(IS_URI)
            }
        }
    }

    override fun initView() {
        // Passes whatever initData3 stored; without extras the fragment gets an empty list,
        // position 0 and isUri false.
        addFragment(
            R.id.image_album_layout,
            PersonalDynamicImageAlbumFragment.newInstance(nowPosition, pictureList,isUri),
            PersonalDynamicImageAlbumFragment::class.java.simpleName
        )
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {
    }

    override fun createPresenter() = PersonalDefaultPresenter<IPersonalDefaultView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun useBackStack() = false

    override fun getToolbarLayoutId(): Int = -1


    companion object {}

    override fun onEventReceived(eventCenter: EventCenter<*>?) {
    }
}
