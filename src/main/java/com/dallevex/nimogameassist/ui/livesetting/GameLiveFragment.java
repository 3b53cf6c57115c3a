/*
 * Hosts the live-setting screen as a fragment and passes every host request and lifecycle event to
 * a GameLiveRoomConfigContainer. The container is built in onCreateView from the activity captured
 * in onAttach, so any method called before the view exists does nothing. Settings delivered
 * through onSettingChanged are kept, so a container built later still receives the latest value.
 * onDetach clears the fragment's private child fragment manager field through reflection.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.container.GameLiveRoomConfigContainer;
import com.dallevex.nimogameassist.live.livesetting.data.ISettingLiveListener;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;

import java.lang.reflect.Field;

public class GameLiveFragment extends BaseFragment implements ISettingLiveListener {

    private BaseAppCompatActivity hostActivity;
    private View rootView;
    private Bundle args;
    private GameLiveRoomConfigContainer liveSettingContainer;
    private SettingLiveSettingData settingData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated in every case, but the container exists only if onAttach has
        // already stored the host activity.
        rootView = inflater.inflate(R.layout.br_live_setting_fragment, container, false);
        if (hostActivity != null) {
            liveSettingContainer = new GameLiveRoomConfigContainer(rootView, hostActivity);
            // settingData is null here unless onSettingChanged ran before the view was created.
            liveSettingContainer.updateDiscordIcon(settingData);
            liveSettingContainer.setFragmentManager(getFragmentManager());
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.args = getArguments();
        // The cast requires the host to be a BaseAppCompatActivity; any other host throws
        // ClassCastException during attach.
        hostActivity = (BaseAppCompatActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData(){
    }


    /**
     * This method and the other public delegating methods below do nothing until onCreateView has
     * built the container.
     */
    public void setTitle(String title){
        if (liveSettingContainer != null) {
            liveSettingContainer.updateDefinition(title);
        }
    }

    public void setPageIndex(int index){
        if (liveSettingContainer != null) {
            liveSettingContainer.forwardPresenterState(index);
        }
    }

    public void resetConfig(){
        if (liveSettingContainer != null) {
            liveSettingContainer.refreshPresenter();
        }
    }

    public void setRoomData(LiveConfigProperties.RoomLcidData roomData) {
        if (liveSettingContainer != null) {
            liveSettingContainer.showStreamerLanguage(roomData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveSettingContainer != null) {
            liveSettingContainer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (liveSettingContainer != null) {
            liveSettingContainer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveSettingContainer != null) {
            // The container is notified from onDestroy, not onDestroyView.
            liveSettingContainer.onViewDetached();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is forwarded to the container; all other results stop at the base
        // fragment.
        if (requestCode == 1002) {
            if(liveSettingContainer != null){
                liveSettingContainer.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void setRecruitTitle(RecruiteTitleRsp.DataBean bean) {
        if(liveSettingContainer != null){
            liveSettingContainer.showRecruitTitle(bean);
        }
    }

    public TextView getTitleView() {
        if (liveSettingContainer != null) {
            return liveSettingContainer.getClarityText();
        }
        return  null;
    }

    public void setLabelState(boolean isSingle, String showType) {
        if (liveSettingContainer != null) {
            liveSettingContainer.startLiveWithMode(isSingle, showType);
        }
    }
    public void onGameSelected(EBMessage.SetSelectGame event) {
        if (liveSettingContainer != null) {
            liveSettingContainer.onGameSelected(event);
        }
    }
    public void setLiveEnabled(boolean enabled) {
        if(liveSettingContainer != null){
            liveSettingContainer.requestOverlayPermission(enabled);
        }
    }

    public void refreshSettings(){
        if (liveSettingContainer != null) {
            liveSettingContainer.releasePresenter();
        }
    }
    /**
     * The screen-capture grant that the start of a game live waited for: the live begins now.
     */
    public void onScreenCaptureGranted() {
        if (liveSettingContainer != null) {
            liveSettingContainer.startLiveNow();
        }
    }

    public GameLiveRoomConfigContainer getConfigContainer(){
        return liveSettingContainer;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Looks up the field on androidx Fragment by name and sets it to null for this
            // instance. Failures are only logged, so detach always completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSettingChanged(SettingLiveSettingData settingColor) {
        settingData = settingColor;
        if(liveSettingContainer != null){
            liveSettingContainer.updateDiscordIcon(settingData);
        }
    }
}
