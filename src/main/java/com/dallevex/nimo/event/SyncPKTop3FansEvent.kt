package com.dallevex.nimo.event

import com.calnorel.wup.pkbase.SyncPKTop3Fans

import java.io.Serializable

/**
 * 同步PK榜单、贡献榜
 */
class SyncPKTop3FansEvent(var top3: SyncPKTop3Fans?, var pkMode: Int) : Serializable
