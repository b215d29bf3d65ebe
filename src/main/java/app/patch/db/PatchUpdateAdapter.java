/*
 * Supplies the SQL that rewrites every column of the patches row whose patchId matches, and binds
 * a Patch to its twelve placeholders. The first eleven carry the new values in column order, and
 * the twelfth is the WHERE key.
 */
package app.patch.db;

import b.r.b_2;
import b.r.s;
import b.t.a.f;

public class PatchUpdateAdapter extends b_2 {
  public PatchUpdateAdapter(PatchDaoImpl patchDaoImpl, s __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "UPDATE OR REPLACE `patches` SET `patchId` = ?,`name` = ?,`author` = ?,`description` = ?,`patchVersion` = ?,`globalVersion` = ?,`japanVersion` = ?,`dokkanApkVersion` = ?,`dokkanAssetVersion` = ?,`dokkanDbVersion` = ?,`selected` = ? WHERE `patchId` = ?";
  }

  @Override
  public void a(f stmt, Object o) {
    // patchId is bound twice, at 1 and at 12, from the same field, so the row keeps its key; a
    // null patchId matches no row, since = NULL is never true.
    final Patch value = (Patch) o;
    if (value.patchId == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.patchId);
    }
    if (value.name == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.name);
    }
    if (value.author == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.author);
    }
    if (value.description == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.description);
    }
    if (value.patchVersion == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.patchVersion);
    }
    // Flags go in as 1 for true, 0 for false and NULL for null.
    final Integer _tmp;
    if (value.globalVersion == null) {
      _tmp = null;
    } else {
      _tmp = value.globalVersion ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.a(6);
    } else {
      stmt.a(6, _tmp);
    }
    final Integer _tmp_1;
    if (value.japanVersion == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.japanVersion ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.a(7);
    } else {
      stmt.a(7, _tmp_1);
    }
    if (value.dokkanApkVersion == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.dokkanApkVersion);
    }
    if (value.dokkanAssetVersion == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.dokkanAssetVersion);
    }
    if (value.dokkanDbVersion == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.dokkanDbVersion);
    }
    final Integer _tmp_2;
    if (value.selected == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.selected ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.a(11);
    } else {
      stmt.a(11, _tmp_2);
    }
    // Bound last as the WHERE value, so index 12 must remain the final placeholder.
    if (value.patchId == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.patchId);
    }
  }
}
