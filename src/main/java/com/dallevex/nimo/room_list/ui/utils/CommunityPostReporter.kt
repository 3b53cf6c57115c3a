/*
 * Sends tracking events for the community immersion feed to DataTrackerManager through static
 * companion methods. Post card clicks and shows start from buildPostParams, video playback events
 * start from buildSourceParams, and each method then adds or overwrites its own keys before
 * tracking. Two pieces of shared mutable state live in the companion: rankMode, which decides the
 * reported rank, and sessionStartTime, which reportVideoPlay sets and reportVideoPlayEnd reads.
 * reportVideoPlay must therefore run before reportVideoPlayEnd for the same video, or the reported
 * playtime is measured from an earlier play or from when the companion was first initialized.
 */
package com.dallevex.nimo.room_list.ui.utils

import android.text.TextUtils

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.provider.AppProvider
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.VideoContentVo

import java.util.HashMap

abstract class CommunityPostReporter {
    companion object {
        /**
         * Read only by buildPostParams: 1 reports rank as "hot", and any other value reports
         * "new".
         */
        private var rankMode: Int = 1
        /**
         * Starts at companion initialization time. reportVideoPlay resets it, and
         * reportVideoPlayEnd subtracts it from the current time.
         */
        private var sessionStartTime = System.currentTimeMillis()

        fun getSessionStartTime() = sessionStartTime

        fun getRankMode() = rankMode

        fun setRankMode(mode: Int) {
            rankMode = mode
        }

        fun setSessionStartTime(time: Long) {
            sessionStartTime = time
        }

        /**
         * Common keys for post card events; the click and show methods then add post_type,
         * position and from on top.
         */
        private fun buildPostParams(post: InformationFeedVo): HashMap<String, String> {
            return hashMapOf<String, String>().apply {
                put("postid", post.contentId)
                put("uid", post.authorId)
                // vid is added only when the post has a video and its resourceId is non-empty;
                // otherwise the key is absent.
                val vid = post.videoContentVo
                vid?.let {
                    if (!TextUtils.isEmpty(it.resourceId)) {
                        put("vid", post.videoContentVo.resourceId)
                    }
                }
                // Joins the tag ids with "/" and leaves no trailing slash: for ["a","b","c"],
                // index 0 gives "a/", index 1 gives "a/b/", and the last index gives "a/b/c". An
                // empty list yields "", and a null list falls back to "".
                put(
                    "tagid",
                    post.tagIdList?.foldIndexed("") { index, acc, item ->
                        acc + item + if (index != (post.tagIdList.size - 1)) "/" else ""
                    } ?: "")
                put("source", "${post.postSource}")
                put("hashtagid", post.hashTagVo?.hashTagId ?: "")
                // The content key carries the app's language id, not post text.
                put("content", AppProvider.getAppInfo().getLanguageId())
                put("rank", if (getRankMode() == 1) "hot" else "new")
            }
        }

        /**
         * Base keys for video events. vid, uid and type are set only when the feed has a video.
         * With a null feed, the string templates put the literal text null into cid and source.
         */
        private fun buildSourceParams(
            from: String,
            informationFeedVo: InformationFeedVo?
        ): HashMap<String, String> {
            return hashMapOf<String, String>().apply {
                if (informationFeedVo?.videoContentVo != null) {
                    // resourceId falls back to "" here, while uid and type are stringified as they
                    // are.
                    put("vid", informationFeedVo.videoContentVo?.resourceId ?: "")
                    put("uid", "${informationFeedVo.videoContentVo.anchorId}")
                    put("type", "${informationFeedVo.videoContentVo.dotType}")
                }
                put("cid", "${informationFeedVo?.authorId}")
                put("from", from)
                put("source", "${informationFeedVo?.postSource}")
            }
        }

        /**
         * Resets the shared start time before tracking, so the next reportVideoPlayEnd measures
         * from this moment.
         */
        fun reportVideoPlay(video: InformationFeedVo) {
            setSessionStartTime(System.currentTimeMillis())
            DataTrackerManager.getInstance().track(
                "videoplayer_play",
                buildSourceParams("community_immersion", video)
            )
        }

        fun reportVideoPlay5s(video: InformationFeedVo) {
            DataTrackerManager.getInstance().track(
                "videoplayer_5s_play",
                buildSourceParams("community_immersion", video)
            )
        }

        /**
         * playtime is wall-clock milliseconds since sessionStartTime; for a start of 10000 and an
         * end of 17500 it reports "7500". A start time that has been set to 0 or below reports 0.
         */
        fun reportVideoPlayEnd(video: InformationFeedVo) {
            val playDuration = if (getSessionStartTime() > 0) {
                System.currentTimeMillis() - getSessionStartTime()
            } else {
                0L
            }
            val params = buildSourceParams("community_immersion", video).apply {
                put(
                    "playtime",
                    playDuration.toString()
                )
            }
            DataTrackerManager.getInstance().track(
                "videoplayer_playend",
                params
            )
        }

        /**
         * Uses the caller's measured duration instead of the session clock. Re-putting from writes
         * the same value that buildSourceParams already set.
         */
        fun reportPlayEnd(video: InformationFeedVo, realPlayTime: Long) {
            val params = buildSourceParams("community_immersion", video).apply {
                put("playtime", realPlayTime.toString())
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("sys/show/video/playend", params)
        }

        /**
         * source is re-put with the same postSource value; position and playtime are the caller's.
         */
        fun reportVideoPlaytime(video: InformationFeedVo, realPlayTime: Long, position: Int) {
            DataTrackerManager.getInstance().track(
                "videoplayer_playtime",
                buildSourceParams("community_immersion", video).apply {
                    put("position", position.toString())
                    put("source", "${video.postSource}")
                    put("playtime", realPlayTime.toString())
                }
            )
        }

        /**
         * Builds its own map rather than using buildSourceParams, so uid and cid are never sent;
         * vid and type appear only when the post has a video.
         */
        fun reportVideoPlayFail(video: InformationFeedVo, reason: Int) {
            val params = hashMapOf<String, String>().apply {
                if (video.videoContentVo != null) {
                    put("vid", video.videoContentVo?.resourceId ?: "")
                    put("type", "${video.videoContentVo.dotType}")
                }
                put("reason", reason.toString())
                put("source", "${video.postSource}")
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("sys/show/videoplayer_fail", params)
        }

        fun reportPhotoView(post: InformationFeedVo) {
            DataTrackerManager.getInstance().track("slide/view_photos", hashMapOf<String, String>().apply {
                put("uid", post.authorId)
                put("postid", post.contentId)
            })
        }

        /**
         * post_type is "3" on the video page and "2" otherwise, the same rule used by all the post
         * card methods.
         */
        fun reportAvatarClick(post: InformationFeedVo, videoPage: Boolean, pos: Int) {
            val params = buildPostParams(post).apply {
                put("post_type", if (videoPage) "3" else "2")
                put("position", pos.toString())
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("usr/click/avatar/post_card", params)
        }

        fun reportPostCardShow(post: InformationFeedVo, videoPage: Boolean, pos: Int) {

            val params = buildPostParams(post).apply {
                put("post_type", if (videoPage) "3" else "2")
                put("position", pos.toString())
                put("from", "community_immersion")
                // A missing notice or timestamp counts as 0, so is_live_preview is "1" only for a
                // positive next-live timestamp.
                if ((post.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp ?: 0L) > 0) {
                    put("is_live_preview", "1")
                } else {
                    put("is_live_preview", "0")
                }
                // A null traceId is sent as "".
                put("traceid", post.traceId ?: "")
            }

            DataTrackerManager.getInstance().track("sys/pageshow/post_card", params)
        }

        /**
         * Repeats most of buildPostParams inline but omits tagid and rank, and adds post_type and
         * from.
         */
        fun reportCommunityPageShow(post: InformationFeedVo, videoPage: Boolean) {
            DataTrackerManager.getInstance()
                .track("show/community_immersion_page", hashMapOf<String, String>().apply {
                    put("postid", post.contentId)
                    put("uid", post.authorId)
                    if (post.videoContentVo != null && !TextUtils.isEmpty(
                            post.videoContentVo.resourceId
                        )
                    ) {
                        put("vid", post.videoContentVo!!.resourceId)
                    }
                    put("source", "${post.postSource}")
                    put("post_type", if (videoPage) "3" else "2")
                    put("hashtagid", "${post.hashTagVo?.hashTagId ?: ""}")
                    put("content", AppProvider.getAppInfo().getLanguageId())
                    put("from", "community_immersion")
                })
        }

        /**
         * Every value is fixed except the post id.
         */
        fun reportNoLoginFollow(post: InformationFeedVo) {
            DataTrackerManager.getInstance().track("live_follow_click", hashMapOf<String, String>().apply {
                put("feedback", "no_login")
                put("content", "post")
                put("id", post.contentId)
                put("type", "nologin")
                put("result", "follow")
                put("from", "community_immersion")
            })
        }

        /**
         * Copies the caller's map into a fresh one, so the caller's map is not modified. A null
         * map leaves only from_, and a from_ key already in the map is overwritten. It tracks the
         * same event name as reportVideoPlayFail but uses the key from_ instead of from.
         */
        fun reportPlayFailWithExtras(from: String, map: HashMap<String, String>?) {
            val params = hashMapOf<String, String>()
            map?.let {
                params.putAll(it)
            }
            params.put("from_", from)
            DataTrackerManager.getInstance().track("sys/show/videoplayer_fail", params)
        }

        fun reportCommentClick(post: InformationFeedVo, videoPage: Boolean, pos: Int) {
            val params = buildPostParams(post).apply {
                put("post_type", if (videoPage) "3" else "2")
                put("position", pos.toString())
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("usr/click/comment/post_card", params)
        }

        /**
         * status is passed through exactly as the caller gives it.
         */
        fun reportLikeClick(
            post: InformationFeedVo,
            videoPage: Boolean,
            pos: Int,
            status: String
        ) {
            val params = buildPostParams(post).apply {
                put("post_type", if (videoPage) "3" else "2")
                put("position", pos.toString())
                put("status", status)
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("usr/click/like/post_card", params)
        }

        fun reportShareClick(post: InformationFeedVo, videoPage: Boolean, pos: Int) {
            val params = buildPostParams(post).apply {
                put("post_type", if (videoPage) "3" else "2")
                put("position", pos.toString())
                put("from", "community_immersion")
            }
            DataTrackerManager.getInstance().track("usr/click/share/post_card", params)
        }

        /**
         * Takes the VideoContentVo directly; status is "1" while the anchor is streaming and "0"
         * otherwise.
         */
        fun reportRelatedAnchorClick(video: VideoContentVo, streaming: Boolean) {
            DataTrackerManager.getInstance()
                .track("click/related_anchor_entrance", hashMapOf<String, String>().apply {
                    put("status", if (streaming) "1" else "0")
                    put("uid", "${video.anchorId}")
                    put("vid", video.resourceId)
                    put("from", "community_immersion")
                })
        }

        /**
         * Same keys as the click event; only the event name differs.
         */
        fun reportRelatedAnchorShow(video: VideoContentVo, streaming: Boolean) {
            DataTrackerManager.getInstance().track(
                "show/related_anchor_entrance",
                hashMapOf<String, String>().apply {
                    put("status", if (streaming) "1" else "0")
                    put("uid", "${video.anchorId}")
                    put("vid", video.resourceId)
                    put("from", "community_immersion")
                })
        }
    }
}
