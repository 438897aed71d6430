/*
 * Robolectric tests of the ad overlay against the local API server. One test opens the ad's page;
 * the other closes the ad and then checks that a new main screen shows no overlay.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.costengineer.ui.home.HomeFragment;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;

public class AdTest extends AppTest {

    @Test
    public void startAdOpensItsPageInTheWebScreen() throws Exception {
        // AppTest turns ads off before each test, so this test turns them back on first.
        SPUtils.setAdShow(app(), true);
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.findViewById(R.id.adImg) != null);
        main.findViewById(R.id.adImg).performClick();
        // The click removes the overlay before starting the web screen, and startNext then
        // launches that screen from the recorded intent.
        assertNull(main.findViewById(R.id.adImg));
        Activity page = startNext(main);
        assertEquals("广告", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("http://127.0.0.1:18080/page/ad", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void closedAdAndAdsSwitchedOffByAVip() {
        SPUtils.setAdShow(app(), true);
        login("13800000001");
        Activity main = MineTest.openMine(this);
        waitFor(() -> main.findViewById(R.id.adClose) != null);
        main.findViewById(R.id.adClose).performClick();
        assertNull(main.findViewById(R.id.adImg));
        MineTest.view(main, R.id.imgSlide).performClick();

        MainActivity next = start(MainActivity.class, new Intent());
        RecyclerView grid = find(next, HomeFragment.class).requireView().findViewById(R.id.recycleView);
        // Waiting for the home grid to fill gives the new activity's requests time to finish, so
        // the missing overlay cannot just be a late answer.
        waitFor(() -> grid.getAdapter().getItemCount() > 3);
        assertNull(next.findViewById(R.id.adImg));
    }
}
