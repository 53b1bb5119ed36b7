/*
 * Lists every customer on the user's route, with no weekday filter, and shows the row count plus
 * net sales and returns totals. onCreateView finds the list and three summary views and reads the
 * route value from the "Users" preferences key "temsilcikodu". It then calls
 * DisplayDataInToListView, which queries the reklam table and builds one
 * Model_Reklam_musteriduzlisleri per row. That method also binds the rows through
 * Adapter_Reklam_musteriduzelisleri, sums the two amounts and formats them. The database is opened
 * and closed inside each call.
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

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Adapter_Reklam_musteriduzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Model_Reklam_musteriduzlisleri;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Fragment_menimrutum_umumi extends Fragment {
    ListView lv;
    TextView umumisay,netsatis,qaytarma;
    /**
     * Set in onCreateView before DisplayDataInToListView runs, and the query binds it.
     */
    String Rutadi;


    ArrayList<Model_Reklam_musteriduzlisleri> musterilist=new ArrayList<>();
    SQLiteDatabase database;

    public static Fragment_menimrutum_umumi newInstance() {
        return new Fragment_menimrutum_umumi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_reklam__umumimusteri, container, false);

        lv = view.findViewById(R.id.reklam_umumimusteri_list);
        umumisay = view.findViewById(R.id.reklam_umumimusteri_umumisay);
        netsatis = view.findViewById(R.id.reklam_umumimusteri_netsatis);
        qaytarma = view.findViewById(R.id.reklam_umumimusteri_qaytarma);

        SharedPreferences prefs =getActivity().getSharedPreferences("Users", Context.MODE_PRIVATE);
        // Null when the key is absent. String.valueOf then binds the text "null", so only rows
        // with that literal route match.
        Rutadi=prefs.getString("temsilcikodu",null);



        // Called after the four views are found, because the method writes into all of them.
        DisplayDataInToListView();



        return view;
    }

    public void DisplayDataInToListView(){


        SQLiteHelper sqLiteHelper = new SQLiteHelper(getContext());
        database = sqLiteHelper.getWritableDatabase();

        // Same table and route match as the route-day screen, but without a day-flag condition.
        Cursor cursortb_reklam = database.rawQuery("SELECT * FROM "+SQLiteHelper.TABLE_NAME_REKLAM+" WHERE rutadi_reklam_umumi = ?",new String[]{String.valueOf(Rutadi)});
        // Replaced rather than appended to, so repeated calls don't duplicate rows or totals.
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

                String reklam_RUTGUNUIKI = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuIki_reklam_umumi"));
                String reklam_RUTGUNUUC = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuUc_reklam_umumi"));
                String reklam_RUTGUNUDORT = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuDort_reklam_umumi"));
                String reklam_RUTGUNUBES = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuBes_reklam_umumi"));
                String reklam_RUTGUNUALTI = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("RutgunuAlti_reklam_umumi"));
                String reklam_BAZAR = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("Bazar_reklam_umumi"));
                String reklam_EXP = cursortb_reklam.getString(cursortb_reklam.getColumnIndex("EXP_reklam_umumi"));


                Model_Reklam_musteriduzlisleri model = new Model_Reklam_musteriduzlisleri(reklam_id,reklam_UMRUTADI,reklam_MERCAD,reklam_CARIKOD,reklam_CARIAD,reklam_NETSATIS,reklam_ZAYMAL,reklam_RUTGUNUIKI,reklam_RUTGUNUUC,reklam_RUTGUNUDORT,reklam_RUTGUNUBES,reklam_RUTGUNUALTI,reklam_BAZAR,reklam_EXP);
                musterilist.add(model);
            } while(cursortb_reklam.moveToNext());
        }

        //DECLARING COST ADAPTER CLASS
        Adapter_Reklam_musteriduzelisleri adapter1 = new Adapter_Reklam_musteriduzelisleri(getContext(), R.layout.custom_reklam_duzelisler,musterilist);


        //SETTING A LIST TO ADAPTER
        lv.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();

        // Read while the cursor is still open. It equals musterilist.size(), since each row adds
        // exactly one model.
        int umumisay1 = cursortb_reklam.getCount();
        umumisay.setText(String.valueOf(umumisay1));
        // The totals are doubles, so sums in the hundreds of thousands keep their cents.
        double netsatisSum = 0;
        double qaytsatisSum = 0;
        for(int i=0; i<musterilist.size(); i++){
            // Each amount is text parsed to a double. Non-numeric text throws
            // NumberFormatException and null throws NullPointerException, either of which stops
            // the screen's setup. For rows with "1200.5" and "300" net sales, the sum is 1500.5.
            netsatisSum += Double.valueOf(musterilist.get(i).getNetsatis());
            qaytsatisSum += Double.valueOf(musterilist.get(i).getQaytarma());

        }
        // The double total passes through String.valueOf and back unchanged.
        String netsatissum = String.valueOf(netsatisSum);
        String qytsatissum = String.valueOf(qaytsatisSum);

        Double netsatisformat = Double.parseDouble(netsatissum);
        Double qaytarmaformat = Double.parseDouble(qytsatissum);

        // Groups thousands and keeps at most one decimal, so 1500.5 shows as "₼1,500.5" and
        // 1234.56 as "₼1,234.6". The separators come from the default locale.
        DecimalFormat formatter = new DecimalFormat("₼###,###.#");

        netsatis.setText(formatter.format(netsatisformat));
        qaytarma.setText(formatter.format(qaytarmaformat));


        // Closed only after getCount above, which needs an open cursor.
        cursortb_reklam.close();
        database.close();

    }

    /**
     * The fixed label "Umumi Musterilerim" is the fragment's text form.
     */
    public String toString() {
        return "Umumi Musterilerim";
    }
}
