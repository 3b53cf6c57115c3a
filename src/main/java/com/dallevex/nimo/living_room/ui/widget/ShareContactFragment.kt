/*
 * Shows a tabbed pager of contact lists and a Next button for picking share recipients. It shares
 * one ShareIMViewModel, scoped to the host activity, with the list pages. The follower response
 * fills the tab counts, and each change in the selection count rewrites the Next label from the
 * current size of the selected-user list. Next runs the host's callback only when at least one
 * contact is selected, and every click is then tracked.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.dp2px
import com.dallevex.nimo.living_room.ui.adapter.ContactPagerAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

class ShareContactFragment : BaseFragmentKt() {

    private lateinit var adapter: ContactPagerAdapter
    private var viewModel: ShareIMViewModel? = null
    /**
     * Set through setNextAction and run only when the selection is non-empty; if it is null, a
     * click with contacts selected does nothing but track.
     */
    private var nextAction: (() -> Unit)? = null

    @BindView(R.id.pager_user_pager)
    lateinit var pagerUserPager:NiMoViewPager

    @BindView(R.id.pager_tabs)
    lateinit var niMoPagerSlidingTabStrip:NiMoPagerSlidingTabStrip

    @BindView(R.id.tv_next)
    lateinit var tvNext:TextView

    companion object{
        private const val TAG = "ShareContactFragment";
        fun newInstance(): ShareContactFragment {
            return ShareContactFragment()
        }

        fun getTag(): String{
            return TAG
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_share_contact
    }

    override fun initViewsAndEvents() {
        tvNext.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bubblebutton_purple), 8f.dp2px())

        adapter = ContactPagerAdapter(compatFragmentManager, context)
        pagerUserPager.setAdapter(adapter)

        niMoPagerSlidingTabStrip.setViewPager(pagerUserPager)

        // Activity scope gives this fragment and the pages inside the pager the same view model
        // instance, so selections made on any tab are visible here.
        viewModel = activity?.let { ViewModelProviders.of(it).get(ShareIMViewModel::class.java) }
        // Only the followers response is observed, and its fanCount and subscribeCount update both
        // tab counts.
        viewModel?.getFollowersLiveData()?.observe(this, Observer { rsp ->
            run {
                rsp?.let {
                    adapter.updateCounts(it.fanCount, it.subscribeCount)
                }
            }
        })

        // The emitted value is ignored; the label is always recomputed from the selected-user
        // list.
        viewModel?.getSelectionCount()?.observe(this, Observer { integer -> run{
            updateNextText(countContacts())
        }})

        tvNext.setOnClickListener { view: View? -> onNextClicked(view) }
    }

    fun setNextAction(action: (() -> Unit)?) {
        nextAction = action
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again re-syncs the pages and the label, because the selection may have
        // changed while the fragment was hidden.
        if (!hidden){
            adapter.refreshFragments()
            updateNextText(countContacts())
        }
    }

    private fun onNextClicked(view: View?) {
        if (countContacts() > 0) {
            nextAction?.invoke()
        }else{
            ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_14))
        }

        // Tracking runs after both branches, so clicks with nothing selected are recorded too.
        viewModel?.let {
            val containAnchors: Boolean = it.containsContactTypeZero()
            val containFans: Boolean = it.containsContactTypeOne()
            val searchKey: String? = viewModel?.getSearchKeyword()
            val shareType: String? = it.getShareDate()?.shareContentType()
            val totalCount: Int?= viewModel?.getSelectedUsers()?.size

            ShareDataTrack.trackContactNextClick(searchKey, shareType, totalCount.toString(), containAnchors, containFans)
        }
    }

    private fun countContacts(): Int {
        return viewModel?.getSelectedUsers()?.size ?: 0
    }

    private fun updateNextText(i: Int) {
        // With 3 selected the label is the base string plus "(3)"; with 0 it is the base string
        // alone.
        tvNext.setText(if (i > 0) ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_8) + "(" + i + ")" else ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_8))
    }

}
