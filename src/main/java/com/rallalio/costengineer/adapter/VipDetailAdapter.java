/*
 * Renders each membership tier from the pay config as a card with its name and its WeChat and
 * Alipay prices. A price is hidden when its payment method is switched off through hasWx or
 * hasAli. The highlight and the VIP badge come from flags carried on each bean. The two
 * adapter-wide flags are read on every bind, so after changing them the caller must refresh the
 * list before visible rows update.
 */
package com.rallalio.costengineer.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.costengineer.R;
import com.rallalio.mylibrary.bean.PayConfigResponse;

/**
 * 用户会员等级适配
 */
public class VipDetailAdapter extends BaseQuickAdapter<PayConfigResponse.InfoBean, BaseViewHolder> {

    /**
     * Both payment methods start enabled, so both prices show until a setter turns one off.
     */
    private boolean hasAli = true;
    private boolean hasWx = true;

    public VipDetailAdapter() {
        super(R.layout.vip_item);
    }

    public boolean isHasAli() {
        return hasAli;
    }

    public void setHasAli(boolean hasAli) {
        this.hasAli = hasAli;
    }

    public boolean isHasWx() {
        return hasWx;
    }

    public void setHasWx(boolean hasWx) {
        this.hasWx = hasWx;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NonNull BaseViewHolder holder, PayConfigResponse.InfoBean infoBean) {
      // setGone(id, true) hides the price and frees its space. Both branches run because a
      // recycled row would otherwise keep the previous row's state.
      if (hasWx){
          holder.setGone(R.id.tvWechatAmount,false);
      }else {
          holder.setGone(R.id.tvWechatAmount,true);
      }
        if (hasAli){
            holder.setGone(R.id.tvAliAmount,false);
        }else {
            holder.setGone(R.id.tvAliAmount,true);
        }
        holder.setText(R.id.tvVipLevel, infoBean.getName());
        holder.setText(R.id.tvWechatAmount, infoBean.getWechat_amount());
        holder.setText(R.id.tvAliAmount, infoBean.getAlipay_amount());
        // The selected tier gets the highlighted background and every other tier gets the grey
        // rounded one, so a change of selection shows only after the rows rebind.
        if (infoBean.isSelected()) {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_232df_corners);
        } else {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_f3f3f3_5corners);
        }
        // setVisible(false) only makes the badge invisible and keeps its space, unlike setGone
        // used for the prices above.
        if (infoBean.isShow()) {
            holder.setVisible(R.id.imgVip, true);
        } else {
            holder.setVisible(R.id.imgVip, false);
        }
    }
}
