/*
 * Implements INoticePermissionModel, which declares no members, so it adds no behaviour.
 */
package com.dallevex.nimo.im.impl

import com.dallevex.nimo.im.model.INoticePermissionModel

class NoticePermissionModelImpl : INoticePermissionModel  {
}
