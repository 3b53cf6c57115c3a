package com.dallevex.nimo.entity.common

/**
 * 动态上传图片的尺寸和格式
 * [urlForServer] 图片上传后的服务端地址
 */
class PersonalUploadPictureBean(var width: Int, var height: Int, var type: String?) {
    var urlForServer: String? = null
    var urlForS3: String? = null
}
