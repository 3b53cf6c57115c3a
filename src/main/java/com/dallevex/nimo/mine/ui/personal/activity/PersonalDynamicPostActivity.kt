/*
 * Hosts the post-composition screen: a post fragment built from the launch extras, plus a tab bar
 * whose video tab is shown only when the personal feature reports video posting as enabled. The
 * tab bar is hidden while the soft keyboard is open and comes back 100 ms after it closes, if the
 * activity is still valid. Tapping the video tab opens the video editor and shows a notice dialog
 * when that call reports failure. finish() closes the keyboard, asks the presenter to delete
 * cached images and unregisters the keyboard listener.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.dallevex.nimo.app_main.PersonalKeyBoardHelper
import com.dallevex.nimo.app_main.function.PersonalVideoUploadForMine
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicPostFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostPresenterImpl
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal

class PersonalDynamicPostActivity : BaseShareActivity<IPersonalPostView, PersonalPostPresenterImpl<IPersonalPostView>>(),
    IPersonalPostView {

    private var activityId = ""
    private var sourceFrom = -1
    private var hashtagName = ""
    private var hashtagId = ""
    private var tabLayout: ViewGroup? = null
    private var postFragment: PersonalDynamicPostFragment? = null
    private var videoTab: TextView? = null
    private var keyBoardHelper: PersonalKeyBoardHelper? = null
    private var personalFeature: IPersonal? = null

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun initView2() {
    }

    /**
     * Copies the launch extras into fields, each falling back to an empty string or -1. Because of
     * runCatching, a failing read leaves the later fields at their defaults.
     */
    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        extras?.run {
            runCatching {
                activityId = getString("activityid", "")
                hashtagName = getString("hashtagName", "")
                hashtagId = getString("hashtagId", "")
                sourceFrom = getInt("from", -1)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_dynamic_post_activity
    }

    override fun getLoadingTargetView(): View {
        return findViewById<View>(R.id.loading_layout)
    }

    override fun initView() {
        personalFeature = FeatureManager.getFeature(IPersonal::class.java)

        tabLayout = findViewById(R.id.tab_layout)
        videoTab = findViewById(R.id.video_tab)

        // The fragment receives the whole intent extras, not the fields parsed in initData3.
        // postFragment is assigned just before the non-null assertion, so the !! holds.
        postFragment = PersonalDynamicPostFragment.newInstance(intent?.extras)
        addFragment(R.id.post_fragment_layout, postFragment!!, PersonalDynamicPostFragment::class.java.simpleName)

        bindVideoTabClick()
        // Handed to the feature so it can push a maximum duration into the upload function; the
        // argument is cast to Long.
        val updateDurationCallback: (Any?) -> Unit = { duration ->
            PersonalVideoUploadForMine.getInstance().uploadFunction.setMaxDuration(duration as Long)
        }
        // A null feature, or any answer other than true, hides the video tab.
        if (personalFeature?.isPostVideoEnable(PersonalABTestManager.isPostVideoEnabled(), updateDurationCallback) == true) {
            videoTab?.visibility = View.VISIBLE
        } else {
            videoTab?.visibility = View.GONE
        }
        // Hide the tab bar while the soft keyboard is open and bring it back shortly after it closes
        keyBoardHelper = PersonalKeyBoardHelper(
            this,
            0.2f,
            object : PersonalKeyBoardHelper.IOnKeyBoardListener {

                override fun onKeyBoardStateChanged(state: PersonalKeyBoardHelper.State?) {
                    // Hides the bar only when it is visible and schedules a show only when it is
                    // gone, so a state that already matches is left alone. The delayed show checks
                    // again that the activity is still valid before touching the view.
                    if (state == PersonalKeyBoardHelper.State.OPEN) {
                        if (getTabLayout(this@PersonalDynamicPostActivity)?.visibility == View.VISIBLE) {
                            getTabLayout(this@PersonalDynamicPostActivity)?.visibility = View.GONE
                        }
                    } else {
                        if (getTabLayout(this@PersonalDynamicPostActivity)?.visibility == View.GONE) {
                            postDelayedOnActivity(Runnable {
                                showTabLayoutIfNotLowApi(this@PersonalDynamicPostActivity)
                            }, 100)
                        }
                    }
                }
            }
        )
    }

    private fun bindVideoTabClick() {
        videoTab?.setOnClickListener {
            // The A/B flag is read again at click time, so a tap does nothing when it is off, even
            // if the tab was shown earlier.
            if (PersonalABTestManager.isPostVideoEnabled()) {
                PersonalVideoUploadForMine.getInstance().uploadFunction
                    .startEditActivity(this@PersonalDynamicPostActivity) { ret ->
                        if (!ret) {
                            showLowApiDialog()
                        }
                    }
            }
        }
    }


    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {

    }

    override fun createPresenter(): PersonalPostPresenterImpl<IPersonalPostView> = PersonalPostPresenterImpl<IPersonalPostView>()

    override fun onPostResult(isFail: Boolean, from: String?, errorCode: Int) {
    }

    override fun useBackStack() = false

    override fun getToolbarLayoutId(): Int = -1
    override fun hideLoading() {
    }

    override fun finish() {
        // Cleanup runs after super.finish(). It hides the keyboard, deletes the presenter's cached
        // images (skipped if the presenter is another type) and removes the keyboard layout
        // listener so it no longer calls into this activity.
        super.finish()
        hideSoftKeyboard()
        (presenter as? PersonalPostPresenterImpl<*>)?.deleteCachedImages()
        keyBoardHelper?.unregisterLayoutListener()
    }


    private fun getTabLayout(activity: PersonalDynamicPostActivity): ViewGroup? {
        return activity.tabLayout
    }

    private fun postDelayedOnActivity(r: Runnable?, delayMillis: Long) {
        postDelayed(r, delayMillis)
    }

    /**
     * Called from the delayed runnable, so it checks CommonViewUtil.isActivityInvalid first and
     * only then shows the tab bar.
     */
    private fun showTabLayoutIfNotLowApi(
        activity: PersonalDynamicPostActivity
    ) {
        if (!CommonViewUtil.isActivityInvalid(activity)) {
            activity.getTabLayout(activity)?.visibility = View.VISIBLE
        }
    }

    private fun showLowApiDialog() {
        // Skipped when the activity is invalid. The dialog has one positive button, both button
        // callbacks just dismiss it, and outside taps do not cancel it.
        if (!CommonViewUtil.isActivityInvalid(this)) {
            val dialog = CommonTextDialog(this)
                .setPositiveText(ResourceUtils.getString2(R.string.levelup_pop_btn))
                .setNegativeVisible(false)
                .setMessage(resources.getString(R.string.ve_video_home_system_low))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                })
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun hideSoftKeyboard() {
        // Hides the keyboard for this window using the decor view's token; any failure is ignored.
        runCatching {
            val imm = application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    companion object
}
