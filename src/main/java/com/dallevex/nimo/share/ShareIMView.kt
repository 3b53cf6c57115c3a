/*
 * Shows a horizontal strip of contacts by inflating a layout into this FrameLayout and wiring a
 * ShareImAdapter into its RecyclerView. Each constructor runs the same setup, and every public
 * method hands its work to that adapter, so the view's selection and click behaviour are those of
 * the adapter.
 */
package com.dallevex.nimo.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.share.adapter.ShareImAdapter
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.utils.DensityUtil

class ShareIMView : FrameLayout {

    private var adapter: ShareImAdapter? = null

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with attach set to true adds the layout to this view, and the chained lookups
        // reach the RecyclerView through llt_root, so rootView holds the list itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.share_im_layout, this, true)
            .findViewById<LinearLayout>(R.id.llt_root)
            .findViewById<RecyclerView>(R.id.rcv_im)
        adapter = ShareImAdapter()
        rootView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rootView.adapter = adapter
        
        // The spacing is 2dp converted to pixels for the device's density and passed as the first
        // two decoration arguments, with zero for the last two.
        val decoration = DensityUtil.dip2px(context,2f)
        rootView.addItemDecoration(CommonItemDecoration(decoration, decoration, 0, 0))
    }
    
    
    fun setUserList(vMsgSessions: ArrayList<ContactUser>){
        adapter?.setItems(vMsgSessions)
    }

    /**
     * The lambda's Boolean result is interpreted by the adapter, not by this view.
     */
    fun setSelectClick(click: (Int) -> Boolean){
        adapter?.setOnSelectionChangeListener(click)
    }

    fun setFlyToContactClick(click: (ArrayList<ContactUser>, String) -> Boolean){
        adapter?.setOnShareListener(click)
    }

    /**
     * Maps each selected contact to its lId, and returns null if the adapter is null.
     */
    fun getSelectedNames() = adapter?.getSelectedItems()?.map { it.lId }

    fun clearSelection(){
        adapter?.clearSelection()
    }

}
