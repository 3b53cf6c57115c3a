/*
 * Hosts the tabbed contact picker used when sharing. A ContactPagerAdapter drives the pager and
 * the tab strip. Both this fragment and the list fragments get the activity-scoped
 * ShareIMViewModel, so a selection made in any tab reaches this fragment through
 * selectedCountResult and updates the count on the Next button. If at least one user is selected,
 * tapping Next calls the listener given to setNextClickListener; if none is selected, it shows a
 * toast. Either way, the tap is reported when the view model is present. onViewReady must bind the
 * lateinit views before initViews uses them.
 */
package com.dallevex.nimo.share

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.share.adapter.ContactPagerAdapter
import com.dallevex.nimo.share.utils.ShareDataTrack
import com.dallevex.nimo.share.viewmodel.ShareIMViewModel
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class ShareContactFragment : BaseFragmentKt() {

    private var shareViewModel: ShareIMViewModel? = null
    private lateinit var adapter: ContactPagerAdapter

    lateinit var niMoPagerSlidingTabStrip: NiMoPagerSlidingTabStrip
    lateinit var tvNext: TextView
    lateinit var pagerUserPager: NiMoViewPager
    private var nextClickListener: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.contacts_fragment_layout

    override fun initViews() {
        tvNext.background = CornersDrawable(
            ResourceUtils.getColor(R.color.common_bubblebutton_purple),
            DensityUtil.dip2px(context, 8f).toFloat()
        )
        adapter = ContactPagerAdapter(compatFragmentManager, context)
        pagerUserPager.setAdapter(adapter)
        niMoPagerSlidingTabStrip.setViewPager(pagerUserPager)
        // Scoped to the activity, so this fragment and the list fragments get the same instance.
        // It stays null if the fragment has no activity, and every later use is null-safe.
        shareViewModel = activity?.let { ViewModelProviders.of(it).get(ShareIMViewModel::class.java) }
        shareViewModel?.followListResult
            ?.observe(this, Observer { rsp: GetAnchorFollowOrFanListRsp? ->
                rsp?.let{
                    // Only the follow-list reply feeds the adapter's counts, and a null reply is
                    // ignored.
                    adapter.setCounts(it.fanCount, it.subscribeCount)
                }
            })
        shareViewModel?.selectedCountResult
            ?.observe(this, Observer<Int?> {
                // The posted value names the tab that changed, and it is ignored here; the count
                // is always read again from selectedUsers.
                updateNextText(getSelectedCount())
            })
        nextView@ tvNext.setOnClickListener {
            if (getSelectedCount() > 0) {
                nextClickListener?.let { it1 -> it1() }
            } else {
                ToastUtil.showShortText(ResourceUtils.getString(R.string.share_message_14))
            }
            // The report is sent whether or not the Next action ran, which also covers the
            // empty-selection toast path.
            shareViewModel?.let {
                ShareDataTrack.reportImContactNext(
                    it.searchKeyword, it.shareDate?.getShareTypeName(),
                    shareViewModel?.selectedUsers?.size.toString(),
                    it.hasTypeZeroUser(), it.hasTypeOneUser()
                )
            }
        }
    }

    fun setNextClickListener(listener: (() -> Unit)?) {
        nextClickListener = listener
    }

    /**
     * initViews reads these lateinit views, and it would throw if it ran before they are assigned.
     */
    override fun onViewReady(view: View) {
        niMoPagerSlidingTabStrip = view.findViewById(R.id.tab_type)
        tvNext = view.findViewById(R.id.tv_next)
        pagerUserPager = view.findViewById(R.id.pager_user)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            // When the fragment is shown again, the tab fragments are refreshed and the button
            // label is rebuilt from the shared selection.
            adapter.refreshFragments()
            updateNextText(getSelectedCount())
        }
    }

    private fun updateNextText(size: Int) {
        // For example, with 3 users selected the label is the share_message_8 text followed by
        // "(3)"; with 0 selected it is the plain text.
        tvNext.text = if (size > 0) "${ResourceUtils.getString(R.string.share_message_8)}($size)"
        else ResourceUtils.getString(R.string.share_message_8)
    }

    private fun getSelectedCount(): Int {
        // Returns 0 when there is no view model or no selection list.
        return shareViewModel?.selectedUsers?.size ?: 0
    }

    companion object {
        private val tag = "ShareContactFragment"

        fun newInstance() = ShareContactFragment()

        fun getTag(): String {
            return tag
        }
    }
}
