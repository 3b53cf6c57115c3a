/*
 * Shows a draggable game panel in the living room, driven by the game hall status that the view
 * model fetches once the shared room info is complete. When that status says the panel is open and
 * carries game info, the fragment builds or updates a GamePanelView inside a DragChildLayout;
 * otherwise it tears the panel down. The panel and a small floating entrance icon take turns being
 * visible, and whichever is shown becomes the layout's drag and move target. Event bus messages
 * refresh the panel, open it for a given game, replace the status, raise invite dialogs and
 * forward web messages into the panel.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.showSafely
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.H5BusinessMsgBean
import com.dallevex.nimo.event.H5SocketMsgBean
import com.dallevex.nimo.event.HtmlCacheUpdateEvent
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.reporter.GamePanelReporter
import com.dallevex.nimo.living_room.ui.viewmodel.GamePanelInviteViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.GamePanelViewModel
import com.dallevex.nimo.living_room.ui.widget.DragChildLayout
import com.dallevex.nimo.living_room.ui.widget.GamePanelView
import com.dallevex.nimo.living_room.ui.widget.dialog.GameReceiveInviteDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.gamehallbase.GameHallInfo
import com.calnorel.wup.gamehallbase.GameHallInviteNotice
import com.calnorel.wup.gamehallbase.GameHallStatus

import huya.com.image.manager.ImageLoadManager

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GamePanelFragment : LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>() {

    /**
     * Gap kept between the snapped entrance icon and the left or right edge of root.
     */
    private val edgeMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp15)

    private lateinit var viewModel: GamePanelViewModel
    
    private lateinit var roomInfoViewModel: NiMoLivingRoomInfoViewModel

    private lateinit var root: DragChildLayout

    private lateinit var gameEntrance: NiMoShapeView
    private lateinit var gameLogo: ImageView

    /**
     * Null while no game is shown; it is created in showGamePanel and cleared in removeGamePanel,
     * so every use goes through a safe call.
     */
    private var gamePanelView: GamePanelView? = null

    /**
     * Header view inside the panel that acts as the drag handle while the panel is shown; it is
     * set when the panel is built and is not cleared on removal.
     */
    private var dragTargetView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.game_panel_fragment_layout
    }

    override fun initViews() {
        root = view!!.findViewById(R.id.root)
        gameEntrance = view!!.findViewById(R.id.game_entrance)
        gameLogo = view!!.findViewById(R.id.game_logo)
        root.dragEventListener = object : DragChildLayout.DragEventListener {
            override fun onDragStart(dragView: View?) {

            }

            override fun onDragEnd(
                dragView: View?,
                totalDragX: Int,
                totalDragY: Int,
                dragDuration: Long
            ) {

                // Drags of the entrance icon snap it to an edge; any other drag is taken as a drag
                // of the panel.
                if (dragView == gameEntrance) {

                    // A short drag with little movement counts as a click
                    if (dragDuration < 300 && abs(totalDragX) < 10 && abs(totalDragY) < 10) {
                        showPanelView()
                    }

                    // Snap the entrance to the nearest horizontal edge
                    if (gameEntrance.left * 2 + gameEntrance.width >= root.width) {
                        ViewCompat.offsetLeftAndRight(
                            gameEntrance,
                            root.width - gameEntrance.left - gameEntrance.width - edgeMargin
                        )
                    } else {
                        ViewCompat.offsetLeftAndRight(gameEntrance, -gameEntrance.left + edgeMargin)
                    }

                } else {

                    // Copies the dragged position into the layout params so the next layout pass
                    // keeps it; NO_GRAVITY makes the margins count from the top-left, so the
                    // BOTTOM gravity and bottom margin set at creation no longer pull the panel
                    // back.
                    gamePanelView?.let { panelView ->
                        val layoutParams = panelView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.leftMargin = panelView.left
                        layoutParams.topMargin = panelView.top
                        layoutParams.width = panelView.width
                        layoutParams.height = panelView.height
                        layoutParams.gravity = Gravity.NO_GRAVITY
                        panelView.layoutParams = layoutParams
                    }
                }
            }
        }

        // Room info is shared at activity scope, while the game panel view model is scoped to this
        // fragment.
        roomInfoViewModel = ViewModelProviders.of(activity!!).get(NiMoLivingRoomInfoViewModel::class.java)

        viewModel = ViewModelProviders.of(this).get(GamePanelViewModel::class.java)

        // The hall status is fetched only once the room info is complete, using that room's id.
        roomInfoViewModel.currentRoomLiveData?.observe(this) {
            it?.run {
                if (isFullInfo()) {
                    viewModel.fetchGameHallStatus(id)
                }
            }
        }

        // Shows the panel only when iPannelStatus is 1 and tInfo is present; a null status, any
        // other panel status or missing info removes the panel.
        viewModel.getGameHallStatus2().observe(this) {
            val gameInfo = it?.tInfo
            if (it != null && it.iPannelStatus == 1 && gameInfo != null) {
                showGamePanel(gameInfo, it.iGameStatus)
            } else {
                removeGamePanel()
            }
        }
    }

    /**
     * From the status observer the defaults apply (game status 0 unless passed, panel not forced
     * open); event 1084 passes showPanel as true.
     */
    private fun showGamePanel(
        gameInfo: GameHallInfo,
        gameStatus: Int = 0,
        showPanel: Boolean = false
    ) {

        // The entrance logo is reloaded from the game icon on every call, whether the panel is new
        // or reused.
        ImageLoadManager.getInstance()
            .with(context)
            .url(gameInfo.sIcon)
            .into(gameLogo)

        // The first call builds the panel and always shows it; later calls update the existing
        // panel in place.
        if (gamePanelView == null) {
            gamePanelView = GamePanelView(context!!).also { panelView ->
                panelView.iconClickListener = object : GamePanelView.IconClickListener {
                    override fun onIconClick() {
                        collapseToEntrance()
                    }
                }

                panelView.openDialog = object : ActivityWebFragment.IOpenDialog {
                    override fun onOpenFragment(sclass: String?) {

                    }

                    override fun onGiftPanelOpened(tabIndex: Int) {

                    }

                    override fun onGiftPanelClosed(item: Int) {

                    }

                    override fun onOpenDialog(iTemplate: String?, params: String?, sUrl: String?) {

                    }

                }

                // Height is the fragment view width times the aspect ratio plus dp41, e.g. width
                // 1080 with ratio "0.75" gives 810 plus dp41. If the ratio does not parse as a
                // float or the view is null, dp300 is used instead.
                val height = kotlin.runCatching {
                    ((view!!.width) * gameInfo.sAspectRatio.toFloat()).toInt() +
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp41)
                }.getOrElse {
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp300)
                }
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
                ).apply {

                    // The panel starts anchored to the bottom until the first drag switches it to
                    // absolute margins.
                    gravity = Gravity.BOTTOM
                    bottomMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp67)
                }

                // Requires the host room property to hold a value here, or the !! throws.
                panelView.templateType =
                    (LivingRoomManager.getInstance().hostRoomProperty.value!!).templateType
                panelView.gameInfo = gameInfo
                panelView.gameStatus = gameStatus
                root.addView(
                    panelView,
                    lp
                )

                panelView.setRoundCorners(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12))

                // Set before showPanelView below, which hands it to root as the drag target.
                dragTargetView = panelView.findViewById(R.id.v_game_panel_header)
                panelView.refreshViews()
                panelView.loadGameUrl(showPanel)
            }

            showPanelView()

        } else {

            gamePanelView?.let { panelView ->
                val oldGameInfo = panelView.gameInfo
                // While a panel exists for one game, info for a different game id only shows a
                // toast and leaves the panel unchanged.
                if (oldGameInfo != null && gameInfo.iGameID != oldGameInfo.iGameID) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.ludo_start_toast)
                    return
                }
                // Worked out before gameInfo is overwritten, so the web page reloads only when the
                // URL really changes.
                val needReload = gameInfo.sUrl != panelView.gameInfo?.sUrl

                panelView.gameInfo = gameInfo
                panelView.gameStatus = gameStatus
                panelView.refreshViews()

                if (needReload) {
                    panelView.loadGameUrl(showPanel)
                }

                if (showPanel) {
                    showPanelView()
                }
            }


        }
    }

    /**
     * Clears the shared invite cache and hides the entrance, then destroys the web view before
     * detaching the panel; with no panel, only the cache and entrance are touched.
     */
    private fun removeGamePanel() {
        GamePanelInviteViewModel.inviteCache.clear()
        gameEntrance.visibility = View.INVISIBLE
        gamePanelView?.let {
            it.destroyWebView()
            root.removeView(it)
            gamePanelView = null
        }
    }

    /**
     * The panel is hidden rather than removed, so its loaded web content is kept for when it is
     * shown again.
     */
    fun collapseToEntrance() {
        gamePanelView?.visibility = View.INVISIBLE
        gameEntrance.visibility = View.VISIBLE
        root.dragTargetView = gameEntrance
        root.moveTargetView = gameEntrance
    }

    /**
     * Reverse of collapseToEntrance: the panel header becomes the drag handle and the whole panel
     * is what moves.
     */
    fun showPanelView() {
        gamePanelView?.visibility = View.VISIBLE
        gameEntrance.visibility = View.INVISIBLE
        root.dragTargetView = dragTargetView
        root.moveTargetView = gamePanelView
    }

    override fun getLoadingTargetView(): View? {
        return view
    }

    override fun onNetworkAvailable() {
    }

    override fun onNetworkStateChanged(state: Int) {
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Removing the panel here destroys its web view together with the fragment's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeGamePanel()
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun shouldClearViewModel(): Boolean {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventComing(eventCenter: EventCenter<*>) {
        // Code 80 only refreshes the existing panel's views.
        when (eventCenter.code) {

            80 -> {
                gamePanelView?.refreshViews()
            }

            // If the info matches the game in the current status, that status's iGameStatus is
            // kept; otherwise the status falls back to 0. Either way the panel is forced open.
            // Data of any other type is ignored.
            1084 -> {
                if (eventCenter.data is GameHallInfo) {
                    viewModel.getGameHallStatus2()?.value?.let { gameStatus ->
                        val gameInfo = gameStatus.tInfo
                        if (gameInfo != null && gameInfo.iGameID == (eventCenter.data as GameHallInfo).iGameID) {
                            showGamePanel(
                                eventCenter.data as GameHallInfo,
                                gameStatus.iGameStatus,
                                true
                            )
                            return
                        }
                    }
                    showGamePanel(eventCenter.data as GameHallInfo, showPanel = true)
                }
            }

            1085 -> {
                // Assigning the value triggers the status observer above, which shows or removes
                // the panel just as for a fetched status.
                viewModel.getGameHallStatus2().value = eventCenter.data as GameHallStatus
            }

            1086 -> {
                val gameInviteMessage = eventCenter.data as? GameHallInviteNotice

                // Invite notices for any room other than the current one are dropped.
                if (gameInviteMessage?.lRoomID != LivingRoomManager.getInstance().currentRoomId) {
                    return
                }
                GamePanelReporter.reportInvitationPopupShow(
                    gameInviteMessage
                )

                val receiveInviteDialog = GameReceiveInviteDialog().apply {
                    inviteNotice = eventCenter.data as? GameHallInviteNotice
                    // Reports the user's choice, then passes it to the panel with the user id, the
                    // current room id and the notice's sUserData.
                    callback = {
                        agree ->
                        GamePanelReporter.reportInvitationPopupClick(
                            inviteNotice,
                            agree
                        )
                        gamePanelView?.notifyInvitationResult(
                            UserMgr.getInstance().getUdbUserId(),
                            LivingRoomManager.getInstance().currentRoomId,
                            inviteNotice!!.sUserData,
                            agree
                        )
                    }
                }

                // Tagged with the dialog's class name when shown on the fragment manager.
                receiveInviteDialog.showSafely(
                    fragmentManager,
                    GameReceiveInviteDialog::class.java.simpleName
                )
            }
        }
    }

    /**
     * Socket messages reach the web panel only while it exists; otherwise they are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: H5SocketMsgBean) {
        gamePanelView?.onEventMainThread(messageEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHtmlCacheUpdate(updateEvent: HtmlCacheUpdateEvent) {
        gamePanelView?.onHtmlCacheUpdate(updateEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkNotice(event: LivingVoiceFragmentEvent<Any>) {
        gamePanelView?.onVoiceFragmentEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(h5BusinessMsgBean: H5BusinessMsgBean<*>) {
        gamePanelView?.onEventMainThread(h5BusinessMsgBean)
    }
}
