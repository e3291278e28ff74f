/*
 * Declares the search-words contract: the Presenter takes a parameter map, and the View receives
 * either two lists or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.HistoryHotValue;

import java.util.List;
import java.util.Map;

public class SearchContract {

    public interface View extends BaseView {
        /**
         * History and hot words arrive together in one callback as two separate HistoryHotValue
         * lists.
         */
        void wordsListSuccess(List<HistoryHotValue> historyList, List<HistoryHotValue> hotList);

        void wordsListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void wordsList(Map<String, Object> params);
    }

}
