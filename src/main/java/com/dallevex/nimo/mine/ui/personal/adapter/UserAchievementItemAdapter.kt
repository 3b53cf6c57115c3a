/*
 * Lays out a viewed user's privilege entries as a list with two row kinds. Entries whose iType is
 * 8 use UserSVipLayout, and all others use PersonalDetailsChildView. updateData replaces the
 * entries, keeping only the eight supported types, and stores the clicked user and the hide-wealth
 * flag. On a click, the entry's type picks a target URL and a pair of user ids, all built from the
 * stored user or the entry, and these are passed to IPersonalAdapterClickListener. Call updateData
 * before relying on clicks, since the ids fall back to 0 while no user is stored.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dallevex.nimo.common.utils.PersonalJsUrlBuilder
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.PersonalDetailsChildView
import com.dallevex.nimo.replaceLangAndThemePlaceholders
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.usercard.ui.UserSVipLayout
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.CradPrivilegeInfo
import java.net.URLEncoder

class UserAchievementItemAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * A null list counts as empty in getItemCount, and updateData recreates it if needed.
     */
    private var items: MutableList<CradPrivilegeInfo>? = ArrayList()
    /**
     * Supplies the default lUDBId and lNimoId for clicks (0 when null) and the ids used by the
     * profile, wealth and level URLs.
     */
    private var clickedUserInfo: ClickedUserInfo? = null
    private var clickListener: IPersonalAdapterClickListener? = null
    private var isHideWealth: Boolean = false

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Example: an entry with iType 8 gives view type 2, and iType 5 gives 1. An out-of-range
     * position falls back to the base implementation.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.let {
            if (position in 0 until it.size && it[position] != null) {
                if (it[position].iType == 8) {
                    2
                } else {
                    1
                }
            } else {
                super.getItemViewType(position)
            }
        } ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // runCatching absorbs errors such as an out-of-range position. The return inside it leaves
        // onBindViewHolder entirely.
        items?.runCatching {
            if (get(position) == null) {
                return
            }
            if (holder is UserAchievementViewHolder) {
                bindDetailView(get(position), holder)
                // The handler keeps the list itself plus the position, so the entry is looked up
                // again when the click happens, not at bind time.
                holder.view.setOnClickListener {
                    onItemClick(this@UserAchievementItemAdapter, this, position, it)
                }
            } else {
                if (holder is UserSVipViewHolder) {
                    // Stays an empty string unless the entry is type 8, a user is stored, and the
                    // game styles are non-empty. In that case it is the style at index 5.
                    var superLevelUrl: Any? = ""
                    val lUDBId = clickedUserInfo?.lUDBId ?: 0
                    val lNimoId = clickedUserInfo?.lNimoId ?: 0
                    if (get(position).iType == 8 && clickedUserInfo != null) {
                        val styles = NobleVipStyleUtil.getGameStyles()
                        if (styles != null && styles.size() > 0) {
                            superLevelUrl = styles.get(5)
                        }
                    }
                    // Sets 4dp of horizontal padding, converted to pixels, with no vertical
                    // padding.
                    val padding = DensityUtil.dpToPx(context, 4F)
                    holder.view.setPadding(padding, 0, padding, 0)
                    holder.view.setUserInfo(get(position))
                    holder.view.setOnClickListener {
                        onSVipClick(this@UserAchievementItemAdapter, position, this, superLevelUrl, lUDBId, lNimoId, it)
                    }
                }
            }
        }
    }

    /**
     * View type 2 is the super-VIP layout. Every other value, including the base default, gets the
     * detail view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 2) {
            UserSVipViewHolder(
                UserSVipLayout(
                    context
                )
            )
        } else {
            UserAchievementViewHolder(PersonalDetailsChildView(context))
        }
    }

    fun setClickListener(clickListener: IPersonalAdapterClickListener?) {
        this.clickListener = clickListener
    }

    private fun bindDetailView(cradPrivilegeInfo: CradPrivilegeInfo?, holder: UserAchievementViewHolder?) {
        PersonalActivity.runIfBothNonNull(cradPrivilegeInfo, holder?.view) { cradPrivilegeInfo1, view ->
            bindDetailOnly(cradPrivilegeInfo, this@UserAchievementItemAdapter, cradPrivilegeInfo1, view)
        }
    }

    private fun bindDetailOnly(
        cradPrivilegeInfo: CradPrivilegeInfo?,
        userAchievementItemAdapter: UserAchievementItemAdapter,
        cradPrivilegeInfo1: CradPrivilegeInfo,
        view: PersonalDetailsChildView
    ) {
        // The detail view receives the entry's type, the entry and the current hide-wealth flag,
        // so updateData's flag takes effect on the next bind.
        view.bind(cradPrivilegeInfo1.iType, cradPrivilegeInfo, userAchievementItemAdapter.isHideWealth)
    }


    /**
     * The URL starts as "" and the ids start as the stored user's. Types 2 and 3 keep the empty
     * URL but switch the ids to the entry owner's. Types 1 and 4 to 8 each build a URL and keep
     * the viewer's ids. updateData filters out any other type, so it never reaches this method.
     */
    private fun onItemClick(
        adapter: UserAchievementItemAdapter,
        list: List<CradPrivilegeInfo>,
        position: Int,
        v: View
    ) {
        list.run {
            val lUDBId = adapter.clickedUserInfo?.lUDBId ?: 0
            val lNimoId = adapter.clickedUserInfo?.lNimoId ?: 0
            var url: Any? = ""
            var udbId = lUDBId
            var nimoId = lNimoId

            when (get(position).iType) {
                1 -> {
                    url = PersonalJsUrlBuilder().start(PersonalHostUrl.ROYAL_URL.serverUrl).build()
                }
                2, 3 -> {
                    udbId = get(position).lOwnerUDBId
                    nimoId = get(position).lOwnerNimoId
                }
                4 -> {
                    url = adapter.buildProfileUrl(adapter.clickedUserInfo)
                }
                5 -> {
                    url = adapter.buildWealthUrl(adapter.clickedUserInfo)
                }
                6 -> {
                    url = adapter.buildFamilyUrl(get(position))
                }
                7 -> {
                    // If no user is stored, the URL stays "". Otherwise the URL's "[NiMoId]" key
                    // maps to the viewer's Nimo id, for example "[NiMoId]" to "42".
                    var lNimoId = adapter.clickedUserInfo?.lNimoId
                    lNimoId?.let {
                        url = PersonalHostUrl.USER_LEVEL_DETAIL_URL.serverUrl.replaceLangAndThemePlaceholders(
                            mapOf("[NiMoId]" to "$it"))
                    }
                }
                8 -> {
                    if (adapter.clickedUserInfo != null) {
                        val styles = NobleVipStyleUtil.getGameStyles()
                        if (styles != null && styles.size() > 0) {
                            url = styles[5]
                        }
                    }
                }
            }
            adapter.clickListener?.onClick(v, position, get(position).iType, url as String, udbId, nimoId)
        }
    }

    private fun onSVipClick(
        adapter: UserAchievementItemAdapter,
        position: Int,
        list: List<CradPrivilegeInfo>,
        superLevelUrl: Any?,
        lUDBId: Long,
        lNimoId: Long,
        v: View
    ) {
        // Uses the URL and ids captured at bind time. A non-String URL becomes "".
        adapter.clickListener?.onClick(v, position, list[position].iType, superLevelUrl as? String ?: "", lUDBId, lNimoId)
    }


    /**
     * The Nimo id is appended straight onto the base path. Avatar and nickname are URL-encoded as
     * UTF-8 and added as parameters, and lUDBId 123 becomes lUid "123". A throw inside the block,
     * or a null build result, returns "".
     */
    private fun buildProfileUrl(clickedUserInfo: ClickedUserInfo?): String {
        clickedUserInfo?.runCatching {
            val lUDBId = this.lUDBId
            val lUid = "$lUDBId"
            val encode1 = URLEncoder.encode(this.sAvatarUrl, "utf-8")
            val encode2 = URLEncoder.encode(this.sNickName, "utf-8")
            val encode = PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.OTHER_ANCHOR_LEVEL_URL.serverUrl + lNimoId)
                    .appendParam("lUid", lUid)
                    .appendParam("sAvatar", encode1)
                    .appendParam("sNickName", encode2)
                    .build()
            return encode ?: ""
        }
        return ""
    }

    // Reads the adapter's current user info, not the argument.
    private fun buildWealthUrl(mClickedUserInfo: ClickedUserInfo?): String {
        // The Nimo id is appended to the base path, and the UDB id becomes the lUid parameter.
        // Exceptions and a null build result both give "".
        clickedUserInfo?.apply {
            runCatching {
                return PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.WEALTH_URL.serverUrl + lNimoId)
                    .appendParam("lUid", "" + lUDBId)
                    .build() ?: ""
            }
        }

        return ""
    }

    /**
     * The FAMILY_ID entry of mExtraData becomes _familyId, and _from is set to "person". Without
     * extra data, or on any exception, the result is "".
     */
    private fun buildFamilyUrl(cradPrivilegeInfo: CradPrivilegeInfo?): String {
        cradPrivilegeInfo?.runCatching {
            val content = this.mExtraData
            if (content != null) {
                val extraUrl = PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.FAMILY_HOME.serverUrl)
                    .appendParam("_familyId", content.get("FAMILY_ID"))
                    .appendParam("_from", "person")
                    .build()
                return extraUrl ?: ""
            }
        }
        return ""
    }

    /**
     * The flag is set first. When data is non-null, the list is cleared, refilled with supported
     * entries only, and redrawn. A null data leaves the list and view unchanged, but the user info
     * is still replaced.
     */
    fun updateData(
        data: ArrayList<CradPrivilegeInfo>?,
        clickedUserInfo: ClickedUserInfo?,
        isHideWealth: Boolean
    ) {
        this.isHideWealth = isHideWealth
        data?.runCatching {
            if (items == null) {
                items = ArrayList()
            }
            items?.clear()

            items?.addAll(filter {
                isSupportedType(it.iType)
            })
            notifyDataSetChanged()
        }
        this.clickedUserInfo = clickedUserInfo
    }

    /**
     * Example: an entry with iType 9 is not in this list and is dropped by updateData.
     */
    private fun isSupportedType(type: Int): Boolean {
        return listOf(
            TYPE_ROYAL , TYPE_NOBLE_ANCHOR , TYPE_NOBLE_FAN_CLUB , TYPE_HOUR , TYPE_WEALTH
            , TYPE_FAMILY , TYPE_USER_LEVEL , TYPE_SUPER_VIP
        ).any { it == type }
    }


    class UserAchievementViewHolder(val view: PersonalDetailsChildView) : ViewHolder(view)
    class UserSVipViewHolder(val view: UserSVipLayout) : ViewHolder(view)

    /**
     * These values match the iType cases handled in onItemClick and getItemViewType.
     */
    companion object {
        const val TYPE_ROYAL = 1
        const val TYPE_NOBLE_ANCHOR = 2
        const val TYPE_NOBLE_FAN_CLUB = 3
        const val TYPE_HOUR = 4
        const val TYPE_WEALTH = 5
        const val TYPE_FAMILY = 6
        const val TYPE_USER_LEVEL = 7
        const val TYPE_SUPER_VIP = 8
    }
}
