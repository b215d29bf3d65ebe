/*
 * Root settings screen loaded from the settings XML resource; SettingsActivity shows it first.
 */
package com.garsalio.patcher.prefs;

import android.os.Bundle;

import b.p.p;

import com.garsalio.patcher.R;

public class SettingsFrament extends p {
    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        this.a(R.xml.settings, rootKey);

    }
}
