/*
 * Creates alert wrappers lazily, one per TypeDef, adds each view to the root FrameLayout and
 * caches the wrapper for reuse. getStatus resolves an alert id to its type, reuses or creates the
 * wrapper, then applies the id's parameters. Ids sharing a type therefore share one view with
 * different parameters. The root is held weakly; once it is gone or clear has run, no new wrappers
 * are created.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.livingroom.widget.status.ShowStatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusAnchorOffLineLayout;
import com.dallevex.nimo.livingroom.widget.status.StatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusProgress;
import com.dallevex.nimo.livingroom.widget.status.StatusRecommend;
import com.dallevex.nimo.livingroom.widget.status.StatusSimple;
import com.dallevex.nimo.livingroom.widget.status.TypeDef;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LivingStatusManager {

    private HashMap statusCache;
    private WeakReference layoutRef;
    /**
     * Static flag that is true only when the latest creation attempt built the anchor-offline
     * layout.
     */
    public static boolean anchorOffline = false;
    private LivingStatusSwitcher.AlertFromType fromType;

    public LivingStatusManager(FrameLayout vRoot, LivingStatusSwitcher.AlertFromType type) {
        vRoot.setClickable(false);
        vRoot.setEnabled(false);
        this.fromType = type;
        layoutRef = new WeakReference<>(vRoot);
        // The initial capacity is 3; the map grows when more alert types are used.
        statusCache = new HashMap<>(3);
    }

    private StatusBase createStatus(TypeDef key) {
        StatusBase status = null;
        FrameLayout root = (FrameLayout) layoutRef.get();
        if (root == null) {
            LogUtil.warn("LivingStatusManager", "container null");
            return null;
        }
        // Reset on every creation attempt that has a live root, so the flag tracks the latest
        // creation rather than the visible alert.
        anchorOffline = false;
        switch (key) {
            case Progress:
                status = new StatusProgress(root.getContext());
                break;
            case TipsSimple:
                status = new StatusSimple(root.getContext());
                break;
            case TipsRecommend:
                status = new StatusRecommend(root.getContext());
                break;
            case Progress_Slow:
                // The slow-loading view depends on the room type. For the voice room no view is
                // created, and getStatus then logs and returns null.
                if (fromType == LivingStatusSwitcher.AlertFromType.Show_Living_Room) {
                    status = new ShowStatusLoadSlow(root.getContext());
                } else if (fromType == LivingStatusSwitcher.AlertFromType.Game_Living_Room) {
                    status = new StatusLoadSlow(root.getContext());
                }
                break;
            case LivingShowAnchorOffine:
                anchorOffline = true;
                status = new StatusAnchorOffLineLayout(root.getContext());
                break;
        }

        if (status != null) {
            // Each view fills the root, is centred and starts invisible, so only the switcher
            // makes it appear.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            status.getAlert().setLayoutParams(lp);

            status.getAlert().setVisibility(View.INVISIBLE);
            root.addView(status.getAlert());
            // Cached strongly, so the wrapper lives as long as its view stays in the root.
            statusCache.put(key, status);
        }
        return status;
    }

    public void clear() {
        // Only the references are dropped, and views already added stay in the root. createStatus
        // afterwards finds no root and returns null.
        layoutRef.clear();
        statusCache.clear();
    }

    public StatusBase getStatus(LivingAlertId id) {
        StatusBase alert = null;

        TypeDef key = id.getType();
        // An id whose type is InValid never gets a view.
        if (TypeDef.InValid == key) {
            LogUtil.warn("LivingStatusManager", "invalid key " + id);
            return null;
        }

        alert = (StatusBase) statusCache.get(key);

        if (alert == null) {
            alert = createStatus(key);
        }

        if (alert == null) {
            LogUtil.warn("LivingStatusManager", "create alert null " + key);
            return null;
        }
        // Parameters are applied on every lookup, including for a cached wrapper.
        alert.setParams(id.getParam());
        return alert;
    }

    public View getAlertView(LivingAlertId id) {
        StatusBase alert = getStatus(id);
        return alert == null ? null : alert.getAlert();
    }
}
