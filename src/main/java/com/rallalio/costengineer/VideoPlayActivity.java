/*
 * Plays one video passed in as a serializable bean, and lets the user add it to or remove it from
 * a local collection database. Each change posts a CollectEvent on EventBus. checkIsCollect
 * queries the database by the bean's id and, as a side effect, sets the collect label, so the
 * label follows every check. The player pauses and resumes with the activity and is released on
 * destroy. Back presses first leave landscape, then ask for confirmation while playing, and only
 * then close.
 */
package com.rallalio.costengineer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.rallalio.costengineer.bean.CollectEvent;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.dao.VideoDatabase;
import com.rallalio.costengineer.databinding.ActivityVideoPlayBinding;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.rallalio.mylibrary.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    private OrientationUtils orientationUtils;
    private HomeListResponse.InfoBean.DataBean dataBean;

    /**
     * The bean travels as an intent extra and is read back with getSerializableExtra.
     */
    public static void goToVideoPlayActivity(Context context, HomeListResponse.InfoBean.DataBean dataBean) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getIntentUrl();
        initListener();
        // checkIsCollect sets the label text; this line sets the matching icon state.
        binding.collectImg.setSelected(checkIsCollect());
    }

    private void initListener() {
        // Each tap re-queries the database. Collected videos need a confirmation before removal,
        // while adding happens at once.
        binding.collectLayout.setOnClickListener(v -> {
            if (checkIsCollect()) {
                showDeleteDialog();
            } else {
                VideoDatabase.getInstance(this).getVideoDao().collectVideo(dataBean);
                binding.collectImg.setSelected(true);
                binding.collectTv.setText("已收藏");
                // Posted after each add or remove so subscribers can reload their collection
                // lists.
                EventBus.getDefault().post(new CollectEvent());
            }
        });
    }

    private void showDeleteDialog() {
        TipsDialog tipsDialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // Removal goes by the bean's id and happens only after the user confirms.
                VideoDatabase.getInstance(VideoPlayActivity.this).getVideoDao().unCollectVideoById(dataBean.getId());
                binding.collectImg.setSelected(false);
                binding.collectTv.setText("收藏");
                EventBus.getDefault().post(new CollectEvent());
            }

            @Override
            public void cancelIsClick() {

            }
        });
        tipsDialog.setTipsContent("是否取消收藏");
        tipsDialog.setCancelText("取消");
        tipsDialog.setSureText("确定");
        tipsDialog.show(getSupportFragmentManager(), "unCollect");
    }

    private void getIntentUrl() {
        // Only when the "data" extra is present are dataBean and the player set up.
        if (getIntent().hasExtra("data")) {
            dataBean = (HomeListResponse.InfoBean.DataBean) getIntent().getSerializableExtra("data");
            String url = dataBean.getUrl();
            String title = dataBean.getTitle();
            Log.e("mxyang", String.valueOf(url));
            Log.e("mxyang", String.valueOf(dataBean.getImage()));
            initVideo(url, title);
        }
    }

    private void initVideo(String videoPath, String title) {
        //设置播放URL
        binding.videoPlayer.setUp(videoPath, true, title);
        //设置循环
        binding.videoPlayer.setLooping(true);
        //增加title
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick toggles the screen orientation; onBackPressed clicks this same
                // button to leave landscape.
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Playback starts only after URL, looping, buttons and rotation are configured.
        binding.videoPlayer.startPlayLogic();
    }


    private boolean checkIsCollect() {
        // True when a collected row with this id exists. The label is updated on both paths.
        if (VideoDatabase.getInstance(this).getVideoDao().getCollectVideoById(dataBean.getId()) != null) {
            binding.collectTv.setText("已收藏");
            return true;
        }
        binding.collectTv.setText("收藏");
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onVideoResume in onResume.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the GSY manager. orientationUtils is null-checked because
        // only initVideo creates it.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //播放中先确认是否退出
        if (binding.videoPlayer.isInPlayingState()) {
            showExitDialog();
            return;
        }

        super.onBackPressed();
    }

    private void showExitDialog() {
        TipsDialog tipsDialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // The player's callbacks are cleared before the activity finishes.
                binding.videoPlayer.setVideoAllCallBack(null);
                VideoPlayActivity.this.finish();
            }

            @Override
            public void cancelIsClick() {

            }
        });
        tipsDialog.setTipsContent("正在学习视频,是否确认退出？");
        tipsDialog.setCancelText("取消");
        tipsDialog.setSureText("确认");
        tipsDialog.show(getSupportFragmentManager(), "exit");
    }

}
