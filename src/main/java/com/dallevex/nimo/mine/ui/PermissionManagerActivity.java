/*
 * Lists descriptions of the permission groups the app currently holds. `initView` sets up the
 * toolbar and list, gets a `PermissionSettingViewModel`, observes its `permissionList` and then
 * asks it to load. Each group list it delivers is matched against
 * `PermissionUtils.getGrantedPermissions()`, and the matching groups' descriptions fill the
 * adapter; otherwise an empty-state image is shown. The toolbar buttons close the screen or open
 * the app's settings page.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.NormalItemDecoration;
import com.dallevex.nimo.mine.ui.adapter.PermissionAdapter;
import com.dallevex.nimo.mine.ui.viewmodel.PermissionSettingViewModel;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.personal_impl.R2;
import com.dallevex.nimo.repository.mine.bean.PermissionGroupItem;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseActivityKt implements View.OnClickListener{

    @BindView(R2.id.rcv_permission)
    RecyclerView rcvPermission;
    @BindView(R2.id.imv_empty_permission)
    ImageView imvEmptyPermission;

    private ImageView backButton;
    private ImageView settingsButton;
    private PermissionAdapter permissionAdapter;

    private PermissionSettingViewModel viewModel;

    /**
     * Result list and loop flag of `filterDescriptions`. They are kept as fields but rebuilt or
     * reset on each call, so they carry no state between calls.
     */
    private List filteredDescriptions;
    private boolean matchFound;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_v2_permission_analysis;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns null when either list is null or empty. Otherwise, for each group it scans the
     * sub-items in order, and the first sub-item whose name equals any granted name adds that
     * group's description, found by resource name, once. Example: group A has subs [a, b], group B
     * has [c], granted is [b]. Sub a finds no match, sub b matches, and the result is [desc A]; B
     * adds nothing.
     */
    private List filterDescriptions(List permissionGroups, List permissionNames) {
        if (permissionGroups == null || permissionGroups.size() <= 0 || permissionNames == null || permissionNames.size() <= 0) {
            return null;
        }

        filteredDescriptions = new ArrayList();
        for (int i = 0; i < permissionGroups.size(); i++) {
            List<PermissionGroupItem.SubBean> subBeans = ((PermissionGroupItem)permissionGroups.get(i)).getSub();
            for (int j = 0; j < subBeans.size(); j++) {
                PermissionGroupItem.SubBean subBean = subBeans.get(j);
                for (int z = 0; z < permissionNames.size(); z++) {
                    // Reset for every granted name checked, so after the inner loop it is true
                    // only if the match break was taken.
                    matchFound = false;
                    if (((String)permissionNames.get(z)).equals(subBean.getName())) {
                        String description = ResourceUtils.getStringByName(this, ((PermissionGroupItem)permissionGroups.get(i)).getDes());
                        filteredDescriptions.add(description);
                        matchFound = true;
                        break;
                    }
                }

                // Leaving the sub-item loop after a match keeps each group to at most one
                // description.
                if (matchFound) {
                    break;
                }
            }
        }
        return filteredDescriptions;
    }

    private void setupHeader(){
        // Without a toolbar no title is set and neither button is wired.
        if (null != toolbar) {
            TextView titleView = toolbar.findViewById(R.id.tv_toolbar_title);
            toolbar.setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.common_bg));
            titleView.setText(getString(com.dallevex.nimo.libpayment.R.string.gdpr_27));
            backButton = toolbar.findViewById(R.id.iv_toolbar_back);
            settingsButton = toolbar.findViewById(R.id.iv_toolbar_settings);
            backButton.setOnClickListener(this);
            settingsButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_toolbar_back) {
            finish();
        } else if (viewId == R.id.iv_toolbar_settings) {
            // The settings button sends the user to the system's app settings, where grants can be
            // changed.
            PermissionUtils.openAppSettings();
        }
    }

    private void setupRecyclerView() {
        rcvPermission.setLayoutManager(new LinearLayoutManager(this));
        permissionAdapter = new PermissionAdapter(this);
        rcvPermission.addItemDecoration(new NormalItemDecoration());
        rcvPermission.setAdapter(permissionAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void initView() {
        setupHeader();
        // The ViewModel is obtained after the header and before the observer that reads from it is
        // attached.
        viewModel = ViewModelProviders.of(this).get(PermissionSettingViewModel.class);
        setupRecyclerView();
        // The observer is attached before `loadPermissionList` so the loaded list reaches it.
        // Granted permissions are read again on each delivery, so the matches reflect the grants
        // at that moment.
        viewModel.permissionList.observe(this, new Observer<List<PermissionGroupItem>>() {
            @Override
            public void onChanged(List<PermissionGroupItem> permissionGroups) {
                List grantedPermissionNames = PermissionUtils.getGrantedPermissions();
                List descriptions = filterDescriptions(permissionGroups, grantedPermissionNames);
                // The null check must come first: a null group list yields null descriptions and
                // short-circuits before size(). An empty result, where no group matched, also
                // shows the empty image.
                if (descriptions == null || descriptions.size() == 0) {
                    imvEmptyPermission.setVisibility(View.VISIBLE);
                } else {
                    imvEmptyPermission.setVisibility(View.GONE);
                    permissionAdapter.setItems(descriptions);
                }
            }
        });
        viewModel.loadPermissionList();
    }
}
