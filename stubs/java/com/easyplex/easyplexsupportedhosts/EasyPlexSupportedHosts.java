// Stands in for the supported-hosts link library: asks the app's server to resolve a link and hands the qualities back on the main thread.
package com.easyplex.easyplexsupportedhosts;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import quality.QualityOption;

public final class EasyPlexSupportedHosts {

    /** Told the qualities found for a link, or that none could be had. */
    public interface ResultListener {
        void onResult(ArrayList<QualityOption> qualities);

        void onFailure();
    }

    private EasyPlexSupportedHosts() {
    }

    /**
     * GETs app.server + "links/resolve?url=" + the encoded link on a worker thread. The answer is
     * a JSON array of {quality, url}; each element becomes one QualityOption (label = quality).
     * The listener is called on the main thread: with the list when it holds at least one
     * quality, otherwise (or on any error) onFailure.
     */
    public static void resolve(final String link, final String userAgent, final ResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<QualityOption> qualities = null;
                try {
                    qualities = fetch(link, userAgent);
                } catch (Exception e) {
                    qualities = null;
                }
                final ArrayList<QualityOption> result = qualities;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result != null && !result.isEmpty()) {
                            listener.onResult(result);
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }, "supported-hosts-resolve").start();
    }

    private static ArrayList<QualityOption> fetch(String link, String userAgent) throws Exception {
        String server = System.getProperty("app.server", "");
        URL url = new URL(server + "links/resolve?url=" + URLEncoder.encode(link, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (userAgent != null && !userAgent.isEmpty()) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            JsonArray array = JsonParser.parseString(out.toString("UTF-8")).getAsJsonArray();
            ArrayList<QualityOption> qualities = new ArrayList<>();
            for (JsonElement element : array) {
                JsonObject object = element.getAsJsonObject();
                if (!object.has("url") || object.get("url").isJsonNull()) {
                    continue;
                }
                QualityOption option = new QualityOption();
                option.label = object.has("quality") && !object.get("quality").isJsonNull()
                        ? object.get("quality").getAsString() : "";
                option.url = object.get("url").getAsString();
                qualities.add(option);
            }
            return qualities;
        } finally {
            connection.disconnect();
        }
    }
}
