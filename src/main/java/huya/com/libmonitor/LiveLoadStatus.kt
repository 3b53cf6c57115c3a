/*
 * Callbacks for stages of live stream playback, from going online and joining through the API and
 * channel to stream arrival, layout, stop and error. Each call carries the streamer uid and a
 * player hash code.
 */
package huya.com.libmonitor

interface LiveLoadStatus {
    fun onLine(streamerUid: Long, playerHashcode: Int)

    fun onJoinApi(streamerUid: Long, playerHashcode: Int)

    fun onJoinChannel(streamerUid: Long, playerHashcode: Int)

    fun onVideoStreamStop(streamerUid: Long, playerHashcode: Int)

    fun onVideoStreamError(streamerUid: Long, playerHashcode: Int)

    fun onSetStreamArrived(streamerUid: Long, playerHashcode: Int)

    fun onPullStreamStart(streamerUid: Long, playerHashcode: Int, liveType: Int)

    fun onSetVideoLayout(streamerUid: Long, playerHashcode: Int)
}
