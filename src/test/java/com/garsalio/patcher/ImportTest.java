/*
 * Imports patch files through the add-patch menu and the file picker, and also reads the patches
 * table directly through the DAO. A patch file is a UDPF line followed by key=value lines. Its
 * regions value decides which pages list it, and the file is copied into a patches folder under
 * the app's files folder. Rejected files show a toast and leave the list empty. The direct reads
 * cover the table-shape check and how the nullable flags come back.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.patch.db.JapanPatchesCallable;
import app.patch.db.Patch;
import app.patch.db.PatchDaoImpl;

import b.r.u;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class ImportTest extends AppTestBase {
    /**
     * The query behind the Japan list: japanVersion = 1 keeps the patches flagged for Japan,
     * ordered by name, with the highest patchVersion first among equal names.
     */
    public static final String JAPAN_QUERY = "SELECT * FROM patches WHERE japanVersion = 1 ORDER BY name ASC, patchVersion DESC";

    @Test
    public void importedPatchesAreListedPerRegionAndSaved() throws Exception {
        // regions=jp,glb puts Speed on both pages, while Art's regions=jp keeps it on the first
        // page.
        patchFile("speed.udpf", "UDPF", "id=speed", "name=Speed", "author=Ann", "version=1.2", "regions=jp,glb");
        patchFile("art.udpf", "UDPF", "id=art", "name=Art", "author=Bo", "version=3", "regions=jp");
        MainActivity activity = start();

        menu(activity, R.id.btn__menu_add_patch);
        pick(activity, "speed.udpf", "art.udpf");

        // Row text is the name, then the version with a v prefix in parentheses, then the author.
        // Art sorts before Speed.
        assertEquals(Arrays.asList("Art (v3) by Bo", "Speed (v1.2) by Ann"), rows(activity, 0));
        assertEquals(Arrays.asList("Speed (v1.2) by Ann"), rows(activity, 1));
        File saveDir = new File(activity.getFilesDir(), "patches");
        assertTrue(new File(saveDir, "speed.udpf").isFile());
        assertTrue(new File(saveDir, "art.udpf").isFile());
    }

    @Test
    public void aFileThatIsNotAPatchIsReportedAndChangesNothing() throws Exception {
        // The file lacks the UDPF first line, so it is not read as a patch.
        patchFile("notes.udpf", "just some notes");
        MainActivity activity = start();

        menu(activity, R.id.btn__menu_add_patch);
        pick(activity, "notes.udpf");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to read patch file"));
        assertEquals(0, rows(activity, 0).size());
    }

    @Test
    public void aPatchWhoseIdLeavesTheSaveFolderIsNotSaved() throws Exception {
        // The id ../x points out of the save folder, so saving is refused with a toast, and no
        // x.udpf appears where the last assert looks.
        patchFile("escape.udpf", "UDPF", "id=../x", "name=Escape", "version=1", "regions=jp");
        MainActivity activity = start();

        menu(activity, R.id.btn__menu_add_patch);
        pick(activity, "escape.udpf");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to save patch"));
        assertEquals(0, rows(activity, 0).size());
        assertFalse(new File(activity.getFilesDir(), "com.bandainamcogames.dbzdokkan/x.udpf").exists());
    }

    @Test
    public void aPatchesTableOfAnotherShapeFailsTheSchemaCheck() throws Exception {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("patch-database");
        path.getParentFile().mkdirs();
        // A version-1 database with a two-column patches table is written before the app first
        // opens it, so the app meets a table of another shape.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE patches (patchId TEXT, name TEXT)");
        old.setVersion(1);
        old.close();
        MainActivity activity = start();
        PatchDaoImpl dao = (PatchDaoImpl) page(activity, 0).viewModel.patchStore;

        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> new JapanPatchesCallable(dao, u.a(JAPAN_QUERY, 0)).call());
        assertTrue(failure.getMessage().startsWith("Migration didn't properly handle patches"));
        AppDatabase.instance = null; // it never opened, so there is nothing to close
    }

    @Test
    public void storedFlagsReadBackAsNullFalseAndTrue() throws Exception {
        MainActivity activity = start();
        PatchDaoImpl dao = (PatchDaoImpl) page(activity, 0).viewModel.patchStore;
        Patch patch = new Patch();
        patch.patchId = "flags";
        patch.japanVersion = true;
        patch.globalVersion = null;
        patch.selected = false;
        // The insert runs on a separate thread, and get() waits for it to finish before the read.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(patch)).get();

        // japanVersion true, globalVersion null and selected false must each read back as they
        // were stored, so a null is not turned into false.
        List<Patch> read = new JapanPatchesCallable(dao, u.a(JAPAN_QUERY, 0)).call();

        assertEquals(1, read.size());
        assertTrue(read.get(0).japanVersion);
        assertNull(read.get(0).globalVersion);
        assertFalse(read.get(0).selected);
    }
}
