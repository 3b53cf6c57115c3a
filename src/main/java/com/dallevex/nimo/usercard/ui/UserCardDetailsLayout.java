/*
 * A scrollable detail section of a user card that takes its data and behaviour from a
 * UserCardDialog. bindDialog stores the dialog, wires tap handlers and observes the dialog's union
 * LiveData, so it has to run before refreshData, because most handlers and refreshData dereference
 * the dialog without a null check. updateCardRsp stores the card response and its switch flags,
 * and the follow-list taps read them. refreshData copies the clicked user and privilege list from
 * the dialog, lays out one tile per privilege and fills name, sex, flag and bio. Taps open web
 * pages or full-screen dialogs, and SVIP lookups are held in a CompositeDisposable that is
 * disposed on detach.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CornerWebDialog;
import com.dallevex.nimo.common.widget.UnionDetailDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.PersonalFollowDataBean;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.widget.dialog.UnionBadgeDetailDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.living_room.model.ISVipModel;
import com.dallevex.nimo.repository.living_room.model.impl.SVipModelImpl;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.view.UserCardExtendView;
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp;
import com.calnorel.wup.guild.GuildInfo;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;
import com.calnorel.wup.userinfocard.EnterEffectWallOverview;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the views looked up in the constructor, the tile views built in code, and per-card state
 * copied from the dialog.
 */
public class UserCardDetailsLayout extends ScrollView implements UserCardView {
	
	public View            root;
	public TextView      nickNameView;
	public TextView      bioView;
	public ImageView       sexIcon;
	public LinearLayout      extendContainer;
	public ImageView       countryIcon;
	/**
	 * Its current width sizes the tiles when the row holds one to three of them, and its scrolling
	 * is turned off in those cases.
	 */
	public UserCardHorizontalScrollView scrollView;
	/**
	 * Row that receives the privilege tiles; addPrivilegeView adds each tile only while that tile
	 * has no parent.
	 */
	public LinearLayout detailsContainer;
	public UserCardDetailTipsLayout tipsLayout;
	public LinearLayout       bioLayout;
	public FrameLayout              svipContainer;
	public DetailsMedalLayout medalLayout;
	public UserSVipLayout svipLayout;
	// 分等级入口
	public DetailsChildLayout levelLayout;
	
	// 贵族Icon区域
	public DetailsChildLayout royalLayout;
	
	// 粉丝Icon区域
	public DetailsChildLayout fansLayout;
	
	// 星主等级Icon区域
	public DetailsChildLayout streamerLayout;
	
	// 财富Icon区域
	public DetailsChildLayout wealthLayout;
	
	// 家族Icon区域
	public DetailsChildLayout familyLayout;
	
	/**
	 * updateCardRsp only ever sets these to true. The first two are passed to the follow list, and
	 * hiddenWealthEnabled is cleared again when the card shows the viewer's own wealth.
	 */
	private boolean followersDetailEnabled = false;
	private boolean followingDetailEnabled = false;
	private boolean hiddenWealthEnabled    = false;
	
	/**
	 * Last response from updateCardRsp, read at tap time by the fan and following handlers; taps
	 * made before it arrives do nothing.
	 */
	private GetUserInfoCardRsp cardRsp;
	
	/**
	 * Owner ids taken from the most recent fans entry (type 2 or 3) and put in the bundle for the
	 * fans dialog.
	 */
	private long         ownerUDBId;
	private long         ownerNimoId;
	/**
	 * Set only by refreshData; handlers that check it for null do nothing before the first
	 * refresh.
	 */
	private ClickedUserInfo clickedUserInfo;
	/**
	 * Raw list of CradPrivilegeInfo whose elements are cast on each read; after refreshData it is
	 * never null.
	 */
	private List   privilegeInfos;
	private UserCardDialog dialog;
	private ISVipModel     svipModel;
	/**
	 * Collects SVIP fetch subscriptions so that onDetachedFromWindow can cancel them.
	 */
	private CompositeDisposable disposables;
	
	
	public UserCardDetailsLayout(@NonNull Context context) {
		this(context, null);
	}
	
	public UserCardDetailsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public UserCardDetailsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		// Inflating with this view as parent attaches the layout's children to this ScrollView,
		// and every lookup below searches the returned view.
		root = View.inflate(context, R.layout.usercard_details_layout, this);
		nickNameView = (TextView) root.findViewById(R.id.usercard_nick_name);
		bioView = (TextView) root.findViewById(R.id.usercard_bio_text);
		sexIcon = (ImageView) root.findViewById(R.id.usercard_sex);
		extendContainer = (LinearLayout) root.findViewById(R.id.userCardExtendLayout);
		countryIcon = (ImageView) root.findViewById(R.id.usercard_country_icon);
		scrollView = (UserCardHorizontalScrollView) root.findViewById(R.id.usercard_level);
		detailsContainer = (LinearLayout) root.findViewById(R.id.linear_layout_usercard_top);
		
		tipsLayout = (UserCardDetailTipsLayout) root.findViewById(R.id.details_tips);
		this.bioLayout = (LinearLayout) root.findViewById(R.id.bio_layout);
		this.svipContainer = (FrameLayout) root.findViewById(R.id.usercard_svip_container);
		medalLayout = (DetailsMedalLayout) root.findViewById(R.id.usercard_medal_layout);
		// These views are built in code rather than taken from the layout; they join the view tree
		// only when addPrivilegeView or the SVIP case adds them.
		svipLayout = new UserSVipLayout(getContext());
		levelLayout = new DetailsChildLayout(context);
		royalLayout = new DetailsChildLayout(context);
		fansLayout = new DetailsChildLayout(context);
		streamerLayout = new DetailsChildLayout(context);
		wealthLayout = new DetailsChildLayout(context);
		familyLayout = new DetailsChildLayout(context);
		
		svipModel = new SVipModelImpl();
		disposables = new CompositeDisposable();
		
		tipsLayout.setFrom("user_card");
	}
	
	/**
	 * Null views are ignored, and the others are appended in call order.
	 */
	public void addExtendView(UserCardExtendView view) {
		if (view != null) {
			extendContainer.addView(view);
		}
	}
	
	/**
	 * Must run before refreshData and before any tap, since refreshData and most handlers use the
	 * dialog field without a null check.
	 */
	public void bindDialog(UserCardDialog d) {
		this.dialog = d;
		
		medalLayout.attachDialog(d);
		
		tipsLayout.setClickListener(new UserCardDetailTipsLayout.IOnClickListener() {
			@Override
			public void onFanClick() {
				
				// Followers open the list with mode 2 and following uses mode 1 below; both modes
				// need the card response and its clicked-user info.
				if (dialog != null && cardRsp != null && cardRsp.tClickedInfo != null) {
					Bundle bd = new Bundle();
					bd.putSerializable("personalFollowData", new PersonalFollowDataBean(2, cardRsp.tClickedInfo.lUDBId, cardRsp.tClickedInfo.lNimoId, cardRsp.tClickedInfo.sNickName, followersDetailEnabled, followingDetailEnabled));
					PageFly.startPageWithExtras(dialog.getActivity(), PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_FOLLOW_LIST"), bd);
				}
			}
			
			@Override
			public void onUserLevelClick() {
				if (dialog.getActivity() != null) {
					openUserLevelDetail();
				}
			}

			@Override
			public void onClanClick() {
				// The result arrives through anchorUnionLiveData, observed below, and is handled
				// in onGuildResponse; clickedUserInfo must have been set by refreshData.
				dialog.userInfoViewModel.loadAnchorUnionInfo(clickedUserInfo.lUDBId);
			}
			
			@Override
			public void onDecorationClick() {
				showUnionBadgeDetail();
			}
			
			@Override
			public void onFollowingClick() {
				if (dialog != null && cardRsp != null && cardRsp.tClickedInfo != null) {
					Bundle bd = new Bundle();
					bd.putSerializable("personalFollowData", new PersonalFollowDataBean(1, cardRsp.tClickedInfo.lUDBId, cardRsp.tClickedInfo.lNimoId, cardRsp.tClickedInfo.sNickName, followersDetailEnabled, followingDetailEnabled));
					PageFly.startPageWithExtras(dialog.getActivity(), PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_FOLLOW_LIST"), bd);
				}
			}
		});
		
		svipLayout.setOnClickListener(v -> onSVipClick(v));
		
		// The dialog is the lifecycle owner, so this observer is removed when the dialog is
		// destroyed.
		dialog.userInfoViewModel.anchorUnionLiveData.observe(dialog, (Observer<WarpResponse>) rsp -> onGuildResponse(rsp));
		
		// The tiles get these tap handlers only when the dialog has no extendView; otherwise this
		// method attaches no listener to them.
		if (dialog.extendView == null) {
			streamerLayout.rootView.setOnClickListener(v -> onAnchorLevelClick(v));
			royalLayout.rootView.setOnClickListener(v -> onRoyalClick(v));
			levelLayout.rootView.setOnClickListener(v -> onUserLevelClick(v));
			fansLayout.rootView.setOnClickListener(v -> onFansClick(v));
			wealthLayout.rootView.setOnClickListener(v -> onWealthClick(v));
			familyLayout.rootView.setOnClickListener(v -> onFamilyClick(v));
		}
	}
	
	private void onAnchorLevelClick(View v) {
		// Opening and reporting both wait until ensureLoggedIn(false) returns true.
		if (dialog.ensureLoggedIn(false)) {
			openAnchorLevel();
			dialog.dataReport.reportStreamerLevelClick();
		}
	}
	
	private void onRoyalClick(View v) {
		if (dialog.ensureLoggedIn(false)) {
			// The royal page is shown as a child dialog of the card with _source=2 added, and the
			// card stays open, unlike the openPrivilegeDialog path.
			CornerWebDialog.newInstance(new JsUrlBuilder().startUrl(Constant.ROYAL_URL).append("_source", "2").build()).show(dialog.getChildFragmentManager(), "CornerWebDialog");
			dialog.dataReport.reportRoyalClick();
		}
	}
	
	private void onUserLevelClick(View v) {
		if (dialog.getActivity() != null) {
			openUserLevelDetail();
		}
	}
	
	private void onSVipClick(View v) {
		requestSVipInfo();
	}
	
	private void onFansClick(View v) {
		if (dialog.getActivity() != null) {
			// Type 3 needs no URL; the fans dialog is built from the owner ids stored by the last
			// refresh.
			openPrivilegeDialog(3, "");
			dialog.dataReport.reportFanBadgeClick();
		}
	}
	
	private void onWealthClick(View v) {
		// No activity check is made here because openPrivilegeDialog returns early on an invalid
		// activity; the clicked user's nimo id is appended to this base URL there.
		openPrivilegeDialog(4, Constant.WEALTH_URL);
	}
	
	private void onFamilyClick(View v) {
		// The family id comes from the tile's extra data under FAMILY_ID. In family mode it opens
		// as a full browser page, otherwise as privilege dialog type 5, and the click is reported
		// even when the tile has no extra data.
		if (familyLayout.getInfo().mExtraData != null) {
			String url = new JsUrlBuilder()
					.startUrl(Constant.FAMILY_HOME)
					.append("_familyId", familyLayout.getInfo().mExtraData.get("FAMILY_ID"))
					.append("_from", "person")
					.build();
			if (dialog.isFamilyMode) {
				WebBrowserActivity.openUrl(dialog.requireActivity(), url, "");
			} else {
				openPrivilegeDialog(5, url);
			}
		}
		dialog.dataReport.reportFamilyTabClick();
	}
	
	
	
	public UserCardDetailTipsLayout getUserCardDetailTipsLayout() {
		return tipsLayout;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Disposing cancels any SVIP fetch still in flight, so handleSVipJump does not run for a
		// view that has left the window.
		disposables.dispose();
	}
	
	public void refreshData() {
		// Return early when there is no clicked user. A missing privilege list adds no tiles.
		if (dialog.clickedUserInfo == null) {
			return;
		}
		
		clickedUserInfo = dialog.clickedUserInfo;
		
		// Without a privilege list from the dialog, an empty list is used, so no tiles are added
		// but the user info still binds.
		privilegeInfos = dialog.privilegeInfoList != null ? dialog.privilegeInfoList : new ArrayList();
		
		// The first pass only finds out whether an SVIP entry (type 8) exists, because the tile
		// widths in the second pass depend on it before the first tile is laid out.
		boolean hasSVip = false;
		int i;
		
		for (i = 0; i < privilegeInfos.size(); i++) {
			CradPrivilegeInfo info = (CradPrivilegeInfo) privilegeInfos.get(i);
			
			if (info.iType == 8) {
				hasSVip = true;
				break;
			}
		}
		
		for (i = 0; i < privilegeInfos.size(); i++) {
			
			CradPrivilegeInfo    item  = (CradPrivilegeInfo) privilegeInfos.get(i);
			
			if (item == null) {
				continue;
			}
			
			// Index and size are counted over the whole list, including null entries and the SVIP
			// entry; addPrivilegeView corrects for the SVIP entry.
			addPrivilegeView(i, privilegeInfos.size(), hasSVip, item);
			
		}
		
		bindUserInfo();
		
		medalLayout.bindGiftWall( dialog.giftLightUpRecords);
		
		// The gift section stays visible only when the clicked user has a seat in the audio room
		// or is the room's anchor; it is hidden for anyone else.
		if (medalLayout != null && medalLayout.giftSection != null && clickedUserInfo != null) {
			if (LivingAudioManager.getInstance().isUserSeated(clickedUserInfo.lUDBId)) {
				medalLayout.giftSection.setVisibility(VISIBLE);
			} else if (dialog != null && dialog.anchorId == clickedUserInfo.lUDBId) {
				medalLayout.giftSection.setVisibility(VISIBLE);
			} else {
				medalLayout.giftSection.setVisibility(GONE);
			}
		}
		
	}
	
	
	/**
	 * Needs clickedUserInfo to be non-null, since it reads its fields directly; refreshData
	 * guarantees this before calling it.
	 */
	public void bindUserInfo () {
		adjustNickNameWidth();
		nickNameView.setText(clickedUserInfo.sNickName);
		sexIcon.setVisibility(View.VISIBLE);
		// Sex codes 1, 2 and 3 choose the male, female and other icons, and any other value hides
		// the icon.
		if (clickedUserInfo.iSex == 1) {
			sexIcon.setImageResource(R.drawable.ic_user_info_male);
		} else if (clickedUserInfo.iSex == 2) {
			sexIcon.setImageResource(R.drawable.ic_user_info_female);
		} else if (clickedUserInfo.iSex == 3) {
			sexIcon.setImageResource(R.drawable.ic_user_info_other);
		} else {
			sexIcon.setVisibility(View.GONE);
		}
		
		int icoRes = AreaCodeUtil.getFlagResIdByCountry(clickedUserInfo.sCountryCode);
		// A resource id above zero means a flag exists for the country code, and otherwise the
		// icon is hidden.
		if (icoRes > 0) {
			countryIcon.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), icoRes));
		} else {
			countryIcon.setVisibility(View.GONE);
		}
		
		// A bio that is empty or exactly one space hides the whole bio row.
		if (CommonUtil.isEmptyString(clickedUserInfo.sBio) || " ".equals(clickedUserInfo.sBio)) {
			bioLayout.setVisibility(GONE);
		} else {
			bioLayout.setVisibility(View.VISIBLE);
			bioView.setText(clickedUserInfo.sBio);
		}
	}
	
	public void updateBadgeWall(GetBadgeWallEntryRsp rsp) {
		
		if (medalLayout != null) {
			medalLayout.bindBadgeWall(rsp);
		}
	}
	
	public void updateEffectWall(EnterEffectWallOverview effects) {
		if (medalLayout != null) {
			medalLayout.bindEffects(effects);
		}
	}
	
	public void updateCardRsp(GetUserInfoCardRsp cardRsp) {
		// The response is stored even when it lacks clicked info or switch config, so tap handlers
		// see the latest one; the flags are only read from a complete response.
		this.cardRsp = cardRsp;
		
		if (dialog == null || cardRsp == null || cardRsp.tClickedInfo == null || cardRsp.mSwitchConfig == null) {
			return;
		}
		
		Map<String, Integer> configDict = cardRsp.mSwitchConfig;
		
		// Each flag turns on only when its key maps to 1, and a value of 0 or a missing key leaves
		// the flag as it was.
		if (configDict.containsKey("FOLLOWERS_DETAIL") && configDict.get("FOLLOWERS_DETAIL") == 1) {
			followersDetailEnabled = true;
		}
		
		if (configDict.containsKey("FOLLOWING_DETAIL") && configDict.get("FOLLOWING_DETAIL") == 1) {
			followingDetailEnabled = true;
		}
		
		if (configDict.containsKey("UserHiddenWealthValue") && configDict.get("UserHiddenWealthValue") == 1) {
			hiddenWealthEnabled = true;
		}
	}
	
	
	/**
	 * Chooses the tile by iType: 1 royal, 2 and 3 fans, 4 streamer level, 5 wealth, 6 family, 7
	 * user level. Type 8 goes into the separate SVIP container and other types add nothing.
	 */
	private void addPrivilegeView(int i, int size, boolean hasSVip, CradPrivilegeInfo info) {
		DetailsChildLayout childLayout = null;
		switch (info.iType) {
			// 贵族
			case 1:
				childLayout = royalLayout;
				childLayout.setRoyalDetails(info);
				// The royal entry's lValue, cast to int, also sets the decoration in the dialog's
				// top area.
				dialog.topLayout.setRoyalDecoration((int) info.lValue);
				break;
			
			// 粉丝
			case 2:
			case 3:
				childLayout = fansLayout;
				// Types 2 and 3 share one tile, so a later fans entry overwrites both the tile's
				// details and the owner ids.
				ownerUDBId = info.lOwnerUDBId;
				ownerNimoId = info.lOwnerNimoId;
				
				if (info.iType == 2) {
					childLayout.setFansClubDetails(info);
				} else {
					childLayout.setFansBadgeDetails(info);
				}
				break;
			
			// 星级
			case 4:
				childLayout = streamerLayout;
				childLayout.setStreamerLevelDetails(info);
				setAnchorLevelView(info);
				break;
			
			// 财富
			case 5:
				
				childLayout = wealthLayout;
				
				boolean isMySelf = false;
				// The card is the viewer's own when the logged-in user's udbUserId equals the
				// clicked user's id; the wealth value is then never hidden, and the flag stays
				// false afterwards.
				if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo() != null && clickedUserInfo.lUDBId == UserMgr.getInstance().getUserInfo().udbUserId) {
					isMySelf = true;
					
				}
				LogUtil.info("UserCardDetailsLayout", "UserCardDetailsLayout : addDetailsChild isMySelf: " + isMySelf);
				if (isMySelf) {
					hiddenWealthEnabled = false;
				}
				
				wealthLayout.setWealthDetails(info, hiddenWealthEnabled);
				
				break;
			// 家族
			case 6:
				childLayout = familyLayout;
				childLayout.setFamilyDetails(info);
				dialog.dataReport.showFamilyTab();
				
				break;
			// 等级
			case 7:
				childLayout = levelLayout;
				childLayout.setUserLevelDetails(info);
				break;
			// SVIP
			case 8:
				// SVIP is shown in its own container instead of the tile row, and a show event
				// carrying its level is tracked.
				svipLayout.setUserInfo(info);
				if (svipContainer != null) {
					svipContainer.addView(svipLayout);
					svipContainer.setVisibility(View.VISIBLE);
				}
				
				Map<String, String> map = new HashMap<>();
				map.put("scene_", "usercard");
				if (svipLayout != null) {
					map.put("level_", svipLayout.getNowLevel() +"");
				}
				DataTrackerManager.getInstance().track("show/svip_entrance", map);
				break;
		}
		
		// Each tile is added only once for the life of this view; a later refresh updates the
		// tile's contents but does not add or resize it again.
		if (childLayout != null && childLayout.getParent() == null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			int margin = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp8);
			
			// SVIP never takes a tile in this row, so it is removed from the count, and from the
			// index when it comes before this tile. Both are counted over the full privilege list.
			// With 3 items one of which is SVIP, size becomes 2.
			if (hasSVip) {
				size--;
				for (int k = 0; k < i; k++) {
					CradPrivilegeInfo prev = (CradPrivilegeInfo) privilegeInfos.get(k);
					if (prev != null && prev.iType == 8) {
						i--;
						break;
					}
				}
			}
			
			// A single tile takes the full scroll width, or MATCH_PARENT while the width is still
			// 0 before the first layout, and the row stops scrolling.
			if (size == 1) {
				int origWidth = scrollView.getWidth();
				if (origWidth > 0) {
					params.width = origWidth;
				} else {
					params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				}
				childLayout.setRootViewWidth(params.width);
				scrollView.setScroll(false);
			} else if (size == 2 || size == 3) {
				
				params.width = scrollView.getWidth() / size;
				if (i < size - 1) {
					params.width -= margin;
				}
				// Width 0 before layout would give a zero-width tile, so WRAP_CONTENT is used
				// instead. With four or more tiles the width stays WRAP_CONTENT and scrolling is
				// left as it was.
				if (params.width <= 0) {
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				}
				childLayout.setRootViewWidth(params.width);
				scrollView.setScroll(false);
			}
			
			detailsContainer.addView(childLayout, params);
			
			// Every tile after the first gets a start margin, and setLayoutParams applies the
			// margin added after addView.
			if (detailsContainer.getChildCount() > 1) {
				params.setMarginStart(margin);
			}
			
			childLayout.setLayoutParams(params);
		}
	}
	
	private void setAnchorLevelView(CradPrivilegeInfo info) {
	
	}
	
	/**
	 * Replaces the [NiMoId] placeholder with the clicked user's nimo id and opens the page in the
	 * in-app browser by class name; before the first refresh it does nothing.
	 */
	public void openUserLevelDetail() {
	
		if (clickedUserInfo != null) {
			HashMap<String, String> dict = new HashMap<>();
			dict.put("[NiMoId]", String.valueOf(clickedUserInfo.lNimoId));
			String url = BusinessExtensionsKt.replacePlaceholders(Constant.USER_LEVEL_DETAIL_URL, dict);
			Bundle                  bd  = new Bundle();
			bd.putString("url", url);
			PageFly.startPageWithExtras(dialog.getActivity(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bd);
		}
	}
	
	/**
	 * Type codes here are 1 royal, 2 streamer level, 3 fans, 4 wealth and 5 family, which differ
	 * from the iType numbers. The card asks for full screen first, the chosen dialog is added to
	 * the activity's fragment manager, and then the card is dismissed. An unknown type shows
	 * nothing but has already made the full-screen request.
	 */
	private void openPrivilegeDialog(int type, String url) {
		if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
			return;
		}
		
		dialog.onFullScreenRequest();
		
		DialogFragment dialogFragment = null;
		String         tag            = "";
		FragmentManager fm = dialog.requireActivity().getSupportFragmentManager();
		
		switch (type) {
			// 贵族
			case 1:
				dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
				((LivingRoomSubscriptionFragment) dialogFragment).setFullScreen(true);
				tag = "ROYAL";
				break;
			// 星级
			case 2:
				tag = "STREAMER_LEVEL";
				dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
				((LivingRoomSubscriptionFragment) dialogFragment).setFullScreen(true);
				break;
			// 粉丝
			case 3:
				if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
					return;
				}
				tag = "FANS";
				Bundle bd = new Bundle();
				bd.putLong("roomId", ownerNimoId);
				bd.putLong("anchorId", ownerUDBId);
				bd.putString("from", "from_personal");
				
				dialogFragment = (DialogFragment) FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog", bd);
				break;
			// 财富
			case 4:
				tag = "WEALTH";
				// The clicked user's nimo id is appended directly to the base URL, and the user's
				// UDB id is added as lUid.
				url = new JsUrlBuilder().startUrl(url + clickedUserInfo.lNimoId).append("lUid", clickedUserInfo.lUDBId + "").build();
				((LivingRoomSubscriptionFragment) LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false)).setFullScreen(true);
				dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
				((LivingRoomSubscriptionFragment) dialogFragment).setFullScreen(true);
				LogUtil.error("Xel.TAG_FAMILY", url);
				break;
			// 家族
			case 5:
				LogUtil.error("Xel.TAG_FAMILY", url);
				dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
				((LivingRoomSubscriptionFragment) dialogFragment).setFullScreen(true);
				break;
		}
		
		if (dialogFragment != null) {
			// commitAllowingStateLoss lets the add go through even after the activity has saved
			// its state, at the cost of losing it on restore.
			fm.beginTransaction()
					.add(dialogFragment, tag)
					.commitAllowingStateLoss();
			
			dialog.dismissSafely();
		}
	}
	
	/**
	 * Avatar and nickname are URL-encoded as UTF-8 before being appended, and the page URL is the
	 * base streamer-level URL followed by the nimo id.
	 */
	private void openAnchorLevel() {
		if (clickedUserInfo == null) {
			return;
		}
		try {
			String s = "" + clickedUserInfo.lUDBId;
			String avatar = URLEncoder.encode(clickedUserInfo.sAvatarUrl, "utf-8");
			String nickName = URLEncoder.encode(clickedUserInfo.sNickName, "utf-8");
			
			String url = new JsUrlBuilder()
					.startUrl(Constant.OTHER_ANCHOR_LEVEL_URL + clickedUserInfo.lNimoId)
					.append("lUid", s)
					.append("sAvatar", avatar)
					.append("sNickName", nickName)
					.build();
			openPrivilegeDialog(2, url);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The click is tracked with the current SVIP level before the fetch starts, and the fetch
	 * result goes to handleSVipJump or to logSVipError.
	 */
	private void requestSVipInfo() {
		if (dialog.getActivity() == null) {
			return;
		}
		
		Map<String, String> map = new HashMap<>();
		map.put("scene_", "usercard");
		
		
		if (svipLayout != null) {
			map.put("level_", svipLayout.getNowLevel() + "");
		}
		
		DataTrackerManager.getInstance().track("click/svip_entrance", map);
		
		disposables.add(svipModel.fetchSVipInfo().subscribe(rsp -> handleSVipJump((GetSVipInfoRsp) rsp), e -> logSVipError(e)));
	}
	
	/**
	 * Only names of 15 or more characters are capped, at 75 percent of the container's measured
	 * width; for example, 400 px gives a cap of 300. Before the first measure pass the width is 0,
	 * so no cap is set.
	 */
	private void adjustNickNameWidth() {
		if (clickedUserInfo == null || TextUtils.isEmpty(clickedUserInfo.sNickName) || clickedUserInfo.sNickName.length() < 15) {
			return;
		}
		
		ViewGroup nickNameRoot = (ViewGroup) root.findViewById(R.id.layout_nick_name_content);
		if (nickNameRoot == null) {
			return;
		}
		
		int rootWidth = nickNameRoot.getMeasuredWidth();
		if (rootWidth <= 0) {
			return;
		}
		
		nickNameView.setMaxWidth((int) (0.75f * rootWidth));
	}
	
	private static void logSVipError(Throwable e) {
		LogUtil.debug("streamer app cache SVIP_JUMP_URL failed:" + e);
	}
	
	/**
	 * An empty jump link is ignored. Otherwise the link is stored under key 5 in
	 * NobleVipStyleUtil's game styles and then opened in the in-app browser.
	 */
	private void handleSVipJump(GetSVipInfoRsp rsp) {
		if (TextUtils.isEmpty(rsp.sJumpLink)) {
			return;
		}
		
		NobleVipStyleUtil.getGameStyles().put(5, rsp.sJumpLink);
		WebBrowserActivity.openUrl(getContext(), rsp.sJumpLink, "");
	}
	
	/**
	 * Union details are shown only for a response whose guild id is non-zero.
	 */
	private void onGuildResponse(WarpResponse rsp) {
		if (rsp != null && ((GuildInfo) rsp.data).guildId != 0) {
			showUnionDetail((GuildInfo) rsp.data);
		}
	}
	
	private void showUnionDetail(GuildInfo data) {
		if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
			return;
		}
		
		// This local dialog hides the field, so this.dialog below refers to the user card.
		UnionDetailDialog dialog = UnionDetailDialog.newInstance(data);
		if (dialog.canShowDialog(this.dialog.getActivity())) {
			dialog.show(this.dialog.getActivity().getSupportFragmentManager(), com.dallevex.nimo.common.widget.UnionDetailDialog.class.getName());
		}
	}
	
	public void showUnionBadgeDetail() {
		if (CommonViewUtil.isActivityInvalid(dialog.getActivity())){
			return;
		}
		if (clickedUserInfo == null) {
			return;
		}
		// The badge dialog gets the clicked user's clan decoration icon URL, level name and name.
		UnionBadgeDetailDialog dialog = UnionBadgeDetailDialog.newInstance(clickedUserInfo.sClanDecorationIconUrl, clickedUserInfo.sClanDecorationLevelName, clickedUserInfo.sClanDecorationName);
		if (dialog.canShowDialog(this.dialog.getActivity())) {
			dialog.show(this.dialog.getActivity().getSupportFragmentManager(), UnionBadgeDetailDialog.class.getName());
		}
	}
	
}
