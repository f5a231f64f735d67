/*
 * Runs the wrapped Runnable as a Callable, keeping the current thread in runner during the run.
 * Even if run throws, it stores FINISHED and clears runner.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunnable extends io.reactivex.internal.schedulers.a implements Callable<Void>
{

	private static final long serialVersionUID = 1811839108042568751L;

	public CallableRunnable(Runnable runnable) {
		super(runnable);
	}

	@Override
	public Void call() {
		runner = Thread.currentThread();
		try {
			runnable.run();
		} finally {
			lazySet(io.reactivex.internal.schedulers.a.FINISHED);
			runner = null;
		}
		return null;
	}
}
