/*
 * Shows the customers whose rutadi_reklam_umumi column equals the stored temsilcikodu. They come
 * from the local SQLite table SQLiteHelper.TABLE_NAME_REKLAM and are listed through
 * Adapter_GirisCixis_Merc. onCreateView loads the rows each time the view is created, and
 * onDestroyView asks that adapter to remove its listeners.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Giris_Merc.Adapter_GirisCixis_Merc;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Giris_Merc.Model_giriscixis;

import java.util.ArrayList;

public class Fragment_giriscixis_umumimusteri extends Fragment {
    public static Fragment_giriscixis_umumimusteri newInstance() {
        return new Fragment_giriscixis_umumimusteri();
    }

    ListView lv;
    ArrayList<Model_giriscixis> musterilist = new ArrayList<>();
    Adapter_GirisCixis_Merc adapter_girisCixis_merc;
    String temsilci;
    SQLiteDatabase database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_giriscixis_umumimusteri, container, false);
        lv = view.findViewById(R.id.giriscixis_list_umumi);
        DisplayDataInToListView();
        return view;
    }

    /**
     * Reads the rows, wraps each carikod/cariad pair in a Model_giriscixis and installs a new
     * adapter. The adapter is kept in a field so onDestroyView can reach it.
     */
    public void DisplayDataInToListView() {
        SQLiteHelper helper = new SQLiteHelper(getContext());
        database = helper.getWritableDatabase();
        SharedPreferences pref = getContext().getSharedPreferences("Users", Context.MODE_PRIVATE);
        temsilci = pref.getString("temsilcikodu", null);

        // temsilci is a String, so String.valueOf turns a missing code into the text "null". The
        // query then matches only rows whose column holds that text.
        Cursor cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE rutadi_reklam_umumi = ?",
                new String[]{String.valueOf(temsilci)});
        // A fresh list on each call, so rows from an earlier view are not carried over.
        musterilist = new ArrayList<>();
        // moveToFirst is false when nothing matches. The adapter is still set, showing an empty
        // list.
        if (cursor.moveToFirst()) {
            do {
                String carikod = cursor.getString(cursor.getColumnIndex("Carikod_reklam_umumi"));
                String cariad = cursor.getString(cursor.getColumnIndex("Cariad_reklam_umumi"));
                Model_giriscixis giriscixis = new Model_giriscixis(carikod, cariad);
                musterilist.add(giriscixis);
            } while (cursor.moveToNext());
        }
        Adapter_GirisCixis_Merc merc = new Adapter_GirisCixis_Merc(getContext(), R.layout.custom_mercgiris, musterilist);
        adapter_girisCixis_merc = merc;
        lv.setAdapter(merc);
        merc.notifyDataSetChanged();
        // The rows have already been copied into models, so closing the cursor and database after
        // the adapter is set loses nothing the list needs.
        cursor.close();
        database.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter made with the next view attaches its own listeners.
        adapter_girisCixis_merc.removeListeners();
    }

    @Override
    public String toString() {
        return "Musteriler";
    }
}
