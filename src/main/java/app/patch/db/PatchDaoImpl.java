/*
 * Reads and writes Patch rows through the database object in __db; the constructor builds an
 * insert, a delete and an update adapter around it. Each getter makes a fresh query and passes a
 * new callable, with the table name "patches", to __db.g(), returning the LiveData it gives back.
 */
package app.patch.db;

import androidx.lifecycle.LiveData;

import b.r.b_2;
import b.r.c_2;
import b.r.s;
import b.r.u;
import b.t.a.a.g;
import b.t.a.f;

import java.util.List;

public final class PatchDaoImpl implements PatchStore {
  public final s __db;

  public final c_2 __insertionAdapterOfPatch;

  public final b_2 __deletionAdapterOfPatch;

  public final b_2 __updateAdapterOfPatch;

  public PatchDaoImpl(s __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatch = new PatchInsertAdapter(this, __db);
    this.__deletionAdapterOfPatch = new PatchDeleteAdapter(this, __db);
    this.__updateAdapterOfPatch = new PatchUpdateAdapter(this, __db);
  }

  /**
   * __db.m() runs only after executeInsert returns normally, and __db.e() runs on every path,
   * including a failed insert.
   */
  public void insert(Patch patch) {
    __db.b();
    __db.c();
    try {
      final f stmt = __insertionAdapterOfPatch.a();
      try {
        __insertionAdapterOfPatch.a(stmt, patch);
        ((g) stmt).b.executeInsert();
      } finally {
        // Hand the shared statement back to the adapter
        __insertionAdapterOfPatch.a(stmt);
      }
      __db.m();
    } finally {
      __db.e();
    }
  }

  public LiveData<List<Patch>> getGlobalPatches() {
    // Rows whose globalVersion is NULL or 0 are left out; equal names are ordered by patchVersion
    // as text, descending, so "9" comes before "10".
    final String _sql = "SELECT * FROM patches WHERE globalVersion = 1 ORDER BY name ASC, patchVersion DESC";
    final u _statement = u.a(_sql, 0);
    return __db.g().a(new String[]{"patches"}, false, new GlobalPatchesCallable(this, _statement));
  }

  public LiveData<List<Patch>> getJapanPatches() {
    final String _sql = "SELECT * FROM patches WHERE japanVersion = 1 ORDER BY name ASC, patchVersion DESC";
    final u _statement = u.a(_sql, 0);
    return __db.g().a(new String[]{"patches"}, false, new JapanPatchesCallable(this, _statement));
  }
}
