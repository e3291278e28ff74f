/*
 * Lists article types, each with a name and an icon. The icon is loaded from the type's picture
 * URL with Glide, or the default drawable is used when no URL is given.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ll.zshm.R;
import com.ll.zshm.value.ArticleTypeValues;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ArticleTypeAdapter extends CommonAdapter<ArticleTypeValues> {

    public ArticleTypeAdapter(Context context, List<ArticleTypeValues> list) {
        super(context, R.layout.item_article_type_list, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ArticleTypeValues item, int position) {
        viewHolder.setText(R.id.tv_name, item.getName());
        // A URL is loaded only when it is non-empty. No placeholder is set here, so the image view
        // shows nothing while loading and shows the default drawable only on error.
        if (!TextUtils.isEmpty(item.getPic())) {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.shape_img_default);
            Glide.with(mContext)
                    .load(item.getPic())
                    .apply(requestOptions.error(R.drawable.shape_img_default))
                    .into((ImageView) viewHolder.getView(R.id.img));
        } else {
            // The default drawable is set explicitly so that a recycled row does not show another
            // type's icon.
            viewHolder.setImageResource(R.id.img, R.drawable.shape_img_default);
        }
    }
}
