package com.dallevex.nimogameassist.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.openlive.BeautySeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The streamer's beauty sheet: one seek bar shared by the face tabs and the filter tab. The bar
 * must always show the level of the tab that is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenLiveBeautyControlDialogTest {

    private OpenLiveBeautyControlDialog dialog;
    private BeautySeekBar seekBar;

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new OpenLiveBeautyControlDialog(activity, new DialogBuild.DialogInfo(),
                new BeautyControlData(10, 20, 30, 40, 50, null));
        dialog.initView();
        LinearLayout layout = dialog.findViewById(R.id.open_live_beauty_layout);
        seekBar = (BeautySeekBar) layout.getChildAt(layout.getChildCount() - 1);
        dialog.findViewById(R.id.open_beauty_thin_text).performClick();
    }

    @Test
    public void newLevelsShowTheOpenFaceTab() {
        dialog.applyBeautyData(new BeautyControlData(11, 70, 31, 41, 51, null), false);

        assertEquals(70, seekBar.getProgress());
        assertEquals(70, seekBar.getThinType().getValue());
    }

    @Test
    public void filterTabOpenedTwiceStillLeadsBackToTheFaceTab() {
        dialog.findViewById(R.id.open_live_beauty_filter).performClick();
        dialog.findViewById(R.id.open_live_beauty_filter).performClick();
        dialog.findViewById(R.id.open_live_beauty_beautify).performClick();

        assertEquals(20, seekBar.getProgress());
    }
}
