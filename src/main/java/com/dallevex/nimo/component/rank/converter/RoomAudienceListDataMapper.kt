/*
 * Converts a VIP bar list response into a room audience list response. It copies the paging fields
 * and rebuilds each VIP entry as a RoomListUserInfo, field by field.
 */
package com.dallevex.nimo.component.rank.converter

import com.dallevex.nimo.converter.Mapper
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo
import com.duowan.NimoStreamer.VipBarListRsp

class RoomAudienceListDataMapper : Mapper<VipBarListRsp, GetRoomAudienceListRsp> {
    /**
     * Each call produces a new response object, and the input is only read.
     */
    override fun transform(vipBarListRsp: VipBarListRsp): GetRoomAudienceListRsp {
        return GetRoomAudienceListRsp().apply {
            lRoomId = vipBarListRsp.lRoomId
            iCurPage = vipBarListRsp.iCurPage
            // The field names differ between the two types: the source's iPage becomes iMaxPage,
            // and iTotal becomes lTotalAudienceNum.
            iMaxPage = vipBarListRsp.iPage
            iPageSize = vipBarListRsp.iPageSize
            lTotalAudienceNum = vipBarListRsp.iTotal
            // A null vVipList yields an empty, non-null vUserList. Otherwise the entries keep the
            // source's order and count, so three VIP entries give three users.
            vUserList = ArrayList<RoomListUserInfo>().also { list ->
                vipBarListRsp.vVipList?.forEach {
                    list.add(RoomListUserInfo().apply {
                        lUserId = it.lUserId
                        lUidLocal = it.lUidLocal
                        sNickName = it.sNickName
                        sAvatarUrl = it.sAvatarUrl
                        iSex = it.iSex
                        sCountryCode = it.sCountryCode
                        iRank = it.iRank
                        iFanLv = it.iFanLv
                        sAvatarBoxUrl = it.sAvatarBoxUrl
                        iRoyalLevel = it.iRoyalLevel
                        sBadgeName = it.sBadgeName
                        sBadgeIcon = it.sBadgeIcon
                        sDynamicAvatarBoxUrl = it.sDynamicAvatarBoxUrl
                        iUserLevel = it.iUserLevel
                        sLeftBadgeIcon = it.sLeftBadgeIcon
                        sLeftBadgeIconV2 = it.sLeftBadgeIconV2
                        iSubscribeLv = it.iSubscribeLv
                        // The target field isVipLevel takes the source's iSVipLevel.
                        isVipLevel = it.iSVipLevel
                        iGuardianLv = it.iGuardianLv
                        iMysteror = it.iMysteror
                        ssVipIcon = it.ssVipIcon
                        ssVipIconWebp = it.ssVipIconWebp
                    })
                }
            }
        }
    }


}
