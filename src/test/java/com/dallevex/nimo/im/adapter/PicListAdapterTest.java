package com.dallevex.nimo.im.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.picselector.PictureBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picture grid shows each picture and, on a selected one, its place in the pick order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicListAdapterTest {

    @Test
    public void aSelectedPictureShowsItsPickOrder() {
        Application app = RuntimeEnvironment.getApplication();
        PictureBean first = new PictureBean("/sdcard/DCIM/1.jpg", "a.jpg", 100, "image/jpeg", 1, null);
        PictureBean second = new PictureBean("/sdcard/DCIM/2.jpg", "b.jpg", 100, "image/jpeg", 2, null);
        List<PictureBean> selected = new ArrayList<>(Arrays.asList(second, first));
        PicListAdapter adapter = new PicListAdapter(app, Arrays.asList(first, second), selected, 100, null);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(2, adapter.getItemCount());
        assertEquals("2", ((PicListAdapter.PicItemHolder) holder).indexView.getText().toString());
    }
}
