/*
 * Builds the row of small icons shown before or after a chat message's sender: an anchor mark, a
 * manager mark, fan badges and decoration icons decoded from the message's decoration lists.
 * bindDecorationsOfType clears the container, picks the prefix or suffix list, adds one child per
 * usable entry and reports whether anything was added. showFansBadge fills the same container with
 * a single badge instead. captureBitmap lays the current content out and returns it as a copied
 * bitmap.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

/** 
 * @Description: 公屏上装饰品显示布局
 */
public class LivingPublicDecorationView extends LinearLayout {

    /**
     * Select which decoration list of the message is bound; only the prefix list also gets the
     * anchor and manager marks.
     */
    public static final int TYPE_PREFIX = 1;
    public static final int TYPE_SUFFIX = 2;

    /**
     * Holds the last showMode given to bindDecorationsOfType; within that method the parameter
     * itself picks between the normal and the _for_show drawables.
     */
    private boolean showMode = true;
    private LinearLayout container;
    /**
     * Set in every constructor before initView, which needs it to inflate the layout; the bind
     * methods also use it to build child views.
     */
    private Context context;

    private int layoutMode = 0;
    private int displayMode = TYPE_PREFIX;

    public LivingPublicDecorationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view and switches the layout direction to right to left when
     * the app runs in an RTL locale.
     */
    private void initView() {
        View layout = LayoutInflater.from(context)
                .inflate(com.dallevex.nimo.living_room.R.layout.living_public_decoration_view, this, true);
        container = layout.findViewById(com.dallevex.nimo.living_room.R.id.llt_container);
        if (CommonUtil.isRtl()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Shortcut that always binds the prefix list.
     */
    public boolean bindDecorations(MessageNotice msg, boolean showMode, int layoutMode) {
        return bindDecorationsOfType(msg, TYPE_PREFIX, showMode, layoutMode);
    }

    /** 显示多姿多彩公屏*/
    public boolean bindDecorationsOfType(MessageNotice msg, int type, boolean showMode, int layoutMode) {
        // Clearing first makes a repeated bind on the same view replace the old icons rather than
        // append to them.
        this.showMode = showMode;
        // 先移除容器内之前的内容, 可能有多余的
        container.removeAllViews();
        // Starts from the prefix list, so a type other than the two constants also binds prefixes.
        List<DecorationInfo> decorations = msg.vDecorationPrefix;
        if (type == TYPE_PREFIX) {
            decorations = msg.vDecorationPrefix;
        } else if (type == TYPE_SUFFIX) {
            decorations = msg.vDecorationSuffix;
        }
        boolean showSuccess = false;
        // Icon size and spacing come from dimension resources, truncated to whole pixels.
        int iconHeight = (int) context.getResources().getDimension(R.dimen.dp20);
        int rMargin = (int) context.getResources().getDimension(R.dimen.dp2);
        // 前缀时, 发送者是主播则显示主播标识
        if (type == TYPE_PREFIX) {
            // 创建主播标识的ImageView
            ImageView watchIcon = new ImageView(context);
            LinearLayout.LayoutParams watchIconParams = new LinearLayout.LayoutParams(iconHeight, iconHeight);
            watchIcon.setAdjustViewBounds(true);
            watchIcon.setLayoutParams(watchIconParams);
            watchIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            // The anchor mark is added only when the sender uid equals the room's anchor uid, and
            // on its own it already counts as shown content.
            if (msg.tUserInfo != null && LivingRoomManager.getInstance().getAnchorUid() == msg.tUserInfo.lUid) {
                watchIcon.setImageResource(showMode ? R.drawable.room_chat_ic_anchor : R.drawable.room_chat_ic_anchor_for_show);
                container.addView(watchIcon);
                showSuccess = true;
            }
        }
        // 如果装饰品为空, 且前面为false 返回, 反之继续执行
        if (decorations == null && !showSuccess) {
            return false;
        } else if (decorations == null && showSuccess) {
            return true;
        }
        // 遍历装饰品list
        for (int index = 0; index < decorations.size(); index++) {
            DecorationInfo decoration = decorations.get(index);
            // Null entries are skipped and do not count as shown.
            if (decoration == null) {
                continue;
            }
            // 房管标识
            if (type == TYPE_PREFIX && decoration.iAppId == 10000) {
                // 创建房管的ImageView
                ImageView manageIcon = new ImageView(context);
                LinearLayout.LayoutParams manageIconParams = new LinearLayout.LayoutParams(iconHeight, iconHeight);
                // 间距 2dp
                manageIconParams.rightMargin = rMargin;
                manageIconParams.setMarginEnd(rMargin);
                manageIcon.setAdjustViewBounds(true);
                manageIcon.setLayoutParams(manageIconParams);
                manageIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                manageIcon.setImageResource(showMode ? R.drawable.room_chat_ic_manager : R.drawable.room_chat_ic_manager_for_show);
                container.addView(manageIcon);
            } else if (decoration.iAppId == 16000 && decoration.lFansBadgeId > 0 && decoration.iFansLevel > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // 间距 2dp
                params.rightMargin = rMargin;
                params.setMarginEnd(rMargin);
                FansBadgeView view = new FansBadgeView(context);
                view.setLayoutParams(params);
                view.setBadge(decoration.iFansLevel, decoration.sName, decoration.sIconUrl, 1);
                container.addView(view);
            } else {
                // 如果装饰品类型不是icon 直接跳出本次循环
                if (decoration.iViewType != 2) {
                    continue;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconHeight, iconHeight);
                // 如果不是最后一个元素, 间距应该为 2dp
                if (index < decorations.size() - 1) {
                    params.rightMargin = rMargin;
                    params.setMarginEnd(rMargin);
                }
                ImageView iconView = new ImageView(context);
                iconView.setAdjustViewBounds(true);
                iconView.setLayoutParams(params);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 给装饰品的data字段解析
                MsgCommDecoIcon icon = new MsgCommDecoIcon();
                // The entry's vData bytes are decoded as a MsgCommDecoIcon through JCE to obtain
                // the image URL used below.
                JceInputStream jceInputStream = new JceInputStream(decoration.vData);
                icon.readFrom(jceInputStream);
                // app id 为 0 时按队徽显示
                if (decoration.iAppId == 0) {
                    // 添加间距，统一房管和队徽的样式
                    if (msg.tBulletFormat != null) {
                        iconView.setPadding(rMargin, rMargin, rMargin, rMargin);
                        if (msg.tBulletFormat.iPopupStyle == 1) {
                            iconView.setBackground(context.getResources().getDrawable(R.drawable.blue_team_logo_bg));
                        } else if (msg.tBulletFormat.iPopupStyle == 2) {
                            iconView.setBackground(context.getResources().getDrawable(R.drawable.red_team_logo_bg));
                        } else {
                            iconView.setBackground(null);
                        }
                    }
                    // 这里给队徽或者其他赋值
                    ImageLoadManager.getInstance().with(context).url(icon.sUrl)
                            .placeHolder(R.drawable.team_logo_default)
                            .asCircle()
                            .error(R.drawable.team_logo_default)
                            .into(iconView);
                } else if (decoration.iAppId == 25016) {
                    // Here and in the branch below, the icon keeps its fixed height and its width
                    // is reset to match the loaded bitmap's aspect ratio. For example, a 60 by 20
                    // bitmap with a 40 px icon height gives 40 * 60 / 20 = 120 px. Returning false
                    // lets Glide still place the image into the view.
                    Glide.with(context).asBitmap().load(icon.sUrl)
                            .placeholder(R.drawable.vip_logo_default)
                            .error(R.drawable.vip_logo_default)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null && iconView.getLayoutParams() != null) {
                                        iconView.getLayoutParams().width = iconHeight * resource.getWidth() / resource.getHeight();
                                    }
                                    return false;
                                }
                            })
                            .into(iconView);
                }else{
                    // Same loading as the branch above, but with the team-logo placeholder and
                    // error image.
                    Glide.with(context).asBitmap().load(icon.sUrl)
                            .placeholder(R.drawable.team_logo_default)
                            .error(R.drawable.team_logo_default)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null && iconView.getLayoutParams() != null) {
                                        iconView.getLayoutParams().width = iconHeight * resource.getWidth() / resource.getHeight();
                                    }
                                    return false;
                                }
                            })
                            .into(iconView);
                }

                container.addView(iconView);
            }
            // Every entry that reaches this point, including manager marks and fan badges, marks
            // the bind as successful.
            showSuccess = true;
        }
        return showSuccess;
    }

    /**
     * 直接显示粉丝勋章
     *
     * @param level     勋章等级
     * @param name      勋章名称
     * @param url       勋章图标地址
     * @param showMode  显示模式
     */
    public void showFansBadge(int level, String name, String url, boolean showMode) {
        // 先移除容器内之前的内容, 可能有多余的
        container.removeAllViews();
        // Replaces any bound decorations with one badge; showMode is passed straight to
        // applyBadge.
        FansBadgeView view = new FansBadgeView(context);
        view.applyBadge(level, name, url, 1, showMode);
        container.addView(view);
    }

    /**
     *
     * @return 当前 View 布局的 bitmap
     */
    public Bitmap captureBitmap() {
        // The drawing cache must be on before it is read. measure(0, 0) passes UNSPECIFIED specs,
        // so the view takes its content size, and layout applies that size before drawing.
        setDrawingCacheEnabled(true);
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            // A copy is made before the cache is switched off, since disabling the cache can free
            // the bitmap it returned.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap);
            setDrawingCacheEnabled(false);
            return newBitmap;
        }
        // Returned when the cache bitmap is null or already recycled.
        return null;
    }
}
