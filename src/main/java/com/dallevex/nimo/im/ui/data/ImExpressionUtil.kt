/*
 * Turns chat text with colon-delimited expression names into styled text, where each recognized
 * name gets an image span. setExpression splits the text on colons and appends plain text and
 * ':name:' runs to the shared builder. While doing so it tracks a running offset, and it places
 * each span either right away from a pooled bitmap or later from a Glide (webp) or image-loader
 * callback. Late callbacks touch the view only if its tag still holds the call's tagTime, which
 * setExpression writes before any load starts. hasWebpExpression uses the same name matching to
 * tell whether an animated webp entry would be hit.
 */
package com.dallevex.nimo.im.ui.data

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.common.widget.webp.WebpTarget
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.data.ImExpressionManager
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

object ImExpressionUtil {
    /**
     * Scales uniformly so the output height is emoticontSize dp (23 when null) in pixels. For
     * example, 23dp at density 2 is 46px, so a 92px-tall bitmap gets scale 0.5 and its width
     * halves too.
     */
    private fun scaleToHeight(bitmap: Bitmap, emoticontSize: Int?): Bitmap {
        val height = DensityUtil.dip2px(
            ComponentFeatureManager.getContext(),
            (emoticontSize ?: 23).toFloat()
        )
        val scale = height.toFloat() / bitmap.height
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Returns true when an inner colon-separated piece equals an expression's name with its first
     * and last characters removed and that expression's URL ends in .webp. For example,
     * "a:smile:b" checks only "smile". The first and last pieces are never checked because each
     * lacks a colon on one side. Fewer than two colons, or no loaded expressions, give false.
     */
    @JvmStatic
    fun hasWebpExpression(content: String): Boolean{
        val arr = content.split(":")
        val ar = ImExpressionManager.getInstance().expressions
        if (arr.size in 1..2) return false
        if (ar != null && ar.size > 0) {
            for (index in 1 until arr.size - 1) {
                ar.forEach {
                    val str = it.sName.substring(1, it.sName.length-1)
                    if(str.equals(arr[index])){
                        if(it.sUrl.endsWith(".webp")){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Appends msg to spannableString, writing each recognized expression as ':name:' covered by an
     * image span. oldEnd must equal the builder's length on entry, because every span offset is
     * computed from it rather than read from the builder. Trace with oldEnd 0: "hi:smile:there"
     * becomes pieces ["hi","smile","there "]. "hi" moves the offset to 2, ":smile:" spans 2..9,
     * and "there" ends at 14.
     */
    @JvmStatic
    fun setExpression(
        msg: String,
        spannableString: SpannableStringBuilder,
        oldEnd: Int,
        tagTime: Long,
        textView: TextView,
        emoticontSize: Int?
    ) {
        LogUtil.info("ImExpression", "setExpression msg: $msg")
        // Running offset in the builder where the next appended text starts; each append adds its
        // length here.
        var oSt = oldEnd
        //先统一在这一次的消息最后拼上一个空格，为了方便统一处理截取吧
        val content = "$msg "
        val arr = content.split(":")
        //如果就是空的话那么就直接返回，因为所有的都是普通消息
        val ar = ImExpressionManager.getInstance().expressions
        // Zero or one colon means no name can be enclosed, so msg is appended unchanged, without
        // the added space.
        if (arr.size in 1..2) {
            spannableString.append(msg)
            return
        }
        if (ar == null || ar.size <= 0) {
            spannableString.append(msg)
            return
        }
        var index = 0
        while (index < arr.size) {
            // The first piece comes before any colon and is always plain text.
            if (index == 0) {
                spannableString.append(arr[index])
                oSt += arr[index].length
            } else if (index == arr.size - 1) {
                spannableString.append(":").append(arr[index].substring(0, arr[index].length - 1))
                oSt += arr[index].substring(0, arr[index].length - 1).length + 1
            } else {
                var isSuc = false
                // Linear search in which the first expression whose trimmed name equals the piece
                // wins.
                for (it in ar) {
                    val str = it.sName.substring(1, it.sName.length-1)
                    if (str == arr[index]) {
                        isSuc = true
                        val text = ":${arr[index]}:"
                        spannableString.append(text)
                        val url = it.sUrl
                        // Comma-joined tagTime, URL, true and the span start, handed to
                        // WebpTarget.
                        val keyString =
                            StringBuffer().append(tagTime).append(",").append(url).append(",")
                                .append(true).append(",").append(oSt).toString()
                        // The start and text are captured in vals so the callbacks below use this
                        // match's position, not the later value of oSt.
                        val oldSt = oSt
                        // Marks the view as showing this message. Each async callback below
                        // compares against this tag and drops its result if the view has since
                        // been tagged with another tagTime.
                        textView.setTag(R.id.webp_text_view_tag, tagTime.toString())
                        oSt += text.length
                        val ss = text
                        LogUtil.info("ImExpression", "emoticonInfo.sUrl: ${it.sUrl}")
                        if (it.sUrl.endsWith(".webp")) {
                            if (textView.context is Activity) {
                                // If the hosting Activity is invalid, no load starts. The ':name:'
                                // text stays without a span, but isSuc is already true, so the
                                // following piece is still handled as after a match.
                                if (CommonViewUtil.isActivityInvalid(textView.context as Activity)) {
                                    break
                                }
                            }
                            Glide.with(textView)
                                .load(url)
                                .into(
                                    WebpTarget(textView, emoticontSize ?: 23, keyString, tagTime.toString(), {
                                        // The object WebpTarget hands back is attached to the view
                                        // and set as a span over this match's text. The whole
                                        // builder is then set on the view again.
                                        val tag = textView.getTag(R.id.webp_text_view_tag)
                                        if (tag != null) {
                                            if (tag == tagTime.toString()) {
                                                it.attachView(textView)
                                                LogUtil.info("ImExpression", "emoticonInfo.sUrl finalStart : $oldSt ; ss.length:${ss.length}")
                                                spannableString.setSpan(it, oldSt,ss.length + oldSt, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                                            }
                                        }
                                    }, true)
                                )
                        } else {
                            val pre = "im_expression_cache"
                            // Static images are pooled under the im_expression_cache prefix plus
                            // URL; a recycled pooled bitmap counts as missing.
                            val bitmap = BitmapPoolUtil.getInstance().get(pre + it.sUrl)
                            if (bitmap == null || bitmap.isRecycled) {
                                ImageLoadManager.getInstance().with(ComponentFeatureManager.getContext()).url(it.sUrl).asBitmap(object :
                                    RequestConfig.BitmapListener<Bitmap> {
                                    override fun onSuccess(bmp: Bitmap) {
                                        LogUtil.info("ImExpression", "1")
                                        // The unscaled bitmap is pooled, so each later cache hit
                                        // rescales it with that call's emoticontSize.
                                        BitmapPoolUtil.getInstance().put(pre + url, bmp)
                                        val rsBitmap = scaleToHeight(bmp, emoticontSize)
                                        if (rsBitmap != null) {
                                            val tag = textView.getTag(R.id.webp_text_view_tag)
                                            if (tag != null) {
                                                if (tag == tagTime.toString()) {
                                                    val span = VerticalImageSpan(
                                                        ComponentFeatureManager.getContext(),
                                                        rsBitmap,
                                                        true
                                                    )
                                                    spannableString.setSpan(
                                                        span,
                                                        oldSt,
                                                        oldSt + ss.length,
                                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                                    )
                                                    textView.setText(
                                                        spannableString,
                                                        TextView.BufferType.SPANNABLE
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    override fun onFail(s: String, drawable: Drawable) {
                                        // On failure the loading placeholder is shown instead. It
                                        // is decoded once and pooled under its own key so later
                                        // failures reuse it.
                                        var mBitmap = BitmapPoolUtil.getInstance().get(pre + "im_expression_default_bitmap_cache")
                                        if (mBitmap == null || mBitmap.isRecycled) {
                                            mBitmap = BitmapFactory.decodeResource(
                                                ComponentFeatureManager.getContext().resources,
                                                R.drawable.ic_expression_loading
                                            )
                                            BitmapPoolUtil.getInstance().put(pre + "im_expression_default_bitmap_cache", mBitmap)
                                        }
                                        val tag = textView.getTag(R.id.webp_text_view_tag)
                                        if (tag != null) {
                                            if (tag == tagTime.toString()) {
                                                val span = VerticalImageSpan(
                                                    ComponentFeatureManager.getContext(),
                                                    mBitmap,
                                                    true
                                                )
                                                spannableString.setSpan(
                                                    span,
                                                    oldSt,
                                                    oldSt + ss.length,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                                )
                                                textView.setText(
                                                    spannableString,
                                                    TextView.BufferType.SPANNABLE
                                                )
                                            }
                                        }
                                    }
                                })
                            } else {
                                // Cache hit: the span is set synchronously with no setText here,
                                // so it appears only when the builder is next set on a TextView.
                                LogUtil.info("ImExpression", "2")
                                val rsBitmap = scaleToHeight(bitmap, emoticontSize)
                                spannableString.setSpan(
                                    VerticalImageSpan(ComponentFeatureManager.getContext(), rsBitmap, true),
                                    oldSt,
                                    oldSt + ss.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // Only the first matching expression is used.
                        break
                    }
                }
                // Unmatched piece: the colon that split it off is restored and the piece is kept
                // as text.
                if (!isSuc) {
                    spannableString.append(":").append(arr[index])
                    oSt += 1 + arr[index].length
                } else {
                    // A match used the colon after the piece as its closing colon, so the next
                    // piece is appended without a leading colon and is never tested as a name. For
                    // example, ":a::b:" gives ["","a","","b"," "], and both names match because
                    // only the empty pieces are skipped.
                    if (index + 1 < arr.size) {
                        if (index+1 == arr.size-1){
                            spannableString.append(arr[index+1].substring(0,arr[index+1].length-1))
                            oSt += arr[index+1].substring(0,arr[index+1].length-1).length
                        }else if (index + 1 < arr.size - 1) {
                            spannableString.append(arr[index + 1])
                            oSt += arr[index + 1].length
                        }
                    }
                    // the piece after the expression has been appended, skip it
                    index++
                }
            }
            index++
        }
    }
}
