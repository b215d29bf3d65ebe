package b.r;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the invalidation tracker: hands out LiveData of queries, computed off the main
 * thread while observed and computed again after each committed write.
 */
public class h {
    public final s database;
    public final List<Tracked<?>> tracked = new CopyOnWriteArrayList<>();

    public h(s database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.database = database;
    }

    public <T> MutableLiveData<T> a(String[] tables, boolean inTransaction, Callable<T> compute) {
        Tracked<T> data = new Tracked<>(compute);
        this.tracked.add(data);
        return data;
    }

    /** A write was committed: every observed query runs again. */
    public void a() {
        for (Tracked<?> data : this.tracked) {
            if (data.e()) {
                data.c();
            }
        }
    }

    public static class Tracked<T> extends MutableLiveData<T> {
        public final Callable<T> compute;

        public Tracked(Callable<T> compute) {
            this.compute = compute;
        }

        @Override
        public void c() {
            b.c.a.a.c_2.b.execute(() -> {
                try {
                    b(this.compute.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            });
        }
    }
}
