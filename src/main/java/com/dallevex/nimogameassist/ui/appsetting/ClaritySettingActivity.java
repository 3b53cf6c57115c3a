/*
 * Shows the live stream quality choices (720P, 480P, 360P and custom), marks the stored choice
 * with a check image, and stores a new choice when a row is tapped. Each row's click stores a
 * definition state in LiveConfigProperties, and the three preset rows also report a statistics
 * event. Each click then calls updateSelection(false), which redraws the checks, posts an Update
 * event on the bus and closes the screen. onCreate must look up the four check images before its
 * final updateSelection(true), because that call reads them; with true it only draws the checks
 * and keeps the screen open.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;

public class ClaritySettingActivity extends BaseAppCompatActivity{

    private LinearLayout smoothLayout, hdLayout, p360Layout, customLayout;
    /**
     * Check marks, one per row; updateSelection shows only the one whose state matches the stored
     * value and hides the rest, so a stored state other than 0, 1, 2 or -1 shows no check at all.
     */
    private ImageView hdCheckImage, smoothCheckImage, p360CheckImage, customCheckImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_clarity_setting);
        findViewById(R.id.customer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smoothLayout = (LinearLayout) findViewById(R.id.setting_smooth_lly);
        smoothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportSettingQualityItemClick(0L, "result", "result", "480P");
                LiveConfigProperties.setDefinitionState(1);
                updateSelection(false);
            }
        });
        hdLayout = (LinearLayout) findViewById(R.id.setting_hd_lly);
        hdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportSettingQualityItemClick(0L, "result", "result", "720P");
                LiveConfigProperties.setDefinitionState(0);
                updateSelection(false);
            }
        });
        p360Layout = (LinearLayout) findViewById(R.id.setting_360p_lly);
        p360Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportSettingQualityItemClick(0L, "result", "result", "360P");
                LiveConfigProperties.setDefinitionState(2);
                updateSelection(false);
            }
        });
        customLayout = (LinearLayout) findViewById(R.id.setting_custom_lly);
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom row stores -1 before opening CustomSettingActivity, and
                // updateSelection then closes this screen, so leaving the editor does not return
                // here.
                LiveConfigProperties.setDefinitionState(-1);
                Intent intent = new Intent(ClaritySettingActivity.this, CustomSettingActivity.class);
                startActivity(intent);
                updateSelection(false);
            }
        });
        hdCheckImage = (ImageView) findViewById(R.id.setting_clarity_img1);
        smoothCheckImage = (ImageView) findViewById(R.id.setting_clarity_img2);
        p360CheckImage = (ImageView) findViewById(R.id.setting_clarity_img3);
        customCheckImage = (ImageView) findViewById(R.id.setting_custom_img4);
        updateSelection(true);
    }

    // definition states: 0 = 720P, 1 = 480P, 2 = 360P, -1 = custom
    private void updateSelection(boolean isInit) {
        hdCheckImage.setVisibility(LiveConfigProperties.getDefinitionState() == 0 ? View.VISIBLE : View.GONE);
        smoothCheckImage.setVisibility(LiveConfigProperties.getDefinitionState() == 1 ? View.VISIBLE : View.GONE);
        customCheckImage.setVisibility(LiveConfigProperties.getDefinitionState() == -1 ? View.VISIBLE : View.GONE);
        p360CheckImage.setVisibility(LiveConfigProperties.getDefinitionState() == 2 ? View.VISIBLE : View.GONE);
        // Only taps reach this branch: subscribers to Update hear that the state changed, and the
        // screen closes after a single choice.
        if(!isInit) {
            EventBusUtil.post(new Update());
            finish();
        }
    }

    /**
     * Empty event type posted on the EventBus after each choice made by tapping a row; it carries
     * no data.
     */
    public static class Update {

    }
}
