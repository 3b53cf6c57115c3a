/*
 * Renders one public-chat share notice as styled text with a "+N" combo badge and reports taps on
 * the row. The constructor finds the message and count views and derives a width limit.
 * onLivingRoomMessage then fills the views from each type-32 event and stores the room id and
 * combo count, which the click handler reads later. For room types 2 and 3 it measures the text,
 * caps the message view's width and puts the badge in the separate count view. For room type 1 it
 * appends the badge inline as a rounded span. The share icon is converted once and cached in
 * defaultBitmap.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.RoundedBackgroundSpan;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.ShareRoomNotice;

import java.util.HashMap;

/**
 * 公屏分享连击消息
 */
public class LivingRoomShareComboViewHolder extends BaseLivingRoomViewHolder{

    private TextView shareMsgView; //默认空格：图标+文本 算法：剩余宽度
    private TextView shareCountView; //算法：先计算控件的固定宽度，再计算文本框宽度 -> shareMsgView
    private boolean isHighlighted; //是否高亮

    /**
     * Only the host-share branch for room types 2 and 3 adds this to the measured badge width; the
     * viewer branch does not.
     */
    private int iconSpacing = DensityUtil.dip2px(context, 8);//数量标签的额外间距
    private int edgeSpacing = DensityUtil.dip2px(context, 12);//消息左右间距

    /**
     * Overwritten by every handled message, so a tap reports the room of the last notice bound to
     * this holder.
     */
    long roomId; //分享房间ID
    /**
     * A value of zero or below is reported as a combo of 1.
     */
    private long comboNum; //连击次数
    private int maxTextWidth; //文本最大宽度

    public LivingRoomShareComboViewHolder(Context context, View itemView,
                                          final int roomType, final boolean isHighlighted, int maxTextWidth) {
        super(context, itemView, roomType);
        this.context = context;
        this.isHighlighted = isHighlighted;
        shareMsgView = itemView.findViewById(R.id.tv_share_msg);
        shareCountView = itemView.findViewById(R.id.tv_share_count);

        try {
            CommonUtil.setTextDirectionForLocale(shareMsgView);  //修改布局方向
        }catch (Exception e){
            e.printStackTrace();
        }

        // The two reductions stack. With an incoming width of 300px and an edgeSpacing of 36px, a
        // highlighted holder gets 228, room type 2 or 3 alone also gets 228, and both together get
        // 156.
        if(isHighlighted){
            maxTextWidth = maxTextWidth - edgeSpacing * 2;
        }
        this.maxTextWidth = maxTextWidth;

        if(this.roomType == 2 || this.roomType == 3){
            this.maxTextWidth = maxTextWidth - edgeSpacing * 2;
        }


        // The report runs before the feature call, and it is sent even if the public-screen
        // feature is not registered.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComboInChat();

                IPublicScreenApi publicScreenRP = (IPublicScreenApi) FeatureManager.getFeature(IPublicScreenApi.class);
                if (publicScreenRP != null) {
                    publicScreenRP.shareComboClick(isHighlighted,12);
                }
            }
        });
    }

    /**
     * 上报公屏分享连击的点击
     */
    private void reportComboInChat() {
        // No event is sent while no user info is loaded. The share uid is always the current user,
        // not the user named in the notice.
        if (UserMgr.getInstance().hasUserInfo()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("channel_", String.valueOf(roomId));
            map.put("shareuid_", String.valueOf(UserMgr.getInstance().getUserId()));
            if (comboNum > 0) {
                map.put("combo_", String.valueOf(comboNum));
            } else {
                map.put("combo_", "1");
            }

            DataReportManager.getInstance().reportEvent("usr/click/share/comboinchat", map);
        }
    }

    /**
     * Converts the drawable only when there is no usable cached bitmap. Once a bitmap is cached,
     * later calls return that same bitmap whatever drawable is passed.
     */
    private Bitmap getShareIcon(Drawable drawable){
        if(defaultBitmap==null || defaultBitmap.isRecycled())
            defaultBitmap = BitmapUtils.drawableToBitmap(drawable);

        return defaultBitmap;
    }

    @Override
    public void onItemChanged(int roomType) {

    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Only type 32 is handled; every other event leaves the views unchanged.
        if(event.msgType == 32){
            ShareRoomNotice msg = (ShareRoomNotice) event.getData();
            // The id and count are stored before branching, so they update even when the share
            // type matches neither branch below and no text is set.
            int iShareType = msg.getIShareType();
            roomId = msg.getLRoomId();
            comboNum = msg.getLComboNum();

            if(iShareType == 2){//主播分享
                String txtContent = ResourceUtils.getString2(R.string.common_chat_shared_calltoaction);
                SpannableStringBuilder sb = new SpannableStringBuilder();

                String anchorNickName;
                // An empty host name becomes a single space, so the placeholder still receives
                // text.
                if(TextUtils.isEmpty(msg.sAnchorName)){
                    anchorNickName = " ";
                }else {
                    anchorNickName = msg.sAnchorName;
                }

                String userName = String.format(txtContent, anchorNickName);

                sb.append(userName);

                // The styled prefix is the template text before the placeholder. For a template
                // "Share to %1$s", underlineEnd is 9 and characters 0 to 8 of the formatted line
                // are styled. An index of 0 or -1 means no styling.
                int underlineEnd = txtContent.indexOf("%1");
                // The label plus " +1" is used only inline for room type 1 when not highlighted;
                // the other cases drop the label and use just "+1".
                String plusOneStr = ResourceUtils.getString2(R.string.live_screenshot_button) + " +1";
                String plusOne = "+1";

                int bg;
                if(roomType == 2 || roomType == 3){
                    plusOneStr = plusOne;
                    getShareIcon(ResourceUtils.getDrawable2(R.drawable.room_chat_ic_system_msg_for_show));

                    int iconWidth = 0;
                    // Without a usable bitmap the icon adds no width to the measurement.
                    if(defaultBitmap!=null && !defaultBitmap.isRecycled()){
                        iconWidth = defaultBitmap.getWidth();
                    }

                    bg = context.getResources().getColor(R.color.color_6c47ff);

                    Rect bounds = new Rect();
                    TextPaint paint = shareMsgView.getPaint();
                    // The measurement covers only the formatted text plus the icon; the leading
                    // space inserted later is not counted.
                    paint.getTextBounds(userName, 0, userName.length(), bounds);
                    //计算控件的宽度
                    int msgViewWidth = shareMsgView.getPaddingStart() + shareMsgView.getPaddingEnd() + bounds.width() + iconWidth;

                    paint = shareCountView.getPaint();
                    paint.getTextBounds(plusOne, 0, plusOne.length(), bounds);
                    int countWidth = bounds.width() + shareCountView.getPaddingStart() + shareCountView.getPaddingEnd() + iconSpacing;

                    // With maxTextWidth 156, msgViewWidth 140 and countWidth 40, the sum 180
                    // reaches the limit, so the message view is fixed at 116. A sum below the
                    // limit leaves it at WRAP_CONTENT.
                    if((msgViewWidth + countWidth) >= maxTextWidth)
                        msgViewWidth = maxTextWidth - countWidth;
                    else
                        msgViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

                    ViewGroup.LayoutParams lp = shareMsgView.getLayoutParams();
                    if(lp!=null)
                        lp.width = msgViewWidth;

                    // The host branch always shows "+1" here regardless of comboNum, and it does
                    // not set the count view's visibility.
                    shareCountView.setText(plusOne);
                    Drawable drawable = new CornersDrawable(bg, NiMoAppApi.getApplication().getResources().getDimension(R.dimen.dp16));
                    shareCountView.setBackground(drawable);

                    if(underlineEnd>0){
                        //白色文字
                        int color = ResourceUtils.getColor2(R.color.color_ffffff);
                        sb.setSpan(new ForegroundColorSpan(color), 0, underlineEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }else {
                    if(isHighlighted)
                        plusOneStr = plusOne;

                    getShareIcon(ResourceUtils.getDrawable2(R.drawable.room_chat_ic_system_msg));

                    // Here bg holds a color resource id, while the room type 2/3 branch stores a
                    // resolved color. Only this id form reaches RoundedBackgroundSpan, because
                    // that span is used only when roomType is 1.
                    bg = isHighlighted ? R.color.color_6c47ff : R.color.color_c6c5ce;

                    if(underlineEnd>0){
                        //下划线
                        sb.setSpan(new UnderlineSpan(), 0, underlineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //文字颜色
                        int color = isHighlighted || NightShiftManager.getInstance().isNightMode() ? ResourceUtils.getColor2(R.color.color_ffffff) : ResourceUtils.getColor2(R.color.liveroom_game_comment_text);
                        sb.setSpan(new ForegroundColorSpan(color), 0, underlineEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }


                // The space at index 0 carries the icon span. Inserting it shifts the spans
                // already set on the text by one position.
                if(defaultBitmap!=null && !defaultBitmap.isRecycled()) {
                    //空格占位
                    sb.insert(0, " ");
                    //插入图标
                    sb.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(),
                            defaultBitmap, true),0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }



                // Room type 1 gets the inline badge. Types 2 and 3 rely on shareCountView, and any
                // other room type shows no badge.
                if(roomType==1) {
                    sb.append(" ");

                    //圆正样式
                    int start = sb.length();
                    // Two spaces on each side pad the label inside the rounded background.
                    sb.append("  " + plusOneStr + "  ");

                    sb.setSpan(new RoundedBackgroundSpan(context, bg),
                            start,
                            sb.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                shareMsgView.setText(sb);
            }else if(iShareType == 3 || iShareType == 1){//观众分享
                // Mirrors exactly what is appended to sb below, so the measured width matches the
                // displayed text.
                String txtContent = msg.sNickName + " " + ResourceUtils.getString2(R.string.common_chat_shared_combo);
                SpannableStringBuilder sb = new SpannableStringBuilder();

                sb.append(msg.sNickName);
                sb.append(" ").append(ResourceUtils.getString2(R.string.common_chat_shared_combo));

                // Uses the real combo count, so a comboNum of 5 shows "+5".
                String plusOne = "+" + msg.getLComboNum();

                int bg;
                if(roomType == 2 || roomType == 3){
                    bg = context.getResources().getColor(R.color.color_6c47ff);

                    Rect bounds = new Rect();
                    TextPaint paint = shareMsgView.getPaint();
                    paint.getTextBounds(txtContent, 0, txtContent.length(), bounds);
                    //计算控件的宽度
                    int msgViewWidth = shareMsgView.getPaddingStart() + shareMsgView.getPaddingEnd() + bounds.width();

                    paint = shareCountView.getPaint();
                    paint.getTextBounds(plusOne, 0, plusOne.length(), bounds);
                    // Unlike the host branch, no icon width or iconSpacing is added, since no icon
                    // is inserted for viewer shares.
                    int countWidth = bounds.width() + shareCountView.getPaddingStart() + shareCountView.getPaddingEnd();

                    if((msgViewWidth + countWidth) >= maxTextWidth)
                        msgViewWidth = maxTextWidth - countWidth;
                    else
                        msgViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;



                    ViewGroup.LayoutParams lp = shareMsgView.getLayoutParams();
                    if(lp!=null)
                        lp.width = msgViewWidth;

                    // Made visible here, while the host branch leaves the visibility as it was.
                    shareCountView.setVisibility(View.VISIBLE);
                    shareCountView.setText(plusOne);
                    Drawable drawable = new CornersDrawable(bg, NiMoAppApi.getApplication().getResources().getDimension(R.dimen.dp16));
                    shareCountView.setBackground(drawable);


                    int color = ResourceUtils.getColor2(R.color.color_ffffff);
                    // Styling starts after the nickname and its following space. For the nickname
                    // "Ann", start is 4 and the span runs to the end of the combo text.
                    int start = msg.sNickName.length() + 1;
                    sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }else {
                    if(isHighlighted)
                        bg = R.color.color_6c47ff;
                    else
                        bg = R.color.color_c6c5ce;

                    int start = msg.sNickName.length() + 1;
                    //下划线
                    sb.setSpan(new UnderlineSpan(), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    //文字颜色
                    int color = isHighlighted || NightShiftManager.getInstance().isNightMode() ? ResourceUtils.getColor2(R.color.color_ffffff) : ResourceUtils.getColor2(R.color.liveroom_game_comment_text);
                    // White is used when highlighted or in night mode; otherwise the regular
                    // comment color is used.
                    sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }



                // The badge is appended after the styled spans are set, so its text falls outside
                // the underline and color spans.
                if(roomType==1) {
                    sb.append(" ");

                    //圆正样式
                    int start = sb.length();
                    sb.append("  " + plusOne + "  ");

                    sb.setSpan(new RoundedBackgroundSpan(context, bg),
                            start,
                            sb.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                shareMsgView.setText(sb);
            }
        }
    }



}
