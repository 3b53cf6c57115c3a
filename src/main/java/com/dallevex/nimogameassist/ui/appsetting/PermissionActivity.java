/*
 * Lists the permission groups returned by GdprManager in a RecyclerView, with a button that opens
 * the system permission settings through PressionSettingUtil. onCreate builds the views, puts the
 * status overlay into its loading state and starts the first load; onStop marks the page as
 * stopped, so every later onResume reloads the list and picks up changes made in settings. Each
 * load result either fills ViewAdapter with the list GdprUtils returns or shows the no-data state.
 * A restored instance is not rebuilt: all activities are finished, the splash screen is started
 * and the process exits.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.gdpr.GdprManager;
import com.dallevex.nimogameassist.gdpr.GdprUtils;
import com.dallevex.nimogameassist.gdpr.PermissionData;
import com.dallevex.nimogameassist.ui.SplashActivity;
import com.dallevex.nimogameassist.utils.PressionSettingUtil;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseAppCompatActivity {

    private ImageView backButton;
    private ImageView controlButton;
    private RecyclerView permissionList;
    private TextView tipsText;

    private ViewAdapter permissionAdapter;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Set in onStop and never reset, so after the first trip to the background every onResume
     * reloads the list.
     */
    private boolean wasStopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_permission_activity);

        // A non-null saved state means the system recreated this page; instead of restoring it,
        // the app restarts from SplashActivity and System.exit(0) ends the process, so initViews
        // and initData are not reached.
        if (savedInstanceState != null) {
            BaseAppManager.getInstance().finishAllActivities();
            startActivity(new Intent(this, SplashActivity.class));
            System.exit(0);
        }

        initViews();
        initData();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.permission_back);
        controlButton = (ImageView) findViewById(R.id.permission_control);
        permissionList = (RecyclerView) findViewById(R.id.permission_list);
        tipsText = (TextView) findViewById(R.id.tips_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from opening the settings is printed and swallowed, leaving the
                // user on this page.
                try {
                    PressionSettingUtil.openPermissionSetting(PermissionActivity.this);
                }catch (Exception e) {
                    e.printStackTrace();;
                }
            }
        });
        permissionAdapter = new ViewAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        permissionList.addItemDecoration(dividerItemDecoration);
        permissionList.setLayoutManager(new LinearLayoutManager(this));
        permissionList.setAdapter(permissionAdapter);
        // Both methods are empty, so the overlay's retry does nothing on this page.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View retryView) {
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.permission_data), dataStatusListener);
    }

    private void initData() {
        // loading state
        dataStatusManager.setState(3);
        // 请求权限列表
        loadPermissionList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 展示该页面之前，App被切换到后台
        if (wasStopped) {
            // 此时需要重新读取权限列表
            loadPermissionList();
        }
    }

    /**
     * 请求权限列表
     */
    private void loadPermissionList() {
        // Each result fully replaces the adapter contents, so a reload from onResume never appends
        // to an older list.
        GdprManager.getInstance().loadPermissionList(new Consumer<List<PermissionData>>() {
            @Override
            public void accept(List<PermissionData> permissions) throws Exception {
                LogUtils.b("devlog PermissionActivity getPermissionList");
                // Only a non-empty list shows content; null or empty lists, and any list that
                // arrives while the adapter is still null, take the no-data branch.
                if (permissions != null && permissions.size() > 0 && permissionAdapter != null) {
                    LogUtils.b("devlog PermissionActivity getPermissionList 1");
                    dataStatusManager.setState(0);
                    // The adapter receives the list returned by
                    // GdprUtils.removeDuplicatePermissionGroups, not the raw callback list.
                    permissionAdapter.setPermissions(GdprUtils.removeDuplicatePermissionGroups(permissions));
                } else {
                    LogUtils.b("devlog PermissionActivity getPermissionList 2");
                    // 没有权限列表返回，则页面显示没有数据
                    dataStatusManager.setNoDataMessage("").setState(1);
                }
            }
        });
    }

    /**
     * Raw RecyclerView.Adapter, so onBindViewHolder casts to this class's ViewHolder; the cast
     * holds because onCreateViewHolder only creates that type.
     */
    public class ViewAdapter extends RecyclerView.Adapter {

        /**
         * Never reassigned; setPermissions copies into it, so later changes to the caller's list
         * do not reach the rows.
         */
        private List<PermissionData> permissions = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        /**
         * 设置权限列表
         */
        public void setPermissions(List<PermissionData> permissions) {
            // Clearing then adding replaces the whole list; a null argument would throw in addAll
            // after the old rows are already cleared.
            this.permissions.clear();
            this.permissions.addAll(permissions);
            // Redraws every row, since no per-item change tracking is kept.
            notifyDataSetChanged();
        }

        public ViewHolder inflateItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_permission_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(ViewHolder holder, int position) {
            // Out-of-range positions or null entries leave the recycled row's previous text in
            // place.
            if (permissions != null && position < permissions.size() && permissions.get(position) != null) {
                holder.permissionName.setText(permissions.get(position).getPermission());
            }
        }

        @Override
        public int getItemCount() {
            return permissions != null ? permissions.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView permissionName;

            public ViewHolder(View itemView) {
                super(itemView);
                permissionName = (TextView) itemView.findViewById(R.id.permission_name);
            }
        }
    }

}
