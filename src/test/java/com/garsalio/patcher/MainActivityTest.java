/*
 * Checks the main screen right after start, and the toast shown when the storage permission is
 * refused. After start the first page belongs to Japan and is visible, while the Global page is
 * hidden.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.patch.db.PatchListFragment;
import app.patch.db.Region;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startShowsRegionTabsAndTheFirstRegionsPage() throws Exception {
        MainActivity activity = start();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.tabs.size());
        assertEquals("Japan", tabs.tabs.get(0).text.toString());
        assertEquals("Global", tabs.tabs.get(1).text.toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        PatchListFragment page = page(activity, 0);
        assertSame(Region.JAPAN, page.viewModel.region);
        assertEquals(View.VISIBLE, page.getView().getVisibility());
        assertEquals(View.GONE, page(activity, 1).getView().getVisibility());
        assertEquals(View.VISIBLE, page.apkInfoGroup.getVisibility());
        // No patch files were imported, so the list has no child views.
        assertEquals(0, ((RecyclerView) page.getView().findViewById(R.id.patch_list)).getChildCount());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu holds four items, with Add patch first.
        assertEquals(4, menu.size());
        assertEquals("Add patch", menu.getItem(0).getTitle().toString());
    }

    @Test
    public void refusedStoragePermissionIsReported() throws Exception {
        MainActivity activity = start();
        // Request code 1 with a result of -1, which is PackageManager.PERMISSION_DENIED, for the
        // write permission. The activity answers with the missing-permission message as a toast.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        settle(activity);
        assertEquals(activity.getString(R.string.error_missing_external_storage_permission), ShadowToast.getTextOfLatestToast());
    }
}
