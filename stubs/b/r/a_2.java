package b.r;

import android.content.Context;

import b.t.a.a.e;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the database configuration: a is the helper factory, b the context, c the file name.
 * The other settings are taken and not used.
 */
public class a_2 {
    public final e a;
    public final Context b;
    public final String c;

    public a_2(Context context, String name, e factory, s.c_2 migrations, List<?> callbacks,
               boolean allowMainThreadQueries, s.b_2 journalMode, Executor queryExecutor,
               Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
