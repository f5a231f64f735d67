package nz.co.garlerex.android.movie.abc.ui.services;

import unnamed.Inject2;

/**
 * Process-wide holder so code outside injection can reach the error presenter; the field stays
 * null until injection fills it.
 */
public class ErrorPresenterProvider {

    public static final ErrorPresenterProvider INSTANCE = new ErrorPresenterProvider();

    @Inject2
    private IErrorPresenter mErrorPresenter;

    private ErrorPresenterProvider() {
        // Avoid instantiation
    }

    public IErrorPresenter getErrorPresenter() {
        return mErrorPresenter;
    }
}
