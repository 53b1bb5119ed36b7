/*
 * Shows the customer rows stored in the helper's SQLite table in a ListView and lets the user move
 * checked customers into another table. DisplayDataInToListView loads the whole table, and
 * FilterDialog reloads a narrower set chosen in the filter dialog. Each load replaces MusteriList
 * and the adapter set on the list. The search view passes typed text to the adapter's filter, and
 * tapping a row opens a detail dialog. A long press starts a multi-select action mode in
 * modeListener, and its add action copies the checked rows through SAVETAPSIRIQLAR and opens
 * Activity_RutYoxlama; the checked positions index MusteriList, so they refer to whatever the last
 * load put there.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama.Activity_RutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Komekci_claslar.UmumiAxtarisModel;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Komekci_claslar.UmumiMusAdapter;

import java.util.ArrayList;

public class Fragment_UmumiMusteri_axtaris extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * adapter is the adapter most recently built over MusteriList and set on the list. Each load
     * makes a new one rather than updating the old one.
     */
    UmumiMusAdapter adapter, adapter2;
    /**
     * A database is opened at the start of each load or save and closed when that step is done, so
     * no connection stays open between user actions.
     */
    SQLiteDatabase database;

    ListView lv;
    /**
     * Rows behind the current adapter. Each load assigns a new list instead of clearing this one,
     * so an adapter built earlier keeps the list it was given.
     */
    ArrayList<UmumiAxtarisModel> MusteriList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this fragment. It holds the running action mode
     * and is null when none is running.
     */
    public static ActionMode actionMode;

    /**
     * Fields of the row last tapped in DetalGoster. Each tap overwrites them before the dialog's
     * views are filled.
     */
    String ckods, cads, mehsulsexss, telefons, sticlers, exps, sahes, rayons, tamuns, kateqs, gun1s, gun2s, gun3s, gun4s, gun5s, gun6s;
    /**
     * Built fresh on each press of the add action and holds only the rows that are checked at that
     * moment.
     */
    ArrayList<UmumiAxtarisModel> selectedMusteriler;
    public static boolean isActionmode;
    int checkedItemsCount;
    SparseBooleanArray checkedItems;

    /**
     * Inputs of the filter dialog. They are bound each time the dialog opens and read into
     * expfilter and gunfilter when OK is pressed.
     */
    TextInputEditText expfilter1, gunfilter1;
    String expfilter, gunfilter;

    /**
     * Used only by FilterDialog. DisplayDataInToListView declares its own local cursor with the
     * same name.
     */
    Cursor cursor;
    /**
     * State for the select-all action. At 1 the next press checks every row and sets 0, and at 0
     * it unchecks every row and sets 1. It starts at 1 and is set back to 1 whenever the action
     * mode ends.
     */
    int deyer = 1;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public Fragment_UmumiMusteri_axtaris() {
    }

    /**
     * No arguments Bundle is set, so the fragment depends on no saved arguments.
     */
    public static Fragment_UmumiMusteri_axtaris newInstance() {
        Fragment_UmumiMusteri_axtaris fragment = new Fragment_UmumiMusteri_axtaris();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_umumimusteri_axtaris, null);

        // lv must be assigned before DisplayDataInToListView runs, because that method calls
        // lv.setAdapter.
        lv = (ListView) view.findViewById(R.id.fragment_umumiaxtaris_list);
        DisplayDataInToListView();
        DetalGoster();

        // In modal multi-choice mode a long press checks a row and starts the action mode handled
        // by modeListener.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        lv.setMultiChoiceModeListener(modeListener);
        lv.setItemsCanFocus(false);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Loads every row of the table into a new MusteriList and a new adapter, then shows the row
     * count in a toast. An empty table gives an empty list and a count of 0.
     */
    public void DisplayDataInToListView() {
        SQLiteHelper sql = new SQLiteHelper(getContext());
        database = sql.getWritableDatabase();
        // There is no WHERE or ORDER BY here, so the list holds every row in the order SQLite
        // returns them.
        Cursor cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME, null);
        MusteriList = new ArrayList<>();
        // moveToFirst is false on an empty table, so the loop is skipped and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                // Every column is read as a String, so a day column stored as 1 comes back as "1".
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String carikod = cursor.getString(cursor.getColumnIndex("Carikod"));
                String cariad = cursor.getString(cursor.getColumnIndex("Cariad"));
                String tamun = cursor.getString(cursor.getColumnIndex("Tamun"));
                String mehsulsexs = cursor.getString(cursor.getColumnIndex("Mehsulsexs"));
                String telefon = cursor.getString(cursor.getColumnIndex("Telefon"));
                String sticker = cursor.getString(cursor.getColumnIndex("Sticker"));
                String sahe = cursor.getString(cursor.getColumnIndex("Sahe"));
                String kateqoriya = cursor.getString(cursor.getColumnIndex("Kateqoriya"));
                String bolgekodu = cursor.getString(cursor.getColumnIndex("Bolgekodu"));
                String expkodu = cursor.getString(cursor.getColumnIndex("Expkodu"));
                String gpsuzunluq = cursor.getString(cursor.getColumnIndex("Gpsuzunluq"));
                String gpseynilik = cursor.getString(cursor.getColumnIndex("Gpseynilik"));
                String voun = cursor.getString(cursor.getColumnIndex("Voun"));
                String qaliq = cursor.getString(cursor.getColumnIndex("Qaliq"));
                String rayon = cursor.getString(cursor.getColumnIndex("Rayon"));
                String rutgunuBir = cursor.getString(cursor.getColumnIndex("RutgunuBir"));
                String rutgunuIki = cursor.getString(cursor.getColumnIndex("RutgunuIki"));
                String rutgunuUc = cursor.getString(cursor.getColumnIndex("RutgunuUc"));
                String rutgunuDort = cursor.getString(cursor.getColumnIndex("RutgunuDort"));
                String rutgunuBes = cursor.getString(cursor.getColumnIndex("RutgunuBes"));
                String rutgunuAlti = cursor.getString(cursor.getColumnIndex("RutgunuAlti"));

                // Arguments follow the constructor's parameter order, and the getters used in the
                // dialog and save code read the same fields back.
                UmumiAxtarisModel model = new UmumiAxtarisModel(id, carikod, cariad, tamun, mehsulsexs, telefon, sticker, sahe, kateqoriya, bolgekodu, expkodu, gpsuzunluq, gpseynilik, voun, qaliq, rayon, rutgunuBir, rutgunuIki, rutgunuUc, rutgunuDort, rutgunuBes, rutgunuAlti);
                MusteriList.add(model);
            } while (cursor.moveToNext());
        }
        adapter = new UmumiMusAdapter(getContext(), R.layout.custom_layout_umumimusteri, MusteriList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The count is taken before cursor.close, because a closed cursor can no longer be read.
        int siyasiha=cursor.getCount();
        Toast.makeText(getContext(), "Bazada "+siyasiha+" musteri gosterir", Toast.LENGTH_LONG).show();
        cursor.close();
        database.close();

    }

    /**
     * Sets the row click handler that opens the detail dialog. onCreateView calls it once the list
     * is set up.
     */
    public void DetalGoster() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // A new view and Dialog are built on each tap, so nothing carries over from an
                // earlier dialog.
                View dview = LayoutInflater.from(getContext()).inflate(R.layout.dialog_musteridetay, null);
                final Dialog dialog = new Dialog(getContext());
                dialog.setContentView(dview);
                dialog.setCancelable(true);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView dcarikod = (TextView) dview.findViewById(R.id.dialog_melumat_carikod);
                TextView dcariad = (TextView) dview.findViewById(R.id.dialog_melumat_cariad);
                TextView dmesulsex = (TextView) dview.findViewById(R.id.dialog_melumat_mesulsexs);
                TextView dtelefon = (TextView) dview.findViewById(R.id.dialog_melumat_telefon);
                TextView dsticker = (TextView) dview.findViewById(R.id.dialog_melumat_sticker);
                TextView dexp = (TextView) dview.findViewById(R.id.dialog_melumat_exp);
                TextView dsahe = (TextView) dview.findViewById(R.id.dialog_melumat_sahe);
                TextView drayon = (TextView) dview.findViewById(R.id.dialog_melumat_rayon);
                TextView dkateqoriya = (TextView) dview.findViewById(R.id.dialog_melumat_Kateqoriya);
                TextView dtamun = (TextView) dview.findViewById(R.id.dialog_melumat_tamunvan);
                TextView dgun1 = (TextView) dview.findViewById(R.id.dialog_melumat_gun1);
                TextView dgun2 = (TextView) dview.findViewById(R.id.dialog_melumat_gun2);
                TextView dgun3 = (TextView) dview.findViewById(R.id.dialog_melumat_gun3);
                TextView dgun4 = (TextView) dview.findViewById(R.id.dialog_melumat_gun4);
                TextView dgun5 = (TextView) dview.findViewById(R.id.dialog_melumat_gun5);
                TextView dgun6 = (TextView) dview.findViewById(R.id.dialog_melumat_gun6);
                ImageButton imgb = (ImageButton) dview.findViewById(R.id.dialog_melumat_cancel);

                // Values come from the list's current adapter at the tapped position, not straight
                // from MusteriList.
                ckods = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getCarikod();
                cads = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getCariad();
                mehsulsexss = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getMehsulsexs();
                telefons = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getTelefon();
                sticlers = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getSticker();
                exps = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getExpkodu();
                sahes = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getSahe();
                rayons = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRayon();
                tamuns = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getTamun();
                kateqs = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getKateqoriya();
                gun1s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuBir();
                gun2s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuIki();
                gun3s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuUc();
                gun4s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuDort();
                gun5s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuBes();
                gun6s = ((UmumiAxtarisModel) lv.getAdapter().getItem(i)).getRutgunuAlti();

                dcarikod.setText(ckods);
                dcariad.setText(cads);
                dmesulsex.setText(mehsulsexss);
                dtelefon.setText(telefons);
                dsticker.setText(sticlers);
                dexp.setText(exps);
                dsahe.setText(sahes);
                drayon.setText(rayons);
                dkateqoriya.setText(kateqs);
                dtamun.setText(tamuns);
                dgun1.setText(gun1s);
                dgun2.setText(gun2s);
                dgun3.setText(gun3s);
                dgun4.setText(gun4s);
                dgun5.setText(gun5s);
                dgun6.setText(gun6s);

                // All six day views start hidden. Each one is shown with a fixed label only if its
                // value equals "AKTIV" exactly, so "AKTIV" in RutgunuIki shows "2-ci Gün". A
                // stored 1, which the filter query does accept, leaves the view hidden here.
                dgun1.setVisibility(View.GONE);
                dgun2.setVisibility(View.GONE);
                dgun3.setVisibility(View.GONE);
                dgun4.setVisibility(View.GONE);
                dgun5.setVisibility(View.GONE);
                dgun6.setVisibility(View.GONE);
                if (gun1s.equals("AKTIV")) {
                    dgun1.setVisibility(View.VISIBLE);
                    dgun1.setText("1-ci Gün");
                }
                if (gun2s.equals("AKTIV")) {
                    dgun2.setVisibility(View.VISIBLE);
                    dgun2.setText("2-ci Gün");
                }
                if (gun3s.equals("AKTIV")) {
                    dgun3.setVisibility(View.VISIBLE);
                    dgun3.setText("3-cü Gün");
                }
                if (gun4s.equals("AKTIV")) {
                    dgun4.setVisibility(View.VISIBLE);
                    dgun4.setText("4-cü Gün");
                }
                if (gun5s.equals("AKTIV")) {
                    dgun5.setVisibility(View.VISIBLE);
                    dgun5.setText("5-ci Gün");
                }
                if (gun6s.equals("AKTIV")) {
                    dgun6.setVisibility(View.VISIBLE);
                    dgun6.setText("6-ci Gün");
                }
                // The close button dismisses the dialog. Because setCancelable is true, back and
                // outside taps dismiss it as well.
                imgb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so menu_main's items are not added
        // twice.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem mt = menu.findItem(R.id.search_item);

        // The cast expects the framework android.widget.SearchView, so the menu's action view
        // class must be that type or the cast throws.
        SearchView sw = (SearchView) mt.getActionView();
        sw.setOnQueryTextListener(this);
        sw.setQueryHint("Axtar...");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item is handled here, and every item still goes on to the superclass.
        if (item.getItemId() == R.id.filter) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_umumimusteriler_filter, null);
            expfilter1 = (TextInputEditText) view.findViewById(R.id.expfilter_umumimusteriler);
            gunfilter1 = (TextInputEditText) view.findViewById(R.id.gunfilter_umumimusteriler);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(view);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Empty fields are read as empty strings, and FilterDialog treats those as "no
                    // filter" for that field.
                    expfilter = expfilter1.getText().toString();
                    gunfilter = gunfilter1.getText().toString();
                    FilterDialog();
                }
            });
            builder.setNegativeButton("Bagla", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the filter query and shows its rows in place of the current list. The day digit picks
     * one of six fixed column names, e.g. "3" gives RutgunuUc, which is matched against 1 or
     * "AKTIV". A value outside "1" to "6" leaves the column name null, and no day is tested.
     * Expkodu is bound as a query argument, while the column name is joined into the SQL text.
     */
    public void FilterDialog() {
        SQLiteHelper sql = new SQLiteHelper(getContext());
        database = sql.getWritableDatabase();
        // null means no day column was chosen.
        String stringsiyahi=null;
        // gunfilter is set by the OK handler just before this call. A switch on a null String
        // throws NullPointerException, so this method must run only after that assignment.
        switch (gunfilter) {
            case "1":
                stringsiyahi="RutgunuBir";
                break;
            case "2":
                stringsiyahi="RutgunuIki";
                break;
            case "3":
                stringsiyahi="RutgunuUc";
                break;
            case "4":
                stringsiyahi="RutgunuDort";
                break;
            case "5":
                stringsiyahi="RutgunuBes";
                break;
            case "6":
                stringsiyahi="RutgunuAlti";
                break;
        }

        // Three query shapes: with no Expkodu only the day column is tested (every row with
        // neither), with no day only Expkodu is tested, and with both given both must match.
        if (expfilter.isEmpty()){
            // With both fields empty the query has no WHERE, so the result equals a full reload.
            cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME
                    + (stringsiyahi == null ? "" : " WHERE " + stringsiyahi + " IN (1, 'AKTIV')"), null);
        }else {
            if (stringsiyahi == null){
                cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME
                        + " WHERE Expkodu = ?", new String[]{expfilter});
            }else {
                cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME
                        + " WHERE Expkodu = ? AND "+stringsiyahi+" IN (1, 'AKTIV')", new String[]{expfilter});
            }
        }

        // Same column-to-model mapping as DisplayDataInToListView. MusteriList is replaced, so
        // later selections index the filtered rows.
        MusteriList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String carikod = cursor.getString(cursor.getColumnIndex("Carikod"));
                String cariad = cursor.getString(cursor.getColumnIndex("Cariad"));
                String tamun = cursor.getString(cursor.getColumnIndex("Tamun"));
                String mehsulsexs = cursor.getString(cursor.getColumnIndex("Mehsulsexs"));
                String telefon = cursor.getString(cursor.getColumnIndex("Telefon"));
                String sticker = cursor.getString(cursor.getColumnIndex("Sticker"));
                String sahe = cursor.getString(cursor.getColumnIndex("Sahe"));
                String kateqoriya = cursor.getString(cursor.getColumnIndex("Kateqoriya"));
                String bolgekodu = cursor.getString(cursor.getColumnIndex("Bolgekodu"));
                String expkodu = cursor.getString(cursor.getColumnIndex("Expkodu"));
                String gpsuzunluq = cursor.getString(cursor.getColumnIndex("Gpsuzunluq"));
                String gpseynilik = cursor.getString(cursor.getColumnIndex("Gpseynilik"));
                String voun = cursor.getString(cursor.getColumnIndex("Voun"));
                String qaliq = cursor.getString(cursor.getColumnIndex("Qaliq"));
                String rayon = cursor.getString(cursor.getColumnIndex("Rayon"));
                String rutgunuBir = cursor.getString(cursor.getColumnIndex("RutgunuBir"));
                String rutgunuIki = cursor.getString(cursor.getColumnIndex("RutgunuIki"));
                String rutgunuUc = cursor.getString(cursor.getColumnIndex("RutgunuUc"));
                String rutgunuDort = cursor.getString(cursor.getColumnIndex("RutgunuDort"));
                String rutgunuBes = cursor.getString(cursor.getColumnIndex("RutgunuBes"));
                String rutgunuAlti = cursor.getString(cursor.getColumnIndex("RutgunuAlti"));

                UmumiAxtarisModel model = new UmumiAxtarisModel(id, carikod, cariad, tamun, mehsulsexs, telefon, sticker, sahe, kateqoriya, bolgekodu, expkodu, gpsuzunluq, gpseynilik, voun, qaliq, rayon, rutgunuBir, rutgunuIki, rutgunuUc, rutgunuDort, rutgunuBes, rutgunuAlti);
                MusteriList.add(model);
            } while (cursor.moveToNext());
        }
        // A new adapter over the new list replaces the old one, as in DisplayDataInToListView.
        adapter = new UmumiMusAdapter(getContext(), R.layout.custom_layout_umumimusteri, MusteriList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The toast reports the filtered count, so Expkodu "12" matching 7 rows shows 7.
        int siyasiha=cursor.getCount();
        Toast.makeText(getContext(), "Bazada "+siyasiha+" musteri gosterir", Toast.LENGTH_LONG).show();
        cursor.close();
        database.close();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        // Returning true marks submit as handled, because the list is already filtered as the text
        // changes.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Builds an adapter over MusteriList if no load has run yet, so getFilter is never called
        // on null.
        if (adapter == null) {
            adapter = new UmumiMusAdapter(getContext(), R.layout.custom_layout_umumimusteri, MusteriList);
        }
        adapter.getFilter().filter(s);
        // Returning false lets the SearchView do its default action, showing suggestions if it has
        // any.
        return false;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the item expand. The next method does the same for collapse.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    @Override
    public String toString() {
        // A fixed label that does not depend on the fragment's state.
        return "Umumi Musteriler";
    }

    /**
     * Drives the contextual bar while rows are checked. It shares lv, MusteriList and deyer with
     * the rest of the fragment.
     */
    AbsListView.MultiChoiceModeListener modeListener = new AbsListView.MultiChoiceModeListener() {
        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode, int i, long l, boolean b) {
            // The title shows the number of checked rows, so three checked rows give "3 Secildi".
            int selectCount = lv.getCheckedItemCount();
            actionMode.setTitle(selectCount + " Secildi");
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            MenuInflater mi = actionMode.getMenuInflater();
            mi.inflate(R.menu.multi_select_list, menu);
            isActionmode = true;
            // The class name is needed here because the parameter actionMode hides the static
            // field.
            Fragment_UmumiMusteri_axtaris.actionMode = actionMode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false means the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, @NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.add_list:
                    selectedMusteriler = new ArrayList<>();
                    // getCheckedItemPositions can keep positions whose value is false once a row
                    // is unchecked, so valueAt is tested before the row is taken. Each key is a
                    // list position and indexes MusteriList, the list last handed to the list's
                    // adapter.
                    checkedItems = lv.getCheckedItemPositions();
                    // size counts every stored entry, unchecked ones included, and the loop below
                    // skips entries whose value is false.
                    checkedItemsCount = checkedItems.size();

                    for (int i = 0; i < checkedItemsCount; i++) {
                        int key = checkedItems.keyAt(i);
                        if (checkedItems.valueAt(i)) {
                            selectedMusteriler.add(MusteriList.get(key));
                        }
                    }
                    SQLiteHelper sql = new SQLiteHelper(getContext());
                    // One writable database is passed to every save call. sql.close then closes
                    // the helper once all rows are written.
                    database = sql.getWritableDatabase();

                    for (UmumiAxtarisModel model : selectedMusteriler) {
                        // The order of these fifteen values must match SAVETAPSIRIQLAR's
                        // parameters, with the database passed last.
                        sql.SAVETAPSIRIQLAR(model.getCarikod(), model.getCariad(), model.getTamun(), model.getMehsulsexs(), model.getTelefon(), model.getSticker(), model.getSahe(), model.getKateqoriya(), model.getBolgekodu(), model.getExpkodu(), model.getGpsuzunluq(), model.getGpseynilik(), model.getQaliq(), model.getRayon(), model.getRutgunuAlti(), database);
                    }
                    sql.close();
                    // The count is the number of rows saved, so four checked rows give "4 musteri
                    // RutYoxlamaya endirildi".
                    Toast.makeText(getContext(), selectedMusteriler.size() + " musteri RutYoxlamaya endirildi", Toast.LENGTH_LONG).show();
                    Intent i=new Intent(getContext(), Activity_RutYoxlama.class);
                    startActivity(i);
                    // Finishing the action mode calls onDestroyActionMode, which shows the action
                    // bar again and resets the flags and deyer.
                    actionMode.finish();
                    break;
                case R.id.selectall:
                    // deyer toggles between checking and unchecking every row
                    if (deyer == 1) {
                        deyer--;
                        for (int ii = 0; ii < MusteriList.size(); ii++) {
                            // In modal mode each setItemChecked call also calls
                            // onItemCheckedStateChanged, so the title follows the count.
                            lv.setItemChecked(ii, true);
                        }
                    } else if (deyer == 0) {
                        deyer = 1;
                        for (int ii = 0; ii < MusteriList.size(); ii++) {
                            // When the last row is unchecked, the list itself ends the action
                            // mode, and onDestroyActionMode then sets deyer to 1 again.
                            lv.setItemChecked(ii, false);
                        }
                        break;
                    }
            }
            // Returns false for every item, including the two that are handled above.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            // Clears the static state set in onCreateActionMode. deyer is reset so the next action
            // mode starts by checking every row.
            isActionmode = false;
            Fragment_UmumiMusteri_axtaris.actionMode = null;
            deyer = 1;
        }
    };
}
