package com.dallevex.nimogameassist.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.voice_room.dialog.AudienceListDialog;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A paged list dialog (the voice room's audience list): each page is added after the rows already
 * shown, and the list is told where the new rows start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseSplitpageDialogTest {

    @Test
    public void eachPageIsInsertedRightAfterTheRowsBeforeIt() {
        App.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSplitpageDialog<RoomListUserInfo> dialog = new AudienceListDialog(activity, new DialogBuild.DialogInfo(), 0);
        BaseSplitpageDialog<RoomListUserInfo>.BaseAdapter adapter = dialog.createAdapter();
        List<Integer> starts = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                starts.add(positionStart);
            }
        });

        adapter.addItems(Arrays.asList(new RoomListUserInfo(), new RoomListUserInfo()));
        adapter.addItems(Collections.singletonList(new RoomListUserInfo()));

        assertEquals(Arrays.asList(0, 2), starts);
    }
}
