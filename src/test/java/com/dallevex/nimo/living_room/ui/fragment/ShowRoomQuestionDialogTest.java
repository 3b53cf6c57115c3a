package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice;
import com.calnorel.wup.questionnaireservant.QuestionConfig;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.ui.widget.ShowRoomQuestionLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The show room's questionnaire dialog, made with the anchor and the close type and given its
 * listener and notice after show() as ShowQuestionHelper does: the shown questionnaire is reported
 * with the close type, and once the answers are accepted the tip closes it with that type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowRoomQuestionDialogTest {

    @Test
    public void questionnaireShowsThenClosesWithItsCloseTypeAfterTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<QuestionConfig> questions = new ArrayList<>();
        QuestionConfig question = new QuestionConfig();
        question.iId = 5;
        questions.add(question);
        ContentQuestionnaireNotice notice = new ContentQuestionnaireNotice(1L, 2L, 77L, 42, questions, 100L);
        List<String> calls = new ArrayList<>();

        ShowRoomQuestionDialog dialog = ShowRoomQuestionDialog.newInstance(77L, 2);
        dialog.show(activity.getSupportFragmentManager(), "ShowRoomQuestionDialog");
        dialog.setOnClickListener(new ShowRoomQuestionLayout.IOnClickListener() {
            @Override
            public void onClose(int questionId, int type) {
                calls.add("close " + questionId + " " + type);
            }

            @Override
            public void onShow(int questionId, int type) {
                calls.add("show " + questionId + " " + type);
            }

            @Override
            public void onSubmit(int questionId, ArrayList<Integer> vOptionId, int type) {
                calls.add("submit " + questionId);
            }
        });
        dialog.setNotice(notice);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, dialog.getQuestionType());
        assertEquals(List.of("show 42 2"), calls);

        dialog.refreshResult();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("show 42 2", "close 42 2"), calls);
    }
}
