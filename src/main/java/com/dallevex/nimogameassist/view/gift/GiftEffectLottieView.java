/*
 * Wraps a PathLottieView and an info panel. It plays a gift animation from a resolved file path
 * and relays start and end callbacks to one outer listener. handleMasterGift plays only when the
 * logged-in user sent the gift. It resolves the effect's MP4 resource to a local path, or to the
 * default effect path when the resource is not available. On start, the info panel is shown only
 * if infoPanelVisible is set; on end, the panel is always hidden before the outer listener is
 * called. setHidden clears the animation, hides the view and makes handlePublicGift return at
 * once.
 */
package com.dallevex.nimogameassist.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnorel.wup.nimobase.BigAnimEffect;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;

public class GiftEffectLottieView extends FrameLayout {

    private PathLottieView lottieView;

    private TextView giftNameView;

    private TextView nameView;

    private TextView countView;

    private FrameLayout infoPanel;

    /**
     * Set by setHidden and read only by handlePublicGift.
     */
    private boolean hidden;

    /**
     * Decides whether the info panel appears when an animation starts; handleMasterGift sets it to
     * false.
     */
    private boolean infoPanelVisible;

    /**
     * Outer listener, which may be null; both internal callbacks check for null before calling it.
     */
    private PathLottieView.OnAnimationListener animationListener;

    public void setAnimationListener(PathLottieView.OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public GiftEffectLottieView(Context context) {
        this(context, null);
    }

    public GiftEffectLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot set to true, so the returned view is this frame and the
        // lookups search its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.br_gfit_effect_lottie_view, this, true);
        lottieView = (PathLottieView) view.findViewById(R.id.path_lottie_view);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        countView = (TextView) view.findViewById(R.id.tv_count);
        giftNameView = (TextView) view.findViewById(R.id.tv_gift_name);
        infoPanel = (FrameLayout) view.findViewById(R.id.fl_info_panel);
        lottieView.setAnimationListener(new PathLottieView.OnAnimationListener() {
            @Override
            public void onAnimationStart() {
                if (infoPanelVisible) {
                    infoPanel.setVisibility(VISIBLE);
                }
                if (animationListener != null) {
                    animationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd() {
                infoPanel.setVisibility(GONE);
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        });
    }

    public void handlePublicGift(PublicGiftEffectEvent event) {
        if (hidden) {
            return;
        }
        if (event.bigAnimEffects == null) {
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        lottieView.clearAnimation();
        setVisibility(GONE);
    }

    public void handleMasterGift(MasterGiftEffectEvent event) {
        if (!isCurrentUser(event.senderId)) {
            return;
        }
        // Hidden at once and flagged off, so the start callback of the new animation does not
        // reopen the panel.
        infoPanel.setVisibility(GONE);
        infoPanelVisible = false;
        playBigAnimation(event.bigAnimEffect);
    }

    /**
     * False whenever no user is logged in, even if the ids would match.
     */
    private boolean isCurrentUser(long userId) {
        return UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUdbUserId() == userId;
    }

    // Falls back to the default effect when the requested resource is not available.
    private void playBigAnimation(BigAnimEffect bigAnimEffect) {
        if (bigAnimEffect == null) {
            return;
        }
        // Made visible here because setHidden may have left the view GONE.
        setVisibility(VISIBLE);
        GiftAnimationEffectPath path = GiftResourceUtil.getEffectPath(bigAnimEffect.sMP4Resource);
        if (!GiftResourceUtil.isLocalAvailable(bigAnimEffect.sMP4Resource)) {
            path = GiftResourceUtil.getDefaultEffectPath();
            lottieView.setSource(path.animationPath, path.imagesPath);
        } else {
            lottieView.setSource(path.animationPath, path.imagesPath);
        }
    }
}
