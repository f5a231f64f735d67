/*
 * Collects disposables so they can be released together, and disposes any that arrive after the
 * container itself was disposed. The volatile disposed flag is read without a lock as a fast path,
 * then checked again inside synchronized(this) before resources is touched. Once dispose runs,
 * resources becomes null and the flag stays true. From then on, add disposes its argument at once
 * and delete returns false.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {
    public LinkedList<Disposable> resources;
    public volatile boolean disposed;

    public CompositeDisposable2() {
    }

    /**
     * Rejects a null iterable or a null element with NullPointerException.
     */
    public CompositeDisposable2(Iterable<? extends Disposable> disposables) {
        if (disposables == null) {
            throw new NullPointerException("resources is null");
        } else {
            this.resources = new LinkedList<Disposable>();

            for(Disposable item : disposables) {
                ObjectHelper.requireNonNull(item, "Disposable item is null");
                this.resources.add(item);
            }

        }
    }

    public CompositeDisposable2(Disposable... disposables) {
        if (disposables == null) {
            throw new NullPointerException("resources is null");
        } else {
            this.resources = new LinkedList<Disposable>();
            Disposable[] items = disposables;
            int itemCount = disposables.length;

            for(int i = 0; i < itemCount; ++i) {
                Disposable item = items[i];
                ObjectHelper.requireNonNull(item, "Disposable item is null");
                this.resources.add(item);
            }

        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Only one caller can flip the flag inside the lock. The list is detached there and disposed
     * outside it, so dispose callbacks run without holding the monitor.
     */
    @Override
    public void dispose() {
        if (!this.disposed) {
            LinkedList set;
            synchronized(this) {
                if (this.disposed) {
                    return;
                }

                this.disposed = true;
                set = this.resources;
                this.resources = null;
            }

            this.dispose(set);
        }
    }

    /**
     * Disposes every item even if some throw. Fatal errors are rethrown at once, a single error
     * goes through wrapOrThrow, and two or more are combined into a CompositeException.
     */
    private void dispose(List<Disposable> set) {
        if (set != null) {
            List<Throwable> errors = null;
            Iterator<Disposable> iterator = set.iterator();

            while(iterator.hasNext()) {
                Disposable o = iterator.next();

                try {
                    o.dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }

                    errors.add(ex);
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }

                throw new CompositeException((List)errors);
            }

        }
    }

    @Override
    public boolean add(Disposable d) {
        if (!this.disposed) {
            synchronized(this) {
                if (!this.disposed) {
                    // Resources is null after the no-arg constructor, so the list is created on
                    // the first add.
                    if (this.resources == null) {
                        this.resources = new LinkedList<Disposable>();
                    }

                    this.resources.add(d);
                    return true;
                }
            }
        }

        // Reached when already disposed: the item is disposed right away, and false tells the
        // caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        if (!this.delete(d)) {
            return false;
        } else {
            d.dispose();
            return true;
        }
    }

    @Override
    public boolean delete(Disposable d) {
        if (d == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (this.disposed) {
            return false;
        } else {
            synchronized(this) {
                if (this.disposed) {
                    return false;
                } else {
                    LinkedList set = this.resources;
                    return set != null && set.remove(d);
                }
            }
        }
    }
}
