package com.dallevex.nimo.react.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

public interface IReactPageCreator {
    DialogFragment createPageFragment(String presenterName, String moduleName, String initialProps, String theme, String animation);
    Class<? extends Activity> getActivityClass();
}
