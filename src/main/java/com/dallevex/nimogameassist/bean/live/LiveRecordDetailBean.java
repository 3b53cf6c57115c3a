package com.dallevex.nimogameassist.bean.live;

/**
 * Description: 直播记录数据
 */
public class LiveRecordDetailBean {

}
