/*
 * Launches MainActivity under Robolectric after installing a game package and writing its asset
 * versions to the game's preferences. It then lets background work settle and prints the toolbar
 * title, the tabs, the texts of the current pager page and the menu titles. Finally it draws the
 * window into a PNG file. main runs the same test through JUnit so that the Robolectric runner
 * builds the Android environment.
 */
package com.garsalio.patcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: installs the Japan game's stand-in, launches MainActivity in Robolectric, prints what its screen shows and saves a
 * picture of it as target/screen.png. Run by the README's start command, not as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the single test passed; each failure's stack trace is
        // printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context game = AppTestBase.installGame("com.bandainamcogames.dbzdokkan", "4.1.0");
        // commit() writes synchronously, so the values are on disk before the activity is built
        // and set up on the next line.
        game.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("LatestAssetVersion", "1000").putString("AssetDbVersion", "2000").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each round queues an empty task on the single-thread executor b, sleeps so queued
        // background work can run, then idles the main looper to run what it posted back, such as
        // MutableLiveData.b values; three rounds allow for work that posts more work.
        for (int i = 0; i < 3; i++) {
            b.c.a.a.c_2.b.execute(() -> { });
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (TabLayout.f tab : tabs.tabs) {
            System.out.println("Tab: " + tab.text + (tab == tabs.selected ? " (selected)" : ""));
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        System.out.println("Page:");
        // pages is indexed by the current item, so only the fragment of the shown page is printed.
        print(pager.pages.get(pager.getCurrentItem()).getView(), "  ");
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        View screen = activity.getWindow().getDecorView();
        // The qualifiers give a 411 x 731 dp screen at xhdpi, 2 px per dp, so a decor view filling
        // it is 822 x 1462 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /** The shown texts of the view and its children, one a line; list rows as one line. */
    public static void print(View view, String indent) {
        // INVISIBLE and GONE views are both skipped, and so is their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so CheckBox and Button, which are TextViews, print their own
        // text under their class name.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "Patch list: " + list.getChildCount() + " rows");
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every row must hold both views; a row that lacks either gives null here and a
                // NullPointerException below.
                TextView name = list.getChildAt(i).findViewById(R.id.patch_name);
                CheckBox box = list.getChildAt(i).findViewById(R.id.patch_selected);
                System.out.println(indent + "  [" + (box.isChecked() ? "x" : " ") + "] " + name.getText());
            }
        } else if (view instanceof ViewGroup) {
            // Plain groups recurse at the same indent, so nesting is flattened; only list rows get
            // two extra spaces.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
