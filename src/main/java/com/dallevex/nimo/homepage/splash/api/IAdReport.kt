package com.dallevex.nimo.homepage.splash.api

import android.view.View
import com.dallevex.adbusiness.HyAdParams
import com.dallevex.adbusiness.HyAdVideoParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum

/**
 * Query and reporting hooks for ads. NimoHyAdReportHelper forwards each call to HyAdBusinessSdk.
 * adConfig and hyAdGestureMessage may be null in every method. Only conversionVideoPlayProgress
 * requires a non-null video param.
 */
interface IAdReport {

    /**
     * 获取资源位信息
     */
    fun getAdQueryParams(adOrientation: Int): String

    /**
     * 点击广告请求
     */
    fun clickAd(
        adConfig: String?, hyAdParams: HyAdParams?, hyAdCallBack: IHyAdCallBack?, hyAdNotify: Any?,
        hyAdGestureMessage: Map<String, String>?
    )

    /**
     * 广告曝光
     * @param adConfig    投放的资源位信息
     * @param view        广告视图
     */
    fun exposureAd(
        adConfig: String?, view: View?,
        hyAdGestureMessage: Map<String, String>?
    )

    /**
     * 下载广告
     * @param adConfig 投放的资源位信息
     * @param hyAdGestureMessage  上报监控时需要的param内容
     */
    fun downLoadAd(adConfig: String?, hyAdGestureMessage: Map<String, String>?)

    /**
     * 跳过广告
     * @param adConfig 投放的资源位信息
     */
    fun skipAd(adConfig: String?)

    /**
     * 广告下载完成
     * @param adConfig 投放的资源位信息
     * @param hyAdGestureMessage  上报监控时需要的param内容
     */
    fun completeDown(adConfig: String?, hyAdGestureMessage: Map<String, String>?)

    /**
     * 广告安装完成
     * @param adConfig 投放的资源位信息
     * @param hyAdGestureMessage  上报监控时需要的param内容
     */
    fun completeInstallApk(adConfig: String?, hyAdGestureMessage: Map<String, String>?)

    /**
     * 视频状态上报
     * @param adConfig 投放的资源位信息
     * @param hyAdParam 广告参数对象
     * @param adVideoState 视频播放状态
     * @param hyAdGestureMessage  上报监控时需要的param内容
     */
    fun conversionVideoPlayStatus(
        adConfig: String?,
        hyAdParam: HyAdVideoParam?,
        adVideoState: AdVideoStateEnum?,
        hyAdGestureMessage: Map<String, String>?
    )

    /**
     * 视频播放进度上报
     * @param adConfig 投放的资源位信息
     * @param hyAdVideoParam 广告参数对象
     * @param hyAdGestureMessage  上报监控时需要的param内容
     */
    fun conversionVideoPlayProgress(
        adConfig: String?,
        hyAdVideoParam: HyAdVideoParam,
        hyAdGestureMessage: Map<String, String>?
    )
}
