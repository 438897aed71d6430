// Stand-in for GSYVideoPlayer's VideoAllCallBack; the app only ever passes null, so it has no members here.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
