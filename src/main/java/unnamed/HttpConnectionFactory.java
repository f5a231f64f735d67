package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;

/** An implementation of ConnectionOpener that produces {@link HttpURLConnection}s. */
public final class HttpConnectionFactory implements ConnectionBuilder {
  public static final HttpConnectionFactory INSTANCE = new HttpConnectionFactory();

  public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
  public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

  /**
   * Returns an {@link HttpURLConnection} to the given URL.
   *
   * @throws IOException if the provided URL is invalid or the connection could not be opened.
   */
  @NonNull
  public final HttpURLConnection openConnection(@NonNull Uri url) throws IOException {
    if (url == null) {
      throw new NullPointerException("url must not be null");
    }

    Preconditions.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");

    URL parsedUrl = new URL(url.toString());
    HttpURLConnection conn = (HttpURLConnection) parsedUrl.openConnection();
    conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
    conn.setReadTimeout(READ_TIMEOUT_MS);
    conn.setInstanceFollowRedirects(false);
    return conn;
  }
}
