/*
 * Fetches a URL over HTTPS with GET and keeps the results in fields for later reads. Callers set
 * the URL and any headers first and then call fetch. Afterwards they use the returned status and
 * read the body and correlation id through the getters. Each fetch overwrites the previous
 * results, so one instance serves one request at a time.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpFetcherImpl implements HttpFetcher {

    /**
     * Holds the body of the last 200 response, or an empty array after any other status; an
     * exception leaves the previous value in place.
     */
    public byte[] responseBytes;
    public Map<String, String> headers;
    public Uri url;
    public String correlationId;

    public HttpFetcherImpl() {
        correlationId = null;
        new FetchHelper();
        // Starts with no headers; setHeaders replaces this map instead of merging into it.
        headers = new HashMap<String, String>();
    }

    // Performs a GET on the configured URL and returns the HTTP status, or the failure code on error.
    @Override
    public final int fetch(final byte[] discardMe) {
        int outcome = 0;

        BufferedInputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            URL u = new URL(url.toString());
            // Because of the cast, a plain http URL throws ClassCastException here, which ends in
            // the failure code.
            HttpsURLConnection connection = (HttpsURLConnection) u.openConnection();
            urlConnection = connection;
            urlConnection.setReadTimeout(FetchTimeouts.HTTP_READ_TIMEOUT.getValue());
            urlConnection.setConnectTimeout(FetchTimeouts.HTTP_CONNECT_TIMEOUT.getValue());
            urlConnection.setRequestMethod(RequestMethod.GET.toString());

            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A null header key or value throws here and also ends in the failure code.
                urlConnection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
            }

            outcome = urlConnection.getResponseCode();
            // Read before the status check, so the correlation id is kept for non-200 responses
            // too.
            correlationId = urlConnection.getHeaderField("correlation-id");
            if (outcome != HttpURLConnection.HTTP_OK) {

                responseBytes = new byte[0];
                return outcome;
            }

            inputStream = new BufferedInputStream(urlConnection.getInputStream());

            byte[] buffer = new byte[FetchTimeouts.READ_BYTE.getValue()];
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bytes;
            while ((bytes = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, bytes);
            }

            responseBytes = byteBuffer.toByteArray();

        } catch (final Exception e) {

            ErrorLogger.log(HttpFetcherImpl.class, e);

            outcome = FetchStatus.HTTP_STATUS_FAILED.getCode();
        } finally {

            // Runs on every path, including the early return for a non-200 status; the stream is
            // still null unless a body was being read.
            StreamUtils.closeQuietly(HttpFetcherImpl.class, inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return outcome;
    }

    @Override
    public final String getCorrelationId() {
        return correlationId;
    }

    @Override
    public final void setHeaders(final HashMap hashMap) {
        headers = hashMap;
    }

    @Override
    public final void setUrl(final Uri uri) {
        url = uri;
    }

    @Override
    public final byte[] getResponseBytes() {
        return responseBytes;
    }
}
