/*
 * Holds two lists of HistoryHotValue keyword entries, one for history and one for hot keywords.
 */
package com.ll.zshm.value;

import java.util.List;

public class SearchKeywordValue {

    private List<HistoryHotValue> historyList;
    private List<HistoryHotValue> hotList;

    public List<HistoryHotValue> getHistoryList() {
        return historyList;
    }

    public List<HistoryHotValue> getHotList() {
        return hotList;
    }
}
