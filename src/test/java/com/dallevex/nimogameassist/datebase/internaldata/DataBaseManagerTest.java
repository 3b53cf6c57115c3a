package com.dallevex.nimogameassist.datebase.internaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The streamer's own database: text and sticker items placed over the stream are stored per user
 * and read back with their text, place and size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseManagerTest {

    @Test
    public void textStreamItemsAreStoredPerUser() {
        App.init(RuntimeEnvironment.getApplication());
        TextStreamModelDao dao = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao();

        TextStreamModel mine = new TextStreamModel();
        mine.setTextContent("Hello");
        mine.setUdbId(7L);
        mine.setRawX(12);
        mine.setScaleSize(1.5f);
        dao.insert(mine);
        TextStreamModel other = new TextStreamModel();
        other.setUdbId(8L);
        dao.insert(other);
        dao.detachAll();

        List<TextStreamModel> list = dao.queryBuilder().where(TextStreamModelDao.Properties.UdbId.eq(7L)).list();
        assertEquals(1, list.size());
        assertNotNull(list.get(0).getId());
        assertEquals("Hello", list.get(0).getTextContent());
        assertEquals(12, list.get(0).getRawX());
        assertEquals(1.5f, list.get(0).getScaleSize(), 0f);
    }
}
