/*
 * Fills one rounded tile of a user card with a privilege entry. Each public set*Details method
 * picks the visual to show (the plain icon, the avatar or the fans badge), writes a title and a
 * value, colours the value and paints the tile background. The views are inflated and looked up
 * once in the constructor and then reused, so a caller fills a tile with one set*Details call.
 * Shared private helpers size the icon, pick colours by level band, build the rounded background
 * with a night-mode override and move the texts' start margin. Only setFamilyDetails keeps the
 * entry, and getInfo returns it.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.Map;

public class DetailsChildLayout extends RelativeLayout {
    public View rootView;
    public RelativeLayout detailsLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public AvatarView avatarView;
    public FansBadgeView fansBadgeView;
    /**
     * Assigned only by setFamilyDetails, so getInfo returns null for tiles filled by any other
     * setter.
     */
    private CradPrivilegeInfo privilegeInfo;

    public DetailsChildLayout(Context context) {
        this(context, null);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the parent attaches the layout and returns this view, so rootView
        // is the tile itself and each lookup below searches the inflated children.
        rootView = View.inflate(context, R.layout.view_detail_child, this);
        detailsLayout = rootView.findViewById(R.id.rl_details_container);
        iconView = rootView.findViewById(com.tradplus.crosspro.R.id.img_icon);
        titleView = rootView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_title);
        contentView = rootView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_content);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        fansBadgeView = rootView.findViewById(com.dallevex.nimo.libpayment.R.id.fans_badge);
    }

    public CradPrivilegeInfo getInfo() {
        return privilegeInfo;
    }

    /**
     * Shows the wealth icon and the asset value in short-count form. When isAsset is true, the
     * number is masked as three asterisks, and the colours and background stay the same.
     */
    public void setWealthDetails(CradPrivilegeInfo privilegeInfo, Boolean isAsset) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_user_wealth_value));
        resizeIcon();
        titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.usercard_asset));
        String count = NumberConvertUtil.formatShortCountWithBillions(privilegeInfo.lValue);
        if(isAsset){
           count = "***";
        }
        contentView.setText(count);

        contentView.setTextColor(ResourceUtils.getColor2(R.color.color_54baff));

        setDetailsBackground(R.color.color_daf1ff);
    }

    /**
     * The level is shown as the bare number, with no prefix, unlike the family and fans tiles.
     */
    public void setUserLevelDetails(CradPrivilegeInfo privilegeInfo) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.drawable.ic_user_card_level);
        resizeIcon();

        titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_grade_userlevel));
        contentView.setText(String.valueOf(privilegeInfo.lValue));
        contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EE9F86));

        setDetailsBackground(R.color.color_ffecd0);
    }

    /**
     * Shows the avatar instead of the plain icon. The title is the entry's description, a space,
     * then a localized suffix, and the value reads "LV." plus the level, so lValue 3 gives "LV.3".
     */
    public void setFamilyDetails(CradPrivilegeInfo privilegeInfo) {
        avatarView.setVisibility(VISIBLE);
        avatarView.setAvatarAndCrown(privilegeInfo.sIcon, "");
        resizeIcon();
        String title = privilegeInfo.sDesc + " " + ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.wealth_family_3200);
        titleView.setText(title);
        contentView.setText("LV." + privilegeInfo.lValue);
        contentView.setTextColor(ResourceUtils.getColor2(R.color.color_FFBD2A));

        setDetailsBackground(R.color.color_ffecd0);
        this.privilegeInfo = privilegeInfo;
        // Both texts get a 40dp start margin here, against 8dp in the two fans setters.
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize2(R.dimen.dp40));
    }

    /**
     * The badge's left icon comes from the "EXTRA_ICON_V2" extra, and only when extras exist. The
     * badge, the "Lv" value text and the colour band all use lValue as the level, so lValue 12
     * shows "Lv12" with the second band's colours.
     */
    public void setFansBadgeDetails(CradPrivilegeInfo privilegeInfo) {
        Map<String, String> extraData = privilegeInfo.mExtraData;
        if (extraData != null) {
            fansBadgeView.setLeftIcon(extraData.get("EXTRA_ICON_V2"));
        }
        fansBadgeView.setBadge((int) privilegeInfo.lValue, privilegeInfo.sDesc, privilegeInfo.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.usercard_fanslevel));
        contentView.setText("Lv" + privilegeInfo.lValue);
        setFansLevelView((int) privilegeInfo.lValue);
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8));
    }

    /**
     * Sets up the badge as the fans-level tile does, but fixed at level 1, and shows lValue as a
     * short count. The colours therefore always come from the lowest band.
     */
    public void setFansClubDetails(CradPrivilegeInfo privilegeInfo) {
        Map<String, String> extraData = privilegeInfo.mExtraData;
        if (extraData != null) {
            fansBadgeView.setLeftIcon(extraData.get("EXTRA_ICON_V2"));
        }
        fansBadgeView.setBadge(1, privilegeInfo.sDesc, privilegeInfo.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.usercard_fans));

        String count = NumberConvertUtil.formatShortCountWithBillions(privilegeInfo.lValue);
        contentView.setText(count);

        setFansLevelView(1);
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8));
    }

    public void setStreamerLevelDetails(CradPrivilegeInfo privilegeInfo) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_user_streamer_level));
        resizeIcon();

        titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.usercard_streamerlv));
        contentView.setText("" + privilegeInfo.lValue);
        contentView.setTextColor(ResourceUtils.getColor2(R.color.color_2fce7a));

        setDetailsBackground(R.color.color_daf9d6);
    }

    /**
     * Levels of zero or below leave the tile untouched. For a positive level the icon is the
     * pooled bitmap stored under "NobleVIP_" plus the level, if that bitmap exists and is not
     * recycled. Otherwise the URL mapped to that level in the pending styles is loaded as a circle
     * through the URL-replacing image loader.
     */
    public void setRoyalDetails(CradPrivilegeInfo privilegeInfo) {
        int vipLevel = (int) privilegeInfo.lValue;
        if (vipLevel > 0) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + vipLevel);
            // A recycled bitmap cannot be drawn, so it is handled like a cache miss.
            if (bitmap != null && !bitmap.isRecycled()) {
                iconView.setImageBitmap(bitmap);
            } else {
                String url = (String) NobleVipStyleUtil.getPendingStyles().get(vipLevel);

                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(url)
                        .asCircle()
                        .into(iconView);
            }
            iconView.setVisibility(VISIBLE);
            titleView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.usercard_royal));


            setRoyalLevelView(vipLevel);
        }
    }

    /**
     * Makes the icon 28dp square. The cast requires the icon's parent in the inflated layout to be
     * a FrameLayout.
     */
    private void resizeIcon() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        params.width = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp28);
        params.height = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp28);
        iconView.setLayoutParams(params);
    }

    /**
     * 设置粉丝等级详情
     */
    private void setFansLevelView(int level) {

        // Levels fall into bands of seven: up to 7, 8–14, 15–21, 22–28, 29–35, and 36 or more.
        // Zero and negative levels land in the first band, and level 20 lands in the third. Each
        // band's first colour becomes the tile background and its second the value text colour.
        int cornerColor, textColor;
        if (level <= 7) {
            cornerColor = R.color.color_DDEFFF;
            textColor = R.color.color_54a4ff;
        } else if (level <= 14) {
            cornerColor = R.color.color_E4F7DC;
            textColor = R.color.color_9fd931;
        } else if (level <= 21) {
            cornerColor = R.color.color_FFE3F8;
            textColor = R.color.color_ff807a;
        } else if (level <= 28) {
            cornerColor = R.color.color_FFDDDD;
            textColor = R.color.color_ff5454;
        } else if (level <= 35) {
            cornerColor = R.color.color_EBE6FF;
            textColor = R.color.color_ba74ff;
        } else {
            cornerColor = R.color.color_fcf5e9;
            textColor = R.color.color_fcc428;
        }

        contentView.setTextColor(ResourceUtils.getColor2(textColor));
        setDetailsBackground(cornerColor);
    }

    /**
     * 设置贵族等级详情
     */
    private void setRoyalLevelView(int level) {
        // Levels 1 to 5 get a fixed English rank name and their own colour pair. Any other level
        // keeps the default pair and leaves the value text as it was. The variable named textColor
        // is passed to the background and cornerColor is used for the text.
        int textColor = R.color.color_e7e7e7;
        int cornerColor = R.color.color_f2a57e;
        switch (level) {
            case 1:
                contentView.setText("Knight");
                break;
            case 2:
                contentView.setText("Earl");
                textColor = R.color.color_daf1ff;
                cornerColor = R.color.color_2faceb;
                break;
            case 3:
                contentView.setText("Duke");
                textColor = R.color.color_ffd8cf;
                cornerColor = R.color.color_fa5137;
                break;
            case 4:
                contentView.setText("King");
                textColor = R.color.color_fcd4ff;
                cornerColor = R.color.color_e566ff;
                break;
            case 5:
                contentView.setText("Emperor");
                textColor = R.color.color_fff4be;
                cornerColor = R.color.color_ffb819;
                break;
            default:
                break;
        }

        contentView.setTextColor(ResourceUtils.getColor2(cornerColor));
        setDetailsBackground(textColor);
    }

    /**
     * Builds a new drawable with 8dp corners on each call. In night mode the given colour is
     * ignored and every tile gets the same dark colour.
     */
    private void setDetailsBackground(int bgId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonApplication.getContext().getResources().getDimension(R.dimen.dp8));
        if (!NightShiftManager.getInstance().isNightMode()) {//非夜间模式
            drawable.setColor(ResourceUtils.getColor2(bgId));
        } else {//夜间模式
            drawable.setColor(ResourceUtils.getColor2(R.color.color_333333));
        }

        detailsLayout.setBackground(drawable);
    }

    /**
     * Changes the start margin of both text views in their existing params. The casts require both
     * views to sit directly in a RelativeLayout.
     */
    private void setTextGoneMargin(int goneMargin) {
        ((RelativeLayout.LayoutParams) contentView.getLayoutParams()).setMarginStart(goneMargin);
        ((RelativeLayout.LayoutParams) titleView.getLayoutParams()).setMarginStart(goneMargin);

    }

    /**
     * A width of zero leaves the container unchanged. Otherwise the new width is written into its
     * params, which are set again so the change is laid out.
     */
    public void setRootViewWidth(int width) {
        if (detailsLayout != null && width != 0) {
            ViewGroup.LayoutParams params = detailsLayout.getLayoutParams();
            if (params != null) {
                params.width = width;
            }
            detailsLayout.setLayoutParams(params);
        }
    }

}
