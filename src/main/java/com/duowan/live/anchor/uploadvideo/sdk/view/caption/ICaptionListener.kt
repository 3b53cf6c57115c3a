/*
 * Declares one callback that delivers a caption style in a single call: integer levels for text,
 * stroke and background, plus a nullable font path, colors, font bean, fancy font path and box
 * path.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption

import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean

interface ICaptionListener {

    fun onCaptionStyleChanged(mProText: Int,
                              mProStroke: Int,
                              mProBackground: Int,
                              mFontPath: String?,
                              mColor: String?,
                              mStrokeColor: String?,
                              mBgColor: String?,
                              mFontBean: CaptionFontBean?,
                              mFancyFontPath: String?,
                              mBoxPath: String?)

}
