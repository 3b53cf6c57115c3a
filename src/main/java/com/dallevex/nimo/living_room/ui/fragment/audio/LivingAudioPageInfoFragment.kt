/*
 * Shows one voice room's info page: header, level banner, announcement, member list, consume
 * statistics and a bottom bar for settings, follow and club join. initViews reads the room and
 * anchor ids from arguments, gets the view models, attaches observers and then starts the loads in
 * loadRoomData; each result comes back through a LiveData and is handled by one of the
 * on...Updated or on...Rsp methods. The ids, the favored flag and the club join status held by
 * LivingAudioManager are shared between these handlers and the click listeners. EventBus messages
 * and the room-level LiveData refresh the buttons, announcement or whole page later. Dialogs for
 * member actions, announcements and club join call back into the view models, whose results update
 * the same views.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.requireLogin
import com.dallevex.nimo.common.utils.runIfFragmentAdded
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingAudioFavorEvent
import com.dallevex.nimo.event.LivingVoiceUserCardShowEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoLayoutBinding
import com.dallevex.nimo.living_room.ui.RoomSettingActivity
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment
import com.dallevex.nimo.living_room.ui.reporter.RoomClubJoinReporter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioMemberInfoDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.RoomAnnouncementEditDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceJoinRoomDialog
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageBottomSettingLayout
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoMemberListLayout
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.RemoveRoomMemberPositionRsp
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.common.widget.dialog.base.SafeOnClickListenerWithDealLine
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg
import com.calnorel.wup.nimo_buss.FavorRsp
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.MemberInfo
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingAudioPageInfoFragment : BaseBindingFragment<LivingAudioPageInfoLayoutBinding>(R.layout.living_audio_page_info_layout) {

    /**
     * Implements IClickListener; it is set in bindListeners and attached to the level view and
     * announcement view.
     */
    private var clickListener: IClickListener? = null
    private var roomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    private var memberInfoClickListener: LivingAudioMemberInfoDialog.IInfoClickListener? = null
    /**
     * Kept so the level view gets the latest level response; onRoomLevelUpdated replaces it on
     * each emission, including null.
     */
    private var roomLevelPageRsp: GetRoomLevelPageRsp? = null
    /**
     * Only set when the anchor taps another member; onDestroy clears it.
     */
    private var memberInfoDialog: LivingAudioMemberInfoDialog? = null
    private var voiceRoomInfoViewModel: VoiceRoomInfoViewModel? = null

    /**
     * Starts from the arguments and is replaced by the room bean's id once currentRoomLiveData
     * delivers a non-null bean.
     */
    private var roomId: Long = 0
    /**
     * Also replaced from the room bean, which changes isCurrentUserAnchor and who counts as anchor
     * in later clicks.
     */
    private var anchorUdbUserId: Long = 0
    private var roomBean: RoomBean? = null
    /**
     * Last known follow state, written by the three favor handlers; onJoinRoomClick uses it to
     * pick which view-model call to make.
     */
    private var favored: Boolean = false

    private var livingAudioRoomPageViewModel: LivingAudioRoomPageViewModel? = null
    private var voiceManagerViewModel: VoiceManagerViewModel? = null
    /**
     * Read from the manager on every access. The join and cancel handlers write iJoinStatus into
     * the current object, and updateJoinButton reads from it.
     */
    private val roomClubInfo: GetRoomClubInfoRsp
        get() = LivingAudioManager.getInstance().roomClubInfo

    /**
     * False whenever no user is logged in, so a logged-out viewer is never treated as the anchor.
     */
    private val isCurrentUserAnchor: Boolean
        get() = UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance()
            .udbUserId == anchorUdbUserId

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * With isTry false it only reports the login state; with true it also shows a toast and opens
     * login with request code 4028 and "from" set to "audio_page". Either way it returns false
     * when no user is logged in.
     */
    private fun checkLogin(isTry: Boolean): Boolean {
        if (!UserMgr.getInstance().hasUserInfo()) {
            if (isTry) {
                ToastUtil.showShortResource(R.string.login_first)
                val bundle = Bundle().apply { putString("from", "audio_page") }
                LoginUtil.openLogin(activity, 4028, bundle)
            }
            return false
        }
        return true
    }

    /**
     * Drops the dialog reference so it is not held after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        memberInfoDialog = null
    }

    override fun isContentViewCustom(): Boolean {
        return true
    }

    /**
     * Order matters: ids are read first because the observers and loads below use them, and the
     * observers are attached before loadRoomData sends the first requests.
     */
    override fun initViews() {
        // The keys here must match those written in newInstance; a missing key reads as 0.
        arguments?.let {
            try {
                roomId = it.getLong("room_id")
                anchorUdbUserId =
                    it.getLong("anchor_udb_user_id")
            } catch (ignore: Throwable) {
            }
        }
        // The page and voice-manager models are scoped to this fragment, while the room-info
        // models come from the activity and are shared with other screens in it.
        livingAudioRoomPageViewModel =
            ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel::class.java)
        roomInfoViewModel =
            ViewModelProviders.of(requireActivity()).get(NiMoLivingRoomInfoViewModel::class.java)
        voiceManagerViewModel =
            ViewModelProviders.of(this).get(VoiceManagerViewModel::class.java)
        voiceRoomInfoViewModel = ViewModelProviders.of(
            requireActivity()
        ).get(
            VoiceRoomInfoViewModel::class.java
        )
        refreshButtons()
        bindListeners()
        loadRoomData()
    }

    /**
     * 刷新数据
     */
    private fun loadRoomData() {
        // A logged-in viewer who is not the anchor asks for the current follow state; the reply
        // reaches onHasFavorRsp through unfollowResult.
        if (!isCurrentUserAnchor && checkLogin(false)) {
            livingAudioRoomPageViewModel?.unfollowRoom(
                UserMgr.getInstance().udbUserId,
                roomId
            )
        }
        // Level, club info and member list load for everyone; consume statistics load only for the
        // anchor, matching refreshButtons, which shows the bonus view only to the anchor.
        livingAudioRoomPageViewModel?.loadRoomLevelPage(anchorUdbUserId)
        voiceManagerViewModel?.loadRoomClubInfo()

        if (isCurrentUserAnchor) {
            livingAudioRoomPageViewModel?.loadConsumeStatistics(roomId, 1500L)
        }
        // Draws the join button from whatever club info the manager holds now;
        // onRoomClubInfoUpdated redraws it when fresh info arrives.
        updateJoinButton()
        livingAudioRoomPageViewModel?.loadRoomMembers(
            0,
            20,
            anchorUdbUserId
        )
    }

    /**
     * Sets up every listener and observer. All observers use this fragment as owner, so they stop
     * when it is destroyed.
     */
    private fun bindListeners() {
        // clickItem 1 opens the member's personal page; 2 asks for confirmation before removing
        // the member at the given position.
        memberInfoClickListener = object : LivingAudioMemberInfoDialog.IInfoClickListener {

            override fun onInfoClick(clickItem: Int, userId: Long, position: Int) {
                if (clickItem == 1) {
                    PersonalUtil.openPersonalPage(
                        context, userId,
                        PersonalUtil.FromEnum.FROM_VOICE_SEAT_ME.ordinal
                    )
                } else if (clickItem == 2) {
                    if (CommonViewUtil.isActivityFinished(activity)) {
                        return
                    }
                    if (isAdded) {
                        // The positive button carries the "no" text and the negative button the
                        // "yes" text; DeleteMemberClickListener depends on this and removes the
                        // member only when the positive button was not the one clicked.
                        CommonTextDialog(activity).setPositiveText(
                            context?.resources?.getString(
                                R.string.voiceroom_room_info_member_delete_tip_no
                            ) ?: ""
                        ).setNegativeText(
                            context?.resources?.getString(
                                R.string.voiceroom_room_info_member_delete_tip_yes
                            ) ?: ""
                        ).setMessage(
                            context?.resources?.getString(
                                R.string.voiceroom_room_info_member_delete_tip1
                            ) ?: ""
                        ).setButtonClickListener(
                            DeleteMemberClickListener(
                                userId, position
                            )
                        ).show()
                    }
                }
            }
        }
        // Each removal result is applied to the member list by position and uid.
        livingAudioRoomPageViewModel?.removeMemberResult?.observe(this, Observer {
            onRemoveMemberPosition(it)
        })

        voiceManagerViewModel?.joinRoomClubLiveData?.observe(this, Observer {
            onJoinRoomClubRsp(it)
        })
        voiceManagerViewModel?.cancelRoomClubLiveData?.observe(this, Observer {
            onCancelRoomClubRsp(it)
        })

        // Invite and member taps from the member list; invite works only when the parent is a
        // LivingAudioRoomPageDialog.
        binding.memberListLayout.memberClickListener =
            object : LivingAudioPageInfoMemberListLayout.MemberClickListener {
                override fun onInviteClick() {
                    with(parentFragment) {
                        if (this is LivingAudioRoomPageDialog) {
                            this.showMemberFragment()
                        }
                    }
                }

                override fun onMemberClick(
                    memberInfo: MemberInfo,
                    position: Int
                ) {
                    if (CommonViewUtil.isActivityFinished(activity)) {
                        return
                    }
                    val uid = memberInfo.lUid
                    // The anchor tapping another member gets the manage dialog; everyone else, and
                    // the anchor tapping their own seat, only posts a user-card event, and only
                    // when something subscribes to it.
                    if (isCurrentUserAnchor && uid != anchorUdbUserId) {
                        memberInfoDialog = LivingAudioMemberInfoDialog.newInstance(uid, position)
                        memberInfoDialog?.showWithListener(
                            memberInfoClickListener, fragmentManager,
                            "PersonalMoreDialog"
                        )
                    } else {
                        EventBusManager.postIfHasSubscriber(LivingVoiceUserCardShowEvent(uid, false, ""))
                    }
                }
            }

        binding.bottomSettingLayout.layoutClickListener = object :
            LivingAudioPageBottomSettingLayout.LayoutClickListener {
            // Does nothing until a room bean has arrived. isRoomHost is computed from the bean's
            // anchorId, not from anchorUdbUserId.
            override fun onSettingLayoutClick() {
                roomBean?.let {
                    try {
                        val bundle = Bundle()
                        val intent = Intent(context, RoomSettingActivity::class.java)
                        bundle.putBoolean(
                            "isRoomHost",
                            UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance()
                                .udbUserId == it.anchorId
                        )
                        bundle.putLong("anchorId", it.anchorId)
                        bundle.putString(
                            "loading_pic_url",
                            it.anchorAvatarUrl
                        )
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } catch (ignore: Throwable) {
                    }
                }
            }

            // Needs a login and prompts for one if missing. When already favored it calls
            // followRoom, whose reply goes to onDisFavorRsp and clears the flag; otherwise
            // queryFollowState replies to onFavorRsp, which sets the flag from the result.
            override fun onJoinRoomClick() {
                if (checkLogin(true)) {
                    if (favored) {
                        livingAudioRoomPageViewModel?.followRoom(
                            UserMgr.getInstance().udbUserId, roomId
                        )
                    } else {
                        livingAudioRoomPageViewModel?.queryFollowState(
                            UserMgr.getInstance().udbUserId, roomId
                        )
                    }
                }
            }

            // requireLogin runs joinLayoutClick only when the user is logged in.
            override fun onJoinLayoutClick() {
                requireLogin(requireActivity()) {
                    joinLayoutClick()
                }
            }

            private fun joinLayoutClick() {
                // The selected state is set by updateJoinButton: unselected opens the join dialog,
                // selected asks for confirmation before cancelling the club membership.
                if (!binding.bottomSettingLayout.joinLayoutIsSelected) {
                    requestJoinRoom()
                    RoomClubJoinReporter.reportHomeJoin()
                } else {
                    RoomClubJoinReporter.reportHomeJoined()
                    CommonTextDialog(activity)
                        .setMessage(ResourceUtils.getString2(R.string.voiceroom_member_unjoin_secondconfirm))
                        .setPositiveText(ResourceUtils.getString2(R.string.voiceroom_member_unjoin_secondconfirm1))
                        .setNegativeText(ResourceUtils.getString2(R.string.voiceroom_member_unjoin_secondconfirm2))
                        .setButtonClickListener(JoinRoomConfirmListener()).show()
                }
            }
        }

        // Each of the three follow LiveData values has its own handler; see onFavorRsp,
        // onDisFavorRsp and onHasFavorRsp for how each result code maps to the favored flag.
        livingAudioRoomPageViewModel?.followStateResult?.observe(this, Observer {
            onFavorRsp(it)
        })

        livingAudioRoomPageViewModel?.followResult?.observe(
            this, Observer {
                onDisFavorRsp(it)
            }
        )

        livingAudioRoomPageViewModel?.unfollowResult?.observe(
            this, Observer {
                onHasFavorRsp(it)
            }
        )

        // The owner here is this fragment, so this observer is removed when the fragment is
        // destroyed.
        roomInfoViewModel?.currentRoomLiveData?.observe(
            this, Observer {
                onRoomBeanUpdated(it)
            }
        )

        livingAudioRoomPageViewModel?.roomLevelResult?.observe(
            this, Observer {
                onRoomLevelUpdated(it)
            }
        )
        // Any value from the shared room-level LiveData reloads the whole page; the value itself
        // is ignored.
        voiceRoomInfoViewModel?.roomLevel?.observe(this, Observer {
            onRoomInfoRefresh(it)
        })
        livingAudioRoomPageViewModel?.roomMembersResult?.observe(
            this, Observer {
                onRoomMembersUpdated(it)
            }
        )

        livingAudioRoomPageViewModel?.consumeStatisticsResult?.observe(
            this, Observer {
                onConsumeStatisticsUpdated(it)
            }
        )

        // onRoomClubInfoUpdated accepts only info for the current anchor and otherwise requests
        // again.
        voiceManagerViewModel?.roomClubInfoLiveData?.observe(this, Observer {
            onRoomClubInfoUpdated(it)
        })

        clickListener = object : IClickListener {
            override fun onTitleClick() {
                with(parentFragment) {
                    if (this is LivingAudioRoomPageDialog) {
                        this.showWebLevelPage()
                    }
                }
            }

            // An empty announcement is replaced by a tip string. The anchor, or any logged-in user
            // while isLivePlaying is true, gets the edit dialog; other users get a read-only
            // dialog.
            override fun onAnnouncementClick(content: String?) {
                if (CommonViewUtil.isActivityFinished(activity)) {
                    return
                }
                if (isAdded) {
                    //进行数据传递
                    val tempStr =
                        if (TextUtils.isEmpty(content)) context?.resources?.getString(R.string.voiceroom_room_announcement_tips) ?: "" else content
                    // The edit listener gets the original content, not tempStr, so it compares
                    // edits against the real announcement.
                    if (isCurrentUserAnchor || (UserMgr.getInstance().hasUserInfo() && LivingRoomManager.getInstance().isLivePlaying)) {
                        val dialog = RoomAnnouncementEditDialog(
                            requireContext(), tempStr ?: "", AnnouncementEditListener(
                                content, this@LivingAudioPageInfoFragment
                            )
                        )
                        dialog.show()
                    } else {
                        // The read-only dialog hides the negative button and caps the message
                        // height at dp103. A single space stands in for an empty message.
                        CommonTextDialog(activity).setTitleText(
                            ResourceUtils.getString2(R.string.voiceroom_announcement)
                        ).setNegativeVisible(false).setPositiveText(
                            context?.resources?.getString(
                                R.string.fansclub_sevendays_upgrade_08
                            ) ?: ""
                        ).setMessageMaxHeight(
                            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp103)
                        ).setMessage(
                            if (tempStr.isNullOrEmpty()) " " else tempStr
                        ).setButtonClickListener(
                            AnnouncementClickListener()
                        ).show()
                    }
                }
            }
        }

        // The same listener serves both views: the level view reports title taps and the
        // announcement view reports announcement taps.
        binding.levelView.setIClickListener(clickListener)
        binding.announcementView.setOnClickListener(clickListener)
    }

    /**
     * Receives the edited text from RoomAnnouncementEditDialog and sends it to the voice manager
     * view model.
     */
    internal inner class AnnouncementEditListener(
        private val content: String?,
        private val fragment: LivingAudioPageInfoFragment
    ) : RoomAnnouncementEditDialog.OnAnnouncementEditListener {

        override fun onAnnouncementEdited(newStr: String) {
            // An unchanged text makes no request; TextUtils.equals also counts two nulls as equal.
            if (!TextUtils.equals(newStr, content)) {
                //公告有更新时才调用接口
                if (CommonViewUtil.isActivityFinished(activity)) {
                    return
                }
                voiceManagerViewModel?.updateAnnouncement(newStr)
            }
        }
    }


    /**
     * Any non-null reply marks the club as joined in the shared manager object and closes the
     * parent dialog. The join button is not redrawn here.
     */
    private fun onJoinRoomClubRsp(rsp: JoinRoomClubRsp?) {
        rsp?.let {
            roomClubInfo.iJoinStatus = 1
            try {
                val parentFragment: Fragment? = this.parentFragment
                if (parentFragment is LivingAudioRoomPageDialog) {
                    parentFragment.dismissAllowingStateLoss()
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Marks the shared club info as not joined and redraws the button to show the join price
     * again.
     */
    private fun onCancelRoomClubRsp(rsp: CancelRoomClubRsp?) {
        rsp?.let {
            roomClubInfo.iJoinStatus = 0
            updateJoinButton()
        }
    }

    /**
     * Result 1 sets favored; any other result clears it. Result 2 also shows a toast and passes
     * false as the second argument. For example, result 2 gives updateFavourite(false, false),
     * while result 0 gives updateFavourite(false, true).
     */
    private fun onFavorRsp(storeUpRsp: FavorRsp?) {
        LogUtil.debugWithTag(
            "LivingAudioPageInfoFragment",
            "LivingAudioPageInfoFragment favor : storeUpRsp : " + (storeUpRsp?.result ?: "null")
        )
        storeUpRsp?.let {
            try {
                favored = storeUpRsp.result == 1
                if (storeUpRsp.result == 2) {
                    ToastUtil.showShortText(
                        context?.resources?.getString(
                            R.string.voiceroom_room_info_favourite_tip3
                        ) ?: ""
                    )
                }
                binding.bottomSettingLayout.updateFavourite(
                    favored, storeUpRsp.result != 2
                )
                // Other screens learn the new state through LivingAudioFavorEvent, which carries
                // the room id from the reply.
                EventBusManager.postIfHasSubscriber(LivingAudioFavorEvent(favored, it.roomId))
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Always clears favored, whatever the result. Result 2 also shows the same toast and passes
     * false as the second argument.
     */
    private fun onDisFavorRsp(disStoreUpRsp: FavorRsp?) {
        LogUtil.debugWithTag(
            "LivingAudioPageInfoFragment",
            "LivingAudioPageInfoFragment favor : disStoreUpRsp : " + (disStoreUpRsp?.result ?: "null")
        )
        disStoreUpRsp?.let {
            try {
                favored = false
                if (disStoreUpRsp.result == 2) {
                    ToastUtil.showShortText(
                        context?.resources?.getString(
                            R.string.voiceroom_room_info_favourite_tip3
                        ) ?: ""
                    )
                }
                binding.bottomSettingLayout.updateFavourite(
                    favored, disStoreUpRsp.result != 2
                )
                EventBusManager.postIfHasSubscriber(LivingAudioFavorEvent(favored, it.roomId))
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Handles the state query from loadRoomData: favored becomes true only for result 1, and the
     * second argument to updateFavourite is always false here.
     */
    private fun onHasFavorRsp(isHasStoreRsp: FavorRsp?) {
        LogUtil.debugWithTag(
            "LivingAudioPageInfoFragment",
            "LivingAudioPageInfoFragment favor : isHasStoreRsp : " + (isHasStoreRsp?.result ?: "null")
        )
        isHasStoreRsp?.let {
            try {
                favored = isHasStoreRsp.result == 1
                binding.bottomSettingLayout.updateFavourite(
                    favored, false
                )
                EventBusManager.postIfHasSubscriber(LivingAudioFavorEvent(favored, it.roomId))
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * A null bean keeps the previous ids but clears the announcement text.
     */
    private fun onRoomBeanUpdated(bean: RoomBean?) {
        roomBean = bean
        roomId = roomBean?.id ?: roomId
        anchorUdbUserId = roomBean?.anchorId ?: anchorUdbUserId
        binding.announcementView.setAnnouncement(roomBean?.anchorAnnouncement ?: "")
        refreshHeadView()
    }

    /**
     * The banner skin loads only for a non-null reply; the level view is rebound in every case.
     */
    private fun onRoomLevelUpdated(rsp: GetRoomLevelPageRsp?) {
        roomLevelPageRsp = rsp
        binding.levelView.bindRoomLevel(roomBean, roomLevelPageRsp)
        rsp?.let {
            loadLevelSkin(it.tLevelPageInfo.iLevel, it)
        }
    }

    private fun onRoomInfoRefresh(integer: Int?) {
        loadRoomData()
    }

    private fun onRoomMembersUpdated(rsp: GetRoomMemberListRsp?) {
        binding.memberListLayout.bindRoomMemberList(roomBean, rsp)
    }

    private fun onConsumeStatisticsUpdated(rsp: ConsumeStatisticsRsp?) {
        binding.bonusView.setStatistics(rsp)
    }

    /**
     * Info is stored in LivingAudioManager only when its owner matches the current anchor, so the
     * getter roomClubInfo never returns another room's club. A null or mismatched reply triggers
     * another load.
     */
    private fun onRoomClubInfoUpdated(rsp: GetRoomClubInfoRsp?) {
        if (rsp != null && rsp.lOwnerUid == LivingRoomManager.getInstance().currentAnchorId) {
            LivingAudioManager.getInstance().setRoomClubInfo(rsp)
            updateJoinButton()
        } else {
            voiceManagerViewModel?.loadRoomClubInfo()
        }
    }

    /**
     * Any exception thrown while removing the row is swallowed, so a bad position leaves the list
     * unchanged.
     */
    private fun onRemoveMemberPosition(removeRoomMemberPositionRsp: RemoveRoomMemberPositionRsp?) {
        removeRoomMemberPositionRsp?.let {
            try {
                binding.memberListLayout.removeMember(
                    it.position,
                    it.memberUdbUserId
                )
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * The read-only announcement dialog's only button just closes it.
     */
    internal inner class AnnouncementClickListener :
        SafeOnClickListenerWithDealLine() {

        override fun onSafeClick(baseCommonDialog: BaseCommonDialog, view: View) {
            baseCommonDialog.dismiss()
        }
    }

    /**
     * 请求加入房间
     */
    private fun requestJoinRoom() {
        // The join dialog opens only while the fragment is added, because showJoinRoomDialog uses
        // requireActivity.
        runIfFragmentAdded {
            showJoinRoomDialog()
        }
    }

    private fun showJoinRoomDialog() {
        // Uses the host room's screenshot as the dialog image, reading it by casting the host room
        // property to RoomBean.
        val dialog = VoiceJoinRoomDialog(
            requireActivity(),
            (LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
                    as RoomBean).roomScreenshot
        ).setJoinCallback {
            // Joining goes ahead only when the balance check passes; otherwise the recharge panel
            // handles it, and no join request or confirm report is sent.
            if (RechargePanelFragment.checkBalanceAndShowRecharge(
                    roomClubInfo.iJoinFee.toLong(),
                    childFragmentManager,
                    "" + LivingRoomManager.getInstance().currentAnchorId,
                    "116"
                )
            ) {
                voiceManagerViewModel?.joinRoomClub()
                RoomClubJoinReporter.reportMemberJoinConfirm("join")
            }
        }.setCloseClickListener { closeDialog, _ ->
            RoomClubJoinReporter.reportMemberJoinConfirm("cancel")
            closeDialog.dismiss()
        }.setCloseVisible(true)
            .setPositiveText(binding.bottomSettingLayout.getJoinText())
            .setCenterImageVisible(true).setMessageVisible(false)
            .setSubTitle(roomBean?.roomTheme ?: "").setNegativeVisible(false)
        dialog.show()
    }


    /**
     * Picks the first privilege entry whose inclusive range holds the level: with ranges 1..4 and
     * 5..9, level 5 uses the second. An entry with fewer than two skins leaves the banner as it
     * is.
     */
    private fun loadLevelSkin(level: Int, rsp: GetRoomLevelPageRsp) {
        rsp.vLevelPrivilege?.let {
            var config = it.find { item ->
                level in item.iMinLevel..item.iMaxLevel
            }
            //资源错误，使用默认的
            if (config == null || config.vHomePageSkin.size < 2) {
                return
            }

            // Index 0 is the day skin and index 1 the night skin, chosen from NightShiftManager's
            // current mode.
            val loadUrl = if (!NightShiftManager.getInstance().isNightMode) {
                config.vHomePageSkin[0]
            } else {
                config.vHomePageSkin[1]
            }
            val radius = DensityUtil.dip2px(context, 16F)

            ImageLoadManager.getInstance().with(CommonApplication.getContext()).setAnimationType(3)
                .url(loadUrl).rectRoundCorner(radius, 1001).into(binding.bannerImage)

            // In right-to-left locales the banner is mirrored horizontally; the else branch resets
            // it, because the same view may have been mirrored before.
            if (CommonUtil.isRtlLocale()) {
                binding.bannerImage.scaleX = -1F
            } else {
                binding.bannerImage.scaleX = 1F
            }
        }

    }

    /**
     * Status 1 shows the joined text and marks the layout selected, which joinLayoutClick reads to
     * choose between joining and cancelling.
     */
    private fun updateJoinButton() {
        if (roomClubInfo.iJoinStatus == 1) {
            binding.bottomSettingLayout.joinLayoutIsSelected = true
            binding.bottomSettingLayout.setJoinTextStr(ResourceUtils.getString2(R.string.voiceroom_home_joined))
            return
        }

        binding.bottomSettingLayout.joinLayoutIsSelected = false
        val fee = roomClubInfo.iJoinFee
        // The free-join label is the free string with its "%1$s" token replaced by a 16dp gold
        // icon.
        val joinContent: SpannableStringBuilder = TextHelper.SpannableBuilderPartMode(
            "%1\$s " + ResourceUtils.getString2(R.string.voiceroom_home_join_free)
        ).imagePart(
            "%1\$s", ResourceUtils.getDrawable2(
                R.drawable.voiceroom_gold_icon
            ), ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16),
            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16)
        ).build()
        //获取需要支付的费用数字
        if (fee != 0) {
            // For a non-zero fee, the fee digits go into the fee string through
            // replaceSecondPlaceholder, and the "%1$s" token becomes a 16dp diamond icon. For
            // example, a fee of 100 shows the diamond next to 100.
            val feeContent: String = TextHelper.replaceSecondPlaceholder(
                ResourceUtils.getString2(R.string.voiceroom_home_join_fee), fee.toString()
            )
            val contentBuilder = TextHelper.SpannableBuilderPartMode(feeContent)
                .imagePart("%1\$s", ResourceUtils.getDrawable2(
                    huya.com.libcommon.R.drawable.gift_dialog_bottom_diamond
                ), ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16),
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16))
                .build()
            binding.bottomSettingLayout.setJoinTextStr(contentBuilder)
        } else {
            binding.bottomSettingLayout.setJoinTextStr(joinContent)
        }
    }

    /**
     * Confirms leaving the club. The positive button keeps the membership; any other button sends
     * cancelRoomClub, whose reply reaches onCancelRoomClubRsp.
     */
    internal inner class JoinRoomConfirmListener :
        SafeOnClickListenerWithDealLine() {
        override fun onSafeClick(baseCommonDialog: BaseCommonDialog, view: View) {
            baseCommonDialog.dismiss()
            if (view.id == com.dallevex.nimo.R.id.btn_positive) {
                RoomClubJoinReporter.reportHomeJoinedConfirm("cancel")
                return
            }
            RoomClubJoinReporter.reportHomeJoinedConfirm("confirm")
            voiceManagerViewModel?.cancelRoomClub()
        }
    }

    /**
     * Sends the removal request with the current anchor id; the reply arrives through
     * removeMemberResult and is applied by onRemoveMemberPosition.
     */
    internal inner class DeleteMemberClickListener(
        private val deleteUid: Long,
        private val position: Int
    ) :
        SafeOnClickListenerWithDealLine() {
        override fun onSafeClick(baseCommonDialog: BaseCommonDialog, view: View) {
            baseCommonDialog.dismiss()
            if (view.id != com.dallevex.nimo.R.id.btn_positive) {
                livingAudioRoomPageViewModel?.removeRoomMember(
                    anchorUdbUserId,
                    deleteUid, position
                )
            }
        }
    }

    /**
     * Implemented once, by clickListener in bindListeners.
     */
    interface IClickListener {

        fun onTitleClick()

        fun onAnnouncementClick(content: String?)
    }

    /**
     * Binds the header only when a room bean is present; exceptions from binding are swallowed.
     */
    private fun refreshHeadView() {
        val view = binding.headView
        try {
            roomBean?.let {
                view.bindRoom(it)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 按主播身份刷新底部操作区域和公告、贡献视图
     */
    private fun refreshButtons() {
        // The settings layout is shown to the anchor or whenever isLivePlaying is true; only the
        // announcement action text and bonus view depend on the anchor alone.
        if (isCurrentUserAnchor || LivingRoomManager.getInstance().isLivePlaying) {
            binding.bottomSettingLayout.showSettingLayout()
        } else {
            binding.bottomSettingLayout.showJoinRoomLayout()
        }
        binding.announcementView.updateActionText(isCurrentUserAnchor)
        binding.bonusView.updateVisibility(isCurrentUserAnchor)
    }

    companion object {

        /**
         * Writes the two ids under the keys that initViews reads back.
         */
        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioPageInfoFragment {
            return LivingAudioPageInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong("room_id", roomId)
                    putLong("anchor_udb_user_id", anchorUdbUserId)
                }
            }
        }
    }

    /**
     * Only message type 13 matters here; it redraws the bottom area and anchor-only views. All
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: LivingRoomMessageEvent<*>) {
        when (messageEvent.type) {
            13 -> refreshButtons()
            else -> {
            }
        }
    }

    /**
     * Code 70 carries an announcement push, which is applied only when its channel matches this
     * room. A null event or a failed cast is swallowed by the catch.
     */
    override fun onEventComing(eventCenter: EventCenter<*>?) {
        try {
            when (eventCenter?.code) {
                70 -> {
                    val announcementByRoomMsg =
                        eventCenter?.data as DeliverAnchorAnnouncementByRoomMsg
                    if (announcementByRoomMsg.channelId == roomId) {
                        binding.announcementView.setAnnouncement(announcementByRoomMsg.anchorAnnouncement)
                    }
                }
                else -> {
                }
            }
        } catch (ignore: Throwable) {

        }
    }
}
