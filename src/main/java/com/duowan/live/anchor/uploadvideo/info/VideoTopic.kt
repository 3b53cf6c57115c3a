package com.duowan.live.anchor.uploadvideo.info

/**
 * Description: the topic a published video joins; VideoProperties holds the one chosen for the video being published.
 */
class VideoTopic
