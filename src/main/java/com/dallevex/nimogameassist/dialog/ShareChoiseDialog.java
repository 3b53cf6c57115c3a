/*
 * Shows a share sheet as a full-window dialog with a grid of share targets, an optional preview
 * image and an optional alert banner. Every overloaded constructor ends in the eight-argument one,
 * which sets up the window and builds a click listener that captures the share text, URL, image
 * Uri, activity and position. initView inflates the portrait or landscape layout, fills the grid
 * from applyWindowParams and loads the preview with Glide. A grid tap passes from ItemViewHolder
 * to ShareItemAdapter to that listener, which builds the link, calls the matching ShareUtil
 * method, reports statistics through reportShareMenu and dismisses the dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.share.ShareData;
import com.dallevex.nimogameassist.bean.share.ShareItemType;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.ShareUtil;
import com.dallevex.nimogameassist.utils.SharedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareChoiseDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set once in the main constructor from the current configuration. It picks both the dialog
     * layout and the item layout, so the sheet does not switch layouts if the device rotates while
     * it is open.
     */
    private boolean isVertical = true;
    private String shareContent;
    /**
     * Preview image location. The delete button sets it to "", and the adapter reads it at tap
     * time as bitmapPath, so a deleted preview sends an empty path to the listener.
     */
    private String imagePath;
    /**
     * Built in the main constructor and handed to the adapter. It captures the constructor
     * arguments, so the share text, URL, image Uri and activity cannot change after construction.
     */
    private SharedChoiseListener listener;

    private View frameLayout;
    private View contentLayout;
    private View titleLayout;
    private View titleView;
    private TextView contentText;
    private ImageView closeButton;

    /**
     * Column count for the grid. It is 3 in both orientations, so eight targets fill two full rows
     * plus two cells, and nine fill three full rows.
     */
    private int spanCount;
    /**
     * Background tint used when no preview frame is shown. Having a preview uses the darker
     * 0x88000000 instead.
     */
    private static final int DIM_COLOR = 0x55000000;

    /**
     * Only a constructor that takes the flag sets it. When true, initView shows the alert banner
     * in place of the title text.
     */
    private boolean showAlert;
    /**
     * Read by the listener at tap time rather than captured, so a value assigned after this(...)
     * in a delegating constructor still reaches ShareUrl.buildShareUrl.
     */
    private String shareSource;

    /**
     * Passed to every ShareUrl.buildShareUrl call. Like shareSource it is read when the user taps,
     * not when the listener is built.
     */
    private boolean useShareUrl = true;
    /**
     * showDiscord adds the Discord item to the grid; only the ShareData constructor sets it or
     * discordLight.
     */
    private boolean showDiscord = false;
    private boolean discordLight = false;

    /**
     * The main constructor always overwrites this default. Its value chooses the link builder,
     * whether WhatsApp gets the image, and the statistics labels.
     */
    private String sharePosition = "room";

    /**
     * Unpacks ShareData into the seven-argument chain, then copies the two Discord flags.
     * applyWindowParams reads those flags when initView builds the grid.
     */
    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, Activity activity, ShareData data) {
        this(context, info, data.getShareContent(),data.getImageFilePath(),data.getImgUri(),activity,data.getSharePosition());
        showDiscord = data.isShowDis();
        discordLight = data.isDiscordLight();
    }

    /**
     * Shares an image path only. It passes Uri.EMPTY and a null activity down the chain, so the
     * ShareUtil calls receive a null activity.
     */
    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, String imagePath, String sharePosition) {
        this(context, info, imagePath, Uri.EMPTY, null, sharePosition);
    }

    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, String imagePath, Uri imgUri, Activity activity, String sharePosition) {
        this(context, info, null, imagePath, imgUri, activity, sharePosition);
    }

    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, String imagePath, Uri imgUri, Activity activity, boolean showAlert, String sharePosition) {
        this(context, info, null, imagePath, imgUri, activity, sharePosition);
        this.showAlert = showAlert;
    }

    /**
     * This overload and the next take the same types in a different order, with activity last here
     * and third there. Swapping arguments between them compiles without error.
     */
    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, String shareStr, String imagePath, Uri imgUri, Activity activity, String sharePosition) {
        this(context, info, shareStr, imagePath, imgUri, activity, null, sharePosition);
    }
    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, Activity activity, String shareStr, String imagePath, Uri imgUri, String sharePosition) {
        this(context, info, shareStr, imagePath, imgUri, activity, null, sharePosition);
    }

    /**
     * sharePosition comes before shareUrl here, while the main constructor takes shareUrl first.
     * The call below swaps them back.
     */
    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, Activity activity, String shareStr, String imagePath, Uri imgUri,String sharePosition, String shareUrl) {
        this(context, info, shareStr, imagePath, imgUri, activity, shareUrl, sharePosition);
    }

    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, Activity activity, String shareStr, String imagePath, Uri imgUri,String sharePosition, String shareUrl,String from) {
        this(context, info, shareStr, imagePath, imgUri, activity, shareUrl, sharePosition);
        this.shareSource = from;
    }

    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, Activity activity, String shareStr, String imagePath, Uri imgUri,String sharePosition, String shareUrl,String from,boolean useShareUrl) {
        this(context, info, shareStr, imagePath, imgUri, activity, shareUrl, sharePosition);
        this.shareSource = from;
        this.useShareUrl = useShareUrl;
    }

    public ShareChoiseDialog(Context context, DialogBuild.DialogInfo info, String shareStr, String imagePath, Uri imgUri, Activity activity,String shareUrl, String sharePosition) {
        // The window style is chosen before the fields are set because the super call must come
        // first. isVertical is worked out again just below from the dialog's own context.
        super(context, computePortrait(context) ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog, info);
        this.sharePosition = sharePosition;
        isVertical = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        this.imagePath = imagePath;
        this.shareContent = shareStr;
        listener = new SharedChoiseListener() {
            @Override
            public void onItemClick(View v, ShareItemType type, Dialog dialog, String bitmapPath) {
                try {
                    // Reports the room share for every target, Discord included, before any link
                    // is built.
                    SharedUtils.reportRoomShared(LiveConfigProperties.getRoomId());
                    String finalShareContent;
                    // Without an explicit shareUrl, the link comes from the room id and the
                    // position. For example, position "video" with a null shareUrl gives
                    // buildLiveShareUrl(roomId, "video").
                    if (TextUtils.isEmpty(shareUrl)) {
                        finalShareContent = SharedUtils.buildLiveShareUrl(LiveConfigProperties.getRoomId(), sharePosition);
                    }else{
                        finalShareContent = shareUrl;
                    }
                    // The "room" position replaces the link built above with buildLiveUrl. For
                    // example, "room" with an empty shareUrl ends with buildLiveUrl(roomId), while
                    // a non-empty shareUrl is kept in both steps.
                    if (sharePosition.equals("room")) {
                        if (TextUtils.isEmpty(shareUrl)) {
                            finalShareContent = SharedUtils.buildLiveUrl(LiveConfigProperties.getRoomId());
                        }else {
                            finalShareContent = shareUrl;
                        }
                    }
                    String shreLinkUrl;
                    // The message text is the caller's share string when it is non-empty,
                    // otherwise the app's default share text.
                    if (shareStr != null && shareStr.length() > 0) {
                        shreLinkUrl = shareStr;
                    } else {
                        shreLinkUrl = App.getAppString(R.string.br_share_content_characters);
                    }
                    LogUtils.b("huehn ShareChoiseDialog shareStr : " + shreLinkUrl + "      shareContent : " + shareStr + "      picPath : " + bitmapPath + "      imgUri : " + imgUri);
                    Uri shareUri = Uri.EMPTY;
                    // Picks the image Uri. An empty bitmapPath with a null or Uri.EMPTY imgUri
                    // gives Uri.EMPTY. A non-empty path takes imgUri as it is, so a null imgUri
                    // stays null.
                    if (TextUtils.isEmpty(bitmapPath)) {
                        if (imgUri != null && imgUri != Uri.EMPTY) {
                            shareUri = imgUri;
                        }
                    } else {
                        shareUri = imgUri;
                    }
                    String shareBaseUrl;
                    // For "web_activity" each case below uses the link unchanged. Every other
                    // position passes it through ShareUrl.buildShareUrl with the platform id used
                    // in the case.
                    boolean isOfficialActivity = "web_activity".equals(sharePosition);
                    switch (type) {
                        case Whatapps:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 1, shareSource,useShareUrl);
                            }
                            Uri whatsAppUri = shareUri;
                            // For "room" and "web_activity", WhatsApp gets Uri.EMPTY, so those
                            // shares go out as text and link only.
                            if (sharePosition.equals("room") || sharePosition.equals("web_activity")) {
                                whatsAppUri = Uri.EMPTY;
                            }
                            ShareUtil.shareToWhatsApp(activity, shreLinkUrl, whatsAppUri, shareBaseUrl);
                            reportShareMenu(sharePosition, 1, "WhatsApp");
                            break;
                        case Messnger:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 5, shareSource, useShareUrl);
                            }
                            ShareUtil.shareToMessenger(activity, shreLinkUrl, shareBaseUrl);
                            reportShareMenu(sharePosition, 5, "messenger");
                            break;
                        case Facebook:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 2, shareSource, useShareUrl);
                            }
                            ShareUtil.shareLinkWithImageToFacebook(activity, shareUri, shareBaseUrl);
                            reportShareMenu(sharePosition, 2, "Facebook");
                            break;
                        // Discord only posts an event. It builds no link and calls reportShareMenu
                        // for no statistics.
                        case Discord:
                            EventBusUtil.post(new EBMessage.DiscordClick());
                            break;
                        case Instagram:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 3, shareSource, useShareUrl);
                            }
                            // An http or https image is passed to Instagram as a URL string, with
                            // Uri.EMPTY as the local Uri. Any other Uri, including Uri.EMPTY, goes
                            // through the plain Instagram share.
                            if (shareUri != Uri.EMPTY && (shareUri.getScheme() != null && (shareUri.getScheme().startsWith("http") || shareUri.getScheme().startsWith("https")))) {
                                ShareUtil.shareToInstagramWithImage(activity, shreLinkUrl, Uri.EMPTY, shareUri.toString(), shareBaseUrl);
                            } else {
                                ShareUtil.shareToInstagram(activity, shreLinkUrl, shareUri, shareBaseUrl);
                            }
                            reportShareMenu(sharePosition, 3, "instagram");
                            break;
                        case CopyLine:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 8, shareSource, useShareUrl);
                            }
                            // Copies only the link, without the share text, and confirms with a
                            // long toast.
                            ShareUtil.copyToClipboard(shareBaseUrl);
                            ToastHelper.showLongText(App.getAppString(R.string.br_share_copy_toast));
                            reportShareMenu(sharePosition, 8, "复制链接");
                            break;
                        case Line:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 10, shareSource, useShareUrl);
                            }
                            ShareUtil.shareToLine(activity, shreLinkUrl, shareBaseUrl);
                            reportShareMenu(sharePosition, 10, "line");
                            break;
                        case More:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 9, shareSource, useShareUrl);
                            }
                            // Joins text and link with a newline into one plain-text share.
                            SharedUtils.shareText(shreLinkUrl + "\n" + shareBaseUrl);
                            reportShareMenu(sharePosition, 9, "更多");
                            break;
                        case Twitter:
                            if (isOfficialActivity) {
                                shareBaseUrl = finalShareContent;
                            } else {
                                shareBaseUrl = ShareUrl.buildShareUrl(finalShareContent, 7, shareSource, useShareUrl);
                            }

                            ShareUtil.shareToTwitter(activity, shreLinkUrl, shareUri, shareBaseUrl);
                            reportShareMenu(sharePosition, 7, "twitter");
                            break;
                        default:
                            break;
                    }

                    // Dismisses only after the share call and the reports have run without an
                    // exception, and only if the dialog is still showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Window window = getWindow();
        // Removes the decor view's padding so that the width and height set to MATCH_PARENT below
        // really fill the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isVertical) {
            spanCount = 3;
        } else {
            spanCount = 3;
            // Landscape also hides the status bar and makes the window background transparent.
            // Portrait keeps the defaults from the style.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (this.imagePath != null) {
            this.imagePath.length();
        }
        // The attributes change lp in place, so this call is what makes the new width and height
        // take effect.
        window.setAttributes(lp);
    }

    @Override
    protected void initView() {
        if (isVertical) {
            setContentView(R.layout.br_share_choise_vertical_view);
        } else {
            setContentView(R.layout.br_share_choise_horizontal_view);
        }

        RecyclerView recycleView = (RecyclerView) findViewById(R.id.share_choise_recycle_view);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recycleView.setAdapter(new ShareItemAdapter(applyWindowParams(), isVertical, listener));

        contentLayout = findViewById(R.id.shared_view_content_layout);
        titleView = findViewById(R.id.liveroom_share_title_tv);
        frameLayout = findViewById(R.id.shared_choise_view_frame_layout);
        titleLayout = findViewById(R.id.liveroom_shared_title_layout);
        contentText = (TextView) findViewById(R.id.liveroom_share_content_tv);
        closeButton = (ImageView) findViewById(R.id.share_dialog_close);

        // The banner shows one of two alert texts, picked by whether the current time in
        // milliseconds is odd or even, which is about a coin flip.
        if (showAlert) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            if ((System.currentTimeMillis() & 1) == 1) {
                contentText.setText(R.string.br_ready_share_alert_text1);
            } else {
                contentText.setText(R.string.br_ready_share_alert_text2);
            }
        }

        // These two views match no branch in onClick, so taps on them do nothing.
        findViewById(R.id.share_view_item_layout).setOnClickListener(this);
        findViewById(R.id.shared_view_content_bg_view).setOnClickListener(this);
        findViewById(R.id.share_choise_image_delete).setOnClickListener(this);
        // A path of two or more characters shows the preview frame over the darker tint. A
        // one-character path still loads below but leaves the frame at its layout visibility.
        if (imagePath != null && imagePath.length() > 1) {
            contentLayout.setBackgroundColor(0x88000000);
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setBackgroundColor(DIM_COLOR);
        }
        if (imagePath != null && imagePath.length() > 0) {
            final ImageView imageView = findViewById(R.id.share_image_view);
            RequestOptions options = new RequestOptions();
            // The same drawable serves as the placeholder and the error image, so a failed load
            // looks like a load still in progress.
            options.placeholder(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_msg_item_bg_message_load)))
                    .error(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_msg_item_bg_message_load)));
            options.fitCenter();
            Glide.with(getContext())
                    .load(imagePath)
                    .apply(options)
                    .into(new SimpleTarget(){
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            showDrawable((Drawable)resource, transition);
                        }

                        public void showDrawable(final Drawable drawable, Transition<? super Drawable> transition) {
                            // Runs after layout has been posted so the frame has a measured size.
                            // Sizing in onResourceReady would read zero and fall back to wrap
                            // content.
                            frameLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The space for the image is the frame's size minus the
                                    // br_dp16 dimension on each axis.
                                    float dp16 = ShareChoiseDialog.this.frameLayout.getWidth() - ShareChoiseDialog.this.getContext().getResources().getDimension(R.dimen.br_dp16);
                                    float dp152 = ShareChoiseDialog.this.frameLayout.getHeight() - ShareChoiseDialog.this.getContext().getResources().getDimension(R.dimen.br_dp16);
                                    float imageWidth = drawable.getIntrinsicWidth();
                                    float imageHeight = drawable.getIntrinsicHeight();
                                    // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT. It is kept
                                    // when either space or either image side is zero, which also
                                    // keeps a division by zero from reaching the scale step.
                                    int width = -2;
                                    int height = - 2;
                                    if (dp16 == 0 || dp152 == 0 || imageWidth == 0 || imageHeight == 0) {
                                    } else {
                                        // scale the image to fit inside the frame, keeping its aspect ratio
                                        float P1 = dp16 / imageWidth;
                                        float P2 = dp152 / imageHeight;
                                        // Uses the smaller ratio so both sides fit. For example,
                                        // space 800x400 and image 200x200 give P1 = 4 and P2 = 2,
                                        // so the image becomes 400x400.
                                        if (P1 > P2) {
                                            width = (int)(imageWidth * P2);
                                            height = (int)(imageHeight * P2);
                                        } else {
                                            width = (int)(imageWidth * P1);
                                            height = (int)(imageHeight * P1);
                                        }
                                    }
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                                    lp.width = width;
                                    lp.height = height;
                                    // Centres the resized image inside its RelativeLayout parent.
                                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    imageView.setLayoutParams(lp);
                                    imageView.setImageDrawable(drawable);
                                }
                            });
                        }
                    });
        }
        contentLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Logged each time the view is built, with the identity always given as "streamer", along
        // with the menu-shown event below.
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/share_icon", "", "identity", "streamer");

        reportShareShow(sharePosition);
    }

    /**
     * Grid order follows list order: seven fixed targets, then Discord if enabled, then More
     * always last. Adding an item here also needs a matching case in the listener's switch, or a
     * tap on it only dismisses the dialog.
     */
    private List<ItemData> applyWindowParams() {
        List<ItemData> itemsData = new ArrayList<>();
        itemsData.add(new ItemData(ShareItemType.Facebook, R.drawable.br_share_facebook, "facebook"));
        itemsData.add(new ItemData(ShareItemType.Instagram, R.drawable.br_share_ins, "ins"));
        itemsData.add(new ItemData(ShareItemType.Whatapps, R.drawable.br_share_whatsapp, "whatsapp"));
        itemsData.add(new ItemData(ShareItemType.Line, R.drawable.br_share_line, "line"));
        itemsData.add(new ItemData(ShareItemType.Messnger, R.drawable.br_share_messenger, "messenger"));
        itemsData.add(new ItemData(ShareItemType.Twitter, R.drawable.br_share_twitter, "twitter"));
        itemsData.add(new ItemData(ShareItemType.CopyLine, R.drawable.br_share_copy_line, "copyLine"));
        if (showDiscord) {
            if (discordLight) {
                itemsData.add(new ItemData(ShareItemType.Discord, R.drawable.br_share_discord, App.getAppContext().getResources()
                        .getString(R.string.br_ready_discord_auto)));
            } else {
                itemsData.add(new ItemData(ShareItemType.Discord, R.drawable.br_share_discord, App.getAppContext().getResources()
                        .getString(R.string.br_ready_discord_auto)));
            }
        }
        itemsData.add(new ItemData(ShareItemType.More, R.drawable.br_share_more, "more"));
        return itemsData;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.shared_view_content_layout) {
            dismiss();
        } else if (vId == R.id.share_choise_image_delete) {
            frameLayout.setVisibility(View.GONE);
            contentLayout.setBackgroundColor(DIM_COLOR);
            imagePath = "";
        }else if (v.getId() == R.id.share_dialog_close) {
            dismiss();
        }
    }

    /**
     * Turns the position into two labels. from defaults to "selfpromotion" and activity to
     * "video". For example, "luck" gives others/draw, "video" gives clip/video, and an unknown
     * position gives selfpromotion/live. Any failure is caught so a report never breaks the share.
     */
    public void reportShareMenu(String source, int shareId, String sharePlatform) {
        try {
            String from = "selfpromotion";
            String activity = "video";
            if ("room".equals(source) || "fw".equals(source)) {
                activity = "live";
            } else if ("room_screen_shot".equals(source)) {
                activity = "picture";
            } else if ("web_activity".equals(source)) {
                from = "h5activity";
                activity = "activity";
            } else if ("video".equals(source)) {
                from = "clip";
            } else if ("luck".equals(source)) {
                from = "others";
                activity = "draw";
            } else if ("over".equals(source)) {
                activity = "live_end";
            } else {
                activity = "live";
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("shareid", shareId + "");
            hashMap.put("liveType", Properties.level.getValue() + "");
            hashMap.put("screen", "1");
            // The "from" key gets the activity label, not the from label. That label goes to the
            // platform and result events below.
            hashMap.put("from", activity);
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/share/menu", hashMap);
            LogUtils.b("huehn shareChoiceDialog reportShareMenu");
            LogUtils.b(hashMap);
            reportSharePlatform(from, sharePlatform);
            reportShareResult(from);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the same position-to-label mapping as reportShareMenu's from label: web_activity, video
     * and luck map to their own labels, and anything else to "selfpromotion". The result is always
     * reported as "success".
     */
    public void reportShareShow(String from) {
        String scene = "selfpromotion";
        if ("web_activity".equals(from)) {
            scene = "h5activity";
        } else if ("video".equals(from)) {
            scene = "clip";
        } else if ("luck".equals(from)) {
            scene = "others";
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from_", scene);
        hashMap.put("channel_", Properties.timestamp.getValue() + "");
        hashMap.put("shareuid_", UserMgr.getInstance().getUdbUserId() + "");
        hashMap.put("result_", "success");
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "sys/show/share/menu", hashMap);
    }

    /**
     * Reports "success" without checking the outcome, because it is called once the share call has
     * returned.
     */
    public void reportShareResult(String from) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from_", from);
        hashMap.put("channel_", Properties.timestamp.getValue() + "");
        hashMap.put("shareuid_", UserMgr.getInstance().getUdbUserId() + "");
        hashMap.put("result_", "success");
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/share/icon_result", hashMap);
    }

    /**
     * sharePlatform is the display name from the listener's case, such as "WhatsApp" or "line",
     * and is sent as source_.
     */
    public void reportSharePlatform(String from, String sharePlatform) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from_", from);
        hashMap.put("channel_", Properties.timestamp.getValue() + "");
        hashMap.put("shareuid_", UserMgr.getInstance().getUdbUserId() + "");
        hashMap.put("source_", sharePlatform);
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/share/icon_platform", hashMap);
    }

    /**
     * Lets a view holder pass its clicks to the adapter, which can then turn the holder into an
     * item through its adapter position.
     */
    interface ViewHolderListener {
        void onViewHolderClick(View view, RecyclerView.ViewHolder holder);
    }

    /**
     * Holds one grid cell. The whole cell is the click target, not just the icon.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView nameView;
        ViewHolderListener listener;

        public ItemViewHolder(View itemView, ViewHolderListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            iconView = (ImageView) itemView.findViewById(R.id.share_choise_item_icon);
            nameView = (TextView) itemView.findViewById(R.id.share_choise_item_name);
        }

        /**
         * A zero icon or a null label leaves the inflated layout's value in place.
         */
        public void bind(int icon, String res) {
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            if (res != null) {
                nameView.setText(res);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            listener.onViewHolderClick(v, this);
        }
    }

    /**
     * Shows the ItemData list and turns cell taps into listener calls with the item's type. It
     * reads the dialog's imagePath at tap time, not at bind time.
     */
    class ShareItemAdapter extends RecyclerView.Adapter implements ViewHolderListener {
        private boolean isVertical;
        private List<ItemData> items;
        private SharedChoiseListener listener;

        private ShareItemAdapter(List<ItemData> items, boolean isVertical, SharedChoiseListener listener) {
            this.items = items;
            this.isVertical = isVertical;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (isVertical) {
                itemView = inflater.inflate(R.layout.br_share_choise_item_vertical_view, parent, false);
            } else {
                itemView = inflater.inflate(R.layout.br_share_choise_item_horizontal_view, parent, false);
            }
            return new ItemViewHolder(itemView, this);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemData data = items.get(position);
            // A null entry leaves the recycled holder with whatever it showed before.
            if (data == null) {
                return;
            }
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(data.iconRes, data.label);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onViewHolderClick(View view, RecyclerView.ViewHolder holder) {
            if (listener == null) {
                return;
            }
            // The position is -1 while the list is changing. The bounds check ignores such taps
            // instead of indexing out of range.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= items.size()) {
                return;
            }

            // Passes the dialog itself so the listener can dismiss it after sharing.
            listener.onItemClick(view, items.get(adapterPosition).type, ShareChoiseDialog.this, imagePath);
        }
    }

    /**
     * Callback for a chosen target. bitmapPath is the dialog's current imagePath, and it is ""
     * after the preview is deleted.
     */
    public interface SharedChoiseListener {
        void onItemClick(View v, ShareItemType type, Dialog diaglog, String bitmapPath);
    }

    /**
     * One grid entry: the share target, its icon resource and its label text.
     */
    class ItemData {
        ShareItemType type;
        int iconRes;
        String label;

        ItemData(ShareItemType type, int iconRes, String label) {
            this.type = type;
            this.iconRes = iconRes;
            this.label = label;
        }
    }
}
