/*
 * Shows search suggestions while the user types. It observes completion responses on the
 * activity-scoped SearchViewModel and fills AssociationAdapter only when a response's searchWord
 * equals SearchManager's current source keyword, so answers for older input are dropped. Hiding
 * the fragment empties both the list and the highlighted keyword.
 */
package com.dallevex.nimo.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.AssociationAdapter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.viewmodel.SearchViewModel
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp

class SearchTextChangeFragment : BaseFragmentKt() {
    private lateinit var mSearchViewModel: SearchViewModel
    private var associationAdapter: AssociationAdapter? = null

    @BindView(R2.id.recyclerview)
    lateinit var mRecyclerView : RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_textchange
    }

    override fun initViews() {
        associationAdapter = AssociationAdapter()
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = associationAdapter

        // Scoped to the activity so this fragment gets the same responses as the other fragments
        // of that activity.
        mSearchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        // Assumes the LiveData never emits null, because the `!!` would throw.
        mSearchViewModel.searchCompleteResult.observe(this, Observer<SearchCompleteRsp?> { rsp ->
            handleSuggestResult(this, rsp!!)
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // clear the adapter
            associationAdapter?.setKeyword("")
            associationAdapter?.clearItems()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchTextChangeFragment {
            return SearchTextChangeFragment()
        }

        /**
         * Lives in the companion object, so the fragment is passed in explicitly.
         */
        private fun handleSuggestResult(fragment: SearchTextChangeFragment, rsp: SearchCompleteRsp) {
            // An empty response for the current source keyword clears the list and the keyword.
            if (rsp.anchors.size + rsp.hots.size == 0) {
                if (rsp.searchWord == SearchManager.getInstance().sourceKeyword) {
                    fragment.associationAdapter?.setKeyword("")
                    fragment.associationAdapter?.clearItems()
                }
                // Returns even when the words differ, so an empty response for outdated input
                // leaves the current list untouched.
                return
            }
            if (rsp.searchWord == SearchManager.getInstance().sourceKeyword) {
                val keyword = rsp.searchWord
                fragment.associationAdapter?.setKeyword(keyword)
                fragment.associationAdapter?.replaceItems(rsp.anchors, rsp.hots)
                SearchDataReporter.reportHaveResult(keyword, "suggest")
                // The show report needs at least one anchor, although hots alone still fill the
                // list.
                if (rsp.anchors.size > 0) {
                    SearchDataReporter.reportResultShow("suggest")
                }
            }
        }
    }
}
