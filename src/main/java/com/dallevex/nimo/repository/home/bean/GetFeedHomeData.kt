package com.dallevex.nimo.repository.home.bean

import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp

/**
 * @Desc Home Data
 */
data class GetFeedHomeData(
    var getFeedHomeListRsp: GetFeedHomeListRsp?,
    var autoplayLiveRoom: AutoplayLiveRoom?,
    var bannerList: ArrayList<BaseBannerBean>?
)
