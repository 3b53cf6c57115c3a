package com.dallevex.nimo.businesscard.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dallevex.nimo.personal_view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * SimpleRoundTextLayout inflates its data-bound layout through DataBindingUtil, which finds the
 * binding by the app's mapper; its text then reaches the bound TextView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleRoundTextLayoutTest {

    @Test
    public void textReachesTheBoundView() {
        SimpleRoundTextLayout layout = new SimpleRoundTextLayout(RuntimeEnvironment.getApplication());

        layout.setText("Lv.3");

        TextView text = layout.findViewById(R.id.tv_text);
        assertEquals("Lv.3", text.getText().toString());
    }
}
