package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.paychat.PayChatOption;
import com.calnorel.wup.paychat.PayChatRecord;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager;

import huya.com.libcommon.utils.SystemUI;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tapping a pay chat in the public screen's row opens its panel just below the tapped chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayChatDisplayDialogTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
        PayChatOptionsManager.instance.setOptions(null);
    }

    @Test
    public void tappedPayChatShowsItsPanelBelowTheRow() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
        });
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
        PayChatOption option = new PayChatOption();
        option.iType = 3;
        option.iStyle = 1;
        PayChatOptionsManager.instance.setOptions(Collections.singletonList(option));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LivingPublicFragment.newInstance(false)).commitNow();
        PayChatRecord record = new PayChatRecord();
        record.iType = 3;
        record.iTimeLeftS = 60;
        record.sNickName = "Mia";
        record.sContent = "see you at nine";
        ViewModelProviders.of(activity).get(ExpensivePayChatViewModel.class).getPayChatRecords()
                .setValue(Collections.singletonList(record));
        ShadowLooper.idleMainLooper();

        View row = ((ViewGroup) activity.findViewById(R.id.pay_chat_display_container)).getChildAt(0);
        row.performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PayChatDisplayDialog")).getDialog();
        View panel = dialog.findViewById(R.id.pay_chat_detail_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Rect hole = new Rect();
        row.getGlobalVisibleRect(hole);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        View window = dialog.getWindow().getDecorView();
        assertTrue(at[1] + " below " + hole, at[1] >= hole.bottom - SystemUI.getStatusBarHeight());
        assertTrue(at[1] + panel.getHeight() <= window.getHeight());
        // Texts of one letter measure 1px under Robolectric, so only the chat's own lines are read.
        List<String> lost = WindowCheck.lost(window);
        assertFalse(lost.toString(), lost.stream().anyMatch(t -> t.startsWith("'Mia:'") || t.startsWith("'see you at nine'")));
    }
}
