/*
 * Provides an RxJava Scheduler backed by a scheduled thread pool of size one, shared by the direct
 * methods and every worker it creates. Direct calls wrap the Runnable, submit it at once when the
 * delay is zero or negative and otherwise schedule it, then give the Future back to the wrapper so
 * that disposal can cancel it. Workers track their tasks in a CompositeDisposable, so disposing a
 * worker cancels all of them. A rejected submission is reported to RxJavaPlugins.onError and
 * answered with an empty disposable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Timed {@link Scheduler} implementation for which scheduling of a given task occurs on a single-thread, preserving the order of commands.
 * <p>
 * It can't run multiple tasks concurrently.
 */
public final class SingleScheduler extends Scheduler {
	
	public final AtomicReference<ScheduledExecutorService> executor;
	
	public static final io.reactivex.internal.schedulers.RxThreadFactory threadFactory;

	static {
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(0);
		exec.shutdown();
		// We are not going to use any threads in this Executor.
		int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
		// Uses the priority computed above from rx2.single-priority, clamped to the range 1 to 10,
		// so a property of 15 yields 10 and 0 yields 1; when the property is unset, normal
		// priority is used.
		threadFactory = new io.reactivex.internal.schedulers.RxThreadFactory("RxSingleScheduler", priority, true);
	}
	
	/**
	 * Instantiates the default {@link ScheduledExecutorService} with {@code one} thread.
	 */
	public SingleScheduler() {
		this(threadFactory);
	}

	public SingleScheduler(ThreadFactory factory) {
		executor = new AtomicReference<ScheduledExecutorService>();
		this.executor.lazySet(createExecutor(factory));
	}
	
	static ScheduledExecutorService createExecutor(ThreadFactory factory) {
		// A single core thread runs the tasks one at a time.
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
		// Registers the pool when pool tracking is enabled
		if (SchedulerPools.PURGE_ENABLED && exec instanceof ScheduledThreadPoolExecutor) {
			ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) exec;
			SchedulerPools.POOLS.put(pool, exec);
		}
		return exec;
	}
	
	@Override
	public Scheduler.Worker createWorker() {
		// Each worker shares the same executor but keeps its own task set, so disposing one worker
		// leaves the tasks of other workers untouched.
		return new SingleWorker(executor.get());
	}

	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		RxJavaPlugins.onSchedule(run);
		CallableRunnable task = new CallableRunnable(run);

		try {
			if (delay <= 0) {
				// A zero or negative delay submits the task at once; the Future is stored so that
				// disposing the returned task cancels it.
				task.setFuture(executor.get().submit(task));
			} else {
				task.setFuture(executor.get().schedule(task, delay, unit));
			}
			return task;
		} catch (RejectedExecutionException ex) {
			RxJavaPlugins.onError(ex);
			return EmptyDisposable.INSTANCE;
		}
	}

	@Override
	public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
		// scheduleAtFixedRate rejects a non-positive period with IllegalArgumentException, so in
		// that case the task is wrapped together with the executor and started once.
		if (period <= 0L) {
			ScheduledExecutorService exec = executor.get();
			InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(run, exec);
			try {
				Future<?> fut;
				if (initialDelay <= 0L) {
					fut = exec.submit(periodicWrapper);
				} else {
					fut = exec.schedule(periodicWrapper, initialDelay, unit);
				}
				// Records the first Future so that disposal can cancel the pending run.
				periodicWrapper.setFirst(fut);
				return periodicWrapper;
			} catch (RejectedExecutionException ex) {
				RxJavaPlugins.onError(ex);
				return EmptyDisposable.INSTANCE;
			}
		}
		PeriodicDirectTask work = new PeriodicDirectTask(run);
		try {
			// A positive period uses fixed-rate scheduling; for example, a period of 100 ms starts
			// runs at initialDelay, then 100 ms and 200 ms after it.
			work.setFuture(executor.get().scheduleAtFixedRate(work, initialDelay, period, unit));
			return work;
		} catch (RejectedExecutionException ex) {
			RxJavaPlugins.onError(ex);
			return EmptyDisposable.INSTANCE;
		}
	}

	public static final class SingleWorker extends Scheduler.Worker {
		public final ScheduledExecutorService executor;
		public final CompositeDisposable tasks;
		
		public volatile boolean disposed;
		
		public SingleWorker(ScheduledExecutorService executor) {
			this.executor = executor;
			this.tasks = new CompositeDisposable();
		}

		@Override
		public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
			return schedule2(action, delayTime, unit);
		}

		public Disposable schedule2(Runnable action, long delayTime, TimeUnit unit) {
			// A disposed worker accepts nothing and returns an empty disposable without calling
			// the schedule hook.
			if (disposed) {
				return EmptyDisposable.INSTANCE;
			}
			RxJavaPlugins.onSchedule(action);
			
			io.reactivex.internal.schedulers.ScheduledRunnable run = new io.reactivex.internal.schedulers.ScheduledRunnable(action, tasks);
			// The task is added before submission, so a concurrent dispose also cancels it.
			tasks.add(run);
			
			try {
				Future<?> f;
				if (delayTime <= 0) {
					f = executor.submit((Callable<Object>)run);
				} else {
					f = executor.schedule((Callable<Object>)run, delayTime, unit);
				}
				run.setFuture(f);
				return run;
			} catch (RejectedExecutionException ex) {
				// A rejection disposes the whole worker, which cancels its other pending tasks
				// too.
				dispose();
				RxJavaPlugins.onError(ex);
				return EmptyDisposable.INSTANCE;
			}
		}

		@Override
		public void dispose() {
			if (!disposed) {
				disposed = true;
				tasks.dispose();
			}
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}
		
	}
}
