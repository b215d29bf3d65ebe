/*
 * Drives the main screen's start-game menu action and the page's target panel against packages
 * installed in Robolectric's package manager. Starting copies the selected patch files into a data
 * folder under the app's files folder, named after the target package. It then launches that
 * package's launcher activity with extras taken from the app's settings. The page's version fields
 * follow package-added broadcasts and the target's own preference file, and the debug panels
 * follow a switch and the creators_mode value.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import app.patch.db.PatchListFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class GameTest extends AppTestBase {
    /**
     * The first page targets JAPAN_GAME and the second page GLOBAL_GAME, as the data folders and
     * launcher class names asserted below show.
     */
    public static final String JAPAN_GAME = "com.bandainamcogames.dbzdokkan";
    public static final String GLOBAL_GAME = "com.bandainamcogames.dbzdokkanww";

    @Test
    public void startGameAppliesTheSelectedPatchesAndRestartsTheGameWithTheSettings() throws Exception {
        installGame(JAPAN_GAME, "4.1.0");
        // These two values come back as the isCreatorsMode and exportLogcatDir extras of the
        // started intent. commit() writes them at once, before the activity starts.
        b.p.w.a(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("creators_mode", true).putString("export_logcat_dir", "/sdcard/logs").commit();
        MainActivity activity = SelectDeleteTest.startWithTwoPatches();
        // Rows are ordered by name, so on the first page row 0 is Art and row 1 is Speed, and
        // clicking both selects both patches.
        SelectDeleteTest.row(activity, 0, 0).performClick();
        SelectDeleteTest.row(activity, 0, 1).performClick();
        // The selection is stored in the background, so the test settles before the menu action
        // reads it.
        settle(activity);

        menu(activity, R.id.btn__menu_start_game);

        File dataDir = new File(activity.getFilesDir(), "com.bandainamcogames.dbzdokkan/data");
        String[] applied = dataDir.list();
        // File.list() returns names in no fixed order, so they are sorted before the compare.
        Arrays.sort(applied);
        assertArrayEquals(new String[]{"art.udpf", "speed.udpf"}, applied);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JAPAN_GAME + ".GameActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isModdingEnabled", false));
        // The extra holds the canonical path of the data folder, so the expected value is made
        // canonical too.
        assertEquals(dataDir.getCanonicalPath(), started.getStringExtra("patchDirectory"));
        assertTrue(started.getBooleanExtra("isCreatorsMode", false));
        assertEquals("/sdcard/logs", started.getStringExtra("exportLogcatDir"));
        // No loose-files folder was set, yet the extra is present and holds an empty string.
        assertEquals("", started.getStringExtra("loadLooseFilesDir"));
    }

    @Test
    public void aPatchImportedOnTheJapanTabStartsFromTheGlobalTab() throws Exception {
        installGame(GLOBAL_GAME, "5.0.0");
        MainActivity activity = SelectDeleteTest.startWithTwoPatches();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tapping the second tab switches to the Global page, where Speed is row 0 because it is
        // the only patch whose regions include glb.
        tabs.tabs.get(1).view.performClick();
        SelectDeleteTest.row(activity, 1, 0).performClick();
        settle(activity);

        menu(activity, R.id.btn__menu_start_game);

        File dataDir = new File(activity.getFilesDir(), GLOBAL_GAME + "/data");
        // Only the one patch selected on the Global page lands in the Global target's data folder.
        assertArrayEquals(new String[]{"speed.udpf"}, dataDir.list());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GLOBAL_GAME + ".GameActivity", started.getComponent().getClassName());
    }

    @Test
    public void startGameWithoutTheGameIsReported() throws Exception {
        MainActivity activity = start();

        // No target package is installed, so the start cannot find a launcher, and the failure
        // appears as a toast.
        menu(activity, R.id.btn__menu_start_game);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to start the game"));
    }

    @Test
    public void theGameInstalledWhileThePageIsOpenShowsAfterItsBroadcast() throws Exception {
        MainActivity activity = start();
        PatchListFragment page = page(activity, 0);
        assertEquals("", page.targetApkVersion.getText().toString());
        installGame(JAPAN_GAME, "4.1.0");

        // A package-added broadcast naming another package leaves the version empty even though
        // the target is now installed.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        settle(activity);
        assertEquals("", page.targetApkVersion.getText().toString());

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + JAPAN_GAME)));
        settle(activity);
        assertEquals("4.1.0", page.targetApkVersion.getText().toString());
        assertEquals(JAPAN_GAME, page.targetApk.getText().toString());
    }

    @Test
    public void theGamesAssetVersionsFollowItsPreferenceFile() throws Exception {
        Context game = installGame(JAPAN_GAME, "4.1.0");
        // The target's own preference file, reached through its package context, supplies the
        // asset and database versions that the page shows.
        game.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("LatestAssetVersion", "1000").putString("AssetDbVersion", "2000").commit();
        MainActivity activity = start();
        PatchListFragment page = page(activity, 0);
        assertEquals("1000", page.targetAssetVersion.getText().toString());
        assertEquals("2000", page.targetDbVersion.getText().toString());

        game.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("LatestAssetVersion", "1001").commit();
        // Changing the file and settling is enough for the new value to show; no broadcast is
        // sent.
        settle(activity);

        assertEquals("1001", page.targetAssetVersion.getText().toString());
    }

    @Test
    public void theApkInfoSwitchAndCreatorsModeShowAndHideTheirPanels() throws Exception {
        MainActivity activity = start();
        PatchListFragment page = page(activity, 0);
        View debugPanel = page.getView().findViewById(R.id.debug_info);
        // With creators_mode unset, the debug panel starts hidden.
        assertEquals(View.GONE, debugPanel.getVisibility());

        b.p.w.a(activity).edit().putBoolean("creators_mode", true).commit();
        settle(activity);
        assertEquals(View.VISIBLE, debugPanel.getVisibility());

        ((Switch) page.getView().findViewById(R.id.show_apk_info)).performClick();
        // The apk info group starts visible, so the first click on the switch hides it and the
        // second click shows it again.
        assertEquals(View.GONE, page.apkInfoGroup.getVisibility());
        ((Switch) page.getView().findViewById(R.id.show_apk_info)).performClick();
        assertEquals(View.VISIBLE, page.apkInfoGroup.getVisibility());
    }
}
