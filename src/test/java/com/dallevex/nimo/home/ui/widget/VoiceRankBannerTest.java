package com.dallevex.nimo.home.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimorank.VoiceRankDetailInfo;
import com.calnorel.wup.nimorank.VoiceRankEntryData;
import com.calnorel.wup.nimorank.VoiceRankEntryRsp;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.databinding.LayoutItemVoiceRankBannerBinding;
import com.dallevex.nimo.home.databinding.ViewItemVoiceRankBinding;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voice rank banner row of a home tab: a tap on a banner opens the rank page, also after the
 * row scrolled off screen and came back from the list's cache without being bound again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceRankBannerTest {

    @Test
    public void bannerTappedAfterTheRowCameBackOpensTheRankPage() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        LayoutItemVoiceRankBannerBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_item_voice_rank_banner, list, false);
        list.addView(row.getRoot());
        VoiceRankDetailInfo banner = new VoiceRankDetailInfo();
        banner.rankType = 1;
        banner.ranks = new ArrayList<>();
        VoiceRankEntryRsp rsp = new VoiceRankEntryRsp();
        rsp.data = new VoiceRankEntryData();
        rsp.data.rankList = new ArrayList<>();
        rsp.data.rankList.add(banner);
        new VoiceRankBannerViewHolder(activity, row).bindRankList(rsp);

        // Off screen and back, as the list's cache hands the row back.
        list.removeView(row.getRoot());
        list.addView(row.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        ViewItemVoiceRankBinding page = (ViewItemVoiceRankBinding) row.bannerContainer.getChildAt(0).getTag();
        page.rankContainer.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.dallevex.nimo.common.webview.WebBrowserActivity", opened.getComponent().getClassName());
    }
}
