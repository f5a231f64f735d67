/*
 * The buckets that AlertManager groups its dialogs by.
 */
package nz.co.garlerex.android.movie.abc.alerts;

/**
 * The bucket an alert belongs to: a new alert replaces the waiting ones of its bucket. NO_BUCKET
 * alerts never replace each other.
 */
public enum AlertType {
    NO_BUCKET,
    BUCKET_A
}
