/*
 * Shows each PlatformInfo as one row with a platform icon and a label, and opens the entry's home
 * page URL in an external activity when the row is tapped. setData replaces the backing list and
 * refreshes all rows. onBindViewHolder reads from that list, picks the icon through
 * getPlatformIcon and sends taps to the companion's openHomePage, which starts the activity with
 * this adapter's context. Errors during binding, data replacement and launching are caught and
 * dropped.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.PlatformInfo

class UserSocialLinksItemAdapter(private var context: Context) :
    RecyclerView.Adapter<UserSocialLinksItemAdapter.SocialLinkItemViewHolder>() {

    /**
     * Nullable but starts empty. setData recreates it if it is ever null, and getItemCount reports
     * 0 for null.
     */
    private var items: MutableList<PlatformInfo>? = mutableListOf()

    private var udbUserId: Long? = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialLinkItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.personal_social_links_item, parent, false)

        return SocialLinkItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SocialLinkItemViewHolder, position: Int) {
        items?.let {
            // An exception, such as one from an out-of-range position, is swallowed, and the row
            // keeps whatever it showed after its last bind.
            try {
                // A non-empty nick wins. Otherwise the platform name is used, and the empty string
                // only when that name is null, because the elvis applies to the else branch alone.
                // For example, nick "" with a null name gives "".
                it[position]?.let { platfoemInfo ->
                    holder.iconView?.background = getPlatformIcon(platfoemInfo)
                    val textStr =
                        if (!TextUtils.isEmpty(platfoemInfo.sPlatformUserNick)) platfoemInfo.sPlatformUserNick else platfoemInfo.sPlatformName
                            ?: ""
                    holder.textView?.text = textStr
                    // Each bind replaces the listener, so a recycled row always opens the URL of
                    // its current item.
                    holder.contentLayout?.setOnClickListener { view ->
                        openHomePage(platfoemInfo, this, view)
                    }
                }
            } catch (e: Throwable) {
            }
        }

    }

    /**
     * Maps iPlatformType to a drawable: 1, 2, 4, 5 and 6 each get their own icon, and any other
     * value, such as 3, gets the generic link icon. A null info, or a null drawable from
     * ResourceUtils, also falls back to the link icon.
     */
    private fun getPlatformIcon(info: PlatformInfo?): Drawable {
        if (info != null) {
            ResourceUtils.getDrawable(when (info?.iPlatformType) {
                1 -> {
                    R.drawable.personal_facebook_icon
                }
                2 -> {
                    R.drawable.personal_youtube_icon
                }
                4 -> {
                    R.drawable.personal_twitter_icon
                }
                5 -> {
                    R.drawable.personal_discord_icon
                }
                6 -> {
                    R.drawable.personal_ins_icon
                }
                else -> {
                    R.drawable.personal_link_icon
                }
            })?.let {
                return it
            }
        }
        return ResourceUtils.getDrawable(R.drawable.personal_link_icon)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * A null list updates only the user id and keeps the previous rows. Otherwise the elements are
     * copied into this adapter's own list, so later changes to the caller's list do not show until
     * setData runs again.
     */
    fun setData(udbUserId: Long?, info: List<PlatformInfo>?) {
        this.udbUserId = udbUserId
        info?.let {
            try {
                items = items ?: mutableListOf()
                items?.clear()
                items?.addAll(info)
                notifyDataSetChanged()
            } catch (e: Throwable) {
            }

        }
    }

    class SocialLinkItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.content_layout)
        val iconView: ImageView? = itemView.findViewById<ImageView>(R.id.social_icon)
        val textView: TextView? = itemView.findViewById<TextView>(R.id.social_text)

    }

    companion object {

        /**
         * Lives in the companion, so it takes the adapter explicitly to reach its context. A null
         * or empty URL does nothing. The activity starts only if the application's package manager
         * resolves a handler for the VIEW intent, and any exception from parsing or starting is
         * swallowed.
         */
        private fun openHomePage(info: PlatformInfo, adapter: UserSocialLinksItemAdapter, view: View) {

            info.sHomePageUrl?.let { url ->
                try {
                    if (TextUtils.isEmpty(url)) {
                        return
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.resolveActivity(NiMoAppApi.getApplication().packageManager)?.let {
                        adapter.context.startActivity(intent)
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }
}
