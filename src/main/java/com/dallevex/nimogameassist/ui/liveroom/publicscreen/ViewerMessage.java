package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.graphics.Bitmap;
import android.text.Spanned;

import com.duowan.NimoStreamer.DecorationInfo;

import java.util.List;

/**
 * The public screen's message types. Each carries the values that SpanChatMessage and
 * MessageHelper read; ChatMessageHandler keeps the text it builds for a message in spanned.
 */
public class ViewerMessage {

    public static class Message {
        public Spanned spanned;
        public boolean layoutRightOf;
    }

    /**
     * Purple text whose first occurrence of highlight shows cyan.
     */
    public static class SimpleMessage extends Message {
        public String text;
        public String highlight;

        public SimpleMessage(String text, String highlight) {
            this.text = text;
            this.highlight = highlight;
        }
    }

    /**
     * A system line; the list styles content as a simple message with color as its highlight.
     */
    public static class SystemMessage extends Message {
        public String content;
        public String color;

        public SystemMessage(String content) {
            this(content, "");
        }

        public SystemMessage(String content, String color) {
            this.content = content;
            this.color = color;
        }
    }

    public static class ChatMessage extends Message {
        public String nickname;
        public String avatarUrl;
        public long time;
        public String content;
        public boolean isSelf;
        public int color;
        public boolean isStreamer;
        public long uid;
        public int fansLevel;
        public int userLevel;
        public int vipLevel;
        public int managerType;
        public String fansBadge;
        public List<Bitmap> prefixIcons;
        public List<Bitmap> suffixIcons;
        public List<DecorationInfo> prefixDecorations;
        public List<DecorationInfo> suffixDecorations;
        public boolean isPickMe;
        public int nobleLevel;
        public boolean disableNobleStyle;

        public ChatMessage(String nickname, String avatarUrl, long time, String content, boolean isSelf,
                           int color, boolean isStreamer, long uid, int fansLevel, int userLevel,
                           int vipLevel, int managerType, String fansBadge, List<Bitmap> prefixIcons,
                           List<Bitmap> suffixIcons, List<DecorationInfo> prefixDecorations,
                           List<DecorationInfo> suffixDecorations, boolean isPickMe, int nobleLevel) {
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.time = time;
            this.content = content;
            this.isSelf = isSelf;
            this.color = color;
            this.isStreamer = isStreamer;
            this.uid = uid;
            this.fansLevel = fansLevel;
            this.userLevel = userLevel;
            this.vipLevel = vipLevel;
            this.managerType = managerType;
            this.fansBadge = fansBadge;
            this.prefixIcons = prefixIcons;
            this.suffixIcons = suffixIcons;
            this.prefixDecorations = prefixDecorations;
            this.suffixDecorations = suffixDecorations;
            this.isPickMe = isPickMe;
            this.nobleLevel = nobleLevel;
        }

        public boolean isRoomManager() {
            return managerType > 0;
        }
    }

    /**
     * A gift line. giftType 1 marks a favor (love) gift, drawn with LoveGiftMgr's bitmap.
     */
    public static class PropMessage extends Message {
        public long uid;
        public String nickname;
        public String presenterNick;
        public int giftId;
        public long propId;
        public int count;
        public String logoUrl;
        public int fansLevel;
        public int comboCount;
        public List<DecorationInfo> decorations;
        public int activityId;
        public int giftType;
        public boolean hideDecorations;

        public PropMessage(long uid, String nickname, String presenterNick, int giftId, int count,
                           String logoUrl, int fansLevel, int comboCount, List<DecorationInfo> decorations) {
            this(uid, nickname, presenterNick, giftId, count, logoUrl, fansLevel, comboCount, decorations, 0);
        }

        public PropMessage(long uid, String nickname, String presenterNick, int giftId, int count,
                           String logoUrl, int fansLevel, int comboCount, List<DecorationInfo> decorations,
                           int activityId) {
            this.uid = uid;
            this.nickname = nickname;
            this.presenterNick = presenterNick;
            this.giftId = giftId;
            this.propId = giftId;
            this.count = count;
            this.logoUrl = logoUrl;
            this.fansLevel = fansLevel;
            this.comboCount = comboCount;
            this.decorations = decorations;
            this.activityId = activityId;
        }

        public void setType(int giftType) {
            this.giftType = giftType;
        }
    }

    public static class RankTopMessage extends Message {
        public String text;
        public String nickname;
        public String rank;

        public RankTopMessage(String text, String nickname, String rank) {
            this.text = text;
            this.nickname = nickname;
            this.rank = rank;
        }
    }

    public static class RoomManagerMessage extends Message {
        public String text;
        public String nickname;
        public String highlight;

        public RoomManagerMessage(String text, String nickname, String highlight) {
            this.text = text;
            this.nickname = nickname;
            this.highlight = highlight;
        }
    }

    public static class FiveMinMessage extends Message {
        public String text;
        public String highlight;

        public FiveMinMessage(String text, String highlight) {
            this.text = text;
            this.highlight = highlight;
        }
    }

    /**
     * Two format strings, each filled with its argument: "congratulations to firstArg" then
     * "level secondArg".
     */
    public static class LevelUpTipsMessage extends Message {
        public String firstFormat;
        public String firstArg;
        public String secondFormat;
        public String secondArg;

        public LevelUpTipsMessage(String firstFormat, String firstArg, String secondFormat, String secondArg) {
            this.firstFormat = firstFormat;
            this.firstArg = firstArg;
            this.secondFormat = secondFormat;
            this.secondArg = secondArg;
        }
    }

    /**
     * A chat line relayed from another platform; iconUrl is that platform's badge.
     */
    public static class ThirdMessage extends Message {
        public int platform;
        public String nickname;
        public long uid;
        public String content;
        public String iconUrl;

        public ThirdMessage(int platform, String nickname, long uid, String content, String iconUrl) {
            this.platform = platform;
            this.nickname = nickname;
            this.uid = uid;
            this.content = content;
            this.iconUrl = iconUrl;
        }
    }

    public static class NoblePromotionMessage extends Message {
    }

    public static class ContributeRankChangeMessage extends Message {
    }

    public static class NormalEnterMessage extends Message {
    }

    public static class VipEnterMessage extends Message {
    }

    public static class ShareEnterMessage extends Message {
    }
}
