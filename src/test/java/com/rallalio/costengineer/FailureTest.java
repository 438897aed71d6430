/*
 * Runs the app with the API unreachable and checks that failed calls end in the "网络请求失败" toast
 * while the tabs stay usable. The home grid stays empty and the Collect tab still resumes.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallalio.costengineer.ui.collect.CollectFragment;
import com.rallalio.costengineer.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FailureTest extends AppTest {

    @Test
    public void withTheApiDownCallsFailAndTheScreensStayUsable() throws Exception {
        withApiDown(() -> {
            Activity main = MineTest.openMine(this);
            // Opening Mine is enough to produce the toast; the wait returns once it appears.
            waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
            idle();
            RecyclerView grid = find(main, HomeFragment.class).requireView().findViewById(R.id.recycleView);
            // No page arrived, so the grid holds no rows at all.
            assertEquals(0, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
            idle();
            // The Collect tab reads local rows, and it still resumes normally.
            assertTrue(find(main, CollectFragment.class).isResumed());
        });
    }
}
