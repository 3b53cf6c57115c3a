/*
 * Pairs the Int from with an optional BackGroundWallAlbumRsp; both fields are read-only and set
 * only by the constructor.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp

class BackGroundWallAlbumData {
    companion object

    val from: Int
    val albumData: BackGroundWallAlbumRsp?

    constructor(from:Int,albumData:BackGroundWallAlbumRsp?){
        this.from = from
        this.albumData = albumData
    }
}
