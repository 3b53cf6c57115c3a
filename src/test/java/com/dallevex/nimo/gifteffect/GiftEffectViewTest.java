package com.dallevex.nimo.gifteffect;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.utils.CommonUtil;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A public gift plays the big animation the message named, at the height its MP4 size gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftEffectViewTest {

    @Test
    public void publicGiftPlaysItsNamedAnimationAtItsSize() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        GiftEffectView view = new GiftEffectView(app);
        final String[] looked = new String[1];
        view.setAdapter(new IGiftEffectAdapter() {
            public void reportMp4Exception(Exception e) { }
            public String getGiftPath(String url) { return null; }
            public void onLottieLoadError(String jsonPath, Exception e) { }
            public void recordLottieError(String jsonPath, Throwable error) { }
            public void feedbackPublicEffectNotFound(int publicType, Long roomId, String lottiePath, boolean lottieIsExist,
                    String mp4Path, boolean mp4IsExist, int giftId, String giftName, Long senderUid, Long recipientUid) { }
            public AlphaVideoPlayerFactory.Type getMediaCodecType() { return AlphaVideoPlayerFactory.Type.MEDIA_CODEC; }
            public GiftAnimationEffectPath getDefaultEffectPath() { return null; }
            public GiftAnimationEffectPath giftFilePathBySourceName(String sourceName) {
                looked[0] = sourceName;
                return new GiftAnimationEffectPath();
            }
            public boolean isBusinessEnabled(String business) { return false; }
            public boolean isAnimationAllowed() { return false; }
            public boolean isMp4AudioEnabled() { return false; }
        });
        PublicGiftEffectEvent event = new PublicGiftEffectEvent();
        event.bigAnimation = new BigAnimation();
        event.bigAnimation.resource = "rocket.zip";
        event.bigAnimation.mp4Width = 500;
        event.bigAnimation.mp4Height = 1000;

        view.playEvent(event);

        assertEquals("rocket.zip", looked[0]);
        ViewGroup animationView = view.findViewById(R.id.nimo_aws_view);
        assertEquals(4 * CommonUtil.getScreenWidth(app), animationView.getChildAt(0).getLayoutParams().height);
    }
}
