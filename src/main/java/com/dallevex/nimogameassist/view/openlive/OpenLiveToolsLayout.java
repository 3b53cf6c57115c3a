/*
 * Fills itself with one of three tool-bar layouts, chosen from the RoomModeManager singleton.
 * Voice-room mode takes the voice-room tools layout. Any other mode takes the portrait or
 * landscape open-live layout, depending on isPortrait(). The choice is made once, during
 * construction. A later change in mode or orientation has no effect until a new instance is built.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;

public class OpenLiveToolsLayout extends RelativeLayout {

    private View toolsView;
    private Context context;

    public OpenLiveToolsLayout(Context context) {
        super(context);
        inflateTools(context);
    }

    public OpenLiveToolsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateTools(context);
    }

    public OpenLiveToolsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateTools(context);
    }

    private void inflateTools(Context context) {
        this.context = context;
        if (RoomModeManager.getInstance().getTypeMode() == RoomModeConst.RoomTypeMode.VOICE_ROOM){
            // Passing this as the root attaches the inflated layout as a child of this view.
            // toolsView is this view, not the layout's own root.
            toolsView = View.inflate(context, R.layout.br_voice_room_tools_layout, this);
        }else {
            if (RoomModeManager.getInstance().isPortrait()) {
                toolsView = View.inflate(context, R.layout.br_portrait_open_live_tools_layout, this);
            } else {
                toolsView = View.inflate(context, R.layout.br_land_open_live_tools_layout, this);
            }
        }
    }

}
