/*
 * Exercises collecting videos three ways: from the play screen, from the Collect tab, and straight
 * through the VideoDao of the VideoDatabase singleton. The play-screen test counts CollectEvents
 * on the default EventBus through the onCollect subscriber. It registers the test itself and
 * unregisters it in finally, so the instance does not stay on the bus for later tests. Beans come
 * from PlayTest.video, so they match what the play screen receives.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.costengineer.bean.CollectEvent;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.dao.VideoDao;
import com.rallalio.costengineer.dao.VideoDatabase;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.rallalio.costengineer.ui.collect.CollectFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.List;

public class CollectTest extends AppTest {
    /**
     * Counts CollectEvents delivered while this instance is registered; JUnit makes a new instance
     * per test, so it starts at zero.
     */
    private int events;

    @Subscribe
    public void onCollect(CollectEvent event) {
        events++;
    }

    private static VideoDao dao() {
        return VideoDatabase.getInstance(app()).getVideoDao();
    }

    private static HomeListResponse.InfoBean.DataBean bean(int id) {
        return (HomeListResponse.InfoBean.DataBean) PlayTest.video(id).getSerializableExtra("data");
    }

    private static String label(Activity play) {
        // Gives, for example, "selected 已收藏" when the icon is selected, so one string checks both
        // the icon state and the label.
        return (play.findViewById(R.id.collectImg).isSelected() ? "selected " : "")
                + ((TextView) play.findViewById(R.id.collectTv)).getText();
    }

    @Test
    public void playScreenCollectsAtOnceAndAsksBeforeRemoving() {
        EventBus.getDefault().register(this);
        try {
            VideoPlayActivity play = start(VideoPlayActivity.class, PlayTest.video(2004));
            assertEquals("收藏", label(play));
            play.findViewById(R.id.collectLayout).performClick();
            assertEquals("selected 已收藏", label(play));
            // The first click stored the row at once, with no confirm dialog.
            assertEquals("二级造价师 第2004讲", dao().getCollectVideoById(2004).getTitle());
            // A second play screen for the same id opens already collected, so the state outlives
            // the first screen.
            assertEquals("selected 已收藏", label(start(VideoPlayActivity.class, PlayTest.video(2004))));
            play.findViewById(R.id.collectLayout).performClick();
            // idle lets the dialog show before it is looked up.
            idle();
            assertEquals("是否取消收藏",
                    ((TextView) find(play, TipsDialog.class).requireView().findViewById(R.id.tcContent)).getText().toString());
            click(play, TipsDialog.class, R.id.sureButton);
            assertEquals("收藏", label(play));
            assertNull(dao().getCollectVideoById(2004));
            // Two events across the whole sequence: the collect and the confirmed removal.
            assertEquals(2, events);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void collectTabListsNewestFirstPlaysAndRemoves() throws Exception {
        Activity main = start(MainActivity.class, new Intent());
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_dashboard);
        idle();
        RecyclerView list = find(main, CollectFragment.class).requireView().findViewById(R.id.recycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(adapter.hasEmptyView());
        assertEquals(0, adapter.getData().size());

        // Rows are written through the dao, not through the tab, so switching away and back is
        // what makes the list load them.
        dao().collectVideo(bean(1001));
        dao().collectVideo(bean(2002));
        bar.setSelectedItemId(R.id.navigation_home);
        bar.setSelectedItemId(R.id.navigation_dashboard);
        idle();
        // Looked up again instead of reusing list, since the tab switch can give the fragment a
        // new view.
        RecyclerView saved = find(main, CollectFragment.class).requireView().findViewById(R.id.recycleView);
        BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, ?> savedAdapter =
                (BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, ?>) saved.getAdapter();
        // 2002 was stored last and comes first, so the list is newest first.
        assertEquals(2002, savedAdapter.getData().get(0).getId());
        assertEquals(1001, savedAdapter.getData().get(1).getId());

        // Tapping a row starts playback of that row's bean.
        item(saved, 0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(2002, ((HomeListResponse.InfoBean.DataBean) play.getSerializableExtra("data")).getId());
        // The icon on a row asks through the same TipsDialog before removing. After confirming,
        // the adapter drops that row and the dao no longer finds it.
        item(saved, 0).findViewById(R.id.collectImg).performClick();
        idle();
        click(main, TipsDialog.class, R.id.sureButton);
        assertEquals(1, savedAdapter.getData().size());
        assertEquals(1001, savedAdapter.getData().get(0).getId());
        assertNull(dao().getCollectVideoById(2002));
    }

    @Test
    public void daoReplacesTheSameRowRemovesEveryRowOfAnIdAndMissesWithNull() {
        // Collecting the same bean twice adds two rows rather than merging them by video id.
        dao().collectVideo(bean(2005));
        dao().collectVideo(bean(2005));
        List<HomeListResponse.InfoBean.DataBean> rows = dao().getCollectVideoListByAll();
        assertEquals(2, rows.size());
        rows.get(0).setTitle("改名");
        // A row read back keeps its own key, so saving it again replaces that row: there are still
        // two rows, and the first is renamed.
        dao().collectVideo(rows.get(0));
        assertEquals(2, dao().getCollectVideoListByAll().size());
        assertEquals("改名", dao().getCollectVideoListByAll().get(0).getTitle());
        // Removal by video id deletes both rows, and a later lookup returns null.
        dao().unCollectVideoById(2005);
        assertEquals(0, dao().getCollectVideoListByAll().size());
        assertNull(dao().getCollectVideoById(2005));
    }
}
