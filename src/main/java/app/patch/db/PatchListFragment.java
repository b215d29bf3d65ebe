package app.patch.db;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.k.a.h;
import b.k.a.i;
import b.u.P;

import com.garsalio.patcher.R;
import com.garsalio.patcher.prefs.SettingsActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment listing the patches of a region.
 * Activities that contain this fragment must implement the
 * {@link OnPatchFragmentInteractionListener} interface.
 */
public class PatchListFragment extends h {

    public Context context;

    public PatcherViewModel viewModel;

    public TextView targetApk;
    public TextView targetApkVersion;
    public TextView targetAssetVersion;
    public TextView targetDbVersion;

    public ConstraintLayout apkInfoGroup;

    public ArrayList<String> selectedPatches = new ArrayList<>();

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // g_3 must hold a Serializable under "region"; any other type fails the cast.
        Region region = (Region) g_3.getSerializable("region");

        // Fetch the view model from this fragment's store, creating it if missing
        i activity = g();
        // Without an activity there is no factory, so this throws before the store is touched.
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        b.m.A factory = b.m.z.a(a.a.a.a.c_2.a(activity));
        b.m.D store = d();
        String canonicalName = PatcherViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<PatcherViewModel> modelClass = PatcherViewModel.class;
        // The key is a fixed prefix plus the canonical name, so every lookup of this class in this
        // store hits the same entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        b.m.y model = store.a.get(key);
        // A stored model is reused. A new one is created only when the entry is missing or holds
        // another type.
        if (!modelClass.isInstance(model)) {
            model = factory instanceof b.m.B
                    ? ((b.m.B) factory).a(key, PatcherViewModel.class)
                    : factory.a(PatcherViewModel.class);
            // Any model replaced under the same key has b() called on it.
            b.m.y previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        this.viewModel = (PatcherViewModel) model;

        this.viewModel.initialize(this.context, region);
        this.viewModel.getPatches().a(this, (patches) -> {
            PatchListAdapter patchAdapter = this.viewModel.getPatchAdapter();
            patchAdapter.patches = patches;
            // Tell the adapter's observers that the data set changed
            patchAdapter.a.b();
            // The selection is rebuilt from scratch on every update, so paths from an earlier list
            // do not linger.
            this.selectedPatches.clear();
            for (Patch patch : patches) {
                if (patch.selected) {
                    try {
                        // A patch whose save path fails is left out and reported, and the
                        // remaining patches are still added.
                        this.selectedPatches.add(
                                this.viewModel.getPatchSavePath(this.context, patch.patchId));
                    } catch (IOException e) {
                        P.b(this.context,
                                this.context.getString(R.string.error_patch_saving,
                                        patch.name, e.getLocalizedMessage()));
                    }
                }
            }
        });

        this.f(true);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.patcher_region,
                container, false);

        final ViewGroup debugInfoView = rootView.findViewById(R.id.debug_info);
        // The debug panel shows only while creators mode is on. GONE also removes it from layout.
        this.viewModel.getCreatorsMode().a(this, (enabled) ->
            debugInfoView.setVisibility(enabled ? View.VISIBLE : View.GONE));
        // getLayoutTransition returns null unless the layout enables animated changes, so this
        // layout must enable them.
        debugInfoView.getLayoutTransition().setDuration(150L);

        this.apkInfoGroup = rootView.findViewById(R.id.apk_info_group);
        this.targetApk = rootView.findViewById(R.id.target_apk);
        this.targetApkVersion = rootView.findViewById(R.id.target_apk_version);
        this.targetAssetVersion = rootView.findViewById(R.id.target_asset_version);
        this.targetDbVersion = rootView.findViewById(R.id.target_db_version);
        final Switch showApkInfo = rootView.findViewById(R.id.show_apk_info);
        final RecyclerView patchListView = rootView.findViewById(R.id.patch_list);

        this.viewModel.getPackageName().a(this,
                (targetApk) -> this.targetApk.setText(targetApk));
        this.viewModel.getVersionName().a(this,
                (targetApkVersion) -> this.targetApkVersion.setText(targetApkVersion));
        this.viewModel.getLatestAssetVersion().a(this,
                (targetAssetVersion) -> this.targetAssetVersion.setText(targetAssetVersion));
        this.viewModel.getAssetDbVersion().a(this,
                (targetDbVersion) -> this.targetDbVersion.setText(targetDbVersion));

        patchListView.setLayoutManager(new LinearLayoutManager(this.context,
                RecyclerView.VERTICAL, false));
        // The same adapter the patches observer fills in c().
        patchListView.setAdapter(this.viewModel.getPatchAdapter());
        showApkInfo.setOnCheckedChangeListener((r, checked) ->
                this.apkInfoGroup.setVisibility(checked ? View.VISIBLE : View.GONE));

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Only a context implementing the listener interface is stored. Any other context fails
        // the attach at once.
        if (context instanceof OnPatchFragmentInteractionListener) {
            this.context = context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPatchFragmentInteractionListener");
        }
    }

    @Override
    public void S() {
        super.S();
        // From here on, uses of this.context see null.
        this.context = null;
    }

    @Override
    public void T() {
        // Package watching starts in U and is stopped in both T and W.
        this.viewModel.stopWatchingPackages(this.context);
        super.T();
    }

    @Override
    public void U() {
        this.viewModel.startWatchingPackages(this.context);
        super.U();
    }

    @Override
    public void W() {
        this.viewModel.stopWatchingPackages(this.context);
        super.W();
    }

    @Override
    public void a(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.nav, menu);
    }

    @Override
    public boolean b(MenuItem menuItem) {
        // Returns true for the four handled ids and false for any other.
        switch (menuItem.getItemId()) {
            case R.id.btn__menu_oss:
                this.viewModel.getAttributions().a("Open Source Libraries");
                return true;
            case R.id.btn__menu_options:
                Intent intent = new Intent(this.context, SettingsActivity.class);
                a(intent, null);
                return true;
            case R.id.btn__menu_add_patch:
                this.viewModel.getFilePicker().show();
                return true;
            case R.id.btn__menu_start_game:
                try {
                    // Passes the paths collected by the patches observer. Any exception is
                    // reported through P.b with its message instead of propagating.
                    this.viewModel.getPatcherLib().applyPatchesAndRestart(
                            this.selectedPatches.toArray(new String[0]),
                            this.viewModel.getPatchDataDir(this.context));
                } catch (Exception e) {
                    P.b(this.context,
                            this.context.getString(R.string.error_patcher_start, e.getLocalizedMessage()));
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnPatchFragmentInteractionListener {
    }
}
