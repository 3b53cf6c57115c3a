/*
 * Shows one rank list for a user and room. The data is loaded through PersonalAtViewModel and
 * drawn by PersonalLivingRankAdapter in a SnapPlayRecyclerView with pull-to-refresh turned off.
 * The "from" argument picks which view-model call starts the load. Both results arrive through
 * LiveData observers, which call showRanks when data comes back and an error or empty path when it
 * is null. A non-empty list replaces the adapter data and, the first time only, scrolls to the
 * user's own row; an empty list swaps in the empty layout. The click listener may be set before or
 * after the views exist, and both moments forward it to the adapter.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.component.rank.repository.bean.RankBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.bean.PersonalAtRankBean
import com.dallevex.nimo.mine.ui.personal.module.PersonalAtViewModel
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal

open class PersonalAtRankSubFragment : BaseFragmentKt() {

    private var listener: PersonalAtDialog.IOnClickListener? = null
    private var personal: IPersonal? = null
    private var recyclerView: SnapPlayRecyclerView? = null
    private var adapter: PersonalLivingRankAdapter? = null
    private var userId :Long = 0
    private var roomId : Long = 0
    private var emptyView: ViewGroup? = null
    private var viewModel: PersonalAtViewModel? = null
    /**
     * 1 by default. In initViews only 1 and 2 start a load; any other value leaves the list
     * unloaded.
     */
    private var from = 1
    private var isNeedScrollToSelfRank = true                               //是否需要滚动到用户自己的位置

    override fun getLayoutId(): Int {
        return R.layout.personal_at_rank_sub_fragment
    }

    override fun initViews() {
        recyclerView = view?.findViewById(R.id.rank_list_view)
        emptyView = view?.findViewById(R.id.flt_not_rank)
        arguments?.let {
            userId = it.getLong("udbUserId", 0)
            roomId = it.getLong("roomId", 0)
            from = it.getInt("from", 1)
        }
        viewModel = ViewModelProviders.of(this)[PersonalAtViewModel::class.java]
        recyclerView!!.run {
            val layoutManager = LinearLayoutManager(this@PersonalAtRankSubFragment.context, LinearLayoutManager.VERTICAL, false)
            setLayoutManager(layoutManager)
            this@PersonalAtRankSubFragment.adapter = PersonalLivingRankAdapter(this@PersonalAtRankSubFragment.context)
            setRecycleViewAdapter(this@PersonalAtRankSubFragment.adapter)
            setRefreshEnabled(false)
            // The adapter is only created here, so a listener set earlier has so far reached only
            // the field; this hands it over.
            if (listener != null) {
                this@PersonalAtRankSubFragment.adapter?.setClickListener(listener)
            }
        }
        observeViewModel()
        when (from) {
            1 -> viewModel?.loadCurrentLiveRank(userId, roomId)
            // The third argument, 0, is passed to loadRank as it is.
            2 -> viewModel?.loadRank(userId,roomId,0)
        }
    }

    private fun showEmptyState() {
        recyclerView!!.visibility = View.GONE
        emptyView!!.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personal = FeatureManager.getFeature(IPersonal::class.java)
    }

    /**
     * Null entries are dropped while each rank is wrapped in PersonalAtRankBean with false, so
     * three ranks with one null give a two-item list.
     */
    fun showRanks(ranks: MutableList<RankBean.Data.Rank?>?) {
        if (ranks.isNullOrEmpty()) {
            showEmptyState()
        } else {
            if (recyclerView!!.visibility != View.VISIBLE) {
                recyclerView!!.visibility = View.VISIBLE
            }
            emptyView!!.visibility = View.GONE
            val list = ArrayList<PersonalAtRankBean?>()
            for (rank in ranks) {
                rank?.let {
                    list.add(PersonalAtRankBean(rank,false))
                }
            }

            adapter!!.setData(list)

            if (isNeedScrollToSelfRank) {
                //自动滚到用户自己的位置
                (recyclerView!!.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(adapter!!.getSelfPosition(), 200)
                isNeedScrollToSelfRank = false
            }
        }
    }

    /**
     * errorMessage is not used. With no items shown, the empty layout appears; otherwise the
     * existing list stays and a network-error toast is shown.
     */
    override fun showError(errorMessage: String?) {
        if (adapter!!.itemCount == 0) {
            showEmptyState()
        } else {
            // TODO: 需要提示错误信息
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        }
    }

    private fun observeViewModel() {
        viewModel!!.run {
            // refreshComplete is called first for both outcomes, so the list's loading state ends
            // even when no data came back.
            getRankLiveData().observe(this@PersonalAtRankSubFragment, {
                recyclerView!!.refreshComplete()
                if (it != null) {
                    showRanks(it.data.ranks as MutableList<RankBean.Data.Rank?>?)
                } else {
                    showError("")
                }
            })
            getCurrentRankLiveData().observe(this@PersonalAtRankSubFragment, {
                recyclerView!!.refreshComplete()
                if (it != null) {
                    showRanks(it.data.ranks as MutableList<RankBean.Data.Rank?>?)
                } else {
                    // Stays false when the IPersonal feature or its isStreamer value is null.
                    var isStreamer = false
                    personal?.isStreamer?.let {
                        isStreamer = it
                    }
                    if (isStreamer) {
                        showError("")
                    } else {
                        // For a non-streamer, roomStatus -1 is shown as the empty state rather
                        // than as an error.
                        if (personal?.roomStatus == -1) {
                            // 显示空状态
                            showRanks(null)
                        } else {
                            showError("")
                        }
                    }
                }
            })
        }
    }

    fun getListener(): PersonalAtDialog.IOnClickListener? {
        return listener
    }

    fun setListener(listener: PersonalAtDialog.IOnClickListener?) {
        this.listener = listener
        adapter?.setClickListener(listener)
    }

    companion object
}
