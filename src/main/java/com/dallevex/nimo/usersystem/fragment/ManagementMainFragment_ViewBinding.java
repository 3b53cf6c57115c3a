/*
 * Binds the management fragment's list, root frame and admin row by id, and routes taps on the
 * add-admin and banned-manage views to onViewClicked through debounced listeners. Both clickable
 * views are kept in fields so unbind can detach their listeners after nulling the fragment's
 * fields. The first unbind clears the target reference, so a second call throws
 * IllegalStateException.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ManagementMainFragment_ViewBinding implements Unbinder {
    private ManagementMainFragment target;
    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View addAdminView;
    private View bannedManageView;

    @UiThread
    public ManagementMainFragment_ViewBinding(ManagementMainFragment target, View source) {
        this.target = target;

        // A missing id makes the lookup fail with an error naming the quoted field.
        target.managerRcv = Utils.findRequiredViewAsType(source,R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
        target.flt_root = Utils.findRequiredViewAsType(source,R.id.flt_root, "field 'flt_root'", FrameLayout.class);
        target.llt_admin = Utils.findRequiredViewAsType(source,R.id.llt_admin, "field 'llt_admin'", LinearLayout.class);
        View addAdminViewLocal = Utils.findRequiredView(source,R.id.txt_add_admin,"method 'onViewClicked'");
        this.addAdminView = addAdminViewLocal;
        // Debounced, so rapid repeated taps do not call onViewClicked several times; the tapped
        // view is passed on so its id can be posted.
        addAdminViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bannedManageViewLocal = Utils.findRequiredView(source,R.id.txt_banned_manage,"method 'onViewClicked'");
        this.bannedManageView = bannedManageViewLocal;
        bannedManageViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagementMainFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind call fails at the check above.
        this.target = null;

        target.managerRcv = null;
        target.flt_root = null;
        target.llt_admin = null;

        // Detaching the listeners releases the fragment that they capture.
        addAdminView.setOnClickListener(null);
        addAdminView = null;

        bannedManageView.setOnClickListener(null);
        bannedManageView = null;
    }
}
