/*
 * Shows the share edit page: a preview of the content being shared, a message box, and a 5-column
 * grid of the contacts picked so far. Contacts and share data come from the activity-scoped
 * ShareIMViewModel, and the grid's add and remove callbacks write straight back to it. Tapping
 * send copies the typed text into shareDate, reports tracking, then either shows a toast when
 * nobody is selected or hands the message to ShareRecentViewModel. A true sendResult from that
 * view model closes the activity. initViews reads the view fields that onViewReady binds, so
 * binding must happen first.
 */
package com.dallevex.nimo.share

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.share.adapter.ShareEditGridAdapter
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.share.utils.ShareDataTrack
import com.dallevex.nimo.share.viewmodel.ShareIMViewModel
import com.dallevex.nimo.share.viewmodel.ShareRecentViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

/**
 * 分享编辑
 */
class ShareEditFragment: BaseFragmentKt() {

    /**
     * Reading any of these before onViewReady has bound them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clRoot: ConstraintLayout
    lateinit var viewBg: View
    lateinit var editMsg: EditText
    lateinit var tvSend: TextView
    lateinit var ivScreenshot: ImageView
    lateinit var rltDetail: RelativeLayout
    lateinit var tvTitle: TextView
    lateinit var ivAvatar: ImageView
    lateinit var tvName: TextView
    lateinit var gridList: RecyclerView

    /**
     * Scoped to the host activity, so this is the same instance ShareIMActivity fills in, which is
     * how this page sees the contacts chosen on the contact page.
     */
    private var imViewModel: ShareIMViewModel?= null
    private var recentViewModel: ShareRecentViewModel?= null
    private var gridAdapter: ShareEditGridAdapter? = null

    companion object{
        fun newInstance(): ShareEditFragment {
            return ShareEditFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.share_edit_fragment_layout
    }

    override fun onViewReady(view: View) {
        clRoot = view.findViewById(R.id.ctl_root)
        viewBg = view.findViewById(R.id.view_bg)
        editMsg = view.findViewById(R.id.edit_msg)
        tvSend = view.findViewById(R.id.tv_send)
        ivScreenshot = view.findViewById(R.id.iv_screenshot)
        rltDetail = view.findViewById(R.id.rlt_detail)
        tvTitle = view.findViewById(R.id.tv_title)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvName = view.findViewById(R.id.tv_name)
        gridList = view.findViewById(R.id.share_list)
    }

    override fun initViews() {
        // 4dp in pixels; the send button and background use twice this, 8dp, while the detail
        // panel uses it as is.
        val radius = DensityUtil.dip2px(context,4.0f).toFloat()
        tvSend.background = CornersDrawable(ResourceUtils.getColor(context, R.color.common_bubblebutton_purple),radius * 2)
        viewBg.background = CornersDrawable(ResourceUtils.getColor(context,R.color.common_bg_level2), radius * 2)
        // RTL 布局下圆角方向相反
        val corner = if(CommonUtil.isRtlLocale()){
            // Four per-corner radii with only one pair rounded; RTL swaps which pair.
            floatArrayOf(radius, 0f, 0f, radius)
        }else{
            floatArrayOf(0f, radius, radius, 0f)
        }
        gridAdapter = ShareEditGridAdapter()
        rltDetail.background = CornersDrawable(ResourceUtils.getColor(context,R.color.common_bg_level2), corner)
        // This is null when the fragment is not attached, and every imViewModel?. call below then
        // does nothing.
        imViewModel = activity?.let {
            ViewModelProviders.of(it).get(ShareIMViewModel::class.java)
        }

        recentViewModel = activity?.let {
            ViewModelProviders.of(it).get(ShareRecentViewModel::class.java)
        }
        // Calling toString on a nullable Boolean reports the string "null" when there is no
        // shareDate.
        ShareDataTrack.reportImEditPageShow(imViewModel?.searchKeyword,imViewModel?.shareDate?.getShareTypeName(),imViewModel?.shareDate?.hasPic().toString())
        val selectedUsers = imViewModel?.selectedUsers
        val shareDate = imViewModel?.shareDate

        shareDate?.let {
            // The screenshot shows only when a picture URL is present.
            if(!TextUtils.isEmpty(it.sPic)){
                ivScreenshot.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(context).url(it.sPic).into(ivScreenshot)
            }else{
                ivScreenshot.visibility = View.GONE
            }
            if(!TextUtils.isEmpty(it.userAvatarUrl)){
                ImageLoadManager.getInstance().with(context).url(it.userAvatarUrl).asCircle().into(ivAvatar)
            }else{
                ivAvatar.visibility = View.GONE
            }
            // The title falls back to the body text; when both are empty the title keeps its
            // layout text.
            if(!TextUtils.isEmpty(it.sTitle)){
                tvTitle.text = it.sTitle
            }else if(!TextUtils.isEmpty(it.sBody)){
                tvTitle.text = it.sBody
            }
            if(!TextUtils.isEmpty(it.userName)){
                tvName.text = it.userName
            }
            // This restores the text that a previous send tap saved into shareDate (see the click
            // handler below).
            if(!TextUtils.isEmpty(it.text)){
                editMsg.text = Editable.Factory.getInstance().newEditable(it.text)
            }
        }

        imViewModel?.apply {
            // Each callback changes the view model's selection first, then refreshes the button
            // label from the new size.
            gridAdapter?.setOnAddListener(fun(user: ContactUser) {
                addUser(user)
                updateSendText(getSelectedCount())
            })
            gridAdapter?.setOnRemoveListener(fun(user: ContactUser) {
                removeUser(user)
                updateSendText(getSelectedCount())
            })
            // The emitted value is ignored; the count is read again from selectedUsers.
            selectedCountResult?.observe(
                this@ShareEditFragment,
                Observer { integer -> updateSendText(getSelectedCount()) })
        }

        recentViewModel?.sendResult?.observe(this,
            Observer {
                // Finish only on a successful send, and not if the activity is already finishing.
                if(it && !CommonViewUtil.isActivityFinished(activity)){
                    activity?.finish()
                }
            }
        )

        tvSend.setOnClickListener {
           val selectedUserIds = imViewModel?.getSelectedUserIds()

            imViewModel?.shareDate?.apply {
                // Saved before tracking so that hasText() reflects what is in the box right now.
                text = editMsg.text.toString()
                ShareDataTrack.reportImEditSend(imViewModel?.searchKeyword,getShareTypeName(),hasText().toString(),hasPic().toString(),selectedUserIds?.size.toString())
            }

            // A null or empty selection shows a toast and sends nothing.
            if(selectedUserIds.isNullOrEmpty()){
                ToastUtil.showShortText(ResourceUtils.getString(R.string.share_message_14))
            }else{
                // shareDate is the local taken in initViews, the same object as
                // imViewModel.shareDate at that time.
                recentViewModel?.sendShareMessage(editMsg.text.toString(),shareDate,selectedUserIds)
            }

        }
        gridList.apply {
            layoutManager = GridLayoutManager(context, 5)
            // The adapter receives the view model's list, which can be null if there is no view
            // model.
            gridAdapter?.setItems(selectedUsers)
            adapter = gridAdapter
            val space = DensityUtil.dip2px(context, 10.0f)
            // Spacing of 10dp goes in two of the decoration's four slots.
            addItemDecoration(CommonItemDecoration(0, space, 0, space))
        }
    }

    /**
     * The activity switches pages with hide and show, and the contact page may change the
     * selection while this one is hidden. So the grid and the count are reloaded each time the
     * page becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            val selectedUsers = imViewModel?.selectedUsers
            gridAdapter?.setItems(selectedUsers)
            updateSendText(getSelectedCount())
        }
    }


    /**
     * A missing view model or list counts as 0.
     */
    private fun getSelectedCount(): Int = imViewModel?.selectedUsers?.size?: 0

    private fun updateSendText(count: Int) {
        // For example, 3 selected gives the label followed by "(3)", while 0 gives the label
        // alone.
        tvSend.text = if(count>0) ResourceUtils.getString(R.string.share_message_2) + "($count)" else ResourceUtils.getString(R.string.share_message_2)
    }
}
