/*
 * Shows a small centered dialog fragment with the anchor's round avatar plus a follow button and a
 * close button. The anchor id, room id and avatar URL travel in the arguments from newInstance and
 * are read in onCreate. Both buttons reach click through FollowTipsDialog_ViewBinding: follow may
 * send a follow request and then tells the listener, while close only tells the listener. Neither
 * button dismisses the dialog itself; that is left to the listener, for example through
 * dismissSafely.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

public class FollowTipsDialog extends DialogFragment {

    public static final String TAG = "FollowTipsDialog";

    /**
     * These keys must match the ones parseArguments checks.
     */
    public static FollowTipsDialog newInstance(long anchorId, long roomId, String imgUrl) {
        FollowTipsDialog dialog = new FollowTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("roomId", roomId);
        bundle.putString("headUrl", imgUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_TITLE;
        int theme = com.dallevex.nimo.R.style.Dialog_DatePicker;
        // The style must be set before the dialog is created, so it is applied here in onCreate.
        setStyle(style, theme);
        parseArguments();
    }

    /**
     * Every key is optional; a missing key or bundle leaves anchorId and roomId at 0 and headUrl
     * null.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("anchorId")) {
            anchorId = bundle.getLong("anchorId");
        }
        if (bundle.containsKey("roomId")) {
            roomId = bundle.getLong("roomId");
        }
        if (bundle.containsKey("headUrl")) {
            headUrl = bundle.getString("headUrl");
        }
    }

    /**
     * Left non-private so FollowTipsDialog_ViewBinding can assign them; they are null after
     * unbind.
     */
    @BindView(R.id.follow_head)
    protected ImageView headImg;
    @BindView(R.id.follow_follow_end)
    protected TextView closeText;
    @BindView(R.id.follow_follow_text)
    protected TextView followAndCloseText;

    private Unbinder unbinder;
    private IFollowClickListener listener;
    private long anchorId;
    private long roomId;
    private String headUrl;

    /**
     * Both buttons share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.follow_follow_end, R.id.follow_follow_text})
    public void click(View v) {
        if (v == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.follow_follow_text:
                // With no listener set, nothing happens, not even the follow request.
                if (listener != null) {
                    try {
                        // The request is sent if the user is logged in or either id is positive,
                        // while the listener runs whether or not the request was sent.
                        if (UserMgr.getInstance().isLogin() || roomId > 0 || anchorId > 0) {
                            // The raw Consumer gets an Object, which is cast to FollowResult
                            // before handling.
                            LivingRoomUtil.follow(anchorId, UserMgr.getInstance().getUserId(),roomId,"starshow",new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    onFollowResult((FollowResult) o);
                                }
                                public void onFollowResult(FollowResult result) throws Exception {
                                    // Only a failure with response code 16004 is logged; success
                                    // and other failures are ignored here.
                                    if (!result.isSuccess() && result.getResponseCode() == 16004) {
                                        LogUtil.d(TAG, "onActivityResult-->重复关注 REQUEST_CODE_FOLLOW_chat");
                                    }

                                }
                            });
                        }
                        listener.onFollowClicked(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.follow_follow_end:
                if (listener != null) {
                    try {
                        listener.onCloseClicked(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window params are set in onStart because the dialog window exists by then.
        if (getContext() != null && getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            if (p != null) {
                p.gravity = Gravity.CENTER;
                // Fixed 280 by 250 dp; on a density-3 screen that is about 840 by 750 px.
                p.width = DensityUtil.dip2px(getContext(), 280);
                p.height = DensityUtil.dip2px(getContext(), 250);
                // Zero dim leaves the content behind the dialog undarkened.
                p.dimAmount = 0.0f;
                getDialog().getWindow().setAttributes(p);
            }
        }
    }

    public void setListener(IFollowClickListener listener) {
        this.listener = listener;
    }

    /**
     * Skips dismissal once the fragment is detached from its activity.
     */
    public void dismissSafely() {
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_tips_dialog, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (headImg != null) {
            // A null or failed URL leaves the round placeholder avatar set as both placeholder and
            // error image.
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(headUrl)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .asCircle()
                    .into(headImg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if called twice; this check only covers a view that was
        // never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Both callbacks may throw; click catches and prints whatever they throw.
     */
    public interface IFollowClickListener {
        public void onFollowClicked(FollowTipsDialog dialog) throws Exception;

        public void onCloseClicked(FollowTipsDialog dialog) throws Exception;
    }
}
