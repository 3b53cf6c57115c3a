/*
 * Shows a small centered dialog with the anchor's round avatar and two buttons, one to follow the
 * anchor and one to close. The ids and avatar URL arrive through the arguments. View fields are
 * bound in onCreateView and released in onDestroyView. Both buttons route to click, which does
 * nothing unless a listener has been set. Following starts an asynchronous request and then calls
 * the listener at once, without waiting for the result.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;

import io.reactivex.functions.Consumer;

public class FollowTipsDialog extends DialogFragment{

    public static final String TAG = "FollowTipsDialog";

    @BindView(R.id.follow_follow_text)
    protected TextView followAndCloseText;

    @BindView(R.id.follow_follow_end)
    protected TextView closeText;

    @BindView(R.id.follow_head)
    protected ImageView headImg;

    /**
     * The defaults 0 and null stay when the matching argument key is absent.
     */
    private long anchorId;
    private long roomId;
    private String headUrl;
    private IFollowClickListener clickListener;

    private Unbinder unbinder;

    public static FollowTipsDialog newInstance(long anchorId,long roomId,String headUrl) {
        FollowTipsDialog f=new FollowTipsDialog();
        Bundle b=new Bundle();
        b.putLong("anchorId",anchorId);
        b.putLong("roomId",roomId);
        b.putString("headUrl",headUrl);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        loadArguments();
    }


    private void loadArguments() {
        Bundle bundle=getArguments();
        if(bundle==null){
            return;
        }

        if(bundle.containsKey("anchorId")){
            anchorId = bundle.getLong("anchorId");
        }

        if(bundle.containsKey("roomId")){
            roomId = bundle.getLong("roomId");
        }

        if(bundle.containsKey("headUrl")){
            headUrl = bundle.getString("headUrl");
        }

    }

    /**
     * Handles both bound buttons. Either button acts only when a listener is set, and any
     * exception the listener throws is caught and printed, since its methods declare Exception.
     */
    @OnClick({ R.id.follow_follow_end, R.id.follow_follow_text})
    public void click(View v) {
        if (v == null) return;
        switch (v.getId()) {
            case R.id.follow_follow_text:
                if (clickListener != null) {
                    try {
                        // The follow request is sent when the user is logged in or either id is
                        // positive. It carries "starshow" as the source tag and the logged-in
                        // user's id.
                        if(UserMgr.getInstance().isLoggedIn() || roomId > 0 || anchorId > 0){
                            LivingRoomUtil.followAnchor(anchorId, UserMgr.getInstance().getUdbUserId(), roomId, "starshow", new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult followResult) throws Exception {
                                    handleFollowResult(followResult);
                                }

                                private void handleFollowResult(FollowResult result) throws Exception {
                                    // A failed result with code 16004 is only logged as a
                                    // duplicate follow; every other result is ignored here.
                                    if(!result.isSuccess() && result.getResponseCode() == 16004){
                                        LogManager.d(TAG,"onActivityResult-->重复关注 REQUEST_CODE_FOLLOW_chat");
                                    }
                                }
                            });
                        }
                        // Runs right after the request is started, so the listener cannot see
                        // whether following succeeded.
                        clickListener.onFollowClick(this);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.follow_follow_end:
                if (clickListener != null) {
                    try {
                        clickListener.onCloseClick(this);
                    }catch (Exception e){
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
        // Window settings need the dialog window, which is ready after super.onStart. The early
        // return covers a detached fragment or a missing dialog or window.
        if(getContext() == null || getDialog() == null || getDialog().getWindow() == null){
            return;
        }
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        if(attributes != null){
            attributes.gravity= Gravity.CENTER;
            // Gives the window a fixed size of 280 by 250 dp, centered, with no background
            // dimming.
            attributes.width=DensityUtil.dip2px(getContext(),280);
            attributes.height=DensityUtil.dip2px(getContext(),250);
            attributes.dimAmount=0.0f;
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    public void setClickListener(IFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Skips dismissal when the fragment is no longer attached to an activity. State loss is
     * allowed so that dismissing after state saving does not throw.
     */
    public void dismissDialog(){
        if(getActivity() != null)
            dismissAllowingStateLoss();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.follow_tips_dialog, container, false);
        // The binding is kept so onDestroyView can release the view references.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the avatar from the argument URL as a circle, with the same round placeholder
        // while loading and on error.
        if(headImg != null) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(headUrl)
                    .error(R.drawable.place_holder_avatar_circle)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .asCircle().into(headImg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * Both callbacks receive the dialog itself and may throw; click catches whatever they throw.
     */
    public interface IFollowClickListener{
        void onFollowClick(FollowTipsDialog dialog) throws Exception;
        void onCloseClick(FollowTipsDialog dialog) throws Exception;
    }
}
