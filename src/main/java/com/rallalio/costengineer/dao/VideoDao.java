package com.rallalio.costengineer.dao;

import com.rallalio.costengineer.bean.HomeListResponse;

import java.util.List;

/**
 * 收藏视频
 */
public interface VideoDao {
    // 收藏
    void collectVideo(HomeListResponse.InfoBean.DataBean videoBean);

    // 取消收藏
    void unCollectVideoById(int videoId);

    // 查询所有收藏的数据
    List<HomeListResponse.InfoBean.DataBean> getCollectVideoListByAll();

    // 查询单个视频是否被收藏
    HomeListResponse.InfoBean.DataBean getCollectVideoById(int videoId);
}
