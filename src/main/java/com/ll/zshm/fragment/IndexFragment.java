/*
 * Shows the home screen: a banner carousel with dot indicators, a notice line, a four-column grid
 * of article types and a two-column paged article list with pull-to-refresh and load-more.
 * initialize wires up the lists and refresh callbacks, then asks the presenter for the index data
 * and the first article page. The presenter answers through the IndexContract.View callbacks,
 * which refill the shared lists and notify the adapters. nowPage is shared between the refresh
 * callbacks and the article callbacks, which use it to decide between replacing and appending and
 * to step back after a failed load.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.adapter.ArticleTypeAdapter;
import com.ll.zshm.adapter.IndexArticleAdapter;
import com.ll.zshm.base.BaseMvpFragment;
import com.ll.zshm.contract.IndexContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.IndexPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ArticleTypeValues;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.value.IndexBannerValues;
import com.ll.zshm.value.IndexValues;
import com.ll.zshm.value.NoticeValues;
import com.ll.zshm.view.ArticleDetailsActivity;
import com.ll.zshm.view.ArticleListActivity;
import com.ll.zshm.widget.CustomViewHolder3;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is injected through initInject, and the views are bound by id before initialize
 * runs, since initialize uses both.
 */
public class IndexFragment extends BaseMvpFragment<IndexPresenter> implements IndexContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * bannerList holds the banner items; bannerImgList gets one picture per banner and is used
     * only to count the indicator dots.
     */
    private List<IndexBannerValues> bannerList = new ArrayList<>();
    private List<String> bannerImgList = new ArrayList<>();
    /**
     * One dot per banner, in banner order, so a page position maps directly to a dot index.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.mipmap.banner_point_enabled;
    private int mIndicatorUnselectedResId = R.mipmap.banner_point_disabled;
    /**
     * Last banner page reported as selected; it is kept across refreshes and used to pick the
     * highlighted dot when the dots are rebuilt.
     */
    private int lastPosition = 0;
    @BindView(R.id.rc_article)
    RecyclerView articleRc;
    private IndexArticleAdapter mAdapter;
    private List<ArticleValues> articleValuesList = new ArrayList<>();
    /**
     * 1-based page of the article list; page 1 means the next success replaces the list rather
     * than appending to it.
     */
    private int nowPage = 1;
    @BindView(R.id.rc_type)
    RecyclerView typeRc;
    private ArticleTypeAdapter articleTypeAdapter;
    private List<ArticleTypeValues> articleTypeValuesList = new ArrayList<>();
    @BindView(R.id.layout_notice)
    View noticeLayout;
    @BindView(R.id.tv_notice_content)
    TextView noticeContentTv;
    @BindView(R.id.tv_notice_time)
    TextView noticeTimeTv;

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initialize() {
        // The adapters are created before any request is sent, because the success callbacks call
        // notifyDataSetChanged on them.
        initRc();
        initRefreshLayout();
        initArticleType();
        getIndexData();
        getArticleList();
    }

    private void initRefreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before the request so that articleListSuccess clears the old
                // items instead of appending to them.
                nowPage = 1;
                getArticleList();
                getIndexData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before asking for it; articleListFailed steps back if the
                // request fails.
                nowPage++;
                getArticleList();
            }
        });
    }

    private void getArticleList() {
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent, so each request returns the next slice of the same
        // unfiltered list.
        map.put("page", nowPage);


        mPresenter.articleList(map);
    }

    private void initArticleType() {
        typeRc.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeRc.setAdapter(articleTypeAdapter = new ArticleTypeAdapter(mContext, articleTypeValuesList));
        articleTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == 3) {//第四个类型打开固定页面
                    startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                            .putExtra("title", articleTypeValuesList.get(position).getName())
                            .putExtra("url", System.getProperty("zshm.shop.host", "https://shop.example") + "/api/index/businessInt"));

                } else {
                    // Every type except the fourth opens the article list, filtered by that type's
                    // id.
                    startActivity(new Intent(mContext, ArticleListActivity.class)
                            .putExtra("title", articleTypeValuesList.get(position).getName())
                            .putExtra("type_id", articleTypeValuesList.get(position).getId())
                    );
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initRc() {
        // Tapping an article opens its details by id; the position indexes articleValuesList, the
        // list the adapter was built with.
        articleRc.setAdapter(mAdapter = new IndexArticleAdapter(mContext, articleValuesList));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                        .putExtra("id", articleValuesList.get(position).getId())
                        .putExtra("title", articleValuesList.get(position).getTitle())
                );
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        articleRc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        int divider = Utils.dip2px(mContext, 8);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //获取view的LayoutParams
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //判断view在第几列位置
                int spanIndex = layoutParams.getSpanIndex();

                //进行不同的方法间隔
                outRect.top = divider;
                // The first column gets half the divider on its right and the second column gets
                // half on its left, so the two halves meet to form one full gap between the
                // columns, while every item gets a full gap above it.
                if (spanIndex == 0) {
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                }
            }
        };
        //添加间隔
        articleRc.addItemDecoration(itemDecoration);
    }

    private void getIndexData() {
        // The progress indicator stays up until indexDataSuccess or indexDataFailed dismisses it.
        progressHUD.show();
        mPresenter.indexData();
    }

    private void initIndicator() {
        // Clearing both the list and the layout first keeps dots from piling up when a refresh
        // rebuilds the banner.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < bannerImgList.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 12;
            params.rightMargin = 12;
            // The dot for lastPosition starts highlighted; the others are drawn as unselected.
            if (i == lastPosition) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    private void initBanner() {
        // Runs on every successful index load with the new bannerList; CustomViewHolder3 renders
        // each page and style 0 is passed to setBannerStyle.
        banner.setAutoPlay(true)
                .setPages(bannerList, new CustomViewHolder3())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Adding the size before taking the remainder keeps the index inside the dot list
                // when the reported position goes past the last banner, e.g. with 3 banners
                // position 4 gives (4 + 3) % 3 = 1.
                indicatorImages.get((lastPosition + bannerList.size()) % bannerList.size()).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + bannerList.size()) % bannerList.size()).setImageResource(mIndicatorSelectedResId);
                // Stored so the next page change knows which dot to switch off.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List banners, int position) {
                String url = bannerList.get(position).getUrl();
                // A banner without a link does nothing when tapped.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("title", bannerList.get(position).getTitle())
                        .putExtra("url", url)
                );

            }
        });
    }

    @Override
    public void articleListSuccess(List<ArticleValues> data) {
        // Page 1 comes from the initial load or a pull-to-refresh, so the old items are dropped;
        // later pages are appended.
        if (nowPage == 1) {
            articleValuesList.clear();
        }
        // A null page adds nothing but still ends the refresh or load-more below.
        if (data != null) {
            articleValuesList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // Both are ended because either a pull-to-refresh or a load-more may have started this
        // request.
        refresh.finishLoadMore(true);
        refresh.finishRefresh(true);
    }

    @Override
    public void articleListFailed(String message) {
        refresh.finishLoadMore(false);
        ToastUtils.toastText(mContext, message, false);
        refresh.finishRefresh(false);
        // Steps back so the next load-more asks for the same page again, e.g. a failed page 3 sets
        // nowPage back to 2 and the next load-more asks for 3; page 1 is never lowered.
        if (nowPage > 1) {
            nowPage--;
        }
    }

    @Override
    public void indexDataSuccess(IndexValues data) {
        progressHUD.dismiss();

        //公告
        List<NoticeValues> notice = data.getNotice();
        // Only the first notice is shown; without notices the whole notice row is hidden.
        if (notice != null && notice.size() != 0) {
            NoticeValues noticeValues = notice.get(0);
            noticeLayout.setVisibility(View.VISIBLE);
            noticeContentTv.setText(noticeValues.getContent());
            noticeTimeTv.setText(Utils.formatDate(noticeValues.getAddtime()));

        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        //类型
        articleTypeValuesList.clear();
        // The type list is cleared first and the adapter is notified even when no types came back,
        // so an empty answer empties the grid.
        if (!(data.getArticle_type() == null || data.getArticle_type().size() == 0)) {
            articleTypeValuesList.addAll(data.getArticle_type());
        }
        articleTypeAdapter.notifyDataSetChanged();


        //BANNER
        bannerList.clear();
        bannerImgList.clear();
        // The banner and its dots are rebuilt only when banners came back; otherwise the banner
        // view is hidden.
        if (data.getBanner() != null && data.getBanner().size() > 0) {

            bannerList.addAll(data.getBanner());
            for (IndexBannerValues indexBannerValues : bannerList) {
                bannerImgList.add(indexBannerValues.getPic());
            }
            initBanner();
            initIndicator();
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void indexDataFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }
}
