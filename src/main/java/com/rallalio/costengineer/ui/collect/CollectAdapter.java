/*
 * Binds each saved video entry to the collect_list_item layout, loading its thumbnail with Glide
 * and showing its title; the collectImg view is registered so that taps on it reach the list
 * screen's child-click listener.
 */
package com.rallalio.costengineer.ui.collect;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.bean.HomeListResponse;

import org.jetbrains.annotations.NotNull;

public class CollectAdapter extends BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.collect_list_item);
        // Without this registration the child-click listener set by the list screen would never
        // fire for the collectImg view.
        addChildClickViewIds(R.id.collectImg);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeListResponse.InfoBean.DataBean homeBean) {

        ImageView imageView = baseViewHolder.getView(R.id.image);
        Glide.with(getContext()).load(homeBean.getThumb_url()).placeholder(R.mipmap.place_holder).into(imageView);
        baseViewHolder.setText(R.id.title, homeBean.getTitle());

    }
}
