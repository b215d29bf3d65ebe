/*
 * Creator settings screen loaded from the creators_settings XML resource. Once its view exists,
 * the creators_mode switch gets a change listener that shows a warning dialog when the switch is
 * turned on and passes the new value to the creators category. The load_loose_files and
 * export_logcat switches pass their new values on to their dependent preferences. The two folder
 * preferences open a directory picker, and each picked path is stored in that preference's
 * SharedPreferences and passed back to the preference.
 */
package com.garsalio.patcher.prefs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import b.b.a.l;
import b.k.a.i;
import b.p.p;

import c.c.a.a.b.a_2;
import c.c.a.a.d.d;

import com.garsalio.patcher.R;

public class CreatorsSettingsFrament extends p {

    public PreferenceCategory creatorsCategory;
    public SwitchPreferenceCompat creatorsModeSwitch;
    public SwitchPreferenceCompat looseFilesSwitch;
    public Preference looseFilesDirPref;
    public SwitchPreferenceCompat logcatSwitch;
    public Preference logcatDirPref;
    public SwitchPreferenceCompat logFilesSwitch;
    public SwitchPreferenceCompat logSqlSwitch;
    public SwitchPreferenceCompat decryptedDbSwitch;

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        this.a(R.xml.creators_settings, rootKey);
    }

    public final void pickDirectory(final Preference pref) {
        a_2 properties = new a_2();
        properties.a = 0;
        properties.b = 1;

        d dialog = new d(this.g(), properties);
        dialog.setTitle(R.string.btnLocateDir);
        // Receives the chosen paths; each one overwrites the same stored value, so if several are
        // chosen the last one wins.
        dialog.g = files -> {
            for (String dirPath : files) {
                pref.j();
                SharedPreferences.Editor editor = pref.l().edit();
                editor.putString(pref.g(), dirPath);
                // apply writes in the background, so the picker callback does not block the UI
                // thread.
                editor.apply();
                pref.a(dirPath);
            }
        };
        dialog.show();

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // restore the saved preference state and bind the preferences
        if (savedInstanceState != null) {
            Bundle prefsState = savedInstanceState
                    .getBundle(
                            "android:preferences");
            if (prefsState != null) {
                Preference screen = pa();
                if (screen != null) {
                    screen.c(prefsState);
                }
            }
        }
        if (Z) {
            ma();
            Runnable pending = this.ca;
            if (pending != null) {
                pending.run();
                this.ca = null;
            }
        }
        aa = true;

        // Each lookup is cast by key, so each key must exist in the XML with that preference type,
        // or the cast or the calls that follow fail.
        this.creatorsModeSwitch = (SwitchPreferenceCompat) a("creators_mode");
        this.creatorsCategory = (PreferenceCategory) a("creators_settings");
        this.creatorsModeSwitch.a((preference, newValue) -> {
            boolean enabled = (Boolean) newValue;
            // The dialog appears only when the switch is being turned on and preference.t() holds;
            // turning the switch off never shows it.
            if (enabled && preference.t()) {
                final i activity = g();
                // Enable gets this empty listener, so it leaves the switch as set; only Disable's
                // listener changes anything.
                final DialogInterface.OnClickListener nullListener = (dialog, which) -> {
                };
                final DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                    final SwitchPreferenceCompat creatorModePref = (SwitchPreferenceCompat) preference;
                    creatorModePref.f(false);
                    creatorsModeSwitch.a(Boolean.valueOf(creatorsModeSwitch.F()));
                };

                l.a_2 builder = new l.a_2(activity);
                final l dialog = builder.a();
                dialog.setTitle("Enable creator's mode?");

                dialog.c.a("Creator's mode is intended for development use only. These settings can cause your game to crash or load potentially malicious code into your game.");

                dialog.a(DialogInterface.BUTTON_POSITIVE, "Enable", nullListener);
                dialog.a(DialogInterface.BUTTON_NEGATIVE, "Disable", onClickListener);

                dialog.show();
            }
            // The change is always accepted, and the category receives the same Boolean as the
            // switch.
            preference.b(enabled ? "On" : "Off");
            this.creatorsCategory.d(enabled);
            return true;
        });

        this.creatorsModeSwitch.e(false);
        this.creatorsModeSwitch.a(Boolean.valueOf(this.creatorsModeSwitch.F()));
        this.creatorsModeSwitch.e(true);

        this.looseFilesSwitch = (SwitchPreferenceCompat) a("load_loose_files");
        this.looseFilesDirPref = a("load_loose_files_dir");
        this.decryptedDbSwitch = (SwitchPreferenceCompat) a("load_decrypted_databse");
        this.looseFilesSwitch.a((preference, newValue) -> {
            // Both dependents receive the same Boolean, so the folder and decrypted-database
            // preferences follow the loose-files switch together.
            this.looseFilesDirPref.d((Boolean) newValue);
            this.decryptedDbSwitch.d((Boolean) newValue);
            return true;
        });
        this.looseFilesSwitch.a(Boolean.valueOf(this.looseFilesSwitch.F()));
        this.looseFilesDirPref.a(preference -> {
            // Each folder preference passes itself to pickDirectory, so the chosen path is stored
            // for that preference and not the other.
            this.pickDirectory(this.looseFilesDirPref);
            return true;
        });
        this.looseFilesDirPref.j();
        // When no folder has been stored yet, the preference is given the text No folder selected.
        final String looseFilesDirPath = this.looseFilesDirPref.l().getString(this.looseFilesDirPref.g(), "No folder selected");
        this.looseFilesDirPref.a(looseFilesDirPath);

        this.logcatSwitch = (SwitchPreferenceCompat) a("export_logcat");
        this.logcatDirPref = a("export_logcat_dir");
        this.logFilesSwitch = (SwitchPreferenceCompat) a("log_files");
        this.logSqlSwitch = (SwitchPreferenceCompat) a("log_sql");
        this.logcatSwitch.a((preference, newValue) -> {
            // All three logging preferences receive the export_logcat switch's new value at once.
            this.logcatDirPref.d((Boolean) newValue);
            this.logFilesSwitch.d((Boolean) newValue);
            this.logSqlSwitch.d((Boolean) newValue);
            return true;
        });
        this.logcatSwitch.a(Boolean.valueOf(this.logcatSwitch.F()));
        this.logcatDirPref.a(preference -> {
            this.pickDirectory(this.logcatDirPref);
            return true;
        });
        this.logcatDirPref.j();
        final String logcatDirPath = this.logcatDirPref.l().getString(this.logcatDirPref.g(), "No folder selected");
        this.logcatDirPref.a(logcatDirPath);

    }


}
