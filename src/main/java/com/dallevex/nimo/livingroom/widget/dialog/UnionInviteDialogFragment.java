/*
 * Shows a full-screen dialog that embeds a ResourcePositionH5WebViewFragment with the union
 * invitation page for one guild. The guild id from the arguments, the current night-mode flag and
 * the app language are appended as query parameters to INVITED_UNION_URL. The web fragment is then
 * added to invited_union_container with status 1. The dialog dismisses itself on a tap on its root
 * view, on any value posted to the "closeWebDialog" message bus channel, or on a configuration
 * change when shouldExecuteFragmentActions allows.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.arch.lifecycle.Observer;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class UnionInviteDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {
    private View view;

    public static final String TAG = "UnionInviteDialogFragment";
    private AnchorUnionResponse.UnionAnchor anchor;
    private long guildId;

    public static UnionInviteDialogFragment newInstance(AnchorUnionResponse.UnionAnchor unionAnchor, long guildId) {
        UnionInviteDialogFragment invitedDialogFragment = new UnionInviteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("unionAnchor", unionAnchor);
        bundle.putLong("guildId",guildId);
        invitedDialogFragment.setArguments(bundle);
        return invitedDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.resourcePositionDialog);

        readArguments();
        // The observer is tied to this fragment's lifecycle and ignores the value, so both true
        // and false dismiss the dialog.
        NiMoMessageBus.getInstance().with("closeWebDialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
               dismissSafely();
            }
        });
    }




    private void dismissSafely() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            anchor = (AnchorUnionResponse.UnionAnchor) bundle.getSerializable("unionAnchor");
            // getLong returns 0 when the key is absent, so the url then carries _guildId=0.
            guildId = bundle.getLong("guildId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is only sized in onStart, once the dialog and its window exist, and both
        // checks guard against either being null.
        if (getDialog() != null && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setBackgroundDrawableResource(R.color.common_color_00000000);
            if (wlp != null) {
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(wlp);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shouldExecuteFragmentActions(getActivity())) {
            dismissSafely();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view.setOnClickListener(this);
        boolean nightMode = NightShiftManager.getInstance().isNightMode();
        String language = LanguageUtil.getAppLanguageId();
        // With guildId 1234 and night mode off, this gives "?_guildId=1234&_theme=1&_lang="
        // followed by the app language id. Night mode gives _theme=2.
        String params = "?_guildId=" + guildId + "&_theme=" +
                (nightMode ? "2" : "1") + "&_lang=" + language;

        // Status 1 makes the web fragment pass its status on to its WebViewManager.
        ResourcePositionH5WebViewFragment  fragment = ResourcePositionH5WebViewFragment.newInstance(Constant.INVITED_UNION_URL + params,1);
        LogManager.d("UnionInviteDialogFragment","url:%s"+Constant.INVITED_UNION_URL+params);
        // Added through the child fragment manager, so the web fragment lives and dies with this
        // dialog.
        getChildFragmentManager().beginTransaction().add(R.id.invited_union_container, fragment, ResourcePositionH5WebViewFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.union_h5_invited_layout, container, false);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitNowAllowingStateLoss runs the transaction at once rather than queueing it, and it
        // does not throw after the state is saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == view) {
            dismissSafely();
        }
    }
}
