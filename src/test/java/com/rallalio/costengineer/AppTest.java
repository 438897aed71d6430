/*
 * Base class for Robolectric tests that run the app against a local API server on port 18080.
 * Before each test it resets preferences and the database singleton. It records every activity it
 * starts so they can be torn down afterwards. It also offers helpers to pump the main looper, wait
 * for background requests, find fragments, lay out list items and sign in through HttpEngine.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.costengineer.dao.VideoDatabase;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Starts the API stand-in once, opens activities as the app does and closes them after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server outlives each test instance; withApiDown replaces it with a newly
     * started one.
     */
    static ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startApi() throws Exception {
        if (server == null) {
            startServer();
        }
        // Turns off the first-open flow and the ad overlay so screens open directly; tests that
        // need either set it again.
        SPUtils.setIsFirstOpen(app(), false);
        SPUtils.setAdShow(app(), false);
        // VideoDatabase keeps a static INSTANCE. Closing and clearing it through reflection makes
        // the next use create a new object rather than reuse the previous test's.
        Field instance = VideoDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((VideoDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    private static void startServer() throws Exception {
        server = ApiServer.start(18080, Paths.get("stubs/server/api-data.tsv"));
    }

    /** Runs the steps with the API stand-in stopped, then starts it again. */
    static void withApiDown(Runnable steps) throws Exception {
        // The finally block restarts the server even when a step throws, so later tests still have
        // an API.
        server.stop();
        try {
            steps.run();
        } finally {
            startServer();
        }
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            // Only activities still alive are taken through pause, stop and destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; idle then runs the work
        // those steps posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    Activity startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs every task due by then, such
        // as results observed on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets io threads and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds of a 10 ms sleep, which gives io threads real time, each followed by
        // idle, which delivers their results: at least ten seconds before the timeout.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: each fragment is tested before its children, so a match at an outer level
        // wins; the result is null when nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** Clicks a view of a fragment shown in the activity (a dialog, a tab). */
    static void click(Activity activity, Class<? extends Fragment> type, int id) {
        find(activity, type).requireView().findViewById(id).performClick();
        idle();
    }

    static View item(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 480 by 4000 pixels binds holders so
        // findViewHolderForAdapterPosition can return one. A position outside the laid-out range
        // yields null and then a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in through the API as the login screen does (code from the SMS stand-in). */
    static void login(String phone) {
        AtomicReference<Object> done = new AtomicReference<>();
        // sendCode must finish first so the server holds a code for this phone that server.code
        // can return.
        HttpEngine.sendCode(phone, observer(done));
        waitFor(() -> done.get() != null);
        AtomicReference<LoginResponse> result = new AtomicReference<>();
        HttpEngine.login(phone, server.code(phone), observer(result));
        waitFor(() -> result.get() != null);
        // Saves the token, name and VIP flag, so later screens read a logged-in user from SPUtils.
        SPUtils.saveUser(app(), result.get().getToken(), result.get().getUsername());
        SPUtils.setVip(app(), result.get().getIs_vip());
    }

    /**
     * Any error answer calls fail, raising an AssertionError instead of leaving the test to wait
     * out the timeout.
     */
    static <T> BaseObserver<T> observer(AtomicReference<? super T> result) {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        };
    }
}
