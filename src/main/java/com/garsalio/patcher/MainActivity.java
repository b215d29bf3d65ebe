/*
 * Main screen. It asks for storage write permission, fetches or creates the PatchInitializer view
 * model, and attaches that model to this activity. It then sets up the toolbar and shows a
 * RegionsFragment. The activity implements the listener interfaces of RegionsFragment and
 * PatchListFragment.
 */
package com.garsalio.patcher;

import a.a.a.a.c_2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.patch.db.PatchInitializer;
import app.patch.db.PatchListFragment;
import app.patch.db.RegionsFragment;

import b.b.a.m;
import b.k.a.h;
import b.m.A;
import b.m.B;
import b.m.D;
import b.m.y;
import b.m.z;
import b.u.P;

public class MainActivity extends m
        implements RegionsFragment.PatcherFragmentListener, PatchListFragment.OnPatchFragmentInteractionListener {

    public PatchInitializer viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult; the request is
            // asynchronous, so onCreate continues without waiting for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // fetch the view model from the store, creating it if needed
        A factory = z.a(c_2.a(this));
        D store = d();
        String canonicalName = PatchInitializer.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Built in the lifecycle library's default-key form, so every lookup for this class reads
        // and writes the same slot in the store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        // A missing entry, or one of another type, is replaced by a fresh model from the factory;
        // b() is called on any entry displaced by the put.
        if (!PatchInitializer.class.isInstance(model)) {
            model = factory instanceof B ? ((B) factory).a(key, PatchInitializer.class) : factory.a(PatchInitializer.class);
            y previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        this.viewModel = (PatchInitializer) model;

        this.viewModel.attach(this);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        Bundle args = new Bundle();

        h fragment = new RegionsFragment();
        fragment.m(args);
        this.showFragment(fragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android returns when the request is cancelled, counts as a
        // denial and shows the error message.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            P.a(this, this.getString(R.string.error_missing_external_storage_permission));
        }
    }

    public void showFragment(h fragment) {
        b.k.a.D fragmentTransaction = g().a();
        fragmentTransaction.a(R.id.main_frame, fragment);
        fragmentTransaction.a();
    }
}
