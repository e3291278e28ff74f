/*
 * Binds article cards with a title, text and an image. The image box is sized before loading: from
 * the item's width and height when both are known, otherwise to a fixed height.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ArticleValues;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IndexArticleAdapter extends CommonAdapter<ArticleValues> {

    public IndexArticleAdapter(Context context, List<ArticleValues> data) {
        super(context, R.layout.rc_item_index_article, data);

    }

    @Override
    protected void convert(ViewHolder holder, ArticleValues values, int position) {
        holder.setText(R.id.tv_title, values.getTitle());
        holder.setText(R.id.tv_content, values.getContent());
        int imgWidth = values.getWidth();
        int imgHeight = values.getHeight();
        ImageView articleImg = holder.getView(R.id.img_article);
        if (imgWidth != 0 && imgHeight != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The image takes half of the screen width after 28dp is taken off. For example, on a
            // 1080 px screen where 28dp is 84 px, the width is (1080 - 84) / 2 = 498 px.
            params.width = (int) ((Utils.getScreenWidth(mContext) - Utils.dip2px(mContext,28)) / 2f);
            // The height keeps the source aspect ratio, and the 1f forces float division. A 400 x
            // 300 image at width 498 gets 498 * 300 / 400 = 373 px.
            params.height = (int) (params.width * imgHeight * 1f / imgWidth);
            articleImg.setLayoutParams(params);
        } else {
            articleImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 120)));
        }
        // A null or empty picture URL skips Glide and shows the default shape. Otherwise that same
        // shape is used as both the placeholder and the error image.
        if (!TextUtils.isEmpty(values.getPic())) {
            RequestOptions options = new RequestOptions().error(R.drawable.shape_img_default)
                    .placeholder(R.drawable.shape_img_default);
            Glide.with(mContext).load(values.getPic()).apply(options).into(articleImg);
        } else {
            holder.setImageResource(R.id.img_article, R.drawable.shape_img_default);
        }
    }
}
