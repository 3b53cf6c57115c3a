package com.dallevex.nimo.personal.view.base

import android.graphics.PointF
import com.calnorel.wup.nimo_buss.InformationFeedVo
import java.util.HashMap

interface IPersonalDynamicClick {
    /**
     * 删除动态，举报，展开按钮，点赞，收藏，等等交互操作。
     *
     * @param dynamicType 帖子的类型
     * @param clicktype   点击的类型
     * @param data        帖子信息对象
     * @param nowPosition 当前位置
     * @param point       点击的XY坐标
     * @param extrasMap   点击额外的参数 按需传入K-V值
     */
    fun onItemClick(dynamicType: Int, clicktype: Int, data: InformationFeedVo?, nowPosition: Int, point: PointF? = null, extrasMap: HashMap<String, String>? = null)

    /**
     * 点击多图片/多视频/其他操作额外操作
     */
    fun onExtraEvent(type: Int, map: HashMap<*, *>?)
}
