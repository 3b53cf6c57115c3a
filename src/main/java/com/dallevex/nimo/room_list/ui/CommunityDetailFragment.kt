/*
 * Shows community posts as a vertically paged detail view. The first items come from the
 * activity-scoped CommunityViewModel cache, and more pages load as the user nears the end.
 * SlideLayout reports page changes to the adapter, and the adapter reports the current index back
 * here, which calls requestPostPage. Results come back through the postListResult LiveData and are
 * appended after filtering. The adapter's player is shown or hidden as the lifecycle and
 * visibility change. The back button and system back both post ClosePostDetailEvent with the
 * current content id.
 */
package com.dallevex.nimo.room_list.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.slideLayout.OnOverScrollListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout
import com.dallevex.nimo.event.ClosePostDetailEvent
import com.dallevex.nimo.event.RefreshHomeBottomTabEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.viewmodel.CommunityViewModel
import com.dallevex.nimo.room_list.ui.adapter.CommunityDetailAdapter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityDetailFragment : BaseFragmentKt() {
    private lateinit var slideLayout: SlideLayout
    private lateinit var backButton: ImageView
    private lateinit var statusBarHolder: View
    private lateinit var adapter: CommunityDetailAdapter
    private lateinit var viewModel: CommunityViewModel

    /**
     * gameId, postId, sortType and imageIndex are read from the arguments in initViews; a missing
     * int key gives 0 and a missing postId gives "".
     */
    private var gameId = 0
    private var postId = ""
    private var sortType = 1
    private var imageIndex = 0
    /**
     * Set by requestPostPage and cleared by every postListResult emission, so at most one page
     * request is pending at a time.
     */
    private var isLoading = false
    /**
     * The first emission after observing is dropped, because a LiveData observer receives the last
     * stored value when it starts; only later emissions are appended as new pages.
     */
    private var isFirstLoad = true
    /**
     * Kept so setUserVisibleHint can enable back handling only while this page is visible.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId(): Int = R.layout.fragment_community_detail

    override fun initViews() {
        arguments?.let { bundle ->
            gameId = bundle.getInt("gameId")
            postId = bundle.getString("postId") ?: ""
            sortType = bundle.getInt("sortType")
            imageIndex = bundle.getInt("imageIndex")
        }
        StatusBarUtil.setStatusBarDarkModeIfSupported(activity, false)

        statusBarHolder = requireView().findViewById(R.id.status_bar_holder)
        // The placeholder view is sized to the status bar so the content starts below it.
        statusBarHolder.layoutParams.height = StatusBarUtil.getStatusBarHeight(context)

        adapter = CommunityDetailAdapter(requireContext())
        slideLayout = requireView().findViewById(R.id.slide_layout)
        backButton = requireView().findViewById(R.id.btn_back)
        backButton.setOnClickListener { postClosePostDetail() }

        slideLayout.isNestedScrollingEnabled = false
        slideLayout.setAdapter(adapter)
        slideLayout.setPageChangeListener(adapter)
        adapter.setPageChangeListener(object : CommunityDetailAdapter.PageChangeListener {
            override fun onPageChanged(curPageIndex: Int, totalPage: Int) {
                // Loads more when within three pages of the end, e.g. with 10 pages, index 7
                // triggers and index 6 does not; index 0 never triggers, nor does an empty list.
                if (totalPage > 0 && curPageIndex > 0 && curPageIndex >= totalPage - 3) {
                    requestPostPage()
                }
            }
        })
        // Only the start of an overscroll matters: it shows a no-content toast once the view model
        // reports reachedEnd.
        slideLayout.setOverScrollListener(object : OnOverScrollListener {
            override fun onOverScrollStart() {
                if (viewModel.reachedEnd) {
                    ToastUtil.showShortResource(R.string.video_nocontent)
                }
            }

            override fun onOverScrollOffset(offsetPixel: Int) {}
            override fun onOverScrollEnd() {}
            override fun onOverScrollRelease(offsetPixel: Int) {}
        })
        // setUserVisibleHint may run before the adapter exists, so the current hint is applied
        // here as well.
        adapter.setPlayerVisibleFlag(userVisibleHint)

        // Scoped to the activity, so the post cache and list results are shared with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(CommunityViewModel::class.java)
        // Cached posts are filtered the same way as loaded pages before the adapter jumps to
        // postId at imageIndex.
        val cachedList = viewModel.postCache
            .filter { isSupportedPostType(it) }
        adapter.setItems(cachedList)
        adapter.selectContent(postId, imageIndex)
        // The observer is tied to this fragment's view lifecycle.
        isFirstLoad = true
        viewModel.postListResult.observe(viewLifecycleOwner, { bean ->
            isLoading = false
            bean?.list?.filterIsInstance<InformationFeedVo>()?.let { items ->
                LogUtil.info("CommunityDetailFragment", "observePostList change")
                if (isFirstLoad) {
                    isFirstLoad = false
                    return@observe
                }
                adapter.appendItems(items.filter { isSupportedPostType(it) })
            }
        })
        restoreFloatingMediaIfActive()
        // The refresh runs 300 ms later and only if the activity is still valid and the fragment
        // is still added.
        postDelayedTask({
            if (CommonViewUtil.isValidActivity(activity) && isAdded) {
                slideLayout.refresh()
            }
        }, 300)

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postClosePostDetail()
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback!!)
    }

    override fun isEventBusEnabled(): Boolean = true


    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdate(personalPostEvent: PersonalPostEvent) {
        // Events without a contentId are ignored.
        if (TextUtils.isEmpty(personalPostEvent.contentId)) return
        when (personalPostEvent.type) {
            // Type 5 passes the like state as 1 or 0 with both counts; type 4 passes only the
            // comment count, with -1 for the other two values. Any other type is ignored.
            5 -> adapter.updateCounts(
                personalPostEvent.contentId!!,
                if (personalPostEvent.isLike) 1 else 0,
                personalPostEvent.likeCount.toInt(),
                personalPostEvent.commentCount.toInt()
            )
            4 -> adapter.updateCounts(
                personalPostEvent.contentId!!,
                -1,
                -1,
                personalPostEvent.commentCount.toInt()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.setPlayerVisible(false)
    }

    override fun onResume() {
        super.onResume()
        adapter.setPlayerVisible(userVisibleHint)
        // After 100 ms, and only if still attached, asks the home bottom tab to refresh.
        handler.postDelayed({
            if (CommonViewUtil.isValidActivity(activity) && isAdded) {
                EventBusManager.postIfHasSubscriber(RefreshHomeBottomTabEvent())
            }
        }, 100)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        backPressedCallback?.isEnabled = isVisibleToUser
        // This can be called before initViews, so the adapter is touched only once it exists.
        if (::adapter.isInitialized) {
            adapter.setPlayerVisible(isVisibleToUser)
        }
        if (isVisibleToUser) {
            StatusBarUtil.setStatusBarDarkModeIfSupported(activity, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.info("CommunityDetailFragment", "onDestroyView")
        adapter.setPlayerVisible(false)
        // The player is hidden before the adapter releases its resources.
        adapter.release()
    }

    private fun postClosePostDetail() {
        val id = adapter.getCurrentContentId()
        EventBusManager.postIfHasSubscriber(ClosePostDetailEvent(id))
    }

    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    override fun onDetach() {
        super.onDetach()
        // Posted to the handler so the tab refresh runs after detach has finished.
        handler.post { EventBusManager.postIfHasSubscriber(RefreshHomeBottomTabEvent()) }
    }

    /**
     * Asks for the next page with the stored gameId and sortType; does nothing while a request is
     * pending.
     */
    private fun requestPostPage() {
        if (isLoading) return
        isLoading = true
        viewModel.loadPostList(gameId, "", sortType, false)
    }

    /**
     * If floating media is playing, it is stopped on a posted task, provided the activity is still
     * valid then.
     */
    private fun restoreFloatingMediaIfActive() {
        if (LivingFloatingMediaManager.getInstance().isActive) {
            postTask {
                if (CommonViewUtil.isValidActivity(activity)) {
                    LivingFloatingMediaManager.getInstance().stop(true)
                }
            }
        }
    }

    /**
     * True only when postTypeList is non-null and contains at least one of 2, 3, 4 or 5; a null
     * list is rejected.
     */
    private fun isSupportedPostType(item: InformationFeedVo): Boolean {
        val typeList = item.postTypeList
        return typeList != null && (
            typeList.contains(2) ||
                typeList.contains(3) ||
                typeList.contains(4) ||
                typeList.contains(5)
            )
    }
}
