/*
 * Shows the current user's block list and lets them unblock entries after a confirmation. The
 * activity wires a BlockViewModel to a BlockListAdapter: requestBlockList feeds the list observer,
 * and a confirmed unblock calls setBlockStatus, whose result arrives on the change observer and
 * removes that row. Clicks, popup answers and list sizes are sent through BlockReporter.
 */
package com.dallevex.nimo.block

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.TextTipDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.ui.personal.bean.BlockChangeBean
import com.dallevex.nimo.mine.ui.viewmodel.BlockViewModel
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListRsp

//屏蔽列表
class BlockListActivity : BaseActivityKt(), View.OnClickListener, BlockListAdapter.OnUnblockClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_block_list
    }

    override fun getToolbarLayoutId(): Int {
        return R.layout.block_list_toolbar
    }

    override fun getLoadingTargetView(): View? {
        return containerView
    }
    /**
     * Assigns the lateinit container and list views, so it has to run before initView and before
     * any loading view is shown.
     */
    override fun onBindingComplete() {
        containerView = findViewById(R.id.flt_container)
        rvBlockList = findViewById(R.id.rlv_block_list)
    }

    override fun initView() {
        initToolbar()
        blockViewModel = ViewModelProviders.of(this).get(
            BlockViewModel::class.java
        )
        adapter = BlockListAdapter()
        rvBlockList.layoutManager = LinearLayoutManager(this)
        val spacingDecoration = ItemSpacingDecoration(ResourceUtils.getDimensionPixelSize2(R.dimen.dp1), 0)
        rvBlockList.addItemDecoration(spacingDecoration)
        rvBlockList.adapter = adapter
        adapter.setOnUnblockClickListener(this)

        val index = this
        // Loading always ends here. Only iCode 0 with a non-empty vLists fills the adapter; for
        // example, 3 entries report size 3. An error, null or empty response reports 0 and shows
        // the no-data toast.
        blockViewModel.getBlockListLiveData().observe(this@BlockListActivity,
            Observer<GetUserBlockListRsp?> {
                index.hideLoading()
                if (null != it && it.iCode ==0){
                    if ((it.vLists?.size?:0)>0){
                        adapter.setData(it.vLists)
                        BlockReporter.reportBlockListShow(it.vLists.size)
                    }else{
                        BlockReporter.reportBlockListShow(0)
                        index.showToast(getResources().getString(R.string.hour_rank_nodata) )
                    }
                }else{
                    BlockReporter.reportBlockListShow(0)
                    index.showToast(getResources().getString(R.string.hour_rank_nodata) )
                }

            }
        )

        // A null bean or null udbId is ignored. Otherwise the matching row is removed and a
        // success toast shows, followed by the no-data toast when the last row goes.
        blockViewModel.getBlockChangeLiveData().observe(this@BlockListActivity,
            Observer<BlockChangeBean?> {
                val index = this
                var udbUserId=it?.udbId?:return@Observer
                adapter.removeUser(udbUserId)
                ToastUtil.showShortText(getResources().getString(R.string.block_12))
                if (adapter.itemCount==0){
                    index.showToast(getResources().getString(R.string.hour_rank_nodata) )
                }

            }
        )
        // Loading is shown before the request so that the list observer's hideLoading has
        // something to close.
        showLoading("")
        blockViewModel.requestBlockList()
    }

    private fun initToolbar() {
        // Without a toolbar the method returns early, leaving the title unset and the back and
        // setting buttons without listeners.
        val toolbarView = toolbar ?: return
        val titleTextView = toolbarView.findViewById<TextView>(R.id.title_text_view)
        val backBtn = toolbarView.findViewById<ImageView>(R.id.back_btn)
        val settingBtn = toolbarView.findViewById<ImageView>(R.id.imv_setting)
        toolbarView.setBackgroundColor(getResources().getColor(R.color.common_bg))
        titleTextView.setText(getString(R.string.block_10))
        backBtn.setOnClickListener(this)
        settingBtn.setOnClickListener(this)
    }

    override fun onClick(v: View){
        val id = v.id
        if (id == R.id.back_btn) {
            finish()
        } else if (id == R.id.imv_setting) {
            val content = ResourceUtils.getString(R.string.block_03)
            TextTipDialog(this, content).show()
        }
    }

    /**
     * The click is reported as soon as the confirmation opens, whatever the user then answers.
     */
    override fun onUnblockClick(uid: Long) {
        unblockUserConfirm(uid)
        BlockReporter.reportBlockListClick(uid)
    }

    private fun unblockUserConfirm(udbUserId: Long) {
        // Returns without building a dialog when CommonViewUtil.isActivityInvalid reports this
        // activity unusable.
        if (CommonViewUtil.isActivityInvalid(this)) {
            return
        }
        CommonTextDialog(this@BlockListActivity)
            .setMessage(ResourceUtils.getString(R.string.block_11))
            .setPositiveText(ResourceUtils.getString(R.string.confirm))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // Arguments 0, uid, 0 ask the view model to change this user's block status;
                    // the row is removed only when the change observer later fires.
                    blockViewModel.setBlockStatus(0, udbUserId, 0)
                    BlockReporter.reportBlockListPopup(udbUserId, true)
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    BlockReporter.reportBlockListPopup(udbUserId, false)
                    dialog.dismiss()
                }
            }).setCancelable(true).show()

    }

    /**
     * These four are lateinit; reading them before onBindingComplete and initView have set them
     * throws.
     */
    lateinit var adapter: BlockListAdapter
    lateinit var blockViewModel: BlockViewModel
    lateinit var containerView: FrameLayout
    lateinit var rvBlockList: RecyclerView

}
