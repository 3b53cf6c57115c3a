/*
 * Marker interface with no members, implemented by NoticePermissionModelImpl.
 */
package com.dallevex.nimo.repository.home.model

interface INoticePermissionModel
