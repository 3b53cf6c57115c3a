/*
 * Carries a nullable udbId and blockStatus, both read-only and fixed at construction.
 */
package com.dallevex.nimo.mine.ui.personal.bean

class BlockChangeBean {
    constructor(udbUserId: Long?, iBlockStatus: Int?){
        this.udbId = udbUserId
        this.blockStatus = iBlockStatus
    }

    val udbId: Long?
    val blockStatus: Int?
}
