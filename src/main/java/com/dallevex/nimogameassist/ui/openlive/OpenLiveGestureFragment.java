package com.dallevex.nimogameassist.ui.openlive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.voice_room.activity.VoiceRoomActivity;

/**
 * 手势捕获层: a transparent layer over the live room whose touches drive the room's OpenLiveGesture,
 * which then moves the views of its listeners.
 */
public class OpenLiveGestureFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layer = new View(inflater.getContext());
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OpenLiveGesture gesture = null;
        if (getActivity() instanceof OpenLiveRoomActivity) {
            gesture = ((OpenLiveRoomActivity) getActivity()).getOpenLiveGesture();
        } else if (getActivity() instanceof VoiceRoomActivity) {
            gesture = ((VoiceRoomActivity) getActivity()).getOpenLiveGesture();
        }
        if (gesture != null) {
            gesture.attachToView(getContext(), view);
        }
    }
}
