/*
 * Maps sticker geometry between source-video pixels and the letterboxed play area, asks a tracking
 * service to follow a sticker, and turns the returned quads into sticker path keyframes.
 * setVideoInfo supplies the URL and both sizes and drops the cached matrices, which buildMatrix
 * recreates on demand as a forward and reverse pair. requestAiTrack sends the sticker's vertices,
 * converted by toPositionList, subscribes on the io scheduler and reports on the main thread
 * through the callback. convertAiTracks maps each quad back with transformPoints and derives
 * scale, centre and rotation from it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.view.View

import com.duowan.HUYA.AITrackInfo
import com.duowan.HUYA.AITrackReq
import com.duowan.HUYA.AITrackRsp
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import com.dallevex.svkit.edit.SvPathKeyItem
import com.dallevex.svkit.edit.SvTimelineSticker
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class AITurnHelper {
    private var videoUrl: String? = null

    private var videoWidth = 0
    private var videoHeight = 0
    private var playWidth = 0
    private var playHeight = 0

    /**
     * Video-to-screen and screen-to-video mappings; they stay null until first use or after
     * setVideoInfo, and building one always rebuilds both.
     */
    private var reverseMatrix: Matrix? = null
    private var forwardMatrix: Matrix? = null

    /**
     * Held weakly, so results are dropped once the listener is collected or if setCallback was
     * never called.
     */
    private var callbackRef: WeakReference<IAiResCallback>? = null

    /**
     * Maps an 8-int quad from video pixels to play-area pixels, reading pairs (0,1), (6,7), (4,5),
     * (2,3). This undoes the vertex order used by toPositionList, so a quad returned in the order
     * it was sent comes back in the sticker's own vertex order.
     */
    private fun transformPoints(pointList: List<Int>): List<PointF> {

        val matrix: Matrix = forwardMatrix?: buildMatrix(true)

        val temp = floatArrayOf(0f, 0f)
        var i = 0
        val result: MutableList<PointF> = ArrayList<PointF>()
        while (i < 8) {
            val orig = floatArrayOf(pointList[(8 - i) % 8].toFloat(), pointList[(9 - i) % 8].toFloat())
            matrix.mapPoints(temp, orig)
            result.add(PointF(temp[0], temp[1]))
            i= i+2
        }
        return result
    }

    /**
     * Shifts the origin to the play-area centre with y pointing up; for example, on a 1080x1920
     * area a quad averaging (640, 860) gives (100, 100).
     */
    private fun computeCenter(list: List<PointF>): PointF {
        val centerX: Float = (list[0].x + list[1].x + list[2].x + list[3].x) / 4 - playWidth / 2f
        val centerY: Float = (list[0].y + list[1].y + list[2].y + list[3].y) / 4 - playHeight / 2f

        return PointF(centerX, -centerY)
    }

    /**
     * Degrees of the edge list[0]→list[1] from vertical, computed as atan(dx/dy): a vertical edge
     * gives 0, a horizontal edge gives ±90 through float division by zero, and a zero-length edge
     * gives NaN.
     */
    private fun computeRotation(list: List<PointF>): Float {
        val k = (list[0].x - list[1].x) / (list[0].y - list[1].y)
        val rotateZ = (atan(k) * 180 / Math.PI).toFloat()
        return rotateZ
    }

    //计算缩放系数
    private fun computeScale(pointLeft: PointF, pointRight: PointF, width: Float): Float {
        // The on-screen edge length divided by the sticker width; for example, corners 300 px
        // apart on a 150-wide sticker give 2.0.
        val pixelDis: Float = sqrt(
            (pointRight.x.toDouble() - pointLeft.x).pow(2.0)
                    + (pointRight.y.toDouble() - pointLeft.y).pow(2.0)
        ).toFloat()
        return pixelDis / width
    }

    /**
     * Fits the video into the play rect at one uniform scale, centred. For example, 1920x1080 in
     * 1080x1920 scales by 0.5625 to 1080x607.5 at y offset 656.25. Both matrices are cached, and
     * the flag only chooses which one is returned.
     */
    private fun buildMatrix(forward: Boolean): Matrix {
        val orig = floatArrayOf(0f, 0f)
        val target = floatArrayOf(videoWidth.toFloat(), videoHeight.toFloat())


        val matrix =Matrix()
        matrix.setRectToRect(
            RectF(orig[0], orig[1], target[0], target[1]),
            RectF(0f, 0f, playWidth.toFloat(), playHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        // orig and target become the corners of the displayed video, which are the source rect of
        // the reverse mapping.
        matrix.mapPoints(orig, orig)
        matrix.mapPoints(target, target)
        forwardMatrix = matrix

        //创建逆向的矩阵
        val reverseMatrix = Matrix()
        reverseMatrix.setRectToRect(
            RectF(orig[0], orig[1], target[0], target[1]),
            RectF(0f, 0f, videoWidth.toFloat(), videoHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        this.reverseMatrix = reverseMatrix
        return if (!forward) reverseMatrix else this.forwardMatrix!!
    }

    /**
     * Maps the sticker's on-screen vertices to video pixels as 8 rounded ints, taking vertices 0,
     * 3, 2, 1 so that the first stays first and the rest are reversed.
     */
    private fun toPositionList(pointList: List<PointF>): ArrayList<Int> {
        val matrix: Matrix = reverseMatrix?: buildMatrix(false)
        //输出点
        val dstPoints = floatArrayOf(
            0f, 0f,
            0f, 0f,
            0f, 0f,
            0f, 0f
        )
        //要转换的点
        val srcPoints = FloatArray(2)

        val result: ArrayList<Int> = ArrayList()
        var i = 0
        while (i < 4) {
            val point = pointList[(4 - i) % 4]
            srcPoints[0] = point.x
            srcPoints[1] = point.y
            matrix.mapPoints(dstPoints, srcPoints)
            result.add(dstPoints[0].roundToInt())
            result.add(dstPoints[1].roundToInt())
            i++
        }
        return result
    }


    /**
     * 将AI跟踪结果转换为贴纸的路径关键帧
     */
    fun convertAiTracks(aiList: ArrayList<AITrackInfo?>, tempSticker: SvTimelineSticker): ArrayList<SvPathKeyItem>? {
        // With no tracks, or a null first track, there is no start time to anchor keyframes to.
        if (aiList.size <= 0 || aiList[0] ==null) return null

        val pathKeyItemList: ArrayList<SvPathKeyItem> = ArrayList()
        val inPoint: Long = aiList[0]?.timestamp?:return null


        val keyList: List<SvPathKeyItem> = tempSticker.getPathKeyList()

        //过滤出< inPoint的keyItem
        for (item in keyList) {
            // Track timestamps are 1000 times key time, as the divide below shows. The loop stops
            // at the first key that is not earlier, so keyList must be time-ordered.
            if (item.time * 1000 < inPoint) {
                pathKeyItemList.add(item)
            } else {
                break
            }
        }
        //使用最右侧的variableValue
        var lastVariableValue = if (pathKeyItemList.size >=1) pathKeyItemList[pathKeyItemList.size -1].flipHorizontal else tempSticker.getFlip()[0]

        //转换ai点，放到列表中
        val stickerWidth = tempSticker.getWidth().toFloat()
        // Each quad inherits the flip of the last kept key, or the sticker's own horizontal flip
        // if none was kept, and quads without exactly 8 coordinates are skipped.
        for (aiItem in aiList) {

            if (aiItem == null) continue
            if (aiItem.position == null || aiItem.position.size != 8) {
                continue
            }

            //获得转换后的4个点
            val convertPointList: List<PointF> = transformPoints(aiItem.position)

            val svPathKeyItem = SvPathKeyItem()
            svPathKeyItem.time = aiItem.timestamp / 1000
            svPathKeyItem.flipHorizontal = lastVariableValue
            // The edge used here runs between the first two vertices in the order sent.
            svPathKeyItem.scale = computeScale(convertPointList[0], convertPointList[3], stickerWidth)
            svPathKeyItem.translation = computeCenter(convertPointList)
            svPathKeyItem.rotateZ = computeRotation(convertPointList)
            pathKeyItemList.add(svPathKeyItem)
        }
        return pathKeyItemList
    }


    interface IAiResCallback {
        fun onAiResult(id: Int, res: Boolean)
    }

    /**
     * Returns false, with no request sent, for an empty URL, a null sticker, a curTime outside the
     * in/out points, or fewer than 4 vertices. A true result only means the request was sent.
     */
    fun requestAiTrack(view: View, tempSticker:SvTimelineSticker?, curTime: Long): Boolean {

        val videoUrl = videoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            L.error("AITurnHelper", "onAiClick videoUrl不能为空")
            return false
        }

        if (tempSticker == null) {
            L.error("AITurnHelper", "贴纸对不能为空")
            return false
        }

        if (curTime < tempSticker.getInPoint() || curTime > tempSticker.getOutPoint()) {
            L.error("AITurnHelper", "当前时间点不能添加AI")
            return false
        }

        if (TextUtils.isEmpty(videoUrl)) {
            L.error("AITurnHelper", "onAiClick videoUrl不能为空")
            return false
        }

        val positionVertices = tempSticker.getBoundingRectangleVertices()
        if (positionVertices == null|| positionVertices.size <4) {
            L.error("AITurnHelper", "getBoundingRectangleVertices 返回数据错误：$positionVertices")
            return false
        }

        val positionList= toPositionList(positionVertices)


        val id = tempSticker.id

        val aiTrackReq = AITrackReq()
        aiTrackReq.userId = BaseApi.getUserId()
        aiTrackReq.videoUrl = videoUrl
        // Times are scaled by 1000 here, which convertAiTracks reverses, and tracking runs from
        // curTime to the sticker's out point.
        aiTrackReq.startTimestamp = curTime*1000
        aiTrackReq.endTimestamp = tempSticker.getOutPoint()*1000
        aiTrackReq.trackId = id
        aiTrackReq.position = positionList

        (NS.get<IAITurnWup>(IAITurnWup::class.java).requestAiTrack(aiTrackReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.a<AITrackRsp>(view)))
            .a(object : WupObserver<AITrackRsp>() {
                // Here ret 0 counts as success, and the id captured at request time tells the
                // listener which sticker the result is for.
                override fun onNext(aiTrackRsp: AITrackRsp) {
                    L.info("AITurnHelper", "aiTrack:" + aiTrackRsp.msg + ",ret:" + aiTrackRsp.ret)
                    val ref = callbackRef?.get()
                    ref?.onAiResult(id, aiTrackRsp.ret == 0)
                }

                // Any failure is reported as an unsuccessful result for the same id.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    L.info("AITurnHelper", "aiTrack:onError:$e")
                    val ref = callbackRef?.get()
                    ref?.onAiResult(id, false)
                }
            })
        return true
    }


    fun setCallback(callback: IAiResCallback?) {
        callbackRef = WeakReference<IAiResCallback>(callback)
    }

    /**
     * Call this before any mapping is used, because both matrices are derived from these sizes.
     */
    fun setVideoInfo(videoUrl: String?, width: Int, height: Int, playWidth: Int, playHeight: Int) {
        this.videoUrl = videoUrl
        videoWidth = width
        videoHeight = height
        this.playHeight = playHeight
        this.playWidth = playWidth
        // Clearing both matrices makes the next toPositionList or transformPoints rebuild them
        // from the new sizes.
        reverseMatrix = null
        forwardMatrix = null
    }

    companion object
}
