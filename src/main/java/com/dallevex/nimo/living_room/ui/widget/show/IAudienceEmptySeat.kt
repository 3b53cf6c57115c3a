package com.dallevex.nimo.living_room.ui.widget.show

/**
 * Marker type for the empty-seat view; it declares no members.
 */
interface IAudienceEmptySeat {

}
