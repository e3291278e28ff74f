/*
 * Binds articles into cards for a two-column staggered grid, showing a title, content text and an
 * image sized to its aspect ratio. A tap on a card opens the article details screen with the
 * article's id and title.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.view.ArticleDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ArticleStaggeredAdapter extends CommonAdapter<ArticleValues> {

    /**
     * Each item is inflated from rc_item_article_staggered.
     */
    public ArticleStaggeredAdapter(Context context, List<ArticleValues> list) {
        super(context, R.layout.rc_item_article_staggered, list);
    }

    /**
     * Sets the text, then the image size, then the image source, and finally the click target.
     */
    protected void convert(ViewHolder helper, final ArticleValues articleValues, int position) {
        helper.setText(R.id.tv_title, articleValues.getTitle());
        helper.setText(R.id.tv_content, articleValues.getContent());
        int imgWidth = articleValues.getWidth();
        int imgHeight = articleValues.getHeight();

        ImageView img_article = helper.getView(R.id.img_article);

        // A zero width or height skips resizing, which also avoids dividing by a zero width.
        if (imgWidth != 0 && imgHeight != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int width  = Utils.getScreenWidth(mContext);

            // Takes the screen width minus Utils.dip2px(mContext, 28) and halves it for two
            // columns. With 1080 px and 84 px from dip2px this gives (1080 - 84) / 2 = 498.
            width = (width - Utils.dip2px(mContext,28))/2;

            params.width = width;
            // A 600x800 image gives 498 * 800 / 600 = 664 px. The 1.0f keeps the division in
            // floating point.
            params.height = (int) (params.width*imgHeight*1.0f/imgWidth);

            img_article.setLayoutParams(params);
        }
        // Without a picture URL the default drawable is set, so stale images are cleared from
        // reused holders.
        if (!TextUtils.isEmpty(articleValues.getPic())) {
            Glide.with(mContext)
                    .load(articleValues.getPic())
                    .apply(new RequestOptions().error(R.drawable.shape_img_default).placeholder(R.drawable.shape_img_default))
                    .into(img_article);
        } else {
            helper.setImageResource(R.id.img_article, R.drawable.shape_img_default);
        }
        helper.setOnClickListener(R.id.layout_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                        .putExtra("id",articleValues.getId())
                        .putExtra("title",articleValues.getTitle()));
            }
        });
    }

}
