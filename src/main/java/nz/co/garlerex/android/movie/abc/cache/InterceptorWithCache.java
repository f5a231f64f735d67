/*
 * Remembers each image URL whose request threw an IOException or returned a status outside 2xx.
 * From then on that URL is answered only from OkHttp's cache through FORCE_CACHE, never from the
 * network. The set is synchronized because OkHttp may run interceptors on several threads at once.
 * clearFailedRequestsCache lets the next request for each URL reach the network again.
 */
package nz.co.garlerex.android.movie.abc.cache;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the image client: a URL whose download failed is asked for from the disk cache
 * only, until the record of failed requests is cleared.
 */
@Singleton
public class InterceptorWithCache implements Interceptor {

    private final Set<String> failedRequests = Collections.synchronizedSet(new HashSet<String>());

    @Inject
    public InterceptorWithCache() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (failedRequests.contains(url)) {
            // With FORCE_CACHE and no cached copy, OkHttp answers with a 504 instead of going to
            // the network.
            return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
        }
        try {
            Response response = chain.proceed(request);
            if (!response.isSuccessful()) {
                failedRequests.add(url);
            }
            return response;
        } catch (IOException e) {
            failedRequests.add(url);
            throw e;
        }
    }

    public void clearFailedRequestsCache() {
        failedRequests.clear();
    }
}
