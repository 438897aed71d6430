// Stand-in for GSYVideoPlayer's VideoAllCallBack (only the prepared callback).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url);
}
