/*
 * Lists every customer row of the stored route from the advertising table and shows three summary
 * figures. onCreateView binds the list and three text views, reads the route name from shared
 * preferences and then calls DisplayDataInToListView. That method builds one model per row from
 * fourteen columns and binds the models through Adapter_Reklam_musteriduzelisleri. It then writes
 * the row count and the sums of net sales and returns, formatted with a ₼ prefix.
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
import android.widget.ListView;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Adapter_Reklam_musteriduzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Model_Reklam_musteriduzlisleri;

import java.text.DecimalFormat;
import java.util.ArrayList;

import static android.content.Context.MODE_PRIVATE;

public class Fragment_reklam_Umumimusteri extends Fragment {
    SQLiteDatabase database;

    ListView lv;
    TextView netsatis,qaytarma,umumisay;
    /**
     * Replaced by a fresh list on every DisplayDataInToListView call, so calling it again does not
     * stack duplicate rows.
     */
    ArrayList<Model_Reklam_musteriduzlisleri> musterilist = new ArrayList<>();
    String Rutadi;

    public static Fragment_reklam_Umumimusteri newInstance() {
        return new Fragment_reklam_Umumimusteri();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        View view = inflater.inflate(R.layout.fragment_fragment_reklam__umumimusteri, container, false);

        lv = view.findViewById(R.id.reklam_umumimusteri_list);
        umumisay = view.findViewById(R.id.reklam_umumimusteri_umumisay);
        netsatis =view.findViewById(R.id.reklam_umumimusteri_netsatis);
        qaytarma =view.findViewById(R.id.reklam_umumimusteri_qaytarma);

        // Same preferences file and key as the route table fragment; a missing key gives null,
        // which String.valueOf later turns into the text "null".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Rutadi", MODE_PRIVATE);
        //SHAREPREFERENCIN ALINMASI
        Rutadi = sharedPreferences.getString("Rutadi",null);
        DisplayDataInToListView();


        return view;
    }

    @Override
    public String toString() {
        return "Umumi Musteriler";
    }

    public void DisplayDataInToListView(){
        database = new SQLiteHelper(getContext()).getWritableDatabase();

        // There is no day filter here, so every row of the route is returned.
        Cursor result = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE rutadi_reklam_umumi = ?", new String[]{String.valueOf(Rutadi)});

        musterilist = new ArrayList<>();
        if(result.moveToFirst())
        {
            do {
                // All fourteen values are read as strings and passed by position, so their order
                // here decides which constructor parameter each column feeds.
                Model_Reklam_musteriduzlisleri model_reklam_musteriduzlisleri
                        = new Model_Reklam_musteriduzlisleri(
                           result.getString(result.getColumnIndex("id_reklam_umumi")),
                                result.getString(result.getColumnIndex("rutadi_reklam_umumi")),
                                result.getString(result.getColumnIndex("mercadi_reklam_umumi")),
                                result.getString(result.getColumnIndex("Carikod_reklam_umumi")),
                                result.getString(result.getColumnIndex("Cariad_reklam_umumi")),

                                result.getString(result.getColumnIndex("Netsatis_reklam_umumi")),
                                result.getString(result.getColumnIndex("Zaymal_reklam_umumi")),
                                result.getString(result.getColumnIndex("RutgunuIki_reklam_umumi")),
                                result.getString(result.getColumnIndex("RutgunuUc_reklam_umumi")),
                                result.getString(result.getColumnIndex("RutgunuDort_reklam_umumi")),
                                result.getString(result.getColumnIndex("RutgunuBes_reklam_umumi")),
                                result.getString(result.getColumnIndex("RutgunuAlti_reklam_umumi")),
                                result.getString(result.getColumnIndex("Bazar_reklam_umumi")),
                                result.getString(result.getColumnIndex("EXP_reklam_umumi")));

                musterilist.add(model_reklam_musteriduzlisleri);
            }while (result.moveToNext());

        }
        //KURUCUDAKI OBYEKT
        Adapter_Reklam_musteriduzelisleri adapter = new Adapter_Reklam_musteriduzelisleri(getContext(), R.layout.custom_reklam_duzelisler, musterilist);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //UMUMI SAY
        int intentrow_reklam2 = result.getCount();
        // Equals musterilist.size(), since one model is added per row; for example, 3 rows show
        // "3".
        umumisay.setText(String.valueOf(intentrow_reklam2));

        //NETSATIS VE QAYTARMA
        double netsatisresult= 0;
        double qaytarmaresult=0;

        // Each string is parsed with Double.valueOf, which throws NumberFormatException on
        // non-numeric text. With no rows both totals stay 0. For example, net values "100.5" and
        // "200.25" add up to 300.75.
        for (int i = 0; i<musterilist.size(); i++){
            //NET SATIS
            netsatisresult= netsatisresult + Double.valueOf(musterilist.get(i).getNetsatis());
            //QAYTARMA
            qaytarmaresult= qaytarmaresult+ Double.valueOf(musterilist.get(i).getQaytarma());
        }
        // The double total passes through String.valueOf and back unchanged.
        Double q = Double.parseDouble(String.valueOf(netsatisresult));
        Double p = Double.parseDouble(String.valueOf(qaytarmaresult));

        // The pattern adds the ₼ prefix, groups digits in threes and keeps at most one fraction
        // digit, rounding half-even. So 1234.56 shows as ₼1,234.6 in a locale that groups with
        // commas, and 300.75 shows as ₼300.8.
        DecimalFormat format = new DecimalFormat("₼###,###.#");
        netsatis.setText(format.format(q));
        qaytarma.setText(format.format(p));
        // The cursor stays open until this point because getCount is called on it after the loop.
        result.close();
        database.close();

    }
}
