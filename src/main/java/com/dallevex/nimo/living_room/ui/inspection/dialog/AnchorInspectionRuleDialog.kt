/*
 * Bottom dialog that shows the inspection rule layout. Its height is set to 65% of the real screen
 * height, and it has a close button that dismisses it even after state has been saved.
 */
package com.dallevex.nimo.living_room.ui.inspection.dialog

import android.os.Bundle
import android.widget.ImageView

import butterknife.BindView

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil

class AnchorInspectionRuleDialog : BaseBottomDialogFragment() {

    @BindView(R.id.iv_anchor_inspection_record_close)
    lateinit var ivBack: ImageView


    override fun readArguments(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_anchor_inspection_rule
    }

    override fun setupViews() {
        setHeight((CommonUtil.getRealScreenHeight(context) * 0.65f).toInt())
        initListener()
    }

    private fun initListener() {
        ivBack.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }
}
