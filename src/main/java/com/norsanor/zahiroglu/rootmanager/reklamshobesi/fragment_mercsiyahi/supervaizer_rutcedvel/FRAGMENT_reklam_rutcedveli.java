/*
 * Shows, for the route name stored in shared preferences, which customers fall on each of six
 * route days, with one ListView per day. onCreateView inflates the layout, reads the route name,
 * binds the six list fields and then calls the six Display methods in turn. Each Display method
 * queries the advertising table for rows whose own day flag column equals 1 and whose route column
 * matches, collects the customer-name column and binds those names to its list through an
 * ArrayAdapter. The Display methods read Rutadi and the list fields, so these must be assigned
 * before any of them runs.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.supervaizer_rutcedvel;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Model_Reklam_musteriduzlisleri;

import java.util.ArrayList;

import static android.content.Context.MODE_PRIVATE;

public class FRAGMENT_reklam_rutcedveli extends Fragment {
    /**
     * Holds only the connection of the Display method that is running; after each method ends it
     * refers to a closed database.
     */
    SQLiteDatabase database;

    /**
     * Each list is paired with one day column: listiki with RutgunuIki, listuc with RutgunuUc,
     * listdort with RutgunuDort, listbes with RutgunuBes, listalti with RutgunuAlti and listbazar
     * with Bazar.
     */
    ListView listiki, listuc, listdort, listbes, listalti, listbazar;

    /**
     * Route name used as the query filter; it is null when nothing is stored under the key.
     */
    String Rutadi;
    ArrayList<Model_Reklam_musteriduzlisleri> musterilist = new ArrayList<>();

    public static FRAGMENT_reklam_rutcedveli newInstance() {
        return new FRAGMENT_reklam_rutcedveli();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        View view = inflater.inflate(R.layout.fragment_fragment_reklam_rutcedveli, container, false);
        // Both the preferences file and the key inside it are named "Rutadi", and getString falls
        // back to null when the key is absent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Rutadi", MODE_PRIVATE);
        //SHAREPREFERENCIN ALINMASI
        Rutadi = sharedPreferences.getString("Rutadi",null);
        listiki = view.findViewById(R.id.rutcedveli_listiki);
        listuc = view.findViewById(R.id.rutcedveli_listuc);
        listdort = view.findViewById(R.id.rutcedveli_listdort);
        listbes = view.findViewById(R.id.rutcedveli_listbes);
        listalti = view.findViewById(R.id.rutcedveli_listalti);
        listbazar = view.findViewById(R.id.rutcedveli_listbazar);
        // The six calls do not depend on one another, because each opens, reads and closes its own
        // database; their order only decides which list is filled first.
        DisplayGuniki();
        DisplayGunUC();
        DisplayGunDORT();
        DisplayGunBES();
        DisplayGunALTI();
        DisplayGunBAZAR();

        return view;
    }

    @Override
    public String toString() {
        return "Rut Cedveli";
    }
    public void DisplayGuniki(){
        // Every Display method opens its own database from a new SQLiteHelper into the shared
        // field and closes it once its list is read.
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        //BIRINCI GUN
        ArrayList<String> padgun1 = new ArrayList<>();
        // Only rows whose flag holds exactly 1 are kept, so 0 or null flags leave a customer off
        // this day. A null Rutadi goes through String.valueOf and becomes the text "null", so the
        // filter then compares against that text.
        Cursor cursorgun1 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE RutgunuIki_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        // On an empty result moveToFirst is false, the loop is skipped and the list gets an
        // adapter over an empty ArrayList.
        if (cursorgun1.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun1.getString(cursorgun1.getColumnIndex("Cariad_reklam_umumi"));
                padgun1.add(Cariadreklamumumi);
            } while (cursorgun1.moveToNext());
        }
        // Each name is drawn with the custom_sipinner_items row layout, and the adapter writes it
        // into the view whose id is spinnertext.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun1);
        listiki.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        // Closing the cursor here is possible because every name has already been copied into
        // padgun1.
        cursorgun1.close();
        database.close();
    }

    public void DisplayGunUC(){
        //IKINCI GUN
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        // Same steps as DisplayGuniki, filtered on RutgunuUc and shown in listuc.
        Cursor cursorgun2 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE RutgunuUc_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        ArrayList<String> padgun2 = new ArrayList<>();
        if (cursorgun2.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun2.getString(cursorgun2.getColumnIndex("Cariad_reklam_umumi"));
                padgun2.add(Cariadreklamumumi);

            } while (cursorgun2.moveToNext());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun2);
        listuc.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        cursorgun2.close();
        database.close();
    }

    public void DisplayGunDORT(){
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        //UCUNCU GUN
        Cursor cursorgun3 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE RutgunuDort_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        // Rows come from the RutgunuDort flag, and their names go into listdort.
        ArrayList<String> padgun3 = new ArrayList<>();
        if (cursorgun3.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun3.getString(cursorgun3.getColumnIndex("Cariad_reklam_umumi"));
                padgun3.add(Cariadreklamumumi);

            } while (cursorgun3.moveToNext());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun3);
        listdort.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        cursorgun3.close();
        database.close();
    }

    public void DisplayGunBES(){
        //DORDUNCU GUN
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        // Filtered on RutgunuBes; the names fill listbes.
        Cursor cursorgun4 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE RutgunuBes_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        ArrayList<String> padgun4 = new ArrayList<>();
        if (cursorgun4.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun4.getString(cursorgun4.getColumnIndex("Cariad_reklam_umumi"));
                padgun4.add(Cariadreklamumumi);

            } while (cursorgun4.moveToNext());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun4);
        listbes.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        cursorgun4.close();
        database.close();
    }

    public void DisplayGunALTI(){
        //BESINCI GUN
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        // Filtered on RutgunuAlti; the names fill listalti.
        Cursor cursorgun5 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE RutgunuAlti_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        ArrayList<String> padgun5 = new ArrayList<>();
        if (cursorgun5.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun5.getString(cursorgun5.getColumnIndex("Cariad_reklam_umumi"));
                padgun5.add(Cariadreklamumumi);
            } while (cursorgun5.moveToNext());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun5);
        listalti.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        cursorgun5.close();
        database.close();
    }

    public void DisplayGunBAZAR(){
        //ALTINCI GUN
        database = new SQLiteHelper(getContext()).getWritableDatabase();
        // The last day's flag column is Bazar, named apart from the Rutgunu pattern of the other
        // five.
        Cursor cursorgun6 = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE Bazar_reklam_umumi = 1 AND rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});
        ArrayList<String> padgun6 = new ArrayList<>();
        if (cursorgun6.moveToFirst()) {
            do {
                String Cariadreklamumumi = cursorgun6.getString(cursorgun6.getColumnIndex("Cariad_reklam_umumi"));
                padgun6.add(Cariadreklamumumi);

            } while (cursorgun6.moveToNext());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_sipinner_items, R.id.spinnertext, padgun6);
        listbazar.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        cursorgun6.close();
        // The database is closed last, after the cursor, in the same order as the other Display
        // methods.
        database.close();


    }

}
