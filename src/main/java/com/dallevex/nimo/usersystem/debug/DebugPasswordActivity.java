/*
 * Gate screen for the debug tools. It watches the password field and, once the field's whole text
 * equals a fixed string, opens DebugMenuActivity and closes itself. Nothing else on the screen
 * reacts to input, and the check runs inside the text watcher on every edit.
 */
package com.dallevex.nimo.usersystem.debug;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dallevex.nimo.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

/**
 * 调试密码输入页面
 */

public class DebugPasswordActivity extends BaseActivity {
    @BindView(R.id.edt_password) EditText edt_password;

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_debug_password;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Compares the full text after each change, so the menu opens on the keystroke
                // that completes an exact match. Text with extra or missing characters never
                // matches.
                if (null != charSequence) {
                    if ("DEBUG_PASSWORD_PLACEHOLDER".equals(charSequence.toString())) {
                        Intent intent = new Intent(DebugPasswordActivity.this, DebugMenuActivity.class);
                        startActivity(intent);
                        // finish removes the password screen, so backing out of the menu does not
                        // return to it.
                        finish();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
