/*
 * Shows a bottom-anchored grid of live-room tool buttons whose set depends on the room type, and
 * hands the tapped item to a listener before closing. initView sizes the window, fills the list
 * through addToolItems, sorts it by sortOrder and binds the adapter. It then starts two LiveData
 * observers that can add further entries later. One list is shared by the dialog, the adapter and
 * both observers, and sortItems runs after every addition to keep it ordered. dismiss detaches the
 * observers and drops the held references.
 */
package com.dallevex.nimogameassist.openlive.settingboard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenLiveSettingBoardDialog extends BaseDialog {

    private static final String TAG = "OpenLiveSettingBoardDialog";

    private Context context;

    private GridView gridView;
    /**
     * The adapter holds this same list, so any change here is what the grid displays.
     */
    private List<ItemData> items = new ArrayList<>();
    private OpenLiveSettingBoardAdapter adapter;
    private ILiveRoomToolsListener listener;
    private LiveRoomToolsViewModel viewModel;
    private FragmentActivity activity;
    private RoomModeConst.RoomTypeMode roomType;
    private Observer<LuckdrawState> luckdrawObserver;
    private Observer<Boolean> musicObserver;

    public OpenLiveSettingBoardDialog(Context context, DialogBuild.DialogInfo dialogInfo, LiveRoomToolsViewModel viewModel, FragmentActivity activity, ILiveRoomToolsListener listener, RoomModeConst.RoomTypeMode roomType) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.context = context;
        this.viewModel = viewModel;
        this.activity = activity;
        this.listener = listener;
        this.roomType = roomType;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both observers were registered against the activity lifecycle. Without removing them
        // here, they would keep calling into this closed dialog until the activity is destroyed.
        if (viewModel != null) {
            if (luckdrawObserver != null) {
                viewModel.getLuckdrawStateLiveData().removeObserver(luckdrawObserver);
            }
            if (musicObserver != null) {
                viewModel.getEnabledLiveData().removeObserver(musicObserver);
            }
        }
        luckdrawObserver = null;
        musicObserver = null;
        // With viewModel and activity cleared, a later initView would skip the pause item and both
        // observers.
        context = null;
        activity = null;
        listener = null;
        viewModel = null;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // requestFeature has to run before setContentView below; Android rejects it once
            // content has been added.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Only voice rooms get a fixed 100dp height; other room types keep the height from the
            // dialog style.
            if(roomType == RoomModeConst.RoomTypeMode.VOICE_ROOM){
                params.height = DensityUtil.dpToPx(getContext(), 100.0F);
            }
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.br_setting_board_dialog);

        // Items are added here and sorted before the adapter is created, so the first layout
        // already shows the final order.
        addToolItems();

        gridView = findViewById(R.id.grid_view);

        sortItems(items);
        adapter = new OpenLiveSettingBoardAdapter(getContext(), items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (FP.empty((Collection<?>) items)) {
                    return;
                }
                if (position < 0 || position > items.size()) {
                    return;
                }
                // The tap is reported only when a listener is set, but the dialog is dismissed in
                // either case.
                if (listener != null) {
                    ItemData data = adapter.getData(position);
                    // The two red-point items clear their stored flag and the in-memory flag. The
                    // stored flag keeps the point hidden the next time the board opens, and the
                    // in-memory flag hides it right away. addToolItems reads both keys with a
                    // default of true, so each point shows until its first tap.
                    if (items.get(position).iconRes == R.drawable.br_show_sticker) {
                        SharedConfig.getInstance(getContext()).commitBoolean("icon_first_more_icon_layout", false);
                        data.checked = false;
                    }
                    else if(items.get(position).iconRes == R.drawable.br_voice_emoji_icon){
                        SharedConfig.getInstance(getContext()).commitBoolean("interactive_emoji_frist_key", false);
                        data.checked = false;
                    }
                    listener.onItemSelected(data);
                    adapter.notifyDataSetChanged();
                }
                dismiss();
            }
        });
        // Voice rooms use six columns with 20dp padding on each side; all other types use five.
        if(roomType == RoomModeConst.RoomTypeMode.VOICE_ROOM){
            gridView.setNumColumns(6);
            gridView.setPaddingRelative(DensityUtil.dpToPx(getContext(), 20.0F),0,DensityUtil.dpToPx(getContext(), 20.0F),0);
        } else {
            gridView.setNumColumns(5);
        }
        observeLuckdrawState();
        observeMusicVisibility();
    }



    /**
     * 使用ItemData的sortOrder进行排序将Item按照预设特定顺序排列（仅 API 24 及以上）。
     */
    private void sortItems(List<ItemData> data){
        // List.sort is only available from API 24, so on older devices the list keeps its
        // insertion order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data.sort(new Comparator<Object>() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareSortOrder((ItemData)o1, (ItemData)o2);
                }

                public int compareSortOrder(ItemData data1, ItemData data2){
                    // Subtraction gives ascending order: for sortOrder 8 and 11 it returns -3, so
                    // the first item comes first. List.sort is stable, so equal values keep their
                    // insertion order.
                    return data1.sortOrder - data2.sortOrder;
                }
            });
        }
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.debug(TAG, "onAttachedToWindow");
        // Registration follows window attachment and is undone on detach, so pause events arrive
        // only while the dialog is attached.
        EventBusUtil.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.debug(TAG, "onDetachedFromWindow");
        EventBusUtil.unregister(this);
    }

    public interface ILiveRoomToolsListener {
        void onItemSelected(ItemData item);
    }

    private void addToolItems() {
        // Each sortOrder fixes the item's slot. Values 9 and 10 are left for the entries the two
        // observers may add later, and 11 is the voice-room emoji entry.
        if(roomType == RoomModeConst.RoomTypeMode.VIDEO_ROOM){
            items.add(new ItemData(R.drawable.br_show_carmer, 1));
            items.add(new ItemData(R.drawable.br_video, 2));
            items.add(new ItemData(R.drawable.br_screenshot, 3));
            // The pause item is added only when a beauty control exists. Its pressed icon is
            // chosen when the cover is currently shown.
            if (viewModel != null && viewModel.getBeautyControl() != null) {
                if (viewModel.getBeautyControl().isCoverShown()) {
                    items.add(new ItemData(R.drawable.br_pause_press, 4));
                } else {
                    items.add(new ItemData(R.drawable.br_pause, 4));
                }
            }
            items.add(new ItemData(R.drawable.br_share, 5));
            items.add(new ItemData(R.drawable.br_forbidden, 6));
            // The key defaults to true, so the sticker red point shows until the click handler
            // commits false.
            boolean showRedpoint = SharedConfig.getInstance(getContext()).getBoolean("icon_first_more_icon_layout", true);
            items.add(new ItemData(R.drawable.br_show_sticker, showRedpoint, 7));
            items.add(new ItemData(R.drawable.br_message_setting, 8));
        } else if(roomType == RoomModeConst.RoomTypeMode.VOICE_ROOM){
            items.add(new ItemData(R.drawable.br_forbidden, 6));
            items.add(new ItemData(R.drawable.br_message_setting, 8));
            boolean showRedpoint = SharedConfig.getInstance(getContext()).getBoolean("interactive_emoji_frist_key", true);
            items.add(new ItemData(R.drawable.br_voice_emoji_icon, showRedpoint, 11));
        } else {
            items.add(new ItemData(R.drawable.br_forbidden, 6));
            items.add(new ItemData(R.drawable.br_message_setting, 8));
        }

    }


    private void observeLuckdrawState() {
        if (activity == null) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        // The observer is stored as it is registered so that dismiss can remove the same instance.
        viewModel.getLuckdrawStateLiveData().observe(activity, luckdrawObserver = new Observer<LuckdrawState>() {
            @Override
            public void onChanged(LuckdrawState luckdrawState) {
                handleLuckdrawState(luckdrawState);
            }

            public void handleLuckdrawState(LuckdrawState luckdrawState) {
                // Only a non-null state whose getWinnersShown is true adds the entry. contains
                // relies on ItemData.equals, which compares iconRes alone, so repeated updates add
                // it once, and sorting then places it at slot 9.
                if (luckdrawState != null && luckdrawState.getWinnersShown()) {
                    ItemData weekDoor = new ItemData(R.drawable.br_week_door, 9);
                    if (!items.contains(weekDoor)) {
                        items.add(weekDoor);
                        sortItems(items);
                    }
                }
            }
        });
    }

    /**
     * 观察音乐下标是否显示
     */
    private void observeMusicVisibility() {
        if (activity == null) {
            return;
        }
        if (viewModel == null) {
            return;
        }

        viewModel.getEnabledLiveData().observe(activity, musicObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                handleMusicVisibility(aBoolean);
            }

            public void handleMusicVisibility(Boolean aBoolean) {
                // Null and false are both ignored; only true leads to the music check.
                if (aBoolean != null && aBoolean) {
                    OpenLiveSettingBoardDialog.this.applyWindowParams();
                }
            }

        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowPauseEvent pauseEvent) {
        if (pauseEvent != null) {
            // Position 3 is read directly. After sorting a video room that has a beauty control,
            // that slot holds the pause entry (sortOrder 4). Its icon is swapped in place and the
            // grid redrawn.
            ItemData item = adapter.getData(3);
            item.iconRes = pauseEvent.isPause() ? R.drawable.br_pause_press : R.drawable.br_pause;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 满足条件时添加音乐按钮
     */
    public void applyWindowParams() {
        if (viewModel == null || viewModel.getSdkHelper() == null) {
            return;
        }
        KLog.debug("MusicManager ->", "showMusicState isHuyaSdk=" + viewModel.getSdkHelper().isUsingHysdk());
        // Both conditions must hold: isUsingHysdk returns true, and the "show_live_room_music" int
        // config equals 1, with a default of 0.
        if(viewModel.getSdkHelper().isUsingHysdk() && SreManager.getInstance().getIntConfig("show_live_room_music", 0) == 1){
            //音乐
            ItemData item = new ItemData(R.drawable.br_music, 10);
            // The same iconRes-based guard means repeated true values add the music item only
            // once, and it sorts into slot 10.
            if(!items.contains(item)){
                items.add(item);
                sortItems(items);
            }
        }
    }

}
