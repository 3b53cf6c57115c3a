/*
 * Builds and fires the Intent that opens the living-room activity, with chained setters and a
 * final jump call. The activity is named by string in init, and roomId and anchorId go into a
 * Bundle of extras at the same time. Each setter writes its extra and, except setJumpExtra, keeps
 * a copy in a field so applyDefaults and the stream path can read it. jump goes through
 * jumpWithStream, which falls back to jumpWithoutStream when no stream package was given; both
 * copy the extras into the Intent and hand it to LivingFloatingVideoUtil.
 */
package com.dallevex.nimo.livingroom.floating.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil

/**
 * Description：跳转直播间，提供链式调用
 */
class LivingRoomJumper constructor(private val context: Context,
                                   private val roomId: Long,
                                   private val anchorId: Long) {

    private val tag = "LivingRoomJumper"
    private val intent = Intent()
    private val extras = Bundle()
    /**
     * These fields mirror the extras for local use; streamPkg lives only here and is never written
     * to the extras.
     */
    private var from = ""
    /**
     * -99 marks "not set"; applyDefaults replaces it with 1.
     */
    private var templateType: Int = -99
    private var roomType: Long = 0
    private var streamPkg = ""
    private var loadingPicUrl = ""

    init {
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        extras.putLong("roomId", roomId)
        extras.putLong("anchorId", anchorId)
    }

    fun setFrom(from: String?): LivingRoomJumper {
        extras.putString("from", from)
        // A null from is written to the extras as null but kept here as "", so applyDefaults
        // treats it as unset.
        this.from = from?:""
        return this
    }

    /**
     * 设置直播间loading占位图的链接
     */
    fun setLoadingPicUrl(loadingPicUrl: String?): LivingRoomJumper {
        extras.putString("loading_pic_url", loadingPicUrl)
        this.loadingPicUrl = loadingPicUrl?:""
        return this
    }

    /**
     * 从截图集合里找到key为2的item，取其链接作为loading占位图
     */
    fun setLoadingPicFromList(list: List<*>?): LivingRoomJumper {
        list ?: return this
        // Takes the first item whose key is 2; with no match the url is "", and that empty string
        // still overwrites any loading_pic_url set earlier.
        val itemUrl = list.find { (it as HomeRoomScreenShotBean).key == 2 } as? HomeRoomScreenShotBean
        val url = itemUrl?.url ?: ""
        extras.putString("loading_pic_url", url)
        this.loadingPicUrl = url
        return this
    }

    fun setRoomType(roomType: Long): LivingRoomJumper {
        extras.putLong("room_type_list", roomType)
        this.roomType = roomType
        return this
    }

    fun setStreamPkg(streamPkg: String?): LivingRoomJumper {
        this.streamPkg = streamPkg?:""
        return this
    }
    /**
     * 设置直播间模板类型，未设置时默认为1
     */
    fun setTemplateType(templateType: Int): LivingRoomJumper {
        extras.putInt("templateType", templateType)
        this.templateType = templateType
        return this
    }

    /**
     * 带上直播间需要的附加参数（loading占位图、businessType等）
     */
    fun setJumpExtra(jumpExtra: Bundle?): LivingRoomJumper {
        // putAll overwrites keys already in extras, so it replaces values from earlier setters,
        // and later setter calls replace these in turn.
        jumpExtra?.let { extras.putAll(it) }
        return this
    }

    /**
     * 有流包时带流包跳转，否则按未带流包跳转
     */
    fun jump() {
        jumpWithStream()
    }

    /**
     * 未设置来源或模板时补上默认值
     */
    private fun applyDefaults() {
        // Defaults go only into the fields, so "no set from" appears only in the logs, while the
        // default template type 1 does reach the RoomBean on the stream path.
        if (from.isEmpty()) {
            from = "no set from"
            LogUtil.info(tag, "本次跳转没有设置来源")
        }
        if (templateType == -99) {
            templateType = 1
            LogUtil.info(tag, "$from: 本次跳转没有设置模板")
        }
    }


    /**
     * 本次跳转未带流包
     */
    fun jumpWithoutStream() {
        applyDefaults()
        // Extras are copied into the Intent only here, so setter calls made after a jump do not
        // affect that launch.
        intent.putExtras(extras)
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        LogUtil.info(tag, "本次直播间跳转未带流包")
    }

    /**
     * 本次跳转带流包，流包为空时按未带流包跳转
     */
    fun jumpWithStream() {
        // An empty package, whether never set or set to null, skips the RoomBean path entirely.
        if (streamPkg.isEmpty()) {
            jumpWithoutStream()
            return
        }
        applyDefaults()
        // The RoomBean repeats type, template, ids and stream package so gotoLivingRoomWithRoom
        // receives them alongside the Intent.
        val roomBean = RoomBean()
        roomBean.setRoomType(roomType)
        roomBean.setTemplateType(templateType)
        roomBean.setId(roomId)
        roomBean.setAnchorId(anchorId)
        roomBean.setmStreamPkg(streamPkg)
        intent.putExtras(extras)
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean)
        LogUtil.info(tag, "带流包跳转直播间")
    }

}
