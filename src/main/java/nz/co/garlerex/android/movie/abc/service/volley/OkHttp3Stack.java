/*
 * Lets Volley send its requests through OkHttp and get back the Apache HttpResponse that Volley's
 * HttpStack contract expects. performRequest builds an OkHttp request from the Volley request's
 * timeout, URL, two header maps, method and body, then executes it synchronously on the calling
 * thread. It converts the OkHttp response into a status line, a streamed entity and a copy of its
 * headers. All helpers are static, so the injected client is the only state the class keeps.
 */
package nz.co.garlerex.android.movie.abc.service.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

class OkHttp3Stack implements HttpStack {

    /**
     * This is the base client. Each request derives a copy from it rather than changing it, so the
     * injected instance keeps its own timeouts.
     */
    private final OkHttpClient okhttpClient;

    public OkHttp3Stack(Context context, OkHttpClient okHttpClient) {

        this.okhttpClient = okHttpClient;
    }

    /**
     * The single Volley timeout is applied to connect, read and write alike; for example, a
     * getTimeoutMs() of 2500 gives each phase 2500 ms. newBuilder shares the base client's
     * connection pool and dispatcher, so connections are still reused across requests.
     */
    @Override
    public org.apache.http.HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {

        // build OK HTTP call
        OkHttpClient client = this.okhttpClient.newBuilder()
                .connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());

        // get headers from request
        Map<String, String> headerMap = request.getHeaders();
        // Headers from the request go first and those from additionalHeaders after. addHeader
        // appends, so a name present in both maps is sent twice rather than replaced.
        for (String headerName : headerMap.keySet()) {
            builder.addHeader(headerName, headerMap.get(headerName));
        }

        // get headers from additional headers
        for (String headerName : additionalHeaders.keySet()) {
            builder.addHeader(headerName, additionalHeaders.get(headerName));
        }


        // Chooses the HTTP method and body; it may pass on AuthFailureError from the request's
        // body getters.
        setConnectionParametersForRequest(builder, request);

        // Load the request.
        okhttp3.Call okHttpCall = client.newCall(builder.build());
        // Blocks the caller until the response headers arrive or a timeout expires; network
        // failures reach Volley as IOException.
        okhttp3.Response okHttpResponse = okHttpCall.execute();

        BasicStatusLine responseStatus = new BasicStatusLine(parseProtocol(okHttpResponse.protocol()), okHttpResponse.code(),
                okHttpResponse.message());

        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(responseStatus);
        // The body is not read here: the entity wraps the live stream, which Volley reads later.
        basicHttpResponse.setEntity(entityFromOkHttpResponse(okHttpResponse));

        Headers headers = okHttpResponse.headers();
        // Headers are walked by index, so repeated names such as several Set-Cookie values each
        // become their own BasicHeader.
        for (int i = 0, len = headers.size(); i < len; i++) {
            final String name = headers.name(i), value = headers.value(i);
            if (name != null) {
                basicHttpResponse.addHeader(new BasicHeader(name, value));
            }
        }
        return basicHttpResponse;
    }

    /**
     * Content length is OkHttp's value, which is -1 when unknown. The content type keeps only
     * MediaType.type(), so "application/json; charset=utf-8" becomes "application".
     */
    private static HttpEntity entityFromOkHttpResponse(okhttp3.Response r) {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = r.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(r.header("Content-Encoding"));

        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * Maps Volley's method constants onto the builder. POST, PUT and PATCH go through
     * createNonNullRequestBody because OkHttp rejects those methods without a body, while DELETE
     * is given whatever createRequestBody returns, null included.
     */
    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder,
                                                          Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // This is the deprecated way that needs to be handled for backwards compatibility.
                // If the request's post body is null, then the assumption is that the request is
                // GET.  Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                // Not necessary to set the request method because the builder defaults to GET but
                // being explicit here.
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(createRequestBody(request));
                break;
            case Request.Method.POST:
                builder.post(createNonNullRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createNonNullRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createNonNullRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unsupported method type.");
        }
    }

    /**
     * Converts OkHttp's protocol enum to an Apache version; for example, HTTP_2 becomes HTTP/2.0.
     * Any enum value without a case falls out of the switch to the throw.
     */
    private static ProtocolVersion parseProtocol(final Protocol p) {
        switch (p) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion("HTTP", 1, 1);
            case SPDY_3:
                return new ProtocolVersion("SPDY", 3, 1);
            case HTTP_2:
                return new ProtocolVersion("HTTP", 2, 0);
        }

        throw new IllegalAccessError("Unsupported protocol");
    }

    /**
     * Returns null when Volley supplies no body; otherwise the media type comes from
     * getBodyContentType.
     */
    private static RequestBody createRequestBody(Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) return null;

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Like createRequestBody, but returns an empty body instead of null.
     */
    private static RequestBody createNonNullRequestBody(Request r) throws AuthFailureError {
        RequestBody body = createRequestBody(r);
        // The fallback is a zero-length body with a null media type, so it carries no content type
        // of its own.
        return body != null ? body : RequestBody.create((MediaType) null, new byte[0]);
    }
}
