/*
 * Lists every row of the merc list table. onCreate binds the list and three summary TextViews.
 * DisplayDataInToListView then reads all the rows, builds one Model_MercSiyahi per row and shows
 * them through Adapter_Reklam_MercSiyahi. The back key is intercepted so that it returns to
 * MainActivityUmumisehfe.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Komekci_claslar.Adapter_Reklam_MercSiyahi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Komekci_claslar.Model_MercSiyahi;

import java.util.ArrayList;

public class Activity_Merc_siyahisi extends AppCompatActivity {
    SQLiteDatabase database;
    ListView lv;
    TextView netsatis, qaytarma, rutsayi;
    ArrayList<Model_MercSiyahi> musterilist = new ArrayList<Model_MercSiyahi>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__merc_siyahisi);

        lv = (ListView) findViewById(R.id.list_mercsayi);
        netsatis = (TextView) findViewById(R.id.mercsiyahi_netsatis);
        qaytarma = (TextView) findViewById(R.id.mercsiyahi_qaytarma);
        rutsayi = (TextView) findViewById(R.id.mercsayi_rutsayi);
        DisplayDataInToListView();
    }

    public void DisplayDataInToListView() {

        SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
        database = sqLiteHelper.getWritableDatabase();
        // With no WHERE clause, every row is listed. With no ORDER BY, the rows come in whatever
        // order SQLite returns them.
        Cursor cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM_mercsiyahi, null);
        musterilist = new ArrayList<>();
        String id_reklam_umumi_mercsiyahi;
        String mercadi_reklam_umumi_mercsiyahi;
        String rutadi_reklam_umumi_mercsiyahi;
        String Netsatis_reklam_umumi_mercsiyahi;
        String Zaymal_reklam_umumi_mercsiyahi;
        String SN_reklam_umumi_mercsiyahi;


        if (cursor.moveToFirst()) {

            do {
                // getColumnIndex returns -1 for a name it cannot find, so each of these strings
                // must match a column of the table exactly.
                id_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("id_reklam_umumi_mercsiyahi"));
                mercadi_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("mercadi_reklam_umumi_mercsiyahi"));
                rutadi_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("rutadi_reklam_umumi_mercsiyahi"));
                Netsatis_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("Netsatis_reklam_umumi_mercsiyahi"));
                Zaymal_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("Zaymal_reklam_umumi_mercsiyahi"));
                SN_reklam_umumi_mercsiyahi = cursor.getString(cursor.getColumnIndex("SN_reklam_umumi_mercsiyahi"));
                // The constructor takes the route name before the merc name, the reverse of the
                // reading order above. Swapping them would show each value in the other's place.
                Model_MercSiyahi cs = new Model_MercSiyahi(id_reklam_umumi_mercsiyahi, rutadi_reklam_umumi_mercsiyahi, mercadi_reklam_umumi_mercsiyahi, Netsatis_reklam_umumi_mercsiyahi, Zaymal_reklam_umumi_mercsiyahi, SN_reklam_umumi_mercsiyahi);
                musterilist.add(cs);

            } while (cursor.moveToNext());
        }

        Adapter_Reklam_MercSiyahi siyahiadp = new Adapter_Reklam_MercSiyahi(this, R.layout.custom_layout_mercsiyahi, musterilist);
        lv.setAdapter(siyahiadp);
        // The adapter was just built with the full list, so this call only asks the ListView to
        // redraw.
        siyahiadp.notifyDataSetChanged();
        // Both the cursor and the database are closed once the rows have been copied into models,
        // which the adapter then holds.
        cursor.close();
        database.close();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling; the main screen is brought back instead,
        // and the screens above it are closed, so back does not stack new main screens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(Activity_Merc_siyahisi.this, MainActivityUmumisehfe.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }
        // Any key other than back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }
}
