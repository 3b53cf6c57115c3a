/*
 * Bar that hosts the MultiUserAdapter avatar row, a select-all toggle and a user-card button. The
 * caller first calls setData with users keyed by Int and then refresh, which filters those users
 * into the adapter. When giftMultiSendHelper.hasDelay() is true, the bar lists only the user whose
 * uid equals its delay and shows the card button instead of the toggle. MultiUserSelectedSet
 * reports the count of picked users under the key "kt", and the bar uses it to keep the toggle's
 * look in step with the picks.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.gift.GiftMultiSendHelper
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.IGiftEvent
import com.dallevex.nimo.gift.api.info.GiftUserCardInfo
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.LinkMicUserInfo

class MultiUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mListView: RecyclerView
    private lateinit var mAdapter: MultiUserAdapter
    private lateinit var tvAll: TextView
    private lateinit var ivUserCard: ImageView

    var giftMultiSendHelper: GiftMultiSendHelper? = null
    /**
     * Copied by setData and read only by refresh; its keys are not used when filtering.
     */
    var userList: LinkedHashMap<Int, LinkMicUserInfo> = linkedMapOf()

    init {
        init(context)
    }

    /**
     * Inverted on purpose: true gives an unselected toggle with a stroked background and purple
     * text, and false gives a selected toggle with a filled background and white text.
     */
    private fun setAllSelected(select: Boolean) {
        if (select) {
            tvAll.isSelected = false
            tvAll.setBackgroundResource(R.drawable.bg_622df7_12_radius_stroke)
            tvAll.setTextColor(ResourceUtils.getColor2(R.color.color_622DF7))
        } else {
            tvAll.isSelected = true
            tvAll.setBackgroundResource(R.drawable.bg_622df7_12_radius)
            tvAll.setTextColor(ResourceUtils.getColor2(R.color.color_ffffff))
        }
    }


    private fun init(context: Context) {
        inflate(context, R.layout.living_room_multi_user_list, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setBackgroundColor(
            ResourceUtils.getColorOrDefault(
                context,
                R.color.common_bg_level1
            )
        )
        mListView = findViewById(R.id.rcv_user_list)

        tvAll = findViewById(R.id.tv_all)
        ivUserCard = findViewById(R.id.iv_user_card)


        mAdapter = MultiUserAdapter(context)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mListView.layoutManager = layoutManager
        mListView.adapter = mAdapter


        tvAll.isSelected = false
        // From an unselected toggle, a click calls selectAll(true) and setAllSelected(false), so
        // the toggle turns selected. A second click calls selectAll(false) and
        // setAllSelected(true). With one item it always selects, and the toggle stays filled.
        tvAll.setOnClickListener {
            val isAllSelected = tvAll.isSelected
            mAdapter.selectAll(!isAllSelected || mAdapter.itemCount == 1)
            setAllSelected(isAllSelected)
            if (mAdapter.itemCount == 1) {
                setAllSelected(false)
            }
        }

        ivUserCard.setOnClickListener {
            giftMultiSendHelper?.let {
                showUserCard(it.delay)
            }
        }

        // Worked out from the helper present at construction; refresh works it out again.
        tvAll.visibility = if (giftMultiSendHelper?.hasDelay() == true) GONE else VISIBLE
        ivUserCard.visibility = if (giftMultiSendHelper?.hasDelay() == true) VISIBLE else GONE

        // Registers the count callback; the same key is registered again when attached and set to
        // null when detached. A count below itemCount shows the unselected look.
        MultiUserSelectedSet.registerCountCallback("kt") {
            setAllSelected(it < mAdapter.itemCount)
        }
    }

    private fun showUserCard(uid: Long) {
        val ctx = context
        // Opens the card only for a live FragmentActivity, and nothing happens if GiftManager has
        // no giftEvent.
        if (ctx is FragmentActivity && !CommonViewUtil.isActivityDestroyed(ctx)) {
            val event: IGiftEvent? = GiftManager.instance.giftEvent
            event?.showUserCardDialog(GiftUserCardInfo(context, uid, "from_show_link"))
        }
    }

    /**
     * 展示赠送人员列表
     */
    fun refresh() {
        // Resets the toggle to its unselected look before the list is rebuilt.
        setAllSelected(true)
        tvAll.visibility = if (giftMultiSendHelper?.hasDelay() == true) GONE else VISIBLE
        ivUserCard.visibility = if (giftMultiSendHelper?.hasDelay() == true) VISIBLE else GONE
        if (giftMultiSendHelper?.hasDelay() == true) {
            mAdapter.setUsers(userList.values.filter { it.lUID == giftMultiSendHelper?.delay })
        } else {
            // The logged-in user is left out, and the rest are sorted by seat so tags run in
            // order.
            mAdapter.setUsers(userList.values.filter { it.lUID != UserMgr.getInstance().udbUserId }.sortedBy { it.iPos })
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MultiUserSelectedSet.registerCountCallback("kt") {
            setAllSelected(it < mAdapter.itemCount)
        }
    }

    override fun onDetachedFromWindow() {
        MultiUserSelectedSet.registerCountCallback("kt", null)
        super.onDetachedFromWindow()
    }

    /**
     * Only stores the data; nothing is shown until refresh is called.
     */
    fun setData(data: LinkedHashMap<Int, LinkMicUserInfo>) {
        userList.clear()
        userList.putAll(data)
    }
}
