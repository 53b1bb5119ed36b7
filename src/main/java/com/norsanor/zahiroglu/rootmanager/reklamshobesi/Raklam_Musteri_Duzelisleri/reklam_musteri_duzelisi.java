/*
 * Edits one advertising customer's route name and six day flags, and sends the change to a server.
 * onCreate fills the views from ten intent extras and checks a box for each flag equal to "1". The
 * save button turns each box into "1" or "0", reads the rutadi and cariad text, reloads mercadi
 * for the typed route from the local table, and starts UpdateDataActivity. That task calls
 * Controller_RutYenileme.updateData with the eight values and tests connectivity off the UI
 * thread. onPostExecute then reports the outcome and, on success, opens the list screen.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class reklam_musteri_duzelisi extends AppCompatActivity {
    Context context;
    EditText mercadi, rutadi;
    TextView carikod, cariad;
    CheckBox iki, uc, dort, bes, alti,bazar;

    Button deyisdir;
    /**
     * Values copied from the intent extras in onCreate.
     */
    String ckodint, cadint, rutadiint, mercadiint, gun2, gun3, gun4, gun5, gun6, gunbazar;
    /**
     * Values collected on each save click and read by UpdateDataActivity on its background thread;
     * they are set before execute is called.
     */
    String cadAs, rutadiAs, gunikiAs, gunucAs, gundostAs, gunbesAs, gunaltiAs,gunbazaAs;
    SQLiteDatabase database;

    ArrayList<Model_Reklam_musteriduzlisleri> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reklam_musteri_duzelisi);

        mercadi = (EditText) findViewById(R.id.reklam_duzelis_mercadi);
        rutadi = (EditText) findViewById(R.id.reklam_duzelis_rutadi);
        carikod = (TextView) findViewById(R.id.reklam_duzelis_ckod);
        cariad = (TextView) findViewById(R.id.reklam_duzelis_cad);
        deyisdir=(Button) findViewById(R.id.reklam_duzelis_yaddasaxla);
        iki = (CheckBox) findViewById(R.id.radioButton2);
        uc = (CheckBox) findViewById(R.id.radioButton3);
        dort = (CheckBox) findViewById(R.id.radioButton4);
        bes = (CheckBox) findViewById(R.id.radioButton5);
        alti = (CheckBox) findViewById(R.id.radioButton6);
        bazar=(CheckBox) findViewById(R.id.radioButtonBazar);

        // All ten extras must be present, because get returns null for a missing key and toString
        // on that null then throws.
        ckodint = getIntent().getExtras().get("Carikod").toString();
        cadint = getIntent().getExtras().get("Cariad").toString();
        rutadiint = getIntent().getExtras().get("Rutadi").toString();
        mercadiint = getIntent().getExtras().get("Mercadi").toString();
        gun2 = getIntent().getExtras().get("Guniki").toString();
        gun3 = getIntent().getExtras().get("Gunuc").toString();
        gun4 = getIntent().getExtras().get("Gundort").toString();
        gun5 = getIntent().getExtras().get("Gunbes").toString();
        gun6 = getIntent().getExtras().get("Gunalti").toString();
        gunbazar = getIntent().getExtras().get("Gunbazar").toString();

        carikod.setText(ckodint);
        cariad.setText(cadint);

        // Only one branch runs. A null mercadi value shows the first placeholder and leaves rutadi
        // unset, and both fields are filled only when neither value is null.
        if(mercadiint==null){
            mercadi.setText("Merc adi yoxdur!");
        }else if(rutadiint==null){
            rutadi.setText("MERC RUT-");
        }else{
            mercadi.setText(mercadiint);
            rutadi.setText(rutadiint);
        }

        // A box is checked only for the exact string 1; any other value, including 0, leaves it in
        // its layout default.
        if (gun2.equals("1")) {
            iki.setChecked(true);
        }
        if (gun3.equals("1")) {
            uc.setChecked(true);
        }
        if (gun4.equals("1")) {
            dort.setChecked(true);
        }
        if (gun5.equals("1")) {
            bes.setChecked(true);
        }
        if (gun6.equals("1")) {
            alti.setChecked(true);
        }

        if (gunbazar.equals("1")) {
            bazar.setChecked(true);
        }


        deyisdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Each box maps to 1 when checked and 0 otherwise, the same encoding that was
                    // read from the intent.
                    if (iki.isChecked()) {
                        gunikiAs = "1";
                    } else {
                        gunikiAs = "0";
                    }
                    if (uc.isChecked()) {
                        gunucAs = "1";
                    } else {
                        gunucAs = "0";
                    }
                    if (dort.isChecked()) {
                        gundostAs = "1";
                    } else {
                        gundostAs = "0";
                    }
                    if (bes.isChecked()) {
                        gunbesAs = "1";
                    } else {
                        gunbesAs = "0";
                    }
                    if (alti.isChecked()) {
                        gunaltiAs = "1";
                    } else {
                        gunaltiAs = "0";
                    }
                if (bazar.isChecked()) {
                    gunbazaAs = "1";
                } else {
                    gunbazaAs = "0";
                }

                    rutadiAs = rutadi.getText().toString();
                    cadAs = cariad.getText().toString();

                // Runs on the UI thread before the task starts. It only refreshes the mercadi
                // field and does not change the values sent.
                DisplayDataInToListView();
                    new UpdateDataActivity().execute();
                }
            });

    }

    /**
     * Finds rows whose route name equals the trimmed rutadi text and shows the mercadi value of
     * the last matching row. With no match, meradi1 stays null and the field is cleared.
     */
    public void DisplayDataInToListView() {
        database = new SQLiteHelper(getApplicationContext()).getWritableDatabase();

        String rutadi1=rutadi.getText().toString();

        String selectQuery = "SELECT * FROM " + SQLiteHelper.TABLE_NAME_REKLAM +" WHERE rutadi_reklam_umumi = ?";
        // The route goes in as a bound argument rather than being joined into the SQL string.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{rutadi1.trim()});
        String meradi1 = null;
        if (cursor.moveToFirst()) {
            do {
                meradi1 = cursor.getString(cursor.getColumnIndex("mercadi_reklam_umumi"));
            } while (cursor.moveToNext());
        }


        mercadi.setText(meradi1);
        cursor.close();
        database.close();
    }


    /**
     * Shows a progress dialog, sends the update and tests connectivity in the background, then
     * dismisses the dialog and reports the outcome. The onPostExecute parameter named result hides
     * the field of the same name, so the field is read there as this.result.
     */
    class UpdateDataActivity extends AsyncTask<Void, Void, Void> {
        String result = null;
        boolean online;
        int x, j;
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog= new ProgressDialog(reklam_musteri_duzelisi.this);
            dialog.setTitle("Gozleyin..." + x);
            dialog.setMessage("Melumat deyisdirilir....");
            // Not cancelable, so the dialog stays on screen until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        @Nullable
        protected Void doInBackground(Void... params) {

            // Runs off the UI thread, using the field values the click handler set before execute.
            JSONObject json= Controller_RutYenileme.updateData(cadAs,rutadiAs,gunikiAs,gunucAs,
                    gundostAs,gunbesAs,gunaltiAs,gunbazaAs);
            Log.i("TAG","Json obj ");
            // The ping waits for its process, so connectivity is tested here, off the UI thread.
            online = isOnline();
            try {
                // A null response leaves result null, so onPostExecute reports the save as failed.
                if (json != null) {
                    result = json.getString("result");

                }
                } catch(JSONException e){
                    // A response that has no result key lands here; result stays null, and the
                    // save is reported as failed.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            return null;
            }

        @Override
        protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            dialog.dismiss();

                // Connectivity was tested after the request finished; online with any result other
                // than "Ugurlu", the save is reported as failed.
                if (online) {

                    // Only the exact string Ugurlu counts as success.
                    if ("Ugurlu".equals(this.result)){

                        Toast.makeText(getApplicationContext(), "Melutlar ugurla deyisdirildi..", Toast.LENGTH_LONG).show();
                        // On success a new list screen is started, which reloads all rows from the
                        // local table in its onCreate.
                        Intent back = new Intent(getApplicationContext(), Reklam_Musteri_Duzelisleri.class);
                        startActivity(back);

                    } else {
                        Toast.makeText(getApplicationContext(), "sebekede problem var!Tekrar cehd edin...", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Sebekede Problem var", Toast.LENGTH_LONG).show();
                }



            }

        }

    /**
     * Runs one ping and waits for it to exit, so the calling thread blocks for the whole ping; any
     * exception counts as offline. Not for the UI thread.
     */
    public Boolean isOnline() {
        try {
            Process process = Runtime.getRuntime().exec("ping -c 1 " + System.getProperty("rootmanager.pinghost", "www.google.com"));
            int returnVal = process.waitFor();
            process.destroy();
            // ping exits with 0 when a reply came back, so any other exit code counts as offline.
            return returnVal == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }  return false;
    }

    }
