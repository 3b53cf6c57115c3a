/*
 * Shows a user's ID as plain "ID:<n>" text or as a class-styled VIP strip with an optional badge,
 * and copies the VIP form to the clipboard when the strip is tapped. setVipId and setNormalId
 * switch forms by toggling tvNormalId and llVip. setNormalId also empties tvVipId, so the readers
 * fall back to the normal ID. Badge visibility decides whether the "VIP" prefix is stripped for
 * display and restored on read or copy. The tap handler is registered in onFinishInflate, so only
 * XML-inflated instances copy on tap.
 */
package com.dallevex.nimo.userinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.component.buss_views.databinding.LayoutVipIdBinding
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * 展示vip id，可以拷贝
 */
class VipIdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Checked on every tap of llVip; copying happens only while this is true.
     */
    private var copyEnabled = true
    private var binding: LayoutVipIdBinding

    init {
        binding = LayoutVipIdBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun copyId(voTv: TextView) {
        val vIdStr: CharSequence? = voTv.text
        if (vIdStr.isNullOrEmpty()) {
            // Empty or null text copies nothing and shows no toast.
            return
        }
        CommonUtil.copyToClipboard(context, (if(binding.ivVip.visibility == View.VISIBLE) "VIP${voTv.text}" else voTv.text) as String)
        ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_toast_idcopied))
    }

    /**
     * 判断是否是vipid 格式
     */
    private fun isVipIdFormat(vId:String):Boolean{
        // Matches only "VIP" followed by one or more digits over the whole string, so "VIP8888"
        // passes while "vip8888" and a bare "VIP" do not.
        return vId.matches(Regex("^VIP\\d+$"))
    }

    /**
     * 根据 className 和 vip 展示
     */
    private fun initClassNameStyle(className:Int, showVip:Boolean){
        // className 3 and above share the level-3 drawables, and 0 and negatives fall to level 0.
        // For example, 7 gives level 3 and -1 gives level 0.
        when{
            className >= 3 ->{
                binding.ivVip.setImageResource(R.drawable.bg_vip_id_level3_vip)
                binding.ivStart.setBackgroundResource(R.drawable.bg_vip_id_level3_icon)
                binding.tvVipId.setBackgroundResource(R.drawable.bg_vip_id_level3_content)
                binding.ivEnd.setBackgroundResource(R.drawable.bg_vip_id_level3_end)
            }
            className == 2 ->{
                binding.ivVip.setImageResource(R.drawable.bg_vip_id_level2_vip)
                binding.ivStart.setBackgroundResource(R.drawable.bg_vip_id_level2_icon)
                binding.tvVipId.setBackgroundResource(R.drawable.bg_vip_id_level2_content)
                binding.ivEnd.setBackgroundResource(R.drawable.bg_vip_id_level2_end)
            }
            className == 1 ->{
                binding.ivVip.setImageResource(R.drawable.bg_vip_id_level1_vip)
                binding.ivStart.setBackgroundResource(R.drawable.bg_vip_id_level1_icon)
                binding.tvVipId.setBackgroundResource(R.drawable.bg_vip_id_level1_content)
                binding.ivEnd.setBackgroundResource(R.drawable.bg_vip_id_level1_end)
            }
            else ->{
                binding.ivVip.setImageResource(R.drawable.bg_vip_id_level0_vip)
                binding.ivStart.setBackgroundResource(R.drawable.bg_vip_id_level0_icon)
                binding.tvVipId.setBackgroundResource(R.drawable.bg_vip_id_level0_content)
                binding.ivEnd.setBackgroundResource(R.drawable.bg_vip_id_level0_end)
            }
        }

        if(showVip){
            binding.ivVip.setVisible()
        }else{
            binding.ivVip.setGone()
        }

        if (CommonUtil.isRtlLocale()) {
            binding.ivStart.mirrorForRtl()
            binding.ivEnd.mirrorForRtl()
        }

    }



    fun setVipId(vipId: String, className:Int) {
        var vipId = vipId
        binding.tvNormalId.setGone()
        binding.llVip.setVisible()
        // Cleared first so an earlier VIP ID cannot leave the badge showing; initClassNameStyle
        // then sets it again from the format check.
        binding.ivVip.setGone()

        val vipIsVipId = isVipIdFormat(vipId)

        if(vipIsVipId){
            // For example, "VIP8888" is displayed as "8888", and the badge alone carries the
            // prefix.
            vipId = vipId.replace("VIP", "") // 去掉 VIP 字符
            binding.ivVip.setVisible()
        }

        binding.tvVipId.text = vipId
        initClassNameStyle(className, vipIsVipId)
    }

    fun getIDStr(): String {
        val vipId = getVipId()
        // Non-empty VIP text wins. This relies on setNormalId clearing tvVipId, so after
        // setNormalId(42) the result is "ID:42".
        return if(vipId.isNotEmpty()){
            vipId
        }else{
            getNormalID()
        }
    }
    fun getNormalID(): String {
        return if (binding.tvNormalId.text == null) {
            ""
        } else {
            binding.tvNormalId.text.toString()
        }
    }

    fun getVipId(): String {
        // "VIP" is added back only while the badge is shown, so a stored "8888" returns "8888".
        val vipId: CharSequence = binding.tvVipId.text ?: ""
        return if(vipId.isEmpty()){
            ""
        }else{
            if (binding.ivVip.visibility == View.VISIBLE) "VIP${vipId}" else vipId.toString()

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The debounced listener sits on the whole llVip strip, so a tap anywhere on it copies
        // tvVipId's text.
        binding.llVip.setOnDebounceClickListener {
            if(copyEnabled) copyId(binding.tvVipId)
        }
    }

    fun setNormalId(id: Long) {
        binding.tvNormalId.text = "ID:${id}"
        // Emptied so that getIDStr and getVipId stop returning the previous VIP ID.
        binding.tvVipId.text = ""
        binding.tvNormalId.setVisible()
        binding.llVip.setGone()
    }



}
