/*
 * Lists the customers scheduled for today's route day. DisplayDataInToListView reads the
 * representative code from the "Users" preferences and maps the current weekday to one day-flag
 * column. It then selects rows of the reklam table with that route value and a flag of 1, turns
 * each into a Model_Reklam_musteriduzlisleri and binds them through
 * Adapter_Reklam_musteriduzelisleri. It runs once from onCreateView, after the list and day label
 * views are found, and opens and closes its own database each time.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.mercendaizer_menimrutum;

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
import android.widget.TextView;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Adapter_Reklam_musteriduzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Model_Reklam_musteriduzlisleri;

import java.util.ArrayList;
import java.util.Calendar;

public class Faragment_rutgunu_merc extends Fragment {
    ListView lv;
    TextView umumisay,netsatis,qaytarma,rutgunuadi;
    /**
     * gunadi holds the column name chosen by the weekday switch. As a field, it keeps its last
     * value between calls.
     */
    String Rutadi,gunadi;


    ArrayList<Model_Reklam_musteriduzlisleri> musterilist=new ArrayList<>();
    SQLiteDatabase database;

    public static Faragment_rutgunu_merc newInstance() {
        return new Faragment_rutgunu_merc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_faragment_rutgunu_merc, container, false);

        lv = view.findViewById(R.id.reklam_rutgunum_list);
        rutgunuadi = view.findViewById(R.id.reklam_rutgunum_gunadi);

        // Must follow the two lookups above, since the method writes into lv and rutgunuadi.
        DisplayDataInToListView();



        return view;
    }

    public void DisplayDataInToListView(){


        SharedPreferences prefs =getActivity().getSharedPreferences("Users", Context.MODE_PRIVATE);
        // Null when the key is absent. String.valueOf then turns it into the text "null", which is
        // what the query compares against.
        Rutadi=prefs.getString("temsilcikodu",null);
        Toast.makeText(getContext(),Rutadi,Toast.LENGTH_LONG).show();


        SQLiteHelper sqLiteHelper = new SQLiteHelper(getContext());
        database = sqLiteHelper.getWritableDatabase();


        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the switch covers six of those
        // values.
        int gun = calendar.get(Calendar.DAY_OF_WEEK);

        // Monday has no route day column, so gunadi stays unset then
        switch (gun){
            case Calendar.SUNDAY:
                //bazargünü
                gunadi = "Bazar_reklam_umumi";
                rutgunuadi.setText("BAZAR GÜNÜ");
                break;
            case Calendar.TUESDAY:
                gunadi = "RutgunuIki_reklam_umumi";
                rutgunuadi.setText("2-CI GÜN");
                break;
            case Calendar.WEDNESDAY:
                gunadi = "RutgunuUc_reklam_umumi";
                rutgunuadi.setText("3-CÜ GÜN");
                break;
            case Calendar.THURSDAY:
                gunadi = "RutgunuDort_reklam_umumi";
                rutgunuadi.setText("4-CÜ GÜN");
                break;
            case Calendar.FRIDAY:
                gunadi = "RutgunuBes_reklam_umumi";
                rutgunuadi.setText("5-Cİ GÜN");
                break;
            case Calendar.SATURDAY:
                gunadi = "RutgunuAlti_reklam_umumi";
                rutgunuadi.setText("6-CI GÜN");
                break;
        }


        // Only values can be bound as ? parameters, not column names, so the column name is
        // concatenated into the SQL while the route value is bound. If gunadi is still null, the
        // text reads "null = 1", which SQLite evaluates to NULL, so no row matches and the list is
        // empty.
        Cursor cursortb_reklam = database.rawQuery("SELECT * FROM "+SQLiteHelper.TABLE_NAME_REKLAM+" WHERE rutadi_reklam_umumi = ? AND " + gunadi + " = 1",new String[]{String.valueOf(Rutadi)});
        // A new list per call keeps repeated calls from appending to earlier results.
        musterilist=new ArrayList<>();
        if (cursortb_reklam.moveToFirst()){
            do {
                String reklam_id = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("id_reklam_umumi"));
                String reklam_CARIKOD = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Carikod_reklam_umumi"));
                String reklam_CARIAD = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Cariad_reklam_umumi"));
                String reklam_UMRUTADI = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("rutadi_reklam_umumi"));
                String reklam_MERCAD = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("mercadi_reklam_umumi"));
                String reklam_NETSATIS = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Netsatis_reklam_umumi"));
                String reklam_ZAYMAL = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Zaymal_reklam_umumi"));

                // Every day flag is read for each row, whichever day selected it, so the model
                // always carries the full week.
                String reklam_RUTGUNUIKI = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuIki_reklam_umumi"));
                String reklam_RUTGUNUUC = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuUc_reklam_umumi"));
                String reklam_RUTGUNUDORT = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuDort_reklam_umumi"));
                String reklam_RUTGUNUBES = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuBes_reklam_umumi"));
                String reklam_RUTGUNUALTI = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuAlti_reklam_umumi"));
                String reklam_BAZAR = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Bazar_reklam_umumi"));
                String reklam_EXP = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("EXP_reklam_umumi"));


                // Arguments are positional Strings taken from the id, rutadi, mercadi, Carikod,
                // Cariad, Netsatis and Zaymal columns, then the five RutgunuIki to RutgunuAlti
                // flags, Bazar and EXP. A swap between two of them still compiles.
                Model_Reklam_musteriduzlisleri model = new Model_Reklam_musteriduzlisleri(reklam_id,reklam_UMRUTADI,reklam_MERCAD,reklam_CARIKOD,reklam_CARIAD,reklam_NETSATIS,reklam_ZAYMAL,reklam_RUTGUNUIKI,reklam_RUTGUNUUC,reklam_RUTGUNUDORT,reklam_RUTGUNUBES,reklam_RUTGUNUALTI,reklam_BAZAR,reklam_EXP);
                musterilist.add(model);
            } while(cursortb_reklam.moveToNext());
        }

        //DECLARING COST ADAPTER CLASS
        Adapter_Reklam_musteriduzelisleri adapter1 = new Adapter_Reklam_musteriduzelisleri(getContext(), R.layout.custom_reklam_duzelisler,musterilist);


        //SETTING A LIST TO ADAPTER
        lv.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();


        // The adapter holds only the copied models, so the cursor and database can be closed once
        // the list is built.
        cursortb_reklam.close();
        database.close();

    }

    /**
     * The fragment describes itself with the fixed label "Rut Gunum" rather than an object
     * description.
     */
    public String toString() {
        return "Rut Gunum";
    }
}
