/*
 * Shows the fan level-up dialog. onCreate reads three icon sizes in pixels and the "from"
 * argument, a caller hands over the upgrade packet through setUpgradeInfo, and onCreateView
 * inflates the layout and fills it from that packet. Barrage colour perks are drawn by building a
 * BarrageColorView off screen. measureViewToBitmap turns it into a bitmap, and insertImageSpan
 * lays that bitmap as an ImageSpan over a placeholder token in the perk text. Emoticon perks are
 * formatted text run through ExpressionFilter. A configuration change or a tap on the background
 * dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.BarrageColorView;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.FansEmoticonView;
import com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2;

import huya.com.libcommon.CommonApplication;

/**
 * Full-screen dialog comparing the old and new fan badge levels and listing the barrage colour and
 * emoticon perks. Perk rows are filled only when setUpgradeInfo gave a non-null upgradeInfo before
 * the view is created. Otherwise only the background and the arrow icon are shown.
 */
public class FansLevelDialog extends BaseDialogFragment {

    private String sourceFrom;

    /**
     * Set only through setUpgradeInfo and not stored in the arguments, so it must be set before
     * onCreateView runs. A fragment rebuilt by the system from saved state has it null and shows
     * no perk rows.
     */
    private TransDownFanUpgradeClubPacketRspV2 upgradeInfo;
    /**
     * Pixel sizes read in onCreate from the dp26, dp23 and dp18 dimensions. The large size serves
     * both as the span bitmap size and as the colour view's layout size.
     */
    private int largeIconSize;
    private int mediumIconSize;
    private int smallIconSize;

    /**
     * Renders a view that need not be attached to any window. EXACTLY specs force the given size
     * whatever the view's own layout params say, the view is laid out at the origin, and a bitmap
     * is made from its drawing cache. insertImageSpan passes largeIconSize for both sides, so the
     * result is square.
     */
    private Bitmap measureViewToBitmap(View v, int w, int h) {
        //-- 测量指定宽高下的控件的长和宽
        int vw = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int vh = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        //-- 打开drawCache
        v.setDrawingCacheEnabled(true);
        //-- 测量得到view的长和宽
        v.measure(vw, vh);
        //-- 通知VIEW在父视图中的位置
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        //-- 生成新的Bitmap
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        //-- 关闭DrawingCache
        v.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Covers the first occurrence of insertStr with an image of the view; the token characters
     * stay in the text but are drawn as the image. If the token is not in sourceStr, indexOf gives
     * -1 and setSpan throws. onCreateView's catch absorbs that, leaving that row and any later
     * rows unfilled.
     */
    private SpannableStringBuilder insertImageSpan(String sourceStr, BarrageColorView imageView, String insertStr) {
        int insertIndex = sourceStr.indexOf(insertStr);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sourceStr);
        Bitmap bitmap = measureViewToBitmap(imageView, largeIconSize, largeIconSize);
        // ALIGN_BASELINE puts the bottom of the bitmap on the text baseline rather than on the
        // line's descent.
        ImageSpan imageSpan = new ImageSpan(bitmap, ImageSpan.ALIGN_BASELINE);
        spannableStringBuilder.setSpan(imageSpan, insertIndex, insertIndex + insertStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on any configuration change such as a rotation, as long as
        // canShowDialog accepts the current activity, instead of keeping it open across the
        // change.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDimension returns a float pixel value and the int cast truncates it. For example,
        // 26dp at density 2.75 is 71.5 px and becomes 71.
        largeIconSize = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp26);
        mediumIconSize = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp23);
        smallIconSize = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp18);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle = getArguments();
        if (null != bundle) {
            sourceFrom = bundle.getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        // Inflated with no parent, so the layout root's own layout params are not applied. The
        // inflater passed in is not the one used.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fans_upgrade_tips, null, false);
        // Tapping the background area closes the dialog. dismissAllowingStateLoss avoids an
        // exception if the state was already saved.
        contentView.findViewById(R.id.root_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        ImageView icon = contentView.findViewById(R.id.img_fans_improv);
        // Right-to-left locales get the mirrored arrow drawable, so the arrow still points from
        // the old level to the new one.
        if (CommonUtil.isRtlLocale()){
            icon.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(),R.drawable.icon_fans_improv_rtl));
        }else {
            icon.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(),R.drawable.icon_fans_improv));
        }
        if (null != upgradeInfo) {
            FansBadgeView oldLevel = contentView.findViewById(R.id.tv_old_level);
            // Both badges take the same name, icon and left icon and differ only in level: old
            // level against now level.
            oldLevel.setLeftIcon(upgradeInfo.getLeftBadgeIconV2());
            oldLevel.setBadge(upgradeInfo.getOldLevel(), upgradeInfo.getBadgeName(), upgradeInfo.getBadgeIcon(), 1);
            FansBadgeView currentLevel = contentView.findViewById(R.id.tv_current_level);
            currentLevel.setLeftIcon(upgradeInfo.getLeftBadgeIconV2());
            currentLevel.setBadge(upgradeInfo.getNowLevel(), upgradeInfo.getBadgeName(), upgradeInfo.getBadgeIcon(), 1);
            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(largeIconSize, largeIconSize);
            // Any exception below is printed and swallowed. Rows filled before it stay filled, the
            // rest keep their layout defaults, and the view is still returned.
            try {
                // A colour of 0 means no colour at this level. In that case the default row stays
                // visible and the new row keeps its layout text.
                if (upgradeInfo.getNowGetBarrageColor() != 0) {
                    contentView.findViewById(R.id.privilige_color_no).setVisibility(View.GONE);
                    BarrageColorView colorView = new BarrageColorView(getContext(), ColorUtil.parseColorSafe(upgradeInfo.getNowGetBarrageColor()), upgradeInfo.getNowLevel(), 2, largeIconSize, mediumIconSize, smallIconSize);
                    colorView.setLayoutParams(imgLayoutParams);
                    // The string is used without formatting, so its literal %1$s placeholder
                    // remains for insertImageSpan to cover with the colour bitmap.
                    SpannableStringBuilder nowColor = insertImageSpan(ResourceUtils.getString2(R.string.fans_talk_privilige1), colorView, "%1$s");
                    ((TextView) contentView.findViewById(R.id.privilige_color_no_new)).setText(nowColor);
                }

                if (upgradeInfo.getNextGetBarrageColor() != 0) {
                    contentView.findViewById(R.id.privilige_color_have).setVisibility(View.GONE);
                    BarrageColorView colorView2 = new BarrageColorView(getContext(), ColorUtil.parseColorSafe(upgradeInfo.getNextGetBarrageColor()), upgradeInfo.getNowLevel(), 2, largeIconSize, mediumIconSize, smallIconSize);
                    colorView2.setLayoutParams(imgLayoutParams);
                    String colorStrOld = ResourceUtils.getString2(R.string.fans_levelup_tips);
                    // The level fills the first argument and the literal text %2$s is passed as
                    // the second, so formatting writes the placeholder back into the string. For
                    // example, with next level 5, %1$s becomes 5 and %2$s survives for
                    // insertImageSpan to find.
                    String nextColorStr1 = String.format(colorStrOld, String.valueOf(upgradeInfo.getNextLevel()), "%2$s");
                    SpannableStringBuilder nextColor = insertImageSpan(nextColorStr1, colorView2, "%2$s");
                    ((TextView) contentView.findViewById(R.id.privilige_color_have_new)).setText(nextColor);
                }

                if (upgradeInfo.getNowGetFansEmoticons() != null && upgradeInfo.getNowGetFansEmoticons().size() > 0) {
                    contentView.findViewById(R.id.privilige_emotion_no).setVisibility(View.GONE);

                    // Emoticon names are joined with no separator before going into the template.
                    // The whole text then goes through ExpressionFilter with the shared
                    // ExpressionManager expression list.
                    StringBuffer sb = new StringBuffer();
                    for (FansEmoticonView emVO : upgradeInfo.getNowGetFansEmoticons()) {
                        sb.append(emVO.getName());
                    }

                    String emoji2 = String.format(ResourceUtils.getString2(R.string.fan_levelup_emoji1), sb);
                    SpannableStringBuilder emojiTxt1 = ExpressionFilter.buildExpressionText(emoji2, ExpressionManager.getInstance().expressions);

                    ((TextView) contentView.findViewById(R.id.privilige_emotion_no_new)).setText(emojiTxt1);
                }

                if (upgradeInfo.getNextGetFansEmoticons() != null && upgradeInfo.getNextGetFansEmoticons().size() > 0) {
                    // This branch sets privilige_emotion_have to VISIBLE, where the other three
                    // branches hide their default view.
                    contentView.findViewById(R.id.privilige_emotion_have).setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer();
                    for (FansEmoticonView emVO : upgradeInfo.getNextGetFansEmoticons()) {
                        sb.append(emVO.getName());
                    }
                    // Takes two arguments: the level at which the next emoticons unlock, as a
                    // string, and then the joined names.
                    String emoji2 = String.format(ResourceUtils.getString2(R.string.fan_levelup_emoji2), String.valueOf(upgradeInfo.getNextGetFansEmoticonLevel()), sb);
                    SpannableStringBuilder emojiTxt2 = ExpressionFilter.buildExpressionText(emoji2, ExpressionManager.getInstance().expressions);
                    ((TextView) contentView.findViewById(R.id.privilige_emotion_have_new)).setText(emojiTxt2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Must be called before the view is created. Only onCreateView reads the packet, so a later
     * call does not refresh a view already built.
     */
    public void setUpgradeInfo(TransDownFanUpgradeClubPacketRspV2 upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    /**
     * Exceptions thrown while the dialog starts are printed and swallowed, so they never reach the
     * caller.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
