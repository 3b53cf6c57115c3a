package com.dallevex.nimo.personal.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.mine.bean.PersonalAtBeanForSdk;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * Mentions in a post being written, as PersonalDynamicPostFragment keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AtEditTextUtilsTest {

    private AtEditTextUtils utils(PersonalAtBeanForSdk... users) {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        AtEditTextUtils utils = new AtEditTextUtils();
        utils.setAtUsers(new ArrayList<>(Arrays.asList(users)));
        return utils;
    }

    @Test
    public void textToServerReplacesOnlyTheMentionWhenAnotherUserHasNoName() {
        AtEditTextUtils utils = utils(new PersonalAtBeanForSdk(1L, "bob", 0), new PersonalAtBeanForSdk(2L, "", 0));
        String[] sent = new String[1];
        utils.getTextToServer(new SpannableStringBuilder("hi @bob ok"), (text, ids) -> {
            sent[0] = text;
            return Unit.INSTANCE;
        });
        assertEquals("hi {@}ok", sent[0]);
    }

    @Test
    public void backspaceAfterSecondMentionRemovesThatMentionWhole() {
        AtEditTextUtils utils = utils(new PersonalAtBeanForSdk(1L, "ann", 0), new PersonalAtBeanForSdk(2L, "bob", 0));
        CharSequence result = utils.checkIsAtUserForDelete("@ann @bob ", "@ann @bob", 10);
        assertEquals("@ann ", String.valueOf(result));
    }
}
