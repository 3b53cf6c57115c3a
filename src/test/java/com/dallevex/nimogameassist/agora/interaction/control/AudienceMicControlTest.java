package com.dallevex.nimogameassist.agora.interaction.control;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The viewer's mic seats: a stream bound to the server's mic index 1 sits on the first mic,
 * connecting until it shows, and leaving the seat closes it and reports the unbinding, also once
 * the listeners are stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudienceMicControlTest {

    @Test
    public void boundStreamConnectsShowsAndCloses() {
        final List<String> events = new ArrayList<>();
        AudienceMicControl control = new AudienceMicControl();
        control.addListener(new SeatListener(events));

        MicPositionParam<Long> param = new MicPositionParam<>(7L, 70L, 0L, null);
        control.bindSequence(1, param);
        control.showMic(70L);
        control.unbindSequence(1, 7L, 70L);

        assertEquals(Arrays.asList("bound 7", "CONNECTING_STATE FIRST_MIC", "SHOW_STATE FIRST_MIC",
                "CLOSE_STATE FIRST_MIC", "unbound 1 7 70"), events);
        assertEquals(0, control.getStreamKey(MicConts.MIC_SEQUENCE.FIRST_MIC));
    }

    @Test
    public void timeoutAfterListenersStopFreesTheSeat() {
        AudienceMicControl control = new AudienceMicControl();
        control.addListener(new SeatListener(new ArrayList<String>()));
        control.bindSequence(1, new MicPositionParam<>(7L, 70L, 0L, null));
        // Publishing start stops the listeners; a later timeout must still free the seat.
        control.stopListeners();

        control.onUserTimeout(7L);

        assertEquals(0, control.getStreamKey(MicConts.MIC_SEQUENCE.FIRST_MIC));
    }

    private static class SeatListener implements MicBindStateListener, OnMicPosistionChange {
        private final List<String> events;

        SeatListener(List<String> events) {
            this.events = events;
        }

        @Override
        public void onMicPositionBound(MicPositionParam param) {
            events.add("bound " + param.getUid());
        }

        @Override
        public void onMicBound(int globalIndex, long uid, long streamKey) {
            events.add("unbound " + globalIndex + " " + uid + " " + streamKey);
        }

        @Override
        public void onMicPositionChanged(MicConts.MIC_SHOW_STATE state, MicConts.MIC_SEQUENCE sequence, MicPositionParam param) {
            events.add(state + " " + sequence);
        }

        @Override
        public void onMicShowStateChanged(MicConts.MIC_SHOW_STATE state, MicPositionParam param) {
            events.add(state.toString());
        }
    }
}
