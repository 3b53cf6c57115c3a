/*
 * Wraps the landscape recommended-ad item binding, exposing its root frame as the bottom container
 * and its content layout as the top container.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.homepage.viewholer.LiveItemViewHolder
import com.dallevex.nimo.living_room.databinding.NewRoomLandRecommendAdLayoutBinding

class NewGameLiveAdViewHolder(private val landRecommendLayoutBinding: NewRoomLandRecommendAdLayoutBinding) :
    RecyclerView.ViewHolder(landRecommendLayoutBinding.root), LiveItemViewHolder {

    /**
     * A var, so callers may swap it; `getTopContainer` always returns the binding's view.
     */
    var bottomContainer: ViewGroup = landRecommendLayoutBinding.rootFrame

    fun getTopContainer(): ViewGroup {
        return landRecommendLayoutBinding.contentLayout
    }
}
