/*
 * Checks startup, the main screen's tabs and back handling. launch resolves the launcher activity
 * from the package manager, starts it with a launcher intent, waits for the home grid and prints
 * the visible texts of the whole window. The tests then check the shared application instance,
 * that the bottom bar resumes the Collect and Mine fragments, and that the second back press
 * finishes the activity.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.costengineer.ui.collect.CollectFragment;
import com.rallalio.costengineer.ui.home.HomeFragment;
import com.rallalio.costengineer.ui.mine.NotificationsFragment;
import com.rallalio.mylibrary.MyLibraryApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /** Launches as the host does and prints the first screen (README: the start command). */
    private Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(launcher, 0);
        Activity main = start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        RecyclerView grid = find(main, HomeFragment.class).requireView().findViewById(R.id.recycleView);
        // Waits for more than three adapter items, so the print shows loaded rows rather than an
        // empty grid.
        waitFor(() -> grid.getAdapter().getItemCount() > 3);
        StringBuilder screen = new StringBuilder();
        // The root view of any row is the window's root, so the print covers the whole screen.
        print(item(grid, 0).getRootView(), screen);
        System.out.println("First screen of " + info.activityInfo.name + ":" + screen);
        return main;
    }

    private static void print(View view, StringBuilder out) {
        // A view that is not visible ends the walk there, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with text add a line; ViewGroups are then walked depth first in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startShowsHomeAndTheBarSwitchesTabs() throws Exception {
        Activity main = launch();
        // The library's static application is the same object as the test's app.
        assertSame(app(), MyLibraryApp.getApplication());
        assertTrue(main instanceof MainActivity);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_dashboard);
        idle();
        assertTrue(find(main, CollectFragment.class).isResumed());
        bar.setSelectedItemId(R.id.navigation_notifications);
        idle();
        assertTrue(find(main, NotificationsFragment.class).isResumed());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The first back press toasts the exit hint and keeps the activity; the second, right
        // after it, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
