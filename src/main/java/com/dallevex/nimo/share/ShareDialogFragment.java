/*
 * Share dialog: host code configures it through setters, and on its first creation the process
 * flag in the arguments, before it is shown. onCreate picks the style, the activity-scoped view
 * models and the content builder; onCreateView then builds five-item pages of share targets, the
 * award or pick-me image previews, the in-app contact strip and the link info card. A tap on a
 * target, the copy button, or a preset shareIdText all lead into performShare. performShare
 * dispatches on the item id to a ShareUtil method, sometimes after resolving an image Uri from a
 * captured view, an explicit Uri or a remote URL. Results return through a ShareConsumer that
 * sends H5 callbacks and tracking events; storage-permission outcomes arrive through
 * ShareDialogFragment$OnGrantedListener and can resume a pending share.
 */
package com.dallevex.nimo.share;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.adapter.ShareGridAdapter;
import com.dallevex.nimo.share.adapter.SharePagerAdapter;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.entity.ShareIMDate;
import com.dallevex.nimo.share.entity.ShareItem;
import com.dallevex.nimo.share.event.AutoShareItemClick;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.event.ShareH5CallBackEvent;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.share.utils.ShareConsumer;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareDataTrack;
import com.dallevex.nimo.share.utils.ShareItemClickHelper;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.share.utils.UrlUtil;
import com.dallevex.nimo.share.viewmodel.ShareRecentViewModel;
import com.dallevex.nimo.share.viewmodel.ShareViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener, ShareGridAdapter.OnItemClickListener {

  public static final String TAG = "ShareDialogFragment";
  /**
   * When true, the from, share uid and share id used in tracking are read from shareLink's query
   * and path, not derived from shareType or the logged-in user.
   */
  public boolean urlShare = false;
  private View rootView;
  /**
   * Preset target id as text. When it parses to an id found in the pages, performPresetShare fires
   * that target without a tap, and the result consumer then dismisses the dialog.
   */
  private String shareIdText;
  private String shareLink = "";
  private String shareContent = "";
  /**
   * Snapshot handed to the in-app contact share; while it is null, setupShareIm leaves the contact
   * strip unwired and target id 100 does nothing.
   */
  private ShareIMDate shareDate;
  /**
   * Id of the most recently tapped target. It is kept after performShare so the permission
   * callbacks can resume ids 13 and 15, and it is read when the result consumer and
   * reportPlatformCancel run.
   */
  private int shareId;
  private int shareType = 0;
  /**
   * Forwarded in H5 callback events; for a success, a value below 1 sends the event on the bus,
   * while 1 or more sends it through the view model.
   */
  private int shareCount = 0;
  private long liveId;

  private long pageId = 0;
  private String videoId;
  private int liveType;

  private boolean includeDefaultItem = false;
  /**
   * Overwritten from the arguments in onCreate; it decides whether most DataReportManager events
   * are sent.
   */
  private boolean mainProcess = true;
  /**
   * Must be set before onCreate, because it selects the dialog style, the layout, the page adapter
   * mode and the window flags.
   */
  private boolean landscape;
  /**
   * Becomes true after the first status-1 H5 callback and stays true, which keeps
   * reportPlatformCancel from posting a cancel afterwards.
   */
  private boolean h5SuccessSent;

  private ViewPager viewPager;
  private ShareIMView imView;
  private ImageView screenshotView;
  private ShareEditView editView;
  private TextView awardDescView;
  private RelativeLayout imageContainer;
  private TextView shareLinkText;

  private View splitLine;
  private View shareInfoLayout;
  private ImageView shareInfoIcon;
  private TextView shareInfoText;
  private TextView copyText;

  private ShareViewModel shareViewModel;
  private ShareRecentViewModel recentViewModel;

  /**
   * Maps a page index to at most five items. Keys run from 0 upward without gaps, which
   * findShareItem relies on when it reads get(i) for i below size().
   */
  private final SparseArray<List<ShareItem>> pages = new SparseArray<>();
  /**
   * A non-empty path changes the item list from ShareUtil.getShareItems and is required before a
   * permission grant resumes target 13 or 15.
   */
  private String localImagePath = "";
  private AwardInfo awardInfo;
  /**
   * contentUri and fileUri come from onShareUriReady after a view capture. shareImageUri is what
   * the targets receive; it comes from setShareImageUri or from contentUri in prepareShareImage,
   * and onDismiss clears it.
   */
  private Uri shareImageUri, contentUri, fileUri;
  private View picWrapView;

  /**
   * Built in onCreate with the shareType current at that moment, so setShareType has to come
   * earlier to affect it.
   */
  private ShareContentBuilder contentBuilder;
  private LivingShareEvent.AfDpData afDpData;

  private String from;
  private String shareSource;
  private String sourceId = "";
  private String shareMode;
  private String activityAwardName;
  private DialogInterface.OnDismissListener dismissListener;
  private String shareScene;
  private String shareUid;
  private String shareImageUrl;
  private ImageView closeButton;
  private FrameLayout imageFrame;

  /**
   * Reports the share icon click before the fragment exists. Only mainProcess is stored in the
   * arguments; every value passed through the setters lives in fields alone.
   */
  public static ShareDialogFragment newInstance(boolean mainProcess) {
    reportShareIconClick(mainProcess);
    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("mainProcess", mainProcess);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // landscape and shareType are read here, so setLandscape and setShareType must be called
    // before the fragment is created.
    if (LiveFeatureSdk.isRoomFullScreen() || landscape) {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }
    // Both view models are obtained from the activity, so other fragments of the same activity get
    // the same instances.
    shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel.class);
    recentViewModel =
        ViewModelProviders.of(requireActivity()).get(ShareRecentViewModel.class);
    contentBuilder = new ShareContentBuilder(requireActivity(), shareType);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing key keeps the default of true.
      mainProcess = bundle.getBoolean("mainProcess", true);
    }

    // The room id is captured once, at creation. It is used in every tracking call and in the
    // view-model share callback.
    liveId = LiveFeatureSdk.getRoomId();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The landscape layout is used only in landscape; shareType 6 forces the portrait layout and
    // makes the window background transparent.
    int layoutRes = R.layout.share_dialog_show;
    if (landscape) {
      layoutRes = R.layout.share_dialog_land;
    }
    if (shareType == 6) {
      layoutRes = R.layout.share_dialog_show;
      Window window = getDialog().getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    if (!LiveFeatureSdk.isRoomFullScreen()) {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareDialog);
    }
    rootView = LayoutInflater.from(getActivity()).inflate(layoutRes, null, false);
    // Order matters. The pages must exist before setupViewPager hands them to the adapter.
    // setupViewPager binds imageContainer, which the two following setups may make visible.
    // bindShareInfoView binds shareInfoLayout, which setEditMode later needs.
    buildSharePages();
    setupViewPager(rootView);
    setupPickMeLayout(rootView);
    setupCloseAndImage(rootView);
    // Posting defers both steps until the view is attached and laid out, so captured views have a
    // real size. Both go on the same queue, so prepareShareImage runs before the preset share.
    rootView.post(this::prepareShareImage);
    rootView.post(() -> performPresetShare(rootView));
    setupShareIm(rootView);
    bindShareInfoView(rootView);
    return rootView;
  }

  /**
   * With no shareIdText, Integer.parseInt(null) throws NumberFormatException, which is caught
   * here, so no preset share happens. A matching item hides the root view and launches that target
   * directly.
   */
  private void performPresetShare(View rootView) {
    // 预设推荐的分享项，只需要在每次弹出分享之前设置shareIdText的值
    try {
      if (findShareItem(Integer.parseInt(shareIdText)) != null) {
        rootView.setVisibility(View.INVISIBLE);
        performShare(findShareItem(Integer.parseInt(shareIdText)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only shareType 11 and activity shares capture picWrapView, and only types 3 and 4 capture
   * imageFrame; other types leave shareImageUri as set by the host. Capture is skipped once both
   * Uris are known. The captured Uris arrive later through onShareUriReady, so shareImageUri may
   * still be null right after the first call. performShare calls this again so that a later tap
   * picks up the capture. For these types an externally set shareImageUri is replaced by
   * contentUri.
   */
  private void prepareShareImage() {
    boolean createImageUri = shareType == 11
        || isActivityShare();
    boolean createScreenShotUri = shareType == 3
        || shareType == 4;

    if (createImageUri || createScreenShotUri) {
      if (contentUri == null || fileUri == null) {
        ImageUtil.OnUriReadyListener uriReadyListener = this::onShareUriReady;
        Context context = getContext();
        if (createImageUri) {
          ShareUtil.captureViewToUri(picWrapView, context, uriReadyListener);
        }
        if (createScreenShotUri) {
          ShareUtil.captureViewToUri(imageFrame, context, uriReadyListener);
        }
      }
      shareImageUri = contentUri;
    }

    LogUtil.debugFormat(TAG + "10", "mShareId=%s, mShareImageUri=%s", shareId,
        shareImageUri);
  }

  /**
   * The optional auto item is inserted before sortByRecentClick, so the sort can move it. The list
   * is then cut into pages of five: 12 items give pages 0 and 1 with five each and page 2 with
   * two, and no items give no pages.
   */
  private void buildSharePages() {
    List<ShareItem> items = ShareUtil.getShareItems(hasLocalImagePath(), landscape);
    if (includeDefaultItem) {
      items.add(0, ShareUtil.createAutoShareItem());
    }
    items = ShareItemClickHelper.sortByRecentClick(items);
    List<ShareItem> page = new ArrayList<>(5);
    for (ShareItem item : items) {
      page.add(item);
      if (page.size() == 5) {
        pages.put(pages.size(), page);
        page = new ArrayList<>(5);
      }
    }
    // Stores the last, partly filled page; keys continue from pages.size(), and pages is not
    // cleared here.
    if (!page.isEmpty()) {
      pages.put(pages.size(), page);
    }
  }

  /**
   * A tap on root_container goes to onClick, which reports a cancel and dismisses. The image
   * container starts invisible, and only the award or pick-me setups show it.
   */
  private void setupViewPager(View rootView) {
    rootView.findViewById(R.id.root_container).setOnClickListener(this);
    imageContainer = rootView.findViewById(R.id.rl_image_container);
    splitLine = rootView.findViewById(R.id.view_split_line);
    viewPager = rootView.findViewById(R.id.view_pager);
    viewPager.setAdapter(new SharePagerAdapter(pages, this, landscape));
    setImageContainerVisibility(View.INVISIBLE);
  }

  /**
   * Only shareType 3 and 4 get the close button, the visible image frame (which prepareShareImage
   * later captures) and the award text built from awardInfo.
   */
  private void setupCloseAndImage(View rootView) {
    if (shareType == 3 || shareType == 4) {
      closeButton = rootView.findViewById(R.id.iv_close);
      closeButton.setOnClickListener(this::onCloseClick);

      // AwardInfo
      imageFrame = rootView.findViewById(R.id.fl_image);
      imageFrame.setVisibility(View.VISIBLE);
      setImageContainerVisibility(View.VISIBLE);
      screenshotView = rootView.findViewById(R.id.iv_screenshot);
      screenshotView.setImageResource(R.drawable.bg_lottery_share);

      awardDescView = rootView.findViewById(R.id.tv_award_desc);
      awardDescView.setText(ShareUtil.buildAwardSpannable(awardInfo, getContext()));
    }
  }

  private void onCloseClick(View view) {
    dismissDialog();
  }

  //站内好友分享
  private void setupShareIm(@NonNull View rootview) {
    if (landscape) {
      long liveId = this.liveId;
      String from = resolveFrom();
      String shareUid = resolveShareUid();
      String shareId = resolveShareId();
      int landscapeFlag = landscape ? 1 : 0;
      boolean isLand = landscape;
      ShareDataTrack.reportShareMenuShow(liveId, from, shareUid, shareId, landscapeFlag, isLand);
      return;
    }

    if (shareDate == null || this.shareType == 16
        || this.shareType == 13 || resolveFrom().equals("referal")) {
      long liveId = this.liveId;
      String from = resolveFrom();
      String shareUid = resolveShareUid();
      String shareId = resolveShareId();
      int landscapeFlag = landscape ? 1 : 0;
      boolean isLand = landscape;
      ShareDataTrack.reportShareMenuShow(liveId, from, shareUid, shareId, landscapeFlag, isLand);
      return;
    }

    imView = rootview.findViewById(R.id.share_im);
    editView = rootview.findViewById(R.id.share_edit);

    imView.setFlyToContactClick(this::onFlyToContact);
    imView.setSelectClick(this::onContactSelected);

    editView.loadScreenshot(shareDate);
    editView.setSendClickListener(this::onSendClick);
    editView.setCancelClickListener(this::onCancelClick);

    // Both observers use the fragment as lifecycle owner. loadRecentContacts then produces the
    // first list, which decides whether the strip is shown.
    recentViewModel.getRecentContacts()
        .observe(this, this::onUserListChanged);

    recentViewModel.getSendResult()
        .observe(this, this::onSendDone);

    recentViewModel.loadRecentContacts();
  }

  /**
   * Copies the typed text into shareDate and opens ShareIMActivity with the chosen users. An empty
   * list is tracked with reportImResult, a non-empty one with reportImEditResult. The selection
   * and input are then reset and edit mode is left.
   */
  private Boolean onFlyToContact(ArrayList list, String shareItem) {
    final Bundle bundle = new Bundle();
    shareDate.setText(editView.getInputText());
    bundle.putString("from", resolveFrom());
    bundle.putParcelable("share_date", shareDate);
    bundle.putParcelableArrayList("share_user_list", list);
    PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.share.ShareIMActivity", bundle);
    if (list.isEmpty()) {
      ShareDataTrack.reportImResult(resolveFrom(), shareDate.getShareTypeName(), shareItem,
          landscape ? "horizontal" : "vertical");
    } else {
      ShareDataTrack.reportImEditResult(resolveFrom(), shareDate.getShareTypeName(), shareItem,
          shareDate.hasText(), shareDate.hasText());
    }
    imView.clearSelection();
    editView.clearInput();
    setEditMode(false);
    return true;
  }

  private Boolean onContactSelected(Integer selected) {
    ShareDataTrack.reportImResult(resolveFrom(), shareDate.getShareTypeName(), "contact_icon",
        landscape ? "horizontal" : "vertical");
    // One or more selected contacts switch to edit mode, which hides the pager, the split line and
    // the info card; zero switches back.
    setEditMode(selected > 0);
    return true;
  }

  /**
   * The send itself goes through the view model. Clearing the UI waits for getSendResult to emit
   * true in onSendDone, so a failed send keeps the input and selection.
   */
  private Boolean onSendClick(String text) {
    shareDate.setText(text);
    recentViewModel.sendShareMessage(text, shareDate, imView.getSelectedNames());
    if (imView.getSelectedNames() != null && !imView.getSelectedNames().isEmpty()) {
      ShareDataTrack.reportImEditResult(resolveFrom(), shareDate.getShareTypeName(), "send_button", shareDate.hasText(), shareDate.hasText());
    }

    return true;
  }

  /**
   * Tracking happens only when contacts were selected; the reset happens in every case.
   */
  private Boolean onCancelClick() {
    if (imView.getSelectedNames() != null && !imView.getSelectedNames().isEmpty()) {
      ShareDataTrack.reportImEditResult(resolveFrom(), shareDate.getShareTypeName(), "cancel_button", shareDate.hasText(), shareDate.hasText());
    }
    imView.clearSelection();
    editView.clearInput();
    setEditMode(false);
    return true;
  }

  /**
   * A null or empty list hides the strip and forces non-edit mode; a non-empty list fills and
   * shows it. Both cases report the menu show, with the last argument telling whether contacts are
   * shown.
   */
  private void onUserListChanged(ArrayList users) {
    if (users == null || users.isEmpty()) {
      if (imView != null) {
        imView.setVisibility(View.GONE);
      }
      if (editView != null) {
        setEditMode(false);
      }
      ShareDataTrack.reportShareMenuShow(liveId, resolveFrom(), resolveShareUid(), resolveShareId(), landscape ? 1 : 0, false);
    } else {
      imView.setUserList(users);
      imView.setVisibility(View.VISIBLE);
      ShareDataTrack.reportShareMenuShow(liveId, resolveFrom(), resolveShareUid(), resolveShareId(), landscape ? 1 : 0, true);
    }
  }

  /**
   * null or false leaves the edit state untouched.
   */
  private void onSendDone(Boolean done) {
    if (done != null && done) {
      imView.clearSelection();
      editView.clearInput();
      setEditMode(false);
    }
  }

  /**
   * Needs editView, viewPager, splitLine and shareInfoLayout to be bound, so it must not run
   * before bindShareInfoView.
   */
  private void setEditMode(boolean editMode) {
    if (editMode) {
      editView.setVisibility(View.VISIBLE);
      viewPager.setVisibility(View.GONE);
      splitLine.setVisibility(View.GONE);
      shareInfoLayout.setVisibility(View.GONE);
    } else {
      editView.setVisibility(View.GONE);
      viewPager.setVisibility(View.VISIBLE);
      splitLine.setVisibility(View.VISIBLE);
      shareInfoLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 显示链接信息
   */
  private void bindShareInfoView(View rootView) {
    shareInfoLayout = rootView.findViewById(R.id.layout_share_info);
    shareInfoIcon = rootView.findViewById(R.id.iv_share_info);
    shareInfoText = rootView.findViewById(R.id.tv_share_info);
    copyText = rootView.findViewById(R.id.tv_share_copy);
    shareLinkText = rootView.findViewById(R.id.tv_share_link);

    // The card background is a 12dp rounded rectangle in the level-2 background color.
    shareInfoLayout.setBackground(new CornersDrawable(ResourceUtils.getColorOrDefault(getContext(), R.color.common_bg_level2), DensityUtil.dip2px(getContext(), 12)));
    // Uses shareDate's cover URL when present, with the default cover as placeholder; otherwise it
    // loads the default cover directly, with the same 4dp corners.
    if (shareDate != null && !TextUtils.isEmpty(shareDate.getSPic())) {
      ImageLoadManager.getInstance().with(getContext())
          .placeHolder(R.drawable.ic_share_cover_default)
          .url(shareDate.getSPic())
          .rectRoundCorner(DensityUtil.dip2px(getContext(), 4))
          .into(shareInfoIcon);
    } else {
      ImageLoadManager.getInstance().with(getContext())
          .res(R.drawable.ic_share_cover_default)
          .rectRoundCorner(DensityUtil.dip2px(getContext(), 4))
          .into(shareInfoIcon);

    }
    copyText.setOnClickListener(this::onCopyLinkClick);
    // The label uses the shareContent current at view creation; a later update in performShare
    // does not refresh it.
    if (TextUtils.isEmpty(shareContent)) {
      shareInfoText.setText("Nimo TV");
    } else {
      shareInfoText.setText(shareContent);
    }

    shareLinkText.setText(shareLink);
  }

  /**
   * Id 16 takes the same branch in performShare as id 8: copy the link with text, report success,
   * show a toast. recordClick also records 16 among recent clicks.
   */
  private void onCopyLinkClick(View view) {
    performShare(new ShareItem(16, "CopyTop", "", 0));
  }

  /**
   * Only shareType 11 and activity shares show the pick-me card; both reuse the same views with
   * different backgrounds, margins and texts.
   */
  private void setupPickMeLayout(View rootView) {
    if (shareType == 11
        || isActivityShare()) {
      setImageContainerVisibility(View.VISIBLE);
      picWrapView = rootView.findViewById(R.id.wrap_share_pick_me_pic);
      picWrapView.setVisibility(View.VISIBLE);
      screenshotView = picWrapView.findViewById(R.id.iv_screenshot);

      if (!landscape) {
        // In portrait, screens up to 1920 px tall pull the container up with a negative 40dp
        // bottom margin and shrink the card to 0.9, while taller screens enlarge it to 1.2. The
        // +10 is added after dip2px, so it is in pixels.
        if (DensityUtil.getScreenHeight(getContext()) <= 1920) {
          int dp40 = DensityUtil.dip2px(getContext(), -40);
          ((RelativeLayout.LayoutParams) imageContainer.getLayoutParams()).bottomMargin = dp40;
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picWrapView
              .getLayoutParams();
          layoutParams.setMargins(0, dp40 + 10, 0, 0);
          picWrapView.setScaleX(0.9f);
          picWrapView.setScaleY(0.9f);
        } else {
          picWrapView.setScaleX(1.2f);
          picWrapView.setScaleY(1.2f);
        }
      }

      TextView title = picWrapView.findViewById(R.id.tv_pm_winner_title);
      TextView awardname = picWrapView.findViewById(R.id.tv_pm_award_name);
      TextView desc = picWrapView.findViewById(R.id.tv_pm_title);
      TextView msg = picWrapView.findViewById(R.id.tv_pm_winner_msg);

      RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) title.getLayoutParams();

      // The pick-me variant shows the desc and msg lines, with the title 148dp down; the activity
      // variant hides them and puts the title at 174dp.
      if (shareType == 11) {
        screenshotView.setImageResource(R.drawable.nm_pick_me_share_img_bg);
        desc.setVisibility(View.VISIBLE);
        msg.setVisibility(View.VISIBLE);
        if (titleLp != null) {
          titleLp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp148);
        }

        if (awardInfo != null) {
          title.setText(awardInfo.title);
          awardname.setText(awardInfo.description);
          desc.setText(awardInfo.imageUrl);
          msg.setText(awardInfo.link);
          // The award description also goes to ShareContentBuilder, apart from this card.
          ShareContentBuilder.Companion.setAwardName(awardInfo.description);
        }
        title.setText(ResourceUtils.getString(R.string.pickme_winner_share));
      } else if (isActivityShare()) {
        screenshotView.setImageResource(R.drawable.bg_luckdraw_share);
        desc.setVisibility(View.GONE);
        msg.setVisibility(View.GONE);
        if (titleLp != null) {
          titleLp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp174);
        }
        title.setText(ResourceUtils.getString(R.string.activity_winner_share_text));
        // Without an award name, the award text keeps whatever the layout supplies.
        if (!TextUtils.isEmpty(activityAwardName)) {
          awardname.setText(activityAwardName);
        }
      }
    }
  }


  private void setImageContainerVisibility(int visibility) {
    if (imageContainer != null) {
      imageContainer.setVisibility(visibility);
    }
  }


  private boolean hasLocalImagePath() {
    return !TextUtils.isEmpty(localImagePath);
  }


  //来源页面
  private String resolveFrom() {
    if (TextUtils.isEmpty(from)) {
      if (urlShare) {
        from = UrlUtil.getQueryParam(shareLink, "_from");
      } else {
        from = ShareUtil.getShareSourceName(shareType);
      }
    }
    return from;
  }


  /**
   * Static because newInstance calls it before any instance exists; it reports only for the main
   * process.
   */
  private static void reportShareIconClick(boolean mainProcess) {
    if (mainProcess) {
      HashMap<String, String> params = new HashMap<>();
      params.put("identity", "user");
      DataReportManager.getInstance().reportEvent("usr/click/share_icon", params);
    }
  }

  /**
   * Cached once non-empty. Without user info it yields "", which is not cached, so a later call
   * after login picks up the user id.
   */
  private String resolveShareUid() {
    if (TextUtils.isEmpty(shareUid)) {
      if (urlShare) {
        shareUid = UrlUtil.getQueryParam(shareLink, "_shareuid");
      } else {
        if (UserMgr.getInstance().hasUserInfo()) {
          shareUid = String.valueOf(UserMgr.getInstance().getUserId());
        } else {
          shareUid = "";
        }
      }
    }
    return shareUid;
  }


  /**
   * Not cached: the last path segment of shareLink for URL shares, else "" (also when the link is
   * empty or no segment is found).
   */
  private String resolveShareId() {
    if (urlShare && !TextUtils.isEmpty(shareLink)) {
      String shareId = UrlUtil.getLastPathSegment2(shareLink);
      if (shareId != null) {
        return shareId;
      }
    }
    return "";
  }


  /**
   * Scans pages in key order and returns the first item whose id equals the argument, or null when
   * no page holds it.
   */
  private ShareItem findShareItem(int shareType) {
    List<ShareItem> sn = null;
    for (int i = 0; i < pages.size(); i++) {
      sn = pages.get(i);
      if (sn != null && sn.size() > 0) {
        for (int j = 0; j < sn.size(); j++) {
          if (sn.get(j).id == shareType) {
            return sn.get(j);
          }
        }
      }
    }
    return null;
  }

  /**
   * Passed to shareToTwitter as its full-screen flag: shareType 11 or 17, or an activity share.
   */
  private boolean isFullscreenType() {
    return shareType == 11
        || isActivityShare() || shareType == 17;
  }

  /**
   * Reached through the listener's onDenied when read and write were both denied. The positive
   * button requests both again, and that result comes back through the listener. A tap outside
   * does not close the dialog, and nothing is shown when the activity is invalid.
   */
  void showStoragePermissionDialog() {
    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
      new CommonTextDialog(getActivity())
          .setTitleText(ResourceUtils.getString(R.string.tiktok_share2_title))
          .setMessage(ResourceUtils.getString(R.string.tiktok_share2_text))
          .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
          .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
              PermissionCompat.requestPermissions(ShareDialogFragment.this,
                  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
              dialog.dismiss();
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
              dialog.dismiss();
            }
          })
          .setCanceledOnTouchOutsideChained(false)
          .show();
    }
  }

  /**
   * Write-only counterpart, reached when only write storage was denied; its positive button
   * requests write alone.
   */
  void showWritePermissionDialog() {
    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
      new CommonTextDialog(getActivity())
          .setTitleText(ResourceUtils.getString(R.string.tiktok_share2_title))
          .setMessage(ResourceUtils.getString(R.string.tiktok_share2_text))
          .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
          .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
              PermissionCompat.requestPermissions(ShareDialogFragment.this,
                  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
              dialog.dismiss();
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
              dialog.dismiss();
            }
          })
          .setCanceledOnTouchOutsideChained(false)
          .show();
    }
  }


  /**
   * Rechecks both grants, then resumes only targets 13 and 15, using the shareId from the tap that
   * caused the request, and only when a local image path exists. Re-entering performShare records
   * the click and sends the tap reports a second time.
   */
  void onStoragePermissionsGranted() {
    if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      if (hasLocalImagePath() && (shareId == 13 || shareId == 15)) {
        // 读写权限都赋予了，继续之前的分享
        ShareItem shareItem = findShareItem(shareId);
        performShare(shareItem);
      }
    }
  }

  /**
   * Reached through onNeverAsk for the read-plus-write set, where requesting again would not
   * prompt.
   */
  void showPermissionToast() {
    ToastUtil.showShortText(ResourceUtils.getString(R.string.tiktok_share2_text));
  }

  /**
   * Kept so the listener's rationale branch has a match and logs nothing.
   */
  void onReadRationale() {
    // 不展示权限说明
  }


  /**
   * Write-only counterpart of onStoragePermissionsGranted, with the same conditions for resuming
   * targets 13 and 15.
   */
  void onWritePermissionGranted() {
    if (PermissionUtils
        .checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      if (hasLocalImagePath() && (shareId == 13 || shareId == 15)) {
        // 写权限已赋予，继续之前的分享
        ShareItem shareItem = findShareItem(shareId);
        performShare(shareItem);
      }
    }
  }

  void onWriteRationale() {
    // 不展示权限说明
  }

  void showWritePermissionToast() {
    ToastUtil.showShortText(ResourceUtils.getString(R.string.tiktok_share2_text));
  }

  /**
   * True only when shareScene equals "1"; a null or empty scene gives false.
   */
  public boolean isActivityShare() {
    return !TextUtils.isEmpty(shareScene) && shareScene.equals("1");
  }

  /**
   * Called by the page adapter's grid for a tapped target.
   */
  @Override
  public void onItemClick(View view, ShareItem item, int pos) {
    performShare(item);
  }

  private void performShare(ShareItem item) {
    // A null item, for example a resumed id missing from the pages, returns before any state
    // change or report.
    if (item == null) {
      return;
    }

    FragmentActivity context = getActivity();
    // Content from the builder replaces the value given by setShareContent only once the builder
    // is ready.
    if (contentBuilder.isContentReady()) {
      shareContent = contentBuilder.getContent();
    }

    // A finished activity or detached fragment does nothing; shareId is still the previous value
    // at this point.
    if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
      return;
    }

    // The consumer below reads the shareId field when it runs, not the value at tap time, so a
    // later tap before a result arrives changes the id it reports.
    shareId = item.id;
    ShareItemClickHelper.recordClick(shareId);
    // Maps true to status 1 and false to status 2 for the H5 callback, tracks the result, and in
    // preset mode dismisses after any result, success or not.
    final ShareConsumer<Boolean> shareConsumer = new ShareConsumer<Boolean>() {
      @Override
      public void accept(Boolean result) {
        LogUtil.debugFormat(TAG + "--", "performClick share =%s", result);
        int status = result ? 1 : 2;
        sendH5Callback(shareId, sourceId, status);
        ShareDataTrack
            .reportIconResultWithOrigin(liveId, resolveFrom(), resolveShareUid(), String
                .valueOf(shareId), result, resolveShareId());

        // 预设分享成功，直接退出
        if (!TextUtils.isEmpty(shareIdText)) {
          dismiss();
        }
      }
    };

    // 预先获取需要分享的图片URI
    prepareShareImage();
    LogUtil.errorFormat(TAG, "mShareId=%s,mShareImageUri=%s,shareLink=%s,shareContent=%s",
        shareId,
        shareImageUri, shareLink, shareContent);

    ShareDataTrack.reportIconClick(liveId, resolveFrom(), String.valueOf(shareId), resolveShareUid());

    // Id 2 goes to shareToFacebook through shareWithCallback. The image comes from shareImageUri
    // if set, else from downloading shareImageUrl, else getShareImageUri(), which this branch
    // reaches only while that field is null. Ids 3, 1, 7, 6 and 14 follow the same order.
    if (shareId == 2) {
      if (shareImageUri != null) {
        shareWithCallback(shareConsumer, shareImageUri);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "3", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            shareWithCallback(shareConsumer, contentUri);
          }
        });
      } else {
        shareWithCallback(shareConsumer, getShareImageUri());
      }
    } else if (shareId == 3) {
      if (shareImageUri != null) {
        // shareMode tells shareToInstagram the source: "102" for a local Uri, "100" for a
        // downloaded image or none.
        shareMode = "102";
        ShareUtil.shareToInstagram(getActivity(), shareContent, shareImageUri, shareLink,
            urlShare, shareConsumer, shareType, shareSource, shareScene, shareMode,
            afDpData);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        shareMode = "100";
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "3", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            ShareUtil
                .shareToInstagram(getActivity(), shareContent, contentUri, shareLink, urlShare,
                    shareConsumer, shareType, shareSource, shareScene, shareMode, afDpData);
          }
        });
      } else {
        shareMode = "100";
        ShareUtil
            .shareToInstagram(getActivity(), shareContent, null, shareLink, urlShare, shareConsumer,
                shareType, shareSource, shareScene, shareMode, afDpData);
      }
    } else if (shareId == 1) {
      if (shareImageUri != null) {
        ShareUtil.shareToWhatsApp(getActivity(), shareContent, shareImageUri, shareLink, urlShare,
            shareConsumer, shareType, shareSource, shareScene, afDpData);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "2", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            ShareUtil.shareToWhatsApp(getActivity(), shareContent, contentUri, shareLink, urlShare,
                shareConsumer, shareType, shareSource, shareScene, afDpData);
          }
        });
      } else {
        ShareUtil.shareToWhatsApp(getActivity(), shareContent, null, shareLink, urlShare,
            shareConsumer, shareType, shareSource, shareScene, afDpData);
      }
    } else if (shareId == 10) {
      // Ids 10 and 5 pass no image at all.
      ShareUtil.shareToLine(getActivity(), shareContent, shareLink, urlShare, shareConsumer,
          shareType, shareSource, shareScene, afDpData);
    } else if (shareId == 5) {
      ShareUtil.shareToMessenger(getActivity(), shareContent, shareLink, urlShare, shareConsumer,
          shareType, shareSource, shareScene, afDpData);
    } else if (shareId == 7) {
      LogUtil.error("Xel.mShareActionType", shareType + " get");
      if (shareImageUri != null) {
        ShareUtil.shareToTwitter(context, shareContent, shareImageUri, shareLink, urlShare,
            shareConsumer, shareType, shareSource, isFullscreenType(), shareScene, afDpData);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "1", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            Uri tempContentUri = contentUri;
            // 7.0以下版本使用fileUri
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
              tempContentUri = contentUri;
            } else {
              tempContentUri = fileUri;
            }
            ShareUtil
                .shareToTwitter(getActivity(), shareContent, tempContentUri, shareLink, urlShare,
                    shareConsumer, shareType, shareSource, isFullscreenType(), shareScene,
                    afDpData);
          }
        });
      } else {
        ShareUtil
            .shareToTwitter(context, shareContent, null, shareLink, urlShare, shareConsumer,
                shareType, shareSource, isFullscreenType(), shareScene, afDpData);
      }
    } else if (shareId == 4) {
      ShareUtil.shareToSnapchat(getActivity(), shareContent, shareLink, urlShare, shareConsumer,
          shareType, shareSource, shareScene, afDpData);
    } else if (shareId == 6) {
      if (shareImageUri != null) {
        ShareUtil
            .shareToDiscord(getActivity(), shareContent, shareLink, shareImageUri, urlShare,
                shareConsumer, shareType, shareSource, shareScene, afDpData);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "1", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            ShareUtil.shareToDiscord(getActivity(), shareContent, shareLink, contentUri, urlShare,
                shareConsumer, shareType, shareSource, shareScene, afDpData);
          }
        });
      } else {
        ShareUtil
            .shareToDiscord(getActivity(), shareContent, shareLink, getShareImageUri(), urlShare,
                shareConsumer, shareType, shareSource, shareScene, afDpData);
      }
    } else if (shareId == 8 || shareId == 16) {
      // Copying completes at once, so the consumer is called with true directly instead of waiting
      // on a target.
      ShareUtil.copyShareLinkWithText(getActivity(), shareContent, shareLink, urlShare, shareType,
          shareSource, shareScene, afDpData);
      shareConsumer.accept(true);
      ToastUtil.showShortResource(R.string.share_copy_toast);
    } else if (shareId == 14) {
      if (shareImageUri != null) {
        ShareUtil
            .shareToZalo(getActivity(), shareContent, shareImageUri, shareLink, urlShare,
                shareConsumer, shareType, "3", shareScene, afDpData);
      } else if (!CommonUtil.isEmptyString(shareImageUrl)) {
        ImageUtil.loadImageUriFromUrl(shareImageUrl, new ImageUtil.OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormat(TAG + "2", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            ShareUtil
                .shareToZalo(getActivity(), shareContent, contentUri, shareLink, urlShare,
                    shareConsumer, shareType, shareSource, shareScene, afDpData);
          }
        });
      } else {
        ShareUtil
            .shareToZalo(getActivity(), shareContent, null, shareLink, urlShare, shareConsumer,
                shareType, shareSource, shareScene, afDpData);
      }
    } else if (shareId == 9) {
      //其他
      ShareUtil
          .shareViaSystemChooser(context, "text/plain",
              ResourceUtils.getString(R.string.share_title), shareContent, shareLink, urlShare,
              shareType, shareScene, afDpData, shareSource);
      sendH5Callback(9, sourceId, 1);
      reportCopyMenuClick();
      dismissDialog();
    } else if (shareId == 100) {
      //站内分享快照
      if (shareDate != null) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("share_date", shareDate);
        final String sourceDate = shareDate != null ? shareDate.getShareTypeName() : "liveroom";
        ShareDataTrack.reportImResult(resolveFrom(), sourceDate, "message_icon",
            landscape ? "horizontal" : "vertical");
        PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.share.ShareIMActivity", bundle);
      }
    } else if (shareId == 99) {
      // Posts the event only when something is subscribed.
      EventBusManager.postIfHasSubscriber(new AutoShareItemClick());
    } else if (shareId == 13) {
      // On Android 13 and above, as decided by SystemUtil, only write storage is checked; below
      // that, read and write both are. Without the grant the share is not started and no consumer
      // call follows. The request result goes through ShareDialogFragment$OnGrantedListener, whose
      // grant handlers call performShare again.
      if (SystemUtil.isAndroid13VerOrAbove(requireContext())) {
        if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          ShareUtil
              .shareToTiktok(this, shareLink, localImagePath, shareConsumer, shareType,
                  shareSource, shareScene);
        } else {
          PermissionCompat.requestPermissions(this,
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
      } else {
        if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          ShareUtil
              .shareToTiktok(this, shareLink, localImagePath, shareConsumer, shareType,
                  shareSource, shareScene);
        } else {
          PermissionCompat.requestPermissions(this,
              new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
      }
    } else if (shareId == 15) {
      if (SystemUtil.isAndroid13VerOrAbove(requireContext())) {
        if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          ShareUtil
              .shareToFacebookReels(this, shareLink, localImagePath, shareConsumer, shareType,
                  shareSource, shareScene);
        } else {
          PermissionCompat.requestPermissions(this,
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
      } else {
        if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          ShareUtil
              .shareToFacebookReels(this, shareLink, localImagePath, shareConsumer, shareType,
                  shareSource, shareScene);
        } else {
          PermissionCompat.requestPermissions(this,
              new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
      }
    }
    // These run for every item that passed the checks above, including shares postponed by a
    // permission request and preset shares.
    reportLiveShareClick(item);
    reportShareUp(item);
    reportPlatformClick(item);
    reportShareResult();
    reportPageShare(shareType, item);
  }

  /**
   * Only shareType 25, 26, 27, 29, 30 and 34 to 37 produce an event, and this event is sent
   * whatever mainProcess is.
   */
  private void reportPageShare(int shareType, ShareItem item) {
    if (item == null) {
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("pageid", String.valueOf(pageId));
    params.put("sharemedia", String.valueOf(item.id));
    params.put("userid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
    if (shareType == 25) {
      DataReportManager.getInstance().reportEvent("usr/click/porfile/share", params);
    } else if (shareType == 26) {
      DataReportManager.getInstance().reportEvent("usr/click/followlist/invite", params);
    } else if (shareType == 27) {
      DataReportManager.getInstance().reportEvent("usr/click/followlist/invite-button", params);
    } else if (shareType == 29
        || shareType == 30
        || shareType == 34
        || shareType == 35
        || shareType == 36
        || shareType == 37) {
      DataReportManager.getInstance().reportEvent("usr/click/post/share", params);
    }

  }

  /**
   * Sends two events: one with screen, livetype and the platform name, and one from
   * buildReportParams with the item id as shareid.
   */
  private void reportLiveShareClick(ShareItem item) {
    if (mainProcess) {
      Map<String, String> params = new HashMap<>();
      Map<String, String> commonParams = buildReportParams();
      if (getScreenType() != null) {
        params.put("screen", getScreenType());
      }
      params.put("livetype", liveType == 1 ? "1" : "2");
      commonParams.put("shareid", item.id + "");
      params.put("platform", item.name);
      DataReportManager.getInstance().reportEvent("live_share_click", params);
      DataReportManager.getInstance().reportEvent("usr/click/share/menu", commonParams);
    }
  }

  /**
   * Maps shareType to a way label (3 and 4 share "lottery_award", unlisted types give "default").
   * liveType 1 or 2 adds a room label, and liveType 2 also sends the starshow event.
   */
  private void reportShareUp(ShareItem item) {
    Map<String, String> params = new HashMap<>();
    if (shareType == 5) {
      params.put("way", "click");
    } else if (shareType == 1) {
      params.put("way", "screenshot");
    } else if (shareType == 2) {
      params.put("way", "lottery");
    } else if (shareType == 4 || shareType == 3) {
      params.put("way", "lottery_award");
    } else if (shareType == 7) {
      params.put("way", "video_clip");
    } else if (shareType == 11) {
      params.put("way", "pick_me");
    } else {
      params.put("way", "default");
    }
    params.put("type", item.name);
    if (liveType == 1) {
      params.put("liveroom", "game");
    } else if (liveType == 2) {
      params.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("live_share_up", params);
      if (liveType == 2) {
        DataReportManager.getInstance().reportEvent("starshow_live_share_up", params);
      }
    }
  }

  /**
   * shareType 7 picks the event name by orientation. Types 8 and 15 send the video-page event with
   * status "fullscreen1" for landscape liveType 1, "fullscreen2" for other landscape cases, and
   * "notfullscreen" in portrait.
   */
  private void reportPlatformClick(ShareItem item) {
    HashMap<String, String> params = new HashMap<>();
    params.put("platform", String.valueOf(item.id));
    if (shareType == 7) {
      if (mainProcess && params.containsKey("platform")) {
        DataReportManager.getInstance()
            .reportEvent(
                landscape ? "room_sharecard2_platform_click" : "room_sharecard1_platform_click",
                params);
      }
    } else if (shareType == 8
        || shareType == 15) {
      if (mainProcess) {
        params.put("vid", videoId);
        params.put("status", landscape ?
            liveType == 1 ?
                "fullscreen1" : "fullscreen2" : "notfullscreen");
        DataReportManager.getInstance().reportEvent("usr/select/platform/videopage", params);
      }
    }
  }

  /**
   * Sent whatever mainProcess is; shareid is fixed at 9 because only target 9 calls this.
   */
  private void reportCopyMenuClick() {
    Map<String, String> params = buildReportParams();
    params.put("shareid", "9");
    DataReportManager.getInstance().reportEvent("usr/click/share/menu", params);
  }

  /**
   * Written when a target is tapped, before any result from it: shareType 2 sends a join success,
   * and 3 sends a click with the anchor id and room mode.
   */
  private void reportShareResult() {

    if (shareType == 2) {
      Map<String, String> params = new HashMap<>();
      params.put("result", "success");
      params.put("activity",
          LiveFeatureSdk.isMultiNodeLottery() ? "multinode" : "normal");
      if (mainProcess) {
        DataReportManager.getInstance().reportEvent("live_prizelist_sharejoin", params);
      }
    } else if (shareType == 3) {
      Map<String, String> params = new HashMap<>();
      params.put("from", "" + LiveFeatureSdk.getAnchorId());
      params.put("result", "success");
      params.put("livetype",
          LiveFeatureSdk.getRoomMode() == 1 ? "match"
              : "streamer");
      if (mainProcess) {
        DataReportManager.getInstance().reportEvent("live_prizelist_shareclick", params);
      }
    }
  }

  /**
   * from is "draw" for types 2 to 4, "picture" for 1, "activity" for 9, "video" for 7, 8 and 15,
   * and "live" otherwise; for example, shareType 15 gives from=video. screen is added only when
   * getScreenType is non-null.
   */
  private Map buildReportParams() {
    Map<String, String> params = new HashMap<>();
    params.put("livetype", liveType == 1 ? "1" : "2");
    if (shareType == 2
        || shareType == 3
        || shareType == 4) {
      params.put("from", "draw");
    } else if (shareType == 1) {
      params.put("from", "picture");
    } else if (shareType == 9) {
      params.put("from", "activity");
    } else if (shareType == 7
        || shareType == 15
        || shareType == 8) {
      params.put("from", "video");
    } else {
      params.put("from", "live");
    }
    String screenType = getScreenType();
    if (screenType != null) {
      params.put("screen", screenType);
    }
    params.put("livetype", liveType == 1 ? "1" : "2");
    return params;
  }

  /**
   * liveType 1 gives "2" in a full-screen room and "1" otherwise, and liveType 2 always gives "2";
   * any other liveType gives null, and callers then leave out the screen key.
   */
  private String getScreenType() {
    if (liveType == 1) {
      return LiveFeatureSdk.isRoomFullScreen() ? "2" : "1";
    } else if (liveType == 2) {
      return "2";
    }
    return null;
  }

  /**
   * Success passes true to the consumer and sends the success reports; cancel and error both pass
   * false and differ only in the report event.
   */
  private void shareWithCallback(final ShareConsumer<Boolean> shareConsumer, Uri imageUri) {

    ShareUtil
        .shareToFacebook(getActivity(), shareLink, imageUri, shareContent, new ShareUtil.ShareStatusCallBack() {
          @Override
          public void onSuccess() {
            shareConsumer.accept(true);
            reportFacebookSuccess(liveType);
          }

          @Override
          public void onCancel() {
            shareConsumer.accept(false);
            reportFacebookCancel(liveType);
          }

          @Override
          public void onError() {
            shareConsumer.accept(false);
            reportFacebookFail(liveType);
          }
        }, urlShare, shareType, shareSource, shareScene, afDpData);
  }

  /**
   * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
   */
  public void setUrlShare(Boolean urlShare) {
    this.urlShare = urlShare;
  }

  public void setAfDpData(LivingShareEvent.AfDpData afDpData) {
    this.afDpData = afDpData;
  }

  public void setShareImageUrl(String shareImageUrl) {
    this.shareImageUrl = shareImageUrl;
  }

  /**
   * Cancel by back press or an outside tap. The way labels differ from reportShareUp: shareType 1
   * reports "screenshot_click", and 7 falls to "default". The prize reports that follow match
   * those in onClick.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    reportPlatformCancel();
    super.onCancel(dialog);
    Map<String, String> params = new HashMap<>();
    if (shareType == 5) {
      params.put("way", "click");
    } else if (shareType == 1) {
      params.put("way", "screenshot_click");
    } else if (shareType == 2) {
      params.put("way", "lottery");
    } else if (shareType == 11) {
      params.put("way", "pick_me");
    } else if (shareType != 4 && shareType != 3) {
      params.put("way", "default");
    } else {
      params.put("way", "lottery_award");
    }
    params.put("type", "cancel");
    if (liveType == 1) {
      params.put("liveroom", "game");
    } else if (liveType == 2) {
      params.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("live_share_up", params);
      if (liveType == 2) {
        DataReportManager.getInstance().reportEvent("starshow_live_share_up", params);
      }
    }

    if (shareType == 2) {
      Map<String, String> params1 = new HashMap<>();
      params1.put("result", "fail");
      params1.put("activity", (LiveFeatureSdk.isMultiNodeLottery() ? "multinode" : "normal"));
      if (mainProcess) {
        DataReportManager.getInstance().reportEvent("live_prizelist_sharejoin", params1);
      }
    } else if (shareType == 3) {
      Map<String, String> params1 = new HashMap<>();
      params1.put("from", "" + LiveFeatureSdk.getAnchorId());
      params1.put("result", "success");
      params1.put("livetype",
          LiveFeatureSdk.getRoomMode() == 1 ? "match"
              : "streamer");
      if (mainProcess) {
        DataReportManager.getInstance().reportEvent("live_prizelist_shareclick", params1);
      }
    }
  }

  /**
   * Only the backdrop container is handled. Its way mapping differs again: shareType 0 gives
   * "click", and any unlisted type gives "lottery_award". dismissDialog then adds the platform
   * cancel.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.root_container) {
      // 点击去关闭
      Map<String, String> params = new HashMap<>();
      if (shareType == 0) {
        params.put("way", "click");
      } else if (shareType == 1) {
        params.put("way", "screenshot");
      } else if (shareType == 2) {
        params.put("way", "lottery");
      } else if (shareType == 7) {
        params.put("way", "video_clip");
      } else if (shareType == 11) {
        params.put("way", "pick_me");
      } else {
        params.put("way", "lottery_award");
      }
      params.put("type", "cancel");
      if (liveType == 1) {
        params.put("liveroom", "game");
      } else if (liveType == 2) {
        params.put("liveroom", "starshow");
      }
      if (mainProcess) {
        DataReportManager.getInstance().reportEvent("live_share_up", params);
        if (liveType == 2) {
          DataReportManager.getInstance().reportEvent("starshow_live_share_up", params);
        }
      }

      if (shareType == 2) {
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("result", "fail");
        params1.put("activity", (LiveFeatureSdk.isMultiNodeLottery() ? "multinode" : "normal"));
        if (mainProcess) {
          DataReportManager.getInstance().reportEvent("live_prizelist_sharejoin", params1);
        }
      } else if (shareType == 3) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("from", "" + LiveFeatureSdk.getAnchorId());
        params1.put("result", "success");
        params1.put("livetype",
            LiveFeatureSdk.getRoomMode() == 1 ? "match"
                : "streamer");
        if (mainProcess) {
          DataReportManager.getInstance().reportEvent("live_prizelist_shareclick", params1);
        }
      }
      dismissDialog();
    }
  }


  /**
   * A configuration change dismisses the dialog whenever canShowDialog(getActivity()) returns
   * true.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (canShowDialog(getActivity())) {
      dismissDialog();
    }
  }

  /**
   * The dismissal runs as a task through NiMoLoaderManager and rechecks the activity first;
   * reportPlatformCancel is called right away, before that task.
   */
  private void dismissDialog() {
    NiMoLoaderManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
          dismissAllowingStateLoss();
        }
      }
    });
    reportPlatformCancel();
  }

  /**
   * Only shareType 10 notifies H5, using status 2 for cancel, unless a success was already sent.
   * This is called from both onCancel and dismissDialog.
   */
  private void reportPlatformCancel() {
    LogUtil.debugFormat("dq-pick-me", "PLATFORM_CALLBACK_CANCEL when dialog dismiss type=%s",
        shareType);

    if (shareType == 10 && !h5SuccessSent) {
      EventBusManager
          .postIfHasSubscriber(new ShareH5CallBackEvent(shareId, shareCount, sourceId,
              2));
    }
  }

  /**
   * The liveType parameter shadows the field; callers pass the field.
   */
  private void reportFacebookCancel(int liveType) {
    HashMap<String, String> params = new HashMap<>();
    params.put("result", "cancel");
    if (liveType == 1) {
      params.put("liveroom", "game");
    } else if (liveType == 2) {
      params.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("share_facebook_click", params);
    }
  }

  private void reportFacebookFail(int liveType) {
    HashMap<String, String> params = new HashMap<>();
    params.put("result", "fail");
    if (liveType == 1) {
      params.put("liveroom", "game");
    } else if (liveType == 2) {
      params.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("share_facebook_click", params);
    }
  }

  /**
   * Sends the share-success event with shareid fixed at 2, the Facebook target id, and then the
   * Facebook result event.
   */
  private void reportFacebookSuccess(int liveType) {
    Map<String, String> params = new HashMap<>();
    if (getScreenType() != null) {
      params.put("screen", getScreenType());
    }
    params.put("livetype", liveType == 1 ? "1" : "2");
    params.put("shareid", String.valueOf(2));
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("usr/click/share/success", params);
    }

    HashMap<String, String> params1 = new HashMap<>();
    params1.put("result", "success");
    if (liveType == 1) {
      params1.put("liveroom", "game");
    } else if (liveType == 2) {
      params1.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataReportManager.getInstance().reportEvent("share_facebook_click", params1);
    }
  }

  /**
   * Any exception from super.onStart or setStyle is caught and printed instead of propagating.
   */
  @Override
  public void onStart() {
    try {
      super.onStart();
      setStyle(DialogFragment.STYLE_NORMAL, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only shareImageUri is cleared. contentUri and fileUri stay, so for capture types a later
   * prepareShareImage restores shareImageUri from contentUri without capturing again.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    shareImageUri = null;
    super.onDismiss(dialog);

    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }

  /**
   * Read when the views are built (the link text) and again at share time.
   */
  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  /**
   * Takes effect only if set before onCreateView builds the pages.
   */
  public void setIncludeDefaultItem(boolean includeDefaultItem) {
    this.includeDefaultItem = includeDefaultItem;
  }

  public void setShareData(ShareIMDate shareData) {
    this.shareDate = shareData;
  }

  public void setVideoId(String mVideoId) {
    this.videoId = mVideoId;
  }

  public void setLiveType(int liveType) {
    this.liveType = liveType;
  }

  public void setPageId(long pageId) {
    this.pageId = pageId;
  }

  public boolean isLandscape() {
    return landscape;
  }

  /**
   * Call before onCreate, since the content builder, layout and pick-me setup read it then.
   */
  public void setShareType(int shareType) {
    this.shareType = shareType;
  }

  /**
   * Set before onCreateView: it changes the page items and is needed to resume targets 13 and 15.
   */
  public void setLocalImagePath(String localImagePath) {
    this.localImagePath = localImagePath;
  }

  public void setAwardInfo(AwardInfo awardInfo) {
    this.awardInfo = awardInfo;
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setShareSource(String source) {
    this.shareSource = source;
  }

  /**
   * Landscape gets the full-screen flag; portrait is anchored at the bottom with full width and
   * content height.
   */
  @Override
  protected void onConfigureWindow(Window window) {
    super.onConfigureWindow(window);
    if (landscape) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    if (!landscape) {
      CommonExtensionsKt.setWindowAttributesWithAnim(window, 0f, Gravity.BOTTOM,
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }
  }

  public void setShareScene(String scene) {
    this.shareScene = scene;
  }

  public void setActivityAwardName(String name) {
    this.activityAwardName = name;
  }

  /**
   * Example: shareType 10 with a non-empty sourceId and status 1 goes on the bus when shareCount
   * is 0, and through shareViewModel with liveId when shareCount is 2; status 2 always goes on the
   * bus. Every other case posts EventCenter 1022 with the shareId field, not the parameter.
   */
  private void sendH5Callback(int shareId, String sourceId, int status) {
    if (!CommonUtil.isEmptyString(sourceId) && shareType == 10) {
      ShareH5CallBackEvent event = new ShareH5CallBackEvent(shareId, shareCount, sourceId, status);
      // Compound OR, so a later failure does not reset an earlier success.
      h5SuccessSent |= status == 1;
      if (shareCount < 1 || status != 1) {
        EventBusManager.postIfHasSubscriber(event);
      } else {
        shareViewModel.reportShareCallBack(liveId, event);
      }
    } else {
      EventBusManager.postIfHasSubscriber(
          new EventCenter(1022, new ShareReportData(this.shareId, shareCount)));
    }
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public void setShareCount(int shareCount) {
    this.shareCount = shareCount;
  }

  public void setLandscape(boolean landscape) {
    this.landscape = landscape;
  }

  public void setShareContent(String shareContent) {
    this.shareContent = shareContent;
  }

  /**
   * Text that does not parse as a number is ignored by performPresetShare.
   */
  public void setShareIdText(String shareIdText) {
    this.shareIdText = shareIdText;
  }


  /**
   * For shareType 3, 4 and 11 and for activity shares, prepareShareImage replaces this value with
   * contentUri.
   */
  public void setShareImageUri(Uri shareImageUri) {
    this.shareImageUri = shareImageUri;
    LogUtil.debugFormat("dq-share", "set mShareImageUri=%s", shareImageUri);
  }

  private Uri getShareImageUri() {
    return shareImageUri;
  }

  /**
   * When a shareType 3 or 4 activity share runs both captures, both report here and the last one
   * wins.
   */
  private void onShareUriReady(Uri contentUri, Uri fileUri) {
    this.contentUri = contentUri;
    this.fileUri = fileUri;
    LogUtil.debugFormat(TAG + "5", "OnUriReadyListener contentUri=%s，fileUri=%s", contentUri,
        fileUri);
  }

  /**
   * The page the share was opened from; resolveFrom only derives one when this is empty.
   */
  public void setShareFrom(String from) {
    this.from = from;
  }

  private String title;
  private int awardType;
  private boolean living;
  private String shareExtra;
  private String extraData;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setAwardType(int awardType) {
    this.awardType = awardType;
  }

  public void setLiving(boolean living) {
    this.living = living;
  }

  public void setShareExtra(String shareExtra) {
    this.shareExtra = shareExtra;
  }

  public void setExtraData(String extraData) {
    this.extraData = extraData;
  }
}
