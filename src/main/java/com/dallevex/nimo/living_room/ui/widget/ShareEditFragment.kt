/*
 * Builds a share-compose screen that previews the content being shared, takes an editable message
 * and sends it to the friends already selected. It shares state through two activity-scoped view
 * models: ShareIMViewModel holds the share data, search keyword and selected users, and
 * ShareRecentViewModel performs the send and reports its result. initViewsAndEvents fills the
 * preview from the share data and wires the grid adapter's select and deselect callbacks back into
 * that selection. It also observes both view models. The send button's label is recomputed from
 * the selection size on each change and whenever the fragment is shown again, and a successful
 * send finishes the host activity.
 */
package com.dallevex.nimo.living_room.ui.widget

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
import butterknife.BindView
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.living_room.ui.adapter.ShareEditGridAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.livingroom.viewmodel.ShareRecentViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

class ShareEditFragment : BaseFragmentKt() {

    companion object {
        fun newInstance() = ShareEditFragment()
    }

    @BindView(R.id.current_livehouse_anchor_info)
    lateinit var root: ConstraintLayout

    /**
     * Set from the host activity in initViewsAndEvents and stays null if there is no activity
     * then, so every use goes through safe calls.
     */
    private var imViewModel: ShareIMViewModel? = null

    private var recentViewModel: ShareRecentViewModel? = null

    private var gridAdapter: ShareEditGridAdapter? = null

    @BindView(R.id.rlt_seat_info)
    lateinit var rltDetail: RelativeLayout

    @BindView(R.id.iv_show_recommend_entry)
    lateinit var ivScreenshot: ImageView

    @BindView(R.id.iv_avatar_certifation)
    lateinit var ivAvatar: ImageView

    @BindView(R.id.tv_unlock_seat)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_normal_msg)
    lateinit var tvName: TextView

    @BindView(R.id.empty_layout)
    lateinit var editMsg: EditText

    @BindView(R.id.show_room_pager_layout)
    lateinit var gridList: RecyclerView

    @BindView(R.id.tv_show_chat_msg)
    lateinit var tvSend: TextView

    @BindView(R.id.view_outsize)
    lateinit var viewBg: View

    override fun initViewsAndEvents(){
        tvSend.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bubblebutton_purple),dpToPx(8f))
        viewBg.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.color_fff5f5f5),dpToPx(8f))

        // corner radii mirrored for right-to-left layouts
        var floatArray = if (CommonUtil.isRtl()){
            floatArrayOf(dpToPx(4f),0f,0f,dpToPx(4f))
        }else{
            floatArrayOf(0f,dpToPx(4f),dpToPx(4f),0f)
        }


        gridAdapter = ShareEditGridAdapter()


        rltDetail.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.color_fff5f5f5),floatArray)
        // Scoping to the activity rather than the fragment gives this fragment the same instances
        // that other fragments of that activity get, so a selection made elsewhere is visible
        // here.
        imViewModel = activity?.run {
            ViewModelProviders.of(this).get(ShareIMViewModel::class.java)
        }
        recentViewModel = activity?.run {
            ViewModelProviders.of(this).get(ShareRecentViewModel::class.java)
        }

        // The show event is tracked before the preview is filled; hasPic is sent as text, so
        // missing share data yields the string "null".
        ShareDataTrack.trackEditShow(imViewModel?.searchKeyword,imViewModel?.shareDate?.shareContentType(),"${imViewModel?.shareDate?.hasPic()}")
        var shareDate = imViewModel?.shareDate
        var selectedUsers = imViewModel?.selectedUsers
        shareDate?.run {
            //分享图片
            if (!TextUtils.isEmpty(shareDate?.sPic)){
                ivScreenshot.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(context).url(shareDate?.sPic).into(ivScreenshot)
            }else{
                ivScreenshot.visibility = View.GONE
            }

            // Visibility is only changed in the empty case; when a URL exists the avatar keeps
            // whatever visibility the layout gave it.
            if (!TextUtils.isEmpty(shareDate?.userAvatarUrl)){
                ImageLoadManager.getInstance().with(context).url(shareDate?.userAvatarUrl).asCircle().into(ivAvatar)
            }else{
                ivAvatar.visibility = View.GONE
            }

            // The title falls back to the body; when both are empty tvTitle keeps its layout text.
            if (!TextUtils.isEmpty(shareDate?.sTitle)){
                tvTitle.text = shareDate?.sTitle
            }else if (!TextUtils.isEmpty(shareDate?.sBody)){
                tvTitle.text = shareDate?.sBody
            }

            if (!TextUtils.isEmpty(shareDate?.userName)){
                tvName.text = shareDate?.userName
            }

            // Prefills the editor with text already stored on the share data, such as text saved
            // by an earlier send click.
            if (!TextUtils.isEmpty(shareDate?.text)){
                editMsg.text = Editable.Factory.getInstance().newEditable(shareDate?.text)
            }
        }

        imViewModel?.let { viewModel ->
            gridAdapter?.run {
                // The view model is updated before counting, so the label shows the new size:
                // selecting a third friend shows the send string followed by "(3)".
                setOnSelectedListener {
                    viewModel.addUser(it)
                    refreshSendText(this@ShareEditFragment.selectedCount())
                }
                setOnDeselectedListener {
                    viewModel.removeUser(it)
                    refreshSendText(this@ShareEditFragment.selectedCount())
                }
            }

            // The emitted value is ignored; the count is always re-read from selectedUsers.
            viewModel.selectionCount?.observe(this@ShareEditFragment, Observer {
                refreshSendText(this@ShareEditFragment.selectedCount())
            })
        }

        recentViewModel?.run {
            // Only a true result closes the screen; false leaves it open. The destroyed check
            // avoids finishing an activity that is already going away.
            sendResultLiveData?.observe(this@ShareEditFragment, Observer {
                if (it && !CommonViewUtil.isActivityDestroyed(activity)){
                    activity?.finish()
                }
            })
        }

        tvSend.setOnClickListener {
            var id = this.imViewModel?.selectedUserIds
            // The edited text is copied into the share data and the click tracked before
            // validation, so tracking happens even when nobody is selected.
            this.imViewModel?.shareDate?.let {
                it.text = editMsg.text.toString()
                ShareDataTrack.trackSendClick(imViewModel?.searchKeyword,it.shareContentType(),"${it.hasText()}","${it.hasPic()}","${id?.size}")
            }
            // A null or empty id list shows a toast and returns without sending.
            if (id.isNullOrEmpty()){
                ToastUtil.showToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_14))
                return@setOnClickListener
            }
            // shareDate here is the reference captured when the views were set up.
            this.recentViewModel?.sendMsg(editMsg.text.toString(),shareDate,id)

        }

        // Five columns, with 10dp spacing added by the decoration below.
        gridList.layoutManager =
            GridLayoutManager(gridList.context, 5)
        // Uses the list captured at setup; a null list is passed through unchanged to the adapter.
        gridAdapter?.setData(selectedUsers)
        gridList.adapter = gridAdapter
        gridList.addItemDecoration(CommonItemDecoration(dpToPx(10f), dpToPx(10f), 0, 0))
    }

    override fun getLayoutId(): Int {
        return 1979974155
    }

    /**
     * On being shown again the grid and label are reloaded, since the selection may have changed
     * while the fragment was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            var selectedUsers = imViewModel?.selectedUsers
            gridAdapter?.setData(selectedUsers)
            refreshSendText(selectedCount())
        }
    }


    /**
     * 获取选中的好友列表数目
     */
    private fun selectedCount() : Int {
        // A missing view model or list counts as zero.
        return imViewModel?.selectedUsers?.size ?: 0
    }

    private fun refreshSendText(count: Int) {
        // With zero selected the plain label is shown, never "(0)".
        tvSend.text = if (count > 0) "${ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_2)}($count)" else "${ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_message_2)}"
    }

}
