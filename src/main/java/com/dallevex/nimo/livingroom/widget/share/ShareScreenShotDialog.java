package com.dallevex.nimo.livingroom.widget.share;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.LivingShareEvent;

import java.io.File;

/**
 * Shows a screenshot taken in the live room (a saved file, or an image the viewer picked) with the
 * share targets of ShareScreenShotAdapter. Choosing a target hands the image to the room's share
 * dialog through a LivingShareEvent, as the room's other share entries do.
 */
public class ShareScreenShotDialog extends DialogFragment implements ShareScreenShotAdapter.OnItemClickListener {
    private static final String KEY_LANDSCAPE = "landscape";
    private static final String KEY_PATH = "path";
    private static final String KEY_URI = "uri";

    /**
     * Kept for the fragment manager, which recreates the dialog from its arguments.
     */
    public ShareScreenShotDialog() {
    }

    public ShareScreenShotDialog(boolean landscape, String path, Uri uri) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_LANDSCAPE, landscape);
        args.putString(KEY_PATH, path);
        args.putParcelable(KEY_URI, uri);
        setArguments(args);
    }

    /**
     * The picked uri wins; otherwise the screenshot file. Null when neither is given.
     */
    Uri getImageUri() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        Uri uri = args.getParcelable(KEY_URI);
        if (uri != null) {
            return uri;
        }
        String path = args.getString(KEY_PATH);
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }

    private boolean isLandscape() {
        return getArguments() != null && getArguments().getBoolean(KEY_LANDSCAPE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_screen_shot_dialog, container, false);
        ImageView image = view.findViewById(R.id.iv_screenshot);
        image.setImageURI(getImageUri());
        RecyclerView targets = view.findViewById(R.id.recycler_view);
        ShareScreenShotAdapter adapter = new ShareScreenShotAdapter(this, isLandscape());
        targets.setLayoutManager(new GridLayoutManager(getContext(), adapter.getItemCount()));
        targets.setAdapter(adapter);
        return view;
    }

    @Override
    public void onItemClick(@NonNull View view) {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setShareType(1);
        data.setImageUri(getImageUri());
        data.setFullScreen(isLandscape());
        RoomBean room = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
        if (room != null) {
            data.setRoomKind(room.getBusinessType());
        }
        EventBusManager.post(new LivingShareEvent(1013, data));
        dismissAllowingStateLoss();
    }
}
