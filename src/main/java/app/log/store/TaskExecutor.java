/*
 * Runs delayed tasks on a scheduled pool of one core thread. The pool is created on the first
 * schedule call and is static, so every TaskExecutor instance shares it. Its threads are named
 * from "TaskExecutor:" and a shared counter.
 */
package app.log.store;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringUtils2;

public class TaskExecutor {

    private static ScheduledExecutorService scheduler = null;
    private static TaskExecutor taskExecutor = null;
    /**
     * Shared by every NamedThreadFactory; getAndIncrement gives the first thread 0, the next 1,
     * and so on.
     */
    private final static AtomicInteger threadCounter = new AtomicInteger();

    public TaskExecutor() {
    }

    public static synchronized TaskExecutor getInstance() {
        if (taskExecutor == null) {
            taskExecutor = new TaskExecutor();
        }
        return taskExecutor;
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public NamedThreadFactory() {
        }

        public Thread newThread(Runnable runnable) {
            int andIncrement = TaskExecutor.getThreadCounter().getAndIncrement();
            return new Thread(runnable, StringUtils2.concatStringInt("TaskExecutor:", andIncrement));
        }
    }

    /**
     * Delay j is in milliseconds. The pool is built under the class lock so that concurrent first
     * calls create only one; the task is then scheduled outside the lock, and the pool's future is
     * returned.
     */
    public final ScheduledFuture schedule(ScheduledFuture future, Runnable runnable, long j) {
        ScheduledExecutorService executor;
        synchronized (TaskExecutor.class) {
            if (scheduler == null) {
                scheduler = Executors.newScheduledThreadPool(1, new NamedThreadFactory());
            }
            executor = scheduler;
        }
        return executor.schedule(runnable, j, TimeUnit.MILLISECONDS);
    }
}
