package app.patch.db;

import android.database.Cursor;

import b.t.a.b_2;

import com.garsalio.patcher.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PatchDbOpenDelegate extends b.r.t.a_2 {
  public PatchDbOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    db = database;
  }

  public final AppDatabase_Impl db;

  @Override
  public void a(b_2 database) {
    b.t.a.a.b_2 sqlDb = (b.t.a.a.b_2) database;
    // IF NOT EXISTS leaves an existing patches table untouched even when its columns differ, so a
    // mismatch is only caught by the check in e.
    sqlDb.b.execSQL("CREATE TABLE IF NOT EXISTS `patches` (`patchId` TEXT NOT NULL, `name` TEXT, `author` TEXT, `description` TEXT, `patchVersion` TEXT, `globalVersion` INTEGER, `japanVersion` INTEGER, `dokkanApkVersion` TEXT, `dokkanAssetVersion` TEXT, `dokkanDbVersion` TEXT, `selected` INTEGER, PRIMARY KEY(`patchId`))");
    sqlDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row with id 42, so running a again overwrites the stored
    // hash instead of adding a row.
    sqlDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9520b9610de179a3ee48dc25b9c9809e')");
  }

  /**
   * Drops only patches; room_master_table is left in place.
   */
  @Override
  public void b(b_2 database) {
    ((b.t.a.a.b_2) database).b.execSQL("DROP TABLE IF EXISTS `patches`");
  }

  @Override
  public void d(b_2 database) {
    // Names are collected first and the cursor closed before any DROP runs, so no statement
    // executes while the trigger list is still being read.
    final List<String> triggers = new ArrayList<>();
    final b.t.a.a.b_2 sqlDb = (b.t.a.a.b_2) database;
    final Cursor cursor = sqlDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      while (cursor.moveToNext()) {
        triggers.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
    }
    // Drop the FTS content sync triggers before migrating
    for (String trigger : triggers) {
      // Matching is by prefix only; triggers with any other name are kept.
      if (trigger.startsWith("room_fts_content_sync_")) {
        sqlDb.b.execSQL("DROP TRIGGER IF EXISTS " + trigger);
      }
    }
  }

  @Override
  public void c(b_2 database) {
  }

  @Override
  public void e(b_2 database) {
    // Must stay in step with the CREATE TABLE in a: same names, types, NOT NULL flags and key
    // position, where patchId alone is NOT NULL with position 1.
    final HashMap<String, b.r.b.b_2.a_2> _columnsPatches = new HashMap<String, b.r.b.b_2.a_2>(11);
    _columnsPatches.put("patchId", new b.r.b.b_2.a_2("patchId", "TEXT", true, 1));
    _columnsPatches.put("name", new b.r.b.b_2.a_2("name", "TEXT", false, 0));
    _columnsPatches.put("author", new b.r.b.b_2.a_2("author", "TEXT", false, 0));
    _columnsPatches.put("description", new b.r.b.b_2.a_2("description", "TEXT", false, 0));
    _columnsPatches.put("patchVersion", new b.r.b.b_2.a_2("patchVersion", "TEXT", false, 0));
    _columnsPatches.put("globalVersion", new b.r.b.b_2.a_2("globalVersion", "INTEGER", false, 0));
    _columnsPatches.put("japanVersion", new b.r.b.b_2.a_2("japanVersion", "INTEGER", false, 0));
    _columnsPatches.put("dokkanApkVersion", new b.r.b.b_2.a_2("dokkanApkVersion", "TEXT", false, 0));
    _columnsPatches.put("dokkanAssetVersion", new b.r.b.b_2.a_2("dokkanAssetVersion", "TEXT", false, 0));
    _columnsPatches.put("dokkanDbVersion", new b.r.b.b_2.a_2("dokkanDbVersion", "TEXT", false, 0));
    _columnsPatches.put("selected", new b.r.b.b_2.a_2("selected", "INTEGER", false, 0));
    // Both sets are empty: the expected table has no foreign keys and no indices.
    final HashSet<b.r.b.b_2.b_3> _foreignKeysPatches = new HashSet<b.r.b.b_2.b_3>(0);
    final HashSet<b.r.b.b_2.d> _indicesPatches = new HashSet<b.r.b.b_2.d>(0);
    final b.r.b.b_2 _infoPatches = new b.r.b.b_2("patches", _columnsPatches, _foreignKeysPatches, _indicesPatches);

    // Read the schema that the database actually has for `patches`
    final b.t.a.a.b_2 sqlDb = (b.t.a.a.b_2) database;
    final Cursor columnsCursor = sqlDb.b("PRAGMA table_info(`" + "patches" + "`)");
    final Map<String, b.r.b.b_2.a_2> existingColumns = new HashMap<>();
    try {
      // Guards the index lookups below; with no columns, existingColumns stays empty.
      if (columnsCursor.getColumnCount() > 0) {
        final int nameIndex = columnsCursor.getColumnIndex("name");
        final int typeIndex = columnsCursor.getColumnIndex("type");
        final int notNullIndex = columnsCursor.getColumnIndex("notnull");
        final int pkIndex = columnsCursor.getColumnIndex("pk");
        while (columnsCursor.moveToNext()) {
          final String name = columnsCursor.getString(nameIndex);
          final String type = columnsCursor.getString(typeIndex);
          // notnull is 1 for a NOT NULL column, so here patchId reads true and the others false.
          final boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
          final int primaryKeyPosition = columnsCursor.getInt(pkIndex);
          existingColumns.put(name, new b.r.b.b_2.a_2(name, type, notNull, primaryKeyPosition));
        }
      }
    } finally {
      columnsCursor.close();
    }

    final Set<b.r.b.b_2.b_3> existingForeignKeys = new HashSet<>();
    final Cursor foreignKeysCursor = sqlDb.b("PRAGMA foreign_key_list(`" + "patches" + "`)");
    try {
      final int idIndex = foreignKeysCursor.getColumnIndex("id");
      final int seqIndex = foreignKeysCursor.getColumnIndex("seq");
      final int tableIndex = foreignKeysCursor.getColumnIndex("table");
      final int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
      final int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
      // b.r.b.b_2.a reads from this same cursor; rows are then revisited with moveToPosition, so
      // wherever that call leaves the cursor does not matter.
      final List<b.r.b.b_2.c_2> mappings = b.r.b.b_2.a(foreignKeysCursor);
      final int count = foreignKeysCursor.getCount();
      for (int i = 0; i < count; i++) {
        foreignKeysCursor.moveToPosition(i);
        // Only the first row of each foreign key starts a new entry
        if (foreignKeysCursor.getInt(seqIndex) == 0) {
          // Every mapping whose a equals this id adds its c and d, so a key spanning two columns
          // puts two entries in each list.
          final int id = foreignKeysCursor.getInt(idIndex);
          final List<String> columns = new ArrayList<>();
          final List<String> referencedColumns = new ArrayList<>();
          for (b.r.b.b_2.c_2 mapping : mappings) {
            if (mapping.a == id) {
              columns.add(mapping.c);
              referencedColumns.add(mapping.d);
            }
          }
          existingForeignKeys.add(new b.r.b.b_2.b_3(foreignKeysCursor.getString(tableIndex),
                  foreignKeysCursor.getString(onDeleteIndex), foreignKeysCursor.getString(onUpdateIndex),
                  columns, referencedColumns));
        }
      }
    } finally {
      foreignKeysCursor.close();
    }

    final Cursor indicesCursor = sqlDb.b("PRAGMA index_list(`" + "patches" + "`)");
    // Stays null when the index list cannot be read completely
    Set<b.r.b.b_2.d> existingIndices = null;
    try {
      final int nameIndex = indicesCursor.getColumnIndex("name");
      final int originIndex = indicesCursor.getColumnIndex("origin");
      final int uniqueIndex = indicesCursor.getColumnIndex("unique");
      // If any of the three columns is missing, existingIndices stays null.
      if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
        final Set<b.r.b.b_2.d> indices = new HashSet<>();
        boolean complete = true;
        while (indicesCursor.moveToNext()) {
          if (!"c".equals(indicesCursor.getString(originIndex))) {
            continue;
          }
          // unique is 1 for a unique index, so true is passed only then.
          final b.r.b.b_2.d index = b.r.b.b_2.a(sqlDb, indicesCursor.getString(nameIndex),
                  indicesCursor.getInt(uniqueIndex) == 1);
          // A single index for which b.r.b.b_2.a returns null discards the whole set, not just
          // that index.
          if (index == null) {
            complete = false;
            break;
          }
          indices.add(index);
        }
        if (complete) {
          existingIndices = indices;
        }
      }
    } finally {
      indicesCursor.close();
    }

    final b.r.b.b_2 _existingPatches = new b.r.b.b_2("patches", existingColumns, existingForeignKeys, existingIndices);
    // When equals reports a difference, the message carries both descriptions, Expected before
    // Found, for side-by-side comparison.
    if (! _infoPatches.equals(_existingPatches)) {
      throw new IllegalStateException("Migration didn't properly handle patches(com.garsalio.patcher.Patch).\n"
              + " Expected:\n" + _infoPatches + "\n"
              + " Found:\n" + _existingPatches);
    }
  }
}
