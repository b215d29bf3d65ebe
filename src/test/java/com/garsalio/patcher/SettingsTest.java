/*
 * Walks through the settings screens opened from the main menu. openSettings builds a
 * SettingsActivity from the intent that the main activity started. openCreatorsSettings clicks the
 * preference keyed creators_settings_screen, which puts the creator's settings into the settings
 * frame on the back stack. The tests cover the order of the home button's back and up steps, the
 * confirmation dialog for creator's mode, which switches enable which dependent settings, and the
 * folder stored by the directory picker.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import androidx.preference.Preference;

import com.garsalio.patcher.prefs.CreatorsSettingsFrament;
import com.garsalio.patcher.prefs.SettingsActivity;

import b.p.p;

import c.c.a.a.d.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class SettingsTest extends AppTestBase {
    /** Opens the settings from the main menu, as the app does. */
    public static SettingsActivity openSettings() throws Exception {
        MainActivity main = start();
        menu(main, R.id.btn__menu_options);
        // Robolectric records the started intent without launching it, so the settings activity is
        // built from that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    public static p shown(SettingsActivity settings) {
        // The fragment currently shown in the settings frame. After openCreatorsSettings it is the
        // CreatorsSettingsFrament.
        return (p) settings.getFragmentManager().findFragmentById(R.id.settings_frame);
    }

    public static CreatorsSettingsFrament openCreatorsSettings(SettingsActivity settings) {
        shown(settings).a((CharSequence) "creators_settings_screen").row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CreatorsSettingsFrament) shown(settings);
    }

    /**
     * Clicks the preference's row view, then runs what the click posted to the main looper.
     */
    public static void click(Preference preference) {
        preference.row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creatorsSettingsOpenOnTheBackStackAndHomeGoesBackThenUp() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals("Creator's settings", shown(settings).a((CharSequence) "creators_settings_screen").titleView.getText().toString());

        openCreatorsSettings(settings);
        // The toolbar title follows the screen that was opened.
        assertEquals("Creator's settings", settings.toolbar.getTitle().toString());

        // The first home press pops the creator's screen and leaves the activity open. The second
        // press, with nothing left to pop, finishes the activity and starts MainActivity.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(settings) instanceof CreatorsSettingsFrament);
        assertFalse(settings.isFinishing());

        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningCreatorsModeOnAsksAndDisableTurnsItBackOff() throws Exception {
        SettingsActivity settings = openSettings();
        CreatorsSettingsFrament creators = openCreatorsSettings(settings);
        SharedPreferences prefs = b.p.w.a(settings);
        // The loose files switch starts disabled because creator's mode is off.
        assertFalse(creators.looseFilesSwitch.isEnabled());

        // Clicking the switch stores creators_mode as true before any answer, and the summary and
        // the loose files switch already reflect On while the dialog is showing.
        click(creators.creatorsModeSwitch);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable creator's mode?", shadowOf(question).getTitle().toString());
        assertTrue(prefs.getBoolean("creators_mode", false));
        assertEquals("On", creators.creatorsModeSwitch.summaryView.getText().toString());
        assertTrue(creators.looseFilesSwitch.isEnabled());

        // The negative answer reverts the stored value, the summary and the loose files switch.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("creators_mode", true));
        assertEquals("Off", creators.creatorsModeSwitch.summaryView.getText().toString());
        assertFalse(creators.looseFilesSwitch.isEnabled());
    }

    @Test
    public void switchesEnableTheSettingsThatDependOnThem() throws Exception {
        SettingsActivity settings = openSettings();
        CreatorsSettingsFrament creators = openCreatorsSettings(settings);
        click(creators.creatorsModeSwitch);
        // After the positive answer creator's mode stays on, but the loose files folder and SQL
        // logging remain disabled until their own switches are turned on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(creators.looseFilesDirPref.isEnabled());
        assertFalse(creators.logSqlSwitch.isEnabled());

        // The loose files switch enables the folder and decrypted database settings but not the
        // logcat folder.
        click(creators.looseFilesSwitch);
        assertTrue(creators.looseFilesDirPref.isEnabled());
        assertTrue(creators.decryptedDbSwitch.isEnabled());
        assertFalse(creators.logcatDirPref.isEnabled());

        // The logcat switch enables the logcat folder and the file and SQL logging switches, and
        // stores export_logcat as true.
        click(creators.logcatSwitch);
        assertTrue(creators.logcatDirPref.isEnabled());
        assertTrue(creators.logFilesSwitch.isEnabled());
        assertTrue(creators.logSqlSwitch.isEnabled());
        assertTrue(b.p.w.a(settings).getBoolean("export_logcat", false));
    }

    @Test
    public void aFolderPickedInTheDirectoryPickerIsStoredAndShown() throws Exception {
        // With the single folder mods created in external storage, the picker shows exactly one
        // row.
        new File(Environment.getExternalStorageDirectory(), "mods").mkdirs();
        SettingsActivity settings = openSettings();
        CreatorsSettingsFrament creators = openCreatorsSettings(settings);
        click(creators.creatorsModeSwitch);
        click(creators.looseFilesSwitch);
        // Before any folder is chosen, the summary shows the placeholder text.
        assertEquals("No folder selected", creators.looseFilesDirPref.summaryView.getText().toString());

        click(creators.looseFilesDirPref);
        d picker = (d) ShadowDialog.getLatestDialog();
        assertEquals(1, picker.rows.size());
        picker.rows.get(0).performClick();
        picker.select();

        String folder = new File(Environment.getExternalStorageDirectory(), "mods").getAbsolutePath();
        // The chosen folder's absolute path is stored under load_loose_files_dir and also shown as
        // the summary.
        assertEquals(folder, b.p.w.a(settings).getString("load_loose_files_dir", null));
        assertEquals(folder, creators.looseFilesDirPref.summaryView.getText().toString());
    }
}
