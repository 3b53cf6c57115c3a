/*
 * Shows a bottom sheet of voice-room emoji and mini-game tiles, split across ViewPager pages of up
 * to 18 tiles each, with a row of page dots. onCreate reads the room from the arguments and gets
 * the two view models. onViewCreated installs the pager adapter and then calls initListener, which
 * subscribes to emoji list updates, a close event on the message bus, and the dice and
 * finger-guessing results. Each emoji list update rebuilds the config list with the three game
 * entries first, pages it through refreshView and rebuilds the dots. Tile clicks come back through
 * onGifGameItemClick, which starts a game or sends an emoji; the game results then either show a
 * toast or dismiss the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioGifGameFragment;
import com.dallevex.nimo.living_room.ui.view.GifGameItemClickListener;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BadTokenHandler;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class AudioGifGameDialog extends BaseDialogFragment implements GifGameItemClickListener {

    private final static String TAG = "AudioGifGameDialog";

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.llt_dot_container)
    LinearLayout llt_dot_container;
    @BindView(R.id.txt_back_title)
    TextView txt_back_title;

    private FansViewModel fansViewModel;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;

    private RoomBean roomBean;

    /**
     * Holds the three default game configs followed by the server emojis; each page fragment gets
     * a subList view of it, so refreshView refills this same list in place rather than replacing
     * it.
     */
    private List emojiConfigs = new ArrayList<VoiceRoomEmojiConfig>();

    /**
     * Number of pager pages: starts at 1, and refreshView resets it to the config count divided by
     * 18, rounded up.
     */
    private int pageCount = 1;

    private GifGamePageAdapter pageAdapter;
    /**
     * Built once in onCreate (a 5dp square with a 6dp left margin) and shared by every dot view.
     */
    private LinearLayout.LayoutParams dotLayoutParams;

    /**
     * 添加默认的表情配置,包括小游戏
     */
    private void addDefaultEmojiConfigs() {
        // The order here fixes the first three tiles as number, dice and boxing;
        // onGifGameItemClick matches these same code strings to start each game.
        VoiceRoomEmojiConfig numGame = new VoiceRoomEmojiConfig();
        numGame.setSEmojiCode("emoji_num_code");
        emojiConfigs.add(numGame);

        VoiceRoomEmojiConfig diceGame = new VoiceRoomEmojiConfig();
        diceGame.setSEmojiCode("emoji_dice_code");
        emojiConfigs.add(diceGame);

        VoiceRoomEmojiConfig boxingGame = new VoiceRoomEmojiConfig();
        boxingGame.setSEmojiCode("emoji_boxing_code");
        emojiConfigs.add(boxingGame);
    }

    /**
     * Puts the room in the argument Bundle so it survives fragment re-creation; onCreate reads it
     * back under the same "roomBean" key.
     */
    public static AudioGifGameDialog newInstanceWithRoom(RoomBean roomBean) {
        AudioGifGameDialog dialog = new AudioGifGameDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Returns a Kotlin Unit (null here) so it can serve as the callback in onStart. It docks the
     * window at the bottom, 290dp tall and full width, with no dimming, and returns early if the
     * dialog or its window is not there yet.
     */
    private Unit adjustWindowLayout() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return null;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (params != null) {
            int dialogHeight = DensityUtil.dip2px(CommonApplication.getContext(), 290.0f);
            params.gravity = Gravity.BOTTOM;
            params.height = dialogHeight;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.0f;
            getDialog().getWindow().setAttributes(params);
        }
        return null;
    }

    /**
     * Creates one dot per page with only the first enabled, matching page 0 after a rebuild. With
     * fewer than two pages the dots are removed again and the row is hidden; for example, only the
     * 3 default configs give pageCount 1 and no dots.
     */
    private void rebuildDots() {
        llt_dot_container.removeAllViews();
        llt_dot_container.setVisibility(View.VISIBLE);
        for (int i = 0; i < pageCount; ++i) {
            TextView dotView = new TextView(getContext());
            dotView.setBackgroundResource(2131231468);
            dotView.setEnabled(i == 0);
            dotView.setLayoutParams(dotLayoutParams);
            llt_dot_container.addView(dotView);
        }
        if (pageCount < 2) {
            llt_dot_container.removeAllViews();
            llt_dot_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enables only the dot at pageIndex; does nothing while the row is hidden, which is the
     * single-page case.
     */
    private void updateDotSelection(int pageIndex) {
        if (llt_dot_container.getVisibility() != View.VISIBLE) {
            return;
        }
        int dotCount = llt_dot_container.getChildCount();
        for (int i = 0; i < dotCount; i++) {
            TextView dotView = (TextView) llt_dot_container.getChildAt(i);
            dotView.setEnabled(i == pageIndex);
        }
    }

    private void initListener() {
        txt_back_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioGifGameDialog.this.dismissAllowingStateLoss();
            }
        });

        fansViewModel.voiceRoomEmojiData.observe(this, new Observer<GetVoiceRoomEmojiListRsp>() {
            @Override
            public void onChanged(@Nullable GetVoiceRoomEmojiListRsp getVoiceRoomEmojiListRsp) {
                // Starts from scratch on every update so entries never pile up across responses,
                // and the default games always come before server emojis.
                emojiConfigs.clear();
                addDefaultEmojiConfigs();
                //Activity为空或已销毁时只保留默认配置
                if (!CommonViewUtil.o(getActivity()) && isAdded() && getVoiceRoomEmojiListRsp != null) {
                    if (getVoiceRoomEmojiListRsp.vVoiceRoomEmoji != null
                            && getVoiceRoomEmojiListRsp.vVoiceRoomEmoji.size() > 0) {
                        emojiConfigs.addAll(getVoiceRoomEmojiListRsp.vVoiceRoomEmoji);
                    }
                }
                // Runs even when only the defaults remain, so the pager still shows the game page.
                refreshView();
            }
        });

        // Any sender posting true on this bus key closes the dialog; false leaves it open.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_close_gif_game_dialog", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean) {
                            AudioGifGameDialog.this.dismissAllowingStateLoss();
                        }
                    }
                });

        // Dice result: code 7 keeps the dialog open with a rate-limit toast so the user can try
        // again; any other code dismisses it.
        livingRoomInfoViewModel.diceGameData.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(@Nullable DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.debugWithTag(TAG, "diceGame code:" + diceGameRsp.iCode);
                    // 7: 操作过快
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        AudioGifGameDialog.this.dismissAllowingStateLoss();
                    }
                }
            }
        });

        // The finger-guessing result backs the boxing tile and is handled the same way as the dice
        // result.
        livingRoomInfoViewModel.fingerGuessingGameData.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(@Nullable FingerGuessingGameRsp aBoolean) {
                if (aBoolean != null) {
                    LogUtil.debugWithTag(TAG, "boxingGameRsp code:" + aBoolean.iCode);
                    // 7: 操作过快
                    if (aBoolean.iCode == 7) {
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        AudioGifGameDialog.this.dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    /**
     * Raises baseId by the old fragment count so getItemId yields new ids and the pager builds
     * fresh fragments instead of reusing cached ones. Example: 3 defaults plus 20 emojis is 23
     * configs, so pageCount is 2, with pages holding indices 0-17 and 18-22. The defaults keep the
     * count at 3 or more, so there is never a zero-page case.
     */
    private void refreshView() {
        pageAdapter.baseId += pageAdapter.getFragments().size();
        pageAdapter.getFragments().clear();
        pageCount = (emojiConfigs.size() % 18 == 0) ? (emojiConfigs.size() / 18) : (emojiConfigs.size() / 18 + 1);
        int startIndex = 0;
        for (int i = 1; i <= pageCount; i++) {
            LivingAudioGifGameFragment gifGameFragment = LivingAudioGifGameFragment.newInstance();
            gifGameFragment.setClickListener(this);
            int endIndex = Math.min(emojiConfigs.size(), i * 18);
            gifGameFragment.setGifList(emojiConfigs.subList(startIndex, endIndex));
            startIndex = endIndex;
            pageAdapter.getFragments().add(gifGameFragment);
        }
        pageAdapter.notifyDataSetChanged();
        rebuildDots();
    }

    /**
     * Ignores clicks without a room or an item. A logged-out user gets a toast, the login screen
     * and a closed dialog. Dice and boxing request server games by room id and leave the outcome
     * to the observers; the number tile sends the fixed "randomNum" emoji, and every other code is
     * sent as-is to the anchor.
     */
    @Override
    public void onGifGameItemClick(VoiceRoomEmojiConfig info) {
        if (roomBean == null) {
            return;
        }
        if (info == null) {
            return;
        }
        // 未登陆提示去登陆界面
        if (!UserMgr.getInstance().hasUserInfo()) {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", 3);
            LoginUtil.openLogin(getActivity(), 0, bundle);
            dismissAllowingStateLoss();
            return;
        }
        if ("emoji_dice_code".equals(info.sEmojiCode)) {
            livingRoomInfoViewModel.fetchDiceGame(roomBean.getId());
        } else if ("emoji_boxing_code".equals(info.sEmojiCode)) {
            livingRoomInfoViewModel.fetchFingerGuessingGame(roomBean.getId());
        } else if ("emoji_num_code".equals(info.sEmojiCode)) {
            fansViewModel.sendVoiceEmoji(roomBean.anchorId, "randomNum");
        } else {
            fansViewModel.sendVoiceEmoji(roomBean.anchorId, info.sEmojiCode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on a configuration change whenever canShowDialog returns true for the
        // current activity.
        if (canShowDialog(getActivity())) dismissAllowingStateLoss();
    }

    /**
     * Forwards page selection to the dot row; the scroll callbacks are left empty.
     */
    class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDotSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The dialog fills this adapter's list directly through getFragments. getItemPosition returns
     * POSITION_NONE so notifyDataSetChanged drops every existing page, and getItemId offsets
     * positions by baseId so replacement pages get new ids.
     */
    static class GifGamePageAdapter extends FragmentPagerAdapter {

        private final List fragments = new ArrayList<Fragment>();

        /**
         * Offset added to positions to form item ids; refreshView raises it so ids from earlier
         * batches are not used again.
         */
        private long baseId = 0;

        @Override
        public long getItemId(int position) {
            return baseId + position;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public GifGamePageAdapter(FragmentManager fm) {
            super(fm);
        }

        public List getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);

        Bundle bundle = getArguments();
        if (bundle != null) {
            roomBean = (RoomBean) bundle.getSerializable("roomBean");
        }

        // FansViewModel is scoped to the host activity, and requireNonNull throws if there is
        // none; the room-info view model is scoped to this dialog, so its game results reach only
        // this instance.
        fansViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(FansViewModel.class);
        livingRoomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        // Dot size and spacing are converted from dp once here, before any dots are built.
        int dotSize = DensityUtil.dip2px(getContext(), 5.0f);
        dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        dotLayoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6.0f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.audio_gif_game_dialog, null, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied only once the view is attached, through adjustWindowLayout
        // as the callback.
        BadTokenHandler.INSTANCE.runWhenWindowAttached(getView(), this::adjustWindowLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initListener runs, because the emoji observer calls
        // refreshView, which uses pageAdapter.
        pageAdapter = new GifGamePageAdapter(getChildFragmentManager());
        view_pager.setAdapter(pageAdapter);
        // Keeps up to 3 pages on each side of the current one alive offscreen.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new PageChangedListener());

        initListener();
    }
}
