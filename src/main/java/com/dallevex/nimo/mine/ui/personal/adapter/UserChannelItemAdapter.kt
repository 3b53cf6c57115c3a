/*
 * Lists game categories, each showing a logo with 4dp rounded corners and a name. Tapping a logo
 * opens the categories list through the IPersonal feature and reports a click event.
 * updateChannels sets the viewed user's id, replaces the shared games list with all the given
 * entries and refreshes every row. The report carries that viewed id along with the logged-in
 * user's id. Exceptions in binding and updating are caught by runCatching and ignored.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.view.IPersonal
import com.dallevex.nimo.homepage.data.response.GameEntity
import huya.com.image.manager.ImageLoadManager

class UserChannelItemAdapter(context: Context) :
    RecyclerView.Adapter<UserChannelItemAdapter.UserChannelItemViewHolder>() {

    private var games: MutableList<GameEntity>? = arrayListOf()

    private var userId: Long? = 0L

    private var context: Context? = context

    /**
     * Looked up once at construction. If it is null, a tap skips navigation but still sends the
     * report.
     */
    private var personalCallback: IPersonal? = FeatureManager.getFeature<IPersonal>(IPersonal::class.java)

    override fun getItemCount(): Int = games?.size ?: 0

    override fun onBindViewHolder(holder: UserChannelItemViewHolder, position: Int) {

        games?.let {

            runCatching {

                // An out-of-range position throws here, and runCatching swallows it, leaving the
                // holder unchanged.
                val gameDetail = it.get(position)

                gameDetail?.let { item ->

                    ImageLoadManager.getInstance()
                        .with(context)
                        .rectRoundCorner(DensityUtil.dp2px(context, 4F))
                        .url(item.appLogo)
                        .into(holder.coverImage)

                    holder.channelName?.let { gameName ->

                        gameName.text = item.name
                    }

                    // Only the cover image is clickable, not the name. Each rebind replaces the
                    // listener with one bound to the current item.
                    holder.coverImage?.setOnClickListener { view ->

                        val categoryId = item.id.toString()

                        val gameName: String? = item.name

                        val businessType: Int = item.businessType

                        val bundle = Bundle()
                        bundle.putString("categoryId", categoryId)
                        bundle.putInt("from", 4)
                        bundle.putString("gameName", gameName)
                        bundle.putInt("businessType", businessType)

                        personalCallback?.flyToCategoriesList(NiMoAppApi.application, bundle)

                        // A null viewed-user id is reported as 0. The second id is the currently
                        // logged-in user.
                        PersonalDataReport.reportPagePair(
                            "usr/click/porfile/category",
                            userId ?: 0L,
                            UserMgr.getInstance().udbUserId,
                            Pair("categoryname", categoryId)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserChannelItemViewHolder {

        return UserChannelItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_channel_item_layout, parent, false))
    }

    class UserChannelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val coverImage = itemView.findViewById<ImageView>(R.id.cover_img)
        val channelName = itemView.findViewById<TextView>(R.id.channel_name)
    }

    /**
     * userId is updated even when data is null; the list is left untouched in that case.
     */
    fun updateChannels(udbUserId: Long?, data: List<GameEntity>?) {

        this.userId = udbUserId
        data?.let {

            runCatching {

                if (games == null) {

                    games = arrayListOf()
                }

                games?.clear()

                // Every given entry is kept; the count is not capped.
                games?.addAll(data)

                notifyDataSetChanged()
            }
        }
    }
}
