package com.dallevex.nimogameassist.ui.openlive.view;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stickers over an open live stream: a gift-count sticker left with no count list is removed
 * from the stream and from the stored stickers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenLiveTextStreamViewTest {

    @Test
    public void giftCountStickerWithoutCountListIsRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        NiMoAppApi.setApplication(app);
        TextStreamModelDao dao = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao();
        TextStreamModel model = new TextStreamModel();
        dao.insert(model);
        OpenLiveTextStreamView view = new OpenLiveTextStreamView(app);
        PluginStickerInfo stickerInfo = new PluginStickerInfo();
        stickerInfo.giftCountInfos = null;

        view.onEventMainThread(new EBMessage.GiftCountStickerAdd(model, stickerInfo));

        assertNull(dao.load(model.getId()));
    }
}
