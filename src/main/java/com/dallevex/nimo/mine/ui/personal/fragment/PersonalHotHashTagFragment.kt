/*
 * Shows a paged list of hot hashtags in a recycler view, and lets the user open a hashtag page or
 * follow and unfollow each one. loadData asks the activity-scoped CommunityHashTagViewModule for a
 * page, passing null to refresh or the stored cursor to load more. The countryHashTags observer
 * then replaces or appends adapter items depending on isRefresh, so that flag must be set before
 * each request. Follow and unfollow responses arrive through two more observers, which update the
 * adapter, post a HashTagFollowEvent and report analytics. followEvent applies the same event when
 * it comes from elsewhere.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.app_main.viewmodel.CommunityHashTagViewModule
import com.dallevex.nimo.common.utils.PersonalUrlUtil
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.server.event.LoginStateEvent
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalBaseRecyclerAdapter
import com.dallevex.nimo.mine.ui.personal.utils.safeParseInt
import com.dallevex.nimo.personal.bean.HashTagFollowEvent
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.PersonalHashTagItemView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.CommunityHashTagView
import com.calnorel.wup.nimo_buss.FollowHashTagRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalHotHashTagFragment : PersonalBaseRecyclerViewFragment() {

    companion object {
        /**
         * Packs the user id and source into the fragment arguments, so they survive the system
         * recreating the fragment.
         */
        fun newInstance(udbUserId: Long, from: Int): PersonalHotHashTagFragment {
            val fragment = PersonalHotHashTagFragment()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId)
            bundle.putInt("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var hotHashAdapter: PersonalHotHashAdapter? = null
    private var personalService: IPersonal? = null
    private var hashTagViewModule: CommunityHashTagViewModule? = null
    /**
     * Paging token from the last countryHashTags response; it is cleared on refresh and sent back
     * on load-more.
     */
    private var cursor: String? = ""
    /**
     * True while the pending request is a refresh; the observer reads it to choose between
     * replacing and appending items.
     */
    private var isRefresh = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginStateEvent) {
        // Re-runs the refresh after a login state change, but only while the fragment is attached
        // to its activity.
        if (isAdded) {
            onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: HashTagFollowEvent) {
        // Mirrors a follow change into the local list so the follow state and count match the
        // screen that made the change.
        hotHashAdapter?.updateFollowStatus(event.mHashTagId, event.mIsFollow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalService =
            FeatureManager.getFeature(IPersonal::class.java) as IPersonal?
    }

    override fun initViews() {
        super.initViews()
        // Scoped to the activity, so fragments of the same activity share this view model and its
        // LiveData.
        hashTagViewModule = ViewModelProviders.of(requireActivity()).get(
            CommunityHashTagViewModule::class.java
        )
        getRecyclerView()?.setLoadMoreEnabled(true)
        // Handles both refresh and load-more responses; the fragment is the lifecycle owner, so
        // observation stops when it is destroyed.
        hashTagViewModule?.countryHashTags?.observe(this, Observer {
            if (it != null) {
                cursor = it.cursor
                getRecyclerView()?.refreshComplete()
                setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                if (isRefresh) {
                    hotHashAdapter?.replaceItems(it.hashTagViewList?.communityHashTagViews)
                    // Elvis binds tighter than <=, so a null list counts as size 0 and shows the
                    // empty view.
                    setEmptyVisible(it.hashTagViewList?.communityHashTagViews?.size ?: 0 <= 0)
                    if ((it.hashTagViewList?.communityHashTagViews?.size ?: 0) > 0) {
                        // Turns load-more back on after a non-empty refresh, because an empty
                        // load-more page switches it off below.
                        getRecyclerView()?.setLoadMoreEnabled(true)
                    }
                } else {
                    if ((it.hashTagViewList?.communityHashTagViews?.size ?: 0) > 0) {
                        hotHashAdapter?.appendItems(it.hashTagViewList?.communityHashTagViews)
                    } else {
                        setLoadMoreStatus(CommonLoaderMoreView.Status.TIPS)
                        getRecyclerView()?.setLoadMoreEnabled(false)
                    }
                }
            }
        })
        (hashTagViewModule?.followResult as MutableLiveData<FollowHashTagRsp?>?)?.observe(this, Observer {
            // A non-null response is handled as a completed follow: post the event, mark the item
            // followed and report status 1.
            if (it != null) {
                EventBusManager.postIfHasSubscriber(
                    HashTagFollowEvent(
                        it.hashTagId.toString(),
                        true
                    )
                )
                hotHashAdapter?.updateFollowStatus(
                    it.hashTagId.toString(),
                    true
                )
                // A null hashtag name is reported as an empty string.
                val map = PersonalDataReport.buildHashTagParams(it.hashTagName?:"", it.hashTagId.toString())
                map["status"] = "1"
                map["feedback"] = "follow_success"
                PersonalDataReport.reportEvent(
                    "click/hashtag_subscribe",
                    "hashtag_list", map
                )
            }
        })

        // Same as the follow observer, but with follow false and status 0; the feedback value
        // stays follow_success.
        hashTagViewModule?.unfollowResult?.observe(this, Observer {
            if (it != null) {
                EventBusManager.postIfHasSubscriber(
                    HashTagFollowEvent(
                        it.hashTagId.toString(),
                        false
                    )
                )
                hotHashAdapter?.updateFollowStatus(
                    it.hashTagId.toString(),
                    false
                )
                val map = PersonalDataReport.buildHashTagParams(it.hashTagName?:"", it.hashTagId.toString())
                map["status"] = "0"
                map["feedback"] = "follow_success"
                PersonalDataReport.reportEvent(
                    "click/hashtag_subscribe",
                    "hashtag_list", map
                )
            }
        })
        // Triggers the first load after the observers are registered.
        getRecyclerView()?.autoRefresh()
    }

    /**
     * Returns a listener with no overrides; clicks are handled by the item view listener given to
     * the adapter.
     */
    override fun createItemClickListener(): PersonalBaseRecyclerViewFragment.IOnItemClickListener {
        return object : PersonalBaseRecyclerViewFragment.IOnItemClickListener {
        }
    }

    override fun createAdapter(): PersonalBaseRecyclerAdapter<CommunityHashTagView> {
        hotHashAdapter =
            PersonalHotHashAdapter(
                requireContext(),
                getFrom(),
                object : PersonalHashTagItemView.IOnClickListener {
                    override fun onItemClick(position: Int, itemData: CommunityHashTagView) {
                        // Builds the tag page URL from the hash id, the URL-encoded name and fixed
                        // flags, then adds the common parameters. For example, id 42 named cats
                        // gives
                        // TAG_VIDEO_URL?_tagId=42&_tagType=12&_title=cats&_layout=1&_isImgPost=1
                        // before those parameters are added.
                        val tagUrl = PersonalUrlUtil.appendCommonParams(
                            PersonalHostUrl.TAG_VIDEO_URL.getServerUrl() + "?_tagId=${itemData.hashId}&_tagType=12&_title=${
                                PersonalUrlUtil.urlEncode(
                                    itemData.hashName
                                )
                            }&_layout=1&_isImgPost=1"
                        )
                        // context!! requires the fragment to still be attached when the click
                        // arrives.
                        personalService?.gotoWebActivity(
                            context!!,
                            tagUrl,
                            ""
                        )
                        val map = PersonalDataReport.buildHashTagParams(itemData.hashName, itemData.hashId)
                        map["position"] = position.toString()
                        PersonalDataReport.reportEvent(
                            "click/hashtag_card",
                            "hashtag_list_hot",
                            map
                        )
                    }

                    override fun onSubscribeClick(isSubscribe: Boolean, itemData: CommunityHashTagView) {
                        // A follow goes straight to the view model; an unfollow is first confirmed
                        // in a dialog, and only while the activity is still valid.
                        if (isSubscribe) {
                            hashTagViewModule?.followHashTag(safeParseInt(itemData.hashId))
                        } else if (!CommonViewUtil.isActivityInvalid(activity)) {
                            var commonConfirmDialog = CommonTextDialog(activity)
                            commonConfirmDialog.setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                                .setMessage(ResourceUtils.getString2(R.string.topic_subscribe_6))
                                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                    // The positive "never mind" button only closes the dialog and
                                    // keeps the follow.
                                    override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                                        dialog.dismiss()
                                    }

                                    override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                                        // The negative button performs the unfollow; its result
                                        // comes back through unfollowResult.
                                        hashTagViewModule?.unfollowHashTag(safeParseInt(itemData.hashId))
                                        dialog.dismiss()
                                    }

                                })
                                .show()
                        }
                    }
                })
        // Not null, because it was assigned just above.
        return hotHashAdapter!!
    }

    override fun loadData(from: String, type: Int) {
        // Any type other than 1 or 2 is ignored.
        when (type) {
            // refresh
            1 -> {
                isRefresh = true
                // Clears the cursor so a refresh always starts from the first page; the observer
                // stores the next cursor.
                cursor = null
                hashTagViewModule?.loadCountryHashTags(null)
            }
            // load more
            2 -> {
                isRefresh = false
                hashTagViewModule?.loadCountryHashTags(cursor)
            }
        }
    }

    /**
     * Binds CommunityHashTagView items to PersonalHashTagItemView rows. It reports a show event
     * each time a row is bound, so scrolling a row back into view reports it again.
     */
    class PersonalHotHashAdapter(
        context: Context,
        from: Int,
        private val itemClickListener: PersonalHashTagItemView.IOnClickListener
    ) : PersonalBaseRecyclerAdapter<CommunityHashTagView>(context, from) {

        class PersonalHotHashViewHolder(val hashTagItemView: PersonalHashTagItemView) :
            BaseViewHolder(hashTagItemView) {
            /**
             * Left empty because binding happens in onBindViewHolder through the item view's bind.
             */
            override fun bindView(itemView: View) {
            }

        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            (holder as? PersonalHotHashViewHolder)?.let {
                it.hashTagItemView.bind(3, position, getItems()[position], itemClickListener)
                // The item may be null; in that case no show event is reported.
                getItems()[position]?.let { item ->
                    val map = PersonalDataReport.buildHashTagParams(item.hashName, item.hashId)
                    map["position"] = position.toString()
                    PersonalDataReport.reportEvent(
                        "show/hashtag_card",
                        "hashtag_list_hot",
                        map
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = PersonalHashTagItemView(getContext4())
            // Reuses any existing layout params or creates new ones, and in both cases forces full
            // width and wrapped height.
            val layoutParams = itemView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = layoutParams
            // Initial bind with no item at position 0; the real item is bound later in
            // onBindViewHolder.
            itemView.bind(3, 0, null, itemClickListener)
            return PersonalHotHashViewHolder(itemView)
        }

        fun updateFollowStatus(hashTagId: String?, isFollow: Boolean) {
            // Null or empty ids are ignored.
            if (hashTagId.isNullOrEmpty()) return
            getItems()?.let {
                // Every item with a matching id is updated, not just the first one.
                for ((index, item) in it.withIndex()) {
                    if (hashTagId == item?.hashId) {
                        // followStatus is 1 when followed and 0 when not.
                        item?.followStatus = if(isFollow) 1 else 0
                        var count = item?.followCount ?: 0
                        if (isFollow) {
                            item?.followCount = count + 1
                        } else {
                            // The count never goes below zero: unfollowing at 0 leaves 0,
                            // unfollowing at 5 gives 4, and following at 5 gives 6.
                            if (count <= 0) {
                                item?.followCount = 0
                            } else {
                                item?.followCount = count - 1
                            }
                        }
                        // Notifies only for indexes that lie within itemCount.
                        if (index >= 0 && index < itemCount) {
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
