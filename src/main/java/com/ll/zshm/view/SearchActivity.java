/*
 * Shows search history and hot searches and opens article results for a keyword. `initialize` asks
 * the presenter for both word lists. The presenter answers through `wordsListSuccess`, which turns
 * each list into tappable word labels, or through `wordsListFailed`. Tapping a word or pressing
 * the search button goes through `search`, which ignores empty input and otherwise opens
 * `ArticleListActivity` with the keyword as both the query and the title.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.SearchContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.SearchPresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.HistoryHotValue;

import java.util.List;

/**
 * 文章搜索：搜索历史、热门搜索
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.layout_history)
    LinearLayout historyLayout;
    @BindView(R.id.layout_hot)
    LinearLayout hotLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInject() {
        // Injection sets `mPresenter`, which `initialize` uses right away.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("搜索");
        // Sends empty parameters. The lists arrive later through `wordsListSuccess`.
        mPresenter.wordsList(ParamsMap.create().build());
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Trimming turns `"  news "` into `"news"`, and input made only of spaces into an
                // empty string, which `search` ignores.
                search(searchEt.getText().toString().trim());
                break;
        }
    }

    private void search(String keyword) {
        // `TextUtils.isEmpty` covers both null and `""`, so neither starts a screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        startActivity(new Intent(mContext, ArticleListActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("title", keyword));
    }

    @Override
    public void wordsListSuccess(List<HistoryHotValue> historyList, List<HistoryHotValue> hotList) {
        fillWords(historyLayout, historyList);
        fillWords(hotLayout, hotList);
    }

    private void fillWords(LinearLayout layout, List<HistoryHotValue> list) {
        // Clearing first keeps repeated successful loads from duplicating words. A null list
        // leaves the section empty.
        layout.removeAllViews();
        if (list == null) {
            return;
        }
        for (final HistoryHotValue value : list) {
            // Inflating with the parent but without attaching gives the label the parent's layout
            // params before `addView`. The cast requires the item layout's root to be a
            // `TextView`.
            TextView wordTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_word, layout, false);
            wordTv.setText(value.getName());
            wordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A word tap uses the same empty check as the search button.
                    search(value.getName());
                }
            });
            layout.addView(wordTv);
        }
    }

    @Override
    public void wordsListFailed(String msg) {
        // On failure only a toast is shown, and both sections keep what they already showed.
        ToastUtils.toastText(mContext, msg, false);
    }
}
