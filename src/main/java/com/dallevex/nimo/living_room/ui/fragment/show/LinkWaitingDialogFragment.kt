/*
 * Shows a bottom sheet listing the viewers waiting to link with the current anchor, and lets the
 * current user leave the queue or close the sheet. onCreate asks ShowLinkViewModel for the wait
 * list and observes its LiveData. Each non-null result replaces waitList and calls
 * refreshWaitList, which updates the count title, the empty tip, the join button and the adapter.
 * Because the observer is tied to this fragment's lifecycle, it only delivers once the fragment is
 * started. By then onCreateView has set the lateinit views that refreshWaitList touches. The
 * adapter and the join button's click handler both read the shared waitList and isUserWaiting.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import huya.com.libcommon.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicUserInfo
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

class LinkWaitingDialogFragment : BaseDialogFragment() {

    companion object {

    }

    /**
     * Pins the window to the bottom edge at full width and a fixed height of 384dp, converted to
     * pixels for the current density.
     */
    override fun onConfigureWindow(window: Window) {
        window.setWindowAttributesWithAnim(
            0f,
            Gravity.BOTTOM,
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(CommonApplication.getContext(), 384f),
            null
        )
    }

    override fun shouldRegisterEventBus(): Boolean = true

    private var viewModel: ShowLinkViewModel? = null

    /**
     * Whether the current user's uid was in waitList at the last refresh; it decides what the join
     * button does.
     */
    private var isUserWaiting = false
    /**
     * Always replaced as a whole and never changed in place, so the adapter sees one consistent
     * list per refresh.
     */
    var waitList = listOf<AudienceLinkMicUserInfo>()

    lateinit var  recyclerView: RecyclerView
    lateinit var  tvTitle: TextView
    lateinit var  tvEmptyTips: TextView
    lateinit var  loadingView: View
    lateinit var  tvJoin: TextView
    lateinit var  adapter: LinkWaitingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dallevex.nimo.libpayment.R.style.LandInputFullScreen)
        viewModel = ViewModelProviders.of(this).get(ShowLinkViewModel::class.java)?.apply {
            fetchWaitList(LivingRoomManager.getInstance().getCurrentAnchorId())
            waitListLiveData?.observe(
                this@LinkWaitingDialogFragment,
                {
                    // A null vWaitUserInfo keeps the previous list and UI, so on a first empty
                    // response the loading view stays visible.
                    if (it?.vWaitUserInfo != null) {
                        waitList = it.vWaitUserInfo
                        refreshWaitList()
                    }
                })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view : View = LayoutInflater.from(context).inflate(R.layout.dialog_waiting_link_list, null)

        recyclerView = view.findViewById(R.id.rv_watting_link_list)
        tvTitle = view.findViewById(R.id.tv_title)
        tvEmptyTips = view.findViewById(R.id.tv_empty_tips)
        loadingView = view.findViewById(R.id.loading)
        tvJoin = view.findViewById(R.id.tv_join)

        // The branch follows isUserWaiting as last set by refreshWaitList: a user in the queue
        // leaves it, anyone else just closes the sheet.
        tvJoin.setOnClickListener {
            if (isUserWaiting) {
                removeSelfFromList()
            } else {
                closeDialog()
            }
        }

        view.findViewById<View>(R.id.iv_info).setOnClickListener {

            // Fills the rule URL's placeholders: "[lang]" becomes the app language id, and
            // "[theme]" becomes "2" in night mode and "1" otherwise.
            val rule_url_result: String = Constant.MULTI_LINK_RULE_URL
            val currentLanguage: String = LanguageUtil.getAppLanguageId()
            val url: String = rule_url_result
                .replace("[lang]", currentLanguage)
                .replace(
                    "[theme]",
                    if (NightShiftManager.getInstance().isNightMode) "2" else "1"
                )
            WebBrowserActivity.start(activity, url, "")

        }

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        adapter = LinkWaitingAdapter()
        recyclerView.adapter = adapter
        return view
    }

    private fun closeDialog() {
        // Posts event code 101 only if something subscribes. dismissAllowingStateLoss avoids the
        // exception a plain dismiss would throw after the activity's state is saved.
        EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(101))
        dismissAllowingStateLoss()
    }

    private fun removeSelfFromList() {
        // After posting code 105, drops the current user from the local list so the button and
        // rows update at once; the next LiveData emission will overwrite waitList anyway.
        EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(105))
        waitList =
        waitList.filter {
            it.lUID != UserMgr.getInstance().udbUserId
            }

        refreshWaitList()
    }

    /**
     * Rebuilds all list-dependent UI from waitList. The title is capped, so 150 entries show
     * "(99+)", 7 show "(7)", and an empty list shows "(0)" with the empty tip.
     */
    private fun refreshWaitList() {
        loadingView.visibility = View.GONE
        if (waitList.isNotEmpty()) {
            tvTitle.text = if (waitList.size > 99) "(99+)" else "(${waitList.size})"
            tvEmptyTips.visibility = View.GONE
        } else {
            tvTitle.text = "(0)"
            tvEmptyTips.visibility = View.VISIBLE
        }

        // If the current user is found, the button takes the negative style and cancel text.
        // Otherwise it takes the positive style and apply text, and isUserWaiting follows the same
        // choice.
        waitList.firstOrNull { it.lUID == UserMgr.getInstance().udbUserId }?.let {
            tvJoin.setBackgroundResource(R.drawable.common_dialog_button_negative)
            tvJoin.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_purple))
            tvJoin.setText(com.dallevex.nimo.libpayment.R.string.viewer_connection_waitinglist_cancel)
            isUserWaiting = true
        } ?: kotlin.run {
            tvJoin.setBackgroundResource(R.drawable.common_dialog_button_positive)
            tvJoin.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_white))
            tvJoin.setText(com.dallevex.nimo.libpayment.R.string.viewer_connection_waitinglist_apply)
            isUserWaiting = false
        }
        // A full refresh, since waitList may be a wholly new list rather than a single changed
        // row.
        adapter.notifyDataSetChanged()
    }

    inner class LinkWaitingAdapter : RecyclerView.Adapter<LinkWaitingAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val index: TextView = itemView.findViewById(R.id.tv_index)
            val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
            val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
            val genderIcon: ImageView = itemView.findViewById(R.id.iv_gender)
            val levelView: NiMoUserLevelView = itemView.findViewById(R.id.level_view)
        }

        override fun getItemCount(): Int {
            return waitList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Guards against a bind arriving for a position past the current list size.
            if (position < waitList.size) {
                val item = waitList[position]
                // Shows a 1-based rank padded to two digits, so position 0 reads "01" and position
                // 11 reads "12"; 100 and above print three digits.
                holder.index.text = String.format("%02d", position + 1)
                holder.nickname.text = item.sNickName
                // Gender 1 shows the male icon and 2 the female icon; any other value falls back
                // to the third icon.
                when(item.iGender) {
                    1 -> {holder.genderIcon.setImageResource(R.drawable.icon_sex_male)}
                    2 -> {holder.genderIcon.setImageResource(R.drawable.icon_sex_female)}
                    else -> {holder.genderIcon.setImageResource(R.drawable.icon_sex_other)}
                }
                holder.levelView.setUserLevel(item.iUserLevel)
                ImageLoadManager.getInstance().with(context)
                    .url(item.sAvatar)
                    .asCircle()
                    .into(holder.avatar)

                // Highlight the current user's own entry
                if (item.lUID == UserMgr.getInstance().udbUserId) {
                    holder.itemView.setBackgroundColor(ResourceUtils.getColorOrDefault(context, R.color.common_card_bg_bluegray))
                } else {
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_waiting_link_viewer_list, parent, false)
            return ItemViewHolder(view)
        }
    }
}
