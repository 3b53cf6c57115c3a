/*
 * Fills one row of a user card from a CradPrivilegeInfo. The row is an inflated layout with an
 * optional icon or avatar, a fans badge, a title line and a content line. bind stores its
 * arguments, clears the row with resetViews and then sends the info to one show method picked by
 * an integer type code from 1 to 8. Each show method sets its own visible parts and text, then
 * sets colours and background through setFansLevelView, setRoyalLevelView or setDetailsBackground.
 * Any exception inside a show method is caught and dropped, so a failure can leave the row only
 * partly filled.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.DecorationInfo
import com.calnorel.wup.userinfocard.CradPrivilegeInfo
import huya.com.image.manager.ImageLoadManager

class PersonalDetailsChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * 计算颜色时用来判断详情等级用
         */
        private const val LEVEL_1 = 7;
        private const val LEVEL_2 = 14;
        private const val LEVEL_3 = 21;
        private const val LEVEL_4 = 28;
        private const val LEVEL_5 = 35;
    }

    /**
     * These three fields hold the arguments of the latest bind. Their starting values are what
     * init passes to bind, and because info starts as null the row begins in the empty type -1
     * state.
     */
    private var privilegeInfo: CradPrivilegeInfo? = null;
    private var hideWealth = false;
    private var type: Int? = -1;
    private var background: FrameLayout? = null;
    private var imageLayout: FrameLayout? = null;
    private var icon: ImageView? = null;
    private var avatarLayout: FrameLayout? = null;
    private var avatar: AvatarView? = null;
    private var fansBadge: com.dallevex.nimo.common.widget.FansBadgeView? = null;
    private var titleText: TextView? = null
    private var contentText: TextView? = null;
    private var svipLevelText: TextView? = null

    init {
        // Inflates the layout with this view as its parent. Every findViewById below depends on
        // this running first.
        View.inflate(context, R.layout.personal_detail_child_view, this);
        background = findViewById(R.id.cl_bg);
        imageLayout = findViewById(R.id.image_layout);
        icon = findViewById(R.id.img_icon);
        avatarLayout = findViewById(R.id.avatar_layout);
        avatar = findViewById(R.id.avatar);
        fansBadge = findViewById(R.id.fans_badge)
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        svipLevelText = findViewById(R.id.svip_level);

        // Runs bind with null info, so the row starts cleared and shows nothing until a caller
        // binds real data.
        bind(type, privilegeInfo, hideWealth)
    }

    /**
     * 重置View属性
     */
    private fun resetViews() {
        // Hides every optional part and blanks both texts, so a row reused for another type keeps
        // no image area, badge or svip label from the earlier one.
        imageLayout?.visibility = GONE;
        icon?.visibility = GONE
        avatarLayout?.visibility = GONE
        avatar?.visibility = GONE
        fansBadge?.visibility = GONE
        titleText?.text = "";
        contentText?.text = "";
        titleText?.visibility = VISIBLE
        contentText?.visibility = VISIBLE
        svipLevelText?.visibility = GONE

        // Sets the icon back to a 28dp square, undoing the 32dp width and wrap-content height that
        // showNobleVip applies. The cast assumes the icon sits inside a FrameLayout. Any error
        // here is swallowed.
        try {
            val iconParams = icon?.layoutParams as FrameLayout.LayoutParams?;
            iconParams?.width = NiMoAppApi.getApplication().resources.getDimension(R.dimen.dp28).toInt();
            iconParams?.height = NiMoAppApi.getApplication().resources.getDimension(R.dimen.dp28).toInt();
            icon?.layoutParams = iconParams;
        } catch (e: Throwable) {
        }
    }

    /**
     * 修改用户详情fans等级栏
     */
    private fun showFanLevel(info: CradPrivilegeInfo?) {
        // lValue is the fan level and is truncated to Int for the badge and the colour band.
        if (info == null) return;
        try {
            info.mExtraData?.let {
                // The left icon comes from the "EXTRA_ICON_V2" entry of mExtraData. If fansBadge
                // is null the !! throws, the catch swallows it, and title, content and colours are
                // not set.
                fansBadge!!.setLeftIcon(it["EXTRA_ICON_V2"]);
            }
            fansBadge?.apply {
                setBadge(info.lValue.toInt(), info.sDesc, info.sIcon, 1);
                visibility = VISIBLE;
            }
            titleText?.text = ResourceUtils.getString2(R.string.usercard_fanslevel);
            // Worked example: lValue 12 shows "Lv 12" and, since 12 is between 8 and 14, uses the
            // second band's colours.
            contentText?.text = "Lv " + info.lValue;
            setFansLevelView(info.lValue.toInt())
        } catch (e: Throwable) {
        }
    }

    /**
     * Fans人数
     * 用户详情展示fans数量
     */
    private fun showFans(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            info.mExtraData?.let {
                fansBadge!!.setLeftIcon(it["EXTRA_ICON_V2"]);
            }
            fansBadge?.apply {
                // The badge is always drawn at level 1 and the colours always come from the first
                // band, whatever the fan count. lValue here is a count, not a level.
                setBadge(1, info.sDesc, info.sIcon, 1);
                visibility = VISIBLE;
            }
            titleText?.text = ResourceUtils.getString2(R.string.usercard_fans);
            val fansNumber = NumberConvertUtil.formatShortCountWithBillions(info.lValue)

            contentText?.text = fansNumber;
            setFansLevelView(1)
        } catch (e: Throwable) {
        }
    }

    /**
     * 显示家族名称及等级
     */
    private fun showFamily(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            avatar?.visibility = VISIBLE;
            avatarLayout?.visibility = VISIBLE;
            // The crown argument is an empty string, so only the family icon is passed to the
            // avatar.
            avatar?.setAvatarAndCrown(info.sIcon, "");
            // The title is the family description followed by a space and a localized suffix. The
            // content shows the family level with the "LV." prefix.
            var familyName = info.sDesc + " " + ResourceUtils.getString2(R.string.wealth_family_3200);
            titleText?.text = familyName;
            contentText?.text = "LV." + info.lValue
            contentText?.setTextColor(ResourceUtils.getColor2(R.color.color_FFBD2A))
            setDetailsBackground(R.color.color_ffecd0)
        } catch (e: Throwable) {

        }
    }

    /**
     * 修改用户详情贵族标签
     */
    private fun showNobleVip(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            // The image area is made visible before the level check. If lValue is zero or
            // negative, the method returns with the icon shown but empty and with no title,
            // content or colours.
            imageLayout?.visibility = VISIBLE;
            icon?.visibility = VISIBLE;
            try {
                val iconParams = icon?.layoutParams as FrameLayout.LayoutParams?;
                // Widens the icon to 32dp and lets its height follow the image. resetViews sets it
                // back on the next bind.
                iconParams?.width =
                    NiMoAppApi.getApplication().resources.getDimension(R.dimen.dp32).toInt();
                iconParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                icon?.layoutParams = iconParams
            } catch (e: Throwable) {

            }

            var level = info.lValue.toInt()
            if (level <= 0) {
                return;
            }
            var iconImage =
                BitmapPoolUtil.getInstance().get("NobleVIP_" + level)
            if (iconImage != null && !iconImage.isRecycled) {
                icon?.setImageBitmap(iconImage)
            } else {
                var url = NobleVipStyleUtil.getPendingStyles().get(level) as String?
                ImageLoadManager.getInstance()
                    .with(NiMoAppApi.getApplication())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(url)
                    .asCircle()
                    .into(icon)
            }
            // Hides the badge and avatar that other types might have shown. setRoyalLevelView then
            // writes the rank name into the content text and sets the colours.
            fansBadge?.visibility = GONE;
            avatar?.visibility = GONE;
            titleText?.text = ResourceUtils.getString2(R.string.usercard_royal)
            setRoyalLevelView(level)
        } catch (e: Throwable) {
        }
    }

    /**
     * svip装扮
     */
    private fun showSvipDecoration(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            imageLayout?.visibility = VISIBLE;
            icon?.visibility = VISIBLE;
            // lValue is the key into the live-styles map. If there is no entry, only the empty
            // icon area is shown and the title and content stay blank.
            var decorationInfo = NobleVipStyleUtil.getLiveStyles().get(info.lValue.toInt()) as DecorationInfo?;
            if (decorationInfo != null) {
                ImageLoadManager.getInstance()
                    .with(NiMoAppApi.getApplication())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(decorationInfo.sIconUrl)
                    .asCircle()
                    .into(icon)

                // With a decoration, the title and content lines are hidden and the decoration
                // name appears only in svipLevelText.
                titleText?.visibility = GONE
                contentText?.visibility = GONE

                val nameLang = decorationInfo.mNameLang
                // The name map is keyed by the current language. When the current language has no
                // entry, or an empty one, the plain sName is used. When the map is empty,
                // svipLevelText stays hidden.
                if (nameLang.isNotEmpty()) {
                    var showText = decorationInfo.mNameLang.get(LanguageUtil.getCurrentLanguage())
                    if (TextUtils.isEmpty(showText)) {
                        showText = decorationInfo.sName;
                    }
                    svipLevelText?.setText(showText)
                    svipLevelText?.visibility = View.VISIBLE

                }

                // Unlike the other types, the background is a fixed drawable resource and does not
                // go through setDetailsBackground, so it has no night-mode swap.
                background?.setBackground(ResourceUtils.getDrawable2(R.drawable.bg_svip_personal));
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * 用户等级
     */
    private fun showUserLevel(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            imageLayout?.visibility = VISIBLE;
            icon?.visibility = VISIBLE;
            // The icon is a fixed local drawable. The content shows the raw level number, coloured
            // through the view's own context.
            icon?.setImageResource(R.drawable.ic_user_card_level)

            titleText?.text = ResourceUtils.getString2(R.string.user_grade_userlevel);
            contentText?.text = info.lValue.toString();
            contentText?.setTextColor(ContextCompat.getColor(context, R.color.color_EE9F86))
            setDetailsBackground(R.color.color_ffecd0)
        } catch (e: Throwable) {

        }

    }

    /**
     * 展示用户资产
     */
    private fun showWealth(info: CradPrivilegeInfo?, isHideWealth: Boolean) {
        if (info == null) return;
        try {
            imageLayout?.visibility = VISIBLE;
            icon?.visibility = VISIBLE;
            icon?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_user_wealth_value))
            titleText?.text = ResourceUtils.getString2(R.string.usercard_asset)

            var showValue = NumberConvertUtil.formatShortCountWithBillions(info.lValue);
            // Hiding wealth masks only the number as "***". The icon, title and colours still
            // show.
            if (isHideWealth) {
                showValue = "***"
            }
            contentText?.text = showValue
            contentText?.setTextColor(ResourceUtils.getColor2(R.color.color_54baff));
            setDetailsBackground(R.color.color_daf1ff)
        } catch (e: Throwable) {
        }
    }

    /**
     * 设置背景色
     */
    private fun setDetailsBackground(bgColor: Int) {
        // Builds a new rounded drawable with an 8dp radius on every call. In night mode the
        // bgColor argument is ignored and color_333333 is used, while text colours stay as their
        // callers set them.
        val drawable = GradientDrawable()
        drawable.cornerRadius = NiMoAppApi.getApplication().resources.getDimension(R.dimen.dp8);
        if (!NightShiftManager.getInstance().isNightMode) {
            drawable.setColor(ResourceUtils.getColor2(bgColor))
        } else {
            drawable.setColor(ResourceUtils.getColor2(R.color.color_333333))
        }
        background?.setBackground(drawable)
    }

    /**
     * 设置fans等级时候的颜色
     */
    private fun setFansLevelView(fanLevel: Int) {
        // The defaults match the first band, and the when below always overwrites them. The first
        // matching branch wins: level 20 gets the third band, and zero or negative levels get the
        // first.
        var backGroundColor = R.color.color_DDEFFF;
        var textColor = R.color.color_54a4ff;
        when {
            fanLevel <= LEVEL_1 -> {
                backGroundColor = R.color.color_DDEFFF;
                textColor = R.color.color_54a4ff;
            }
            fanLevel <= LEVEL_2 -> {
                backGroundColor = R.color.color_E4F7DC;
                textColor = R.color.color_9fd931;
            }
            fanLevel <= LEVEL_3 -> {
                backGroundColor = R.color.color_FFE3F8;
                textColor = R.color.color_ff807a;
            }
            fanLevel <= LEVEL_4 -> {
                backGroundColor = R.color.color_FFDDDD;
                textColor = R.color.color_ff5454;
            }
            fanLevel <= LEVEL_5 -> {
                backGroundColor = R.color.color_EBE6FF;
                textColor = R.color.color_ba74ff;
            }
            else -> {
                backGroundColor = R.color.color_fcf5e9;
                textColor = R.color.color_fcc428;
            }
        }

        contentText?.setTextColor(ResourceUtils.getColor2(textColor));
        setDetailsBackground(backGroundColor)
    }

    /**
     * 设置Royal等级颜色信息
     */
    private fun setRoyalLevelView(royalLevel: Int) {
        // Without a content view, neither the text colour nor the background is changed.
        if (contentText == null) return;
        var backGroundColor = R.color.color_fffcf0;
        var textColor = R.color.color_ffc135;
        // Levels outside 1 to 5 leave the content text as resetViews left it, empty, and keep the
        // default colours, which are the same as level 5's.
        when (royalLevel) {
            1 -> {
                contentText?.text = "Knight"
                backGroundColor = R.color.color_e7e7e7
                textColor = R.color.color_f2a57e
            }
            2 -> {
                contentText?.text = "Earl"
                backGroundColor = R.color.color_daf1ff
                textColor = R.color.color_2faceb
            }
            3 -> {
                contentText?.text = "Duke"
                backGroundColor = R.color.color_ffd8cf
                textColor = R.color.color_fa5137
            }
            4 -> {
                contentText?.text = "King"
                backGroundColor = R.color.color_fcd4ff
                textColor = R.color.color_e566ff
            }
            5 -> {
                contentText?.text = "Emperor"
                contentText?.text = "Emperor"
                backGroundColor = R.color.color_fffcf0
                textColor = R.color.color_ffc135
            }
        }
        contentText?.setTextColor(ResourceUtils.getColor2(textColor));
        setDetailsBackground(backGroundColor)
    }

    /**
     * 展示主播等级
     */
    private fun showStreamerLevel(info: CradPrivilegeInfo?) {
        if (info == null) return;
        try {
            imageLayout?.visibility = VISIBLE;
            icon?.visibility = VISIBLE;
            icon?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_user_streamer_level))
            titleText?.text = ResourceUtils.getString2(R.string.usercard_streamerlv);
            contentText?.text = "" + info.lValue;
            contentText?.setTextColor(ResourceUtils.getColor2(R.color.color_2fce7a))
            setDetailsBackground(R.color.color_daf9d6)
        } catch (e: Throwable) {
        }
    }

    /**
     * Public entry point that also re-renders a reused row. A null info forces type -1 whatever
     * type was passed, and any type other than 1 to 8 likewise leaves the row cleared.
     */
    public fun bind(type: Int?, info: CradPrivilegeInfo?, isHideWealth: Boolean) {
        this.type = type;
        privilegeInfo = info;
        if (info == null) {
            this.type = -1;
        }
        hideWealth = isHideWealth;
        // Clears what the previous bind showed before the new type fills its own parts. Colours
        // and backgrounds are not part of this reset.
        resetViews()
        // Type codes map to: 1 noble VIP, 2 fan count, 3 fan level, 4 streamer level, 5 wealth, 6
        // family, 7 user level, 8 svip decoration.
        when (this.type) {
            -1 -> {
            }
            1 -> {
                showNobleVip(this@PersonalDetailsChildView.privilegeInfo)
            }
            2 -> {
                showFans(this@PersonalDetailsChildView.privilegeInfo)
            }
            3 -> {
                showFanLevel(this@PersonalDetailsChildView.privilegeInfo)
            }
            4 -> {
                showStreamerLevel(this@PersonalDetailsChildView.privilegeInfo)
            }
            5 -> {
                showWealth(this@PersonalDetailsChildView.privilegeInfo, hideWealth)
            }
            6 -> {
                showFamily(this@PersonalDetailsChildView.privilegeInfo)
            }
            7 -> {
                showUserLevel(this@PersonalDetailsChildView.privilegeInfo)
            }
            8 -> {
                showSvipDecoration(this@PersonalDetailsChildView.privilegeInfo)
            }
        }
    }
}
