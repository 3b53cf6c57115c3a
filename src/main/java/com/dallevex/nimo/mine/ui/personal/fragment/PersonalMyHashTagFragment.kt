/*
 * Shows a paged list of followed hashtags, fetched through a CommunityHashTagViewModule scoped to
 * the activity and rendered by the nested adapter. loadData sets pageIndex and asks the view model
 * for that page; the followedHashTags observer then either replaces the list (page 1) or appends
 * to it, and toggles the empty view and load-more. Item taps open a web page, and subscribe taps
 * call follow or unfollow on the view model. Their results are re-posted as HashTagFollowEvent,
 * which this fragment also receives; login events and visibility changes reload page 1.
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
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.CommunityHashTagView
import com.calnorel.wup.nimo_buss.FollowHashTagRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalMyHashTagFragment : PersonalBaseRecyclerViewFragment() {

    /**
     * Page last requested. The followedHashTags observer reads it to choose between replace and
     * append, so it must be set before each request is made.
     */
    private var pageIndex = 1

    /**
     * Fetched from requireActivity(), so this instance is scoped to the activity rather than to
     * this fragment.
     */
    private var hashTagViewModule: CommunityHashTagViewModule? = null

    private var adapter: PersonalMyHashTagAdapter? = null

    /**
     * Set by followEvent and cleared in setUserVisibleHint.
     */
    private var followChanged: Boolean = false

    private var personalFeature: IPersonal? = null

    companion object {
        /**
         * Stores both values in the arguments bundle under the keys "udbUserId" and "from".
         */
        fun newInstance(udbUserId: Long, from: Int): PersonalMyHashTagFragment {
            val fragment = PersonalMyHashTagFragment()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId)
            bundle.putInt("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()

        // Must be assigned before the observers below are attached and before autoRefresh, since
        // every later call goes through it.
        hashTagViewModule = ViewModelProviders.of(requireActivity()).get(CommunityHashTagViewModule::class.java)
        getRecyclerView()?.apply {
            setLoadMoreEnabled(true)
        }

        // On page 1 a response replaces the items, and an empty or missing list shows the empty
        // view. On later pages an empty response ends paging: for example, if page 3 returns 0
        // views, status becomes TIPS and load-more is switched off until a page-1 response with
        // items turns it back on.
        hashTagViewModule?.followedHashTags?.observe(this@PersonalMyHashTagFragment, Observer { rsp ->
            getRecyclerView()?.refreshComplete()
            setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
            if (pageIndex == 1) {
                adapter?.replaceItems(rsp.hashTagViewList?.communityHashTagViews)
                setEmptyVisible((rsp.hashTagViewList?.communityHashTagViews?.size ?: 0) <= 0)
                if ((rsp.hashTagViewList?.communityHashTagViews?.size ?: 0) > 0) {
                    getRecyclerView()?.setLoadMoreEnabled(true)
                }
            } else {
                val size = rsp?.hashTagViewList?.communityHashTagViews?.size ?: 0
                if (size > 0) {
                    adapter?.appendItems(rsp.hashTagViewList?.communityHashTagViews)
                } else {
                    setLoadMoreStatus(CommonLoaderMoreView.Status.TIPS)
                    getRecyclerView()?.setLoadMoreEnabled(false)
                }
            }
        })
        (hashTagViewModule?.followResult as MutableLiveData<FollowHashTagRsp?>?)?.observe(this@PersonalMyHashTagFragment, Observer { rsp ->
            rsp?.apply {
                EventBusManager.postIfHasSubscriber(HashTagFollowEvent(hashTagName.toString(), true))
            }
        })
        // Same as the follow result, but the event carries false.
        hashTagViewModule?.unfollowResult?.observe(this@PersonalMyHashTagFragment, Observer { rsp ->
            rsp?.apply {
                EventBusManager.postIfHasSubscriber(HashTagFollowEvent(hashTagName.toString(), false))
            }
        })
        // Called last, so every observer is registered before the refresh starts.
        getRecyclerView()?.autoRefresh()
    }

    /**
     * Also receives the events this fragment posts from its own follow and unfollow results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: HashTagFollowEvent) {
        followChanged = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginStateEvent) {
        // Skips the reload when the fragment is not attached to an activity.
        if (isAdded) {
            onRefresh()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used only for web navigation on item click; if it is null, the click still reports but
        // opens nothing.
        personalFeature = FeatureManager.getFeature(IPersonal::class.java)
    }

    override fun createItemClickListener(): PersonalBaseRecyclerViewFragment.IOnItemClickListener {
        // Empty on purpose: taps are handled by the adapter's PersonalHashTagItemView listener
        // instead.
        return object : PersonalBaseRecyclerViewFragment.IOnItemClickListener {}
    }

    override fun createAdapter(): PersonalBaseRecyclerAdapter<*> {
        // Uses context!!, so this must run only while the fragment is attached.
        adapter = PersonalMyHashTagAdapter(context!!, getFrom(), object : PersonalHashTagItemView.IOnClickListener {
            override fun onItemClick(position: Int, itemData: CommunityHashTagView) {
                val urlUtf8 = PersonalUrlUtil.urlEncode(itemData.hashName)
                // Query has the tag id, fixed _tagType=12, the URL-encoded name as _title,
                // _layout=1 and _isImgPost=1; common params are then appended to the whole URL.
                val url = PersonalUrlUtil.appendCommonParams(PersonalHostUrl.TAG_VIDEO_URL.getServerUrl() + "?" +
                        "_tagId=${itemData.hashId}" + "&_tagType=12&_title=${urlUtf8}" + "&_layout=1&_isImgPost=1")
                personalFeature?.gotoWebActivity(context!!, url, "")
                val map = PersonalDataReport.buildHashTagParams(itemData.hashName, itemData.hashId)
                map["position"] = position.toString()
                PersonalDataReport.reportEvent("click/hashtag_card", "hashtag_list_me", map)
            }

            override fun onSubscribeClick(isSubscribe: Boolean, itemData: CommunityHashTagView) {
                // Following happens at once, while unfollowing first needs confirmation. In the
                // dialog, the positive button ("never mind") only dismisses, and the negative
                // button performs the unfollow.
                if (isSubscribe) {
                    hashTagViewModule?.followHashTag(safeParseInt(itemData.hashId))
                } else {
                    // No dialog is shown if the activity is invalid, so the unfollow tap is
                    // dropped.
                    if (!CommonViewUtil.isActivityInvalid(activity)) {
                        CommonTextDialog(activity)
                                .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                                .setMessage(ResourceUtils.getString2(R.string.topic_subscribe_6))
                                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                        dialog.dismiss()
                                    }

                                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                        hashTagViewModule?.unfollowHashTag(safeParseInt(itemData.hashId))
                                        dialog.dismiss()
                                    }
                                }).show()
                    }
                }
            }

        })
        return adapter as PersonalMyHashTagAdapter
    }

    /**
     * Runs on every visibility change, both shown and hidden, and each time restarts from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.info("PersonalMyHashTagFragment", "PersonalMyHashTagFragment : setUserVisibleHint isVisible: $isVisibleToUser")
        followChanged = false
        loadData("onRefresh", 1)
    }

    override fun loadData(from: String, type: Int) {
        // 1: refresh from the first page, 2: load the next page
        when (type) {
            1 -> {
                pageIndex = 1
                hashTagViewModule?.loadFollowedHashTags(pageIndex)
            }
            2 -> {
                // Pre-increment, so from pageIndex 1 this requests page 2 and leaves pageIndex at
                // 2 for the observer.
                val page = ++pageIndex
                hashTagViewModule?.loadFollowedHashTags(page)
            }
        }
    }

    /**
     * Binds CommunityHashTagView items into PersonalHashTagItemView rows, all sharing the
     * fragment's click listener.
     */
    class PersonalMyHashTagAdapter(context: Context, from: Int, private val clickListener: PersonalHashTagItemView.IOnClickListener?)
        : PersonalBaseRecyclerAdapter<CommunityHashTagView>(context, from) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalBaseRecyclerAdapter.BaseViewHolder {
            val itemView = PersonalHashTagItemView(getContext4())
            // Keeps any existing params object but forces full width and content height; if there
            // are none, it creates new params with those values.
            itemView.layoutParams = itemView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An early bind with position 0 and no data, which hands the listener to the view
            // before real data arrives.
            itemView.bind(4, 0, null, clickListener)
            return PersonalMyHashTagViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: PersonalBaseRecyclerAdapter.BaseViewHolder, position: Int) {
            if (holder is PersonalMyHashTagViewHolder) {
                // Rebinds with the real item and position, using the same mode value 4 as at
                // creation.
                holder.hashTagItemView.bind(4, position, getItems()[position], clickListener)

                // A show event is reported on every bind, so a row that scrolls back into view is
                // reported again.
                getItems()[position]?.apply {
                    val map = PersonalDataReport.buildHashTagParams(hashName, hashId)
                    map["position"] = position.toString()
                    PersonalDataReport.reportEvent("show/hashtag_card", "hashtag_list_me", map)
                }
            }
        }

        class PersonalMyHashTagViewHolder(itemView: PersonalHashTagItemView) : PersonalBaseRecyclerAdapter.BaseViewHolder(itemView) {

            /**
             * Typed reference, so onBindViewHolder can reach the item view without casting.
             */
            val hashTagItemView: PersonalHashTagItemView = itemView

            /**
             * Left empty because all binding is done in the adapter's onBindViewHolder.
             */
            override fun bindView(view: View) {}
        }
    }

}
