/*
 * Fetches every stall from the server and filters a stall list by keyword for the stall list view.
 * stallList sends the request through the HTTP API and passes either the data or the error message
 * to the view. search matches booth names on a background AsyncTask and delivers the result on the
 * UI thread. Each path drops its result when mView is null.
 */
package com.ll.zshm.presenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.StallListContract;
import com.ll.zshm.value.StallValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StallListPresenter extends RxPresenter<StallListContract.View>
        implements StallListContract.Presenter {

    @Inject
    public StallListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void stallList() {
        addSubscribe(mHttpApi.stallList().subscribeWith(new BaseSubscriber<BaseValue<List<StallValue>>>() {
            @Override
            public void onSuccess(BaseValue<List<StallValue>> t) {
                // No view means nothing to update, so a response arriving after the view is gone
                // is ignored.
                if (mView == null) return;
                mView.stallListSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                if (mView == null) return;
                // Only errorMsg reaches the view; the throwable and both codes are discarded.
                mView.stallListFailed(errorMsg);
            }
        }));
    }

    @Override
    public void search(final String keyWords, final List<StallValue> allStallList) {
        new AsyncTask<Void, Integer, List<StallValue>>() {
            @Override
            protected void onPostExecute(List<StallValue> stallValues) {
                super.onPostExecute(stallValues);
                if (mView == null) return;
                mView.searchSuccess(stallValues);
            }

            @Override
            protected List<StallValue> doInBackground(Void... voids) {
                String kw = keyWords;
                List<StallValue> searchStallList = new ArrayList<>();
                // An empty keyword returns the passed list itself, not a copy, so the view gets
                // every stall back.
                if (kw.length() == 0) {
                    return allStallList;
                } else {
                    // If any character of the keyword is Chinese, names are compared as written.
                    // Otherwise each name is turned into pinyin with no separator, so a Latin
                    // keyword can still match Chinese names.
                    boolean hasChinese = false;
                    for (int i = 0; i < kw.length(); i++) {
                        if (Pinyin.isChinese(kw.charAt(i))) {
                            hasChinese = true;
                            break;
                        }
                    }
                    // Lowercasing both sides makes the test ignore case. For example, keyword "AB"
                    // becomes "ab" and matches a converted name "XABY" once that is lowercased to
                    // "xaby".
                    kw = kw.toLowerCase();
                    for (StallValue stallVal : allStallList) {
                        String boothName = stallVal.getBooth_name();
                        // A stall whose booth name is null or empty can never match and is
                        // skipped.
                        if (TextUtils.isEmpty(boothName)) continue;
                        if (!hasChinese)
                            boothName = Pinyin.toPinyin(boothName, "");
                        if (boothName.toLowerCase().contains(kw))
                            searchStallList.add(stallVal);
                    }
                }
                // Matches keep their order from allStallList, and no match gives an empty list.
                return searchStallList;
            }
        }.execute();
    }
}
