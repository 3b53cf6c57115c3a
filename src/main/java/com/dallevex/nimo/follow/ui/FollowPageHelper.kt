/*
 * Static entry points that open follow-related screens: the second-level activity list, an
 * activity's web page, and the live room. The list opener passes its data to
 * FollowEvent2ndActivity under the "list" key. The two live-room openers build the same bundle
 * from two different source types, naming the target activity by string. They then hand off to
 * LivingFloatingVideoUtil, either with a RoomBean copy for the floating view or without one.
 */
package com.dallevex.nimo.follow.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.utils.Constant
import java.io.Serializable

abstract class FollowPageHelper {

    companion object {

        fun openActivityList(context: Context,list:List<ActivitySubscribeListVo?>)
        {
            val intent = Intent(context, FollowEvent2ndActivity::class.java)
            // Stored as Serializable under "list", the key FollowEvent2ndActivity reads back and
            // casts to ArrayList.
            intent.putExtra("list",list as Serializable)
            context.startActivity(intent)
        }
        fun openActivityUrl(context: Context,bean: ActivitySubscribeListVo)
        {
            // With no url of its own, the page address is built from configId and activityId. For
            // example, configId 12 and activityId 34 give ACTIVITY_URL + "12?actid=34".
            if (TextUtils.isEmpty(bean.url)) {
                WebBrowserActivity.openUrl(context, Constant.ACTIVITY_URL + bean.configId + "?actid=" + bean.activityId,"")
            } else {
                WebBrowserActivity.openUrl(context, bean.url,"")
            }
        }

        @JvmStatic
        fun openLivingRoomFromAnchor(context: Context,
                                     infoBean: AnchorInfoBean,
                                     from: String,
                                     isAddFloatingView: Boolean) {
            var intent = Intent()
            // The target is given as a class-name string, so renaming that activity is not caught
            // at compile time.
            intent.setClassName(
                context,
                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
            )
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putLong("roomId", infoBean.roomID)
            bundle.putLong("anchorId", infoBean.anchorID)

            if (!CommonUtil.isEmptyString(infoBean.roomType.toString() + "")) {
                bundle.putLong("room_type_list", infoBean.roomType)
            }
            bundle.putInt("templateType", infoBean.templateType)
            bundle.putInt("businessType", infoBean.businessType)
            if (infoBean.roomImage != null) {
                // Only the first image whose key is 2 supplies loading_pic_url. Without such an
                // entry, that key is left out of the bundle.
                for (bean in infoBean.roomImage) {
                    if (bean.key == 2) {
                        bundle.putString("loading_pic_url", bean.url)
                        break
                    }
                }
            }

            intent.putExtras(bundle)
            // With the floating view, a RoomBean carrying the ids, the template and business
            // types, the stream package and the room type goes along with the intent. Otherwise
            // only the intent is passed.
            if (isAddFloatingView) {
                val roomBean = RoomBean()
                roomBean.anchorId = infoBean.anchorID
                roomBean.id = infoBean.roomID
                roomBean.templateType = infoBean.templateType
                roomBean.businessType = infoBean.businessType
                roomBean.setmStreamPkg(infoBean.getmStreamPkg())
                roomBean.roomType = infoBean.roomType

                LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean)
            } else {
                LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
            }
        }

        /**
         * Mirrors openLivingRoomFromAnchor for a LiveRoomView, whose fields are id, anchorId and
         * roomScreenshots instead. The bundle keys and the floating-view branch are the same, so a
         * key change must be made in both methods for the live room to receive the same extras.
         */
        fun openLivingRoomFromLiveRoom(context: Context,
                                       infoBean: LiveRoomView,
                                       from: String,
                                       isAddFloatingView: Boolean) {
            var intent = Intent()
            intent.setClassName(
                context,
                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
            )
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putLong("roomId", infoBean.id)
            bundle.putLong("anchorId", infoBean.anchorId)

            if (!CommonUtil.isEmptyString(infoBean.roomType.toString() + "")) {
                bundle.putLong("room_type_list", infoBean.roomType)
            }
            bundle.putInt("templateType", infoBean.templateType)
            bundle.putInt("businessType", infoBean.businessType)
            if (infoBean.roomScreenshots != null) {
                for (bean in infoBean.roomScreenshots) {
                    // Here the first screenshot with screenshotKey 2 supplies loading_pic_url, and
                    // the key stays absent if there is none.
                    if (bean.screenshotKey == 2) {
                        bundle.putString("loading_pic_url", bean.url)
                        break
                    }
                }
            }

            intent.putExtras(bundle)
            if (isAddFloatingView) {
                val roomBean = RoomBean()
                roomBean.anchorId = infoBean.anchorId
                roomBean.id = infoBean.id
                roomBean.templateType = infoBean.templateType
                roomBean.businessType = infoBean.businessType
                roomBean.setmStreamPkg(infoBean.mStreamPkg)
                roomBean.roomType = infoBean.roomType

                LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean)
            } else {
                LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
            }
        }

        /**
         * Recommendation entries always open with from set to "follow_recommend" and with the
         * floating view added.
         */
        fun openLivingRoomRecommend(context: Context, infoBean: AnchorInfoBean) {
            openLivingRoomFromAnchor(context,infoBean,"follow_recommend",true)
        }
    }
}
