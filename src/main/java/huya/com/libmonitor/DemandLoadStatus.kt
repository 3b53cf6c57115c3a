/*
 * Callbacks for stages of on-demand video stream playback, carrying no streamer or player
 * identity.
 */
package huya.com.libmonitor

interface DemandLoadStatus {
    fun onPullStreamStart(liveType: Int)
    fun onVideoStreamStop()

    fun onSetVideoLayout()

    fun onJoinChannel()

    fun onVideoStreamError()
}
