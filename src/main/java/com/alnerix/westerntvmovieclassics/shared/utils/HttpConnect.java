/*
 * Wraps two blocking HttpURLConnection calls. fetchJSON issues a GET and parses the body into a
 * Gson JsonObject. sendBeacons POSTs a JSON object as the request body and logs the event it
 * carried. Both use 10-second connect and read timeouts and report failures through
 * GlobalFuncs.logError instead of throwing.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.json.JSONObject;

public class HttpConnect {

    private static final String TAG = "HttpConnect";

    /**
     * Blocking network call, so it must not run on the main thread. Returns null on any I/O or
     * parse failure, a timeout, or when the body is not a JSON object.
     */
    public static JsonObject fetchJSON(String jsonUrl, Context context) {
        // Only spaces are encoded, e.g. "a b" becomes "a%20b"; every other character is passed
        // through as given.
        jsonUrl = jsonUrl.replace(" ", "%20");
        try {
            URL url = new URL(jsonUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("Content-Type", "application/json");
            con.setConnectTimeout(10_000);
            con.setReadTimeout(10_000);
            String inputLine;
            // getInputStream throws for HTTP error statuses of 400 and above, so an error response
            // goes to the catch and the error body is never parsed.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder response = new StringBuilder();
                while ((inputLine = reader.readLine()) != null) {
                    // Lines are trimmed and joined with no separator. JSON strings cannot contain
                    // raw line breaks, so this only drops whitespace between tokens.
                    response.append(inputLine.trim());
                }
                return JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
            }
        } catch (Exception ex) {
            GlobalFuncs.logError(false, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
            return null;
        }
    }

    public static void sendBeacons(String beaconUrl, String beaconEventID, JSONObject json) {
        try {
            URL url = new URL(beaconUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setConnectTimeout(10_000);
            con.setReadTimeout(10_000);
            con.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = con.getOutputStream()) {
                // A null json is sent as the text "null"; json.getString then throws, and the
                // catch handles it.
                byte[] input = String.valueOf(json).getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }
            // The response is read to the end but its content is not used. Reading it also turns
            // HTTP error statuses into exceptions, so the log line below runs only after a
            // successful reply.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder response = new StringBuilder();
                String responseLine;
                while ((responseLine = br.readLine()) != null) {
                    response.append(responseLine.trim());
                }
                // json.getString throws JSONException if EVENT or EVENT_VALUE is missing; by then
                // the POST has already gone out, so only this log line is lost.
                Log.e(beaconEventID + "-BeaconEventID", json.getString("EVENT") + " - " + json.getString("EVENT_VALUE"));
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed, so callers get no signal that a beacon failed.
            GlobalFuncs.logError(false, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
    }
}
