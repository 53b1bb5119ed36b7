/*
 * Shows every row of the advertising customer table in a list with a row count and two ₼ totals,
 * and lets the user narrow the list by typing. onCreate binds the views, then calls
 * DisplayDataInToListView, which loads all rows into musterilist, sets the adapter and fills the
 * count and totals. On each keystroke the text watcher rebuilds templist from musterilist and
 * recomputes the same figures for the filtered rows. A search icon switches between the search bar
 * and the summary card, and back returns to the main screen.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Reklam_Musteri_Duzelisleri extends AppCompatActivity {

    /**
     * Summary views for the row count and the two totals; both the full load and the filter
     * overwrite them.
     */
    TextView musterisayi2, netsatis, qaytarmma;
    CardView umumimenu;
    SQLiteDatabase database;
    LinearLayout searchview, filterview;
    ImageView imagesearch, imagefilter;
    EditText axtar;
    ListView lv;
    Adapter_Reklam_musteriduzelisleri adapter_reklam_musteriduzelisleri;
    /**
     * Search bar state: 0 while the summary card shows, 1 while the search bar shows; only the
     * icon click changes it.
     */
    int searchsayi;

    /**
     * Full row set. Each DisplayDataInToListView call replaces it with a new list, and the filter
     * reads whichever list the field holds at that moment.
     */
    ArrayList<Model_Reklam_musteriduzlisleri> musterilist = new ArrayList<>();
    /**
     * Filter result. It is cleared and refilled on every text change and handed to a fresh
     * adapter.
     */
    ArrayList<Model_Reklam_musteriduzlisleri> templist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reklam__musteri__duzelisleri);

        netsatis=(TextView) findViewById(R.id.reklam_musteriduzelis_netsatis);
        qaytarmma=(TextView) findViewById(R.id.reklam_musteriduzelis_qaliq);
        musterisayi2=(TextView) findViewById(R.id.reklam_musteriduzelis_umumisay);
        umumimenu = (CardView) findViewById(R.id.adas);
        searchview = (LinearLayout) findViewById(R.id.reklam_leyout_search);
        imagesearch = (ImageView) findViewById(R.id.reklam_image_search);
        axtar = (EditText) findViewById(R.id.reklam_search_edittext);
        lv = (ListView) findViewById(R.id.reklam_musteriduzelis_list);

        // Must run after the views are bound, since it writes to lv and the three summary views.
        DisplayDataInToListView();

        //buraya toxunduqda search edittext gelir
        imagesearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Each click flips searchsayi between 0 and 1 and swaps which of the two panels is
            // visible. The typed filter text and the list are left as they are.
            if (searchsayi == 0) {
                searchsayi++;
                searchview.setVisibility(View.VISIBLE);
                umumimenu.setVisibility(View.GONE);
                }
            else if (searchsayi == 1) {
                    searchsayi--;
                    searchview.setVisibility(View.GONE);
                    umumimenu.setVisibility(View.VISIBLE);
                    }
            }
        });

        axtar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts from an empty result on each change, so the filter is applied to the full
                // list rather than to the previous result.
                templist.clear();

                    String userInput;
                    // The input and the three fields are all upper-cased, which makes the match
                    // case-insensitive. An empty input matches every row, because contains of an
                    // empty string is true.
                    userInput = s.toString().toUpperCase();

                    for (int j = 0; j < musterilist.size(); j++) {
                        Model_Reklam_musteriduzlisleri musteri = musterilist.get(j);
                        // A row is kept when the input appears anywhere in getCariad, getCarikod
                        // or getMercadi. For example, typing ab keeps a row whose getCarikod is
                        // XAB12.
                        if (musteri.getCariad().toUpperCase().contains(userInput) ||
                                musteri.getCarikod().toUpperCase().contains(userInput) ||
                                musteri.getMercadi().toUpperCase().contains(userInput)
                                ) {
                            templist.add(musteri);
                            }
                    }
                // The condition holds whenever templist exists, so the list and figures are
                // refreshed even when nothing matches, showing 0 and ₼0.
                if (templist != null || templist.size() > 0) {
                    final Adapter_Reklam_musteriduzelisleri adapter_reklam_musteriduzelisleri = new Adapter_Reklam_musteriduzelisleri(Reklam_Musteri_Duzelisleri.this, R.layout.custom_reklam_duzelisler, templist);
                    lv.setAdapter(adapter_reklam_musteriduzelisleri);

                    // The count here is the filtered list size; the full load takes its count from
                    // the cursor instead.
                    int temp_musterisayi = templist.size();
                    musterisayi2.setText(String.valueOf(temp_musterisayi));

                    double net = 0;
                    double qaytam = 0;

                    for (int k = 0; k < templist.size(); k++) {
                        // Each value string is parsed with Double.valueOf. A null string throws
                        // NullPointerException and a non-numeric one throws NumberFormatException.
                        net = net + Double.valueOf(templist.get(k).getNetsatis());
                        qaytam = qaytam + Double.valueOf(templist.get(k).getQaytarma());
                    }

                    //burada net ve qaytarma deyerlerimizi string cevirdik doublaya
                    Double netdou2 = Double.parseDouble(String.valueOf(net));
                    Double qaytardou2 = Double.parseDouble(String.valueOf(qaytam));

                    // The pattern puts ₼ in front, groups by thousands and keeps at most one
                    // decimal, rounding half-even. So 1234567.25 becomes ₼1,234,567.2 and 0
                    // becomes ₼0, with the grouping mark taken from the default locale.
                    DecimalFormat NF = new DecimalFormat("₼###,###.#");
                    netsatis.setText(NF.format(netdou2));
                    qaytarmma.setText(NF.format(qaytardou2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Loads every row of SQLiteHelper.TABLE_NAME_REKLAM, reading fourteen columns by name into one
     * model per row. It then sets the adapter, the count and the totals from the full set, and
     * closes the cursor and database at the end.
     */
    public void DisplayDataInToListView() {
        SQLiteHelper databasehelper = new SQLiteHelper(getApplicationContext());
        database = databasehelper.getWritableDatabase();
        // A new list, so a repeated call does not add a second copy of the rows to the previous
        // list.
        musterilist = new ArrayList<Model_Reklam_musteriduzlisleri>();

        Cursor cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM,null);

        // moveToFirst returns false on an empty table, so no model is built and both totals stay
        // 0.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for a name the table lacks, so each name must match
                // its column exactly.
                String id3 = cursor.getString(cursor.getColumnIndex("id_reklam_umumi"));
                String rutadi3 = cursor.getString(cursor.getColumnIndex("rutadi_reklam_umumi"));
                String Carikod3 = cursor.getString(cursor.getColumnIndex("Carikod_reklam_umumi"));
                String Cariad3 = cursor.getString(cursor.getColumnIndex("Cariad_reklam_umumi"));
                String mercadi3 = cursor.getString(cursor.getColumnIndex("mercadi_reklam_umumi"));
                String Netsatis3 = cursor.getString(cursor.getColumnIndex("Netsatis_reklam_umumi"));
                String Zaymal3 = cursor.getString(cursor.getColumnIndex("Zaymal_reklam_umumi"));
                String rutgunuIki3 = cursor.getString(cursor.getColumnIndex("RutgunuIki_reklam_umumi"));
                String rutgunuUc3 = cursor.getString(cursor.getColumnIndex("RutgunuUc_reklam_umumi"));
                String rutgunuDort3 = cursor.getString(cursor.getColumnIndex("RutgunuDort_reklam_umumi"));
                String rutgunuBes3 = cursor.getString(cursor.getColumnIndex("RutgunuBes_reklam_umumi"));
                String rutgunuAlti3 = cursor.getString(cursor.getColumnIndex("RutgunuAlti_reklam_umumi"));
                String Bazar3 = cursor.getString(cursor.getColumnIndex("Bazar_reklam_umumi"));
                String EXP3 = cursor.getString(cursor.getColumnIndex("EXP_reklam_umumi"));


                // The constructor takes mercadi before Carikod and Cariad, which is not the order
                // of the column reads above.
                Model_Reklam_musteriduzlisleri muit = new Model_Reklam_musteriduzlisleri(id3, rutadi3, mercadi3, Carikod3, Cariad3,
                        Netsatis3, Zaymal3, rutgunuIki3, rutgunuUc3, rutgunuDort3, rutgunuBes3, rutgunuAlti3, Bazar3, EXP3);
                musterilist.add(muit);

            } while (cursor.moveToNext());

        }

        final Adapter_Reklam_musteriduzelisleri adapter_reklam_musteriduzelisleri = new Adapter_Reklam_musteriduzelisleri(Reklam_Musteri_Duzelisleri.this, R.layout.custom_reklam_duzelisler, musterilist);
        lv.setAdapter(adapter_reklam_musteriduzelisleri);
        adapter_reklam_musteriduzelisleri.notifyDataSetChanged();

        // getCount equals the number of models added, since the loop builds one model per row.
        int musterisayi = cursor.getCount();
        musterisayi2.setText(String.valueOf(musterisayi));

        double net1 = 0;
        double qaytam1 = 0;

        for (int i = 0; i < musterilist.size(); i++) {
            // The sums run in double, so totals in the millions keep their last digits.
            net1 = net1 + Double.valueOf(musterilist.get(i).getNetsatis());
            qaytam1 = qaytam1 + Double.valueOf(musterilist.get(i).getQaytarma());
        }

        //burada net ve qaytarma deyerlerimizi string cevirdik doublaya
        Double netdou2 = Double.parseDouble(String.valueOf(net1));
        Double qaytardou2 = Double.parseDouble(String.valueOf(qaytam1));

        DecimalFormat NF = new DecimalFormat("₼###,###.#");
        netsatis.setText(NF.format(netdou2));
        qaytarmma.setText(NF.format(qaytardou2));

        // Closed only here, because getCount above still reads the cursor.
        cursor.close();
        database.close();



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling; the main screen is brought back instead,
        // and the screens above it are closed, so back does not stack new main screens.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(Reklam_Musteri_Duzelisleri.this, MainActivityUmumisehfe.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
