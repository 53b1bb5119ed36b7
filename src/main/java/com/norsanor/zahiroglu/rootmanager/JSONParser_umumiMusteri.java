package com.norsanor.zahiroglu.rootmanager;

import android.util.Log;

import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Controller_RutYenileme;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static GET wrappers that read the sheets from the script endpoint of Controller_RutYenileme.
 * execute() blocks, so these must run off the main thread. Each returns null on a network or JSON
 * error.
 */
public class JSONParser_umumiMusteri {
    public static final String TAG = "TAG";

    // Reads one sheet document, e.g. {"Sheet1":[...]}
    private static JSONObject getSheet(String name) {
        OkHttpClient client = new OkHttpClient();
        String url = Controller_RutYenileme.WAURL + "action=sheet&name=" + name;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
            return null;
        }
    }

    // General customers
    public static JSONObject getDataFromWeb() {
        return getSheet("umumi");
    }

    // Route tasks
    public static JSONObject getDataFromWeb2() {
        return getSheet("tapsiriq");
    }

    // Advertising customers
    public static JSONObject getDataFromWeb3() {
        return getSheet("reklam");
    }

    // Merc list
    public static JSONObject getDataFromWeb4() {
        return getSheet("merc");
    }

    // Sales
    public static JSONObject getDataFromWeb5() {
        return getSheet("satis");
    }
}
