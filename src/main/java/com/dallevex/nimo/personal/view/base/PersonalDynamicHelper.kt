/*
 * Routes binding of one RecyclerView row to a per-type private method, chosen by the runtime class
 * of the holder. Each method takes the holder's item view and calls its bind or bindData with the
 * position, the feed item and the click listener. The helper keeps no state between calls, so one
 * instance can serve any number of rows. Exceptions are caught twice: once inside each per-type
 * method and once around the whole dispatch. A failing child bind therefore leaves that row partly
 * bound instead of crashing the list.
 */
package com.dallevex.nimo.personal.view.base

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicAutoVideoViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicContentViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicDefaultViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicFiveImageViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicImageViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicOtherAutoVideoViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicOtherVideoViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicVideoViewHolder

/**
 * Helper for binding item views.
 */
class PersonalDynamicHelper {

    /**
     * Binds one row by checking the holder type; the caller supplies the feed item for the row,
     * and the listener may be null.
     */
    fun bindViewHolder(holder: RecyclerView.ViewHolder,
                       position: Int,
                       data: BusinessInformationFeedVo,
                       clickListener: IPersonalDynamicClick?) {
        // The Result of runCatching is discarded, so any exception thrown while dispatching is
        // dropped without logging.
        kotlin.runCatching {
            // There is no else branch, so a holder of any unlisted type is left unbound. The first
            // matching is-check wins, so if one holder class extends another, this order decides
            // which binder runs.
            when (holder) {
                is PersonalDynamicDefaultViewHolder -> {
                    // The default holder does not receive the feed item at all.
                    bindDefaultHolder(holder, position, clickListener)
                }
                is PersonalDynamicVideoViewHolder -> {
                    // Video, content, five-image and other-video holders call bind on their item
                    // view. Auto-video, image and other-auto-video holders call bindData instead,
                    // because the item view classes expose different method names.
                    bindVideoHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicAutoVideoViewHolder -> {
                    bindAutoVideoHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicContentViewHolder -> {
                    bindContentHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicFiveImageViewHolder -> {
                    bindFiveImageHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicImageViewHolder -> {
                    bindImageHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicOtherVideoViewHolder -> {
                    bindOtherVideoHolder(holder, data, position, clickListener)
                }
                is PersonalDynamicOtherAutoVideoViewHolder -> {
                    bindOtherAutoVideoHolder(holder, data, position, clickListener)
                }
            }
        }
    }

    /**
     * Bind PersonalDynamicDefaultViewHolder.
     *
     * The PersonalDynamicDefaultViewHolder has nothing to bind.
     */
    private fun bindDefaultHolder(holder: PersonalDynamicDefaultViewHolder,
                                  position: Int,
                                  clickListener: IPersonalDynamicClick?) {
    }

    /**
     * The holder is nullable here even though the caller always passes a smart-cast non-null
     * holder. The same null-tolerant shape is repeated in each binder below.
     */
    private fun bindVideoHolder(holder: PersonalDynamicVideoViewHolder?,
                                data: BusinessInformationFeedVo,
                                position: Int,
                                clickListener: IPersonalDynamicClick?) {
        // If getItemView returns null, the chain stops and nothing is bound. Inside apply, the
        // item view is the receiver, so the bare bind call targets it.
        holder?.getItemView()?.apply {
            // Catches failures from the item view's own bind, so they never reach the outer
            // runCatching in bindViewHolder.
            kotlin.runCatching {
                bind(position, data, clickListener)
            }
        }
    }

    /**
     * Passes the listener through unchanged; the item view stores it for its own click handling.
     */
    private fun bindAutoVideoHolder(holder: PersonalDynamicAutoVideoViewHolder?,
                                    data: BusinessInformationFeedVo,
                                    position: Int,
                                    clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bindData(position, data, clickListener)
            }
        }
    }

    private fun bindContentHolder(holder: PersonalDynamicContentViewHolder?,
                                  data: BusinessInformationFeedVo,
                                  position: Int,
                                  clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bind(position, data, clickListener)
            }
        }
    }

    private fun bindFiveImageHolder(holder: PersonalDynamicFiveImageViewHolder?,
                                    data: BusinessInformationFeedVo,
                                    position: Int,
                                    clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bind(position, data, clickListener)
            }
        }
    }

    /**
     * For the image holder, bindData on PersonalDynamicImageItemView is the entry point that lays
     * out pictures and sends page-show reports.
     */
    private fun bindImageHolder(holder: PersonalDynamicImageViewHolder?,
                                data: BusinessInformationFeedVo,
                                position: Int,
                                clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bindData(position, data, clickListener)
            }
        }
    }

    private fun bindOtherVideoHolder(holder: PersonalDynamicOtherVideoViewHolder?,
                                     data: BusinessInformationFeedVo,
                                     position: Int,
                                     clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bind(position, data, clickListener)
            }
        }
    }

    /**
     * Same pattern as the other auto-video binder: get the item view, then call bindData inside
     * runCatching.
     */
    private fun bindOtherAutoVideoHolder(holder: PersonalDynamicOtherAutoVideoViewHolder?,
                                      data: BusinessInformationFeedVo,
                                      position: Int,
                                      clickListener: IPersonalDynamicClick?) {
        holder?.getItemView()?.apply {
            kotlin.runCatching {
                bindData(position, data, clickListener)
            }
        }
    }

}
