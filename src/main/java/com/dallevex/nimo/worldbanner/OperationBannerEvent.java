package com.dallevex.nimo.worldbanner;

import android.text.SpannableStringBuilder;

import com.calnorel.wup.nimobase.AvatarBanner;
import com.calnorel.wup.roommsgbanner.SuffixPicBanner;
import com.calnorel.wup.roommsgbanner.WeekStarBanner;

import java.util.Map;

/**
 * An operation banner of the room, as PushRichTextUtil posts it from a RoomMsgBannerNotice: the
 * banner's text and art, where a tap leads, how long it shows, and the extra struct of its type
 * (3 avatar, 4 week star, 7 suffix picture).
 */
public class OperationBannerEvent {
    public String bannerName;
    public String bannerContent;
    public String verticalImageUrl;
    public String horizontalImageUrl;
    public int jumpType;
    public String jumpUrl;
    public long roomId;
    public long presenterId;
    public int businessType;
    public int duration;
    public int bannerType;
    public int weight;
    public int priority;
    public SpannableStringBuilder mContent;
    public Map<String, String> mLeftRightPadding;
    public Map<String, String> mTopBottomPadding;
    public String newAppVerticalUrl;
    public String isVertical;
    public String hasFootLogo;
    public AvatarBanner avatarBanner;
    public WeekStarBanner bannerWeekStarBanner;
    public SuffixPicBanner suffixPicBanner;
}
