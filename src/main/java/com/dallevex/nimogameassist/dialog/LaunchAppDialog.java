/*
 * Shows a dialog that lets the user pick another installed app to open, listing recently launched
 * apps first and padding with other installed apps. initView finds the views, builds the click
 * handlers, then loadInstalledApps caches every other installed package with its icon, and
 * initRecyclerView merges those with the saved recent list from LaunchAppLocalDataProperty.
 * filterInstalledApps drops saved entries that are no longer installed and removes the kept ones
 * from the filler pool. A click on an app goes through recordLaunch, which bumps its launch count,
 * re-sorts and saves the recent list, and then through launchApp, which starts it and reports the
 * outcome.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.LaunchAppAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.live.LaunchAppData;
import com.dallevex.nimogameassist.bean.live.LaunchAppDataList;
import com.dallevex.nimogameassist.bean.live.LaunchAppDrawableData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.LaunchAppActivity;
import com.dallevex.nimogameassist.utils.LaunchAppLocalDataProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LaunchAppDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView moreText;
    private ImageView closeButton;
    private LaunchAppAdapter adapter;
    private LaunchAppAdapter.ILaunchAppClick clickListener;
    /**
     * Overwritten for each package in loadInstalledApps, so afterwards it holds only the last
     * package loaded.
     */
    private LaunchAppData installedAppData;

    /**
     * The list handed to the adapter: saved recent apps that are still installed, followed by
     * filler apps taken from installedApps.
     */
    private List<LaunchAppDrawableData> recentApps = new ArrayList<>();
    /**
     * Every installed package except this app's own; filterInstalledApps later removes the ones
     * already shown as recent apps, so what is left serves as filler.
     */
    private List<LaunchAppDrawableData> installedApps = new ArrayList<>();
    /**
     * Copy of the recent apps taken before filler is added, so filler apps are not in it;
     * recordLaunch builds the saved usage list from it.
     */
    private List<LaunchAppDrawableData> displayedApps = new ArrayList<>();
    /**
     * Package name to icon. It also serves as the "is it installed" lookup when filtering saved
     * apps and when recording a launch.
     */
    private HashMap<String, Drawable> appIcons = new HashMap<>();
    /**
     * Packages currently shown as recent apps, used to keep them out of the filler list.
     */
    private HashSet<String> shownPackages = new HashSet<>();

    /**
     * Number of grid slots that filler apps top up to: two rows of the 3-column grid.
     */
    public static final int maxShownApps = 6;
    /**
     * Request code passed to startActivityForResult when "more" opens the full app list.
     */
    public static final int requestCodeMore = 3000;
    public static final int requestCodeOther = 3001;

    public LaunchAppDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_launch_app_dialog);

        recyclerView = findViewById(R.id.launch_app_dialog_recycler);
        moreText = findViewById(R.id.launch_app_more_text);
        closeButton = findViewById(R.id.launch_app_close);

        // setListeners must run before applyWindowParams, because initRecyclerView hands
        // clickListener to the adapter; in the other order the adapter would get null.
        setListeners();
        applyWindowParams();
    }

    private void applyWindowParams() {
        // Any failure while loading or binding is only printed, which leaves the dialog open with
        // whatever items were set so far.
        try {
            loadInstalledApps();
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivityForResult needs an activity, so the request code is used only when
                // the dialog sits on one; otherwise the list opens without a result.
                if (getContext() instanceof BaseAppCompatActivity) {
                    Intent intent = new Intent((BaseAppCompatActivity) getContext(), LaunchAppActivity.class);
                    ((BaseAppCompatActivity) getContext()).startActivityForResult(intent, requestCodeMore);
                } else {
                    Intent intent = new Intent(getContext(), LaunchAppActivity.class);
                    getContext().startActivity(intent);
                }
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "launch_pop_click", "", "result", "more");
                dismiss();
            }
        });

        clickListener = new LaunchAppAdapter.ILaunchAppClick() {
            @Override
            public void onAppClick(LaunchAppDrawableData appData, int index, String from) {
                // Entries without a package name cannot be counted or launched, so the click is
                // ignored.
                if (appData == null || appData.getLaunchAppData() == null || TextUtils.isEmpty(appData.getLaunchAppData().getAppPackage())) {
                    return;
                }
                try {
                    // The launch is counted and saved before the start attempt, so the count is
                    // kept even when launchApp finds no launch intent.
                    recordLaunch(appData.getLaunchAppData());
                    launchApp(appData.getLaunchAppData(), from);
                    // index is zero-based, so the reported value is the 1-based slot, e.g. index 0
                    // reports "1".
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "launch_pop_click", "", "result", index + 1 + "");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "launch_pop_click", "", "result", "close");
                dismiss();
            }
        });
    }

    private void loadInstalledApps() {
        PackageManager packageManager = App.getAppPackageManager();
        List<PackageInfo> pinfo = SystemUtil.getInstalledPackagesByType(App.getAppContext(), 2);
        for (PackageInfo info : pinfo) {
            // This app's own package is skipped so the dialog never offers to launch itself.
            if (info != null && info.applicationInfo != null && !App.getAppContext().getPackageName().equals(info.packageName)) {
                installedAppData = new LaunchAppData(info.applicationInfo.loadLabel(packageManager).toString(), info.packageName, 0);
                Drawable drawable = info.applicationInfo.loadIcon(packageManager);
                appIcons.put(installedAppData.getAppPackage(), drawable);

                LaunchAppDrawableData data = new LaunchAppDrawableData(drawable, installedAppData);
                installedApps.add(data);
            }
        }
        // The check is on the raw package list, so a list holding only this app leaves the dialog
        // open with no filler apps.
        if (pinfo.size() == 0) {
            dismiss();
        }
    }

    private void initRecyclerView() {
        List<LaunchAppData> fullList = new ArrayList<>();
        // Each level of the saved data may be null. Entries are copied into fullList, so the
        // removals in filterInstalledApps change only the copy.
        if (LaunchAppLocalDataProperty.getInstance() != null && LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList() != null
                && LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList().getLaunchAppDataList() != null) {
            fullList.addAll(LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList().getLaunchAppDataList());
        }
        recentApps.addAll(filterInstalledApps(fullList));
        // Snapshot taken before filler is appended, which is why filler apps reach recordLaunch
        // through its not-found branch.
        displayedApps.addAll(recentApps);

        adapter = new LaunchAppAdapter(getContext(), "pop");
        adapter.setListener(clickListener);
        // Vertical scrolling is disabled, so only items fitting the fixed grid are visible.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Fill up with other installed apps when fewer recent apps than slots are known
        if (recentApps != null && recentApps.size() < maxShownApps && recentApps != null) {
            int todoNum = maxShownApps - recentApps.size();
            if (todoNum > 0 && todoNum < installedApps.size()) {
                List<LaunchAppDrawableData> listInstalledItem = installedApps.subList(0, todoNum);
                recentApps.addAll(listInstalledItem);
            } else {
                recentApps.addAll(installedApps);
            }
        }
        adapter.setItems(recentApps);
    }

    // Sorts by launch count, most used first
    private List<LaunchAppData> sortByUsage(List<LaunchAppData> urls) {
        List<LaunchAppData> list = new ArrayList<LaunchAppData>();
        // Null or empty input yields a new empty list, never the argument itself.
        if (urls == null || urls.size() == 0) {
            return list;
        }
        list.addAll(urls);
        // Bubble sort on a copy, descending by launch count; the strict comparison never swaps
        // equal counts, so ties keep their saved order.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                if (list.get(j).getNumberOfTimes() < list.get(j + 1).getNumberOfTimes()) {
                    LaunchAppData temp = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }
            }
        }

        LogUtils.b(list);
        return list;
    }

    private void recordLaunch(LaunchAppData d) {
        boolean found = false;
        if (displayedApps == null) {
            displayedApps = new ArrayList<>();
        }
        for (int i = 0; i < displayedApps.size(); i++) {
            LaunchAppDrawableData itemApp = displayedApps.get(i);
            LaunchAppData item = itemApp.getLaunchAppData();
            if (item == null || TextUtils.isEmpty(item.getAppPackage())) {
                continue;
            }
            // For a saved app, the stored entry gets the clicked entry's count plus one.
            if (d.getAppPackage().equals(item.getAppPackage())) {
                {
                    item.setNumberOfTimes(d.getNumberOfTimes() + 1);
                    found = true;
                    break;
                }
            }
        }
        // Not found means the app was filler. Its own count goes from 0 to 1, and it joins the
        // saved list only if its icon is cached.
        if (!found) {
            d.setNumberOfTimes(d.getNumberOfTimes() + 1);
            if (appIcons.containsKey(d.getAppPackage())) {
                displayedApps.add(new LaunchAppDrawableData(appIcons.get(d.getAppPackage()), d));
            }
        }

        List<LaunchAppData> appList = new ArrayList<>();
        for (int j = 0; j < displayedApps.size(); j++) {
            LaunchAppDrawableData app = displayedApps.get(j);
            if (app != null && app.getLaunchAppData() != null) {
                appList.add(app.getLaunchAppData());
            }
        }
        List<LaunchAppData> sortList = sortByUsage(appList);
        // At most 9 entries are saved, the most used first. Example: A at 4 and B at 5 are saved
        // as B then A.
        if (sortList.size() > 9) {
            sortList = sortList.subList(0, 9);
        }
        LogUtils.b(sortList);

        LaunchAppLocalDataProperty.getInstance().saveLaunchAppDataList(new LaunchAppDataList(sortList));
    }

    private void launchApp(LaunchAppData d, String from) {
        // Null when the package has no launchable activity or is no longer installed; that case
        // shows a toast and reports "has not installed" instead of throwing.
        Intent intent = App.getAppPackageManager().getLaunchIntentForPackage(d.getAppPackage());

        if (intent == null) {
            ToastHelper.showToast(getContext().getResources().getString(R.string.br_app_game_launch_game_nogame), Toast.LENGTH_SHORT);
            HashMap<String, String> map = new HashMap<>();
            map.put("from", from);
            map.put("result", "has not installed");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "launch_appcard_click", map);
        } else {
            // The flag lets the launch work when the dialog's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            HashMap<String, String> map = new HashMap<>();
            map.put("from", from);
            map.put("result", "success");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "launch_appcard_click", map);
        }
    }

    // Drops saved apps that are no longer installed and keeps at most 9 of the rest
    private List<LaunchAppDrawableData> filterInstalledApps(List<LaunchAppData> list) {
        List<LaunchAppDrawableData> installedAppList = new ArrayList<>();
        if (installedApps == null || list == null || appIcons == null) {
            return installedAppList;
        }
        try {
            boolean changed = false;
            // Walking backwards keeps the remaining indexes valid while entries are removed.
            for (int i = list.size() - 1; i >= 0; i--) {
                LaunchAppData pkg = list.get(i);
                if (pkg == null || pkg.getAppPackage() == null) {
                    continue;
                }
                if (!appIcons.containsKey(pkg.getAppPackage())) {
                    list.remove(pkg);
                    changed = true;
                } else {
                    shownPackages.add(pkg.getAppPackage());
                    installedAppList.add(new LaunchAppDrawableData(appIcons.get(pkg.getAppPackage()), pkg));
                }
            }
            // Entries were collected in reverse, so reversing restores the saved order.
            Collections.reverse(installedAppList);
            LogUtils.b(installedAppList);

            // The saved data is rewritten only when an entry was dropped, trimmed to its first 9
            // entries.
            if (changed) {
                List<LaunchAppData> datalist = list.size() > 9 ? list.subList(0, 9) : list;
                LaunchAppLocalDataProperty.getInstance().saveLaunchAppDataList(new LaunchAppDataList(datalist));
            }
            if (installedAppList.size() > 9) {
                // Packages beyond the first 9 are unmarked so they can still appear as filler
                // apps.
                for (int i = 9; i < installedAppList.size(); i++) {
                    shownPackages.remove(installedAppList.get(i).getLaunchAppData().getAppPackage());
                }
                installedAppList = installedAppList.subList(0, 9);
                LogUtils.b(installedAppList);
            }
            // Packages shown as recent apps leave the filler pool so no app appears twice in the
            // grid.
            for (int i = installedApps.size() - 1; i >= 0; i--) {
                LaunchAppDrawableData pkg = installedApps.get(i);
                if (pkg == null || pkg.getLaunchAppData() == null) {
                    continue;
                }
                if (shownPackages.contains(pkg.getLaunchAppData().getAppPackage())) {
                    installedApps.remove(pkg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installedAppList;
    }
}
