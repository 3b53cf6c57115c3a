package com.dallevex.nimo.features.edit_video.bean

/**
 * 标签data
 */
data  class PersonalVideoTabData(val isHashTabData: Boolean, val tabId: String?, val tabName: String?)
