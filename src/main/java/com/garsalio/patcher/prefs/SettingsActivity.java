/*
 * Hosts the settings screens under a toolbar. onCreate shows SettingsFrament first. When a
 * preference asks for a fragment, the a method builds one with this activity's class loader and
 * pref.e(), passes it pref.c() as arguments, sets the toolbar title to pref.o(), and adds the
 * fragment in a back stack entry. Home first tries g().d(), and when that returns false it
 * navigates to the parent intent.
 */
package com.garsalio.patcher.prefs;

import a.a.a.a.c_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import b.b.a.m;
import b.k.a.D;
import b.k.a.h;
import b.p.p;

import com.garsalio.patcher.R;

public class SettingsActivity extends m implements p.c_2 {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings);
        toolbar = findViewById(R.id.settings_toolbar);
        this.a(toolbar);
        this.k().d(true);
        this.k().c(true);
        D fragmentTransaction = g().a();
        fragmentTransaction.a(R.id.settings_frame, new SettingsFrament());
        fragmentTransaction.a();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!this.g().d()) {
                    Intent intent = c_2.b(this);
                    if (intent == null) {
                        // Thrown when no parent intent is found; the message ties that case to the
                        // manifest meta-data.
                        throw new IllegalArgumentException(
                                new StringBuilder("Activity ")
                                        .append(SettingsActivity.class.getSimpleName())
                                        .append(" does not have a parent activity name specified. (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)").toString());
                    }

                    c_2.a(this, intent);
                }
                // Home is reported as handled whichever branch ran.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean a(p caller, Preference pref) {
        Bundle args = pref.c();
        h fragment = g()
                .b().a(
                        this.getClassLoader(),
                        pref.e());
        fragment.m(args);
        fragment.a(caller, 0);
        toolbar.setTitle(pref.o().toString());
        // Show the new Fragment and add it to the back stack
        D ft = g().a();
        ft.a(R.id.settings_frame, fragment);
        String backStackName = pref.o().toString();
        // The transaction must allow back stack use; the entry is named with the same text as the
        // toolbar title.
        if (!ft.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        ft.h = true;
        ft.j = backStackName;
        ft.a();

        return true;
    }
}
