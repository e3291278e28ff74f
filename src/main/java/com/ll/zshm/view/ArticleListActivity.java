/*
 * Paged article list on top of BaseRefreshListActivity. requestData builds the query, the injected
 * ArticleListPresenter fetches it, and articleListSuccess or articleListFailed hands the result
 * back to the base class. The query uses the keyword extra when it is present and type_id
 * otherwise, and the right title text opens SearchActivity.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ll.zshm.adapter.ArticleListAdapter;
import com.ll.zshm.base.BaseRefreshListActivity;
import com.ll.zshm.contract.ArticleListContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ArticleListPresenter;
import com.ll.zshm.value.ArticleValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章列表：按分类（type_id）或关键字（keyword）
 */
public class ArticleListActivity extends BaseRefreshListActivity<ArticleListPresenter, ArticleValues> implements ArticleListContract.View {

    /**
     * The type_id extra, 0 when absent; it is used only when keyword is null.
     */
    private int typeId;
    /**
     * The keyword extra, or null when the screen is opened by category.
     */
    private String keyword;

    @Override
    protected void initialize() {
        typeId = getIntent().getIntExtra("type_id", 0);
        keyword = getIntent().getStringExtra("keyword");
        setTitleText(getIntent().getStringExtra("title"));
        setTitleRightText("搜索");
        // Extras are read before super.initialize(), so typeId and keyword are already set for
        // anything the base initialization starts.
        super.initialize();
    }

    @Override
    protected void rightTextClick() {
        startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<ArticleValues> list) {
        // 点击条目打开详情由 ArticleListAdapter 处理
        return new ArticleListAdapter(mContext, list);
    }

    @Override
    public void requestData(int page) {
        Map<String, Object> params = new HashMap<>();
        // A non-null keyword takes priority even when type_id was also passed, and an empty string
        // still counts as a keyword.
        if (keyword != null) {
            params.put("keyword", keyword);
        } else {
            params.put("type_id", typeId);
        }
        // The base class supplies the page number, and the same filter is sent with every page.
        params.put("page", page);
        mPresenter.articleList(params);
    }

    @Override
    protected void initInject() {
        // Building the component and injecting this activity sets mPresenter before any request
        // uses it.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void articleListSuccess(List<ArticleValues> list) {
        // Both presenter callbacks simply forward to the base class handlers.
        getDataSuccess(list);
    }

    @Override
    public void articleListFailed(String msg) {
        getDataFailed(msg);
    }
}
