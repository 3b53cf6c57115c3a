/*
 * Declares an interface with no members, implemented by NoticePermissionModelImpl.
 */
package com.dallevex.nimo.im.model

interface INoticePermissionModel {
}
