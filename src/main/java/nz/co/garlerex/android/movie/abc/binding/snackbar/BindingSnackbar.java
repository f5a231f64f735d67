/*
 * Carries a snackbar's content from a view model to a view. A Builder collects the message and
 * duration, and optionally an action; build copies them into an immutable BindingSnackbar. Binding
 * one to a view's "snackbar" attribute makes showSnackbar create a Material Snackbar on that view
 * and show it each time the bound value is applied.
 */
package nz.co.garlerex.android.movie.abc.binding.snackbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

import com.google.android.material.snackbar.Snackbar;

/**
 * A snackbar described by a view model: message, duration and an optional action. The view that
 * is bound to it shows it.
 */
public class BindingSnackbar {

    @StringRes
    private final int message;
    private final int duration;
    @StringRes
    private final int actionLabel;
    @Nullable
    private final View.OnClickListener action;

    private BindingSnackbar(final Builder builder) {
        this.message = builder.message;
        this.duration = builder.duration;
        this.actionLabel = builder.actionLabel;
        this.action = builder.action;
    }

    /**
     * The message and duration are required up front; any action is added with setAction before
     * build.
     */
    public static Builder builder(@StringRes final int message, final int duration) {
        return new Builder(message, duration);
    }

    /**
     * Shows the snackbar on the given view; a null snackbar shows nothing.
     */
    @BindingAdapter("snackbar")
    public static void showSnackbar(@NonNull final View view, @Nullable final BindingSnackbar bindingSnackbar) {
        if (bindingSnackbar == null) {
            return;
        }
        // The duration is passed as it stands, so it takes Snackbar's LENGTH_SHORT, LENGTH_LONG or
        // LENGTH_INDEFINITE, or a time in milliseconds.
        final Snackbar snackbar = Snackbar.make(view, bindingSnackbar.message, bindingSnackbar.duration);
        // A label alone shows nothing: the action is set only when a listener was given, so a
        // label paired with a null listener is dropped.
        if (bindingSnackbar.action != null) {
            snackbar.setAction(bindingSnackbar.actionLabel, bindingSnackbar.action);
        }
        snackbar.show();
    }

    public static class Builder {
        @StringRes
        private final int message;
        private final int duration;
        @StringRes
        private int actionLabel;
        @Nullable
        private View.OnClickListener action;

        private Builder(@StringRes final int message, final int duration) {
            this.message = message;
            this.duration = duration;
        }

        public Builder setAction(@StringRes final int actionLabel, @Nullable final View.OnClickListener action) {
            this.actionLabel = actionLabel;
            this.action = action;
            return this;
        }

        public BindingSnackbar build() {
            return new BindingSnackbar(this);
        }
    }
}
