/*
 * Shows a full-screen dialog for a fan-club level-up. The caller passes in the upgrade packet
 * through setFanUpgradeInfo, and onCreateView turns it into the old and new badges plus up to four
 * perk rows. The two barrage-color rows draw a BarrageColorView off screen into a bitmap with
 * viewToBitmap. spanImageText then splices that bitmap into localized text by covering a literal
 * format placeholder with an ImageSpan. The two emoticon rows join emoticon names into a localized
 * string that ExpressionFilter turns into inline images, and every color view and bitmap shares
 * the icon sizes read in onCreate.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.calnorel.wup.nimo_buss.FansEmoticonView;
import com.dallevex.nimo.livingroom.widget.BarrageColorView;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class FansLevelDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG = "FansLevelDialog";
    /**
     * Upgrade packet set by setFanUpgradeInfo. It is kept only in this field and not in the
     * arguments, so after the fragment is recreated it is null and onCreateView returns the bare
     * layout with no badges or perks.
     */
    private TransDownFanUpgradeClubPacketRsp fanUpgradeInfo;
    /**
     * Pixel sizes read from dimension resources in onCreate and truncated to int. The large size
     * is both the span bitmap's width and height and the color view's layout size.
     */
    private int largeIconSize;
    private int mediumIconSize;
    private int smallIconSize;
    private String source;


    /**
     * Stores the caller's origin under the "from" key in the arguments, so unlike the upgrade
     * packet it survives recreation.
     */
    public static FansLevelDialog newInstance(String from) {
        FansLevelDialog f = new FansLevelDialog();
        Bundle b = new Bundle();
        b.putString("from",from);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        largeIconSize = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp26);
        mediumIconSize = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp23);
        smallIconSize = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp18);
        // The full-screen theme has to be set here, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle=getArguments();
        if(bundle!=null){
            source=bundle.getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fans_level_improv_dialog, null,false);
        view.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        ImageView imvFans = view.findViewById(R.id.imv_fans_improve);
        // Uses a separate right-to-left artwork when the layout direction is RTL.
        if(CommonUtil.isLayoutRTL()){
            imvFans.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.icon_fans_improv_rtl));
        }else {
            imvFans.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.icon_fans_improv));
        }
        // Both badges use the same badge name; only the level differs between them.
        if (fanUpgradeInfo != null) {
            ((FansBadgeView) view.findViewById(R.id.llt_old_fbv)).setBadgeInfo(fanUpgradeInfo.getOldLevel(), fanUpgradeInfo.getBadgeName(),1);
            ((FansBadgeView) view.findViewById(R.id.llt_new_fbv)).setBadgeInfo(fanUpgradeInfo.getNowLevel(), fanUpgradeInfo.getBadgeName(),1);
            // One params object is shared by both color views; each view is only measured and
            // drawn into a bitmap, never added to the layout.
            LinearLayout.LayoutParams colorLayout = new LinearLayout.LayoutParams(largeIconSize, largeIconSize);
            // Any failure while building the four perk rows is caught and printed. Rows after the
            // failing one keep their layout defaults, and the dialog still opens.
            try {
                // A color value of 0 skips this row entirely.
                if (!(fanUpgradeInfo.getNowGetBarrageColor() == 0)) {
                    view.findViewById(R.id.llt_now_color).setVisibility(View.GONE);
                    BarrageColorView colorView = new BarrageColorView(getContext(), ColorUtil.toHexEncoding(fanUpgradeInfo.getNowGetBarrageColor()), fanUpgradeInfo.getNowLevel(), 2, largeIconSize, mediumIconSize, smallIconSize);
                    colorView.setLayoutParams(colorLayout);
                    String firstLine = ResourceUtils.getString(R.string.fans_talk_privilige1);
                    // The literal "%1$s" in the resource text is never formatted away and becomes
                    // the anchor that spanImageText covers with the color bitmap.
                    String flagImg="%1$s";
                    SpannableStringBuilder builder = spanImageText(firstLine, colorView, flagImg);
                    ((TextView) view.findViewById(R.id.txt_now_color)).setText(builder);
                }
                if (!(fanUpgradeInfo.getNextGetBarrageColor() == 0)) {
                    view.findViewById(R.id.llt_next_color).setVisibility(View.GONE);
                    BarrageColorView colorView = new BarrageColorView(getContext(), ColorUtil.toHexEncoding(fanUpgradeInfo.getNextGetBarrageColor()), fanUpgradeInfo.getNowLevel(), 2, largeIconSize, mediumIconSize, smallIconSize);
                    colorView.setLayoutParams(colorLayout);
                    // The next level fills the first slot, and the text "%2$s" is passed as the
                    // second argument so the placeholder reappears verbatim. For level 5 and a
                    // template "Reach Lv%1$s to get %2$s", the result is "Reach Lv5 to get %2$s",
                    // and the image later covers "%2$s".
                    String firstLine = String.format(ResourceUtils.getString(R.string.fans_levelup_tips), String.valueOf(fanUpgradeInfo.getNextLevel()), "%2$s");
                    String flagImg = "%2$s";
                    SpannableStringBuilder builder = spanImageText(firstLine, colorView, flagImg);
                    ((TextView) view.findViewById(R.id.txt_next_color)).setText(builder);
                }
                // Emoticon rows need a non-null, non-empty list. Names are concatenated with no
                // separator before ExpressionFilter matches them against the loaded emoticon
                // table.
                if (fanUpgradeInfo.getNowGetFansEmoticons() != null && fanUpgradeInfo.getNowGetFansEmoticons().size() > 0) {
                    view.findViewById(R.id.llt_now_expression).setVisibility(View.GONE);
                    StringBuffer buffer = new StringBuffer();
                    for (FansEmoticonView fansEmoticonView : fanUpgradeInfo.getNowGetFansEmoticons()) {
                        buffer.append(fansEmoticonView.getName());
                    }
                    String content = String.format(ResourceUtils.getString(R.string.fan_levelup_emoji1), buffer);

                    SpannableStringBuilder builder = ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
                    ((TextView) view.findViewById(R.id.txt_now_expression)).setText(builder);
                }
                if (fanUpgradeInfo.getNextGetFansEmoticons() != null && fanUpgradeInfo.getNextGetFansEmoticons().size() > 0) {
                    view.findViewById(R.id.llt_next_expression).setVisibility(View.VISIBLE);
                    StringBuffer buffer = new StringBuffer();
                    for (FansEmoticonView fansEmoticonView : fanUpgradeInfo.getNextGetFansEmoticons()) {
                        buffer.append(fansEmoticonView.getName());
                    }
                    // This template takes the unlock level in its first slot and the joined names
                    // in its second.
                    String content = String.format(ResourceUtils.getString(R.string.fan_levelup_emoji2), String.valueOf(fanUpgradeInfo.getNextGetFansEmoticonLevel()), buffer);
                    SpannableStringBuilder builder = ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
                    ((TextView) view.findViewById(R.id.txt_next_expression)).setText(builder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Finds the first occurrence of the placeholder and lays the bitmap span over exactly its
     * characters, so the image hides the placeholder text; with "Send %1$s now" the span covers
     * indices 5 to 9. If the placeholder is missing, indexOf gives -1 and setSpan throws, which
     * the caller's catch absorbs.
     */
    private SpannableStringBuilder spanImageText(String firstLine, BarrageColorView colorView, String flagImage) {
        int flagIndex = firstLine.indexOf(flagImage);
        SpannableStringBuilder builder = new SpannableStringBuilder(firstLine);
        Bitmap bitmap = viewToBitmap(colorView, largeIconSize, largeIconSize);
        builder.setSpan(new ImageSpan(bitmap, DynamicDrawableSpan.ALIGN_BASELINE), flagIndex, flagIndex + flagImage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Renders a detached view into a new bitmap. The view was never attached or laid out, so
     * measuring with EXACTLY specs forces the given size and layout positions it at the origin
     * before the drawing cache is read.
     */
    private Bitmap viewToBitmap(View v, int width, int height) {

        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        v.setDrawingCacheEnabled(true);
        v.measure(specWidth, specHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The cache is copied before being disabled, because disabling the cache destroys its
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            this.setStyle(DialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes on any configuration change, such as rotation, when the base class's isSafeToShow
        // check passes for the host activity. State loss is allowed so that dismissing after state
        // is saved does not throw.
        if (isSafeToShow(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called before the view is created; a later call does not refresh a view that already
     * exists.
     */
    public void setFanUpgradeInfo(TransDownFanUpgradeClubPacketRsp rsp) {
        this.fanUpgradeInfo = rsp;
    }
}
