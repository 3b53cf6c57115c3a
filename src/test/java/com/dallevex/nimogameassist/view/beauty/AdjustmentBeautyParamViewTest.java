package com.dallevex.nimogameassist.view.beauty;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The beauty bars pass at most one value per 100 ms on, and that value is where the bar stands
 * when the window closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustmentBeautyParamViewTest {

    @Test
    public void quickMovesWithinOneWindowDeliverTheFinalValue() {
        AdjustmentBeautyParamView view = new AdjustmentBeautyParamView(RuntimeEnvironment.getApplication());
        final List<Integer> delivered = new ArrayList<>();
        view.setSmoothSeekBarListener(new AdjustmentBeautyParamView.SeekBarListenerWrapper() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                delivered.add(progress);
            }
        });

        view.setSmoothValue(10);
        view.setSmoothValue(20);
        view.setSmoothValue(30);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(1, delivered.size());
        assertEquals(30, (int) delivered.get(0));
    }
}
