/*
 * Abstract database exposing patch storage through patchDao, with a static shared instance.
 */
package com.garsalio.patcher;

import app.patch.db.PatchStore;

import b.r.s;

public abstract class AppDatabase extends s {
    public static AppDatabase instance;

    public abstract PatchStore patchDao();
}
