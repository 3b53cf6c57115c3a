/*
 * Shows a vertical list of privacy entries. Two fixed rows, for the follow list and the block
 * list, are built when the view is set up. A hide-wealth switch row is appended only after the
 * presenter reports the user settings for biz id 12. initView wires the list and the switch
 * listener and then fills the fixed rows, initView2 requests the setting, and onGetUserSetting
 * adds the switch row and sets its state from the response. Toggling that switch sends the new
 * value back through the presenter as "1" or "0".
 */
package com.dallevex.nimo.mine.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.mine.ui.adapter.PrivacyAdapter
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean
import com.dallevex.nimo.mine.ui.presenter.PrivacySubPresenter
import com.dallevex.nimo.mine.ui.view.IPrivacySubView
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

class PrivacyActivity : BaseActivity<IPrivacySubView, PrivacySubPresenter>(), IPrivacySubView {

    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PrivacyAdapter? = null
    private var clickListener: IClickListener? = null
    /**
     * Filled in place by initData and onGetUserSetting; the cast passed to setData does not copy
     * it, so the adapter gets this same list instance.
     */
    private var items: MutableList<PrivacyDataBean>? = ArrayList()

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun initView2() {
        // runCatching swallows any exception thrown by the request, so a failure here leaves only
        // the two fixed rows on screen.
        mPresenter?.runCatching {
            loadSettings(
                12,
                listOf("UserHiddenWealthValue")
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_layout
    }

    override fun getLoadingTargetView(): View {
        return findViewById(R.id.content_layout)
    }

    override fun initView() {
        backButton = findViewById(R.id.back_rl)
        recyclerView = findViewById(R.id.recycler)
        recyclerView?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val spacingPx = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp1)
        val spacingDecoration = ItemSpacingDecoration(spacingPx, 0)
        recyclerView?.addItemDecoration(spacingDecoration)
        adapter = PrivacyAdapter()
        recyclerView?.adapter = adapter
        backButton?.setOnClickListener {
            onBackClicked(this, it)
        }
        // Only hide-wealth rows are forwarded: toggling one on sends updateSetting(12, key, "1"),
        // and changes from any other biz id are ignored.
        clickListener = object : IClickListener {
            override fun onSwitchChanged(bizId: Int, key: String, isOpen: Boolean) {
                if (bizId == PrivacyDataBean.Type.HideWealthValue.value) {
                    mPresenter?.updateSetting(
                        12,
                        key,
                        if (isOpen) "1" else "0"
                    )
                }
            }
        }
        // Runs after the adapter and listener are assigned, because initData passes both to
        // setData and both would still be null any earlier.
        initData()
    }

    private fun initData() {
        // The list is recreated if null and then cleared, so calling this again rebuilds the two
        // fixed rows instead of appending duplicates.
        if (items == null) {
            items = ArrayList()
        }
        items?.clear()
        items?.add(
            PrivacyDataBean(
                PrivacyDataBean.Type.FollowList.value,
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.me_settings_privacy_followlist)
            )
        )
        items?.add(
            PrivacyDataBean(
                PrivacyDataBean.Type.BlockList.value,
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.block_10)
            )
        )
        adapter?.setData(items as MutableList<Any>?, clickListener)
    }

    // Sets the switch state of the hide-wealth item and refreshes the list if one was found
    private fun updateHideWealthValue(type: PrivacyDataBean.Type, isOpen: Boolean) {
        var modified = false
        if (type == PrivacyDataBean.Type.HideWealthValue) {
            items?.forEach {
                // Every row with the hide-wealth config type is cast to PrivacySubDataBean, which
                // holds for the rows onGetUserSetting adds.
                if (it.configType == PrivacyDataBean.Type.HideWealthValue.value) {
                    kotlin.run {
                        (it as PrivacySubDataBean).switchOpen = isOpen
                        modified = true
                    }
                }
            }
        }
        if (modified)
            adapter?.setData(items as MutableList<Any>?, clickListener)
    }

    override fun onGetUserSetting(bizId: Int, key: List<String>?, rsp: GetUserSettingRsp?) {
        // Nothing is added when the requested key list is null or empty or the response is
        // missing.
        if (key.isNullOrEmpty() || rsp == null)
            return
        rsp.vItems.forEach {
            if (it != null) {
                // Each matching response item appends a new switch row, built unchecked, before
                // updateHideWealthValue sets its state; a response holding the key twice yields
                // two rows.
                if ("UserHiddenWealthValue" == it.sKey) {
                    items?.add(
                        PrivacySubDataBean(
                            PrivacyDataBean.Type.HideWealthValue.value,
                            PrivacySubDataBean.SubType.HideWealthDisplaySwitch.value,
                            2,
                            ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.hide_wealth_value),
                            "",
                            false
                        )
                    )
                    // Only the exact string "1" turns the switch on; any other value, including
                    // null, leaves it off.
                    updateHideWealthValue(
                        PrivacyDataBean.Type.HideWealthValue,
                        "1" == it.sValue
                    )
                }
            }
        }
    }

    override fun onSetUserSetting(bizId: Int, key: String, rsp: SetUserSettingRsp?) {
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) = Unit

    override fun onNetworkStateChanged(type: Int) = Unit

    override fun onNetworkAvailable() = Unit

    override fun createPresenter() = PrivacySubPresenter()

    override fun useBackStack() = false

    override fun getToolbarLayoutId() = -1

    interface IClickListener {

        fun onSwitchChanged(
            bizId: Int,
            key: String,
            isOpen: Boolean
        )
    }

    companion object {

        private fun onBackClicked(
            activity: PrivacyActivity,
            v: View
        ) {
            activity.finish()
        }
    }
}
