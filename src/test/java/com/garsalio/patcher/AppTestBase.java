package com.garsalio.patcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.patch.db.PatchListFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * What the tests share: a start of the app from its launcher activity, and a wait until its
 * background work (writes, then the queries they trigger) has reached the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void newDatabase() {
        // each test has its own app data, so the database opened by an earlier test is let go
        AppDatabase.instance = null;
    }

    public static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    /** Waits for the pages' database writes, then for the queries, then runs the posted work. */
    public static void settle(MainActivity activity) throws Exception {
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 2; i++) {
                PatchListFragment page = page(activity, i);
                if (page.viewModel.executor != null) {
                    page.viewModel.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
                }
            }
            java.util.concurrent.FutureTask<Void> queries = new java.util.concurrent.FutureTask<>(() -> null);
            b.c.a.a.c_2.b.execute(queries);
            queries.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page of the region at the position (0 Japan, 1 Global). */
    public static PatchListFragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Fragment page = pager.pages.get(position);
        return (PatchListFragment) page;
    }
}
