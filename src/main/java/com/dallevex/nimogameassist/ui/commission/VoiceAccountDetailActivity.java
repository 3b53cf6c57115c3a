/*
 * Shows a screen whose back button closes it and whose content area is filled with a new
 * GemstoneGuestAccountDetailFragment. The fragment is added in onCreate once the layout is set.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;

public class VoiceAccountDetailActivity extends BaseAppCompatActivity{
    private GemstoneGuestAccountDetailFragment accountDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_voice_acount_detail);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.gemstone_details_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountDetailFragment = new GemstoneGuestAccountDetailFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in gemstone_layout, and the tag lets the fragment
        // be looked up later. commitAllowingStateLoss does not throw if the activity state was
        // already saved, and like commit it runs the transaction asynchronously.
        fragmentTransaction.replace(R.id.gemstone_layout, accountDetailFragment, "guest_detail_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }



}
