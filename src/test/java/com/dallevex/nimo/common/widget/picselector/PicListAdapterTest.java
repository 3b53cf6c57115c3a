package com.dallevex.nimo.common.widget.picselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Deselecting a picture frees its slot, and the badges of the pictures still selected follow the
 * current selection order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicListAdapterTest {

    private static PictureBean picture(long id, String name) {
        return new PictureBean("/sdcard/DCIM/" + id + ".jpg", name, 100, "image/jpeg", id,
                Uri.parse("content://media/external/images/media/" + id));
    }

    @Test
    public void aPictureWithoutNameCanBeDeselected() {
        PictureBean unnamed = picture(1, null);
        PicListAdapter adapter = new PicListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(unnamed));
        adapter.getSelectedPictures().add(unnamed);

        adapter.removeSelected(unnamed);

        assertFalse(adapter.isSelected(unnamed));
        assertEquals(0, adapter.getSelectedPictures().size());
    }

    @Test
    public void badgesOfPreselectedPicturesFollowTheSelection() {
        PictureBean first = picture(1, "a.jpg");
        PictureBean second = picture(2, "b.jpg");
        Map<String, PictureBean> byUri = new HashMap<>();
        byUri.put(first.picUri.toString(), first);
        byUri.put(second.picUri.toString(), second);
        // The grid holds fresh instances of the same pictures, as after a media store reload.
        PictureBean firstInGrid = picture(1, "a.jpg");
        PictureBean secondInGrid = picture(2, "b.jpg");
        PicListAdapter adapter = new PicListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(firstInGrid, secondInGrid));
        adapter.setPreselected(new ArrayList<>(Arrays.asList(first, second)), byUri, true);

        adapter.removeSelected(firstInGrid);

        assertEquals(0, adapter.getPosition(secondInGrid));
    }
}
