package com.dallevex.nimo.share.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.live_api.info.RoomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A lottery win's share text: the award is filled as the lottery result screen fills it (type,
 * amount in timestamp, custom text in text), and the share text shows it behind the award icon,
 * in bold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareAwardTextTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        RoomInfo room = new RoomInfo();
        room.title = "Alice";
        LiveFeatureSdk.getRoomInfoLiveData().setValue(room);
    }

    private static AwardInfo award(int type, long amount, String desc) {
        AwardInfo awardInfo = new AwardInfo();
        awardInfo.setType(type);
        awardInfo.setTimestamp(amount);
        awardInfo.setText(desc);
        return awardInfo;
    }

    private static String bold(SpannableString text) {
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            if (span.getStyle() == Typeface.BOLD) {
                return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            }
        }
        return null;
    }

    @Test
    public void diamondAwardShowsItsAmountBehindTheIcon() {
        SpannableString text = ShareUtil.buildAwardSpannable(award(1, 500, "ignored"), app);

        assertNotNull(text);
        String plain = text.toString();
        assertTrue(plain, plain.contains("[unit]500") && plain.contains("Alice"));
        ImageSpan[] icons = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(plain.indexOf("[unit]"), text.getSpanStart(icons[0]));
        assertEquals("500", bold(text));
    }

    @Test
    public void customAwardShowsItsOwnText() {
        SpannableString text = ShareUtil.buildAwardSpannable(award(3, 0, "T-shirt"), app);

        assertNotNull(text);
        assertTrue(text.toString(), text.toString().contains("[unit]T-shirt"));
        assertEquals("T-shirt", bold(text));
    }
}
