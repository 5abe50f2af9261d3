package com.galvaza.teacher;

import com.allelia.app.mark.http.HttpUtil;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

/**
 * Keeps a test's work inside the test. The app's io work runs on an executor that counts its tasks;
 * after the test, still in its sandbox, this waits until neither that work nor a call of the marking
 * module runs any more, and leaves the test's screens off the EventBus. Else a reply could come
 * back in the next test, after its reset and login, as a 005 or "logged in elsewhere" prompt on its
 * screen, and an earlier test's task list would refresh on the next test's events.
 */
public final class EndOfTest extends ExternalResource {
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "test-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler IO = Schedulers.from(task -> {
        RUNNING.incrementAndGet();
        POOL.execute(() -> {
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }, true);

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO);
    }

    @Override
    protected void after() {
        try {
            Field builder = HttpUtil.class.getDeclaredField("builder");
            builder.setAccessible(true);
            Dispatcher marking = ((OkHttpClient.Builder) builder.get(HttpUtil.getInstance())).build().dispatcher();
            long deadline = System.currentTimeMillis() + 10000;
            while (RUNNING.get() > 0 || marking.runningCallsCount() > 0) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("requests still running after the test");
                }
                Thread.sleep(10);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
