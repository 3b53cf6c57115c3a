package com.duowan.live.anchor.uploadvideo.info

/**
 * Description: the forum a published video is posted to; VideoProperties holds the one chosen for the video being published.
 */
class ForumInfo
