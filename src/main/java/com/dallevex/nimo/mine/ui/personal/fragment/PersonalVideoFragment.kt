/*
 * Shows a user's video tabs as a list built from a HostAdapter that stacks a PersonalEmptyAdapter
 * placeholder above one PersonalVideoAdapter section per tab list. onCreate rebuilds the user info
 * from the arguments written by newInstance, and initViews wires the list and shows the error
 * state. loadData requests videos and observes the activity-scoped PersonalViewModel. Each
 * aggregate emission removes the old video sections, adds one per list, fills them and toggles the
 * placeholder. The loading-state observer records errorCode, which checkRetry reads before
 * requesting again, and updateUserInfo pushes a new udbUserId into the existing sections.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalEmptyAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalVideoAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.LogUtil

class PersonalVideoFragment : BaseFragmentKt() {

    private var userInfoBean: PersonalUserInfoBean? =  null

    private var hostAdapter: HostAdapter? = null

    private var mRecyclerview: RecyclerView? = null
    private var viewModel: PersonalViewModel? = null

    private var emptyAdapter: PersonalEmptyAdapter? = null

    /**
     * Holds the video sections currently in hostAdapter, in the same order as the aggregate lists,
     * so index key of a list is the index of its section.
     */
    private var videoAdapters: MutableList<PersonalVideoAdapter>? = ArrayList()

    /**
     * Last value from loadingStateLiveData; reset to 0 before each request and in updateUserInfo.
     */
    private var errorCode = 0

    /**
     * Counts the retries made by checkRetry; nothing here resets it, so the limit applies for the
     * fragment's whole life.
     */
    private var retryCount = 0

    companion object {

        /**
         * Flattens the bean into argument keys; a null bean stores 0 for both ids, false and
         * "AboutPage", the same tab default onCreate applies when reading back.
         */
        fun newInstance(personalUserInfoData: PersonalUserInfoBean?): PersonalVideoFragment {
            val fragment = PersonalVideoFragment()
            val bundle = Bundle()
            bundle.putLong("personalUserUdbUserId", personalUserInfoData?.udbUserId ?: 0)
            bundle.putLong("personalUserRoomId", personalUserInfoData?.roomId ?: 0)
            bundle.putBoolean("personalUserIsFollow", personalUserInfoData?.isFollow ?: false)
            bundle.putString(
                "personalUserTab", personalUserInfoData?.currentTabPosition
                    ?: "AboutPage"
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_video

    /**
     * Returns null before the view exists; callers use ?.let, so showError and hideError are
     * skipped then.
     */
    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun initViews() {
        if (context == null) {
            return
        }
        mRecyclerview = view?.findViewById(R.id.recyclerview)

        // Scoped to the activity, so this fragment shares the view model and its LiveData with
        // other users in the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(PersonalViewModel::class.java)

        hostAdapter = HostAdapter()
        emptyAdapter = PersonalEmptyAdapter()
        hostAdapter?.apply {
            // The placeholder is added first, so video sections added later come after it.
            addSection(emptyAdapter!!)
        }

        mRecyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerview?.adapter = hostAdapter

        // Starts in the error state with an empty message; the first aggregate emission calls
        // hideError.
        getLoadingTargetView()?.let {
            showError("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments userInfoBean stays null, so requests use id 0 and updateUserInfo
        // changes nothing.
        val bundle = arguments ?: return
        userInfoBean = PersonalUserInfoBean()
        val udbUserId = bundle.getLong("personalUserUdbUserId")
        val roomId = bundle.getLong("personalUserRoomId")
        val isFans = bundle.getBoolean("personalUserIsFollow")
        val tabId = bundle.getString("personalUserTab")
        userInfoBean?.apply {
            this.udbUserId = udbUserId
            this.roomId = roomId
            this.isFollow = isFans
            currentTabPosition = tabId ?: "AboutPage"
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun loadData() {
        super.loadData()
        LogUtil.debugWithTag("PersonalAboutFragment", "PersonalAboutFragment : onFirstUserVisible 2")
        initVideoData()
    }

    private fun initVideoData() {
        // The request is sent before the observers are registered; errorCode is reset to 0 inside
        // requestVideos.
        requestVideos()

        viewModel?.apply {
            getAggregateVideosLiveData()?.observe(this@PersonalVideoFragment, Observer { aggregateVideosView ->
                getLoadingTargetView()?.let {
                    hideError()
                }

                // The empty view stays visible unless at least one tab has videos
                var isEmpty = true
                val videoSize = aggregateVideosView?.aggregateVideoLists?.size ?: 0
                // Rebuilds when there are new lists or old sections to drop; with 3 old sections
                // and 0 new lists, all three are removed and none added.
                if (videoSize > 0 || (videoAdapters?.size ?: 0) > 0) {
                    if (videoAdapters == null) {
                        videoAdapters = ArrayList()
                    }
                    videoAdapters?.let {
                        try {
                            if (it.size > 0) {
                                LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData remove size : ${it.size}")
                                it.forEach { adapter ->
                                    hostAdapter?.removeSection(adapter)
                                }
                                LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData remove")
                                it.clear()
                                // Notifies after removal so the host list drops the old rows
                                // before the new sections are added.
                                hostAdapter?.notifyDataSetChanged()
                            }
                            (0 until videoSize).forEach { key ->
                                val recommendAdapter = PersonalVideoAdapter(userInfoBean?.udbUserId ?: 0)
                                // One section per list index, bound to the current udbUserId, or 0
                                // when no user info exists.
                                it.add(recommendAdapter)
                                hostAdapter?.addSection(recommendAdapter)
                            }
                            LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData size : ${it.size}")
                        } catch (e: Throwable) {
                            // A failure here is only logged; the fill step below still runs
                            // against whatever sections exist.
                            LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData remove error")
                        }
                    }
                }

                try {
                    aggregateVideosView?.aggregateVideoLists?.let { lists ->
                        mRecyclerview?.visibility = View.VISIBLE
                        if (videoAdapters == null) {
                            videoAdapters = ArrayList()
                        }
                        for ((key, list) in lists.withIndex()) {
                            if (key >= videoSize) {
                                break
                            }
                            videoAdapters?.let {
                                // Skips lists that have no matching section, for example when the
                                // rebuild above threw partway.
                                if (key >= it.size) {
                                    return@let
                                }
                                val item = lists[key]
                                // A null or empty list clears its section so stale videos do not
                                // remain, and it does not clear isEmpty.
                                if (item == null || (item.liveVideoViewList?.size ?: 0) <= 0) {
                                    LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData list not data")
                                    it[key]?.clearAll()
                                    return@let
                                }
                                isEmpty = false
                                // For lists [A with 2 videos, B with 0], section 0 gets A's tabId
                                // and items, section 1 is cleared, isEmpty becomes false and the
                                // placeholder is cleared.
                                it[key]?.setType(list.tabId)
                                it[key]?.setItems(mutableListOf(list))
                                LogUtil.info(
                                    "PersonalVideoFragment",
                                    "PersonalVideoFragment : initData tabId : ${list.tabId}, name: ${list.tabName}"
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    LogUtil.info("PersonalVideoFragment", "PersonalVideoFragment : initData error")
                }

                emptyAdapter?.apply {
                    if (isEmpty) {
                        // A single item makes the placeholder section non-empty; clearAll in the
                        // other branch removes it.
                        setItems(mutableListOf("a"))
                    } else {
                        clearAll()
                    }
                }
            })
            loadingStateLiveData?.observe(this@PersonalVideoFragment, Observer<Int> {
                // Only recorded here; nothing reacts to it until checkRetry is called.
                errorCode = it
                LogUtil.debugWithTag("PersonalVideoFragment", "PersonalVideoFragment : initData IS_DATA_ERROR : $errorCode")
            })
        }
    }

    private fun requestVideos() {
        errorCode = 0
        // Falls back to user id 0 when userInfoBean is null; the second argument is passed as is.
        viewModel?.loadAggregateVideos(userInfoBean?.udbUserId ?: 0, 4)
    }

    fun checkRetry() {
        LogUtil.debugWithTag("PersonalVideoFragment", "PersonalActivity PersonalVideoFragment : needUpdate IS_DATA_ERROR : $errorCode, maxError : 16, retryCount : $retryCount")
        // Retries only when isErrorCodeMatch accepts the last recorded code against 16.
        if (!PersonalActivity.isErrorCodeMatch(errorCode, 16)) {
            return
        }

        // retryCount is tested before the increment, so the values 0, 1 and 2 pass and at most
        // three retries happen.
        if (retryCount <= 2) {
            retryCount++
            requestVideos()
        }
    }

    /**
     * Resets errorCode so an earlier error cannot trigger a retry; a null newData changes nothing
     * else, and no new request is sent.
     */
    fun updateUserInfo(newData: PersonalUserInfoBean?) {
        errorCode = 0
        userInfoBean?.let {
            if (newData == null) {
                return@let
            }
            // Fields are copied into the existing bean rather than replacing it, so onCreate's
            // bean stays the one requests read from.
            it.udbUserId = newData.udbUserId
            it.isFollow = newData.isFollow
            it.roomId = newData.roomId
            it.currentTabPosition = newData.currentTabPosition

            videoAdapters?.forEach {adapter ->
                adapter.setUdbUserId(userInfoBean?.udbUserId)
            }
        }
    }
}
