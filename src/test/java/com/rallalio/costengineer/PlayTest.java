/*
 * Tests VideoPlayActivity: it loads the intent's video url into the GSY player, shows the title,
 * pauses and resumes with the activity, turns landscape in fullscreen, and asks before leaving.
 * video builds the play intent around a DataBean whose title and urls derive from the id, and
 * CollectTest reuses it.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;
import android.widget.VideoView;

import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PlayTest extends AppTest {

    /**
     * For id 2003, the title is "二级造价师 第2003讲" and the video url ends in 2003.mp4.
     */
    static Intent video(int id) {
        HomeListResponse.InfoBean.DataBean video = new HomeListResponse.InfoBean.DataBean();
        video.setId(id);
        video.setTitle("二级造价师 第" + id + "讲");
        video.setUrl("http://example.com/" + id + ".mp4");
        video.setImage("http://example.com/" + id + ".png");
        return new Intent(app(), VideoPlayActivity.class).putExtra("data", video);
    }

    private static StandardGSYVideoPlayer player(VideoPlayActivity play) {
        return play.findViewById(R.id.videoPlayer);
    }

    private static boolean playing(VideoPlayActivity play) {
        // The player's first child is the VideoView, whose shadow reports the path and whether it
        // is playing.
        return ((VideoView) player(play).getChildAt(0)).isPlaying();
    }

    @Test
    public void playsTheUrlWithItsTitleAndFollowsTheScreen() {
        // The controller is kept so the activity can be paused and resumed by hand.
        ActivityController<VideoPlayActivity> controller = controller(VideoPlayActivity.class, video(2003));
        VideoPlayActivity play = controller.get();
        VideoView videoView = (VideoView) player(play).getChildAt(0);
        assertEquals("http://example.com/2003.mp4", shadowOf(videoView).getVideoPath());
        assertEquals("二级造价师 第2003讲", ((TextView) player(play).getTitleTextView()).getText().toString());
        assertTrue(playing(play));
        controller.pause();
        assertFalse(playing(play));
        controller.resume();
        assertTrue(playing(play));
    }

    @Test
    public void fullscreenTurnsTheScreenAndBackStepsOut() {
        VideoPlayActivity play = start(VideoPlayActivity.class, video(2003));
        player(play).getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        // The first back only leaves fullscreen and restores portrait; the screen stays open.
        play.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertFalse(play.isFinishing());
        // The second back asks through TipsDialog, and only the confirm button finishes the
        // activity.
        play.onBackPressed();
        idle();
        assertEquals("正在学习视频,是否确认退出？",
                ((TextView) find(play, TipsDialog.class).requireView().findViewById(R.id.tcContent)).getText().toString());
        click(play, TipsDialog.class, R.id.sureButton);
        assertTrue(play.isFinishing());
    }
}
