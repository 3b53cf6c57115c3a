/*
 * Keeps the current search input state in one process-wide instance. That state is the typed
 * keyword, the source keyword, how the search was started, the selected index, a word list and a
 * search id. setKeyword and reset also push the keyword to a LiveData that observers can watch.
 * MutableLiveData.setValue must run on the main thread, so those two methods must be called there.
 */
package com.dallevex.nimo.repository.search.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * 搜索入口管理类
 */
public class SearchManager {
    private static volatile SearchManager instance;
    private String        keyword      = "";// 输入的文字
    private String        sourceKeyword; // 输入、点词后未作修改前的值
    private int           selectedIndex      = -1;
    private int           searchType; // 1:热词  2：历史搜索结果  3：匹配下拉
    private MutableLiveData keywordLiveData =  new MutableLiveData();
    private ArrayList       wordList        = new ArrayList();
    private String          searchId;

    private SearchManager() {
    }

    /**
     * Locks on every call, not only on first creation, so each caller gets the same instance.
     */
    public static SearchManager getInstance() {
        synchronized (SearchManager.class) {
            if (instance == null) {
                instance = new SearchManager();
            }
        }
        return instance;
    }

    /**
     * Clears wordList in place, so a list handed in through setWordList is emptied as well.
     */
    public void reset() {
        keywordLiveData.setValue("");
        keyword = "";
        searchType = 0;
        sourceKeyword = "";
        searchId = "";
        wordList.clear();
        selectedIndex = -1;
    }

    public int getSearchType() {
        return searchType;
    }

    public ArrayList getWordList() {
        return wordList;
    }

    public String getSourceKeyword() {
        return sourceKeyword;
    }

    public LiveData getKeywordLiveData() {
        return keywordLiveData;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Maps searchType 1, 2 and 3 to hot, history and suggest; any other value, including 0 after
     * reset, gives self.
     */
    public String getSearchTypeName() {
        if (searchType == 1) {
            return "hot";
        } else if (searchType == 2) {
            return "history";
        } else if (searchType == 3) {
            return "suggest";
        }
        return "self";
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setWordList(ArrayList wordList) {
        this.wordList = wordList;
    }

    public void setSourceKeyword(String sourceKeyword) {
        this.sourceKeyword = sourceKeyword;
    }

    /**
     * Observers always receive the value, even an empty one, but the field keeps the last
     * non-empty keyword. For example, setKeyword("abc") then setKeyword("") leaves getKeyword() as
     * abc while observers see "". keyword must be non-null, since equals is called on it.
     */
    public void setKeyword(String keyword) {
        keywordLiveData.setValue(keyword);
        if (!keyword.equals("")) {
            this.keyword = keyword;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
