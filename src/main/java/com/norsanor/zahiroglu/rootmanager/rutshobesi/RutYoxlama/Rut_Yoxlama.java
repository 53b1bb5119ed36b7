/*
 * Lets the user review and edit a customer's route-check data that arrives as intent extras, then
 * send it to Firebase. onCreate fills the labels and editable fields from the extras, shows the
 * GPS pair in a toast and reads the manager's name from the "Users" preferences; the send button
 * calls SaveToFirebase. That method stamps the current time and date and builds a Model_rutYoxlama
 * from the current field contents plus the manager name. It writes the model under RutYoxlama, and
 * on success it opens Activity_RutYoxlama and closes itself.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama.Activity_RutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models.Model_rutYoxlama;

import java.util.Calendar;

public class Rut_Yoxlama extends AppCompatActivity {


    ImageView gonder;

    //Elaqedar componentlerin teyin olunmasi
    TextInputEditText mehsulsexs,telefon,sahe,kateqoriya,sticker,rayon,tamunvan,gps,qeyd;
    /**
     * ckod, cad and exp are plain labels, so only the TextInputEditText fields can be changed
     * before sending.
     */
    TextView ckod,cad,exp;

    //Intent ile gelen datalar
    String ckodIntent, cadIntent, mehsulsexsIntent,telefonIntent,expIntent,saheIntent,kateqoriyaIntent,stickerIntent,rayonIntent,tamunIntent,gpsIntent;

    //sonracan baza daxil edilcek datalar
    String rutmanager,tarix;

    //model
    Model_rutYoxlama model;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rut__yoxlama);


        gonder = findViewById(R.id.rut_yoxlama_send);

        //EditTextlerin teyin edilmesi
        mehsulsexs = findViewById(R.id.rut_yoxlama_mehsulsexs);
        telefon= findViewById(R.id.rut_yoxlama_telefon);
        sahe = findViewById(R.id.rut_yoxlama_sahe);
        kateqoriya = findViewById(R.id.rut_yoxlama_kateqoriya);
        sticker = findViewById(R.id.rut_yoxlama_sticker);
        rayon = findViewById(R.id.rut_yoxlama_rayon);
        tamunvan = findViewById(R.id.rut_yoxlama_tamun);
        gps = findViewById(R.id.rut_yoxlama_gps);
        qeyd = findViewById(R.id.rut_yoxlama_qeyd);


        ckod = findViewById(R.id.rut_yoxlama_carikod);
        cad = findViewById(R.id.rut_yoxlama_cariad);
        exp = findViewById(R.id.rut_yoxlama_exp);




        //Intent ile gelen datalar

        ckodIntent = getIntent().getExtras().getString("Carikod");
        // The keys must match those put by the task adapter's IntentRutYoxlama; a key missing from
        // the extras reads as null and leaves its field empty.
        cadIntent = getIntent().getExtras().getString("Cariad");
        mehsulsexsIntent = getIntent().getExtras().getString("Mehsulsexs");
        telefonIntent = getIntent().getExtras().getString("Telefon");
        expIntent = getIntent().getExtras().getString("Exp");
        saheIntent = getIntent().getExtras().getString("Sahe");
        kateqoriyaIntent = getIntent().getExtras().getString("Kateq");
        stickerIntent = getIntent().getExtras().getString("Sticker");
        rayonIntent = getIntent().getExtras().getString("Rayon");
        tamunIntent = getIntent().getExtras().getString("Tamun");
        gpsIntent = getIntent().getExtras().getString("Gps");

        ckod.setText(ckodIntent);
        cad.setText(cadIntent);
        mehsulsexs.setText(mehsulsexsIntent);
        telefon.setText(telefonIntent);
        exp.setText(expIntent);
        sahe.setText(saheIntent);
        gps.setText(gpsIntent);
        kateqoriya.setText(kateqoriyaIntent);
        sticker.setText(stickerIntent);
        rayon.setText(rayonIntent);
        tamunvan.setText(tamunIntent);

        Toast.makeText(this, "Gps korlari "+gpsIntent, Toast.LENGTH_LONG).show();


        //User adini shared den alma
        SharedPreferences preferences = getSharedPreferences("Users", MODE_PRIVATE);
        // Null when nothing is stored under adsoyad; that null then goes into the saved record as
        // the manager.
        rutmanager = preferences.getString("adsoyad",null);




        // Each tap sends the form again, so repeated taps write the same record again.
        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveToFirebase();
            }
        });


    }

    public void SaveToFirebase() {

        //Qeyd edilme vaxti

        //Tarixin tapilmasi
        Calendar tapilmalitarix = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field (0–23), so afternoon checks stay apart from morning ones.
        int saat = tapilmalitarix.get(Calendar.HOUR_OF_DAY);
        int deqiqe = tapilmalitarix.get(Calendar.MINUTE);
        int ay = tapilmalitarix.get(Calendar.MONTH);
        int gun = tapilmalitarix.get(Calendar.DAY_OF_MONTH);
        int il = tapilmalitarix.get(Calendar.YEAR);

        // Neither part is zero-padded, so hour 9 and minute 5 give "9:5". The date below is
        // day.month.year, so day 7 with MONTH 2 gives "7.3." followed by the year.
        String vaxt = saat + ":" + deqiqe;
        // Calendar.MONTH is zero-based
        String currenttarix= gun + "." + (ay + 1) + "." + il;

        // Values are read from the views at send time, so edits made on this screen replace what
        // came in the extras.
        String c = ckod.getText().toString();
        String cariad = cad.getText().toString();
        String mehsal = mehsulsexs.getText().toString();
        String tel = telefon.getText().toString();
        String expcod = exp.getText().toString();
        String sahe2 = sahe.getText().toString();
        String kategoriyaa = kateqoriya.getText().toString();
        String stickercode = sticker.getText().toString();
        String rayonn = rayon.getText().toString();
        String tamun = tamunvan.getText().toString();
        String gpsdata = gps.getText().toString();
        String qeydi = qeyd.getText().toString();

        // Argument order must follow the Model_rutYoxlama constructor. The record is stored at
        // RutYoxlama/<carikod>-<cariad> with setValue, so a later send for the same code and name
        // replaces the earlier record instead of adding a new one.
        model = new Model_rutYoxlama(c,cariad,stickercode,mehsal,tel,rayonn,tamun,sahe2,kategoriyaa,expcod,gpsdata,qeydi,rutmanager,vaxt,currenttarix);

        //Uygulamada tek olecayinin temini
        FirebaseDatabase.getInstance().getReference("RutYoxlama")
                .child(c+"-"+cariad).setValue(model).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only success leaves the screen. On failure a message is shown and the form stays
                // filled for another send.
                if (task.isSuccessful())
                {
                    // finish() after starting Activity_RutYoxlama removes this form from the back
                    // stack, so pressing back does not return to it.
                    Toast.makeText(getApplicationContext(), "Melumat Bazaya Endirildi", Toast.LENGTH_LONG).show();

                    startActivity(new Intent(Rut_Yoxlama.this,Activity_RutYoxlama.class));
                    finish();


                }
                else
                {
                    Toast.makeText(getApplicationContext(), "sebekede problem var!Tekrar cehd edin...", Toast.LENGTH_LONG).show();
                }
            }
        });


    }
}
