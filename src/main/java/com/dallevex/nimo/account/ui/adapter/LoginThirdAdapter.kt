/*
 * A RecyclerView adapter that shows third-party login platforms as icons. setPlatformData replaces
 * the list, stores the last-used login type and a full-screen flag, then redraws every row.
 * onBindViewHolder picks an icon by the platform's type string and shows a tip on the row that
 * matches the last login type. It also forwards row clicks to the listener along with the item and
 * its position.
 */
package com.dallevex.nimo.account.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.LoginImage
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.utils.DensityUtil

class LoginThirdAdapter : RecyclerView.Adapter<LoginThirdAdapter.PlatformViewHolder>() {

    /**
     * The adapter owns this list, and setPlatformData copies the entries into it rather than
     * keeping the caller's list.
     */
    private var platformList : ArrayList<PlatformInfo> = ArrayList<PlatformInfo>()
    private var itemClickListener : IItemClickListener? = null
    private var lastLoginType : String? = null
    private var isFullScreen : Boolean = false

    /**
     * Converts 2dp to pixels once, when the adapter is built, using the application context.
     */
    private val elevation = DensityUtil.dpToPx(NiMoAppApi.getApplication(),2f)

    override fun getItemCount(): Int {
        return platformList.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val data = platformList[position]
        // The type string is stored as the view's tag so click handlers can read the platform from
        // the view alone.
        holder.rootView.setTag(data.type)
        // Elevation is applied only in full-screen mode. Otherwise the icon's elevation is not
        // touched.
        if (isFullScreen) {
            holder.iconView?.elevation = elevation.toFloat()
        }
        when {
            "facebook" == data.type -> {
                // Types that match none of these strings set no image on the icon.
                holder.iconView?.setImageResource(R.drawable.bg_facebook)
            }
            "twitter" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_twitter)
            }
            "google" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_google)
            }
            "line" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_line)
            }
            "instagram" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_instagram)
            }
            "apple" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_apple)
            }
            "huawei" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.bg_huawei)
            }
            "vk" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.login_new_vk)
            }
            "yandex" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.login_new_yandex)
            }
            "phonenum" == data.type -> {
                holder.iconView?.setImageResource(R.drawable.login_dialog_phone_icon)
            }
        }
        // The tip shows only on the row whose type equals the stored last login type. For example,
        // "google" shows it on the google row and hides it everywhere else.
        if (data.type == lastLoginType) {
            holder.tipsLayout?.visibility = View.VISIBLE
        } else {
            holder.tipsLayout?.visibility = View.GONE
        }
        // The position passed to the listener is the one captured at bind time.
        holder.rootView.setOnClickListener { view ->
            itemClickListener?.onPlatformClick(view,data,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.login_third_item_layout, parent, false)
        return PlatformViewHolder(itemView)
    }

    class PlatformViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView : View = itemView
        /**
         * Both views are nullable, and every use goes through a safe call.
         */
        val iconView : LoginImage? = itemView.findViewById(R.id.btn_icon_login)
        val tipsLayout : ViewGroup? = itemView.findViewById(R.id.tips_layout);
    }

    fun setItemClickListener(listener: IItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * A null list keeps the current rows without calling notify. The new login type and flag then
     * appear only when rows are next bound.
     */
    fun setPlatformData(platformInfos: List<PlatformInfo>? , loginType :String? ,isFullScreen : Boolean) {
        lastLoginType = loginType
        this.isFullScreen = isFullScreen
        platformInfos?.let {
            platformList.clear()
            platformList.addAll(it)
            notifyDataSetChanged()
        }
    }

    interface  IItemClickListener {
        fun onPlatformClick(loginView: View,data: PlatformInfo, position: Int)
    }
}
