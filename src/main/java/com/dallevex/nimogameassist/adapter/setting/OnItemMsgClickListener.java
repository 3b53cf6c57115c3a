/*
 * Receives a tap on a message row with the tapped view and its position.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.view.View;

public interface OnItemMsgClickListener {

    void onItemClick(View view, int position);
}
