package com.duowan.live.anchor.uploadvideo.info

/**
 * Events between the editor's screens, sent through ArkUtils: the editor is to check its storage
 * permission, and the draft list is to be read again.
 */
interface VideoInterface {

    class CheckPermissionVideo

    class RefreshDraftList
}
