/*
 * Web page fragment that loads a URL passed when it is created, hides the toolbar it inherits, and
 * saves the URL across recreation.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.ui.team.H5Fragment;

public class WebChargeFragment extends H5Fragment {
    private static final String KEY_URL = "url_key";
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    private String url2;

    public static WebChargeFragment newInstance(String url) {
        WebChargeFragment chargeFragment = new WebChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        chargeFragment.setArguments(bundle);
        return chargeFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A saved URL takes priority over the creation arguments; with neither, url2 stays null
        // and setUrl receives null.
        if(savedInstanceState != null){
            url2 = savedInstanceState.getString(KEY_URL);
        }else if(getArguments() != null){
            url2 = getArguments().getString(KEY_URL);
        }
        // The URL is set and the toolbar hidden before the parent's onActivityCreated runs.
        setUrl(url2);
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the argument, so the restore branch above reads it back.
        outState.putString(KEY_URL,url2);
    }
    

}
