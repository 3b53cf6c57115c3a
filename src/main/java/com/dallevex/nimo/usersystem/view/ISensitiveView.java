/*
 * Declares callbacks for a word list: the full list, its size, and the words added or removed.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.ArrayList;

public interface ISensitiveView extends IBaseActivityView {

    void showWords(ArrayList<String> sensitiveWords);

    void showWordCount(int size);

    void showAddedWords(ArrayList<String> list);

    void showRemovedWords(ArrayList<String> list);
}
