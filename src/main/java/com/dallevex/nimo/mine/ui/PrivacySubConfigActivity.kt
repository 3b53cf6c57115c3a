/*
 * Shows a second-level privacy screen whose kind and title come from the launching intent built by
 * startActivity. initData3 copies those extras into fields, and initView sets the title and builds
 * the adapter with the type and a change listener. initView2 asks the presenter for the
 * follower-detail and following-detail settings under biz id 12. When that response arrives, the
 * presenter turns it into rows that replace the list handed to the adapter. Toggling a follow-list
 * switch writes the setting through the presenter and reports the click.
 */
package com.dallevex.nimo.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.adapter.PrivacySubAdapter
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.presenter.PrivacySubPresenter
import com.dallevex.nimo.mine.ui.view.IPrivacySubView
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

class PrivacySubConfigActivity : BaseActivity<IPrivacySubView, PrivacySubPresenter>(),
    IPrivacySubView {

    /**
     * Set from the intent extras in initData3 and read when initView creates the adapter; it stays
     * 0 if the extra is missing.
     */
    private var type: Int = 0
    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PrivacySubAdapter? = null
    private var title: String? = ""
    private var items: MutableList<PrivacyDataBean>? = ArrayList()

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun initView2() {
        mPresenter?.runCatching {
            loadSettings(
                12,
                listOf("FOLLOWERS_DETAIL", "FOLLOWING_DETAIL")
            )
        }
    }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        // getString returns null for a missing key, which initView later maps to an empty title;
        // runCatching hides any exception while reading.
        bundle?.runCatching {
            type = getInt("type")
            title = getString("title")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_sub_config_layout
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initView() {
        // Clearing here means the list passed to buildPrivacyItems starts with no rows left from
        // an earlier setup.
        if (items == null) {
            items = ArrayList()
        }
        items?.clear()
        backButton = findViewById(R.id.back_rl)
        recyclerView = findViewById(R.id.recycler)
        titleView = findViewById(R.id.title)
        titleView?.text = title ?: ""
        recyclerView?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val spacingPx = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp1)
        val spacingDecoration = ItemSpacingDecoration(spacingPx, 0)
        recyclerView?.addItemDecoration(spacingDecoration)
        adapter = PrivacySubAdapter(type, object : PrivacySubAdapter.IChangeListener {

            override fun onCheckedChanged(
                buttonView: View?,
                isChecked: Boolean?,
                configType: Int?,
                subType: String
            ) {
                // When buttonView is null the whole handler is skipped, and runCatching swallows
                // any failure from the update or the report.
                buttonView?.runCatching {
                    if (configType == PrivacyDataBean.Type.FollowList.value) {
                        // The config type itself is used as the biz id here; a null isChecked
                        // counts as off and sends "0".
                        mPresenter?.updateSetting(
                            configType,
                            subType,
                            if (isChecked == true) "1" else "0"
                        )
                        // Each known key maps to its click-report path; any other key gives an
                        // empty path, so no report is sent.
                        val path = when (subType) {
                            "FOLLOWERS_DETAIL" -> "usr/click/privacy/display-followersdetail"
                            "FOLLOWING_DETAIL" -> "usr/click/privacy/display-followingdetail"
                            else -> ""
                        }
                        if (!TextUtils.isEmpty(path)) {
                            PersonalDataReport.reportClick(
                                path,
                                UserMgr.getInstance().udbUserId,
                                if (isChecked == true) 1 else 0
                            )
                        }
                    }
                }
            }
        })
        recyclerView?.adapter = adapter
        backButton?.setOnClickListener {
            onBackClicked(this, it)
        }

    }

    private fun applySettings(bizId: Int, key: List<String>?, rsp: GetUserSettingRsp?) {
        if (rsp != null) {
            runCatching {
                // The presenter's result replaces the list; if the presenter is null the list
                // becomes null and the adapter receives null.
                items = mPresenter?.buildPrivacyItems(items, bizId, rsp) as MutableList<PrivacyDataBean>?
                adapter?.setData(type, items as MutableList<Any>?)
            }
        }
    }

    override fun onGetUserSetting(bizId: Int, key: List<String>?, rsp: GetUserSettingRsp?) {
        if (rsp != null) {
            runCatching {
                // Responses for any biz id other than 12 are ignored.
                if (bizId == 12)
                    applySettings(bizId, key, rsp)
            }
        }
    }

    override fun onSetUserSetting(bizId: Int, key: String, rsp: SetUserSettingRsp?) {
        rsp?.runCatching {

        }
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) = Unit

    override fun onNetworkStateChanged(type: Int) = Unit

    override fun onNetworkAvailable() = Unit

    override fun createPresenter() = PrivacySubPresenter()

    override fun useBackStack() = false

    override fun getToolbarLayoutId() = -1

    companion object {

        private fun onBackClicked(
            activity: PrivacySubConfigActivity,
            v: View
        ) {
            activity.finish()
        }

        fun startActivity(context: Context?, type: Int?, title: String?) {
            // A null context skips the launch; a null type becomes 0 and a null title an empty
            // string, matching the defaults the receiving fields hold.
            context?.runCatching {
                val intent = Intent(this, PrivacySubConfigActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("type", type ?: 0)
                bundle.putString("title", title ?: "")
                intent.putExtras(bundle)
                this.startActivity(intent)
            }
        }
    }
}
