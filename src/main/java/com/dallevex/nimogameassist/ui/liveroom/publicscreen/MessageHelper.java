/*
 * Static helpers that put a message's text into a TextView with a shared look: a black shadow of
 * radius 2 offset by 2,2, and long-press turned off where links are used. The chat, third-party
 * and prop setters show a prebuilt spanned text and return early when it is null. The simple,
 * rank, room-manager, five-minute and level-up setters also allow up to 100 lines and 1dp of extra
 * line spacing.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import com.dallevex.nimogameassist.core.App;

public class MessageHelper {

    private static final int HIGHLIGHT_COLOR = Color.argb(255, 255, 178, 255);

    public static void setThirdMessageText(ViewerMessage.ThirdMessage thirdMessage, TextView textView, boolean buildLink) {
        if (textView == null) return;
        // A null spanned leaves the view untouched, so any earlier text and styling stay.
        if (thirdMessage.spanned == null) return;
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setText(thirdMessage.spanned);
        if (buildLink) {
            // LinkMovementMethod makes clickable spans in spanned respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Turning off long-press stops a long tap on the text from starting text selection or a
        // context menu.
        textView.setLongClickable(false);
    }

    public static void setChatMessageText(ViewerMessage.ChatMessage message, TextView textView, boolean buildLink) {
        if (textView == null) return;
        // Same rules as setThirdMessageText: a null view or a null spanned leaves the view as it
        // was.
        if (message.spanned == null) return;
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setText(message.spanned);
        if (buildLink) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setLongClickable(false);
    }

    /**
     * Builds the text from html and a colour through SpanChatMessage instead of using a prebuilt
     * spanned text.
     */
    public static void setSimpleMessageText(String color, String html, TextView textView) {
        if (textView == null) return;
        textView.setMaxLines(100);
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        // applyDimension turns 1dp into pixels: at density 3.0 that is 3px added between lines,
        // with the multiplier kept at 1.
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, App.getAppResources().getDisplayMetrics()), 1);
        ViewerMessage.SimpleMessage simpleMessage = new ViewerMessage.SimpleMessage(html, color);
        textView.setText(SpanChatMessage.buildSimpleMessage(simpleMessage));
    }

    public static void setPropMessageText(ViewerMessage.PropMessage propMessage, TextView textView) {
        if (textView == null) return;
        if (propMessage.spanned == null) return;
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setText(propMessage.spanned);
        // With count 5 and comboCount 3 the view ends with "× 5 Combo 3". A comboCount of 1 or
        // less adds only the count.
        textView.append("× " + propMessage.count);
        if (propMessage.comboCount > 1) {
            textView.append(" Combo " + propMessage.comboCount);
        }
        // Unlike the chat setters, gift text always turns on link handling, with no flag to
        // control it.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLongClickable(false);
    }

    public static void setRankTopText(ViewerMessage.RankTopMessage message, TextView textView) {
        if (textView == null) return;
        textView.setMaxLines(100);
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, App.getAppResources().getDisplayMetrics()), 1);
        // There is no null check on spanned here, so a null value is passed straight to setText.
        textView.setText(message.spanned);
    }

    public static void setRoomManagerText(ViewerMessage.RoomManagerMessage message, TextView textView) {
        if (textView == null) return;
        textView.setMaxLines(100);
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, App.getAppResources().getDisplayMetrics()), 1);
        textView.setText(message.spanned);
    }

    public static void setFiveMinText(ViewerMessage.FiveMinMessage message, TextView textView) {
        if (textView == null) return;
        textView.setMaxLines(100);
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, App.getAppResources().getDisplayMetrics()), 1);
        textView.setText(message.spanned);
    }

    public static void setLevelUpTipsText(ViewerMessage.LevelUpTipsMessage message, TextView textView) {
        if (textView == null) return;
        textView.setMaxLines(100);
        textView.setShadowLayer(2, 2, 2, Color.BLACK);
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, App.getAppResources().getDisplayMetrics()), 1);
        textView.setText(message.spanned);
    }
}
