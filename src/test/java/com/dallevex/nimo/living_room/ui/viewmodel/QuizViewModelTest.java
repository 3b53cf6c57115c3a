package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.nimo_buss.AnchorGuess;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.dallevex.nimo.common.websocket.ProtoParser;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A quiz status push (uri 40029) of the room, parsed as the room's socket parses it, settles the
 * guess in the quiz list and names the winning option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuizViewModelTest {

    @Test
    public void settledStatusPushMarksTheWinnerOfThatGuess() {
        QuizViewModel model = new QuizViewModel();
        AnchorGuess guess = new AnchorGuess();
        guess.setId(7);
        guess.setItem1("Red");
        guess.setItem2("Blue");
        guess.setStatus(2);
        List<AnchorGuess> list = new ArrayList<>();
        list.add(guess);
        model.applyGuessList(list, System.currentTimeMillis());

        JceOutputStream out = new JceOutputStream();
        new GuessStatusBrocastMsg(0, 3, 7, "Blue").writeTo(out);
        GuessStatusBrocastMsg push = (GuessStatusBrocastMsg) ProtoParser.parsePacket(
                new DOWN_PACKET(40029, out.toByteArray()));
        model.updateStatus(push);

        AnchorGuess shown = ((List<AnchorGuess>) model.getGuessListLiveData().getValue()).get(0);
        assertEquals(3, shown.getStatus());
        assertEquals("Blue", shown.getWinner());
    }
}
