/*
 * Provides the base for asynchronous service operations that report to an
 * OperationCompletionListener, mapping Volley errors to TaskSuccessState failures.
 * getErrorListener maps errors directly. getErrorListenerWithRetry first asks shouldLoginAndRetry
 * whether an HTTP 401 should trigger loginAndRetry, which refreshes the user session token and
 * calls the subclass's executeAsync again. The per-instance counter retriesLeft, starting at 1 and
 * decremented on each successful refresh, gates that retry. OperationResult carries a result code,
 * data and message back together with the operation that produced them.
 */
package nz.co.garlerex.android.movie.abc.service.tasks.operations;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

import org.apache.http.HttpStatus;

public abstract class ServiceOperation {

    /**
     * Two success and two failure callbacks; the error handling in this class only ever calls
     * onOperationFailure with a TaskSuccessState.
     */
    public interface OperationCompletionListener {
        void onOperationComplete();

        void onOperationComplete(OperationResult result);

        void onOperationFailure(TaskSuccessState failureState);

        void onOperationFailure(TaskSuccessState failureState, OperationResult result);
    }

    /**
     * Mutable result holder. Fields a constructor does not take stay null; for example, the
     * message-only constructor leaves the result code and data null.
     */
    public static class OperationResult {
        private ResultCode mResultCode;
        private Object     mData;
        private String     mMessage;

        private ServiceOperation mOperation;

        public OperationResult(ServiceOperation operation) {
            mOperation = operation;
        }

        public OperationResult(ServiceOperation operation, ResultCode resultCode) {
            this(operation);
            mResultCode = resultCode;
        }

        public OperationResult(ServiceOperation operation, ResultCode resultCode, Object data) {
            this(operation);
            mResultCode = resultCode;
            mData = data;
        }

        public OperationResult(ServiceOperation operation, String message) {
            this(operation);
            mMessage = message;
        }

        public OperationResult(ServiceOperation operation, Object data) {
            this(operation);
            mData = data;
        }

        public OperationResult(ServiceOperation operation, String message, Object data) {
            this(operation);
            mMessage = message;
            mData = data;
        }

        public Object getData() {
            return mData;
        }

        public String getMessage() {
            return mMessage;
        }

        public ServiceOperation getOperation() {
            return mOperation;
        }

        public ResultCode getResultCode() {
            return mResultCode;
        }

        public void setData(Object data) {
            mData = data;
        }

        public void setMessage(String message) {
            mMessage = message;
        }

        public void setResultCode(ResultCode resultCode) {
            mResultCode = resultCode;
        }
    }

    /**
     * Starts at 1 and is decremented only in loginAndRetry after a successful token refresh;
     * shouldLoginAndRetry refuses once it reaches 0.
     */
    private int               retriesLeft      = 1;
    private VistaApplication  mVistaApplication;

    public ServiceOperation(VistaApplication vistaApplication) {
        mVistaApplication = vistaApplication;
    }

    public Response.ErrorListener getErrorListener(final OperationCompletionListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null network response means no HTTP reply arrived, for example after a timeout
                // or with no connection. Status 500 maps to FailedServerError, and any other
                // status, such as 404 or 401, maps to FailedNetworkError.
                NetworkResponse networkResponse = error.networkResponse;

                if (networkResponse == null) {
                    listener.onOperationFailure(TaskSuccessState.FailedNetworkError);
                } else {
                    if (networkResponse.statusCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                        listener.onOperationFailure(TaskSuccessState.FailedServerError);
                    } else {
                        listener.onOperationFailure(TaskSuccessState.FailedNetworkError);
                    }
                }
            }
        };
    }

    public Response.ErrorListener getErrorListenerWithRetry(final OperationCompletionListener listener,
                                                                       final List<OperationResult> results) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a 401 with retries left, in a subclass that still allows it, is retried.
                // Every other error gets the same mapping as getErrorListener, and the listener is
                // not notified when a retry starts.
                if (ServiceOperation.this.shouldLoginAndRetry(error)) {
                    ServiceOperation.this.loginAndRetry(listener, results);
                } else {
                    NetworkResponse networkResponse = error.networkResponse;

                    if (networkResponse == null) {
                        listener.onOperationFailure(TaskSuccessState.FailedNetworkError);
                    } else {
                        if (networkResponse.statusCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                            listener.onOperationFailure(TaskSuccessState.FailedServerError);
                        } else {
                            listener.onOperationFailure(TaskSuccessState.FailedNetworkError);
                        }
                    }
                }
            }
        };
    }

    public VistaApplication getVistaApplication() {
        return mVistaApplication;
    }

    public boolean isUserSessionDependent() {
        return false;
    }

    public void loginAndRetry(OperationCompletionListener listener, List<OperationResult> results) {
        // The session service is looked up from the injector on each call instead of being held by
        // the operation.
        IUserSessionService userSessionService = Injection.getInjector().getInstance(IUserSessionService.class);

        // always fires for both outcomes. A rejected refresh fails with FailedBadData, a resolved
        // one reruns the operation with the same results list, and any other state does nothing.
        userSessionService.refreshTokenPromise().always((state, userSessionToken, userSessionTokenRejectException) -> {
            switch (state) {
                case REJECTED:
                    listener.onOperationFailure(TaskSuccessState.FailedBadData);
                    break;

                case RESOLVED:
                    // Decrementing before the rerun means a second 401 finds retriesLeft at 0. The
                    // counter goes from 1 to 0, the rerun fails with 401, shouldLoginAndRetry
                    // returns false, and the listener gets FailedNetworkError.
                    retriesLeft--;
                    executeAsync(listener, results);
                    break;

                default:
                    break;
            }
        });
    }

    public boolean shouldLoginAndRetry(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        // Only retry while retries are left, so a persistent 401 cannot loop forever.
        if (networkResponse != null && networkResponse.statusCode == HttpStatus.SC_UNAUTHORIZED && retriesLeft > 0) {
            // Once the status and counter checks pass, the subclass hook makes the final decision.
            return shouldLoginAndRetryIfUnauthorised();
        }

        return false;
    }

    /**
     * Subclasses can return false to let 401s fall through to the plain failure mapping.
     */
    public boolean shouldLoginAndRetryIfUnauthorised() {
        return true;
    }

    /**
     * Performs this operation asynchronously, reporting the outcome to the listener.
     */
    public abstract void executeAsync(final OperationCompletionListener listener,
                                             final List<OperationResult> operationResults);
}
