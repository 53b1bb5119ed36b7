/*
 * Decides whether the user may reach the main screen, based on an approval flag. onCreate reads
 * the stored user id and last approval value from the "Users" preferences, shows a waiting
 * message, and checks connectivity off the UI thread. When online, GirisYoxla looks up the user's
 * record in the Firebase "Users" node by id. Two seconds later it either saves the record's fields
 * to preferences and opens MainActivityUmumisehfe, or shows a blocked message. When offline, the
 * "Tesdiq" value saved by an earlier approval decides the outcome instead.
 */
package com.norsanor.zahiroglu.rootmanager.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;

public class GirisYoxlama extends AppCompatActivity {
    /**
     * GirisYoxla fills these from the matching Users record and saves them to preferences on
     * approval; only sobe starts as an empty string, the rest start null.
     */
    String sobe ="", vezife, adsoyad, telefon, temsilcikodu;
    /**
     * onCreate replaces tesdiq with the stored value, which is null if it was never saved, so its
     * "." start value is never read; tesdiqkodu stays null until a record is found.
     */
    String  id, tesdiq = ".",tesdiqkodu;
    TextView giristesdiqle;
    ProgressBar progres;
    DatabaseReference db;
    ImageView imageView;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris_yoxlama);
        giristesdiqle=(TextView)findViewById(R.id.text_giristesdiqleme);
        progres=(ProgressBar)findViewById(R.id.progres_tesdiqleme);
        imageView=(ImageView)findViewById(R.id.imageView);
        SharedPreferences sharedPreferences=getSharedPreferences("Users",Context.MODE_PRIVATE);
        // Both may be null on a first run; a null tesdiq sends the offline path to the blocked
        // branch.
        id=sharedPreferences.getString("id",null);
        tesdiq=sharedPreferences.getString("Tesdiq",null);
        // The waiting state is set before the connectivity check starts, so the screen shows a
        // message while ping runs.
        progres.setVisibility(View.VISIBLE);
        giristesdiqle.setText("Zəhmət olmasa gözləyin..İcazə girişiniz yoxlanılır.........");
        giristesdiqle.setBackgroundColor(getResources().getColor(R.color.gozleyin));
        imageView.setImageResource(R.drawable.block);

        // isOnline waits for the ping process to exit, so it runs on its own thread and the
        // answer is handled back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean online = isOnline();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (online){
                            giristesdiqle.setText("Zəhmət olmasa gözləyin..İcazə girişiniz yoxlanılır.........");
                            giristesdiqle.setBackgroundColor(getResources().getColor(R.color.gozleyin));
                            // The View argument is never used, so null is enough for this direct
                            // call.
                            GirisYoxla(null);
                        }else {
                            // Offline: fall back to the last stored approval state
                            if ("true".equals(tesdiq)) {
                                // After four seconds the main screen opens; unlike the online
                                // path, finish is not called here, so this screen stays on the
                                // back stack.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setImageResource(R.drawable.verifiedlarge);
                                        giristesdiqle.setText("Giris icazeniz Tesdiqlendi..Ugurlar...");
                                        giristesdiqle.setBackgroundColor(getResources().getColor(R.color.texttesdiq));
                                        progres.setVisibility(View.INVISIBLE);
                                        Intent intent = new Intent(getApplicationContext(), MainActivityUmumisehfe.class);
                                        startActivity(intent);
                                    }
                                }, 4000);
                            } else {
                                    imageView.setImageResource(R.drawable.block);
                                    giristesdiqle.setText("Giris icazeniz yoxdur...Zehmet olmasa Adminle elaqe saxlayin");
                                    giristesdiqle.setBackgroundColor(getResources().getColor(R.color.textblock));
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void GirisYoxla(View v)
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("Users");
        // Matches children whose id field equals the stored id; the single-value listener fires
        // once with all matches together.
        Query query=myRef.orderByChild("id").equalTo(id);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    // If several records share the id, each one overwrites the fields, so the last
                    // child read wins.
                    for (DataSnapshot dataSnapshot1: dataSnapshot.getChildren()){
                        Users users=dataSnapshot1.getValue(Users.class);
                        sobe=users.getSobe();
                        vezife=users.getVezife();
                        adsoyad=users.getAdsoyad();
                        telefon=users.getTelefon();
                        temsilcikodu=users.getTemsilcikodu();
                        tesdiqkodu=users.getTesdiqkodu();
                    }
                }
                // Runs even when nothing matched. tesdiqkodu then stays null and the blocked message
                // shows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Comparing from the literal sends a null tesdiqkodu to the else branch,
                        // for example when no record matched.
                        if("true".equals(tesdiqkodu)){
                            imageView.setImageResource(R.drawable.verifiedlarge);
                            giristesdiqle.setText("Giris icazeniz Tesdiqlendi..Ugurlar...");
                            giristesdiqle.setBackgroundColor(getResources().getColor(R.color.texttesdiq));
                            SharedPreferences sharedPreferences=getSharedPreferences("Users",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor=sharedPreferences.edit();
                            editor.putString("Tesdiq", tesdiqkodu);
                            // This apply commits Tesdiq and adsoyad at once, and the later apply
                            // on the same editor commits the remaining four. On a later start, the
                            // offline branch of onCreate reads the saved Tesdiq.
                            editor.putString("adsoyad", adsoyad).apply();
                            editor.putString("sobe", sobe);
                            editor.putString("vezife", vezife);
                            editor.putString("telefon", telefon);
                            editor.putString("temsilcikodu", temsilcikodu);
                            editor.apply();
                            startActivity(new Intent(getApplicationContext(), MainActivityUmumisehfe.class));
                            // finish removes this screen, so Back from the main screen does not
                            // return to the waiting message.
                            finish();
                            progres.setVisibility(View.INVISIBLE);

                        }else{
                            imageView.setImageResource(R.drawable.block);
                            giristesdiqle.setText("Giris icazeniz yoxdur...Zehmet olmasa Adminle elaqe saxlayin");
                            giristesdiqle.setBackgroundColor(getResources().getColor(R.color.textblock));
                        }
                    }
                }, 2000);
            }
            // A cancelled query changes nothing on screen, so the waiting message and progress bar
            // stay as they are.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    // Checks connectivity by pinging a public host once
    public Boolean isOnline() {
        try {
            // The host comes from the rootmanager.pinghost system property when it is set,
            // otherwise from the default; -c 1 sends a single echo request.
            Process process = Runtime.getRuntime().exec("ping -c 1 " + System.getProperty("rootmanager.pinghost", "www.google.com"));
            // waitFor blocks until ping exits; exit status 0 means a reply came back, and any
            // other status counts as offline.
            int returnVal = process.waitFor();
            process.destroy();
            return returnVal == 0;
        } catch (Exception e) {
            // A failure to start ping, or an interrupt while waiting, ends up here and falls
            // through to false, so it is treated as offline.
            e.printStackTrace();
        }
        return false;
    }

}
