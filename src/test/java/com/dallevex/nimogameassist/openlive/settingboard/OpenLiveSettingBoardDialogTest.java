package com.dallevex.nimogameassist.openlive.settingboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live-room tools board lists the week-door tool once when the anchor may show winners, however
 * often that state is published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenLiveSettingBoardDialogTest {

    @Test
    public void weekDoorIsListedOnce() {
        App.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoomToolsViewModel viewModel = ViewModelProviders.of(activity).get(LiveRoomToolsViewModel.class);
        LuckdrawState state = new LuckdrawState();
        state.setWinnersShown(true);
        viewModel.setLuckdrawState(state);

        OpenLiveSettingBoardDialog board = new OpenLiveSettingBoardDialog(activity, new DialogBuild.DialogInfo(),
                viewModel, activity, null, RoomModeConst.RoomTypeMode.VOICE_ROOM);
        board.initView();
        viewModel.setLuckdrawState(state);

        GridView grid = board.findViewById(R.id.grid_view);
        int weekDoors = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ItemData) grid.getAdapter().getItem(i)).iconRes == R.drawable.br_week_door) {
                weekDoors++;
            }
        }
        assertEquals(1, weekDoors);
    }
}
