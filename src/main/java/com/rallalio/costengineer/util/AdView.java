/*
 * Shows an advertisement overlay. It checks the saved ad switch, fetches the ad through HttpEngine
 * and builds the dialog_ad layout inside the caller's parent on the main thread.
 */
package com.rallalio.costengineer.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallalio.costengineer.H5Activity;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.bean.AdEntity;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

public class AdView {

    /**
     * 弹窗广告：广告开关未关闭时，从接口获取广告并盖在 parent 上，点图片打开链接，点关闭移除
     */
    public static void loadDialogAd(Activity activity, ViewGroup parent) {
        // Checked before the request, so with ads switched off no network call is made.
        if (!SPUtils.isAdShow(activity)) {
            return;
        }
        HttpEngine.getAd(new BaseObserver<AdEntity>() {
            @Override
            public void onSuccess(AdEntity adEntity) {
                // The answer can arrive after the activity has started finishing; adding views and
                // starting Glide are then skipped.
                if (activity.isFinishing()) {
                    return;
                }
                // Inflating against parent gives the layout its parameters without attaching it;
                // addView at the end attaches it only after both click handlers are set.
                View adLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_ad, parent, false);
                ImageView adImg = adLayout.findViewById(R.id.adImg);
                Glide.with(activity).load(adEntity.image).into(adImg);
                adImg.setOnClickListener(v -> {
                    parent.removeView(adLayout);
                    H5Activity.startH5Activity(activity, "广告", adEntity.url);
                });
                adLayout.findViewById(R.id.adClose).setOnClickListener(v -> parent.removeView(adLayout));
                parent.addView(adLayout);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
