/*
 * A RelativeLayout that fills itself with the invite button layout when it is constructed.
 */
package com.dallevex.nimogameassist.voice_room.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

public class InviteButtonContainer extends RelativeLayout {

    private Context context;
    private View inviteView;

    /**
     * Each shorter constructor chains down to the three-argument one, so initView runs exactly
     * once per instance.
     */
    public InviteButtonContainer(Context context) {
        this(context, null);
    }

    public InviteButtonContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as the root attaches the inflated views to the container, so the returned
        // view is the container itself.
        inviteView = View.inflate(context, R.layout.br_voice_room_invite_layout, this);
    }

}
