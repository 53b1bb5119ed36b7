/*
 * Shows the sales rows for one customer. onCreate reads the "Carikod" and "Cariad" extras from the
 * launching intent. DisplayDataInToListView then selects the rows of the sales table whose
 * CARIAD_SATIS equals the trimmed name, turns each row into a Model_satisDetay and hands the list
 * to Adapter_Reklam_SATISDETAY. The name extra must be present before the query runs, because it
 * is trimmed and bound as the query argument.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.SatisDetaylari;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;

import java.util.ArrayList;

public class Activity_SatisDetay extends AppCompatActivity {
    SQLiteDatabase database;
    ListView lv;
    String ckod;
    String cad;
    ArrayList<Model_satisDetay> musterilist = new ArrayList<Model_satisDetay>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__satis_detay);
        lv = (ListView) findViewById(R.id.SatisDetay_list);

        ckod = getIntent().getExtras().getString("Carikod");
        cad = getIntent().getExtras().getString("Cariad");
        DisplayDataInToListView();

    }

    public void DisplayDataInToListView() {

        SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
        database = sqLiteHelper.getWritableDatabase();
        // The name is bound as a "?" argument rather than joined into the SQL, so quotes in it
        // cannot change the statement. Trimming means an extra " Ali " matches a stored "Ali"
        // exactly.
        Cursor cursor = database.rawQuery(
                "SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM_SATIS + " WHERE CARIAD_SATIS = ?",
                new String[]{cad.trim()});
        musterilist = new ArrayList<>();
        String d_carikod;
        String d_cariad;
        String d_netsatis;
        String d_zaymal;
        String d_tarix;

        // moveToFirst returns false on an empty result, so the loop is skipped and the list gets
        // an adapter with no rows.
        if (cursor.moveToFirst()) {

            do {
                d_carikod = cursor.getString(cursor.getColumnIndex("CARIKOD_SATIS"));
                d_cariad = cursor.getString(cursor.getColumnIndex("CARIAD_SATIS"));
                d_netsatis = cursor.getString(cursor.getColumnIndex("NETSATIS_SATIS"));
                d_zaymal = cursor.getString(cursor.getColumnIndex("ZAYMAL_SATIS"));
                d_tarix = cursor.getString(cursor.getColumnIndex("TARIX_SATIS"));

                Model_satisDetay ms = new Model_satisDetay(d_carikod, d_cariad, d_netsatis, d_zaymal, d_tarix);
                musterilist.add(ms);

            } while (cursor.moveToNext());
        }

        Adapter_Reklam_SATISDETAY adp = new Adapter_Reklam_SATISDETAY(this, R.layout.custom_satis_detay, musterilist);
        lv.setAdapter(adp);
        adp.notifyDataSetChanged();
        // The cursor and database are closed only after every row has been copied into model
        // objects, so the adapter keeps no reference to either.
        cursor.close();
        database.close();

    }
}
