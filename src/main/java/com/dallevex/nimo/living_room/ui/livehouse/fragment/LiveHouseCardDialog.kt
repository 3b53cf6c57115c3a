/*
 * Shows a card for the current live-house host: avatar, name, room ID, bio, a follow button and a
 * list of show items. Two sources feed it. The host-room stream from LivingRoomManager fills the
 * header and the follow state through bindRoomBean. The ViewModel's director-show LiveData,
 * requested with the current anchor id, fills the bio and the list. Header taps and adapter
 * callbacks open rooms or personal pages, or follow and unfollow. Each follow action first passes
 * checkLogin. roomBean and isFollowing are written by the binding code and read later by the click
 * handlers.
 */
package com.dallevex.nimo.living_room.ui.livehouse.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.livehouse.adapter.LiveHouseCardAnchorAdapter
import com.dallevex.nimo.living_room.ui.reporter.LiveHouseReporter
import com.dallevex.nimo.living_room.ui.utils.CommonDialogUtil
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo
import huya.com.libcommon.CommonApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Acts as its own click listener for the avatar, home icon and follow area; dispatch happens in
 * onClick by view id.
 */
class LiveHouseCardDialog : SafeDialogFragment(), View.OnClickListener {

    private lateinit var rootView: FrameLayout
    private lateinit var avatarView: AvatarView
    private lateinit var homeView: ImageView
    private lateinit var nameView: TextView
    private lateinit var idView: TextView
    private lateinit var descView: TextView
    private lateinit var followLayout: FrameLayout
    private lateinit var followView: TextView
    private lateinit var emptyView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var anchorAdapter: LiveHouseCardAnchorAdapter

    private lateinit var viewModel: LiveHouseViewModel

    /**
     * Set only in bindRoomBean; it stays null until the host-room stream emits, and until then the
     * header clicks and toggleFollow do nothing.
     */
    private var roomBean: RoomBean? = null
    private var roomDisposable: Disposable? = null
    /**
     * Mirrors the last value passed to updateFollowButton; toggleFollow reads it to choose between
     * following directly and asking to confirm an unfollow.
     */
    private var isFollowing = false
    private var roomId: Long? = -1
    /**
     * Filled from currentAnchorId in onViewCreated; reporter calls pass it with a fallback of 0
     * when it is null.
     */
    private var pendingId: Long? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No-title style with a custom theme; the dialog is also cancellable by back press or an
        // outside touch.
        setStyle(STYLE_NO_TITLE, R.style.NoKeyboardShadowFragment)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is returned as the dialog content, while the field of the same name
        // holds only the inner fl_root_view, whose layout params updateDialogLayout resizes.
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_livehouse_card, container, false)
        this.rootView = rootView.findViewById(R.id.fl_root_view)
        avatarView = rootView.findViewById(R.id.tv_avatar)
        nameView = rootView.findViewById(R.id.tv_anchor_name)
        idView = rootView.findViewById(R.id.tv_nimo_id)
        descView = rootView.findViewById(R.id.tv_desc)
        followLayout = rootView.findViewById(R.id.fl_follow)
        followView = rootView.findViewById(R.id.tv_follow)
        homeView = rootView.findViewById(R.id.iv_home)
        emptyView = rootView.findViewById(R.id.tv_empty)
        recyclerView = rootView.findViewById(R.id.rv_card_list)

        anchorAdapter = LiveHouseCardAnchorAdapter()
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = anchorAdapter

        avatarView.setOnClickListener(this)
        homeView.setOnClickListener(this)
        followLayout.setOnClickListener(this)

        // The current livePlayingProperty value is passed as the landscape flag; the window is
        // sized once here, and later rotations are handled only by onConfigurationChanged.
        updateDialogLayout(LivingRoomManager.getInstance().livePlayingProperty.propertiesValue)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Room updates are delivered on the main thread so bindRoomBean can touch views. Stream
        // errors are swallowed, which ends the subscription without crashing. The disposable is
        // released in onDestroyView.
        roomDisposable = LivingRoomManager.getInstance().hostRoomProperty
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bindRoomBean(it!!)
                },{
                    // errors are ignored
                })

        // The ViewModel is scoped to this fragment, so it survives only as long as the dialog
        // instance does.
        viewModel = ViewModelProviders.of(this).get(LiveHouseViewModel::class.java)
        viewModel.getDirectorShowLiveData().observe(this, Observer { rsp ->
            descView.text = rsp?.sBio
            // The empty text is shown when iStatus is 0 or the item list is empty. With a null
            // response both checks are false, so the list becomes visible but keeps its previous
            // data.
            if (rsp?.iStatus == 0 || rsp?.vShowItem?.isEmpty() == true){
                emptyView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }else{
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                rsp?.vShowItem?.let {
                    anchorAdapter.setData(it)
                }
            }
        })

        anchorAdapter.setOnCardItemListener(object : LiveHouseCardAnchorAdapter.OnCardItemListener{
            override fun onItemClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                // Only iIsLiving == 1 opens the live room; any other value opens the streamer's
                // personal page with the item's uid and room id.
                if (itemInfo.iIsLiving == 1){
                    openLivingRoom(itemInfo)
                }else{
                    openPersonalPage(itemInfo.lUid, itemInfo.lRoomId)
                }

                LiveHouseReporter.reportLivehouseGiglistShow(pendingId?:0,itemInfo.lUid)
            }

            override fun onFollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                followItem(itemInfo)
                LiveHouseReporter.reportFollowStreamer(pendingId?:0,itemInfo.lUid)
            }

            override fun onUnfollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View) {
                // Unfollowing a list item waits for the confirmation dialog; cancelling leaves the
                // follow state untouched.
                CommonDialogUtil.showUnFollowDialog(requireActivity(), object: CommonDialogUtil.DialogButtonClickListener{
                    override fun onConfirmClick(view: View) {
                        unfollowItem(itemInfo)
                        LiveHouseReporter.reportFollowStreamer(pendingId?:0,itemInfo.lUid)
                    }

                    override fun onCancelClick(view: View) {
                    }

                })
            }

        })

        roomId = LivingRoomManager.getInstance().currentRoomId
        pendingId = LivingRoomManager.getInstance().currentAnchorId
        // pendingId was just assigned from the manager, so the !! here throws only if
        // currentAnchorId itself returned null.
        viewModel.fetchDirectorShow(pendingId!!)

        LiveHouseReporter.reportStreamerPageShow(pendingId!!)
    }

    override fun onDestroyView() {
        // Disposing before super stops room emissions that would otherwise write into views that
        // are being torn down.
        roomDisposable?.dispose()
        roomDisposable = null
        super.onDestroyView()
    }

    /**
     * Requires login, and checkLogin(false) sends the user to the login screen when needed. It
     * also requires the fragment to be attached. Only a non-null successful result flips the row
     * to followed; a failure leaves it as it was.
     */
    private fun followItem(itemInfo: LiveHouseShowItemInfo) {
        if (checkLogin(false) && isAdded) {
            viewModel.followRoom(itemInfo.lUid, itemInfo.lRoomId).observe(this, androidx.lifecycle.Observer { result ->
                if (result != null && result.isSuccess) {
                    anchorAdapter.updateFollowStatus(itemInfo.lUid, true)
                }
            })
        }
    }

    /**
     * While not following, follows the host and shows a toast on success. While following, asks
     * for confirmation first and then runs loadFollowStatus, which issues the unfollow request.
     */
    private fun toggleFollow() {
        if (checkLogin(false) && isAdded) {
            roomBean?.let { roomBean ->
                if (!isFollowing) {
                    viewModel.followRoom(roomBean.anchorId, roomBean.id)
                            .observe(this, androidx.lifecycle.Observer { result ->
                                if (result != null && result.isSuccess) {
                                    ToastUtil.showShortResource(R.string.streamer_profile_follow_success)
                                    updateFollowButton(true)
                                }
                            })
                } else {
                    CommonDialogUtil.showUnFollowDialog(requireActivity(), object: CommonDialogUtil.DialogButtonClickListener{
                        override fun onConfirmClick(view: View) {
                            loadFollowStatus()
                        }

                        override fun onCancelClick(view: View) {
                        }

                    })
                }
            }
        }
    }

    /**
     * Uses followAnchor with the item's uid; on success the adapter row is marked as not followed.
     */
    private fun unfollowItem(itemInfo: LiveHouseShowItemInfo) {
        if (checkLogin(false) && isAdded) {
            viewModel.followAnchor(itemInfo.lUid).observe(this, androidx.lifecycle.Observer { result ->
                if (result != null && result.isSuccess) {
                    anchorAdapter.updateFollowStatus(itemInfo.lUid, false)
                }
            })
        }
    }

    /**
     * Calls followAnchor for the host's anchorId and, on success, switches the button to the
     * not-followed look; toggleFollow uses it as the unfollow step.
     */
    private fun loadFollowStatus() {
        roomBean?.let {
            viewModel.followAnchor(it.anchorId)
                    .observe(this, androidx.lifecycle.Observer { result ->
                        if (result != null && result.isSuccess) {
                            updateFollowButton(false)
                        }
                    })
        }
    }

    /**
     * The header ID line shows the room id, not the anchor id, for example "ID: 12345". The follow
     * button starts from the bean's isFollow flag.
     */
    private fun bindRoomBean(roomBean: RoomBean) {
        this.roomBean = roomBean
        avatarView.setAvatar(roomBean.anchorAvatarUrl)
        nameView.text = roomBean.anchorName
        idView.text = "ID: ${roomBean.id}"
        updateFollowButton(roomBean.isFollow)
    }

    private fun updateDialogLayout(isLand: Boolean) {
        // Returns without changes when there is no dialog or window yet.
        if (dialog == null || dialog!!.window == null) return
        val window = dialog!!.window!!
        val wlp = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        if (isLand) {
            // 横屏：1.居中，2.竖着满屏
            wlp.gravity = Gravity.CENTER
            // In landscape the width comes from the screen height. For example, a screen height of
            // 1080 px gives a dialog width of 1080 and a content height of (0.45 × 1080).toInt() =
            // 486.
            val dialogSize = DensityUtil.getScreenHeight(CommonApplication.getContext())
            wlp.width = dialogSize
            wlp.height = MATCH_PARENT
            rootView.layoutParams.width = dialogSize
            rootView.layoutParams.height = (0.45f * dialogSize).toInt()
        } else {
            // In portrait the dialog sits at the bottom, spans the full width and wraps its
            // content height.
            wlp.gravity = Gravity.BOTTOM
            wlp.width = MATCH_PARENT
            wlp.height = WRAP_CONTENT
        }
        window.attributes = wlp
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating to landscape while attached dismisses the card instead of re-laying it out;
        // allowing state loss avoids a crash if state was already saved.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isAdded){
            dismissAllowingStateLoss()
        }
    }

    /**
     * Records the state first so toggleFollow sees it. The not-followed look uses a tinted follow
     * icon and level-1 text color; the followed look uses a grey text color and a different icon.
     */
    private fun updateFollowButton(isFollow: Boolean) {
        isFollowing = isFollow
        if (!isFollow) {
            followView.text = ResourceUtils.getString2(R.string.follow)
            followView.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_level1))
            followView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getTintedDrawable(R.drawable.ic_follow_user_info, huya.com.libcommon.R.color.color_622df7), null, null, null)
        } else {
            followView.text = ResourceUtils.getString2(R.string.has_follow)
            followView.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_bfbfbf))
            followView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable2(R.drawable.ic_livehouse_followed), null, null, null)
        }
    }

    /**
     * Returns true when user info is present. Otherwise it returns false and, unless justCheck is
     * set, shows a toast and opens login with extras and REQUEST_CODE_LOGIN_LIVE_HOUSE; every
     * caller in this class passes false.
     */
    fun checkLogin(justCheck: Boolean): Boolean {
        return if (!UserMgr.getInstance().hasUserInfo()) {
            if (!justCheck) {
                ToastUtil.showShortResource(R.string.login_first)
                val extra = Bundle()
                extra.putString("from", "show_follow_anchor")
                extra.putLong("room_type_list", 2L)
                LoginUtil.openLoginFromFragment(this, REQUEST_CODE_LOGIN_LIVE_HOUSE, extra)
            }
            false
        } else true
    }

    fun openLivingRoom(itemInfo: LiveHouseShowItemInfo) {
        val intent = Intent()
        // The target activity is named by a string, so renaming that class will not surface as a
        // compile error here.
        intent.setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", "livehouse")
        bundle.putLong("roomId", itemInfo.lRoomId)
        bundle.putLong("anchorId", itemInfo.lUid)
        bundle.putInt("templateType", itemInfo.iTemplateType)
        // The extras carry the item's room, anchor, template type and cover image, plus a fixed
        // businessType of 2. Navigation goes through LivingFloatingVideoUtil rather than
        // startActivity.
        bundle.putInt("businessType", 2)
        bundle.putString("loading_pic_url", itemInfo.sImg)
        intent.putExtras(bundle)
        LivingFloatingVideoUtil.gotoLivingRoom(requireActivity(), intent)
    }

    fun openPersonalPage(udbUserId: Long, roomId: Long) {
        PersonalUtil.openPersonalPage(context, udbUserId, roomId, PersonalUtil.FromEnum.FROM_LIVE.ordinal)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login result is only logged; the follow that triggered it is not retried,
        // so the user must tap again.
        if (requestCode == REQUEST_CODE_LOGIN_LIVE_HOUSE && resultCode == Activity.RESULT_OK) {
            LogUtil.debugWithTag(TAG, "onActivityResult-->REQUEST_CODE_LOGIN_LIVE_HOUSE")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the home icon and the avatar open the host's personal page, and do nothing
            // until a room bean has arrived.
            R.id.iv_home,
            R.id.tv_avatar -> {
                if (roomBean != null) {
                    openPersonalPage(roomBean!!.anchorId, roomBean!!.id)
                }
            }
            R.id.fl_follow -> toggleFollow()
        }
    }

    companion object {
        /**
         * Must match the code checked in onActivityResult for the login flow started by
         * checkLogin.
         */
        private const val REQUEST_CODE_LOGIN_LIVE_HOUSE = 4029
        private const val TAG = "LiveHouseCardDialog"
    }
}
