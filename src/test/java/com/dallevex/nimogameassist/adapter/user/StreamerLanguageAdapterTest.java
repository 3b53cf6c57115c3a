package com.dallevex.nimogameassist.adapter.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse.StreamerLanguageBean.WorldLangDetailList;
import com.dallevex.nimogameassist.core.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The streamer language list: a language list that arrives again replaces the shown one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamerLanguageAdapterTest {

    @Test
    public void listArrivingAgainIsShownOnce() {
        Application context = RuntimeEnvironment.getApplication();
        App.init(context);
        List<WorldLangDetailList> languages = new Gson().fromJson(
                "[{\"lcid\":1033,\"value\":\"English\"},{\"lcid\":1057,\"value\":\"Bahasa Indonesia\"}]",
                new TypeToken<List<WorldLangDetailList>>() {}.getType());
        StreamerLanguageAdapter adapter = new StreamerLanguageAdapter(context);

        adapter.updateData(languages);
        adapter.updateData(languages);

        assertEquals(2, adapter.getItemCount());
    }
}
