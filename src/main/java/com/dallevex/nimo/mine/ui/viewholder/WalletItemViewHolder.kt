/*
 * Binds the two-entry wallet row of the "mine" page: firstItem is the bag entry and secondItem is
 * the wallet entry with the diamond count. Both entries set their visibility, text and icon on
 * every bind, so a recycled view never keeps the other entry's state. A click builds an
 * ItemDataBean whose name and content carry the entry's key and passes it to the listener. When
 * the listener is null, a click does nothing.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.BlackCardManager
import com.dallevex.nimo.mine.databinding.LayoutItemMineWalletBinding
import com.dallevex.nimo.mine.ui.adapter.NewMineAdapter
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.mine.MineWalletItemBean
import com.dallevex.nimo.utils.ResourceUtils
import java.text.DecimalFormat
import kotlin.math.floor

class WalletItemViewHolder(
    private val binding: LayoutItemMineWalletBinding,
    private val listener: NewMineAdapter.OnMineItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    // Abbreviates large counts with "k"/"m", truncated to one decimal place
    private fun formatCount(num: Long): String {
        // Examples: 999 gives "999". 1234 gives 1234/100f = 12.34, floored to 12, then /10 = 1.2,
        // so "1.2k". 1000 gives "1.0k" because the pattern always prints one decimal. 1560000
        // gives 15.6, floored to 15, so "1.5m". The decimal separator follows the default locale.
        return when {
            num < 0 -> "0"
            num < 1000 -> "$num"
            num < 1000000 -> {
                var value = floor((num / 100f)) / 10.0
                val df = DecimalFormat("#.0")
                df.format(value) + "k"
            }
            else -> {
                var value = floor((num / 100000f)) / 10.0
                val df = DecimalFormat("#.0")
                df.format(value) + "m"
            }
        }
    }

    fun bind(bean: MineWalletItemBean) {
        binding.secondItem.apply {
            val num = bean.diamond
            // A zero or negative balance hides the count instead of showing "0".
            if (num <= 0) {
                tvWalletNum.setGone()
            } else {
                tvWalletNum.setVisible()
                tvWalletNum.text = formatCount(num)
            }

            textTitle.text = ResourceUtils.getString2(R.string.me_wallet_new)

            imageTwo.visibility = View.GONE
            walletIconView.visibility = View.VISIBLE
            // True only when a charge state exists and its firstCharge is 0. A missing state
            // counts as not complete.
            val isFirstChargeComplete = BlackCardManager.getInstance().getChargeState().value?.firstCharge == 0
            walletIconView.updateView("onBindViewHolder", isFirstChargeComplete)
            ivRightArrow.mirrorForRtl()

            root.setOnClickListener {
                listener?.run {
                    val item = ItemDataBean()
                    item.name = "mine_wallet"
                    item.content = "mine_wallet"
                    this.onMineItemClick(item)
                }
            }
        }

        binding.firstItem.apply {
            // Cleared so the bag entry never shows a count left over on the shared layout.
            tvWalletNum.text = ""

            textTitle.text = ResourceUtils.getString2(R.string.giftshop_baggage_tab)

            imageTwo.visibility = View.VISIBLE
            walletIconView.visibility = View.GONE
            imageTwo.setImageResource(R.drawable.bg_mine_notices)
            ivRightArrow.mirrorForRtl()

            root.setOnClickListener {
                listener?.run {
                    val item = ItemDataBean()
                    item.name = "mybag_name"
                    item.content = "mybag_name"
                    this.onMineItemClick(item)
                }
            }
        }
    }
}
