/*
 * Search result that wraps a live room view and carries a mutable game id, which defaults to 0.
 */
package com.dallevex.nimo.repository.search.bean

import com.calnorel.wup.nimo_buss.LiveRoomView

class SearchLiveRoomBean(val liveRoomView : LiveRoomView) : BaseSearchBean() {
    var gameId = 0L
}
