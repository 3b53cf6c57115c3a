/*
 * FragmentPagerAdapter subclass for the lucky-draw pages; as written it reports a count of zero
 * pages.
 */
package com.dallevex.nimogameassist.interaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class LuckDrawPagerAdapter extends FragmentPagerAdapter {

	public LuckDrawPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		return null;
	}

	@Override
	public int getCount() {
		return 0;
	}
}
