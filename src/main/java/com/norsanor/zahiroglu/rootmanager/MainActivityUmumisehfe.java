/*
 * Drives a home screen whose menus, tracking switch and data downloads depend on the signed-in
 * user's profile. onCreate reads the profile from the "Users" preferences and hides the role
 * buttons, then Yoxlamasobe reveals them by department and role, while the "Startstop" preference
 * decides whether the start or stop button shows. StartStop starts or stops MyService and rewrites
 * that preference, and stopping also marks the user Offline in Firebase. Buttonclick opens other
 * screens or the download choosers, whose AsyncTasks fetch JSON through JSONParser_umumiMusteri,
 * save each row through SQLiteHelper and report progress in a dialog.
 */
package com.norsanor.zahiroglu.rootmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.adminpanel.Admin_users;
import com.norsanor.zahiroglu.rootmanager.login.Users;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Activity_GIRISCIXIS_esas;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Reklam_Musteri_Duzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Activity_Merc_siyahisi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.EsasSegfe_mercDetail;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama.Activity_RutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi.UmumiMusteri_esas;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile strings and the per-row JSON buffers below are activity fields, so the AsyncTask
 * inner classes read and overwrite them directly. Tasks started with execute() share the serial
 * executor and run one at a time, which keeps two downloads from filling the same buffer at once.
 */
public class MainActivityUmumisehfe extends AppCompatActivity {
    LinearLayout yenilebaza,umumibuttonlar,startliner;
    Button rut_menu_umumimusteri,rut_menu_yenimusteri,rut_menu_rutyoxlama,merc_menu_musteriduzelis,
            merc_menu_umumisiyahi,merc_menu_menimrutum,mercgiriscixis,admin;
    /**
     * menu_rut and menu_merc are the two section containers that Yoxlamasobe switches by
     * department; the buttons are switched separately by role.
     */
    RelativeLayout menu_rut,menu_merc;
    /**
     * start and stop are toggled together so that only one of them shows at a time.
     */
    ImageButton imageButton,start,stop;
    /**
     * id through temsilcikodu come from the "Users" preferences in onCreate and may be null. The
     * five *_mercsiyahi fields are the row buffer of GetDataTaskReklamMercSiyahi.
     */
    String id,sobe,vezife,adsoyad,temsilcikodu,mercadi_mercsiyahi,rutadi_mercsiyahi,netsatis_mercsiyahi,
            qaytarma_mercsiyahi,snsayi_mercsiyahi;
    private AdView adView;
    Context context;
    Users user;
    /**
     * Reassigned for every saved row to the writable database of a new SQLiteHelper, and handed to
     * that helper's save method.
     */
    SQLiteDatabase database;
    //Data Json
    String rutadi,mercadi,carikodu,cariadi,netsatis,zaymal,gun2,gun3,gun4,gun5,gun6,gunbazar,exp;
    /**
     * Together with the two lines below, this is the row buffer for one general-customer record,
     * filled by GetDataTaskUmumiBaza and GetDataTask from capitalised keys such as "Carikod".
     */
    String carikod,cariad,tamun,mehsulsexs,telefon,sticker,sahe,bolgekodu,expkodu;

    String gpsuzunluq,gpseynilik,rayon,kateqoriya;
    String voun,qaliq,tesdiq;
    String rutgunuBir,rutgunuIki,rutgunuUc,rutgunuDort,rutgunuBes,rutgunuAlti;

    //Data Json Taoisiq
    String carikodT,cariadT,tamunT,mehsulsexsT,telefonT,stickerT,saheT,bolgekoduT,expkoduT;
    /**
     * Completes the row buffer for one task record, filled from the rut_ prefixed keys by
     * GetDataTaskRutBaza and GetDataTask; a single rutgunuT takes the place of the six RutgunuX
     * fields of the general record.
     */
    String gpsuzunluqT,gpseynilikT,rayonT,kateqoriyaT,qaliqT,rutgunuT;

    //Reklam Mecin Satis
    String Cariadi_satis,Rutadi_satis,Carikodu_satis,Netsatis_satis,Zaymal_satis,Tarix_satis;


    /**
     * Binds the views, loads the banner ad, reads the profile, applies the hidden defaults and the
     * stored start/stop state, then starts MyService and wires the buttons. The role menu is
     * applied last, so it overrides the defaults set earlier in the method.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_umumisehfe);
        // Initialises the Mobile Ads SDK before the first AdRequest is loaded into the banner.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        menu_rut = findViewById(R.id.menu_rut);
        menu_merc = findViewById(R.id.menu_merc_ley);
        // yenilebaza and umumibuttonlar show only in the running state, and every start/stop
        // branch sets them together with the two buttons.
        yenilebaza = findViewById(R.id.esassehfe_linearyenile);
        umumibuttonlar = findViewById(R.id.esassehfe_linearyenilebuttonlar);
        start = findViewById(R.id.imageButton_umumisehfe_start);
        stop = findViewById(R.id.imageButton_umumisehfe_stop);
        startliner = findViewById(R.id.sdssa);
        rut_menu_umumimusteri = findViewById(R.id.menu_rut_umumimusteriler);
        rut_menu_yenimusteri = findViewById(R.id.menu_rut_yenimusteri);
        rut_menu_rutyoxlama = findViewById(R.id.menu_rut_rutyoxlama);
        admin = findViewById(R.id.menu_rut_useradmin);
        imageButton = findViewById(R.id.imageButton_umumisehfe);
        merc_menu_musteriduzelis = findViewById(R.id.menu_merc_musteriduzelis);
        merc_menu_umumisiyahi = findViewById(R.id.menu_merc_mercsiyahisi);
        merc_menu_menimrutum = findViewById(R.id.menu_merc_menimrutum);
        mercgiriscixis = findViewById(R.id.menu_merc_GirisCixis);

        // A value is null when its key was never saved. Yoxlamasobe switches on sobe and vezife,
        // and a Java switch on a null String throws NullPointerException, so both must be stored
        // before this screen opens.
        SharedPreferences pref = this.getSharedPreferences("Users", Context.MODE_PRIVATE);
        id = pref.getString("id", null);
        sobe = pref.getString("sobe",null);
        vezife = pref.getString("vezife",null);
        adsoyad = pref.getString("adsoyad",null);
        temsilcikodu = pref.getString("temsilcikodu",null);

        // The rut section and every role button start out GONE, and Yoxlamasobe later turns on
        // only what the department and role allow. menu_merc is not touched here, so it keeps its
        // layout visibility unless a department case changes it.
        menu_rut.setVisibility(View.GONE);
        rut_menu_umumimusteri.setVisibility(View.GONE);
        rut_menu_yenimusteri.setVisibility(View.GONE);
        rut_menu_rutyoxlama.setVisibility(View.GONE);
        admin.setVisibility(View.GONE);
        merc_menu_musteriduzelis.setVisibility(View.GONE);
        merc_menu_umumisiyahi.setVisibility(View.GONE);
        merc_menu_menimrutum.setVisibility(View.GONE);
        mercgiriscixis.setVisibility(View.GONE);

        // Holds "1" after the start button has run and "0" after stop; it is null when no value
        // was stored.
        SharedPreferences preferences = getSharedPreferences("Startstop", Context.MODE_PRIVATE);
        String startstop = preferences.getString("startstop",null);

        // null and "0" both give the stopped look. Any other value, which in practice is the "1"
        // written by the start button, gives the running look with the refresh and general buttons
        // shown.
        if (startstop == null){
            start.setVisibility(View.VISIBLE);
            stop.setVisibility(View.INVISIBLE);
            yenilebaza.setVisibility(View.INVISIBLE);
            umumibuttonlar.setVisibility(View.INVISIBLE);
        }else if (startstop.equals("0")){
            start.setVisibility(View.VISIBLE);
            stop.setVisibility(View.INVISIBLE);
            yenilebaza.setVisibility(View.INVISIBLE);
            umumibuttonlar.setVisibility(View.INVISIBLE);
        }else{
            start.setVisibility(View.GONE);
            stop.setVisibility(View.VISIBLE);
            yenilebaza.setVisibility(View.VISIBLE);
            umumibuttonlar.setVisibility(View.VISIBLE);
        }

        // MyService is started on every creation, whatever startstop holds; the stored value only
        // decides which button shows.
        Intent intent = new Intent(this,MyService.class);
        startService(intent);
        StartStop();
        // Passed null because the method never reads its View argument.
        Yoxlamasobe(null);
    }

    /**
     * Only installs the listeners, so nothing runs until a tap. Both taps wait one second through
     * a Handler before acting, and each branch writes the "Startstop" flag that onCreate reads, so
     * the button shown after a restart matches the last tap.
     */
    public void StartStop() {
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // runtime_permissions returns true when it had to ask for location. The start
                // sequence therefore runs only when at least one location permission is already
                // held or the platform is below Android 6.0. After a grant,
                // onRequestPermissionsResult starts the service but leaves the flag and the
                // buttons unchanged, so a second tap is needed to switch the screen.
                if (!runtime_permissions()){
                    // A Handler created here is bound to the main looper, so the delayed Runnable
                    // can touch the views.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences.Editor editor = getSharedPreferences("Startstop",MODE_PRIVATE).edit();
                            // Stored as the string "1"; onCreate treats any non-null value other
                            // than "0" as running.
                            editor.putString("startstop", String.valueOf(1));
                            editor.apply();

                            Intent intent = new Intent(getApplicationContext(),MyService.class);
                            startService(intent);

                            start.setVisibility(View.GONE);
                            stop.setVisibility(View.VISIBLE);
                            yenilebaza.setVisibility(View.VISIBLE);
                            umumibuttonlar.setVisibility(View.VISIBLE);
                        }
                    },1000);
                }

            }

        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-second delay as the start path, after which the service is stopped
                // before the flag and the buttons change.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(),MyService.class);
                        stopService(intent);

                        SharedPreferences.Editor editor = getSharedPreferences("Startstop",MODE_PRIVATE).edit();
                        editor.putString("startstop", String.valueOf(0));
                        editor.apply();

                        start.setVisibility(View.VISIBLE);
                        stop.setVisibility(View.INVISIBLE);
                        yenilebaza.setVisibility(View.INVISIBLE);
                        umumibuttonlar.setVisibility(View.INVISIBLE);

                        // Runs after the service is stopped and the flag is written, reporting
                        // Offline under the stored temsilcikodu.
                        Statusdeyisen();
                    }
                },1000);

            }
        });

    }
    /**
     * Reads Location/<temsilcikodu> once, copies every direct child into a map, sets status to
     * "Offline" and writes the map back with updateChildren. For example, a node holding lat, lng
     * and status "Online" is written back with the same lat and lng and with status "Offline".
     * Children added between the read and the write are not in the map, and updateChildren leaves
     * them as they are.
     */
    public void Statusdeyisen(){
        SharedPreferences preferences = getSharedPreferences("Users", Context.MODE_PRIVATE);
        final String temsilci = preferences.getString("temsilcikodu",null);

        final DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
        // A single-value listener fires once and then detaches, so repeated stops do not pile up
        // listeners.
        mDatabase.child("Location").child(temsilci).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Map<String, Object> userValues = new HashMap<>();
                for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                    userValues.put(ds.getKey(), ds.getValue());
                }
                // Put after the copy loop so that it replaces whatever status was read.
                userValues.put("status","Offline");
                // The completion and cancel callbacks are empty, so neither outcome changes the
                // screen.
                mDatabase.child("Location").child(temsilci).updateChildren(userValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * Applies the department switch first, for the two section containers, then the role switch,
     * for the individual buttons. A value that matches no case leaves the state that onCreate set.
     * Example: sobe "Rut Şöbəsi" with vezife "Rut manageri" shows both sections and the three rut
     * buttons, while every merc button stays GONE.
     */
    public void Yoxlamasobe(View view){
        //Sobeye gore Rut ve reklam ucun menu
        switch (sobe){
            // This case and "Logistik Şöbəsi" change nothing: menu_rut stays GONE from onCreate
            // and menu_merc keeps its layout visibility.
            case "Satış Şöbəsi":

                break;
            case "Reklam Şöbəsi" :
                menu_rut.setVisibility(View.GONE);
                menu_merc.setVisibility(View.VISIBLE);
                break;
            case "Logistik Şöbəsi" :

                break;
            case "Rut Şöbəsi" :
                menu_rut.setVisibility(View.VISIBLE);
                menu_merc.setVisibility(View.VISIBLE);
                break;
        }
        //Sobedeki vezifeye gore button menular

        switch (vezife){
            case "Supervaizer":
                merc_menu_musteriduzelis.setVisibility(View.VISIBLE);
                merc_menu_umumisiyahi.setVisibility(View.VISIBLE);
                mercgiriscixis.setVisibility(View.VISIBLE);
                break;
            case "Rut müdiri":
                rut_menu_umumimusteri.setVisibility(View.VISIBLE);
                rut_menu_yenimusteri.setVisibility(View.VISIBLE);
                rut_menu_rutyoxlama.setVisibility(View.VISIBLE);
                merc_menu_musteriduzelis.setVisibility(View.VISIBLE);
                merc_menu_umumisiyahi.setVisibility(View.VISIBLE);
                admin.setVisibility(View.VISIBLE);
                merc_menu_menimrutum.setVisibility(View.VISIBLE);
                mercgiriscixis.setVisibility(View.VISIBLE);
                break;
            case "Rut manageri":
                 rut_menu_umumimusteri.setVisibility(View.VISIBLE);
                 rut_menu_yenimusteri.setVisibility(View.VISIBLE);
                rut_menu_rutyoxlama.setVisibility(View.VISIBLE);
                break;
            // The two GONE calls repeat the state from onCreate; only menimrutum and GirisCixis
            // are turned on for this role.
            case "Mercendaizer" :

                merc_menu_musteriduzelis.setVisibility(View.GONE);
               merc_menu_umumisiyahi.setVisibility(View.GONE);
               merc_menu_menimrutum.setVisibility(View.VISIBLE);
               mercgiriscixis.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Dispatches on the id of the clicked view, so one handler serves the download image button
     * and every menu button. The download button depends on vezife: "Rut müdiri" picks between rut
     * and reklam downloads in a dialog, "Rut manageri" goes straight to DownloadForRut,
     * "Mercendaizer" and "Supervaizer" go to DownloadForReklam, and any other role does nothing.
     */
    public void Buttonclick(View view){
        switch (view.getId()){
            case R.id.imageButton_umumisehfe:
                switch (vezife){
                    case "Rut müdiri":
                        // Inflated with a null parent because the view is handed to a Dialog,
                        // which provides its own window.
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_layout_endirmesobesisec, null);
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(dialogView);
                        Button rut = dialogView.findViewById(R.id.download_rut);
                        Button reklam = dialogView.findViewById(R.id.download_reklam);

                        rut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chooser is dismissed after DownloadForRut has shown its own
                                // dialog, so the next choice appears at once.
                                DownloadForRut();
                                dialog.dismiss();
                            }
                        });
                        reklam.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DownloadForReklam();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    case "Rut manageri":
                        DownloadForRut();
                        break;
                    case "Mercendaizer":
                        DownloadForReklam();
                        break;
                    case "Supervaizer":
                        DownloadForReklam();
                        break;
                }
                break;
            // These cases make no role check of their own; only the visibility set in Yoxlamasobe
            // decides which of them can be tapped.
            case R.id.menu_rut_umumimusteriler:
                startActivity(new Intent(MainActivityUmumisehfe.this, UmumiMusteri_esas.class));
                break;
            case R.id.menu_rut_rutyoxlama:
                startActivity(new Intent(MainActivityUmumisehfe.this, Activity_RutYoxlama.class));
                break;
            case R.id.menu_rut_useradmin :
                startActivity(new Intent(MainActivityUmumisehfe.this, Admin_users.class));
                break;
            case R.id.menu_merc_menimrutum:
                startActivity(new Intent(MainActivityUmumisehfe.this, EsasSegfe_mercDetail.class));
                break;
            case R.id.menu_merc_GirisCixis:
                startActivity(new Intent(MainActivityUmumisehfe.this, Activity_GIRISCIXIS_esas.class));
                break;
            case R.id.menu_merc_mercsiyahisi:
               startActivity(new Intent(MainActivityUmumisehfe.this, Activity_Merc_siyahisi.class));
                break;
            case R.id.menu_merc_musteriduzelis:
                startActivity(new Intent(MainActivityUmumisehfe.this, Reklam_Musteri_Duzelisleri.class));
                break;
        }
    }
    /**
     * Offers three reloads of the rut data. Each choice first calls the matching SQLiteHelper
     * delete method on the UI thread and then starts its task, so the delete has returned before
     * the first row is written. The general choice pairs DeleteAll with GetDataTaskUmumiBaza, the
     * task choice pairs DeleteAllTapsiqilar with GetDataTaskRutBaza, and the all choice runs both
     * deletes before GetDataTask.
     */
    public void DownloadForRut(){
        SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_endirme_secimi, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        Button yuklenes_umumi = dialogView.findViewById(R.id.dialog_yuklem_umumibaza);
        Button yuklenes_rut = dialogView.findViewById(R.id.dialog_yuklem_rutbaza);
        Button yuklenes_hamisi = dialogView.findViewById(R.id.dialog_yuklem_hamisi);

        yuklenes_umumi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);
                sqLiteHelper.DeleteAll();
                // Dismissed before execute, because onPreExecute runs inside execute() and shows
                // the progress dialog straight away.
                dialog.dismiss();
                new GetDataTaskUmumiBaza().execute();
            }
        });
        yuklenes_rut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SQLiteHelper(MainActivityUmumisehfe.this).DeleteAllTapsiqilar();
                dialog.dismiss();
                new GetDataTaskRutBaza().execute();
            }
        });
        yuklenes_hamisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);
                sqLiteHelper.DeleteAll();
                sqLiteHelper.DeleteAllTapsiqilar();
                dialog.dismiss();
                new GetDataTask().execute();
            }
        });
        dialog.show();
    }
    /**
     * Reuses the rut chooser layout and relabels its three buttons for the reklam data. The first
     * choice reloads the merc list and the reklam general table, the second reloads the sales
     * table, and the third reloads all three; the deletes run before any task starts.
     */
    public void DownloadForReklam(){
        SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_endirme_secimi, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        Button yuklenes_umumi = dialogView.findViewById(R.id.dialog_yuklem_umumibaza);
        Button yuklenes_rut = dialogView.findViewById(R.id.dialog_yuklem_rutbaza);
        Button yuklenes_hamisi = dialogView.findViewById(R.id.dialog_yuklem_hamisi);
        yuklenes_umumi.setText("Rut günlərini yenilə");
        yuklenes_rut.setText("Satışı yenilə");
        yuklenes_hamisi.setText("Hamisini yenilə");


        yuklenes_umumi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);

                sqLiteHelper.DeleteAllReklamMERCSAYI();
                sqLiteHelper.DeleteAllReklamUmumi();
                dialog.dismiss();
                // execute() queues the tasks on AsyncTask's serial executor, so the merc list is
                // fully downloaded before the general download begins. onPreExecute runs inside
                // each execute() call, so both progress dialogs appear at once, with the later one
                // on top.
                new GetDataTaskReklamMercSiyahi().execute();
                new GetDataTaskReklamUmumi().execute();


            }
        });
        // This choice does not dismiss the chooser, so the progress dialog opens over it and the
        // chooser is still there after OK.
        yuklenes_rut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);
                sqLiteHelper.DeleteAllReklamSatis();
                new GetDataTaskReklamSatis().execute();
            }
        });
        yuklenes_hamisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(MainActivityUmumisehfe.this);
                sqLiteHelper.DeleteAllReklamMERCSAYI();
                sqLiteHelper.DeleteAllReklamUmumi();
                sqLiteHelper.DeleteAllReklamSatis();
                dialog.dismiss();
                // The three dialogs stack in call order with the sales dialog on top, while the
                // background work runs merc list, then general, then sales.
                new GetDataTaskReklamMercSiyahi().execute();
                new GetDataTaskReklamUmumi().execute();
                new GetDataTaskReklamSatis().execute();
            }
        });

        dialog.show();
    }
    /**
     * The back key is consumed, so it never leaves this screen; every other key gets the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns true only on Android 6.0 or later when neither fine nor coarse location is granted,
     * after asking for both with request code 100; the answer arrives in
     * onRequestPermissionsResult. Holding either permission, or running below 6.0, returns false,
     * which the start button reads as ready to start.
     */
    private boolean runtime_permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 is the request code that runtime_permissions uses for the location request.
        if (requestCode == 100){

            // The service starts only when both are granted. The startstop preference and the
            // buttons are not changed here. A cancelled request gives empty results.
            if ( grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED){

                Intent intent = new Intent(getApplicationContext(), MyService.class);
                startService(intent);
            }else {
                // A toast prompts the user. After a denial the request is made again only while
                // the system would still show it, so "don't ask again" ends the asking.
                if (grantResults.length > 0 && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                    runtime_permissions();
                Toast.makeText(getApplicationContext(), "Zehmet olmasa Konumu aktivlesdirin...", Toast.LENGTH_LONG).show();
            }
        }
    }





    //json Umumi Baza

    class GetDataTaskUmumiBaza extends AsyncTask<Void, Integer, Void> {
        /**
         * The inflater and the Dialog are created when the task object is built, which happens on
         * the UI thread in the click handlers. x is the row cursor and, as a field, starts at 0.
         * An AsyncTask instance can be executed only once, so the count never carries over between
         * downloads.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);
        int x;
        int j;
        TextView umumibaza,rutbaza;
        TextView umumibazabasliq,rutbazabasliq;
        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The shared download layout has two counter sections. This task uses only the first
            // and hides the second, and it also hides the OK button and both done images until the
            // work ends.
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);
            umumibazabasliq = dialogView.findViewById(R.id.download_prores1_basliq);
            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            rutbaza=dialogView.findViewById(R.id.download_rutbaza);
            rutbazabasliq=dialogView.findViewById(R.id.download_progres2_basliq);
            rutbaza.setVisibility(View.GONE);
            rutbazabasliq.setVisibility(View.GONE);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            rutbazap.setVisibility(View.GONE);
            dialog.setContentView(dialogView);
            // Not cancelable, so back and outside taps cannot close it; the OK button added in
            // onPostExecute is the only way out.
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            // The network fetch runs here, off the main thread, and a null result skips all
            // parsing.
            JSONObject jsonObject = JSONParser_umumiMusteri.getDataFromWeb();
            JSONParser_umumiMusteri.getDataFromWeb2();
            try {
                // A null object, an empty object or an empty Sheet1 array skips the loop. No
                // progress is then published, the counter and bar keep their layout state and the
                // done image stays hidden, yet onPostExecute still shows OK.
                if (jsonObject != null) {
                    if (jsonObject.length() > 0) {
                        JSONArray array = jsonObject.getJSONArray("Sheet1");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            // A missing key makes getString throw JSONException, which ends the
                            // loop at that row. Rows already saved stay saved and later rows are
                            // skipped.
                            for (; x < lenArray; x++) {

                                JSONObject innerObject = array.getJSONObject(x);

                                carikod = innerObject.getString("Carikod");
                                cariad = innerObject.getString("Cariad");
                                tamun = innerObject.getString("Tamun");
                                mehsulsexs = innerObject.getString("Mehsulsexs");
                                telefon = innerObject.getString("Telefon");
                                sticker = innerObject.getString("Sticker");
                                sahe = innerObject.getString("Sahe");
                                kateqoriya = innerObject.getString("Kateqoriya");
                                bolgekodu = innerObject.getString("Bolgekodu");
                                expkodu = innerObject.getString("Expkodu");
                                gpsuzunluq = innerObject.getString("Gpsuzunluq");
                                gpseynilik = innerObject.getString("Gpseynilik");
                                voun = innerObject.getString("Voun");
                                qaliq = innerObject.getString("Qaliq");
                                rayon = innerObject.getString("Rayon");
                                rutgunuBir = innerObject.getString("RutgunuBir");
                                rutgunuIki = innerObject.getString("RutgunuIki");
                                rutgunuUc = innerObject.getString("RutgunuUc");
                                rutgunuDort = innerObject.getString("RutgunuDort");
                                rutgunuBes = innerObject.getString("RutgunuBes");
                                rutgunuAlti = innerObject.getString("RutgunuAlti");

                                // Each row opens a new SQLiteHelper and writable database, passes
                                // that database to SAVEUMUMIMUSTERILER and closes the helper, so
                                // every row is its own open, save and close.
                                SQLiteHelper sqLiteHelper=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper.getWritableDatabase();
                                sqLiteHelper.SAVEUMUMIMUSTERILER(carikod,cariad,tamun,mehsulsexs,telefon,sticker
                                        ,sahe,kateqoriya,bolgekodu,expkodu,gpsuzunluq,gpseynilik,voun,qaliq
                                        ,rayon,rutgunuBir,rutgunuIki,rutgunuUc,rutgunuDort,rutgunuBes,rutgunuAlti,database);
                                sqLiteHelper.close();

                                // Reported once row x is saved, so with 250 rows the counter runs
                                // from 1/250 to 250/250.
                                publishProgress(x + 1, lenArray);
                            }


                        }
                    }
                }
            } catch (JSONException e) {
                // Only JSON errors are caught here. The message is logged and the task ends
                // normally, so the dialog still offers OK.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            umumibaza.setText(progress[0] + "/" + progress[1]);
            // The max is reset on every update; the total is the same each time, so the bar scale
            // does not change while rows are saved.
            umumibazap.setMax(progress[1]);
            umumibazap.setProgress(progress[0]);

            // intValue() is needed because == on Integer objects compares references, and boxed
            // values above 127 are not guaranteed to be cached, so two boxed 250s may be different
            // objects.
            if (progress[1].intValue()==progress[0].intValue()) {
                dialogimage.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            // Runs after every outcome, including a JSON error or an empty download.
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }
    class GetDataTaskRutBaza extends AsyncTask<Void, Integer, Void> {
        /**
         * Counterpart of GetDataTaskUmumiBaza for the task table. It reads getDataFromWeb2, maps
         * the rut_ prefixed keys, saves through SAVETAPSIRIQLAR and reports in the dialog's second
         * section. j is the cursor here and starts at 0 for the task's single run.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);
        int x;
        int j;
        TextView umumibaza,rutbaza;
        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);
            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            // The first counter and bar are made INVISIBLE rather than GONE, so they keep their
            // space and the second section stays in its layout position.
            umumibaza.setVisibility(View.INVISIBLE);
            rutbaza=dialogView.findViewById(R.id.download_rutbaza);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            umumibazap.setVisibility(View.INVISIBLE);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {

            JSONObject jsonObject2 = JSONParser_umumiMusteri.getDataFromWeb2();
            try {
                // Same guards as the general task: a null object, an empty object or an empty
                // array publishes nothing and leaves the second done image hidden.
                if (jsonObject2 != null) {
                 if (jsonObject2.length() > 0) {
                    JSONArray array2 = jsonObject2.getJSONArray("Sheet1");
                    int lenArray2 = array2.length();
                    if (lenArray2>0){
                        for (; j < lenArray2; j++) {

                            JSONObject innerObject2 = array2.getJSONObject(j);

                            carikodT = innerObject2.getString("rut_ckod");
                            cariadT = innerObject2.getString("rut_cad");
                            tamunT = innerObject2.getString("rut_tamun");
                            mehsulsexsT = innerObject2.getString("rut_sexs");
                            telefonT = innerObject2.getString("rut_telefon");
                            stickerT = innerObject2.getString("rut_sticker");
                            saheT = innerObject2.getString("rut_sahe");
                            kateqoriyaT= innerObject2.getString("rut_kateq");
                            bolgekoduT = innerObject2.getString("rut_bolgem");
                            expkoduT = innerObject2.getString("rut_exp");
                            gpsuzunluqT = innerObject2.getString("rut_gps_uzunluq");
                            gpseynilikT = innerObject2.getString("rut_gps_eynilik");
                            qaliqT= innerObject2.getString("rut_qaliq");
                            rayonT = innerObject2.getString("rut_rayon");
                            rutgunuT = innerObject2.getString("rut_gunu");

                            // Open, save and close per row, as in the general task, with the
                            // shared database field overwritten each time.
                            SQLiteHelper sqLiteHelper1=new SQLiteHelper(getApplicationContext());
                            database=sqLiteHelper1.getWritableDatabase();
                            sqLiteHelper1.SAVETAPSIRIQLAR(carikodT,cariadT,tamunT,mehsulsexsT,telefonT,stickerT,saheT,
                                    kateqoriyaT,bolgekoduT,expkoduT,gpsuzunluqT,gpseynilikT,qaliqT,rayonT,rutgunuT,database);
                            sqLiteHelper1.close();

                            // j+1 is reported once row j is saved, from 1/250 up to 250/250.
                            publishProgress(j+1,lenArray2);
                        }
                    }

                 }
                }
            } catch (JSONException e) {
                // A missing rut_ key stops the loop at that row and is only logged.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);


            rutbaza.setText(progress[0] + "/" + progress[1]);
            rutbazap.setMax(progress[1]);
            rutbazap.setProgress(progress[0]);

            // True on the update that shows 250/250 when there are 250 rows.
            if (progress[0].intValue()==progress[1].intValue()){
                dialogimage2.setVisibility(View.VISIBLE);
            }



        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }
    //json Umumi ve Rut Baza
    class GetDataTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Downloads both data sets in one run, general rows first and task rows second, into one
         * dialog with both sections visible. x and j are the two cursors; both start at 0 and
         * every progress value is built from them.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);

        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        TextView umumibaza,rutbaza;
        int x,j;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);

            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            rutbaza = dialogView.findViewById(R.id.download_rutbaza);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            // Both requests finish before any parsing starts.
            JSONObject jsonObject = JSONParser_umumiMusteri.getDataFromWeb();
            JSONObject jsonObject2 = JSONParser_umumiMusteri.getDataFromWeb2();
            try {
                // Both objects must be non-null; if either fetch returns null, neither set is
                // saved.
                if (jsonObject != null && jsonObject2 != null) {
                    // The OR lets the work go on when only one object has content. getJSONArray is
                    // then called on both, however, so if the empty one has no Sheet1 key a
                    // JSONException is thrown before any row is saved.
                    if (jsonObject.length() > 0 || jsonObject2.length()>0) {
                        JSONArray array = jsonObject.getJSONArray("Sheet1");
                        JSONArray array2 = jsonObject2.getJSONArray("Sheet1");

                        int lenArray = array.length();
                        int lenArray2 = array2.length();


                        // When one array is empty its loop runs zero times and the other set is
                        // still saved.
                        if (lenArray > 0 || lenArray2 > 0) {

                            for (; x < lenArray; x++) {

                                JSONObject innerObject = array.getJSONObject(x);

                                carikod = innerObject.getString("Carikod");
                                cariad = innerObject.getString("Cariad");
                                tamun = innerObject.getString("Tamun");
                                mehsulsexs = innerObject.getString("Mehsulsexs");
                                telefon = innerObject.getString("Telefon");
                                sticker = innerObject.getString("Sticker");
                                sahe = innerObject.getString("Sahe");
                                kateqoriya = innerObject.getString("Kateqoriya");
                                bolgekodu = innerObject.getString("Bolgekodu");
                                expkodu = innerObject.getString("Expkodu");
                                gpsuzunluq = innerObject.getString("Gpsuzunluq");
                                gpseynilik = innerObject.getString("Gpseynilik");
                                voun = innerObject.getString("Voun");
                                qaliq = innerObject.getString("Qaliq");
                                rayon = innerObject.getString("Rayon");
                                rutgunuBir = innerObject.getString("RutgunuBir");
                                rutgunuIki = innerObject.getString("RutgunuIki");
                                rutgunuUc = innerObject.getString("RutgunuUc");
                                rutgunuDort = innerObject.getString("RutgunuDort");
                                rutgunuBes = innerObject.getString("RutgunuBes");
                                rutgunuAlti = innerObject.getString("RutgunuAlti");

                                SQLiteHelper sqLiteHelper=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper.getWritableDatabase();
                                sqLiteHelper.SAVEUMUMIMUSTERILER(carikod,cariad,tamun,mehsulsexs,telefon,sticker
                                        ,sahe,kateqoriya,bolgekodu,expkodu,gpsuzunluq,gpseynilik,voun,qaliq
                                        ,rayon,rutgunuBir,rutgunuIki,rutgunuUc,rutgunuDort,rutgunuBes,rutgunuAlti,database);
                                sqLiteHelper.close();

                                // Sends four values: general rows saved and total, then task rows
                                // saved and total. j stays 0 for the whole of this loop, so the
                                // second bar sits at zero until every general row has been
                                // saved.
                                publishProgress(x + 1, lenArray,j,lenArray2);
                            }
                            for (; j < lenArray2; j++) {

                                JSONObject innerObject2 = array2.getJSONObject(j);

                                carikodT = innerObject2.getString("rut_ckod");
                                cariadT = innerObject2.getString("rut_cad");
                                tamunT = innerObject2.getString("rut_tamun");
                                mehsulsexsT = innerObject2.getString("rut_sexs");
                                telefonT = innerObject2.getString("rut_telefon");
                                stickerT = innerObject2.getString("rut_sticker");
                                saheT = innerObject2.getString("rut_sahe");
                                kateqoriyaT= innerObject2.getString("rut_kateq");
                                bolgekoduT = innerObject2.getString("rut_bolgem");
                                expkoduT = innerObject2.getString("rut_exp");
                                gpsuzunluqT = innerObject2.getString("rut_gps_uzunluq");
                                gpseynilikT = innerObject2.getString("rut_gps_eynilik");
                                qaliqT= innerObject2.getString("rut_qaliq");
                                rayonT = innerObject2.getString("rut_rayon");
                                rutgunuT = innerObject2.getString("rut_gunu");
                                SQLiteHelper sqLiteHelper1=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper1.getWritableDatabase();
                                sqLiteHelper1.SAVETAPSIRIQLAR(carikodT,cariadT,tamunT,mehsulsexsT,telefonT,stickerT,saheT,
                                        kateqoriyaT,bolgekoduT,expkoduT,gpsuzunluqT,gpseynilikT,qaliqT,rayonT,rutgunuT,database);
                                sqLiteHelper1.close();

                                // x already equals lenArray here, so the first bar holds at its
                                // total, e.g. 250/250. The second bar reports j+1 once row j is
                                // saved, so with 80 task rows it runs from 1/80 to 80/80.
                                publishProgress(x,lenArray,j+1,lenArray2);
                            }

                        }

                    }
                }
            } catch (JSONException e) {
                // A JSON error in the task loop keeps every general row already saved; one in the
                // general loop skips the task rows as well.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            umumibaza.setText(progress[0] + "/" + progress[1]);
            rutbaza.setText(progress[2] + "/" + progress[3]);

            umumibazap.setMax(progress[1]);
            rutbazap.setMax(progress[3]);

            umumibazap.setProgress(progress[0]);
            rutbazap.setProgress(progress[2]);

            // Each image shows once its last row is saved. When the task array is empty the
            // second loop sends no update, so the second image stays hidden.
            if (progress[1].intValue()==progress[0].intValue()) {
                dialogimage.setVisibility(View.VISIBLE);
            }
            // During the first loop the task pair is (0, lenArray2). When the task array has no
            // rows, this test holds on the first general-row update and the second image shows
            // from then on. Likewise, an empty general array sends (0, 0) in every task update, so
            // the first image shows at once.
            if (progress[2].intValue()==progress[3].intValue()){
                dialogimage2.setVisibility(View.VISIBLE);
            }

        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }


    //Reklam asynctasks

    class GetDataTaskReklamUmumi extends AsyncTask<Void, Integer, Void> {
        /**
         * Single-section task for the reklam general table. It reads getDataFromWeb3 and the
         * "Sheet1" array and saves thirteen string fields per row through SaveToReklamUmumi. Only
         * j serves as the cursor, and progress goes to the second counter under the heading set in
         * onPreExecute.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);
        int x;
        int j;
        TextView umumibaza,rutbaza;
        TextView umumibazabasliq,rutbazabasliq;
        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);
            umumibazabasliq = dialogView.findViewById(R.id.download_prores1_basliq);
            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            umumibaza.setVisibility(View.INVISIBLE);
            rutbaza=dialogView.findViewById(R.id.download_rutbaza);
            rutbazabasliq=dialogView.findViewById(R.id.download_progres2_basliq);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            // The whole first section is GONE here, so the second section moves up into its place;
            // GetDataTaskRutBaza uses INVISIBLE and keeps the gap.
            umumibazap.setVisibility(View.GONE);
            umumibazabasliq.setVisibility(View.GONE);
            umumibaza.setVisibility(View.GONE);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            // The layout is shared, so each reklam task names the second section itself.
            rutbazabasliq.setText("Rut Gunleri");
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {

            JSONObject jsonObject2 = JSONParser_umumiMusteri.getDataFromWeb3();
            try {
                // A null object, an empty object or an empty array publishes no progress, yet OK
                // still appears in onPostExecute.
                if (jsonObject2 != null) {
                    if (jsonObject2.length() > 0) {
                        JSONArray array2 = jsonObject2.getJSONArray("Sheet1");
                        int lenArray2 = array2.length();
                        if (lenArray2>0){
                            for (; j < lenArray2; j++) {


                                JSONObject innerObject2 = array2.getJSONObject(j);

                                // Key names differ from the field names: "adsoyad" fills mercadi,
                                // "ckod" fills carikodu and "qaytarma" fills zaymal. A missing key
                                // throws and ends the loop at that row.
                                rutadi = innerObject2.getString("rutadi");
                                mercadi = innerObject2.getString("adsoyad");
                                carikodu = innerObject2.getString("ckod");
                                cariadi = innerObject2.getString("cad");
                                netsatis = innerObject2.getString("satis");
                                zaymal = innerObject2.getString("qaytarma");
                                gun2 = innerObject2.getString("gun2");
                                gun3 = innerObject2.getString("gun3");
                                gun4= innerObject2.getString("gun4");
                                gun5 = innerObject2.getString("gun5");
                                gun6 = innerObject2.getString("gun6");
                                gunbazar = innerObject2.getString("bazar");
                                exp = innerObject2.getString("exp");

                                // Open, save and close per row, with the database field reassigned
                                // each time.
                                SQLiteHelper sqLiteHelper1=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper1.getWritableDatabase();
                                sqLiteHelper1.SaveToReklamUmumi(rutadi,mercadi,carikodu,cariadi,netsatis,zaymal,gun2,
                                        gun3,gun4,gun5,gun6,gunbazar,exp,database);
                                sqLiteHelper1.close();
                                publishProgress(j+1,lenArray2);

                            }
                        }

                    }
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);


            rutbaza.setText(progress[0] + "/" + progress[1]);
            rutbazap.setMax(progress[1]);
            rutbazap.setProgress(progress[0]);

            if (progress[0].intValue()==progress[1].intValue()){
                dialogimage2.setVisibility(View.VISIBLE);
            }



        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }
    class GetDataTaskReklamMercSiyahi extends AsyncTask<Void, Integer, Void> {
        /**
         * Same single-section pattern for the merc list. It reads getDataFromWeb4 and the "Sheet3"
         * array and saves five fields per row through SaveToReklamMERCSAYI. Its values go into the
         * *_mercsiyahi fields, so it never writes the buffers that GetDataTaskReklamUmumi reads.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);
        int x;
        int j;
        TextView umumibaza,rutbaza;
        TextView umumibazabasliq,rutbazabasliq;
        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);
            umumibazabasliq = dialogView.findViewById(R.id.download_prores1_basliq);
            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            umumibaza.setVisibility(View.INVISIBLE);
            rutbaza=dialogView.findViewById(R.id.download_rutbaza);
            rutbazabasliq=dialogView.findViewById(R.id.download_progres2_basliq);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            umumibazap.setVisibility(View.GONE);
            umumibazabasliq.setVisibility(View.GONE);
            umumibaza.setVisibility(View.GONE);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            rutbazabasliq.setText("Merc siyahi");
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {

            JSONObject jsonObject2 = JSONParser_umumiMusteri.getDataFromWeb4();
            try {
                if (jsonObject2 != null) {
                    if (jsonObject2.length() > 0) {
                        // Each reklam endpoint is read under its own array key ("Sheet1", "Sheet3"
                        // or "Sheet2"), so changing one key affects only that task.
                        JSONArray array2 = jsonObject2.getJSONArray("Sheet3");
                        int lenArray2 = array2.length();
                        if (lenArray2>0){
                            for (; j < lenArray2; j++) {


                                JSONObject innerObject2 = array2.getJSONObject(j);

                                rutadi_mercsiyahi = innerObject2.getString("rutadi");
                                mercadi_mercsiyahi = innerObject2.getString("adsoyad");
                                netsatis_mercsiyahi = innerObject2.getString("netsatis");
                                // "iade" fills the return value here, while the other reklam tasks
                                // take returns from "qaytarma".
                                qaytarma_mercsiyahi = innerObject2.getString("iade");
                                snsayi_mercsiyahi = innerObject2.getString("snsayi");


                                SQLiteHelper sqLiteHelper1=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper1.getWritableDatabase();
                                sqLiteHelper1.SaveToReklamMERCSAYI(rutadi_mercsiyahi,mercadi_mercsiyahi,netsatis_mercsiyahi
                                        ,qaytarma_mercsiyahi,snsayi_mercsiyahi,database);
                                sqLiteHelper1.close();
                                // With 40 rows the counter reads 1/40 after the first save and
                                // 40/40 after the last, which is when the done image shows.
                                publishProgress(j+1,lenArray2);

                            }
                        }

                    }
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);


            rutbaza.setText(progress[0] + "/" + progress[1]);
            rutbazap.setMax(progress[1]);
            rutbazap.setProgress(progress[0]);

            if (progress[0].intValue()==progress[1].intValue()){
                dialogimage2.setVisibility(View.VISIBLE);
            }



        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }
    class GetDataTaskReklamSatis extends AsyncTask<Void, Integer, Void> {
        /**
         * Single-section task for sales rows. It reads getDataFromWeb5 and the "Sheet2" array and
         * saves six fields per row through SaveToReklamSatis.
         */
        LayoutInflater inflater = LayoutInflater.from(MainActivityUmumisehfe.this);
        Dialog dialog = new Dialog(MainActivityUmumisehfe.this);
        int x;
        int j;
        TextView umumibaza,rutbaza;
        TextView umumibazabasliq,rutbazabasliq;
        ImageView dialogimage;
        ImageView dialogimage2;
        Button ok;

        ProgressBar umumibazap,rutbazap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View dialogView = inflater.inflate(R.layout.dialog_endirmeler, null);
            umumibazabasliq = dialogView.findViewById(R.id.download_prores1_basliq);
            umumibaza=dialogView.findViewById(R.id.download_umumibaza);
            umumibaza.setVisibility(View.INVISIBLE);
            rutbaza=dialogView.findViewById(R.id.download_rutbaza);
            rutbazabasliq=dialogView.findViewById(R.id.download_progres2_basliq);
            ok=dialogView.findViewById(R.id.downloadbutton);
            dialogimage=dialogView.findViewById(R.id.download_image1);
            dialogimage2=dialogView.findViewById(R.id.download_image2);
            ok.setVisibility(View.GONE);
            dialogimage.setVisibility(View.GONE);
            dialogimage2.setVisibility(View.GONE);
            umumibazap = dialogView.findViewById(R.id.download_proresUmumi);
            umumibazap.setVisibility(View.GONE);
            umumibazabasliq.setVisibility(View.GONE);
            umumibaza.setVisibility(View.GONE);
            rutbazap = dialogView.findViewById(R.id.progressBar2);
            // The heading is set in code because the shared layout is also used by the rut
            // downloads.
            rutbazabasliq.setText("Satis Detaylar ");
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Void... params) {

            JSONObject jsonObject2 = JSONParser_umumiMusteri.getDataFromWeb5();
            try {
                if (jsonObject2 != null) {
                    if (jsonObject2.length() > 0) {
                        JSONArray array2 = jsonObject2.getJSONArray("Sheet2");
                        int lenArray2 = array2.length();
                        if (lenArray2>0){
                            for (; j < lenArray2; j++) {


                                JSONObject innerObject2 = array2.getJSONObject(j);

                                Rutadi_satis = innerObject2.getString("rutadi");
                                Carikodu_satis = innerObject2.getString("ckod");
                                Cariadi_satis = innerObject2.getString("cad");
                                Netsatis_satis= innerObject2.getString("satis");
                                Zaymal_satis = innerObject2.getString("qaytarma");
                                // "tarix" is stored as the string it arrives as, with no parsing.
                                Tarix_satis = innerObject2.getString("tarix");

                                SQLiteHelper sqLiteHelper1=new SQLiteHelper(getApplicationContext());
                                database=sqLiteHelper1.getWritableDatabase();
                                sqLiteHelper1.SaveToReklamSatis(Rutadi_satis,Carikodu_satis,Cariadi_satis,Netsatis_satis,Zaymal_satis,
                                        Tarix_satis,database);
                                sqLiteHelper1.close();
                                // Reported after the row is saved, so the final update equals the
                                // total and shows the done image.
                                publishProgress(j+1,lenArray2);

                            }
                        }

                    }
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);


            rutbaza.setText(progress[0] + "/" + progress[1]);
            rutbazap.setMax(progress[1]);
            rutbazap.setProgress(progress[0]);

            if (progress[0].intValue()==progress[1].intValue()){
                dialogimage2.setVisibility(View.VISIBLE);
            }



        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void x) {
            super.onPostExecute(x);
            umumibaza .setTextColor(getResources().getColor(R.color.dialogbasliq));

            // OK appears even when nothing was saved, so the user can always close the
            // non-cancelable dialog.
            if (dialog.isShowing()) {
                ok.setVisibility(View.VISIBLE);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

        }
    }
}
