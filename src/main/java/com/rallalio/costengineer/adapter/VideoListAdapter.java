/*
 * Binds each video entry from the home list into the home_item layout. For each entry it sets the
 * title, loads the thumbnail with Glide, and hides the VIP mark only for the first entry in the
 * list. It implements LoadMoreModule so the library's load-more support can be attached to it.
 */
package com.rallalio.costengineer.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.bean.HomeListResponse;

/**
 * 视频列表适配器
 */
public class VideoListAdapter extends BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public VideoListAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeListResponse.InfoBean.DataBean homeBean) {
        ImageView image = baseViewHolder.getView(R.id.image);
        ImageView vipMark=baseViewHolder.getView(R.id.vipMark);
        baseViewHolder.setText(R.id.title, homeBean.getTitle());
        // The place_holder image shows until the thumbnail finishes loading, and also stays if the
        // URL yields nothing.
        Glide.with(getContext()).load(homeBean.getThumb_url()).placeholder(R.mipmap.place_holder)
                .into(image);
        // getItemPosition looks up the bean's index in the adapter's data, so index 0 gets the
        // mark hidden and index 1 and later show it. Both branches set visibility because recycled
        // rows keep their last state.
        if (getItemPosition(homeBean) == 0){
            vipMark.setVisibility(View.GONE);
        }else {
            vipMark.setVisibility(View.VISIBLE);
        }
    }
}
