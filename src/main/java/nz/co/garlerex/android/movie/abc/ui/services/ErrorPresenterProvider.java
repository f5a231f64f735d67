/*
 * Holds one process-wide instance whose IErrorPresenter is set by field injection, so code outside
 * the injector can reach the presenter. getErrorPresenter returns null until injection has run.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import com.google.inject.Inject;

public class ErrorPresenterProvider {

    public static final ErrorPresenterProvider INSTANCE = new ErrorPresenterProvider();

    @Inject
    private IErrorPresenter mErrorPresenter;

    private ErrorPresenterProvider() {
        // Avoid instantiation
    }

    public IErrorPresenter getErrorPresenter() {
        return mErrorPresenter;
    }
}
