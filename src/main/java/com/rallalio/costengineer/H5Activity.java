/*
 * Opens a WebView page whose title and link arrive as Intent extras. startH5Activity packs them
 * under the keys "title" and "url", and initData reads the same keys back, so the two must stay in
 * step.
 */
package com.rallalio.costengineer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.rallalio.costengineer.databinding.ActivityH5Binding;
import com.rallalio.mylibrary.base.BaseActivity;

/**
 * 网页：显示标题并加载链接
 */
public class H5Activity extends BaseActivity<ActivityH5Binding> {

    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        binding.titleTv.setText(getIntent().getStringExtra("title"));
        binding.backImg.setOnClickListener(v -> finish());
        // A plain WebViewClient makes link clicks load inside this WebView rather than in an
        // outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // The link is null when the API has not answered yet.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }
}
