/*
 * Runs each submitted task by posting it to one Android Handler, so the task executes later on
 * that handler's looper thread rather than on the caller's thread.
 */
package app.executor;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * 线程分发处理器
 */
public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the looper is quitting, and the task is then dropped, so
        // this is reported as a rejection.
        if (!handler.post(Objects.requireNonNull(command))) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
