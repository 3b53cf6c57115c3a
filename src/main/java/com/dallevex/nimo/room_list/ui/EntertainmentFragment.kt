/*
 * Shows a paged feed of entertainment cards in a SlideLayout, loaded through EntertainmentModel.
 * initViews sets up the adapter, pull-to-refresh on over-scroll, loading of more pages near the
 * end, and the discovery-tab observer. It then makes the first refresh request, passing the
 * activity's "roomid" extra. Every load goes through requestRecreationList: the isLoading flag
 * drops overlapping requests, and subscriptions are held in a CompositeDisposable that lives from
 * onCreate to onDestroy. Pausing or hiding records a timestamp; resuming or showing fetches again
 * once three minutes have passed. Each lifecycle hook also pushes the adapter's visibility.
 */
package com.dallevex.nimo.room_list.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.slideLayout.OnOverScrollListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout
import com.dallevex.nimo.home.ui.viewmodel.BottomTab
import com.dallevex.nimo.home.ui.viewmodel.DiscoveryTab
import com.dallevex.nimo.home.ui.viewmodel.HomeBottomTabViewModel
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.player.PunishmentHelper
import com.dallevex.nimo.repository.room_list.model.EntertainmentModel
import com.dallevex.nimo.room_list.ui.adapter.EntertainmentAdapter
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.GetRecreationListRsp
import huya.com.libcommon.R
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import kotlin.math.abs

class EntertainmentFragment: BaseViewPagerFragment() {

    companion object {
        /**
         * 刷新最大有效期（ms）：3分钟
         */
        private const val MAX_REFRESH_DURATION = 3 * 60 * 1000
    }

    /**
     * Set in onSubscribe and cleared in onNext or onError. While it is true, requestRecreationList
     * returns without subscribing, so a pull-to-refresh made during a page load is dropped.
     */
    private var isLoading = false
    private var deeplinkRoomId: Long = 0
    /**
     * Stays 0 until the first onPause or onFragmentHide. isRefreshStale treats 0 as "never
     * paused", so the first resume never triggers a re-fetch.
     */
    private var lastPauseTime = 0L

    private var adapter: EntertainmentAdapter? = null
    private var bottomTabViewModel: HomeBottomTabViewModel? = null
    /**
     * Null before onCreate and after onDestroy. Because add is called with ?., a subscription made
     * in either window is not tracked.
     */
    private var disposables11: CompositeDisposable? = null
    private val model: EntertainmentModel = EntertainmentModel()

    private lateinit var slideLayout: SlideLayout
    private lateinit var viewRefresh: NiMoAnimationView
    private lateinit var flRefreshContainer: FrameLayout

    /**
     * Starts as UN_KNOW, so the first tab the observer receives always counts as a change and is
     * recorded.
     */
    private var curDiscoveryTab: DiscoveryTab = DiscoveryTab.UN_KNOW

    /**
     * 下拉/上拉刷新阈值
     */
    val refreshThreshold: Int = ResourceUtils.getDimensionPixelSize2(R.dimen.dp75)

    override fun getLayoutId(): Int = R.layout.fragment_entertainment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables11 = CompositeDisposable()
    }

    override fun initViews() {
        bottomTabViewModel = ViewModelProviders.of(requireActivity()).get(HomeBottomTabViewModel::class.java)

        adapter = EntertainmentAdapter(context!!)
        slideLayout = view!!.findViewById(R.id.slide_layout)
        viewRefresh = view!!.findViewById(R.id.view_refresh)
        flRefreshContainer = view!!.findViewById(R.id.fl_refresh_container)
        slideLayout.setNestedScrollingEnabled(false)
        slideLayout.setAdapter(adapter!!)
        // The same adapter is both the page source and the page-change listener of slideLayout.
        slideLayout.setPageChangeListener(adapter!!)
        slideLayout.setOverScrollListener(object : OnOverScrollListener {
            override fun onOverScrollStart() {}

            override fun onOverScrollOffset(offsetPixel: Int) {
                // The sign of the offset is ignored and the ratio is capped at 1. For example,
                // with a 150px threshold, an offset of -75 gives alpha 0.5 and a container scrollY
                // of -75, while -300 gives alpha 1 and -150.
                val fraction = (abs(offsetPixel).toFloat() / refreshThreshold).coerceAtMost(1f)
                if (fraction > 0f) {
                    viewRefresh.visibility = View.VISIBLE
                } else {
                    viewRefresh.visibility = View.INVISIBLE
                }
                viewRefresh.alpha = fraction
                flRefreshContainer.scrollY = -(refreshThreshold * fraction).toInt()
            }

            override fun onOverScrollEnd() {
                // Releasing the pull always requests a refresh. showRefreshView then pins the
                // indicator at the full threshold until the response or error arrives.
                requestRecreationList(refresh = true)
            }

            override fun onOverScrollRelease(offsetPixel: Int) {}
        })
        adapter!!.setPageChangeListener(object : EntertainmentAdapter.PageChangeListener {
            override fun onPageChanged(curPageIndex: Int, totalPage: Int) {
                // Page 0 never triggers paging. With totalPage 10, indexes 7, 8 and 9 request the
                // next page and index 6 does not.
                if (totalPage > 0 && curPageIndex > 0) {
                    // 继续加载下一页 条件：倒数第3页
                    if (curPageIndex >= totalPage - 3) {
                        requestRecreationList(refresh = false)
                    }
                }
            }
        })

        // discovery tab changed
        bottomTabViewModel?.discoveryTab?.observe(this) { tab ->
            if (tab != curDiscoveryTab) {
                // Emitting the same tab again does nothing. Only a switch to RECOMMEND stops
                // floating media and reapplies visibility; switching away leaves the adapter
                // untouched here.
                curDiscoveryTab = tab
                if (tab == DiscoveryTab.RECOMMEND) {
                    restoreFloatingMedia()
                    adapter?.applyVisibility(isRecommendTabSelected(), "curDiscoveryTab change")
                }
            }
        }

        val intent: Intent? = requireActivity().intent
        // If the intent or the extra is missing, this stays 0, the same default
        // requestRecreationList uses when there is no deep link.
        deeplinkRoomId = intent?.getLongExtra("roomid", 0L) ?: 0L

        adapter!!.setVisible(lastUserVisibleHint)
        // default fetch recommendation
        requestRecreationList(refresh = true, deeplinkRoomId = deeplinkRoomId)

        postTask {
            slideLayout.refresh()
        }
    }

    private fun restoreFloatingMedia() {
        // Posts a task only when floating media is active. The activity is checked again inside
        // the posted task, since it may no longer be valid when the task runs.
        if (LivingFloatingMediaManager.getInstance().isActive) {
            postTask {
                if (CommonViewUtil.isValidActivity(activity)) {
                    LivingFloatingMediaManager.getInstance().stop(true)
                }
            }
        }
    }

    private fun isRefreshStale(): Boolean {
        // Each pause overwrites lastPauseTime, so the elapsed time is measured from the latest
        // pause. Paused at t and resumed at t+179999 gives false; at t+180000 it gives true.
        return lastPauseTime > 0 && (System.currentTimeMillis() - lastPauseTime >= MAX_REFRESH_DURATION)
    }

    private fun requestRecreationList(refresh: Boolean, deeplinkRoomId: Long = 0) {
        if (isLoading) {
            return
        }
        // Under the RxJava Observer contract, onSubscribe is called before any emission, so
        // isLoading is already set when the response arrives.
        model.fetchRecreationList(refresh, deeplinkRoomId).subscribe(object : Observer<GetRecreationListRsp> {
            override fun onSubscribe(d: Disposable) {
                disposables11?.add(d)
                isLoading = true
                if (refresh) {
                    showRefreshView()
                }
            }

            override fun onNext(rsp: GetRecreationListRsp) {
                // The indicator is hidden before the response is handled, so a null or empty
                // response still resets it.
                isLoading = false
                if (refresh) {
                    hideRefreshView()
                }
                onRecreationListLoaded(rsp, refresh)
            }

            override fun onError(e: Throwable) {
                isLoading = false
                if (refresh) {
                    hideRefreshView()
                }
                // The same toast appears for failed refreshes and failed page loads.
                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.user_upload_video_loadingresourcefail)
            }

            override fun onComplete() {}

        })
    }

    private fun onRecreationListLoaded(rsp: GetRecreationListRsp?, refresh: Boolean) {
        // A null response or null cardList is ignored with no toast, and the current cards stay as
        // they are.
        if (rsp != null) {
            val cards: ArrayList<Card>? = rsp.dataList?.cardList
            if (cards != null) {
                if (refresh) {
                    // An empty refresh shows the failure toast but still replaces the adapter's
                    // cards with the empty list.
                    if (cards.size == 0) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.user_upload_video_loadingresourcefail)
                    }
                    PunishmentHelper.clearPunishedRooms()
                    adapter?.setCards(cards)
                    slideLayout.refresh()
                } else {
                    adapter?.addCards(cards)
                }
            }
        }
    }

    private fun isRecommendTabSelected(): Boolean {
        // Requires the bottom tab to be DISCOVER and the discovery tab to be RECOMMEND. A null
        // view model or an unset value gives false.
        return bottomTabViewModel?.bottomTab?.value == BottomTab.DISCOVER
                && bottomTabViewModel?.discoveryTab?.value == DiscoveryTab.RECOMMEND
    }

    private fun showRefreshView() {
        viewRefresh.visibility = View.VISIBLE
        // Matches the position the over-scroll handler reaches at fraction 1.
        flRefreshContainer.scrollY = -refreshThreshold
    }

    private fun hideRefreshView() {
        viewRefresh.visibility = View.GONE
        flRefreshContainer.scrollY = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables11?.dispose()
        disposables11 = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.refreshPages()
    }

    override fun onPause() {
        super.onPause()
        // Pausing always marks the adapter invisible, whatever the tab state.
        adapter?.applyVisibility(visible = false, from = "onPause")
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        if (lastUserVisibleHint) {
            restoreFloatingMedia()
            if (isRefreshStale()) {
                requestRecreationList(refresh = true)
            }
        }
        // Runs even when lastUserVisibleHint is false, and then marks the adapter invisible.
        adapter?.applyVisibility(visible = lastUserVisibleHint && isRecommendTabSelected(), from = "onResume")
    }

    override fun onFragmentHide() {
        adapter?.applyVisibility(visible = false, from = "isFragmentInVisible")
        // Hiding records the time the same way onPause does, so showing the fragment later can
        // detect a stale feed.
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onFragmentShow() {
        restoreFloatingMedia()
        EntertainmentDataReporter.reportExploreRecommendShow()
        adapter?.applyVisibility(visible = isRecommendTabSelected(), from = "isFragmentVisible")
        // A null adapter means initViews has not run yet. Unlike onResume, this path does not
        // check lastUserVisibleHint before re-fetching.
        if (adapter != null) {
            val refreshStale = isRefreshStale()
            if (refreshStale) {
                requestRecreationList(refresh = true)
            }
        }
    }

}
