/*
 * Shows emoticons in a swipeable pager with seventeen per page, and keeps the pages in step with
 * the emoticons published by the activity's shared view model. When a response arrives,
 * handleEmoticonResponse flattens its map into one list. setEmoticons stores that list, grows or
 * shrinks pageFragments to the new page count, refreshes the empty view and indicator, then
 * notifies the adapter. Because the adapter reports every page as changed, each live page is
 * rebuilt through instantiateItem, which slices, pads and hands over that page's items. initViews
 * reads viewPager, so it has to run after onViewCreated has looked up the views.
 */
package com.dallevex.nimo.im.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.ui.viewmodel.MessageSessionViewModel
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.EmoticonInfo
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp

class ImExpressionFragment : BaseFragmentKt() {
    companion object {
        @JvmStatic
        fun create(): ImExpressionFragment {
            return ImExpressionFragment()
        }
    }

    lateinit var viewPager: androidx.viewpager.widget.ViewPager
    lateinit var pageIndicatorView: com.dallevex.nimo.commons.views.widget.indicator.PageIndicatorView
    lateinit var lltNoContent: LinearLayout

    private var messageSessionViewModel: MessageSessionViewModel? = null
    private var pageCount = 0
    private var pagerAdapter: ExpressionPageAdapter? = null
    private val emoticonInfoList = mutableListOf<EmoticonInfo>()
    /**
     * Emoticons per page; each page also gets one delete entry, so a full page holds 18 cells,
     * three rows of the six-column grid in the page fragment.
     */
    private val pageSize = 17
    /**
     * One fragment per page; the adapter's count is this list's size, and instantiateItem swaps in
     * whichever instance the fragment manager actually returns.
     */
    private val pageFragments = mutableListOf<ImExpressionPageFragment>()

    /**
     * A null list leaves the data unchanged, but the adapter is still notified, so the pages are
     * rebuilt from the current list.
     */
    fun setEmoticons(newEmoticons: List<EmoticonInfo>?){
        updateEmoticons(newEmoticons)
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun updateEmoticons(newEmoticons: List<EmoticonInfo>?) {
        if (newEmoticons == null) {
            return
        }
        emoticonInfoList.clear()
        emoticonInfoList.addAll(newEmoticons)
        // Ceiling division: 40 emoticons give 40 / 17 = 2 remainder 6, so 3 pages; 34 give exactly
        // 2; an empty list gives 0.
        val newPageCnt = if (emoticonInfoList.size % pageSize == 0) {
            emoticonInfoList.size / pageSize
        } else {
            emoticonInfoList.size / pageSize + 1
        }
        if (newPageCnt > pageCount) {
            // 少了，需要添加page
            repeat(newPageCnt - pageCount) {
                addPage()
            }
        } else if (newPageCnt < pageCount) {
            // 多了，需要删除page
            repeat(pageCount - newPageCnt) {
                removePage()
            }
        }

        // instantiateItem uses pageCount to find the last page and updateVisibility uses it for
        // the indicator, so it must match the new list before either runs.
        pageCount = newPageCnt

        // 更新可见性
        updateVisibility()
    }

    private fun removePage() {
        pagerAdapter?.let {
            // The adapter's count is pageFragments.size, so this drops the last page.
            pageFragments.removeAt(it.count - 1)
        }
    }

    private fun updateVisibility() {
        // Can be reached before onViewCreated has bound the views; then only the data changes and
        // visibility waits for a later call.
        if (!::viewPager.isInitialized) {
            return
        }
        pageIndicatorView.setViewPager(viewPager)

        if (emoticonInfoList.size == 0) {
            lltNoContent.visibility = View.VISIBLE
            viewPager.visibility = View.GONE
        } else {
            lltNoContent.visibility = View.GONE
            viewPager.visibility = View.VISIBLE
        }
        // Indicator dots appear only when there are at least two pages to swipe between.
        if (pageCount > 1) {
            pageIndicatorView.visibility = View.VISIBLE
        } else {
            pageIndicatorView.visibility = View.GONE
        }
    }

    private fun addPage() {
        val newPager =
            ImExpressionPageFragment
                .create()

        pageFragments.add(newPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_expression_fragment
    }

    override fun initViews() {
        setupViewPager()
        // 接收session信息
        messageSessionViewModel = activity?.let {
            ViewModelProviders.of(it).get(MessageSessionViewModel::class.java)
        }
        // The view model is scoped to the activity, so these emoticons are shared with anything
        // else in it, while the observer follows this fragment's lifecycle.
        messageSessionViewModel?.emoticons?.observe(this@ImExpressionFragment, Observer(::handleEmoticonResponse))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.view_pager)
        pageIndicatorView = view.findViewById(R.id.page_indicator_view)
        lltNoContent = view.findViewById(R.id.llt_no_content)
    }

    fun setupViewPager() {
        val indicatorPadding = DensityUtil.dip2px(context, 4f)

        pagerAdapter = ExpressionPageAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        pageIndicatorView.setIndicatorDrawables(
            com.dallevex.nimo.im.R.drawable.bg_page_indicator_select,
            com.dallevex.nimo.im.R.drawable.bg_page_indicator_unselect
        )

        pageIndicatorView.setIndicatorPadding(indicatorPadding, indicatorPadding)
        pageIndicatorView.setViewPager(viewPager)
    }

    inner class ExpressionPageAdapter(private val fragmentManager: androidx.fragment.app.FragmentManager) :
        androidx.fragment.app.FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            LogUtil.error("ImExpressionFragment", "getItem:$position")
            return pageFragments[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            LogUtil.error("ImExpressionFragment", "destroy:$position")
            // Removes rather than detaches the page, so when it comes back the pager calls getItem
            // again and instantiateItem re-slices its items.
            fragmentManager.beginTransaction().remove(obj as Fragment).commitNow()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // 根据position来计算listIndex
            val startIndex = pageSize * position
            val endIndex = if (position == pageCount - 1) {
                emoticonInfoList.size
            } else {
                (position + 1) * pageSize
            }

            // we need to split it
            val finalList = mutableListOf<EmoticonInfo>()
            // A range that no longer fits the list, such as a position left from before the list
            // shrank, gives the page an empty list.
            if (endIndex <= emoticonInfoList.size && startIndex < endIndex) {
                finalList.addAll(emoticonInfoList.subList(startIndex, endIndex))
                val emptyCnt = pageSize - (endIndex - startIndex)
                repeat(emptyCnt) {
                    val emptyItem = EmoticonInfo()
                    emptyItem.sName = ""
                    emptyItem.sUrl = ""
                    finalList.add(emptyItem)
                }
                finalList.add(EmoticonInfo().apply {
                    sName = "expression_delete_item"
                    sUrl = "expression_delete_item"
                })

            }
            // The base class returns the fragment the manager already holds or else calls getItem;
            // storing it keeps pageFragments pointing at the shown instance.
            val fragment = super.instantiateItem(container, position) as ImExpressionPageFragment
            pageFragments[position] = fragment
            fragment.setExpressionList(finalList)
            LogUtil.error("ImExpressionFragment", "instantiateItem:$position")
            return fragment
        }

        override fun getCount(): Int {
            return pageFragments.size
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes each notifyDataSetChanged destroy and re-create every live page,
            // which is how new emoticons reach existing pages.
            return androidx.viewpager.widget.PagerAdapter.POSITION_NONE
        }
    }

    private fun handleEmoticonResponse(rsp: GetEmoticonByTypeRsp?){
        // Responses arriving while the fragment is not added are ignored.
        if (!isAdded) {
            return
        }

        rsp?.let {
            // Lists of every group are concatenated in map iteration order; a missing map leaves
            // the current emoticons in place.
            val emoji = it.mEmoji ?: return
            val newEmoticonList = mutableListOf<EmoticonInfo>()
            emoji.forEach {entry ->
                newEmoticonList.addAll(entry.value)
            }
            setEmoticons(newEmoticonList)
        }
    }

}
