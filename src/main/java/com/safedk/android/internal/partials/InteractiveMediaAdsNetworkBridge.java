/*
 * Stands in for network and WebView calls made by the com.google.ads.interactivemedia.v3 SDK. Each
 * method performs the real call on the given connection or WebView and passes the URL, streams,
 * headers or page data to CreativeInfoManager under that package name. Streams may come back
 * replaced, and callers get the returned stream rather than the original. An HttpURLConnection
 * whose input stream comes back as an f is stored in the static NetworkBridge.a map;
 * httpUrlConnectionDisconnect removes that entry and calls a() on it before disconnecting, so
 * reads and disconnects are paired through the map.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class InteractiveMediaAdsNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws  IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        // Headers are read before the body stream is opened; if opening it throws, the error is
        // logged and passed on to the caller.
        Map<String, List<String>> headers = targetInstance.getHeaderFields();
        InputStream is = null;
        try {
            is =targetInstance.getInputStream();
        } catch (Throwable th) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + th.getMessage());
            throw th;
        }

        // The returned stream, not is, goes back to the caller. For a non-HTTP connection, or when
        // the result is not an f, nothing is registered and disconnect later finds no entry.
        InputStream ret = CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, is, headers);

        // Register the wrapped stream with its HttpURLConnection
        if ((targetInstance instanceof HttpURLConnection) && (ret instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + ret);
            f dkStream = (f) ret;
            HttpURLConnection httpConnection = (HttpURLConnection)targetInstance;
            NetworkBridge.a.put(httpConnection, dkStream);
            dkStream.a(httpConnection);
        }

        return ret;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws  IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The real stream is fetched first, so an IOException from getOutputStream reaches the
        // caller before anything is logged or reported.
        OutputStream os = targetInstance.getOutputStream();
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, os);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws  IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = targetInstance.getResponseCode();
        // For example, 200 and 204 are reported, while 199, 301 and 404 are not. The input stream
        // opened here goes to CreativeInfoManager with the headers, but the result is discarded
        // and no map entry is made. An IOException from getInputStream propagates even though the
        // code was already read.
        if (responseCode >= 200 && responseCode < 300) {
            // only 2xx responses are reported
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // Any Throwable from the map removal or from a() is swallowed, so the real disconnect
        // below is still reached.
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

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + targetInstance.toString());
        NetworkBridge.logWebviewLoadURLRequest("com.google.ads.interactivemedia.v3", targetInstance, url);

        // Use the loaded URL as a resource-loaded indication when the network is configured so
        AdNetworkDiscovery adNetworkDiscovery =
                CreativeInfoManager.f("com.google.ads.interactivemedia.v3");
        if ((adNetworkDiscovery != null) &&
                (adNetworkDiscovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION))) {
            CreativeInfoManager.a(url, "com.google.ads.interactivemedia.v3", targetInstance, "com.google.ads.interactivemedia.v3");
        }

        // Registration with SafeDKWebAppInterface happens before loadUrl, so it is in place when
        // loading starts.
        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", targetInstance, url);
        targetInstance.loadUrl(url);
    }
    /**
     * The raw data string takes the place of the URL, both for CreativeInfoManager and for
     * SafeDKWebAppInterface, and it is also written to the debug log in full.
     */
    public static void webviewLoadData(WebView targetInstance, String data, String mimeType, String encoding) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadData invoked, WebView address : " + targetInstance.toString() + ", data=" + data);
        CreativeInfoManager.a("com.google.ads.interactivemedia.v3", data, targetInstance, "com.google.ads.interactivemedia.v3");
        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", targetInstance, data);
        targetInstance.loadData(data, mimeType, encoding);
    }
}
