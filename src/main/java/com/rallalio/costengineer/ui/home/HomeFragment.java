/*
 * Builds the home screen: a two-column grid headed by a banner, a horizontal category row and a
 * title, followed by a paged list of videos fetched over HTTP. init must create the adapter before
 * loading data and attaching listeners, because those steps use homeAdapter. The load-more module
 * asks for page mPageIndex when the list end is reached, and each response either replaces or
 * extends the list. Item taps open the player, gated by login and VIP status when
 * BuildConfigUtil.isShowTime() is true.
 */
package com.rallalio.costengineer.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.VideoListActivity;
import com.rallalio.costengineer.VideoPlayActivity;
import com.rallalio.costengineer.VipCenterActivity;
import com.rallalio.costengineer.base.MyBaseFragment;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.bean.HomeTabResponse;
import com.rallalio.costengineer.databinding.FragmentHomeBinding;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.costengineer.util.BuildConfigUtil;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MyBaseFragment<FragmentHomeBinding> {

    /**
     * Next page to request, starting at 1; it only advances after a successful response that is
     * not the last page, so a failed load retries the same page.
     */
    private int mPageIndex = 1;

    private HomeAdapter homeAdapter;

    private HomeTypeAdapter homeTypeAdapter;

    @Override
    protected void init() {
        regToWx();
        initRecycleView();
        getTabData();
        getDataList();
        initListener();
        initLoadMore();
    }

    private void initListener() {
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // When isShowTime() is false every item opens directly, with no login or VIP
                // check.
                if (!BuildConfigUtil.isShowTime()) {
                    goToDetail(position);
                    return;
                }

                // The position counts data items only, so 0 is the first video, the one
                // HomeAdapter shows without the VIP mark.
                if (position == 0) {
                    //第一个可以播放
                    goToDetail(position);
                } else {
                    //需要登录
                    if (!SPUtils.isLogin(requireActivity())) {
                        // A user who is not logged in is sent to login instead of playback; the
                        // VIP check only runs for logged-in users.
                        login();
                    } else {
                        if (SPUtils.isVip(requireActivity())) {
                            goToDetail(position);
                        } else {
                            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                        }
                    }
                }
            }
        });
    }

    private void goToDetail(int position) {
        VideoPlayActivity.goToVideoPlayActivity(requireActivity(), homeAdapter.getItem(position));
    }

    private void initLoadMore() {
        homeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Auto load-more, together with loading even when the first page does not fill the screen,
        // means a short page still triggers the next request.
        homeAdapter.getLoadMoreModule().setAutoLoadMore(true);
        homeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void loadMore() {
        getDataList();
    }

    private void initRecycleView() {
        homeAdapter = new HomeAdapter();
        binding.recycleView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Headers are added in this order, so above the grid they appear as banner, then category
        // row, then title.
        homeAdapter.addHeaderView(getBannerView());
        homeAdapter.addHeaderView(getTypeItemView());
        homeAdapter.addHeaderView(getTitleView());
        binding.recycleView.setAdapter(homeAdapter);
    }

    private View getBannerView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_banner, binding.recycleView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner always leads to VipCenterActivity, but only once the user is logged
                // in.
                if (!SPUtils.isLogin(requireActivity())) {
                    login();
                    return;
                }
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));

            }
        });
        return view;
    }

    private View getTypeItemView() {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.home_type_view, binding.recycleView, false);
        RecyclerView typeRecycleView = view.findViewById(R.id.recycleView);
        homeTypeAdapter = new HomeTypeAdapter();
        typeRecycleView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeRecycleView.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setList(getTypeList());
        homeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Opens the video list for the tapped category, using its pid and title.
                VideoListActivity.goToVideoListActivity(requireActivity(),
                        homeTypeAdapter.getItem(position).getPid(), homeTypeAdapter.getItem(position).getTitle());

            }
        });

        return view;
    }

    private View getTitleView() {
        return LayoutInflater.from(requireActivity()).inflate(R.layout.home_title, binding.recycleView, false);
    }

    private List<HomeTypeBean> getTypeList() {
        List<HomeTypeBean> list = new ArrayList<>();
        list.add(new HomeTypeBean("一级造价师", R.mipmap.yijian, 357));
        list.add(new HomeTypeBean("二级造价师", R.mipmap.erjian, 385));
        return list;
    }

    private void getTabData() {
        // Both callbacks are empty, so the tab response does not change the screen.
        HttpEngine.getHomeTab(new BaseObserver<HomeTabResponse>() {
            @Override
            public void onSuccess(HomeTabResponse response) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void getDataList() {

        // 385 is the same value given to the second category entry in getTypeList.
        HttpEngine.getVideoList(mPageIndex, 385, new BaseObserver<HomeListResponse>() {
            @Override
            public void onSuccess(HomeListResponse response) {
                List<HomeListResponse.InfoBean.DataBean> list = response.getInfo().getData();
                // Page 1 replaces the list, so a reload from the start drops old items; later
                // pages append to it.
                if (response.getInfo().getCurrent_page() == 1) {
                    homeAdapter.setList(list);
                } else {
                    homeAdapter.addData(list);
                }
                // Example: current_page 2 of last_page 5 completes the load and sets mPageIndex to
                // 3; when current_page equals last_page the footer shows the end and no further
                // loads are requested.
                if (response.getInfo().getCurrent_page() == response.getInfo().getLast_page()) {
                    homeAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    homeAdapter.getLoadMoreModule().loadMoreComplete();
                    mPageIndex = response.getInfo().getCurrent_page() + 1;
                }
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                // mPageIndex is left unchanged, so the retry from the footer requests the same
                // page again.
                homeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });

    }
}
