/*
 * Draws a live-room chat row for share notices (message type 32) and, when tapped, posts a share
 * event on the event bus. The constructor fixes availableWidth from the screen width passed in,
 * the room kind and viewType. onRoomMessage keeps roomId and comboNum for sendShareTrack, then
 * builds styled text in one of two ways. Share type 2 shows a call-to-action naming the anchor.
 * Share types 1 and 3 show the sharer's nickname with a combo count. For viewType 2 or 3 the count
 * goes into shareCountView and the message width is capped so both fit; for viewType 1 the count
 * is appended inline; other types show no count.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.nimobase.ShareRoomNotice;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.RoundedBackgroundSpan;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

public class LivingRoomShareComboViewHolder extends BaseLivingRoomViewHolder {
    /**
     * Set from each type-32 notice and read by sendShareTrack on click, so it holds zero until the
     * first such notice is bound.
     */
    long roomId;
    /**
     * Combo count from the last bound notice; sendShareTrack reports "1" whenever it is zero or
     * negative.
     */
    private long comboNum;
    private TextView shareMsgView;
    private TextView shareCountView;
    private boolean isSelfRoom;
    /**
     * 8dp in pixels, counted as the gap before the count badge when measuring widths in view types
     * 2 and 3.
     */
    int smallSpacing = DensityUtil.dip2px(context, 8.0F);
    /**
     * 12dp in pixels, taken off each side of the screen width when computing availableWidth.
     */
    int largeSpacing = DensityUtil.dip2px(context, 12.0F);
    /**
     * Pixel width that the message plus the count badge may use before the message view's width is
     * capped; only the view type 2 and 3 layouts read it.
     */
    private int availableWidth; // 可用宽度


    /**
     * Worked example: screen width 1080 with largeSpacing 36 in a self room gives 1080 - 72 =
     * 1008; viewType 2 then gives 1008 - 72 = 936.
     */
    public LivingRoomShareComboViewHolder(Context context, View itemView, int viewType, boolean isSelfRoom, int slectedScreenWidth) {
        super(context, itemView, viewType);
        this.context = context;
        this.isSelfRoom = isSelfRoom;
        shareMsgView = itemView.findViewById(R.id.tv_share_msg);
        shareCountView = itemView.findViewById(R.id.tv_share_count);
        // A failure in adjustTextView is printed and ignored, so the holder is still built.
        try {
            CommonUtil.adjustTextView(shareMsgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 自己的直播间两侧各留出边距
        availableWidth = isSelfRoom ?
                slectedScreenWidth - largeSpacing * 2:
                slectedScreenWidth;
        // 类型 2、3 再减去两侧边距
        if (this.viewType == 2
                || this.viewType == 3) {
            availableWidth -= largeSpacing * 2;
        }
        // Uses LivingRoomManager's current room id for the share URL, not the roomId field, and
        // sends viewType as the reward count.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareTrack();
                LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                data.setVisible(isSelfRoom);
                data.setShareType(12);
                data.setContent(ShareUtil.getShareContent());
                data.setUrl(LivingConstant.SHARE_ROOM_URL + LivingRoomManager.getInstance().getRoomId());
                data.setRewardCount(LivingRoomShareComboViewHolder.this.viewType);

                data.setPosition(5);
                // Casts the room info value to RoomBean; the first screenshot's URL, when present
                // and non-empty, becomes the event title.
                List<HomeRoomScreenShotBean> bean = ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomScreenshots();
                if (bean != null && bean.size() > 0 && !CommonUtil.isEmpty(bean.get(0).getUrl())) {
                    data.setTitle(bean.get(0).getUrl());
                }

                // 1013 is the event code the share event is posted with.
                EventBusManager.post(new LivingShareEvent(1013, data));
            }
        });
    }

    /**
     * Only logged-in users are tracked; for example, comboNum 5 sends combo_ "5", and comboNum 0
     * sends "1".
     */
    private void sendShareTrack() {
        if (UserMgr.getInstance().isLogged()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("channel_", String.valueOf(roomId));
            map.put("shareuid_", String.valueOf(UserMgr.getInstance().getUserId()));
            if (comboNum > 0) {
                map.put("combo_", String.valueOf(comboNum));
            } else {
                map.put("combo_", "1");
            }
            DataTrackerManager.getInstance().onEvent("usr/click/share/comboinchat", map);
        }
    }


    /**
     * Display-mode changes leave this row as it is.
     */
    @Override
    public void onDisplayModeChanged(int mode) {

    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        // Only type 32 is drawn; any other type leaves the views with whatever they showed before.
        if (event.messageType == 32) {
            ShareRoomNotice shareRoomNotice = (ShareRoomNotice) event.getData();
            int shareType = shareRoomNotice.getIShareType();
            roomId = shareRoomNotice.getLRoomId();
            comboNum = shareRoomNotice.getLComboNum();
            // 白色
            int textColor = com.dallevex.nimo.R.color.color_ffffff;
            if (shareType == 2) {
                String callToAction = ResourceUtils.getString(com.dallevex.nimo.R.string.common_chat_shared_calltoaction);
                SpannableStringBuilder style = new SpannableStringBuilder();
                String sAnchorName = !TextUtils.isEmpty(shareRoomNotice.sAnchorName) ? shareRoomNotice.sAnchorName : " ";
                // An empty anchor name becomes a single space, so the format placeholder always
                // gets text.
                String shareMsgContent = String.format(callToAction, sAnchorName);
                style.append(shareMsgContent);
                // Position of "%1" in the unformatted template, which equals the length of the
                // text before the name once formatted; spans use 0..endIndex only when it is
                // positive, so a template that starts with the name or lacks "%1" gets none.
                int endIndex = callToAction.indexOf("%1");

                // Default count label; outside view types 2 and 3, rooms that are not the viewer's
                // own show the screenshot label plus " +1" instead.
                String shareCountContent = "+1";
                String screenshot = ResourceUtils.getString(com.dallevex.nimo.R.string.live_screenshot_button) + " +1";

                int backRoundId;
                // View types other than 2 and 3 keep the count out of shareCountView.
                if (viewType != 2 && viewType != 3) {
                    if (!isSelfRoom) {
                        shareCountContent = screenshot;
                    }

                    // Only decodes when the shared bitmap field is null or recycled, so whichever
                    // icon is decoded first stays in use; the return value is ignored and the
                    // field is read below.
                    getShareBitmap(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.room_chat_ic_system_msg));

                    // Here it holds a colour resource id, whereas the view type 2 and 3 branch
                    // stores a resolved colour value.
                    backRoundId = isSelfRoom ? com.dallevex.nimo.R.color.color_6c47ff : com.dallevex.nimo.R.color.color_c6c5ce;

                    if (endIndex > 0) {
                        style.setSpan(new UnderlineSpan(), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // White in the viewer's own room or in night mode, otherwise the normal
                        // comment text colour.
                        int color = isSelfRoom || NightShiftManager.getInstance().isNightMode() ?
                                com.dallevex.nimo.R.color.color_ffffff :
                                com.dallevex.nimo.R.color.liveroom_game_comment_text;
                        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(color)), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    getShareBitmap(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.room_chat_ic_system_msg_for_show));
                    // leftRecId totals the row width: icon width (0 without a bitmap) + message
                    // text + its padding, then the gap + count text + its padding.
                    int leftRecId = bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getWidth();
                    backRoundId = context.getResources().getColor(com.dallevex.nimo.R.color.color_6c47ff);
                    // 测量文本长度
                    Rect r0 = new Rect();
                    TextPaint paint0 = shareMsgView.getPaint();
                    paint0.getTextBounds(shareMsgContent, 0, shareMsgContent.length(), r0);
                    leftRecId += (r0.width() + shareMsgView.getPaddingStart() + shareMsgView.getPaddingEnd());

                    Rect r1 = new Rect();
                    TextPaint paint = shareCountView.getPaint();
                    paint.getTextBounds(shareCountContent, 0, shareCountContent.length(), r1);
                    int increment = smallSpacing + r1.width()
                            + shareCountView.getPaddingStart()
                            + shareCountView.getPaddingEnd();
                    leftRecId += increment;
                    // -2 is WRAP_CONTENT. For example, with availableWidth 936, increment 120 and
                    // a total of 1000, the message width becomes 936 - 120 = 816, so the badge
                    // keeps its full width.
                    int xMargin = leftRecId < availableWidth ? -2 : availableWidth - increment;
                    ViewGroup.LayoutParams params = shareMsgView.getLayoutParams();
                    // With no layout params yet, the width stays as it is.
                    if (params != null) {
                        params.width = xMargin;
                    }
                    shareCountView.setText(shareCountContent);
                    // Badge background uses rounded corners with a dp16 radius.
                    shareCountView.setBackground(new CornersDrawable(backRoundId, NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp16)));

                    if (endIndex > 0) {
                        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff)), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                // The image span sits on a placeholder space inserted at index 0.
                if (bitmap != null && !bitmap.isRecycled()) {
                    style.insert(0, " ");
                    style.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Only viewType 1 appends the count inline, padded by two spaces on each side
                // inside a rounded background span.
                if (viewType == 1) {
                    style.append(" ");
                    int pos = style.length();
                    style.append("  ").append(shareCountContent).append("  ");
                    RoundedBackgroundSpan span = new RoundedBackgroundSpan(context, backRoundId);
                    style.setSpan(span, pos, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                shareMsgView.setText(style);
            } else if(shareType == 3 || shareType == 1) {
                String sNickName = shareRoomNotice.sNickName;
                String sShare = " " +  ResourceUtils.getString(com.dallevex.nimo.R.string.common_chat_shared_combo);
                String originalText = sNickName + sShare;

                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(sNickName);
                style.append(sShare);

                // Uses the notice's combo number, for example 5 gives "+5".
                String countStr = "+" + shareRoomNotice.getLComboNum();
                int backRoundId;

                if (viewType != 2 && viewType != 3) {
                    backRoundId = isSelfRoom ? com.dallevex.nimo.R.color.color_6c47ff : com.dallevex.nimo.R.color.color_c6c5ce;
                    // 昵称之后的分享文字
                    int styleComboStart = sNickName.length() + 1;
                    style.setSpan(new UnderlineSpan(), styleComboStart, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textColor = isSelfRoom || NightShiftManager.getInstance().isNightMode() ?
                            com.dallevex.nimo.R.color.color_ffffff :
                            com.dallevex.nimo.R.color.liveroom_game_comment_text;
                    style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(textColor)), styleComboStart, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    backRoundId = context.getResources().getColor(com.dallevex.nimo.R.color.color_6c47ff);
                    // 测量文本长度
                    Rect r0 = new Rect();
                    TextPaint paint0 = shareMsgView.getPaint();
                    paint0.getTextBounds(originalText, 0, originalText.length(), r0);
                    int originalTextWidth = shareMsgView.getPaddingStart() + shareMsgView.getPaddingEnd() + r0.width();

                    Rect r1 = new Rect();
                    TextPaint paint = shareCountView.getPaint();
                    paint.getTextBounds(countStr, 0, countStr.length(), r1);
                    int shareCountWidth = shareCountView.getPaddingStart()
                            + shareCountView.getPaddingEnd()
                            + r1.width();
                    originalTextWidth = originalTextWidth + shareCountWidth;
                    // Same cap as the type 2 branch: WRAP_CONTENT when everything fits, otherwise
                    // availableWidth minus the badge width.
                    int xMargin = originalTextWidth < availableWidth ? -2 : (availableWidth - shareCountWidth);
                    ViewGroup.LayoutParams params = shareMsgView.getLayoutParams();
                    if (params != null) {
                        params.width = xMargin;
                    }
                    // Unlike the share type 2 branch, this makes the count view visible.
                    shareCountView.setVisibility(View.VISIBLE);
                    shareCountView.setText(countStr);
                    shareCountView.setBackground(new CornersDrawable(backRoundId, NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp16)));
                    // 昵称之后的分享文字
                    int styleComboStart = sNickName.length() + 1;
                    style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff)), styleComboStart, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (viewType == 1) {
                    style.append(" ");
                    int pos = style.length();
                    style.append("  ").append(countStr).append("  ");
                    RoundedBackgroundSpan span = new RoundedBackgroundSpan(context, backRoundId);
                    style.setSpan(span, pos, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                shareMsgView.setText(style);
            }
        }
    }

    /**
     * Reuses the inherited bitmap field while it is usable and converts the drawable only
     * otherwise, so every call after the first returns the same bitmap.
     */
    private Bitmap getShareBitmap(Drawable drawable) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtils.drawableToBitmap(drawable);
        }
        return bitmap;
    }

}
