/*
 * Butter Knife view binding for `PermissionManagerActivity`. The constructor finds the permission
 * RecyclerView and the empty-state image in `source` and assigns them to the activity's fields,
 * failing if a view is missing or of another type. `unbind` clears those fields and the target,
 * and a second `unbind` throws `IllegalStateException`.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.personal_impl.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
    private PermissionManagerActivity target;

    @UiThread
    public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target, View source) {
        this.target = target;
        target.rcvPermission = Utils.findRequiredViewAsType(source, R.id.rcv_permission, "field 'rcvPermission'", RecyclerView.class);
        target.imvEmptyPermission = Utils.findRequiredViewAsType(source, R.id.imv_empty_permission, "field 'imvEmptyPermission'", ImageView.class);
    }

    @Override
    public void unbind() {
        PermissionManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcvPermission = null;
            target.imvEmptyPermission = null;
        }
    }
}
