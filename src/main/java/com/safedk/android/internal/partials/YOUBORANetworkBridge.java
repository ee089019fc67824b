/*
 * Applies the same pattern to the com.npaw.youbora package, covering only URLConnection and
 * HttpURLConnection calls. Streams are obtained from the real connection, handed to
 * CreativeInfoManager and replaced by whatever it returns. Input streams that come back as f and
 * belong to an HttpURLConnection are recorded in NetworkBridge.a, the same static map the
 * InteractiveMediaAds bridge uses. Because that map is keyed by connection, disconnect here clears
 * an entry whichever bridge added it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class YOUBORANetworkBridge {
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws  IOException {
        Logger.d("YOUBORANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YOUBORANetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        // Headers come first; a failed getInputStream is logged and thrown on to the caller.
        Map<String, List<String>> headers = targetInstance.getHeaderFields();
        InputStream is = null;
        try {
            is =targetInstance.getInputStream();
        } catch (Throwable th) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + th.getMessage());
            throw th;
        }

        // The returned stream replaces the original for the caller. Non-HTTP connections or
        // results that are not an f leave no entry for disconnect to clear.
        InputStream ret = CreativeInfoManager.a("com.npaw.youbora", url, is, headers);

        if ((targetInstance instanceof HttpURLConnection) && (ret instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + ret);
            f dkStream = (f) ret;
            HttpURLConnection httpConnection = (HttpURLConnection) targetInstance;
            NetworkBridge.a.put(httpConnection, dkStream);
            dkStream.a(httpConnection);
        }

        return ret;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws  IOException {
        Logger.d("YOUBORANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YOUBORANetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The real output stream is obtained first, so an IOException reaches the caller before
        // any logging or reporting.
        OutputStream os = targetInstance.getOutputStream();
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a("com.npaw.youbora", url, os);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws  IOException {
        Logger.d("YOUBORANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YOUBORANetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = targetInstance.getResponseCode();
        // Codes 200 through 299 trigger a report. The input stream opened for it is neither
        // returned nor registered, and an IOException from it propagates after the code was
        // already read.
        if (responseCode >= 200 && responseCode < 300) {
            // only 2xx responses are reported
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.a("com.npaw.youbora", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("YOUBORANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YOUBORANetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // Throwables from the map removal or a() are swallowed so that disconnect below still
        // runs.
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            f dkStream = NetworkBridge.a.remove(targetInstance);
            if (dkStream != null) {
                dkStream.a();
            }
        } catch (Throwable th) {
        }
        targetInstance.disconnect();
    }
}
