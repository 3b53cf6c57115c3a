/*
 * Shows the room's reward entries as a horizontal list, backed by a RewardEntranceViewModel shared
 * at activity scope. When the view's context update callback supplies a FragmentActivity, the view
 * gets the view model and observes four LiveData values. New entry lists are diffed into
 * RewardEntranceAdapter, and the view is hidden when the list is empty. The other three observers
 * handle box gift award results, box gift history and interactive gift loading. Clicks branch on
 * activityType to event-bus posts, login, a dialog, a reload or a web view. onLotteryListLoaded
 * turns a lottery response into entry updates or removals, and onDetachedFromWindow removes all
 * four observers from the activity.
 */
package com.dallevex.nimo.living_room.reward_entrance

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.base.viewcache.ContextUpdateActivityObserver
import com.dallevex.nimo.commons.base.viewcache.addContextUpdateObserver
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.base.viewcache.viewToActivity
import com.dallevex.nimo.commons.views.widget.FadingEdgeRecyclerView
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.manager.GoldEggHandler
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftHandler
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp
import huya.com.libcommon.R

/**
 * 奖励入口容器
 *
 */
class RewardEntranceContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FadingEdgeRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in observeViewModel, so it stays null until the context callback supplies a
     * FragmentActivity. Until then every ?. use is skipped, so onLotteryListLoaded still posts
     * events but changes no entries.
     */
    private var viewModel: RewardEntranceViewModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With no item animator, diff updates and payload notifications are applied without change
        // animations.
        itemAnimator = null

        // observeViewModel is called only from this callback, so no LiveData is observed until the
        // context update fires.
        addContextUpdateObserver(object : ContextUpdateActivityObserver {

            override fun onContextUpdate() {
                val activity = this@RewardEntranceContainer.viewToActivity()

                // A context that is not a FragmentActivity yields null, and observeViewModel then
                // does nothing.
                observeViewModel(activity as? FragmentActivity)
            }
        })

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        addItemDecoration(
            ItemSpacingDecoration(
                0,
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp2)
            )
        )

        // A click is handled only when the context resolves to a FragmentActivity; otherwise it is
        // ignored.
        adapter = RewardEntranceAdapter().also {
            it.setItemClickListener { position, reward ->
                val activity = context.contextToActivity()
                val fragmentActivity = activity as? FragmentActivity?
                if (fragmentActivity != null) {
                    val type = reward.activityType
                    // An activityType other than 1 to 5 matches no branch, so the click does
                    // nothing.
                    when (type) {
                        // 抽奖
                        1 -> {
                            // Types 1 and 2 post the same event code with second arguments 2 and
                            // 1. onLotteryListLoaded posts the same two pairs.
                            EventBusManager.postIfHasSubscriber(
                                EventCenter<Any>(
                                    78, 2
                                )
                            )
                        }
                        // 抽奖
                        2 -> {
                            EventBusManager.postIfHasSubscriber(
                                EventCenter<Any>(
                                    78,
                                    1
                                )
                            )
                        }
                        // 宝箱礼物
                        3 -> {
                            // A type 3 click with no user info opens login instead of acting. The
                            // tracking call below still runs in this case and in the other two.
                            if (!UserMgr.getInstance().hasUserInfo()) {
                                openLoginForReward(
                                    from = "coin_tab",
                                    roomType = LivingRoomManager.getInstance().roomTypeIndex
                                )
                            } else if (reward.status == 2) {
                                // For status 2, the dialog is shown only when both the current
                                // nickname and the avatar are non-null; otherwise the click shows
                                // nothing.
                                if (reward.currentAvatarUrl != null && reward.currentNickName != null) {
                                    BoxGiftInTheDrawDialog
                                        .newInstance(
                                            reward.currentNickName,
                                            reward.currentAvatarUrl
                                        )
                                        .showDialog(
                                            fragmentActivity,
                                            "BoxGiftInTheDrawDialog"
                                        )
                                }

                            } else {
                                // 显示loading标志
                                it.notifyItemRangeChanged(
                                    position,
                                    1,
                                    85
                                )


                                // Before this call, only the clicked position is notified, with
                                // the same payload value 85 that the diff callback adds when
                                // playLoadingAnimation turns true. The fetch result comes back
                                // through boxGiftAwardResult in observeViewModel.
                                viewModel?.fetchBoxGiftAward()
                            }
                            // Runs after whichever branch was taken and reports the status the
                            // entry had at click time.
                            GoldEggHandler.trackBoxGiftClick(
                                LivingRoomManager.getInstance().roomTypeIndex,
                                reward.giftId,
                                false,
                                reward.status
                            )
                        }
                        // 互动礼物
                        4 -> {
                            // The page opens only for status 2 or 3, or for status 4 with a
                            // positive red point count. For example, status 4 with zero red points
                            // does nothing.
                            if (reward.status == 2
                                || reward.status == 3
                                || (reward.status == 4
                                        && reward.redPointNumber > 0)
                            ) {
                                InteractiveGiftHandler
                                    .openInteractiveGiftPage()
                            }
                        }
                        // 家族团
                        5 -> {
                            // A logged-in user gets a scaled web view whose URL is the
                            // joinFamilyClump config value plus _roomId. Other users go to the
                            // login flow with the source tag instead.
                            if (UserMgr.getInstance().hasUserInfo()) {
                                LivingWebViewDialogManager
                                    .getInstance()
                                    .showScaledWebView(
                                        fragmentActivity.supportFragmentManager,
                                        JsUrlBuilder()
                                            .startUrl(AppConfig.joinFamilyClump.get() as String)
                                            .append(
                                                "_roomId",
                                                LivingRoomManager.getInstance().currentRoomId.toString()
                                            )
                                            .build(),
                                        "family_clump_fragment",
                                        1.3f
                                    )
                            } else {
                                LivingRoomUtil.startLoginFlow(fragmentActivity, "family_clump_enter")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model comes from the activity's ViewModelProviders, so this view shares one
     * instance with anything else in the same activity. A null activity makes this a no-op.
     */
    private fun observeViewModel(fragmentActivity: FragmentActivity?) {
        fragmentActivity?.also { activity ->

            viewModel = ViewModelProviders.of(activity).get(RewardEntranceViewModel::class.java).also {
                // If rewardEntrances is null, no entry observer is added and the list never fills.
                it.rewardEntrances?.observe(activity, Observer { entrances ->
                    LogUtil.debug("RewardEntranceContainer", "observe : $entrances")

                    val adapter = this@RewardEntranceContainer.adapter as? RewardEntranceAdapter

                    adapter?.also {

                        // Compares the adapter's current items with the new list, which must be
                        // non-null because of !!.
                        val diffResult =
                            DiffUtil.calculateDiff(RewardEntranceDiffUtilCallback(it.items, entrances!!))
                        diffResult.dispatchUpdatesTo(it)

                        // The adapter's own list is cleared and refilled rather than replaced, so
                        // the adapter keeps the same list object.
                        it.items.clear()
                        it.items.addAll(entrances)
                    }


                    // An empty or null list hides the whole container, for example after
                    // removeEntrancesOfType removes the last entry.
                    visibility = if (!entrances.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                })
            }
            // Null responses are ignored. The award is shown with the nickname and avatar of the
            // first type 3 entry, and both are null when there is no such entry.
            viewModel?.boxGiftAwardResult?.observe(activity, Observer { response ->
                response?.also {

                    // 处理中奖信息
                    val boxGiftReward = viewModel?.rewardEntrances?.value?.firstOrNull {
                        it.activityType == 3
                    }

                    GoldEggHandler.takeActionWithAwardRsp(
                        context,
                        response,
                        boxGiftReward?.currentNickName,
                        boxGiftReward?.currentAvatarUrl
                    )
                }
            })
            // Only history with non-null vBoxGiftAwardData is shown.
            viewModel?.boxGiftHistoryData?.observe(activity, Observer { info ->
                info?.vBoxGiftAwardData?.also {
                    GoldEggHandler.showLastBoxGiftAwardInfo(
                        activity,
                        it
                    )
                }

            })

            // Handled only while a type 4 entry exists, using that entry's status and red point
            // count. The completion callback sets the value back to false, which runs this
            // observer again with false.
            viewModel?.interactiveGiftLoading?.observe(activity, Observer { loading ->
                val reward = viewModel?.rewardEntrances?.value?.firstOrNull {
                    it.activityType == 4
                }

                if (reward != null) {

                    InteractiveGiftHandler.handleInteractiveGift(
                        context,
                        loading!!,
                        reward.status,
                        reward.redPointNumber
                    ) {
                        viewModel?.interactiveGiftLoading?.value = false
                    }
                }
            })
        }
    }


    companion object

    /**
     * Used only by the type 3 click. roomType is stored under both templateType and businessType
     * before login is opened with code 4000.
     */
    private fun openLoginForReward(
        from: String,
        roomType: Int
    ) {
        val activity = context.contextToActivity() as? FragmentActivity
        activity?.also {
            val bundle = Bundle().apply {
                this.putString("from", from)
                this.putInt("templateType", roomType)
                this.putInt("businessType", roomType)
            }
            LoginUtil.openLogin(
                it, 4000,
                bundle
            )
        }
    }

    /**
     * Only the first element of each list is used. A non-empty lotteryList may post the (78, 1)
     * event and then adds or updates an entry, while a null or empty lotteryList removes type 2
     * entries. activityLotteryList does the same with the (78, 2) event and type 1. For example,
     * an empty lotteryList plus one activity lottery in status 2 removes type 2 entries, posts
     * (78, 2) and adds that lottery's entry.
     */
    fun onLotteryListLoaded(getAnchorLotteryListRsp: GetAnchorLotteryListRsp) {

        val lotteryList = getAnchorLotteryListRsp.lotteryList
        if (lotteryList != null && lotteryList.size > 0) {

            if (lotteryList[0].lotteryStatus == 1
                || lotteryList[0].lotteryStatus == 3
            ) {
                EventBusManager.postIfHasSubscriber(
                    EventCenter<Any>(
                        78, 1
                    )
                )
            }

            // Has no effect while viewModel is still null. The event posted above does not depend
            // on it.
            viewModel?.appendOrUpdateRewardEntrance(RewardEntranceFactory.fromLotteryInfo(lotteryList[0]))
        } else {
            viewModel?.removeEntrancesOfType(2)
        }

        val activityLotteryList = getAnchorLotteryListRsp.activityLotteryList
        if (activityLotteryList != null && activityLotteryList.size > 0) {

            if (activityLotteryList[0].lotteryStatus == 2
                || activityLotteryList[0].lotteryStatus == 3
            ) {
                EventBusManager.postIfHasSubscriber(
                    EventCenter<Any>(
                        78,
                        2
                    )
                )
            }

            viewModel?.appendOrUpdateRewardEntrance(RewardEntranceFactory.fromLotteryInfo(activityLotteryList[0]))
        } else {
            viewModel?.removeEntrancesOfType(1)
        }
    }

    /**
     * Observers are removed from the activity, but viewModel keeps its reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info("RewardEntranceContainer", "onDetachedFromWindow")
        (context.contextToActivity() as? FragmentActivity)?.also { activity ->
            viewModel?.boxGiftAwardResult?.removeObservers(activity)
            viewModel?.rewardEntrances?.removeObservers(activity)
            viewModel?.boxGiftHistoryData?.removeObservers(activity)
            viewModel?.interactiveGiftLoading?.removeObservers(activity)
        }
    }
}
