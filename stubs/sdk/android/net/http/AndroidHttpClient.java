/*
 * Stand-in for android.net.http.AndroidHttpClient (removed from the Android SDK; the Robolectric
 * android-all jar has no Apache client). Only what the app calls: newInstance(String), over
 * Apache httpclient 4.5. VolleyFactory reaches it only on SDK < 9.
 */
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

@SuppressWarnings("deprecation")
public final class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient() {
        super();
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }
}
