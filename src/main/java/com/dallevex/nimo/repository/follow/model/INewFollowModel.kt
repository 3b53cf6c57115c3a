package com.dallevex.nimo.repository.follow.model

/**
 * @Description: 新关注模块的net 操作
 * @Classpath com.dallevex.nimo.repository.follow.model.INewFollowModel
 */
interface INewFollowModel {
}
