package com.duowan.auk.ui;

import android.app.Fragment;

/**
 * Base of the streaming libraries' platform fragments (live.common.framework.BaseFragment, which
 * the video editor's fragments extend and add through getFragmentManager()). It adds nothing to
 * android.app.Fragment: its subclasses make their own views.
 */
public class ArkFragment extends Fragment {

}
