/*
 * Shows a web page in a bottom-anchored dialog that fills the height. It is 352 dp wide in
 * landscape and full width otherwise. onCreate reads the orientation, url and revenu flag, and
 * these later pick the layout and the child fragment: an ActivityWebFullFragment when revenu is
 * set, otherwise a ResourcePositionH5WebViewFragment with status 1. Tapping the root view, or a
 * true or false message on "closeWebDialog", dismisses the dialog.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.ActionBar;
import android.arch.lifecycle.Observer;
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
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.ActivityWebFullFragment;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class ResourceDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "ResourceDialogFragment";
    @BindView(R.id.resource_container)
    FrameLayout resourceContainer;

    private boolean landscape;
    private String url;
    private View rootView;
    /**
     * Absent from the two-argument newInstance, so it reads as false there.
     */
    boolean revenu;

    public static ResourceDialogFragment newInstance(boolean land, String url) {

        ResourceDialogFragment dialogFragment = new ResourceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("land", land);
        bundle.putString("url", url);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static ResourceDialogFragment newInstance(boolean land, String url,boolean revenu) {

        ResourceDialogFragment dialogFragment = new ResourceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("land", land);
        bundle.putString("url", url);
        bundle.putBoolean("revenu", revenu);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.resourcePositionDialog);
        // onCreate runs before onCreateView, which picks the layout from these flags, so the
        // arguments must be read here.
        readArguments();
        NiMoMessageBus.getInstance().with("closeWebDialog",Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean booleanResult) {
                        // Any value posted on the channel closes the dialog, even false or null.
                        handleCloseEvent(booleanResult);
                    }

                    public void handleCloseEvent(@Nullable Boolean booleanResult) {
                        LogManager.d(TAG,"jdoe close dialog");
                        closeIfAttached();

                    }
                });
    }


    private void closeIfAttached() {
        try{
            // Dismisses only while the fragment is attached to an activity. Any exception is
            // printed and swallowed.
            if(getActivity()!=null){
                this.dismissAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            landscape = bundle.getBoolean("land", false);
            url = bundle.getString("url");
            // Defaults to false when the key is absent.
            revenu = bundle.getBoolean("revenu");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(R.color.common_color_00000000);
            if (null != params) {
                // 352 dp is converted to pixels for the current screen density.
                final int PORTRAIT_WIDTH = DensityUtil.dip2px(NiMoApplication.getContext(), 352);
                params.gravity = Gravity.BOTTOM;
                // With landscape true the width is the 352 dp value; otherwise it is MATCH_PARENT.
                params.width = landscape ? PORTRAIT_WIDTH: ActionBar.LayoutParams.MATCH_PARENT;
                params.height = ActionBar.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.setOnClickListener(this);
        // Only the non-revenu branch checks the container, so a restored
        // ResourcePositionH5WebViewFragment is reused instead of being added again.
        if(revenu){
            ActivityWebFullFragment fragment = new ActivityWebFullFragment();
            fragment.setUrl(url);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.resource_container, fragment, "ActivityWebFullFragment")
                    .commitAllowingStateLoss();
        }else if (getChildFragmentManager().findFragmentById(R.id.resource_container) == null) {
            ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(url,1);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.resource_container, fragment, "ResourcePositionH5WebViewFragment")
                    .commitAllowingStateLoss();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Landscape takes priority, and revenu only chooses between the two vertical layouts. For
        // example, landscape true with revenu true gives resource_hor_layout.
        int layout = landscape ? R.layout.resource_hor_layout:(revenu?R.layout.revenu_resource_vertical_layout:R.layout.resource_vertical_layout);
        rootView = inflater.inflate(layout, container, false);

        return rootView;
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // super.show is not called. The dialog is added and committed at once while allowing state
        // loss, so showing it after state is saved does not throw.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Only taps handled by the root view itself close the dialog.
        if (v == rootView) {
            dismissAllowingStateLoss();

        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
