package com.garsalio.patcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import c.c.a.a.d.d;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.patch.db.PatchListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;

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

    @After
    public void closeDatabase() throws Exception {
        // a query started by this test's last write would post its rows into the next test's start
        waitForQueries();
        if (AppDatabase.instance != null && AppDatabase.instance.helper != null) {
            AppDatabase.instance.f().close();
        }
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
            waitForQueries();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the database queries queued so far have run. */
    public static void waitForQueries() throws Exception {
        java.util.concurrent.FutureTask<Void> queries = new java.util.concurrent.FutureTask<>(() -> null);
        b.c.a.a.c_2.b.execute(queries);
        queries.get(10, TimeUnit.SECONDS);
    }

    /** Writes a patch file into the external storage folder, where the file picker lists it. */
    public static File patchFile(String fileName, String... lines) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Picks the named files in the file picker that is showing, as a user would. */
    public static void pick(MainActivity activity, String... fileNames) throws Exception {
        d picker = (d) ShadowDialog.getLatestDialog();
        for (CheckBox row : picker.rows) {
            if (Arrays.asList(fileNames).contains(row.getText().toString())) {
                row.performClick();
            }
        }
        picker.select();
        settle(activity);
    }

    /** Chooses the menu item on the toolbar's menu. */
    public static void menu(MainActivity activity, int itemId) throws Exception {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        settle(activity);
    }

    /** The texts of the rows that the region's list shows. */
    public static List<String> rows(MainActivity activity, int position) {
        RecyclerView list = page(activity, position).getView().findViewById(R.id.patch_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.patch_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Installs a stand-in for the game under the package name: a version name, a launcher activity
     * and its own data folder. Returns the game's context.
     */
    public static Context installGame(String packageName, String versionName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.dataDir = Files.createTempDirectory("game").toString();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".GameActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        return app.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
    }

    /** The page of the region at the position (0 Japan, 1 Global). */
    public static PatchListFragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Fragment page = pager.pages.get(position);
        return (PatchListFragment) page;
    }
}
