package com.dallevex.nimo.mine.ui.personal.iInterface

/**
 * 个人相册相关接口
 */

interface IPersonalAlbumApi {

}
