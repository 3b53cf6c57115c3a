/*
 * Callbacks from streamer search rows for follow and schedule-booking taps, implemented by the
 * adapter's host.
 */
package com.dallevex.nimo.search.adapter.viewholder

import com.dallevex.nimo.repository.search.bean.SearchUserBean

interface OnUserClickListener {

    fun onFollowChanged(originalFollowStatus: Boolean, user: SearchUserBean, userPosition: Int)

    fun onBookClick(isBook: Boolean, anchorId: Long, timestamp: Long)
}
