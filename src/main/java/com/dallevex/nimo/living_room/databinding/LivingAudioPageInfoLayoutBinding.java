/*
 * Declares typed references to eight views of a data-binding layout on top of ViewDataBinding: six
 * custom widgets plus a plain ImageView and a plain View. A subclass resolves the views and passes
 * them to the protected constructor. The constructor stores them in final fields, so they stay
 * fixed for the binding's life.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageBottomSettingLayout;
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoAnnouncementView;
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoBonusView;
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoHeadView;
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoLevelView;
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoMemberListLayout;

public abstract class LivingAudioPageInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LivingAudioPageInfoAnnouncementView announcementView;

    @NonNull
    public final LivingAudioPageInfoBonusView bonusView;

    @NonNull
    public final LivingAudioPageInfoHeadView headView;

    @NonNull
    public final LivingAudioPageInfoLevelView levelView;

    @NonNull
    public final LivingAudioPageBottomSettingLayout bottomSettingLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LivingAudioPageInfoMemberListLayout memberListLayout;

    /**
     * Typed only as View, so code using it can rely only on View methods.
     */
    @NonNull
    public final View divider;

    protected LivingAudioPageInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LivingAudioPageInfoAnnouncementView announcementView, LivingAudioPageInfoBonusView bonusView,
            LivingAudioPageInfoHeadView headView, LivingAudioPageInfoLevelView levelView,
            LivingAudioPageBottomSettingLayout bottomSettingLayout, ImageView bannerImage,
            LivingAudioPageInfoMemberListLayout memberListLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementView = announcementView;
        this.bonusView = bonusView;
        this.headView = headView;
        this.levelView = levelView;
        this.bottomSettingLayout = bottomSettingLayout;
        this.bannerImage = bannerImage;
        this.memberListLayout = memberListLayout;
        this.divider = divider;
    }
}
