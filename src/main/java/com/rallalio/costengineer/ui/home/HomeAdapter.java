/*
 * Binds video entries to the home_item layout for the paged home grid, setting the title, loading
 * the thumbnail with Glide and toggling the vipMark icon; LoadMoreModule enables the paging footer
 * that the home screen drives.
 */
package com.rallalio.costengineer.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.bean.HomeListResponse;

import org.jetbrains.annotations.NotNull;

public class HomeAdapter extends BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeListResponse.InfoBean.DataBean homeBean) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        ImageView vipImageView = baseViewHolder.getView(R.id.vipMark);
        baseViewHolder.setText(R.id.title, homeBean.getTitle());
        Glide.with(getContext()).load(homeBean.getThumb_url()).placeholder(R.mipmap.place_holder).into(imageView);
        // getItemPosition gives the index in the data list, not counting header views, so only the
        // first video hides the mark, matching the home screen letting position 0 play freely.
        if (getItemPosition(homeBean) == 0) {
            vipImageView.setVisibility(View.GONE);
        } else {
            vipImageView.setVisibility(View.VISIBLE);
        }
    }
}
