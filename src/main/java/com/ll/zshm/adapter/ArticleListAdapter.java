/*
 * Shows articles as rows in a RecyclerView list, each with a title, a thumbnail and content text.
 * The thumbnail's width is a fixed share of the screen and its height follows the article's aspect
 * ratio, and the row is made as tall as the image. A tap on a row opens the article details
 * screen.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.view.ArticleDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListAdapter extends CommonAdapter<ArticleValues> {

    /**
     * Context used to read the screen width, to load images with Glide and to start the details
     * activity. It is set once in the constructor.
     */
    private Context mContext;

    public ArticleListAdapter(Context context, List<ArticleValues> list) {
        super(context, R.layout.item_article_list, list);
        mContext = context;
    }

    protected void convert(ViewHolder helper, final ArticleValues articleValues, int position) {
        LinearLayout layout_root = helper.getView(R.id.layout_root);

        helper.setText(R.id.tv_article_title, articleValues.getTitle());
        int imgWidth = articleValues.getWidth();
        int imgHeight = articleValues.getHeight();

        // The cast expects layout_root to sit inside a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) layout_root.getLayoutParams();

        ImageView img_article = helper.getView(R.id.img_article);

        // When either size is zero the sizing step is skipped, so the image and row keep their
        // layout defaults and nothing is divided by a zero width.
        if (imgWidth != 0 && imgHeight != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The width is 80% of the screen split three ways. On a 1080 px screen that is 1080 *
            // 0.8 / 3 = 288 px.
            params.width = (int) (Utils.getScreenWidth(mContext)*0.8f/3);
            // Multiplying by 1.0f makes the ratio float division rather than truncating integer
            // division. For a 400x300 image, 288 * 300 / 400 = 216 px.
            params.height = (int) (params.width*imgHeight*1.0f/imgWidth);

            img_article.setLayoutParams(params);

            rootParams.height = params.height;
            layout_root.setLayoutParams(rootParams);
        }
        // The default drawable is set explicitly so that a recycled holder does not keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(articleValues.getPic())) {
            Glide.with(mContext)
                    .load(articleValues.getPic())
                    .apply(new RequestOptions().error(R.drawable.shape_img_default).placeholder(R.drawable.shape_img_default))
                    .into(img_article);
        } else {
            helper.setImageResource(R.id.img_article, R.drawable.shape_img_default);
        }
        TextView tv_article_content = helper.getView(R.id.tv_article_content);
        tv_article_content.setText(articleValues.getContent());
        tv_article_content.requestLayout();
        // The listener is set again on every bind, so a reused row opens the article it now shows.
        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                        .putExtra("id",articleValues.getId())
                        .putExtra("title",articleValues.getTitle()));
            }
        });
    }

}
