package b.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the architecture task executor: b runs database queries off the main thread, one
 * at a time.
 */
public class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });
}
