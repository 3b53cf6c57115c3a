/*
 * A horizontal strip of contacts to share to. It inflates a layout, attaches a ShareImAdapter to
 * its RecyclerView and passes every public call on to that adapter. The adapter is created during
 * construction and owns the contact list, the selection and the click callbacks. As a result, this
 * view keeps no state of its own besides the adapter reference.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.dp2px
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.libpayment.R

class ShareIMView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: ShareImAdapter? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_share_im, this, true)

        val container = view.findViewById<LinearLayout>(R.id.ll_container)
        val rv = container.findViewById<RecyclerView>(R.id.rv_content)
        adapter = ShareImAdapter()

        // The third argument is false, so the list runs left to right, with the message button
        // first and the more button last.
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        rv.addItemDecoration(CommonItemDecoration(10f.dp2px(), 10f.dp2px(), 0, 0))
    }

    fun setUserList(vMsgSessions: ArrayList<ContactUser>) {
        adapter?.setUserList(vMsgSessions)
    }

    /**
     * The callback gets the new number of selected contacts after each add or remove.
     */
    fun setSelectClick(click: (selectCount: Int) -> Boolean) {
        adapter?.setSelectClick(click)
    }

    fun setFlyToContactClick(click: (list: ArrayList<ContactUser>, from: String) -> Boolean) {
        adapter?.setFlyToContactClick(click)
    }

    fun clearSelection() {
        adapter?.clearSelection();
    }

    /**
     * Turns the adapter's selected contacts into their lId values, in the order they were
     * selected.
     */
    fun getSelectedUserIds(): List<Long>? {
        return adapter?.getSelectedUsers()?.map {
            it.lId
        }
    }

}
