/*
 * Bottom dialog that holds a pager of inspection-record tabs under a tab strip, plus a close
 * button. setupViews sizes the dialog, attaches the tab adapter and links the tab strip to the
 * pager. It then opens the first tab and wires up the close button.
 */
package com.dallevex.nimo.living_room.ui.inspection.dialog

import android.os.Bundle
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionRecordListTabAdapter
import com.dallevex.nimo.utils.CommonUtil

class AnchorInspectionRecordListDialog : BaseBottomDialogFragment() {

    @BindView(R.id.iv_anchor_inspection_record_close)
    lateinit var ivBack: ImageView

    @BindView(R.id.anchor_inspection_record_list_tab)
    lateinit var smartTabLayout: SmartTabLayout

    @BindView(R.id.anchor_inspection_record_list_viewpager)
    lateinit var viewPager: ViewPager

    override fun readArguments(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_anchor_inspection_records_list
    }

    override fun setupViews() {
        // The height is 65% of the real screen height. For example, a 2000 px screen gives a 1300
        // px dialog.
        setHeight((CommonUtil.getRealScreenHeight(context) * 0.65f).toInt())

        val recordListTabAdapter = InspectionRecordListTabAdapter(childFragmentManager)
        viewPager.adapter = recordListTabAdapter
        // The pager already has its adapter at this point, so the tab strip can build one tab per
        // page.
        smartTabLayout.setViewPager(viewPager)
        viewPager.currentItem = 0
        initListener()
    }

    private fun initListener() {
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state, where a plain dismiss would throw.
        ivBack.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }

}
