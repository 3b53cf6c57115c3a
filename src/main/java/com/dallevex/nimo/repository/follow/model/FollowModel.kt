package com.dallevex.nimo.repository.follow.model

import com.dallevex.nimo.helper.BaseModel

/**
 *
 * Desc: 关注模块的Model层
 *
 */
class FollowModel : BaseModel() {

}
