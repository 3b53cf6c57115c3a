package com.duowan.live.anchor.uploadvideo.info

/**
 * Description: the vote attached to a published video; VideoProperties holds the one chosen for the video being published.
 */
class VideoVote
