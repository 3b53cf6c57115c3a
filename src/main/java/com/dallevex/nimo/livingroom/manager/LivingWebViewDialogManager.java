/*
 * Opens and closes the live room's web-page dialogs through one shared instance, keyed by fragment
 * tag. Each show method first looks for a fragment already registered under its tag and reuses it.
 * Otherwise it fills a Bundle of display options and asks LivingWebViewDialogFactory for a new
 * fragment. It then passes the fragment to showDialogFragment, which adds or shows it and records
 * the tag. hideAllDialogFragments and removeDialogFragment look fragments up again by the recorded
 * tags and take them out through hideFragment. Tags stay in the set across FragmentManagers until
 * removeDialogFragment or clearDialogTags drops them.
 */
package com.dallevex.nimo.livingroom.manager;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.livingroom.activity.fragment.BottomOfPlayerWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.EndOfLandWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.ExpressionRechargeWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.FullScreenWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.activity.fragment.RechargeIncentiveFragment;
import com.dallevex.nimo.livingroom.activity.fragment.SideWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class LivingWebViewDialogManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object; the
     * second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    private static volatile LivingWebViewDialogManager instance;

    public static LivingWebViewDialogManager getInstance() {
        if (null == instance) {
            synchronized (LivingWebViewDialogManager.class) {
                if (null == instance) {
                    instance = new LivingWebViewDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Raw set of String tags passed to showDialogFragment, so a repeated tag is stored once;
     * hideAllDialogFragments reads it but does not remove entries.
     */
    private final HashSet dialogTags = new HashSet();
    /**
     * Static counter that gives each fragment opened from JavaScript its own tag suffix; nothing
     * here resets or decrements it.
     */
    private static int jsFragmentCount = 0;

    private LivingWebViewDialogManager() {}

    /**
     * Returns null both when no fragment has this tag and when the fragment under it is not a
     * WebViewDialogFragment, so callers treat either case as a reason to create a new one.
     */
    private WebViewDialogFragment findDialogFragment(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment instanceof WebViewDialogFragment ? (WebViewDialogFragment) fragment : null;
    }

    /**
     * Adds the fragment only if it is not yet added, so a reused fragment is not added twice; show
     * is queued only when its Dialog already exists and is hidden. commitAllowingStateLoss lets
     * the transaction run even after the host saved its state, at the risk of the change being
     * lost on restore.
     */
    private void showDialogFragment(FragmentManager fragmentManager, WebViewDialogFragment dialogFragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!dialogFragment.isAdded()) {
            fragmentTransaction.add(dialogFragment, tag);
        }
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null && !dialog.isShowing()) {
            fragmentTransaction.show(dialogFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        // The tag is recorded after commit whether or not any operation was queued, so later hide
        // calls can find the fragment.
        this.dialogTags.add(tag);
    }

    public void hideAllDialogFragments(FragmentManager fragmentManager) {
        try {
            // Loops over a copy of the tags so any change to dialogTags during the loop cannot
            // break the iteration; an exception from lookup or commit is caught and logged instead
            // of reaching the caller.
            ArrayList list = new ArrayList(this.dialogTags);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
                if (dialogFragment != null) {
                    this.hideFragment(fragmentManager, dialogFragment);
                }
            }
        } catch (Exception e) {
            LogUtil.error("LivingWebViewDialogManager", "hideAllWebDialogFragment error:" + e.getMessage());
        }
    }

    /**
     * Unlike hideAllDialogFragments, this also forgets the tag, but only when a matching fragment
     * is found; a tag whose fragment is already gone stays in the set.
     */
    public void removeDialogFragment(FragmentManager fragmentManager, String tag) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment != null) {
            this.hideFragment(fragmentManager, dialogFragment);
            this.dialogTags.remove(tag);
        }
    }

    /**
     * Mirrors showDialogFragment: removes the fragment if it is added and also queues hide when
     * its dialog is on screen, both in one transaction committed with state loss allowed.
     */
    public void hideFragment(FragmentManager fragmentManager, WebViewDialogFragment dialogFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (dialogFragment.isAdded()) {
            fragmentTransaction.remove(dialogFragment);
        }
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null && dialog.isShowing()) {
            fragmentTransaction.hide(dialogFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void clearDialogTags() {
        this.dialogTags.clear();
    }

    /**
     * @see BottomOfPlayerWebViewFragment
     */
    public void showBottomWebView(FragmentManager fragmentManager, String url, String tag) {
        // A fragment already registered under tag is reused as is, so url is ignored and the
        // dialog keeps the page it was created with.
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("shouldClose", false);
            // need_corner is true only when room data exists and its template type is not 1.
            bundle.putBoolean("need_corner", !isDefaultTemplate());
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    BottomOfPlayerWebViewFragment.class, bundle);
        }

        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    public void showBottomWebViewFromJs(FragmentManager fragmentManager, String url) {
        // Pre-increment makes the first tag bottom_of_player_fragment_from_js1, the next ...js2,
        // and so on; because each tag is new, no lookup is done and every call stacks a fresh
        // dialog whose tag stays in dialogTags.
        jsFragmentCount++;
        String bottomPlayerTag = "bottom_of_player_fragment_from_js" + jsFragmentCount;

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("shouldClose", false);
        bundle.putBoolean("need_corner", !isDefaultTemplate());
        NiMoWebViewCollectorHelper.markPending(url);
        WebViewDialogFragment dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                BottomOfPlayerWebViewFragment.class, bundle);
        this.showDialogFragment(fragmentManager, dialogFragment, bottomPlayerTag);
    }

    /**
     * @see BottomOfPlayerWebViewFragment
     */
    public void showScaledWebView(FragmentManager fragmentManager, String url, String tag, float scaleRatio) {
        // Same reuse rule as showBottomWebView; a new bundle carries scale_ratio instead of
        // shouldClose, and a reused fragment keeps its old ratio.
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putFloat("scale_ratio", scaleRatio);
            bundle.putBoolean("need_corner", !isDefaultTemplate());
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    BottomOfPlayerWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @see BottomOfPlayerWebViewFragment
     */
    public void showTransparentWebView(FragmentManager fragmentManager, String url, String tag, boolean transparent) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The caller's transparency flag reaches only a newly created fragment.
            bundle.putBoolean("need_transparent", transparent);
            bundle.putBoolean("need_corner", !isDefaultTemplate());
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    BottomOfPlayerWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    public void showChargeIncentive(FragmentManager fragmentManager, String url) {
        // Fixed tag, so a second call through here shows the fragment from the first call and its
        // url is ignored.
        String tag = "charge_incentive_fragment";
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null)
            dialogFragment = LivingWebViewDialogFactory.createDialog(RechargeIncentiveFragment.class, url, false);

        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @see EndOfLandWebViewFragment
     */
    public void showEndOfLandWebView(FragmentManager fragmentManager, String url, String tag, boolean transparent) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            // need_corner is left out of this bundle, unlike the bottom-of-player methods.
            bundle.putString("url", url);
            bundle.putBoolean("need_transparent", transparent);
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    EndOfLandWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    public void showExpressionRecharge(FragmentManager fragmentManager, String url) {
        String tag = "expression_recharge_fragment";
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null)
            dialogFragment = LivingWebViewDialogFactory.createDialog(ExpressionRechargeWebViewFragment.class, url, false);

        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @see FullScreenWebViewFragment
     */
    public void showFullScreenWebView(FragmentManager fragmentManager, String url, String tag, boolean transparent) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("need_transparent", transparent);
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    FullScreenWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @see FullScreenWebViewFragment
     */
    public void showFullScreenWebViewWithBackKey(FragmentManager fragmentManager, String url, String tag, boolean transparent, boolean forbidKeyBack) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("need_transparent", transparent);
            bundle.putBoolean("forbid_key_back", forbidKeyBack);
            // Unlike showFullScreenWebView, this builder does not call
            // NiMoWebViewCollectorHelper.markPending, and it adds forbid_key_back to the options.
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    FullScreenWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @see SideWebViewFragment
     */
    public void showSideWebView(FragmentManager fragmentManager, String url, String tag) {
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // isPersonal is always true for side views opened here.
            bundle.putBoolean("isPersonal", true);
            NiMoWebViewCollectorHelper.markPending(url);
            dialogFragment = LivingWebViewDialogFactory.instantiateDialog(
                    SideWebViewFragment.class, bundle);
        }
        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    public void showSubscription(FragmentManager fragmentManager, String url) {
        // Delegates with subscribe set to false.
        this.showSubscriptionFragment(fragmentManager, url, false);
    }

    public void showSubscriptionFragment(FragmentManager fragmentManager, String url, boolean subscribe) {
        // The tag is shared with showSubscription, so either entry point reuses the same fragment;
        // the subscribe flag reaches only a newly created one.
        String tag = "subscription_fragment";
        WebViewDialogFragment dialogFragment = this.findDialogFragment(fragmentManager, tag);
        if (dialogFragment == null)
            dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, subscribe);

        this.showDialogFragment(fragmentManager, dialogFragment, tag);
    }

    /**
     * @return true when there is no room data or the room uses template type 1
     */
    private static boolean isDefaultTemplate() {
        // Reads the host room property twice and casts a non-null value to RoomBean. Example:
        // template type 2 gives false, so the bottom views get need_corner true.
        return LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() == null ||
                ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getTemplateType() == 1;
    }
}
