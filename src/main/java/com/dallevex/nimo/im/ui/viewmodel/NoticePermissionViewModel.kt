/*
 * Creates a NoticePermissionModelImpl and a private, untyped permission-status LiveData whenever
 * the ViewModel is built.
 */
package com.dallevex.nimo.im.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.im.impl.NoticePermissionModelImpl

class NoticePermissionViewModel : ViewModel() {
    private val noticePermissionModel = NoticePermissionModelImpl()

    private val permissionStatus = MutableLiveData<Any>()
}
