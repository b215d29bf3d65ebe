/*
 * Turns the rows of the query held in `query` into a list of Patch objects, one per row, in the
 * cursor's order. PatchDaoImpl.getGlobalPatches creates one of these for each call. It passes the
 * callable on with the table name "patches". call() gets a cursor from a_2.a using the dao's __db
 * and the query, and looks up each column position by name through c_2.a. It then walks the rows,
 * copying text columns across and mapping the three integer columns to nullable Boolean. The
 * cursor is closed in a finally block, and finalize() calls b() on the query when this object is
 * collected.
 */
package app.patch.db;

import a.a.a.a.c_2;

import android.database.Cursor;

import b.r.b.a_2;
import b.r.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GlobalPatchesCallable implements Callable<List<Patch>> {
  public final PatchDaoImpl dao;
  /**
   * call() reads this query each time it runs, and finalize() calls its b() when the callable is
   * collected; of the dao, only __db is used.
   */
  public final u query;

  public GlobalPatchesCallable(PatchDaoImpl patchDaoImpl, u query) {
    this.dao = patchDaoImpl;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.b();
  }

  @Override
  public List<Patch> call() {
    final Cursor _cursor = a_2.a(dao.__db, query, false);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      final int _cursorIndexOfPatchId = c_2.a(_cursor, "patchId");
      final int _cursorIndexOfName = c_2.a(_cursor, "name");
      final int _cursorIndexOfAuthor = c_2.a(_cursor, "author");
      final int _cursorIndexOfDescription = c_2.a(_cursor, "description");
      final int _cursorIndexOfPatchVersion = c_2.a(_cursor, "patchVersion");
      final int _cursorIndexOfGlobalVersion = c_2.a(_cursor, "globalVersion");
      final int _cursorIndexOfJapanVersion = c_2.a(_cursor, "japanVersion");
      final int _cursorIndexOfDokkanApkVersion = c_2.a(_cursor, "dokkanApkVersion");
      final int _cursorIndexOfDokkanAssetVersion = c_2.a(_cursor, "dokkanAssetVersion");
      final int _cursorIndexOfDokkanDbVersion = c_2.a(_cursor, "dokkanDbVersion");
      final int _cursorIndexOfSelected = c_2.a(_cursor, "selected");
      // Sized from getCount() so the list does not grow while filling; with no matching rows the
      // loop never runs and an empty list is returned, not null.
      final List<Patch> _result = new ArrayList<Patch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Patch _item;
        _item = new Patch();
        final String _tmpPatchId;
        _tmpPatchId = _cursor.getString(_cursorIndexOfPatchId);
        _item.patchId = _tmpPatchId;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.author = _tmpAuthor;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpPatchVersion;
        _tmpPatchVersion = _cursor.getString(_cursorIndexOfPatchVersion);
        _item.patchVersion = _tmpPatchVersion;
        final Integer _tmpGlobalVersion;
        // isNull is checked before getInt so that a NULL column becomes null instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfGlobalVersion)) {
          _tmpGlobalVersion = null;
        } else {
          _tmpGlobalVersion = _cursor.getInt(_cursorIndexOfGlobalVersion);
        }
        final Boolean _tmpGlobalVersion_1;
        if (_tmpGlobalVersion == null) {
          _tmpGlobalVersion_1 = null;
        } else {
          // Any nonzero integer counts as true: a stored 1 gives true, 0 gives false, and a stored
          // 2 would also give true.
          _tmpGlobalVersion_1 = _tmpGlobalVersion != 0;
        }
        _item.globalVersion = _tmpGlobalVersion_1;
        final Integer _tmpJapanVersion;
        if (_cursor.isNull(_cursorIndexOfJapanVersion)) {
          _tmpJapanVersion = null;
        } else {
          _tmpJapanVersion = _cursor.getInt(_cursorIndexOfJapanVersion);
        }
        final Boolean _tmpJapanVersion_1;
        if (_tmpJapanVersion == null) {
          _tmpJapanVersion_1 = null;
        } else {
          _tmpJapanVersion_1 = _tmpJapanVersion != 0;
        }
        _item.japanVersion = _tmpJapanVersion_1;
        final String _tmpDokkanApkVersion;
        _tmpDokkanApkVersion = _cursor.getString(_cursorIndexOfDokkanApkVersion);
        _item.dokkanApkVersion = _tmpDokkanApkVersion;
        final String _tmpDokkanAssetVersion;
        _tmpDokkanAssetVersion = _cursor.getString(_cursorIndexOfDokkanAssetVersion);
        _item.dokkanAssetVersion = _tmpDokkanAssetVersion;
        final String _tmpDokkanDbVersion;
        _tmpDokkanDbVersion = _cursor.getString(_cursorIndexOfDokkanDbVersion);
        _item.dokkanDbVersion = _tmpDokkanDbVersion;
        final Integer _tmpSelected;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        }
        final Boolean _tmpSelected_1;
        if (_tmpSelected == null) {
          _tmpSelected_1 = null;
        } else {
          _tmpSelected_1 = _tmpSelected != 0;
        }
        _item.selected = _tmpSelected_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both after the return and when a getter throws, so the cursor is closed on every path
      // out of call().
      _cursor.close();
    }
  }
}
