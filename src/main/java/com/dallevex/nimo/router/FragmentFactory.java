/*
 * Builds fragments by fully qualified class name through reflection, optionally attaching an
 * arguments Bundle.
 */
package com.dallevex.nimo.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.utils.LogUtil;

public abstract class FragmentFactory {
    public static Fragment createFragment(String activityFullPath) {
        return createFragmentWithArgs(activityFullPath, null);
    }

    /**
     * Returns null if the class is missing, is not a Fragment, or cannot be instantiated through a
     * public no-argument constructor; failures are logged. Arguments are set only when non-null.
     */
    public static Fragment createFragmentWithArgs(String activityFullPath, Bundle args) {
        Fragment fragment = null;
        try {
            Class<?> targetFragment = Class.forName(activityFullPath);
            if (Fragment.class.isAssignableFrom(targetFragment)) {
                fragment = (Fragment) targetFragment.newInstance();
            } else {
                return fragment;
            }

            if (args == null) {
                return fragment;
            }
            fragment.setArguments(args);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            LogUtil.error("FragmentFactory", e.getMessage());
        }
        return fragment;
    }
}
