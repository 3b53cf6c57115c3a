/*
 * Single shared holder of the current search state: the keyword, how it was chosen and a list of
 * words. Every setKeyword call publishes through a DependencyProperty, so bound observers see each
 * change, including empty strings.
 */
package com.dallevex.nimo.search.manager;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.ArrayList;

/**
 * 搜索数据管理
 */
public class SearchManager {
    private static volatile SearchManager instance;
    private DependencyProperty<String> keywordProperty;
    private String keyword;
    private int searchType;
    private ArrayList<String> words;

    private SearchManager() {
        keywordProperty = DependencyProperty.create();
        words = new ArrayList<>();
    }

    /**
     * The lock is taken on every call, so the first caller creates the single instance and later
     * callers only read it.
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
     * The property receives empty strings too, but the field ignores them, so getKeyword still
     * returns the previous keyword after setKeyword("").
     */
    public void setKeyword(String keyword) {
        keywordProperty.setPropertiesValue(keyword, true);
        if(!(keyword.equals(""))){
            this.keyword = keyword;
        }
    }

    public DependencyProperty<String> getKeywordProperty() {
        return keywordProperty;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * words is cleared in place, so a list passed earlier to setWords is emptied as well.
     */
    public void reset() {
        keywordProperty.setPropertiesValue("", true);
        keyword = "";
        searchType = 0;
        words.clear();
    }

    // 1: 热搜, 2: 历史, 其他: 自行输入
    public String getSearchTypeName() {
        if (searchType == 1) {
            return "hot";
        } else if (searchType == 2) {
            return "history";
        } else {
            return "self";
        }
    }

    public void setWords(ArrayList<String> keywords) {
        this.words = keywords;
    }

    public ArrayList<String> getWords() {
        return words;
    }
}
