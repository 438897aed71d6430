/*
 * Shows a two-column grid of videos for one category id, loading pages from the server as the user
 * scrolls. mPageIndex holds the next page to ask for, and it moves forward only on a successful,
 * non-final response. Item taps are gated by the build flag, the stored login state and the VIP
 * state. A logged-out user gets a WeChat auth request through the api client, which regToWx
 * creates. The broadcast receiver registered in regToWx is unregistered in onDestroy.
 */
package com.rallalio.costengineer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.costengineer.adapter.VideoListAdapter;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.databinding.ActivityVideoListBinding;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.costengineer.util.BuildConfigUtil;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding> {

    /**
     * Next page to request. It starts at 1, and a failed load leaves it unchanged, so the next
     * load-more repeats the same page.
     */
    private int mPageIndex = 1;

    private VideoListAdapter videoListAdapter;
    private String title;
    private int pid;
    private IWXAPI api;
    private BroadcastReceiver receiver;

    /**
     * pid and title are read back in initData; a missing pid reads as 0.
     */
    public static void goToVideoListActivity(Context context, int pid, String title) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        pid = getIntent().getIntExtra("pid", 0);
        title = getIntent().getStringExtra("title");
        binding.titleTv.setText(title);
        // The adapter must exist before getVideoList, initLoadMore and initListener use it, so
        // this call comes first.
        initRecycleView();
        getVideoList(mPageIndex);
        initLoadMore();

        initListener();
        // wxLogin relies on the api field set here.
        regToWx();
    }

    private void initListener() {
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When isShowTime is false, every item opens directly. Otherwise position 0 is
                // free, and the others need login and then VIP; a logged-in non-VIP user is sent
                // to VipCenterActivity.
                if (!BuildConfigUtil.isShowTime()) {
                    goToDetail(position);
                } else if (position == 0) {
                    goToDetail(position);
                } else {
                    if (!SPUtils.isLogin(VideoListActivity.this)) {
                        wxLogin();
                    } else {
                        if (SPUtils.isVip(VideoListActivity.this)) {
                            goToDetail(position);
                        } else {
                            startActivity(new Intent(VideoListActivity.this, VipCenterActivity.class));
                        }
                    }

                }
            }
        });
    }

    private void goToDetail(int position) {
        // The adapter's data bean at that position is passed to the player screen.
        VideoPlayActivity.goToVideoPlayActivity(VideoListActivity.this, videoListAdapter.getItem(position));
    }

    private void initLoadMore() {
        //setOnLoadMoreListener：加载更多回调
        videoListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page stored in mPageIndex, which the previous success set.
                loadMore();
            }
        });

        //设置自动加载更多
        videoListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //不满一屏时也加载更多
        videoListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }


    private void loadMore() {
        getVideoList(mPageIndex);
    }

    /**
     * 加载列表
     */
    private void initRecycleView() {
        videoListAdapter = new VideoListAdapter();
        // Two columns per row.
        binding.recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycleView.setAdapter(videoListAdapter);
    }

    /**
     * 获取视频列表
     */
    private void getVideoList(int pageIndex) {
        HttpEngine.getVideoList(pageIndex, pid, new BaseObserver<HomeListResponse>() {
            @Override
            public void onSuccess(HomeListResponse homeListResponse) {
                List<HomeListResponse.InfoBean.DataBean> dataBeans = homeListResponse.getInfo().getData();
                // Page 1 replaces the list, so reloading the first page does not duplicate items.
                // Later pages are appended.
                if (homeListResponse.getInfo().getCurrent_page() == 1) {
                    videoListAdapter.setList(dataBeans);
                } else {
                    videoListAdapter.addData(dataBeans);
                }
                // Reaching the last page calls loadMoreEnd, which stops further load-more calls.
                // Otherwise the index advances, e.g. page 2 of 5 sets mPageIndex to 3.
                if (homeListResponse.getInfo().getCurrent_page() == homeListResponse.getInfo().getLast_page()) {
                    videoListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    videoListAdapter.getLoadMoreModule().loadMoreComplete();
                    mPageIndex = homeListResponse.getInfo().getCurrent_page() + 1;
                }
                // Redraws the whole list after setList or addData.
                videoListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // Marks the load-more as failed; the page index stays, so a retry asks for the
                // same page.
                videoListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    public void regToWx() {
        // The third argument of createWXAPI turns on signature checking.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Kept in a field so onDestroy can unregister it. Each matching broadcast registers the
        // app id with WeChat again.
        registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in regToWx, which initData always calls.
        unregisterReceiver(receiver);
    }

    public void wxLogin() {
        // Without WeChat installed, only a long toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        // Asks WeChat for user-info authorization with a fixed state string; sendReq hands the
        // request to the WeChat app.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}
