/*
 * Checks the app's domain with a fixed remote service on a background thread. `doInBackground`
 * POSTs the domain as a form-encoded body and returns the HTTP status code. `onPostExecute` then
 * runs with that code. On a 200 it saves the domain in the "verifyPah" preferences under
 * "verifyKey", which `UpgradeChecker` compares against to decide whether to start this task again.
 * Failures are printed and otherwise ignored.
 */
package com.evratix.commonconfig.upgrade;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evratix.commonconfig.CommonConfig;
import com.evratix.commonconfig.utils.StreamReader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UpgradeCheckTask extends AsyncTask<String, Void, Object> {
    private String url = "https://service.example/check-upgrade";
    private String domain;
    private Context appContext;

    UpgradeCheckTask(Context context, String domain) {
        this.appContext = context.getApplicationContext();
        this.domain = domain;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(String... param) {
        return postDomain();
    }

    @NonNull
    private Object postDomain() {
        // Stays 0 when the request fails before any status arrives, and 0 never counts as success
        // in `onPostExecute`.
        int responseCode = 0;
        try {
            URL connectURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) connectURL.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(6000);
            conn.setUseCaches(false); // Don't use a cached copy.
            String body = "domain=" + domain;
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "" + body.length());

            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            byte[] bytes = body.getBytes();
            os.write(bytes);
            // The status is read before the input stream, so if `getInputStream` throws on an
            // error status such as 404, that status is still returned.
            responseCode = conn.getResponseCode();
            InputStream is = conn.getInputStream();
            if (CommonConfig.debug) {
                Log.i("commonconfig", "result code = " + responseCode);
            }
            if (CommonConfig.debug) {
                Log.i("commonconfig", StreamReader.readStream(is));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseCode;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            // `postDomain` returns an int boxed as Integer, so this cast holds. Any code other
            // than 200 leaves the stored domain unchanged, and the next check outside the
            // one-second window tries again.
            if ((Integer) result == 200) {
                appContext.getSharedPreferences("verifyPah", 0).edit().putString("verifyKey", domain).apply();
            }
        } catch (Exception ignored) {
        }
    }
}
