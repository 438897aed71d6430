/*
 * Shows VIP plans from the pay config and sells the chosen one through WeChat Pay or Alipay.
 * initData wires the list and buttons, then fetches the config, and the first plan is marked
 * selected once it arrives. Selection lives in each InfoBean's selected flag, which getSelected
 * scans before an order is made. Both pay buttons go through createOrder, which asks the server
 * for an order and hands the reply to a pay-specific callback. Only the Alipay path reads a result
 * here and then reloads the stored VIP flag.
 */
package com.rallalio.costengineer;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.rallalio.costengineer.adapter.VipDetailAdapter;
import com.rallalio.costengineer.bean.OrderResponse;
import com.rallalio.costengineer.databinding.ActivityVipCenterBinding;
import com.rallalio.costengineer.dialog.NoVipTipsDialog;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员中心：选择套餐，微信或支付宝支付
 */
public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {
    private VipDetailAdapter vipDetailAdapter;
    /**
     * WeChat API handle, created once in initData; wxPay needs it both for the install check and
     * for sending the pay request.
     */
    private IWXAPI api;

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        vipDetailAdapter = new VipDetailAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(vipDetailAdapter);
        vipDetailAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        binding.backImg.setOnClickListener(v -> onBackPressed());
        binding.wxPayTv.setOnClickListener(v -> wxPay());
        binding.aliPayTv.setOnClickListener(v -> aliPay());
        getPayConfig();
    }

    private void getPayConfig() {
        HttpEngine.getPayConfig(new BaseObserver<PayConfigResponse>() {
            @Override
            public void onSuccess(PayConfigResponse response) {
                vipDetailAdapter.setList(response.getInfo());
                // Position 0 gives a default choice. On an empty list the loop in select does
                // nothing, so no plan is selected and the pay buttons send nothing.
                select(0);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Rewrites every item's flag so that only the row at position is true, leaving at most one
     * plan selected. A full refresh then redraws every row.
     */
    private void select(int position) {
        List<PayConfigResponse.InfoBean> data = vipDetailAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        vipDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first item whose flag is set, or null when none is, which createOrder treats as
     * nothing to pay for.
     */
    private PayConfigResponse.InfoBean getSelected() {
        for (PayConfigResponse.InfoBean infoBean : vipDetailAdapter.getData()) {
            if (infoBean.isSelected()) {
                return infoBean;
            }
        }
        return null;
    }

    private void wxPay() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        // The order reply carries the signed WeChat fields. They are copied unchanged into the
        // PayReq, and sendReq hands it to the WeChat app.
        createOrder("wechat", order -> {
            PayReq req = new PayReq();
            req.appId = order.appid;
            req.partnerId = order.partnerid;
            req.prepayId = order.prepayid;
            req.packageValue = order.packageValue;
            req.nonceStr = order.noncestr;
            req.timeStamp = order.timestamp;
            req.sign = order.sign;
            api.sendReq(req);
        });
    }

    private void aliPay() {
        // payV2 returns only when the Alipay flow ends, so it runs on the io scheduler. The result
        // map comes back on the main thread, where the toasts are shown.
        createOrder("alipay", order -> Observable
                .fromCallable(() -> new PayTask(this).payV2(order.order_info, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAliPayResult));
    }

    private void onAliPayResult(Map<String, String> result) {
        // 9000 is Alipay's "paid"; anything else leaves the account as it was.
        if (!"9000".equals(result.get("resultStatus"))) {
            ToastUtils.show("支付未完成");
            return;
        }
        ToastUtils.show("支付成功");
        // After a successful payment the user record is reloaded, so the saved VIP flag matches
        // the server.
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                SPUtils.setVip(VipCenterActivity.this, response.getIs_vip());
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void createOrder(String payType, OrderCallback callback) {
        PayConfigResponse.InfoBean selected = getSelected();
        // Without a selected plan no order request is sent, and the user sees no message.
        if (selected == null) {
            return;
        }
        HttpEngine.createOrder(selected.getId(), payType, new BaseObserver<OrderResponse>() {
            @Override
            public void onSuccess(OrderResponse orderResponse) {
                callback.onOrder(orderResponse);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Called only when the order request succeeds; failures are shown as a toast inside
     * createOrder instead.
     */
    private interface OrderCallback {
        void onOrder(OrderResponse order);
    }

    @Override
    public void onBackPressed() {
        NoVipTipsDialog dialog = new NoVipTipsDialog();
        dialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                finish();
            }

            @Override
            public void sureIsClick() {

            }
        });
        dialog.show(getSupportFragmentManager(), "noVip");
    }
}
