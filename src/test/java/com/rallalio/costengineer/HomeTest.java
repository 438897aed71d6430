/*
 * Covers the home grid and the category video list: paging through the load-more footer, retrying
 * a failed page, opening a category, and which screen a tapped video leads to for logged-out,
 * ordinary and VIP users. Helpers read the BaseQuickAdapter behind each RecyclerView. They drive
 * load-more by reaching the last position until the module reports End, and they collect ids as
 * space-separated strings, so a whole paging run compares in one assertion.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.liys.dialoglib.LDialog;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private static BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<HomeListResponse.InfoBean.DataBean, ?>) list.getAdapter();
    }

    private static RecyclerView homeGrid(Activity main) {
        RecyclerView grid = find(main, HomeFragment.class).requireView().findViewById(R.id.recycleView);
        // Returns only after the first page has arrived, so callers can count and tap rows.
        waitFor(() -> adapter(grid).getData().size() > 0);
        return grid;
    }

    /** Loads pages to the end as scrolling does; returns the ids in order. */
    private static String pageToEnd(RecyclerView list) {
        // Each pass reaches the footer at the last position and waits for either new rows or End,
        // so a request that adds nothing still ends the loop.
        while (adapter(list).getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) {
            // Taken before the request, so the wait can tell that new rows arrived.
            int size = adapter(list).getData().size();
            item(list, adapter(list).getItemCount() - 1);
            waitFor(() -> adapter(list).getData().size() > size
                    || adapter(list).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        }
        StringBuilder ids = new StringBuilder();
        for (HomeListResponse.InfoBean.DataBean video : adapter(list).getData()) {
            ids.append(video.getId()).append(' ');
        }
        // For example, ids 2001 to 2003 give "2001 2002 2003"; trim drops the trailing space.
        return ids.toString().trim();
    }

    /**
     * Builds the expected string in the pageToEnd format, with both ends included; ids(1001, 1003)
     * is "1001 1002 1003".
     */
    private static String ids(int from, int to) {
        StringBuilder ids = new StringBuilder();
        for (int id = from; id <= to; id++) {
            ids.append(id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void homeGridPagesCategory385() {
        RecyclerView grid = homeGrid(start(MainActivity.class, new Intent()));
        // The first page holds 10 rows, and paging to End yields 2001 to 2015 with none missing or
        // repeated.
        assertEquals(10, adapter(grid).getData().size());
        assertEquals(ids(2001, 2015), pageToEnd(grid));
    }

    /** Asks for the next page with the API down, then taps the footer to ask again. */
    private static void failThenRetry(RecyclerView list) throws Exception {
        withApiDown(() -> {
            // With the API down, reaching the footer makes the page request fail, and the wait
            // holds until the footer reports Fail.
            item(list, adapter(list).getItemCount() - 1);
            waitFor(() -> adapter(list).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        });
        // Outside withApiDown, tapping the footer asks for the same page again.
        item(list, adapter(list).getItemCount() - 1).performClick();
    }

    @Test
    public void aFailedPageLoadsAgainFromTheFooter() throws Exception {
        RecyclerView grid = homeGrid(start(MainActivity.class, new Intent()));
        failThenRetry(grid);
        // The full run from 2001 to 2015 shows the retry neither skipped nor repeated a page; the
        // same check then runs on VideoListActivity for category 385.
        assertEquals(ids(2001, 2015), pageToEnd(grid));
        Intent intent = new Intent(app(), VideoListActivity.class).putExtra("pid", 385).putExtra("title", "二级造价师");
        RecyclerView videos = start(VideoListActivity.class, intent).findViewById(R.id.recycleView);
        waitFor(() -> adapter(videos).getData().size() > 0);
        failThenRetry(videos);
        assertEquals(ids(2001, 2015), pageToEnd(videos));
    }

    @Test
    public void categoryRowOpensItsVideoList() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // The category row is a RecyclerView inside the grid's header layout.
        RecyclerView types = adapter(homeGrid(main)).getHeaderLayout().findViewById(R.id.recycleView);
        item(types, 0).performClick();
        Activity list = startNext(main);
        assertTrue(list instanceof VideoListActivity);
        // Row 0 opens pid 357, titled 一级造价师, whose three videos fit before End; row 1 opens
        // category 385.
        assertEquals(357, list.getIntent().getIntExtra("pid", 0));
        assertEquals("一级造价师", ((TextView) list.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView videos = list.findViewById(R.id.recycleView);
        waitFor(() -> adapter(videos).getData().size() > 0);
        assertEquals(ids(1001, 1003), pageToEnd(videos));

        item(types, 1).performClick();
        RecyclerView videos385 = startNext(main).findViewById(R.id.recycleView);
        waitFor(() -> adapter(videos385).getData().size() > 0);
        assertEquals(ids(2001, 2015), pageToEnd(videos385));
    }

    /** Taps the grid's video and names the screen or dialog that opens. */
    private static String tap(Activity screen, RecyclerView grid, int video) {
        // Both shadows are cleared, so the result can only come from this tap.
        ShadowDialog.reset();
        ShadowToast.reset();
        // Header rows come before the videos in the adapter, so video n sits at
        // getHeaderLayoutCount() + n.
        item(grid, adapter(grid).getHeaderLayoutCount() + video).performClick();
        idle();
        // A started activity wins; otherwise a showing LDialog means the login dialog; otherwise
        // the result is the last toast, or null when nothing happened.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            return next.getComponent().getShortClassName();
        }
        if (ShadowDialog.getLatestDialog() instanceof LDialog && ShadowDialog.getLatestDialog().isShowing()) {
            return "login dialog";
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeVideosFollowTheVipRules() {
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView grid = homeGrid(main);
        // Video 0 plays for anyone, while video 1 asks for login when signed out.
        assertEquals(".VideoPlayActivity", tap(main, grid, 0));
        assertEquals("login dialog", tap(main, grid, 1));
        // The header's first child also asks for login when signed out, and once signed in without
        // VIP it sends the user to VipCenterActivity.
        adapter(grid).getHeaderLayout().getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // These tests treat 13800000002 as the non-VIP account and 13800000001 as the VIP account,
        // matching MineTest.
        login("13800000002");
        assertEquals(".VipCenterActivity", tap(main, grid, 1));
        adapter(grid).getHeaderLayout().getChildAt(0).performClick();
        assertEquals(".VipCenterActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        login("13800000001");
        assertEquals(".VideoPlayActivity", tap(main, grid, 1));
    }

    @Test
    public void listVideosFollowTheVipRulesWithWeChatLogin() {
        Intent intent = new Intent(app(), VideoListActivity.class).putExtra("pid", 385).putExtra("title", "二级造价师");
        VideoListActivity list = start(VideoListActivity.class, intent);
        RecyclerView videos = list.findViewById(R.id.recycleView);
        waitFor(() -> adapter(videos).getData().size() > 0);
        assertEquals(".VideoPlayActivity", tap(list, videos, 0));
        // When signed out, the list goes straight to WeChat login, which toasts because no client
        // is installed, instead of showing the login dialog.
        assertEquals("您还未安装微信客户端！", tap(list, videos, 1));
        login("13800000002");
        assertEquals(".VipCenterActivity", tap(list, videos, 1));
        login("13800000001");
        assertEquals(".VideoPlayActivity", tap(list, videos, 1));
    }
}
