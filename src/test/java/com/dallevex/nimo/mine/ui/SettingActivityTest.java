package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.block.BlockListActivity;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.router.PageFly;
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp;
import com.calnorel.wup.udbgateway.Cookie;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The settings screen opens as the Mine tab opens it, and its about and privacy entries open
 * their pages; the about page's window shows its title, version, contacts and rows, and the
 * privacy page's block-list row opens the block list. The permission manager lists the
 * description of each permission group the app holds. Only the rows that the code makes switch
 * rows show a switch. A signed-in user sees their phone number beside its row's title, and the
 * account row once the server lists their country; the floating player's switch turns floating
 * on or off when the app may draw over others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.close();
    }

    @Test
    public void aboutAndPrivacyEntriesOpenTheirPages() throws Exception {
        final Application app = start();
        PageFly.startPage(app, "com.dallevex.nimo.mine.ui.SettingActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        activity.findViewById(com.dallevex.nimo.R.id.item_about_me).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(app.getString(com.dallevex.nimo.R.string.mine_about),
                ((TextView) aboutPage.findViewById(com.dallevex.nimo.R.id.common_toolbar).findViewById(com.dallevex.nimo.R.id.tv_toolbar_title)).getText().toString());
        // The window shows the title, version, website, mail and the first rows; the last row once
        // the page is scrolled to its end.
        ShadowLooper.idleMainLooper();
        View window = aboutPage.getWindow().getDecorView();
        assertEquals(List.of(), lostOf(window, app.getString(com.dallevex.nimo.R.string.mine_about),
                ((TextView) aboutPage.findViewById(com.dallevex.nimo.R.id.tv_version)).getText().toString(),
                ((TextView) aboutPage.findViewById(com.dallevex.nimo.R.id.tv_website)).getText().toString(),
                ((TextView) aboutPage.findViewById(com.dallevex.nimo.R.id.tv_email_1)).getText().toString(),
                app.getString(com.dallevex.nimo.R.string.about_user_agreement)));
        View aboutRows = (View) aboutPage.findViewById(com.dallevex.nimo.R.id.activity_about_btn6).getParent();
        ((View) aboutRows.getParent()).scrollTo(0, aboutRows.getHeight());
        assertEquals(List.of(), lostOf(window, app.getString(com.dallevex.nimo.R.string.about_community_guidelines)));
        activity.findViewById(com.dallevex.nimo.R.id.privacy_item).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity privacyPage = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        RecyclerView rows = privacyPage.findViewById(com.dallevex.nimo.R.id.recycler);
        layOut(rows);
        View blockRow = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(app.getString(com.dallevex.nimo.R.string.block_10),
                ((TextView) blockRow.findViewById(com.dallevex.nimo.R.id.tvTitle)).getText().toString());
        blockRow.findViewById(com.dallevex.nimo.R.id.container).performClick();
        assertEquals(BlockListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionManagerListsTheHeldPermissions() throws Exception {
        final Application app = start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(com.dallevex.nimo.R.id.item_permission_manager).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionManagerActivity.class.getName(), started.getComponent().getClassName());

        PermissionManagerActivity page = Robolectric.buildActivity(PermissionManagerActivity.class, started).setup().get();
        for (int i = 0; i < 50 && ((RecyclerView) page.findViewById(com.dallevex.nimo.R.id.rcv_permission)).getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView rows = page.findViewById(com.dallevex.nimo.R.id.rcv_permission);
        layOut(rows);
        assertEquals(app.getString(com.dallevex.nimo.R.string.gdpr_27),
                ((TextView) page.findViewById(com.dallevex.nimo.R.id.tv_toolbar_title)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(com.dallevex.nimo.R.id.permission)).getText().toString());
        }
        // The host grants every permission the manifest asks for.
        assertEquals(List.of(app.getString(com.dallevex.nimo.R.string.pr_permission_storage),
                app.getString(com.dallevex.nimo.R.string.pr_permission_camera),
                app.getString(com.dallevex.nimo.R.string.pr_permission_location),
                app.getString(com.dallevex.nimo.R.string.pr_permission_microphone),
                app.getString(com.dallevex.nimo.R.string.pr_permission_notifications)), shown);
    }

    @Test
    public void onlyTheSwitchRowsShowASwitch() throws Exception {
        start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Set<String> switched = new TreeSet<>();
        collectSwitchRows(activity.findViewById(com.dallevex.nimo.R.id.item_about_me).getRootView(), switched);
        assertEquals(Set.of("item_apply_night", "item_im_notifi"), switched);
    }

    @Test
    public void signedInUserSeesTheirPhoneAndTheAccountRowOfAServedCountry() throws Exception {
        final Application app = start();
        signIn("812****56", "ID");
        PageFly.startPage(app, "com.dallevex.nimo.mine.ui.SettingActivity");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View account = activity.findViewById(com.dallevex.nimo.R.id.item_account);
        for (int i = 0; i < 250 && !account.isShown(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(account.isShown());
        assertEquals(app.getString(com.dallevex.nimo.R.string.setting_logout_account),
                ((TextView) account.findViewById(com.dallevex.nimo.R.id.tv_left_text)).getText().toString());
        ItemCellView phone = activity.findViewById(com.dallevex.nimo.R.id.item_bind_phone);
        assertEquals("812****56", phone.rightText.getText().toString());
        // The number stands beside the row's title, not over it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Rect title = inWindow(phone.findViewById(com.dallevex.nimo.R.id.tv_left_text));
        Rect number = inWindow(phone.rightText);
        assertTrue(title.width() > 0 && number.width() > 0);
        assertFalse(Rect.intersects(title, number));
    }

    @Test
    public void floatingPlayerSwitchTurnsFloatingOverOtherAppsOnOrOff() throws Exception {
        start();
        RomPreferenceManager.setMobileRomType("common");
        ShadowSettings.setCanDrawOverlays(true);
        try {
            SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
            boolean before = LivingFloatingMediaManager.getInstance().isFloatingEnabled();
            activity.findViewById(com.dallevex.nimo.R.id.switch_show_any_place).performClick();
            assertEquals(!before, LivingFloatingMediaManager.getInstance().isFloatingEnabled());
        } finally {
            RomPreferenceManager.setMobileRomType(null);
        }
    }

    @Test
    public void clearingTheCacheKeepsTheUsersOwnDownloads() throws Exception {
        start();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "photo.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(com.dallevex.nimo.R.id.item_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dallevex.nimo.component.buss_views.R.id.btn_positive).performClick();
        TextView size = ((ItemCellView) activity.findViewById(com.dallevex.nimo.R.id.item_clear_cache)).rightText;
        for (int i = 0; i < 250 && !"0.0kB  ".equals(size.getText().toString()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("0.0kB  ", size.getText().toString());
        assertTrue(photo.exists());
    }

    /** The texts among the given ones that WindowCheck finds held by the window's tree and not shown. */
    private static List<String> lostOf(View window, String... texts) {
        List<String> lost = new ArrayList<>();
        for (String entry : WindowCheck.lost(window)) {
            for (String text : texts) {
                if (entry.startsWith("'" + text + "'")) {
                    lost.add(entry);
                }
            }
        }
        return lost;
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void signIn(String mobileMask, String country) {
        UserMgr.getInstance().clearUser();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        login.mobileMask = mobileMask;
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.countryCode = country;
        UserMgr.getInstance().applyUserInfo(user);
    }

    private static void collectSwitchRows(View view, Set<String> switched) {
        if (view instanceof ItemCellView && ((ItemCellView) view).rightSwitch.getVisibility() == View.VISIBLE) {
            switched.add(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSwitchRows(((ViewGroup) view).getChildAt(i), switched);
            }
        }
    }

    private static void layOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private Application start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        serveTheWhiteList();
        return app;
    }

    /** The cancel-account white list holds Indonesia; the screen's other requests get a server error. */
    private void serveTheWhiteList() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if (!"cancelAccountWhiteList".equals(request.getFuncName())) {
                throw new IllegalStateException("not served");
            }
            CancelAccountWhiteListRsp rsp = new CancelAccountWhiteListRsp();
            rsp.cancelAccountWhiteList = new ArrayList<>(List.of("ID"));
            reply.put("tRsp", rsp);
        });
    }
}
