/*
 * Sends actions to a web script as GET requests and returns its JSON reply. Each method appends
 * "action=" and URL-encoded parameters to WAURL. It runs the call synchronously on a new
 * OkHttpClient and parses the whole body as a JSONObject. On a network or parse failure it logs
 * the message and returns null, so callers must check for null. Because execute() blocks, these
 * calls belong off the Android main thread.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Controller_RutYenileme {
    public static final String TAG = "TAG";
    /**
     * Ends with "?" so each action appends "action=..." directly. The system property
     * rootmanager.waurl points it at another server.
     */
    public static final String WAURL = System.getProperty("rootmanager.waurl", "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?");

    // Encodes a query parameter value; null is sent as the text "null"
    private static String encode(String value) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding, so "Ali Veli" becomes "Ali+Veli" and "&" becomes "%26",
        // which keeps a value from splitting the query.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Requests WAURL + "action=readAll" with no parameters.
     */
    public static JSONObject readAllData(){
        OkHttpClient client = new OkHttpClient();
        String url = WAURL + "action=readAll";
        try {
            // The body is parsed whatever the HTTP status, so a non-JSON error page ends in
            // JSONException and a null result.
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            JSONObject jsnobject = new JSONObject(response.body().string());
            return jsnobject;
        } catch (IOException | JSONException e) {
            Log.e(TAG, ""+e.getLocalizedMessage());
            return null;
        }
    }

    public static JSONObject insertData(String id, String name){
        OkHttpClient client = new OkHttpClient();
        try {
            // For example, insertData("7", "Ali") requests WAURL + "action=insert&id=7&name=Ali".
            String url = WAURL + "action=insert&id=" + encode(id) + "&name="+ encode(name);
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            JSONObject jsnobject = new JSONObject(response.body().string());
            return jsnobject;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "recieving null " + e.getLocalizedMessage());
            return null;
        }
    }
    /**
     * The query carries cad, rutadi and the six day flags but no id; each flag is sent as given,
     * for example "1".
     */
    public static JSONObject updateData(String cad,String rutadi, String gun2, String gun3, String gun4, String gun5,String gun6,String bazar){


        OkHttpClient client = new OkHttpClient();
        try {
            String url = WAURL + "action=update&cad=" + encode(cad) +"&rutadi="+encode(rutadi)+"&gun2="+encode(gun2)+"&gun3="+encode(gun3)+"&gun4="+encode(gun4)+"&gun5="+encode(gun5)+"&gun6="+encode(gun6)+"&bazar="+encode(bazar);
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            JSONObject jsnobject = new JSONObject(response.body().string());
            return jsnobject;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "recieving null "+e.getLocalizedMessage());
            return null;
        }
    }

    public static JSONObject readData(String id){
        OkHttpClient client = new OkHttpClient();
        try {
            // Only the id is sent, the same way deleteData does.
            String url = WAURL + "action=read&id=" + encode(id);
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            JSONObject jsnobject = new JSONObject(response.body().string());
            return jsnobject;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "recieving null " + e.getLocalizedMessage());
            return null;
        }
    }
    public static JSONObject deleteData(String id){
        OkHttpClient client = new OkHttpClient();
        try {
            String url = WAURL + "action=delete&id=" + encode(id);
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            JSONObject jsnobject = new JSONObject(response.body().string());
            return jsnobject;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "recieving null " + e.getLocalizedMessage());
            return null;
        }
    }
}
