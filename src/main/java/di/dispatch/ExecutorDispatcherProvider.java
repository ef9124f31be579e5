/*
 * Four shared factories, told apart by index, each of which looks up an Executor in the container
 * passed to f and turns it into a v0_2 through i0_2.H. The index chooses the qualifier class for
 * the lookup: 0 uses gc.a_2, 1 uses c_2, 2 uses b_2 and any other value uses gc.d_2.
 */
package di.dispatch;

import gc.b_2;
import gc.c_2;

import hc.f_2;
import hc.r_2;

import java.util.concurrent.Executor;

import n.d_2;

import app.content3.i0_2;

import nm.v0_2;

/**
 * Component factory that turns the qualified executor selected by its index into a coroutine dispatcher.
 */
public final class ExecutorDispatcherProvider implements f_2 {

    public static final ExecutorDispatcherProvider ioProvider = new ExecutorDispatcherProvider(0);

    public static final ExecutorDispatcherProvider defaultProvider = new ExecutorDispatcherProvider(1);

    public static final ExecutorDispatcherProvider mainProvider = new ExecutorDispatcherProvider(2);

    public static final ExecutorDispatcherProvider lazyProvider = new ExecutorDispatcherProvider(3);

    /**
     * Fixed at construction, it selects the qualifier in provide.
     */
    public final int index;

    public ExecutorDispatcherProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object f(d_2 container) {
        // Every case calls provide with the same container, so f behaves as provide for each
        // index.
        switch (index) {
            case 0: return provide(container);
            case 1: return provide(container);
            case 2: return provide(container);
            default: return provide(container);
        }
    }

    public final v0_2 provide(d_2 c) {
        switch (index) {
            case 0: {
                Object executor = c.g(new r_2(gc.a_2.class, Executor.class));
                // Each branch alike passes the lookup result to i0_2.k with a message before the
                // cast.
                i0_2.k(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return i0_2.H((Executor) executor);
            }
            case 1: {
                Object executor = c.g(new r_2(c_2.class, Executor.class));
                i0_2.k(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return i0_2.H((Executor) executor);
            }
            case 2: {
                Object executor = c.g(new r_2(b_2.class, Executor.class));
                i0_2.k(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return i0_2.H((Executor) executor);
            }
            // Index 3, and any index outside 0 to 2, ends up here.
            default: {
                Object executor = c.g(new r_2(gc.d_2.class, Executor.class));
                i0_2.k(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return i0_2.H((Executor) executor);
            }
        }
    }
}
