package com.duowan.live.anchor.uploadvideo.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.ArkUtils;

/**
 * Base of the editor's screens: a FragmentActivity, so that they host the editor's fragments and
 * dialogs. A screen that sets a register mode before onCreate receives its @IASlot events from
 * ArkUtils until it is destroyed.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private int registerMode = 0;

    protected void setRegisterMode(int registerMode) {
        this.registerMode = registerMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerMode != 0) {
            ArkUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (registerMode != 0) {
            ArkUtils.unregister(this);
        }
        super.onDestroy();
    }
}
