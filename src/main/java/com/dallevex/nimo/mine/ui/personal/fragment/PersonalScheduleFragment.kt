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
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalScheduleAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp

/**
 * 个人页日程表：请求主播的日程并在列表中展示
 */
class PersonalScheduleFragment : BaseFragmentKt() {

    private var udbUserId: Long = 0

    private var roomId: Long = 0

    private var viewModel: PersonalViewModel? = null

    private var scheduleAdapter: PersonalScheduleAdapter? = null

    companion object {
        fun newInstance(udbUserId: Long, roomId: Long): PersonalScheduleFragment {
            val fragment = PersonalScheduleFragment()
            val bundle = Bundle()
            bundle.putLong("personalUserUdbUserId", udbUserId)
            bundle.putLong("personalUserRoomId", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_video

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        udbUserId = arguments?.getLong("personalUserUdbUserId", 0L) ?: 0L
        roomId = arguments?.getLong("personalUserRoomId", 0L) ?: 0L
    }

    override fun initViews() {
        val recyclerView: RecyclerView? = view?.findViewById(R.id.recyclerview)
        scheduleAdapter = PersonalScheduleAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = HostAdapter().apply { addSection(scheduleAdapter!!) }
        viewModel = ViewModelProviders.of(requireActivity()).get(PersonalViewModel::class.java)
    }

    override fun initData() {
        viewModel?.scheduleLiveData?.observe(this, Observer<ScheduleForPersonalPageRsp?> {
            hideLoading()
        })
        retryLoadSchedule()
    }

    fun setUserInfo(userInfo: PersonalUserInfoBean?) {
        udbUserId = userInfo?.udbUserId ?: 0L
        roomId = userInfo?.roomId ?: 0L
    }

    fun retryLoadSchedule() {
        if (udbUserId != 0L) {
            viewModel?.loadSchedule(udbUserId)
        }
    }
}
