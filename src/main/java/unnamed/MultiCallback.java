package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.braintreepayments.api.AnalyticsUploadWorker;
import com.braintreepayments.api.AnalyticsWriteToDbWorker;
import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.GooglePayCardNonce;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.VenmoAccountNonce;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendHandlingServiceImpl;
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase;
import nz.co.garlerex.android.movie.abc.service.MobileApiImpl;
import nz.co.garlerex.android.movie.abc.service.V2ApiBase;
import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1ApiImpl;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.CompletableOnSubscribe;

/**
 * One class serving many callback interfaces; each method reads the four stored slots as the types
 * its own call site put there. The kind selects the branch only where a method holds a switch, so
 * a slot's type depends on which constructor and kind created the instance.
 */
public final class MultiCallback implements PaymentResultListener, CompletableSubscribeCallback, Consumer, PaymentMethodsCallback, ResponseCallback, SessionRepository.a, Continuation, ImageFetcher.a, com.urbanairship.automation.b.b_2, SingleOnSubscribe, CompletableOnSubscribe {

    public final int kind;

    public final Object owner;

    public final Object extra;

    public final Object argument;

    public final Object last;

    /**
     * Slots are assigned by name, so the fifth parameter lands in argument and the fourth in last,
     * not in parameter order.
     */
    public MultiCallback(int kind, Object owner, Object extra, Object last, String argument) {

        this.kind = kind;

        this.owner = owner;

        this.extra = extra;

        this.argument = argument;

        this.last = last;

    }

    @Override
    public final void a(int status) {

        com.urbanairship.automation.InAppAutomation engine = (com.urbanairship.automation.InAppAutomation) this.owner;

        com.urbanairship.automation.v schedule = (com.urbanairship.automation.v) this.extra;

        com.urbanairship.automation.x scheduleData = (com.urbanairship.automation.x) this.argument;

        com.urbanairship.automation.b.b_2 callback = (com.urbanairship.automation.b.b_2) this.last;

        // Only a zero status records the schedule data in the engine map; every status, success or
        // not, is still passed on to the wrapped callback.
        if (status == 0) {

            engine.o_2.put(schedule.a, scheduleData);

        } else {

            engine.getClass();

        }

        callback.a(status);

    }

    @Override
    public final Object apply(Object obj) {

        SessionRepository sessionRepository = (SessionRepository) this.owner;

        String str = (String) this.argument;

        java.util.Map map = (java.util.Map) this.extra;

        EventRecord.a builder = (EventRecord.a) this.last;

        SQLiteDatabase db = (SQLiteDatabase) obj;

        EventEncoding encoding = SessionRepository.f;

        sessionRepository.getClass();

        // The query string runs with no bind arguments, so it must already be complete.
        Cursor cursor = db.rawQuery(str, new String[0]);

        com.braintreepayments.api.d function = new com.braintreepayments.api.d(sessionRepository, 8, map, builder);

        // The cursor and row function go to SessionRepository.n, which builds the returned
        // EventRecord.
        EventRecord result = (EventRecord) SessionRepository.n(cursor, function);

        return result;

    }

    @Override
    public final void b(io.reactivex.internal.operators.completable.b.a emitter) {

        Object owner = this.owner;

        Object argument = this.argument;

        Object extra = this.extra;

        Object last = this.last;

        MobileApiImpl.subscribePostCompletable((MobileApiImpl) owner, (String) argument, (java.util.Map) extra, (String) last, emitter);

    }

    @Override
    public final void c(Exception exc, ArrayList arrayList) {

        AnimationHost animationHost = (AnimationHost) this.owner;

        PaymentMethodsCallback paymentMethodsCallback = (PaymentMethodsCallback) this.extra;

        FragmentActivity activity = (FragmentActivity) this.argument;

        GatewayConfiguration loadConfigurationSuccess = (GatewayConfiguration) this.last;

        // An error wins: the caller gets the exception with a null list. If both exception and
        // list are null, no callback fires at all.
        if (exc != null) {

            paymentMethodsCallback.c(exc, null);

        } else if (arrayList != null) {

            DropInRequest dropInRequest = animationHost.g;

            // With flag e set, Google Pay nonces are always dropped and nothing further is
            // queried. Otherwise the list goes through handleResult with kind 5, where readiness
            // decides whether Google Pay nonces are kept.
            if (dropInRequest.e) {

                ArrayList arrayList2 = new ArrayList();

                Iterator<PaymentMethodNonce> it = arrayList.iterator();

                while (it.hasNext()) {

                    PaymentMethodNonce next = it.next();

                    boolean z = false;

                    // A nonce is kept only when the request does not disable its type and the
                    // configuration enables it; types not listed here are dropped.
                    if (next instanceof PayPalAccountNonce) {

                        if (!dropInRequest.i && loadConfigurationSuccess.f) {

                            z = true;

                        }

                    } else if (next instanceof VenmoAccountNonce) {

                        if (!dropInRequest.j && loadConfigurationSuccess.j) {

                            z = true;

                        }

                    } else if (next instanceof CardNonce) {

                        if (!dropInRequest.k && !loadConfigurationSuccess.l.isEmpty()) {

                            z = true;

                        }

                    } else if (next instanceof GooglePayCardNonce) {

                        z = false;

                    }

                    if (z) {

                        arrayList2.add(next);

                    }

                }

                paymentMethodsCallback.c(null, arrayList2);

            } else {

                // This constructor orders slots as owner, extra, argument, last, so the list sits
                // in argument as the default branch of handleResult expects.
                MultiCallback multiCallback = new MultiCallback(animationHost, loadConfigurationSuccess, arrayList, paymentMethodsCallback, 5);

                animationHost.c.b(activity, multiCallback);

            }

        }

    }

    @Override
    public final void d(PaymentResult result, BraintreeException error) {

        AnalyticsReporter thisRef = (AnalyticsReporter) this.owner;

        ResponseHandler responseCallback = (ResponseHandler) this.extra;

        String url = (String) this.argument;

        String payload = (String) this.last;

        Intrinsics.f(thisRef, "this$0");

        Intrinsics.f(responseCallback, "$responseCallback");

        Intrinsics.f(url, "$url");

        Intrinsics.f(payload, "$data");

        // Only a non-null result starts the post; otherwise the error goes straight to the handler
        // with a null response.
        if (result != null) {

            thisRef.d(new PostRequestTask(thisRef, url, payload, result, responseCallback, 0));

        } else {

            responseCallback.a(null, error);

        }

    }

    @Override
    public final Object e(Task dependency) {

        com.google.firebase.remoteconfig.internal.a thisRef = (com.google.firebase.remoteconfig.internal.a) this.owner;

        Task param1 = (Task) this.extra;

        Task param2 = (Task) this.argument;

        Date customHeaders = (Date) this.last;

        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a.k;

        thisRef.getClass();

        Task result;

        // Both the installation ID task and the auth token task must have succeeded; the ID is
        // checked first, so its failure is reported even if both failed.
        if (!param1.o()) {

            FirebaseRemoteConfigClientException exception = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", param1.j());

            result = ResultAggregator.d(exception);

        } else if (!param2.o()) {

            FirebaseRemoteConfigClientException exception2 = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", param2.j());

            result = ResultAggregator.d(exception2);

        } else {

            String str = (String) param1.k();

            String str2 = ((AuthTokenResult) param2.k()).a();

            try {

                com.google.firebase.remoteconfig.internal.a.a_2 fetchResponse = thisRef.a(str, str2, customHeaders);

                // A nonzero status is returned as-is and the cache is left untouched; only status
                // zero writes the fetched snapshot.
                if (fetchResponse.a != 0) {

                    result = ResultAggregator.e(fetchResponse);

                } else {

                    ConfigCache cacheClient = thisRef.f;

                    ConfigSnapshot configCacheClient = fetchResponse.b;

                    cacheClient.getClass();

                    TaskDispatcher taskDispatcher = new TaskDispatcher(1, cacheClient, configCacheClient);

                    Executor executor = cacheClient.a;

                    // The snapshot is written on the cache executor, then the put continuation
                    // runs there too, and only then is the result mapped back to the fetch
                    // response on this client's executor.
                    Task continueWithTask = ResultAggregator.c(executor, taskDispatcher);

                    boolean z = true;

                    ConfigPutContinuation onSuccessListener = new ConfigPutContinuation(cacheClient, z, configCacheClient);

                    Task putAndThen = continueWithTask.p(executor, onSuccessListener);

                    ResultMapper taskWithResult2 = new ResultMapper(fetchResponse, 20);

                    Executor executor2 = thisRef.c;

                    result = putAndThen.p(executor2, taskWithResult2);

                }

            } catch (FirebaseRemoteConfigException e) {

                result = ResultAggregator.d(e);

            }

        }

        Object result2 = result;

        return result2;

    }

    @Override
    public final void f(ThreeDSecureResult lookup, Exception error) {

        AnimationHost animationHost = (AnimationHost) this.owner;

        FragmentActivity activity = (FragmentActivity) this.extra;

        ThreeDSecureRequest request = (ThreeDSecureRequest) this.argument;

        VerificationCallback callback = (VerificationCallback) this.last;

        // A null lookup means failure; the callback must be an ActivityCallback here or the cast
        // throws.
        if (lookup != null) {

            ThreeDSecureCompletion threeDSecureCallback = new ThreeDSecureCompletion(animationHost, callback, activity);

            com.braintreepayments.api.m threeDSecureInternalClient = animationHost.h;

            threeDSecureInternalClient.getClass();

            com.braintreepayments.api.n threeDSecureAction = new com.braintreepayments.api.n(threeDSecureInternalClient, activity, request, lookup, threeDSecureCallback);

            threeDSecureInternalClient.b.d(threeDSecureAction);

        } else {

            ActivityCallback activityCallback = (ActivityCallback) callback;

            activityCallback.b(null, error);

        }

    }

    @Override
    public final void g(boolean z) {

        BooleanRef booleanRef = (BooleanRef) this.owner;

        com.urbanairship.android.layout.view.MediaView view = (com.urbanairship.android.layout.view.MediaView) this.extra;

        String str = (String) this.argument;

        ImageView iv = (ImageView) this.last;

        String url = com.urbanairship.android.layout.view.MediaView.f;

        Intrinsics.f(booleanRef, "$isLoaded");

        Intrinsics.f(view, "this$0");

        Intrinsics.f(str, "$url");

        Intrinsics.f(iv, "$iv");

        // On success the shared flag is set; on failure a deferred load is stored on the view to
        // retry later with the same URL and image view.
        if (z) {

            booleanRef.element = true;

        } else {

            view.c = new DeferredImageLoad(iv, view, str, booleanRef);

        }

    }

    @Override
    public final void h(GatewayConfiguration configuration, Exception error) {

        String str = (String) this.argument;

        String str2 = (String) this.last;

        AnalyticsReporter thisRef = (AnalyticsReporter) this.owner;

        PaymentResult authorization = (PaymentResult) this.extra;

        Intrinsics.f(str, "$eventName");

        Intrinsics.f(thisRef, "this$0");

        AnalyticsEntry analyticsEvent = new AnalyticsEntry(str, str2, 0, 4, null);

        // Nothing is queued when configuration is null; the event is silently dropped.
        if (configuration != null) {

            AnalyticsWorkScheduler workManagerHelper = thisRef.e;

            workManagerHelper.getClass();

            Intrinsics.f(authorization, "authorization");

            // The event name gets an "android." prefix, e.g. "card.tokenize" is stored as
            // "android.card.tokenize".
            Data inputData = new Data.Builder().putString("authorization", authorization.a_4).putString("eventName", "android." + analyticsEvent.a).putLong("timestamp", analyticsEvent.c).build();

            Intrinsics.e(inputData, "Builder()\n            .p…amp)\n            .build()");

            WorkRequest authorizationWorkRequest = ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(AnalyticsWriteToDbWorker.class).setInputData(inputData)).build();

            Intrinsics.e(authorizationWorkRequest, "Builder(AnalyticsWriteTo…\n                .build()");

            OneTimeWorkRequest uniqueWorkRequest = (OneTimeWorkRequest) authorizationWorkRequest;

            // APPEND_OR_REPLACE chains each write after any pending one, so events are not lost
            // while earlier writes are still queued.
            ExistingWorkPolicy policy = ExistingWorkPolicy.APPEND_OR_REPLACE;

            WorkManager workManager = workManagerHelper.c;

            workManager.enqueueUniqueWork("writeAnalyticsToDb", policy, uniqueWorkRequest);

            Data data = new Data.Builder().putString("authorization", authorization.a_4).putString("configuration", configuration.A).putString("sessionId", thisRef.c).putString("integration", thisRef.b).build();

            Intrinsics.e(data, "Builder()\n            .p…ion)\n            .build()");

            // KEEP leaves an already pending upload in place, so many events within the 30 second
            // delay share one upload.
            WorkRequest workerRequest = ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(AnalyticsUploadWorker.class).setInitialDelay(30, TimeUnit.SECONDS).setInputData(data)).build();

            Intrinsics.e(workerRequest, "Builder(AnalyticsUploadW…ata)\n            .build()");

            OneTimeWorkRequest configurationWorkRequest = (OneTimeWorkRequest) workerRequest;

            ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.KEEP;

            workManager.enqueueUniqueWork("uploadAnalytics", existingWorkPolicy, configurationWorkRequest);

            Intrinsics.e(configurationWorkRequest.getId(), "analyticsWorkRequest.id");

        }

    }

    public final void handleResult(boolean googlePayIsReady) {

        int i = this.kind;

        Object owner = this.owner;

        Object argument = this.argument;

        Object extra = this.extra;

        Object last = this.last;

        switch (i) {

            case 2:

                AnimationHost animationHost = (AnimationHost) owner;

                FragmentActivity activity = (FragmentActivity) extra;

                GatewayConfiguration loadConfigurationSuccess = (GatewayConfiguration) argument;

                ActivityCallback activityCallback = (ActivityCallback) last;

                // Kind 2 reports whether Google Pay can be used; the default branch filters stored
                // nonces.
                boolean isGooglePayConfigurationValid = animationHost.b(activity, loadConfigurationSuccess, googlePayIsReady);

                activityCallback.c(null, isGooglePayConfigurationValid);

                return;

            default:

                AnimationHost animationHost2 = (AnimationHost) owner;

                GatewayConfiguration loadConfigurationSuccess2 = (GatewayConfiguration) extra;

                java.util.List list = (java.util.List) argument;

                PaymentMethodsCallback paymentMethodsCallback = (PaymentMethodsCallback) last;

                ArrayList arrayList = new ArrayList();

                java.util.Iterator it = list.iterator();

                while (it.hasNext()) {

                    PaymentMethodNonce paymentMethodNonce = (PaymentMethodNonce) it.next();

                    boolean z = false;

                    if (paymentMethodNonce instanceof PayPalAccountNonce) {

                        DropInRequest dropInRequest = animationHost2.g;

                        if (!dropInRequest.i && loadConfigurationSuccess2.f) {

                            z = true;

                        }

                    } else if (paymentMethodNonce instanceof VenmoAccountNonce) {

                        DropInRequest dropInRequest2 = animationHost2.g;

                        if (!dropInRequest2.j && loadConfigurationSuccess2.j) {

                            z = true;

                        }

                    } else if (paymentMethodNonce instanceof CardNonce) {

                        DropInRequest dropInRequest3 = animationHost2.g;

                        if (!dropInRequest3.k && !loadConfigurationSuccess2.l.isEmpty()) {

                            z = true;

                        }

                    } else if (paymentMethodNonce instanceof GooglePayCardNonce) {

                        // Google Pay nonces need both readiness and flag e unset; this differs
                        // from the branch in c, which never keeps them.
                        if (googlePayIsReady) {

                            DropInRequest dropInRequest4 = animationHost2.g;

                            if (!dropInRequest4.e) {

                                z = true;

                            }

                        }

                    }

                    if (z) {

                        arrayList.add(paymentMethodNonce);

                    }

                }

                paymentMethodsCallback.c(null, arrayList);

                return;

        }

    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {

        int i = this.kind;

        Object owner = this.owner;

        Object argument = this.argument;

        Object extra = this.extra;

        Object last = this.last;

        // Kinds 11, 14 and the default store the Class in owner and the client in last; kinds 12
        // and 15 store the client in owner and the Class in extra. The constructor used must
        // match.
        switch (i) {

            case 10:

                InviteFriendHandlingServiceImpl inviteFriendHandlingServiceImpl = (InviteFriendHandlingServiceImpl) owner;

                String str = (String) argument;

                String str2 = (String) last;

                String str3 = (String) extra;

                io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) singleEmitter;

                InviteFriendHandlingServiceImpl.subscribeSession(inviteFriendHandlingServiceImpl, str, str2, str3, emitter);

                return;

            case 11:

                String str4 = (String) argument;

                Class cls = (Class) owner;

                java.util.Map map = (java.util.Map) extra;

                ConnectApiBase connectApiBase = (ConnectApiBase) last;

                io.reactivex.SingleEmitter emitter2 = (io.reactivex.SingleEmitter) singleEmitter;

                ConnectApiBase.subscribeGetSingle(str4, cls, map, connectApiBase, emitter2);

                return;

            case 12:

                MobileApiImpl mobileApiImpl = (MobileApiImpl) owner;

                String str5 = (String) argument;

                Class cls2 = (Class) extra;

                java.util.Map map2 = (java.util.Map) last;

                io.reactivex.SingleEmitter emitter3 = (io.reactivex.SingleEmitter) singleEmitter;

                MobileApiImpl.subscribeRequestGet(mobileApiImpl, str5, cls2, map2, emitter3);

                return;

            case 14:

                String str6 = (String) argument;

                Class cls3 = (Class) owner;

                java.util.Map map3 = (java.util.Map) extra;

                V2ApiBase v2ApiBase = (V2ApiBase) last;

                io.reactivex.SingleEmitter emitter4 = (io.reactivex.SingleEmitter) singleEmitter;

                V2ApiBase.subscribeGet(str6, cls3, map3, v2ApiBase, emitter4);

                return;

            case 15:

                ODataApiImpl oDataApiImpl = (ODataApiImpl) owner;

                String str7 = (String) argument;

                Class cls4 = (Class) extra;

                java.util.Map map4 = (java.util.Map) last;

                io.reactivex.SingleEmitter emitter5 = (io.reactivex.SingleEmitter) singleEmitter;

                ODataApiImpl.subscribeGet(oDataApiImpl, str7, cls4, map4, emitter5);

                return;

            default:

                String str8 = (String) argument;

                Class cls5 = (Class) owner;

                java.util.Map map5 = (java.util.Map) extra;

                LoyaltyV1ApiImpl loyaltyV1ApiImpl = (LoyaltyV1ApiImpl) last;

                io.reactivex.SingleEmitter emitter6 = (io.reactivex.SingleEmitter) singleEmitter;

                LoyaltyV1ApiImpl.subscribeGet(str8, cls5, map5, loyaltyV1ApiImpl, emitter6);

                return;

        }

    }

    public MultiCallback(Object owner, Object extra, Object argument, Object last, int kind) {

        this.kind = kind;

        this.owner = owner;

        this.extra = extra;

        this.argument = argument;

        this.last = last;

    }

    /**
     * Layout used by kinds 11, 14 and the default of subscribe.
     */
    public MultiCallback(String str, Class cls, Map map, Object obj, int i) {

        this.kind = i;

        this.argument = str;

        this.owner = cls;

        this.extra = map;

        this.last = obj;

    }

    /**
     * Always kind 1, the analytics event path in h.
     */
    public MultiCallback(String str, String str2, AnalyticsReporter analyticsReporter, PaymentResult paymentResult) {

        this.kind = 1;

        this.argument = str;

        this.last = str2;

        this.owner = analyticsReporter;

        this.extra = paymentResult;

    }

    /**
     * Always kind 10: the session subscription in subscribe.
     */
    public MultiCallback(InviteFriendHandlingServiceImpl inviteFriendHandlingServiceImpl, String str, String str2, String str3) {

        this.kind = 10;

        this.owner = inviteFriendHandlingServiceImpl;

        this.argument = str;

        this.last = str2;

        this.extra = str3;

    }

}
