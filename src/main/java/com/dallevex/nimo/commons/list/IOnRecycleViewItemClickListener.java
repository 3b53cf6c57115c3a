/*
 * Click callback for a RecyclerView item, given view and position.
 */
package com.dallevex.nimo.commons.list;

import android.view.View;

public interface IOnRecycleViewItemClickListener {

	void onItemClick(View view, int position);
}
