/*
 * Gate for the debug screens: each change to the text field compares the whole text with a fixed
 * string. On an exact match it opens the debug menu and closes itself. Nothing else on the screen
 * reacts, and the base-class hooks are left empty.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;

public class DebugPasswordActivity extends BaseActivityKt {

    @BindView(R.id.edt_password)
    EditText edt_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_password;
    }

    @Override
    protected void initView() {
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the full current text, is case-sensitive and ignores partial
                // input, so it fires on the keystroke that completes the match.
                if (null != s && "Exampletv".equals(s.toString())) {
                    Intent intent = new Intent(DebugPasswordActivity.this,DebugMenuActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so back from the menu
                    // skips the gate.
                    finish();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void handlePageType(int mPageType) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initView2() {

    }

    protected void onRefresh() {

    }

    @Override
    protected void onEventReceived(EventCenter mEventCenter) {

    }
}
