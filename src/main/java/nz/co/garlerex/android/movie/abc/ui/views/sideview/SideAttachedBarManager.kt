/*
 * Lets only one side attached bar show at a time, with a current record and at most one waiting
 * record, each holding its bar's Callback weakly. show either restarts the current bar's timeout
 * or stores the bar as waiting and asks the current bar to dismiss. The bar must then report
 * onDismissed, which promotes the waiting bar, and onShown, which starts its timeout. Timeouts are
 * messages on a main-looper handler keyed by record, and all state changes run under one lock.
 */
package nz.co.garlerex.android.movie.abc.ui.views.sideview

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Decides which side attached bar is on show: one current bar and at most one waiting. Showing a
 * new bar dismisses the current one first; a shown bar is dismissed when its duration runs out.
 */
class SideAttachedBarManager {

    /**
     * The bar side of the manager: show it, or dismiss it for the given dismiss event.
     */
    interface Callback {
        fun show()
        fun dismiss(length: Long)
    }

    /**
     * duration is mutable so that showing the same bar again updates it in place. paused marks a
     * timeout that pauseTimeout has stopped.
     */
    private class Record(callback: Callback, var duration: Long) {
        val callback = WeakReference(callback)
        var paused = false

        /**
         * Matches by identity against the callback while it is still reachable. Once the bar has
         * been collected, nothing matches.
         */
        fun isFor(other: Callback?) = other != null && callback.get() === other
    }

    private val lock = Any()
    /**
     * Each message carries its Record as obj, which is also the token removeCallbacksAndMessages
     * matches, so one record's timeout can be removed on its own.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == MSG_TIMEOUT) {
            handleTimeout(message.obj as Record)
            true
        } else {
            false
        }
    }
    private var current: Record? = null
    private var next: Record? = null

    fun show(duration: Long, callback: Callback) {
        synchronized(lock) {
            val shown = current
            if (shown != null && shown.isFor(callback)) {
                // Showing the current bar again only restarts its timeout with the new duration.
                shown.duration = duration
                scheduleTimeout(shown)
                return
            }

            val waiting = next
            // A bar that is already waiting keeps its record and only takes the new duration. Any
            // other bar replaces the waiting one.
            if (waiting != null && waiting.isFor(callback)) {
                waiting.duration = duration
            } else {
                next = Record(callback, duration)
            }

            // The waiting bar is shown once the current one reports it is dismissed.
            if (shown != null && cancel(shown, BaseSideAttachedBar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                return
            }
            // Reached when nothing is current, or when the current bar's callback is gone so
            // cancel returned false. The waiting bar is then shown at once.
            current = null
            showNext()
        }
    }

    fun dismiss(callback: Callback, event: Long) {
        synchronized(lock) {
            // A current bar is dismissed and the waiting record is left untouched. Only otherwise
            // is a waiting bar with this callback asked to dismiss.
            current?.takeIf { it.isFor(callback) }?.let { cancel(it, event); return }
            next?.takeIf { it.isFor(callback) }?.let { cancel(it, event) }
        }
    }

    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            // Only the current bar's report counts. With nothing waiting, no bar is current
            // afterwards.
            if (current?.isFor(callback) == true) {
                current = null
                if (next != null) {
                    showNext()
                }
            }
        }
    }

    fun onShown(callback: Callback) {
        synchronized(lock) {
            // The timeout starts when the bar reports that it is shown, not when show is called.
            current?.takeIf { it.isFor(callback) }?.let { scheduleTimeout(it) }
        }
    }

    fun pauseTimeout(callback: Callback) {
        synchronized(lock) {
            current?.takeIf { it.isFor(callback) && !it.paused }?.let {
                it.paused = true
                // Removes this record's pending timeout. restoreTimeoutIfPaused later schedules
                // the full duration again, not the time that was left.
                handler.removeCallbacksAndMessages(it)
            }
        }
    }

    fun restoreTimeoutIfPaused(callback: Callback) {
        synchronized(lock) {
            current?.takeIf { it.isFor(callback) && it.paused }?.let {
                it.paused = false
                scheduleTimeout(it)
            }
        }
    }

    fun isCurrent(callback: Callback): Boolean =
        synchronized(lock) { current?.isFor(callback) == true }

    fun isCurrentOrNext(callback: Callback): Boolean =
        synchronized(lock) { current?.isFor(callback) == true || next?.isFor(callback) == true }

    private fun showNext() {
        val record = next ?: return
        current = record
        next = null
        // The record is already current when show is called, so an onShown that arrives during
        // show finds it.
        val callback = record.callback.get()
        if (callback != null) {
            callback.show()
        } else {
            // The bar is gone, so nothing is current.
            current = null
        }
    }

    private fun cancel(record: Record, event: Long): Boolean {
        val callback = record.callback.get() ?: return false
        handler.removeCallbacksAndMessages(record)
        callback.dismiss(event)
        return true
    }

    private fun scheduleTimeout(record: Record) {
        handler.removeCallbacksAndMessages(record)
        if (record.duration == BaseSideAttachedBar.LENGTH_INDEFINITE) {
            return
        }
        // A positive duration is taken as milliseconds, so 4000 gives a 4 second timeout.
        // LENGTH_SHORT gives 1500 ms, and any other value gives 2750 ms.
        val millis = when {
            record.duration > 0 -> record.duration
            record.duration == BaseSideAttachedBar.LENGTH_SHORT -> SHORT_DURATION_MS
            else -> LONG_DURATION_MS
        }
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), millis)
    }

    private fun handleTimeout(record: Record) {
        synchronized(lock) {
            // A timeout for a record that is neither current nor waiting any more is ignored.
            if (current === record || next === record) {
                cancel(record, BaseSideAttachedBar.Callback.DISMISS_EVENT_TIMEOUT)
            }
        }
    }

    companion object {
        private const val MSG_TIMEOUT = 0
        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L
    }
}
