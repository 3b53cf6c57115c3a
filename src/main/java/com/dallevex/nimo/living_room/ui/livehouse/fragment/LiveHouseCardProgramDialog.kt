/*
 * Shows the current anchor's live-house show list in a dialog, loaded through LiveHouseViewModel.
 * onCreateView inflates the views, attaches the adapter, gets the ViewModel and sizes the window.
 * onViewCreated then subscribes to the list LiveData, installs the item callbacks, reads the
 * anchor id into roomId and starts the fetch. roomId is shared between that fetch and the report
 * calls in the callbacks. Follow and unfollow taps pass checkLogin first, then observe a LiveData
 * from the ViewModel and update the adapter's follow flag only on success.
 */
package com.dallevex.nimo.living_room.ui.livehouse.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.livehouse.adapter.LiveHouseCardProgramAdapter
import com.dallevex.nimo.living_room.ui.reporter.LiveHouseReporter
import com.dallevex.nimo.living_room.ui.utils.CommonDialogUtil
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo
import huya.com.libcommon.CommonApplication

open class LiveHouseCardProgramDialog : SafeDialogFragment(), View.OnClickListener {

    //根布局
    private lateinit var mRootView: View
    //空布局
    private lateinit var mIvEmpty: TextView
    //列表
    private lateinit var mRecyclerView: RecyclerView
    //数据适配器
    private lateinit var mProgramAdapter: LiveHouseCardProgramAdapter
    //View Model
    private lateinit var mViewModel: LiveHouseViewModel
    //直播房间ID
    private var roomId: Long? = -1L

    /**
     * Only logs a successful return from the login screen started by checkLogin; the follow action
     * that needed the login is not repeated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN_LIVE_HOUSE && resultCode == Activity.RESULT_OK) {
            LogUtil.debugWithTag(TAG, "onActivityResult-->REQUEST_CODE_LOGIN_LIVE_HOUSE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate so that it applies when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveHouseCardDialogStyle)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the container argument is not used.
        val rootLayout = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_livehouse_card_program, null, false)

        mRootView = rootLayout.findViewById(R.id.dialog_livehouse_card_program_root)
        mIvEmpty = rootLayout.findViewById(R.id.dialog_livehouse_card_program_empty)
        mRecyclerView = rootLayout.findViewById(R.id.dialog_livehouse_card_program_recycler)

        //Adapter
        mProgramAdapter = LiveHouseCardProgramAdapter()

        //初始化列表
        val layoutManagerC = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManagerC
        mRecyclerView.adapter = mProgramAdapter

        //初始化ViewModel
        mViewModel = ViewModelProviders.of(this).get(LiveHouseViewModel::class.java)

        // This property is read as the landscape flag for updateWindowLayout.
        val isLand = LivingRoomManager.getInstance().livePlayingProperty.propertiesValue
        // Must run after mRootView is assigned, because the landscape branch resizes mRootView.
        updateWindowLayout(isLand)

        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //LiveData监听
        mViewModel.getDirectorShowLiveData().observe(this, Observer { rsp -> onShowListChanged(rsp) })
        //设置数据列表按钮回调
        mProgramAdapter.setOnCardItemListener(object : LiveHouseCardProgramAdapter.OnCardItemListener {
            // Unfollowing only runs after the user confirms in the dialog.
            override fun onUnfollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                //点击关注--> 执行取消关注
                CommonDialogUtil.showUnFollowDialog(requireActivity(), object : CommonDialogUtil.DialogButtonClickListener {
                    override fun onConfirmClick(view: View) {
                        unfollowAnchor(itemInfo)

                        //业务上报
                        val roomId = this@LiveHouseCardProgramDialog.roomId
                        // Reports with reportFollowGiglist, the same call used for follow, and
                        // does so even when unfollowAnchor returned early for lack of login; a
                        // null roomId is reported as 0.
                        LiveHouseReporter.reportFollowGiglist(roomId ?: 0, itemInfo.lUid)
                    }

                    override fun onCancelClick(view: View) { }

                })
            }

            // Follows directly, with no confirmation, and reports whether or not the user is
            // logged in.
            override fun onFollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                //点击未关注
                followAnchor(itemInfo)

                //业务上报
                val roomId = this@LiveHouseCardProgramDialog.roomId
                LiveHouseReporter.reportFollowGiglist(roomId ?: 0, itemInfo.lUid)
            }

            override fun onItemClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                // Only iIsLiving == 1 opens the live room; any other value opens the user's home
                // page.
                if (itemInfo.iIsLiving == 1) {
                    //直播中
                    openLivingRoom(itemInfo)
                } else {
                    //不在直播
                    openUserHome(itemInfo)
                }

                //业务上报
                val roomId = this@LiveHouseCardProgramDialog.roomId
                LiveHouseReporter.reportEnterGiglist(roomId ?: 0, itemInfo.lUid)
            }
        })

        //获取主播的房间号
        roomId = LivingRoomManager.getInstance().currentAnchorId
        // currentAnchorId must be non-null here, or the !! throws before the fetch and the
        // page-show report.
        val roomIdC = roomId!!
        mViewModel.fetchDirectorShow(roomIdC)

        //业务上报
        LiveHouseReporter.reportGiglistPageShow(roomIdC)
    }

    override fun onClick(v: View) {

    }

    /**
     * Landscape gives a centred full-width window and a root 0.45 of the screen width tall, e.g.
     * width 1080 gives height 486; portrait gives a full-width window pinned to the bottom and
     * sized to its content. Returns without change if there is no window.
     */
    private fun updateWindowLayout(isLand: Boolean) {
        //获取窗口
        val window = dialog?.window ?: return

        //设置窗口大小和位置
        val attributes = window.attributes
        // Clears the decor padding so the widths set below reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)

        if (isLand) {
            //横屏
            attributes.gravity = Gravity.CENTER

            val screenWidth = DensityUtil.getScreenWidth(CommonApplication.getContext())
            attributes.width = screenWidth
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            
            //根布局
            mRootView.layoutParams.width = screenWidth
            mRootView.layoutParams.height = (screenWidth * 0.45f).toInt()
        } else {
            //竖屏
            attributes.gravity = Gravity.BOTTOM

            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // The attributes object is changed in place, so it is reapplied here for the changes to
        // take effect.
        window.setAttributes(attributes)
    }

    /**
     * Shows the empty view when iStatus is 0, even if items came back, or when the list is present
     * but empty. A null response or a null list with a non-zero status falls to the else branch
     * and changes nothing.
     */
    private fun onShowListChanged(rsp: LiveHouseDirectorShowRsp?) {
        var vShowItem = rsp?.vShowItem
        if (rsp?.iStatus == 0 || (vShowItem != null && vShowItem.isEmpty())) {
            mIvEmpty.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        } else {
            if (rsp?.vShowItem != null) {
                mProgramAdapter.setData(rsp.vShowItem!!)
            }
        }
    }

    /*
     * 关注主播
     */
    private fun followAnchor(itemInfo: LiveHouseShowItemInfo) {
        //检查用户是否登录
        if (!checkLogin(false)) {
            // With justCheck false, checkLogin has already shown a toast and opened the login
            // screen.
            return
        }

        // Checked so that no observer is registered on a fragment that is no longer attached.
        if (!isAdded) {
            return
        }

        // Each tap observes a new LiveData with this fragment as owner, so the result is dropped
        // once the fragment is destroyed.
        mViewModel.followRoom(itemInfo.lUid, itemInfo.lRoomId).observe(this, Observer { result: FollowResult? ->
            onFollowResult(itemInfo, result)
        })
    }

    private fun onFollowResult(info: LiveHouseShowItemInfo, result: FollowResult?) {
        // A null or failed result leaves the adapter's follow flag unchanged.
        if (result != null && result.isSuccess()) {
            mProgramAdapter.updateFollowStatus(info.lUid, true)
        }
    }

    /*
     * 取消关注主播
     */
    private fun unfollowAnchor(itemInfo: LiveHouseShowItemInfo) {
        //检查用户是否登录
        if (!checkLogin(false)) {
            return
        }

        if (!isAdded) {
            return
        }

        // Unfollow goes through followAnchor, with only the uid, and its result is routed to
        // onUnfollowResult.
        mViewModel.followAnchor(itemInfo.lUid).observe(this, Observer { result: FollowResult? ->
            onUnfollowResult(itemInfo, result)
        })
    }

    private fun onUnfollowResult(itemInfo: LiveHouseShowItemInfo, result: FollowResult?) {
        if (result != null && result.isSuccess()) {
            // On success, marks this uid as not followed in the adapter.
            mProgramAdapter.updateFollowStatus(itemInfo.lUid, false)
        }
    }

    /*
     * 打开主播直播间
     */
    fun openLivingRoom(itemInfo: LiveHouseShowItemInfo) {
        val intent = Intent()
        // The activity is set by class name, so only this string links the dialog to the room
        // screen.
        intent.setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")

        val bundle = Bundle()
        // Extras for the room screen: the source tag, room and anchor ids, template type, fixed
        // business type 2 and a loading picture URL.
        bundle.putString("from", "livehouse")
        bundle.putLong("roomId", itemInfo.getLRoomId())
        bundle.putLong("anchorId", itemInfo.getLUid())
        bundle.putInt("templateType", itemInfo.iTemplateType)
        bundle.putInt("businessType", 2)
        bundle.putString("loading_pic_url", itemInfo.sImg)
        intent.putExtras(bundle)
        // The launch goes through LivingFloatingVideoUtil rather than startActivity on this
        // fragment.
        LivingFloatingVideoUtil.gotoLivingRoom(requireActivity(), intent)
    }

    /*
     * 打开主播主页
     */
    fun openUserHome(itemInfo: LiveHouseShowItemInfo) {
        // Opens the personal page for the uid and room id, with FROM_LIVE's ordinal as the source.
        PersonalUtil.openPersonalPage(context, itemInfo.lUid, itemInfo.lRoomId, PersonalUtil.FromEnum.FROM_LIVE.ordinal)
    }

    /**
     * Returns true only when UserMgr has user info. With justCheck true it only reports the state;
     * with false it also shows a toast and starts login from this fragment, so the result comes
     * back to onActivityResult.
     */
    open fun checkLogin(justCheck: Boolean) : Boolean {

        //检查用户是否登入
        if (UserMgr.getInstance().hasUserInfo()) {
            return true
        }

        if (!justCheck) {
            ToastUtil.showShortResource(R.string.login_first)

            val data = Bundle()
            data.putString("from", "show_follow_anchor")
            data.putLong("room_type_list", 2L)

            //开启登录
            LoginUtil.openLoginFromFragment(this, REQUEST_CODE_LOGIN_LIVE_HOUSE, data)
        }

        return false
    }

    companion object {
        private const val TAG = "LiveHouseCardDialog"
        /**
         * Request code that onActivityResult matches against the login result.
         */
        private const val REQUEST_CODE_LOGIN_LIVE_HOUSE = 4029
    }
}
