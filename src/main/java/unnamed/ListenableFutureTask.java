/*
 * FutureTask that runs a CacheLoader$a$a and lets callers attach listeners, each with its own
 * Executor. The ListenerList and its executed flag are shared state, guarded by the list's
 * monitor. done(), FutureTask's completion hook, detaches the list once and runs it.
 */
package unnamed;

import com.google.common.cache.CacheLoader$a$a;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V>
{

	public final ListenerList listeners = new ListenerList();

	public ListenableFutureTask(CacheLoader$a$a loader)
	{
		super(loader);
	}

	@Override
	public final void addListener(Runnable listener, Executor exec)
	{
		ListenerList list = listeners;
		// A null executor is rejected before locking, even when the listener would run
		// immediately.
		if (exec == null)
		{
			throw new NullPointerException("Executor was null.");
		}
		synchronized (list)
		{
			// Before completion the listener is pushed onto the head. After completion it runs at
			// once, outside the lock, so late registrations still fire.
			if (!list.executed)
			{
				list.head = new ListenerList.Node(listener, exec, list.head);
				return;
			}
		}
		ListenerList.executeListener(listener, exec);
	}

	@Override
	public final void done()
	{
		ListenerList list = listeners;
		ListenerList.Node node;
		ListenerList.Node reversed;
		synchronized (list)
		{
			// The executed flag makes a second done call do nothing. The list is detached under
			// the lock but run outside it.
			if (list.executed)
			{
				return;
			}
			list.executed = true;
			node = list.head;
			reversed = null;
			list.head = null;
		}
		// the list is stored newest first; reverse it so listeners run in the order they were added
		ListenerList.Node next;
		for (; node != null; node = next)
		{
			next = node.next;
			node.next = reversed;
			reversed = node;
		}
		for (; reversed != null; reversed = reversed.next)
		{
			ListenerList.executeListener(reversed.runnable, reversed.executor);
		}
	}

}
