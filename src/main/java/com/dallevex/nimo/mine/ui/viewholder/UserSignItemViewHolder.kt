/*
 * Binds the new-user sign-in card on the "mine" page: a title, a scrolling description line and a
 * horizontal list of task items built from the bean's response. bind converts the response into
 * task beans and fills the text views. It then hands the beans to one adapter that is created
 * lazily on the first bind and reused afterwards. When UserTaskHelper.dialogShownToday is set,
 * bind also scrolls to the item marked as today and then clears that shared flag.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.databinding.LayoutItemMineNewUserSignInBinding
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.mine.MineSignInItemBean
import com.dallevex.nimo.usersign.countCheckedInDays
import com.dallevex.nimo.usersign.getNextDayRewardDesc
import com.dallevex.nimo.usersign.getTodayData
import com.dallevex.nimo.usersign.UserTaskHelper
import com.dallevex.nimo.usertask.MineUserTaskAdapter
import com.dallevex.nimo.usertask.toTaskBeans
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class UserSignItemViewHolder(
    private val context: Context,
    private val binding: LayoutItemMineNewUserSignInBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Value DisplayUtil.a returns for 6f; itemDecoration uses it as the right offset of every task
     * item, the last one included.
     */
    private val itemSpacing = DisplayUtil.a(AppProvider.getContext(), 6f)

    /**
     * Lazy, so the adapter is built on the first bind and the same instance is reused on every
     * rebind.
     */
    private val taskAdapter by lazy { createAdapter(this) }

    /**
     * Day 7 uses check_in_newuser13, filled with the first reward description in today's data, or
     * with an empty string when there is none. Any other day uses check_in_newuser6, filled with
     * the count of checked-in days and the next day's reward description.
     */
    private fun buildDescription(bean: MineSignInItemBean): String {
        return if (bean.rsp.tNowStatus.iNowDay == 7) {
            val todayData = bean.rsp.getTodayData()
            val reward = todayData?.vReward?.firstOrNull()?.sDescription ?: ""
            ResourceUtils.getFormattedString(R.string.check_in_newuser13, reward)
        } else {
            ResourceUtils.getFormattedString(R.string.check_in_newuser6, bean.rsp.countCheckedInDays(), bean.rsp.getNextDayRewardDesc())
        }
    }

    fun bind(bean: MineSignInItemBean?) {
        bean ?: return

        val data = bean.rsp?.toTaskBeans() ?: return

        binding.clRoot.setRoundCorners(DisplayUtil.a(context, 8f))
        binding.titleTextView.text = bean.rsp.tNowStatus?.sDesc ?: ""
        binding.marqueeTextView.text = buildDescription(bean)
        // Selection is what lets a TextView with marquee ellipsizing keep scrolling its text.
        binding.marqueeTextView.isSelected = true

        binding.ivBroadcast.mirrorForRtl()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            taskAdapter.setData(data)
            adapter = taskAdapter

            // Removing first keeps exactly one decoration attached. Adding it again on every
            // rebind would stack the gap once more per bind.
            this.removeItemDecoration(itemDecoration)
            this.addItemDecoration(itemDecoration)

            // Scroll to today's task once, then clear the flag
            if (UserTaskHelper.dialogShownToday) {
                data.forEachIndexed { index, item ->
                    if (item.isToday) {
                        // The scroll is posted 300 ms later so the list can lay out the new data
                        // before the smooth scroll starts.
                        postDelayed({
                            smoothScrollToItem(this, index)
                        }, 300)
                        // Clearing the shared flag makes later binds leave the scroll position
                        // alone until the flag is set again.
                        UserTaskHelper.dialogShownToday = false
                        LogUtil.info(TAG, "local to item=$index")
                    }
                }
            }
        }
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = itemSpacing
        }
    }

    companion object {
        private const val TAG = "UserSignItemViewHolder"

        private fun createAdapter(userSignItemViewHolder: UserSignItemViewHolder) : MineUserTaskAdapter {
            return MineUserTaskAdapter(userSignItemViewHolder.context)
        }

        private fun smoothScrollToItem(it: RecyclerView, index: Int) {
            it.smoothScrollToPosition(index)
        }
    }
}
