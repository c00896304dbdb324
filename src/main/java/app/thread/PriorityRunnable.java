/*
 * Wraps a task so that it runs after lowering the calling thread's priority, which stays lowered
 * after the task returns.
 */
package app.thread;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Run the wrapped task at background priority
        Process.setThreadPriority(10);
        // Exceptions thrown by the wrapped task pass unchanged to the caller.
        runnable.run();
    }
}
