/*
 * Lets a signed-in user fill in a profile and saves it to Firebase Realtime Database under
 * Users/<id>. The user enters a name and picks a department and a position; a code field appears
 * only for some positions. onRadioButtonClickedSobe and onRadioButtonClickedVezife store the
 * department and position labels in Sshobe and Svezife. Gonder builds a Users record from those
 * fields and from the "Tel" and "id" values in the "Users" preferences, then writes it. After a
 * successful write, "Icaze" is set to "var", and onStart on later starts forwards to GirisYoxlama.
 * The exit icon signs the user out and returns to MainActivity.
 */
package com.norsanor.zahiroglu.rootmanager.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.MainActivity;
import com.norsanor.zahiroglu.rootmanager.R;

public class ProfileActivity extends AppCompatActivity {

    Button tesdiqle;
    FirebaseAuth mAuth;
    Users user;
    AlertDialog profile_dialog;
    /**
     * Form state shared by the radio handlers and Gonder. Sshobe and Svezife stay null until a
     * radio button sets them, and Gonder's required-field check tests exactly that.
     */
    String  tesdiqkodu,Sadsoyad,Stemsilcikodu,Svezife,Sshobe;
    EditText adsoyad,temsilcikodu;
    /**
     * Holds one panel of position choices per department. Only the panel for the chosen department
     * is made visible.
     */
    RelativeLayout vezifesatis,veziferut,vezifereklam,vezifelogistika;
    ImageView cixis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        tesdiqle=(Button)findViewById(R.id.giriset);
        adsoyad=(EditText)findViewById(R.id.profiladsoyad);
        temsilcikodu=(EditText)findViewById(R.id.temsilcikodu);
        vezifesatis=(RelativeLayout)findViewById(R.id.vezife_satis);
        veziferut=(RelativeLayout)findViewById(R.id.vezife_rut);
        vezifereklam=(RelativeLayout)findViewById(R.id.vezife_reklam);
        vezifelogistika=(RelativeLayout)findViewById(R.id.vezife_logistik);
        cixis=(ImageView) findViewById(R.id.imageView2);



        final RadioGroup radioGroup1=(RadioGroup)findViewById(R.id.group1);
        final RadioGroup radioGroup2=(RadioGroup)findViewById(R.id.group2);

        // All position panels and the code field start hidden, and picking a department reveals
        // one panel.
        vezifesatis.setVisibility(View.GONE);
        veziferut.setVisibility(View.GONE);
        vezifereklam.setVisibility(View.GONE);
        vezifelogistika.setVisibility(View.GONE);
        temsilcikodu.setVisibility(View.GONE);


        mAuth= FirebaseAuth.getInstance();


        tesdiqle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gonder never reads its View argument, so null is passed.
                Gonder(null);

            }
        });

      // Together the two groups act as one choice set: checking a button in one group clears the
      // other. check(-1) fires the other group's listener with -1, which the guard ignores, so the
      // two listeners do not keep clearing each other.
      radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup radioGroup, int i) {
              if(i!=-1)
                  radioGroup2.check(-1);
          }
      });



      radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup radioGroup, int i) {
              if(i!=-1)
                  radioGroup1.check(-1);
          }
      });
      cixis.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Signing out first means MainActivity starts with no current user. finish then
              // removes this screen from the back stack.
              mAuth.signOut();
              Intent intent=new Intent(ProfileActivity.this, MainActivity.class);
              startActivity(intent);
              finish();
          }
      });

    }

    /**
     * Handles a department click. It records the department label and shows only the matching
     * position panel, with the code field hidden. Svezife is not reset here, so a position picked
     * under another department stays set until a new position is clicked.
     */
    public void onRadioButtonClickedSobe(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio_rut:
                if (checked) {
                    Sshobe="Rut Şöbəsi";
                }
                vezifesatis.setVisibility(View.GONE);
                veziferut.setVisibility(View.VISIBLE);
                vezifereklam.setVisibility(View.GONE);
                vezifelogistika.setVisibility(View.GONE);
                temsilcikodu.setVisibility(View.GONE);
                break;
            case R.id.radio_satis:
                if (checked){
                    Sshobe="Satış Şöbəsi";
                }
                vezifesatis.setVisibility(View.VISIBLE);
                veziferut.setVisibility(View.GONE);
                vezifereklam.setVisibility(View.GONE);
                vezifelogistika.setVisibility(View.GONE);
                temsilcikodu.setVisibility(View.GONE);
                break;
            case R.id.radio_reklam:
                if (checked){
                    Sshobe="Reklam Şöbəsi";
                }
                vezifesatis.setVisibility(View.GONE);
                veziferut.setVisibility(View.GONE);
                vezifereklam.setVisibility(View.VISIBLE);
                vezifelogistika.setVisibility(View.GONE);
                temsilcikodu.setVisibility(View.GONE);
                break;
            case R.id.radio_logistik:
                if (checked) {
                    Sshobe="Logistik Şöbəsi";
                }
                vezifesatis.setVisibility(View.GONE);
                veziferut.setVisibility(View.GONE);
                vezifereklam.setVisibility(View.GONE);
                vezifelogistika.setVisibility(View.VISIBLE);
                temsilcikodu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a position click by storing its label in Svezife. The sales representative and
     * merchandiser cases also show the code field, each with its own hint. Every other case leaves
     * the field as it was.
     */
    public void onRadioButtonClickedVezife(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.vezife_satis_bolge:
                if (checked)
                    Svezife="Bölgə müdiri";
                break;
            case R.id.vezife_satis_qrup:
                if (checked)
                    Svezife="Satış müdiri";
                break;
            case R.id.vezife_satis_exp:
                if (checked)
                    temsilcikodu.setVisibility(View.VISIBLE);
                temsilcikodu.setHint("Təmsilçi kodunu yazın....");
                Svezife="Satış təmsilçisi";
                break;
            case R.id.vezife_rut_mudiri:
                if (checked)
                    Svezife="Rut müdiri";
                break;
            case R.id.vezife_rut_manager:
                if (checked)
                    Svezife="Rut manageri";
                break;
            case R.id.vezife_reklam_mudiri:
                if (checked)
                    Svezife="Supervaizer";
                break;
            case R.id.vezife_reklam_merc:
                if (checked)
                    Svezife="Mercendaizer";
                temsilcikodu.setHint("Merc rut kodunu girin...");
                temsilcikodu.setVisibility(View.VISIBLE);
                break;
            case R.id.vezife_logistik_mudir:
                if (checked)
                    Svezife="Şöbə müdiri";
                break;
            case R.id.vezife_logistik_dastavka:
                if (checked)
                    Svezife="Dastavka";
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Icaze becomes "var" only after a profile write succeeds, and then this screen forwards
        // to GirisYoxlama. The default "DefaultName" never equals "var", so when the key is
        // missing the form stays on screen.
        SharedPreferences sh=getSharedPreferences("Users", MODE_PRIVATE);
        String Icaze=sh.getString("Icaze","DefaultName");
        if(Icaze.equals("var")){
            Intent intent =new Intent(ProfileActivity.this, GirisYoxlama.class);
            startActivity(intent);

        }

    }

    /**
     * Reads the stored phone and id, builds the record, and checks the required fields. If they
     * are present, it shows a blocking dialog and writes the record. Every new profile gets
     * tesdiqkodu "false", and the same value is saved locally as "Tesdiq".
     */
    public void Gonder(View view) {
        SharedPreferences sharedPreferences=getSharedPreferences("Users", MODE_PRIVATE);
        String tel = sharedPreferences.getString("Tel", null);
        String ld = sharedPreferences.getString("id", null);
        // The name is upper-cased with the device's default locale, e.g. "abc def" becomes "ABC
        // DEF".
        Sadsoyad=adsoyad.getText().toString().toUpperCase();
        Stemsilcikodu=temsilcikodu.getText().toString();
        tesdiqkodu="false";
        if(ld!=null) {
             user = new Users(Sadsoyad,tel, Sshobe, Svezife,Stemsilcikodu,tesdiqkodu,ld);
        }
       // The name, department and position are all required. The code field is not.
       if(!Sadsoyad.isEmpty() && Svezife!=null && Sshobe!=null){

           AlertDialog.Builder builder =new AlertDialog.Builder(ProfileActivity.this);
           View view1= getLayoutInflater().inflate(R.layout.profile_create_dialog,null);
           builder.setView(view1);
           // The dialog cannot be cancelled. It blocks input until the write answers.
           builder.setCancelable(false);
           profile_dialog=builder.create();
           profile_dialog.show();

           // setValue replaces the whole node at Users/<id> with the record's fields. The listener
           // runs once, when the write succeeds or fails.
           FirebaseDatabase.getInstance().getReference("Users").child(ld).setValue(user).addOnCompleteListener(new OnCompleteListener<Void>() {
               @Override
               public void onComplete(@NonNull Task<Void> task) {
                   if(task.isSuccessful()){
                       // commit saves both keys synchronously, before the delayed navigation is
                       // scheduled. onStart reads Icaze on later starts.
                       SharedPreferences.Editor editor=getSharedPreferences("Users",MODE_PRIVATE).edit();
                       editor.putString("Tesdiq",tesdiqkodu);
                       editor.putString("Icaze","var");
                       editor.commit();

                       Handler h = new Handler();

                       // Leaves the dialog visible for 4000 ms (four seconds) after success. It
                       // then opens GirisYoxlama and finishes this screen, so Back does not return
                       // to the form.
                       h.postDelayed(new Runnable() {

                           @Override
                           public void run() {
                               profile_dialog.dismiss();
                               Intent intent = new Intent(ProfileActivity.this, GirisYoxlama.class);
                               startActivity(intent);
                               finish();
                           }
                       }, 4000);

                   } else {
                       // A failed write closes the dialog and leaves the form for another try.
                       profile_dialog.dismiss();
                       Toast.makeText(ProfileActivity.this,"sebekede problem var!Tekrar cehd edin...",Toast.LENGTH_LONG).show();
                   }
               }
           });
       }
       else {

           Toast.makeText(this,"Melumatlari tam doldurun...",Toast.LENGTH_LONG).show();
      }
    }





}
