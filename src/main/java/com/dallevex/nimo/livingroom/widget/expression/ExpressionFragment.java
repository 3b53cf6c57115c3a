/*
 * Splits a list of emoticons into fixed-size pages shown in a ViewPager, one
 * ExpressionPageFragment per page, with dot indicators and a no-content view for an empty list.
 * The caller sets landscape, starshow, vip and usually the emoticons before the views are built.
 * initViewsAndEvents then runs setupPager, which creates the pages and dots. Later lists go
 * through updateEmoticons, which grows or shrinks the page list and notifies the adapter. The
 * adapter slices the shared emoticon list in instantiateItem, so a page instantiated later shows
 * its slice of the current list.
 */
package com.dallevex.nimo.livingroom.widget.expression;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.Nimo.EmoticonInfo;
import com.dallevex.nimo.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpressionFragment extends BaseFragment {

	public static final String TAG = "ExpressionFragment";

	public static ExpressionFragment newInstance() {
		return new ExpressionFragment();
	}

	@BindView(R.id.view_pager)
	ViewPager view_pager;

	@BindView(R.id.llt_dot_container)
	LinearLayout llt_dot_container;

	@BindView(R.id.llt_no_content)
	LinearLayout llt_no_content;

	private ExpressionPageAdapter adapter;

	private int pageCount = 1;
	/**
	 * Real emoticons per page before padding; setEmoticons switches it to 17, and each page then
	 * gets this many entries plus one delete entry.
	 */
	private int pageSize = 14;

	private LinearLayout.LayoutParams dotLayoutParams;
	private int dotSize;

	/**
	 * Read when the layout is chosen and handed to pages at instantiation, so it must be set
	 * before the view is created.
	 */
	private boolean landscape = false;
	private boolean starshow = false;
	private List<EmoticonInfo> emoticons = new ArrayList<>();

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public void setStarshow(boolean starshow) {
		this.starshow = starshow;
	}

	@Override
	protected int getContentViewLayoutID() {
		return landscape ? R.layout.expression_land_fragment : R.layout.expression_fragment;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public AbsBasePresenter createPresenter() {
		return new AbsBasePresenter() {
			@Override
			public void attachView(Object view) {
				super.attachView(view);
			}
		};
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {

	}

	@Override
	protected void onNetworkConnected(int type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void initViewsAndEvents() {

		// Dots are 5dp squares spaced 6dp apart, and every dot shares this one LayoutParams
		// object.
		dotSize = DensityUtil.dip2px(getContext(), 5);
		dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
		dotLayoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6);
		setupPager();
	}

	/**
	 * Copies the list into the fragment's own list and computes the page count without touching
	 * views, so it can run before setup.
	 */
	public void setEmoticons(List<EmoticonInfo> emoticons) {
		this.emoticons.clear();
		this.emoticons.addAll(emoticons);
		pageSize = 17;
		// Ceiling division: 40 items with pageSize 17 give 40 / 17 + 1 = 3 pages, while 34 items
		// give exactly 2.
		pageCount = emoticons.size() % pageSize == 0 ? emoticons.size() / pageSize : emoticons.size() / pageSize + 1;
	}

	/**
	 * Fills a fresh adapter with pageCount bare pages, which get their data only when
	 * instantiated. With no emoticons pageCount is 0, so no pages or dots are made and only the
	 * empty state shows.
	 */
	public void setupPager() {
		adapter = new ExpressionPageAdapter(getChildFragmentManager());
		if (pageCount > 0) {
			createDots(pageCount);

			for (int i = 0; i < pageCount; i++) {
				addPage();
			}
		}

		showEmptyState();

		view_pager.setAdapter(adapter);
		view_pager.addOnPageChangeListener(new PageChangedListener());
	}

	class PageChangedListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			updateDots(position);
			adapter.refresh();
			LogManager.e("ExpressionFragment", adapter.toString() + " " + adapter.getPages().get(position).toString());
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	private void updateDots(int position) {
		// With fewer than two pages createDots leaves the container invisible and empty, so there
		// is nothing to update.
		if (llt_dot_container.getVisibility() != View.VISIBLE) {
			return;
		}

		int childCount = llt_dot_container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			((TextView) llt_dot_container.getChildAt(i)).setEnabled(i == position);
		}
	}

	/**
	 * Read by addPage as each page is created, so a change affects only pages added afterwards.
	 */
	private boolean vip = false;

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void updateEmoticons(List<EmoticonInfo> emoticons) {
		// Before the views and adapter exist, only the data and page count are stored, and
		// setupPager uses them later.
		if (adapter == null || llt_dot_container == null) {
			setEmoticons(emoticons);
			return;
		}
		applyEmoticons(emoticons);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void applyEmoticons(List<EmoticonInfo> emoticons) {
		// Keeps the caller's list itself, not a copy, and pageSize stays at its current value.
		this.emoticons = emoticons;
		int newPageCount;
		if (emoticons.size() % pageSize == 0) {
			newPageCount = emoticons.size() / pageSize;
		} else {
			newPageCount = emoticons.size() / pageSize + 1;
		}

		// Extra pages are appended at the end and surplus ones removed from the end; going from 3
		// to 1 page removes the last page twice.
		if (newPageCount > pageCount) {
			for (int i = 0; i < newPageCount - pageCount; i++) {
				addPage();
			}
		} else if (newPageCount < pageCount) {
			for (int i = 0; i < pageCount - newPageCount; i++) {
				removePage();
			}
		}

		pageCount = newPageCount;

		createDots(pageCount);
		showEmptyState();
	}

	private void showEmptyState() {
		if (emoticons.size() == 0) {
			llt_no_content.setVisibility(View.VISIBLE);
			view_pager.setVisibility(View.GONE);
			llt_dot_container.setVisibility(View.GONE);
		} else {
			llt_no_content.setVisibility(View.GONE);
			view_pager.setVisibility(View.VISIBLE);
		}
	}

	private void createDots(int size) {
		llt_dot_container.removeAllViews();
		for (int i = 0; i < size; i++) {
			TextView dot = new TextView(getContext());
			dot.setBackgroundResource(R.drawable.bg_gift_dialog_dot);
			dot.setEnabled(i == 0);
			dot.setLayoutParams(dotLayoutParams);
			llt_dot_container.addView(dot);
		}

		// One page or none shows no dots; INVISIBLE keeps the row's space in the layout.
		if (size < 2) {
			llt_dot_container.removeAllViews();
			llt_dot_container.setVisibility(View.INVISIBLE);
		} else {
			llt_dot_container.setVisibility(View.VISIBLE);
		}
	}

	private void addPage() {
		// Only vip is fixed here; landscape, starshow and the page's slice are given to it in
		// instantiateItem.
		ExpressionPageFragment fragment = ExpressionPageFragment.newInstance(vip);
		adapter.getPages().add(fragment);
	}

	private void removePage() {
		adapter.getPages().remove(adapter.getCount() - 1);
	}

	class ExpressionPageAdapter extends FragmentPagerAdapter {

		private List<ExpressionPageFragment> pages = new ArrayList<>();

		private FragmentManager fragmentManager;

		public ExpressionPageAdapter(FragmentManager fm) {
			super(fm);
			fragmentManager = fm;
		}

		public List<ExpressionPageFragment> getPages() {
			return pages;
		}

		public void refresh() {
		}

		@Override
		public Fragment getItem(int position) {
			LogManager.e("ExpressionFragment", "getItem:" + position);
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * POSITION_NONE makes notifyDataSetChanged destroy every page and instantiate it again,
		 * which re-slices the current list.
		 */
		@Override
		public int getItemPosition(@NonNull Object object) {
			return POSITION_NONE;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {

			List<EmoticonInfo> showEmoticons = new ArrayList<>();
			// Page p covers [p*pageSize, (p+1)*pageSize), except the last page, which ends at the
			// list's end; with 40 items and pageSize 17, page 2 covers 34 to 40, six items.
			int startIndex = position * pageSize;
			int endIndex = (position == pageCount - 1) ? emoticons.size() : (position + 1) * pageSize;
			showEmoticons.addAll(emoticons.subList(startIndex, endIndex));

			// Pads short pages with entries whose name and URL are empty, drawn as hidden,
			// unclickable cells; in the example 17 - 6 = 11 blanks.
			int blankFill = pageSize - (endIndex - startIndex);
			for (int i = 0; i < blankFill; i++) {
				EmoticonInfo emoticonInfo = new EmoticonInfo();
				emoticonInfo.sName = "";
				emoticonInfo.sUrl = "";
				showEmoticons.add(emoticonInfo);
			}

			//添加删除按钮
			EmoticonInfo emoticonInfo = new EmoticonInfo();
			// The tag marks the delete entry; the grid checks the URL, and the non-empty name
			// keeps it from counting as padding. Each page therefore holds pageSize + 1 entries.
			emoticonInfo.sName = ExpressionPageFragment.DELETE_ITEM_TAG;
			emoticonInfo.sUrl = ExpressionPageFragment.DELETE_ITEM_TAG;
			showEmoticons.add(emoticonInfo);

			// The fragment super attaches (a restored one after recreation) replaces the page's
			// entry. Its transaction runs later, so the page has settings and data before its views
			// are set up.
			ExpressionPageFragment fragment = (ExpressionPageFragment) super.instantiateItem(container, position);
			pages.set(position, fragment);
			fragment.setLandscape(landscape);
			fragment.setStarshow(starshow);
			fragment.setEmoticons(showEmoticons);
			LogManager.e("ExpressionFragment", "instantiateItem:" + position);
			return fragment;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			LogManager.e("ExpressionFragment", "destroy:" + position);
			// Removes the fragment at once instead of detaching it, so the next instantiateItem
			// finds no fragment by tag and takes the stored page from getItem again.
			fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
		}
	}
}
