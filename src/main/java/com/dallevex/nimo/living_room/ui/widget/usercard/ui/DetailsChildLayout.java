/*
 * Builds one detail tile of the user card's secondary screen: a rounded background holding an icon
 * or fans badge, a title and a content value. The constructor inflates the layout and caches the
 * child views; a caller then invokes one of the public set...Details methods with a privilege
 * record. Each setter fills the icon, title and text, then picks a stroke, fill and text color by
 * kind or level. It hands stroke and fill to setBackgroundColors, which draws the shared rounded
 * background and switches to a single dark fill in night mode.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.living_room.bean.CradPrivilegeInfo;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * 用户资料卡二级界面单项详情布局
 */
public class DetailsChildLayout extends RelativeLayout {
    /**
     * Child views are looked up once in the constructor and exposed as public fields so callers
     * can reach them directly.
     */
    public View rootView;
    public RelativeLayout backgroundLayout;//背景层
    public ImageView iconView;//icon
    public TextView titleView;//title
    public TextView contentView;//content
    public FansBadgeView fansBadgeView;//粉丝勋章

    public DetailsChildLayout(Context context) {
        this(context, null);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout under this view; every setter relies
        // on the lookups below having found their views.
        rootView = inflate(context, R.layout.layout_user_details_child, this);
        backgroundLayout = rootView.findViewById(R.id.cl_bg);
        iconView = rootView.findViewById(R.id.img_icon);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        fansBadgeView = rootView.findViewById(R.id.fans_badge);
    }

    /**
     * 贵族信息
     */
    public void setRoyalDetails(CradPrivilegeInfo privilegeInfo) {
        // lValue is a long narrowed to int and used as the noble level; a level of zero or less
        // leaves the tile untouched.
        int level = (int) privilegeInfo.lValue;
        if (level > 0) {
            // Tries an already decoded bitmap cached under a level-based key first, e.g. level 3
            // looks up NobleVIP_3; a missing or recycled bitmap falls back to loading an icon URL.
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + level);
            if (bitmap != null && !bitmap.isRecycled()) {
                iconView.setImageBitmap(bitmap);
            } else {
                // The URL is looked up by level and loaded asynchronously into iconView, cropped
                // to a circle and passed through the URL replacement hook.
                String url = NobleVipStyleUtil.getIconUrls().get(level);
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(url)
                        .asCircle()
                        .into(iconView);
            }
            iconView.setVisibility(View.VISIBLE);
            titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_royal));
            setRoyalLevelView(level);
        }
    }

    /**
     * 贵族颜色层级
     * @param level 贵族等级
     */
    private void setRoyalLevelView(int level) {
        int strokeColor = com.dallevex.nimo.R.color.color_ffebb5;
        int backColor = com.dallevex.nimo.R.color.color_fffcf0;
        int contentColor = com.dallevex.nimo.R.color.color_ffc135;

        // Level 5 keeps the defaults set above. Level 1 overrides only stroke and text color,
        // keeping the default fill. Any other level leaves the text unchanged and uses all three
        // defaults.
        switch (level) {
            case 5:
                contentView.setText("Emperor");
                break;
            case 4:
                contentView.setText("King");
                strokeColor = com.dallevex.nimo.R.color.color_f8d7ff;
                backColor = com.dallevex.nimo.R.color.color_fdf3ff;
                contentColor = com.dallevex.nimo.R.color.color_e566ff;
                break;
            case 3:
                contentView.setText("Duke");
                strokeColor = com.dallevex.nimo.R.color.color_ffd4bc;
                backColor = com.dallevex.nimo.R.color.color_fff6f4;
                contentColor = com.dallevex.nimo.R.color.color_fa5137;
                break;
            case 2:
                contentView.setText("Earl");
                strokeColor = com.dallevex.nimo.R.color.color_bfecff;
                backColor = com.dallevex.nimo.R.color.color_f0f9ff;
                contentColor = com.dallevex.nimo.R.color.color_2faceb;
                break;
            case 1:
                contentView.setText("Knight");
                strokeColor = com.dallevex.nimo.R.color.color_ffe5d0;
                contentColor = com.dallevex.nimo.R.color.color_f2a57e;
                break;
            default:
                break;
        }

        // The color variables hold resource ids, not ARGB values; they are resolved here and in
        // setBackgroundColors.
        contentView.setTextColor(ResourceUtils.getColor(contentColor));
        setBackgroundColors(strokeColor, backColor);
    }

    /**
     * 粉丝勋章信息
     */
    public void setFansBadgeDetails(CradPrivilegeInfo privilegeInfo) {
        //粉丝勋章
        fansBadgeView.setBadge((int) privilegeInfo.lValue, privilegeInfo.sDesc, privilegeInfo.sIcon, 1);
        // lValue serves as both the badge level and the shown number, e.g. 12 displays Lv12 and
        // falls in the 8 to 14 color band.
        fansBadgeView.setVisibility(View.VISIBLE);
        titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_fanslevel));
        contentView.setText("Lv" + privilegeInfo.lValue);
        setFansLevelView((int) privilegeInfo.lValue);
        // Moves the title and content start margins by the dp55 dimension so the text clears the
        // badge; the existing params objects are changed in place.
        applyTextMarginStart();
    }

    /**
     * 调整文字距粉丝勋章的距离
     */
    private void applyTextMarginStart() {
        ((LayoutParams) contentView.getLayoutParams()).
                setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp55));
        ((LayoutParams) titleView.getLayoutParams()).
                setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp55));
    }

    /**
     * 粉丝团信息
     */
    public void setFansClubDetails(CradPrivilegeInfo privilegeInfo) {
        //粉丝团
        fansBadgeView.setBadge(1, privilegeInfo.sDesc, privilegeInfo.sIcon, 1);
        // The badge is always drawn at level 1 and colored with the first band, while lValue here
        // is a count formatted by NumberConvertUtil rather than a level.
        fansBadgeView.setVisibility(View.VISIBLE);
        titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_fans));
        String str = NumberConvertUtil.formatNumber(privilegeInfo.lValue);
        contentView.setText(str);
        setFansLevelView(1);
        applyTextMarginStart();
    }

    /**
     * 粉丝颜色层级
     * @param level 粉丝等级
     */
    private void setFansLevelView(int level) {
        // Levels fall into bands of seven: up to 7, 8 to 14, 15 to 21, 22 to 28, 29 to 35, then
        // above 35. Zero and negatives take the first band; e.g. level 20 reaches the third
        // branch.
        int strokeColor = com.dallevex.nimo.R.color.color_ffd5d5;
        int backColor;
        int contentColor;

        if (level<=7) {
            strokeColor = com.dallevex.nimo.R.color.color_d5ebff;
            backColor = com.dallevex.nimo.R.color.color_fafdff;
            contentColor = com.dallevex.nimo.R.color.color_54a4ff;
        } else if (level<=14) {
            strokeColor = com.dallevex.nimo.R.color.color_d2f6b8;
            backColor = com.dallevex.nimo.R.color.color_f9fff5;
            contentColor = com.dallevex.nimo.R.color.color_9fd931;
        } else if (level<=21) {
            strokeColor = com.dallevex.nimo.R.color.color_ffd5d5;
            backColor = com.dallevex.nimo.R.color.color_fffafc;
            contentColor = com.dallevex.nimo.R.color.color_ff807a;
        } else if (level<=28) {
            strokeColor = com.dallevex.nimo.R.color.color_ffd5d5;
            backColor = com.dallevex.nimo.R.color.color_fffafa;
            contentColor = com.dallevex.nimo.R.color.color_ff5454;
        } else if (level<=35) {
            strokeColor = com.dallevex.nimo.R.color.color_efd5ff;
            backColor = com.dallevex.nimo.R.color.color_fbfaff;
            contentColor = com.dallevex.nimo.R.color.color_ba74ff;
        } else {
            strokeColor = com.dallevex.nimo.R.color.color_ffe5d5;
            backColor = com.dallevex.nimo.R.color.color_fffdfa;
            contentColor = com.dallevex.nimo.R.color.color_fcc428;
        }

        contentView.setTextColor(ResourceUtils.getColor(contentColor));
        setBackgroundColors(strokeColor, backColor);
    }

    /**
     * 用户资产信息
     */
    public void setWealthDetails(CradPrivilegeInfo privilegeInfo) {
        //用户资产
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_user_wealth_value));
        // Fixes the icon at the dp28 size in both directions; the royal path does not call this,
        // so its icon keeps the layout's own size.
        setIconSize();
        titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_asset));
        String wealthStr = NumberConvertUtil.formatNumber(privilegeInfo.lValue);
        contentView.setText(wealthStr);
        // Wealth and streamer tiles use fixed colors rather than a level lookup.
        contentView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_54baff));
        setBackgroundColors(com.dallevex.nimo.R.color.color_bbeeff, com.dallevex.nimo.R.color.color_edfbff);
    }

    /**
     * 主播等级信息
     */
    public void setStreamerLevelDetails(CradPrivilegeInfo privilegeInfo) {
        //主播等级
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_user_streamer_level));
        setIconSize();
        titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_streamerlv));
        // Concatenating with an empty string shows the raw number, without the formatting used for
        // wealth and fan counts.
        contentView.setText(privilegeInfo.lValue + "");
        contentView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_2fce7a));
        setBackgroundColors(com.dallevex.nimo.R.color.color_c8f7c6, com.dallevex.nimo.R.color.color_f5fffb);
    }

    private void setIconSize () {
        // Width and height are written onto the existing params, which are then set again so the
        // new size is applied.
        LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        iconParams.width = (int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp28);
        iconParams.height = (int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp28);
        iconView.setLayoutParams(iconParams);
    }

    /**
     * 设置背景层颜色及描边
     */
    private void setBackgroundColors(int strokeColor, int backColor) {
        // A new drawable is made on every call, so stroke or fill from an earlier call never
        // carries over.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp8));

        // Outside night mode the tile gets a dp1 stroke and the chosen fill; in night mode both
        // are replaced by one dark fill, so the level colors then affect only the text.
        if (!NightShiftManager.getInstance().isNightMode()) {
            drawable.setStroke(
                    (int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp1),
                    ResourceUtils.getColor(strokeColor));
            drawable.setColor(ResourceUtils.getColor(backColor));
        } else {
            drawable.setColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_333333));
        }

        backgroundLayout.setBackground(drawable);
    }

}
