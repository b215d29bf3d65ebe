/*
 * Concrete database that opens its SQLite storage from a configuration and hands out a single,
 * lazily created PatchDaoImpl. The a method wraps a PatchDbOpenDelegate in an open callback and
 * passes the context, database name and callback to config.a to build the database. The d method
 * names a single table, patches, with no shadow tables or views.
 */
package com.garsalio.patcher;

import android.content.Context;

import app.patch.db.PatchDaoImpl;
import app.patch.db.PatchDbOpenDelegate;
import app.patch.db.PatchStore;

import b.r.a_2;
import b.r.h;
import b.r.t;
import b.t.a.a.e;
import b.t.a.c_2;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in patchDao sees an instance that another thread has
     * fully published.
     */
    public volatile PatchStore _patchDao;

    @Override
    public b.t.a.c_2 a(a_2 config) {
        // create the opener for the database
        final t openCallback = new t(config, new PatchDbOpenDelegate(this, 1),
                "9520b9610de179a3ee48dc25b9c9809e", "f336417e67a961fe0e8415f912fd51eb");
        // configure the sqlite database
        final Context context = config.b;
        final String name = config.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.t.a.c_2.b_2 configuration = new b.t.a.c_2.b_2(context, name, openCallback);
        // create the sqlite database
        final b.t.a.c_2 sqliteDb = ((e) config.a).a(configuration);
        return sqliteDb;
    }

    @Override
    public h d() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new h(this, shadowTablesMap, viewTables, "patches");
    }

    @Override
    public PatchStore patchDao() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a PatchDaoImpl.
        if (this._patchDao != null) {
            return this._patchDao;
        } else {
            synchronized(this) {
                if(this._patchDao == null) {
                    this._patchDao = new PatchDaoImpl(this);
                }
                return this._patchDao;
            }
        }
    }
}
