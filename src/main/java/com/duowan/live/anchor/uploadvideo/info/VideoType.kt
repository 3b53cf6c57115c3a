package com.duowan.live.anchor.uploadvideo.info

/**
 * Description: the category a published video is filed under; VideoProperties holds the one chosen for the video being published.
 */
class VideoType
