/*
 * Each load call builds one request and runs it on a new thread. The thread reads the base URL
 * from the app's manifest meta-data, fetches and parses the JSON answer, and turns its lineItem
 * object and ads array into a LineItem and a list of ads. Success and failure are both posted to
 * the main looper, so each load ends in exactly one Callback call on the main thread.
 */
package com.we.sdk.core.internal.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.we.sdk.core.api.model.ILineItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the ad server for one ad unit: GET {server}{adUnitId}.json?{query}, where {server} is the
 * manifest's meta-data wesdk_server_url. The request runs off the main thread and the callback is
 * called on the main thread.
 */
class AdRequest {

    static final String SERVER_URL_KEY = "wesdk_server_url";

    interface Callback {

        void onLoaded(ILineItem lineItem, List<JSONObject> ads);

        void onFailed(String error);
    }

    static void load(final Context context, final String adUnitId, final String query, final Callback callback) {
        // Bound to the main looper rather than the caller's, so load works from any thread and the
        // callback still lands on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty or null id fails before any manifest read or network call and is
                    // reported as "java.io.IOException: empty ad unit id".
                    if (TextUtils.isEmpty(adUnitId)) {
                        throw new IOException("empty ad unit id");
                    }
                    String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString(SERVER_URL_KEY);
                    // The URL is plain concatenation: unit "demo" with query "count=1&he=1" gives
                    // {server}demo.json?count=1&he=1.
                    JSONObject answer = new JSONObject(get(server + adUnitId + ".json?" + query));
                    // A missing lineItem object throws and fails the load, while a missing id or
                    // network field becomes an empty string.
                    JSONObject item = answer.getJSONObject("lineItem");
                    final ILineItem lineItem = new LineItem(item.optString("id"), item.optString("network"));
                    JSONArray array = answer.optJSONArray("ads");
                    // An answer with no ads fails the load even when it names a line item.
                    if (array == null || array.length() == 0) {
                        throw new IOException("no ads");
                    }
                    final List<JSONObject> ads = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        ads.add(array.getJSONObject(i));
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(lineItem, ads);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns the body as UTF-8 only for status 200, and any other status, redirects included,
     * throws with the code and the URL; finally disconnects on both paths.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The line item named by the ad server's answer.
     */
    static class LineItem implements ILineItem {

        private final String id;

        private final String network;

        LineItem(String id, String network) {
            this.id = id;
            this.network = network;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getNetwork() {
            return network;
        }
    }
}
