/*
 * Binds each HomeTypeBean to the home_type_item layout, showing its icon resource in image and its
 * title in titleTv; it backs the horizontal category row in the home header.
 */
package com.rallalio.costengineer.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.costengineer.R;

import org.jetbrains.annotations.NotNull;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeTypeBean, BaseViewHolder> {

    public HomeTypeAdapter() {
        super(R.layout.home_type_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeTypeBean homeTypeBean) {
        baseViewHolder.setImageResource(R.id.image, homeTypeBean.getIconImg());
        baseViewHolder.setText(R.id.titleTv, homeTypeBean.getTitle());
    }
}
