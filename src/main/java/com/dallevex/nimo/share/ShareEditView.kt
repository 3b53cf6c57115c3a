/*
 * A FrameLayout that inflates the share edit layout into itself, with a text box, a screenshot
 * preview, and cancel and send buttons. The buttons only forward taps to the host-supplied
 * callback properties, and send also passes the current text. The host uses clearInput,
 * getInputText and loadScreenshot to drive the view. Every constructor runs initView, so the
 * children exist from construction onwards.
 */
package com.dallevex.nimo.share

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.share.entity.ShareIMDate
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

/**
 * 分享编辑
 */
class ShareEditView: FrameLayout {
    /**
     * Set in initView; stays null only if the layout lacks the id.
     */
    private var etContent: EditText? = null
    private var ivScreenshot:ImageView? = null
    /**
     * Receives the current input text; the Boolean it returns is ignored here.
     */
    var sendClickListener : ((String)->Boolean)? = null
    var cancelClickListener : (()->Boolean)? = null

    constructor(context: Context): super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context,attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so root is this view and the children are added to it.
        val root = LayoutInflater.from(context).inflate(R.layout.share_edit_layout,this,true)
        val tvCancel = root.findViewById<TextView>(R.id.tv_cancel)
        val tvSend = root.findViewById<TextView>(R.id.tv_send)
        val lyRoot = root.findViewById<View>(R.id.view_bg)
        etContent = root.findViewById(R.id.et_content)
        ivScreenshot = root.findViewById(R.id.iv_screenshot)

        lyRoot.background = CornersDrawable(
            ResourceUtils.getColor(context,R.color.common_bg_level2),
            DensityUtil.dip2px(context,8.toFloat()).toFloat()
        )
        // Unlike the others, the cancel drawable gets an extra 1dp argument between the colour and
        // the 8dp radius.
        tvCancel.background = CornersDrawable(
            ResourceUtils.getAppColor(R.color.common_bubblebutton_purple),
            DensityUtil.dip2px(context,1.toFloat()),
            DensityUtil.dip2px(context,8.toFloat()).toFloat()
        )
        tvSend.background = CornersDrawable(
                ResourceUtils.getAppColor(R.color.common_bubblebutton_purple),
                DensityUtil.dip2px(context,8.toFloat()).toFloat())
        tvCancel.setOnClickListener {
            cancelClickListener?.invoke()
        }

        tvSend.setOnClickListener {
            // If etContent is null, toString on the null text passes the string "null".
            sendClickListener?.invoke(etContent?.text.toString())
        }
    }

    fun clearInput(){
        // Swaps in a fresh empty Editable and drops focus so the box no longer holds the cursor.
        etContent?.text = Editable.Factory.getInstance().newEditable("")
        etContent?.clearFocus()
    }

    /**
     * Same "null" result as the send click when etContent is missing.
     */
    fun getInputText(): String = etContent?.text.toString()

    fun loadScreenshot(data: ShareIMDate?){
        // Nothing changes when the view, the data or the picture URL is missing, so an earlier
        // image stays as it was.
        if(ivScreenshot != null && data != null && !TextUtils.isEmpty(data.sPic)){
            ivScreenshot?.visibility = View.VISIBLE
            ImageLoadManager.getInstance().with(context).url(data.sPic).rectRoundCorner(DensityUtil.dip2px(context,4.toFloat())).into(this.ivScreenshot)
        }
    }
}
