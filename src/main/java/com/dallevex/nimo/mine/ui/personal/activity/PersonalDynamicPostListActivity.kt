/*
 * Shows a full-screen list of one user's posts by placing a PersonalDynamicFragment in the layout,
 * with a back button and a post button that opens the post activity. initData3 copies the user id,
 * room id and upload settings from the launch extras into fields. initView then reads those fields
 * to build the fragment and the post bundle, so any extra that is missing leaves its field at 0,
 * false or null.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.event.PersonalCloseActivityEventForSdk
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDynamicView
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.mine.ui.personal.module.PersonalDynamicPresenterImpl
import com.dallevex.nimo.minebase.bean.PersonalPostFromH5BeanForSdk
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import org.greenrobot.eventbus.Subscribe

class PersonalDynamicPostListActivity : BaseActivity<IPersonalDynamicView, PersonalDynamicPresenterImpl<IPersonalView>>() {

    companion object

    private var backImage: ImageView? = null

    private var postImage: ImageView? = null

    private var loadingLayout: FrameLayout? = null

    private var dynamicFragment: PersonalDynamicFragment? = null

    // 个人页门牌号
    private var udbUserId = 0L

    // 个人页房间号
    private var roomId: Long = 0

    //个人页主页是否打开视频发布入口
    private var isPostVideoEnable = false
    //个人页去投稿页面默认码率
    private var uploadPostVideoBitrate = 0
    /**
     * Only its from value is used, as the "from" entry of the post-click report; when the bean is
     * null an empty string is sent.
     */
    private var postFromH5Bean: PersonalPostFromH5BeanForSdk? = null

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun shouldApplyNightShift(): Boolean {
        return false
    }

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun initView2() {

    }

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        // Any exception here, such as the cast of postFromH5Gift failing, is swallowed.
        // Assignments run in order, so earlier fields keep what they read and only the later ones
        // stay at their defaults.
        extras?.runCatching {
            udbUserId = getLong("userUdbUserId")
            roomId = getLong("roomId")
            isPostVideoEnable = getBoolean("isPostVideoEnable",false)
            uploadPostVideoBitrate = getInt("uploadPostVideoBitrate",0)
            postFromH5Bean = extras.getSerializable("postFromH5Gift") as PersonalPostFromH5BeanForSdk?
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_dynamic_activity
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun getLoadingTargetView(): View? {
        // Caches the loading container in loadingLayout as well as returning it.
        loadingLayout = findViewById(R.id.loading_layout)
        return loadingLayout

    }

    override fun initView() {
        backImage = findViewById(R.id.back_img)
        postImage = findViewById(R.id.post_img)
        // Only udbUserId and roomId are set on this bean before it is handed to the fragment.
        val bean = PersonalUserInfoBean()
        bean.udbUserId = udbUserId
        bean.roomId = roomId

        dynamicFragment = PersonalDynamicFragment.newInstance(bean, 5)
        dynamicFragment?.apply {
            addFragment(R.id.frame_layout, this,
                PersonalDynamicFragment::class.java.simpleName)
        }
        // Each tap sends two reports, then launches the post activity. The bundle carries the user
        // id, the video flag and the bitrate, but not roomId or postFromH5Bean.
        postImage?.setOnClickListener {
            val map = hashMapOf<String,String?>()
            map["from"] = postFromH5Bean?.from?: ""
            PersonalDataReport.reportUserWithHashTag("usr/click/post_all/newpost",
                UserMgr.getInstance().udbUserId,
                UserMgr.getInstance().isAnchor,"",map)
            PersonalDataReport.reportPersonalFrom("usr/click/post/personal_page",
                UserMgr.getInstance().udbUserId,
                UserMgr.getInstance().isAnchor,"my_postlist")
            val bundle = Bundle()
            bundle.putLong("userUdbUserId", udbUserId)
            bundle.putBoolean("isPostVideoEnable", isPostVideoEnable)
            bundle.putInt("uploadPostVideoBitrate",uploadPostVideoBitrate)
            PersonalSdk.launchWithBundle(this,
                    PersonalSdk.getActivityClassForTag("DYNAMIC_POST_ACTIVITY"), bundle)
        }
        backImage?.setOnClickListener {
            finish()
        }
        // Reported each time initView runs.
        DataReportManager.getInstance().reportEvent("click/my_postlist_entrance",null)
    }

    override fun useBackStack(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {
    }

    override fun createPresenter(): PersonalDynamicPresenterImpl<IPersonalView> {
        return PersonalDynamicPresenterImpl()
    }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {

    }

    /**
     * Registered as an EventBus subscriber, but the handler does nothing with the event.
     */
    @Subscribe
    fun personalFinish(personalCloseActivityEvent: PersonalCloseActivityEventForSdk?) {

    }

}
