/*
 * Shows a centered dialog that lists the given BoxGiftAwardData items in a vertical RecyclerView.
 * The base dialog calls createContentView with the activity and an inflater. The method inflates
 * the layout, attaches a BoxGiftLastAwardAdapter and hands it the constructor's list, then returns
 * the inflated view as the dialog's content.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.BoxGiftLastAwardAdapter
import com.calnorel.wup.boxgift.BoxGiftAwardData

/**
 * 盲盒上期获奖名单弹窗
 * ClassName:BoxGiftLastAwardDialog
 */
@SuppressLint("RestrictedApi")
class BoxGiftLastAwardDialog(activity: Activity?, private val  awardList: MutableList<BoxGiftAwardData>) :
    BaseCenterContentDialog(activity){

    override fun createContentView(activity: Activity?, inflater: LayoutInflater?): View {
        val contentView =
            inflater!!.inflate(R.layout.dialog_box_gift_last_award, null, false)
        val rcv = contentView.findViewById<RecyclerView>(R.id.rv_list)
        rcv.apply {
            var rvAdapter: BaseRcvAdapter<BoxGiftAwardData, BoxGiftLastAwardAdapter.LastAwardUserViewHolder> =
                BoxGiftLastAwardAdapter(activity!!)
            layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = rvAdapter
            rvAdapter.setData(awardList)
        }
        return contentView
    }
}
