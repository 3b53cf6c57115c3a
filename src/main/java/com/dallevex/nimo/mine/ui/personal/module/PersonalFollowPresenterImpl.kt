/*
 * Connects the host activity's PersonalFollowViewModel to the view: after observeViewModel runs,
 * each following or fan list set on the ViewModel's LiveData is passed on to onFollowListLoaded or
 * onFanListLoaded.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowListView
import com.dallevex.nimo.utils.CommonViewUtil

class PersonalFollowPresenterImpl<T> : AbsBasePresenter<IPersonalFollowListView>() {

    private var modelImpl: PersonalFollowModelImpl? = null
    private var viewModel: PersonalFollowViewModel? = null

    fun observeViewModel() {
        // Returns without registering anything when there is no view or its activity is no longer
        // usable.
        if (getView() == null || CommonViewUtil.isActivityInvalid(getView()?.getActivity())) {
            return
        }
        getView()?.getActivity()?.apply host@{
            // runCatching swallows any failure during setup, so a failed setup leaves no observers
            // and raises no error.
            runCatching {
                modelImpl = PersonalFollowModelImpl()
                // Because the ViewModel is scoped to the activity, any loadFollowing or
                // loadFollowers call made on it within that activity feeds these observers.
                viewModel = ViewModelProviders.of(this@host).get(PersonalFollowViewModel::class.java)
                viewModel?.apply {

                    // Observers follow the activity's lifecycle, and each call adds another pair,
                    // so calling this twice delivers every list twice. getView() is read at each
                    // delivery, so updates are dropped once the view is gone.
                    getFollowingLiveData()?.observe(this@host, androidx.lifecycle.Observer { t ->
                        getView()?.onFollowListLoaded(t)
                    })

                    getFollowersLiveData()?.observe(this@host, androidx.lifecycle.Observer { t ->
                        getView()?.onFanListLoaded(t)
                    })
                }
            }
        }
    }

}
