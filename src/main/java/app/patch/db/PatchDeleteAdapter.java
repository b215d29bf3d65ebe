/*
 * Supplies the SQL that deletes one patches row by patchId and binds the Patch's patchId as its
 * only parameter, or NULL when it is null.
 */
package app.patch.db;

import b.r.b_2;
import b.r.s;
import b.t.a.f;

public class PatchDeleteAdapter extends b_2 {
  public PatchDeleteAdapter(PatchDaoImpl patchDaoImpl, s __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "DELETE FROM `patches` WHERE `patchId` = ?";
  }

  @Override
  public void a(f stmt, Object o) {
    final Patch value = (Patch) o;
    if (value.patchId == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.patchId);
    }
  }
}
