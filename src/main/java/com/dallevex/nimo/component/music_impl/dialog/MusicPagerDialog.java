package com.dallevex.nimo.component.music_impl.dialog;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.adapter.MusicTabAdapter;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 音乐面板: the added music and the recommended music as the two pages of MusicTabAdapter.
 */
public class MusicPagerDialog extends BaseMusicDialog {

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_pager_dialog;
    }

    @Override
    protected void setupViews() {
        // The same 65% of screen height as the local music dialog.
        setHeight((int) (CommonUtil.getScreenHeight(getContext()) * 0.65));
        ViewPager viewPager = contentView.findViewById(R.id.music_pager);
        viewPager.setAdapter(new MusicTabAdapter(getChildFragmentManager()));
    }
}
