package com.dallevex.nimo.component.rank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dallevex.nimo.component.rank.R

/**
 * The weekly rank tab of the show room's rank dialog: it holds the show room's rank list.
 */
class LivingShowRankPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.fragment_holder }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page gets its list back from the fragment manager.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment_holder, LivingShowRankListFragment()).commit()
        }
    }
}
