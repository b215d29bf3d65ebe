/*
 * Covers selecting and deleting imported patches from the list. startWithTwoPatches is shared
 * setup, also used by GameTest: it imports Speed for both regions and Art for the first only, so
 * the first page shows Art at index 0 and Speed at index 1. Selections are stored as the canonical
 * paths of the saved copies and survive a new activity. Deleting goes through a row's long-press
 * popup menu.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class SelectDeleteTest extends AppTestBase {
    public static MainActivity startWithTwoPatches() throws Exception {
        patchFile("speed.udpf", "UDPF", "id=speed", "name=Speed", "author=Ann", "version=1.2", "regions=jp,glb");
        patchFile("art.udpf", "UDPF", "id=art", "name=Art", "author=Bo", "version=3", "regions=jp");
        MainActivity activity = start();
        menu(activity, R.id.btn__menu_add_patch);
        pick(activity, "speed.udpf", "art.udpf");
        return activity;
    }

    public static View row(MainActivity activity, int position, int index) {
        // Returns the laid-out child view at that index; ViewGroup.getChildAt gives null when the
        // index is out of range.
        return ((RecyclerView) page(activity, position).getView().findViewById(R.id.patch_list)).getChildAt(index);
    }

    public static boolean checked(MainActivity activity, int index) {
        // Reads the checkbox of a row on the first page only.
        return ((CheckBox) row(activity, 0, index).findViewById(R.id.patch_selected)).isChecked();
    }

    @Test
    public void tappingARowStoresItsSelectionAcrossStarts() throws Exception {
        MainActivity activity = startWithTwoPatches();

        // Tapping the whole row, not just its checkbox, selects Speed.
        row(activity, 0, 1).performClick();
        settle(activity);
        String speedPath = new File(activity.getFilesDir(), "patches/speed.udpf").getCanonicalPath();
        // The page keeps the canonical path of the saved copy in the patches folder, not the path
        // of the picked file.
        assertEquals(Collections.singletonList(speedPath), page(activity, 0).selectedPatches);

        // A second activity reads the selection back from storage, so Speed's box starts checked
        // there.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(again);
        assertFalse(checked(again, 0));
        assertTrue(checked(again, 1));

        // This time the checkbox itself is clicked, which clears the selection that tapping the
        // row set.
        row(again, 0, 1).findViewById(R.id.patch_selected).performClick();
        settle(again);
        assertFalse(checked(again, 1));
        assertEquals(Collections.emptyList(), page(again, 0).selectedPatches);
    }

    @Test
    public void deleteRemovesTheFileAndTheRowFromEveryRegion() throws Exception {
        MainActivity activity = startWithTwoPatches();
        File saved = new File(activity.getFilesDir(), "patches/speed.udpf");

        // Long-pressing Speed opens a popup menu, and its delete item is chosen.
        row(activity, 0, 1).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.btn__menu_delete_patch, 0);
        settle(activity);

        assertFalse(saved.exists());
        assertEquals(Arrays.asList("Art (v3) by Bo"), rows(activity, 0));
        // Speed was the only row on the Global page, so that list is empty too.
        assertEquals(Collections.emptyList(), rows(activity, 1));
    }

    @Test
    public void deletingAPatchWhoseFileIsGoneIsReportedAndKeepsTheRow() throws Exception {
        MainActivity activity = startWithTwoPatches();
        // The saved copy of Art is removed outside the app, so deleting it from the list then
        // fails.
        new File(activity.getFilesDir(), "patches/art.udpf").delete();

        row(activity, 0, 0).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.btn__menu_delete_patch, 0);
        settle(activity);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to delete patch art"));
        // When the file cannot be deleted, the row is kept and the list still shows both patches.
        assertEquals(Arrays.asList("Art (v3) by Bo", "Speed (v1.2) by Ann"), rows(activity, 0));
    }
}
