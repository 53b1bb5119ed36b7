/*
 * Edit screen for one user record, filled from the extras AdminAdapter puts in the launching
 * intent. The id extra is kept only in a field and is the key of the record. Saving rewrites
 * Users/<id> from the visible fields, deleting removes that record, and each then starts
 * Admin_users.
 */
package com.norsanor.zahiroglu.rootmanager.adminpanel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.R;

public class User_update extends AppCompatActivity {
    /**
     * These fields suggest from fixed lists but still accept any typed text.
     */
    AutoCompleteTextView textsobe,textvezife,texttelefon,texttemsilci,textstatus;
    Button   sil,yenile;
    TextView   textadsoyad;
    /**
     * Values from the launching intent; id is never shown or edited, so the save always targets
     * the record that was opened.
     */
    String adsoyad,sobe,vezife,id,telefon,temsilcikodu,tesdiqkodu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update);

        textsobe        =findViewById(R.id.user_sobe);
        textvezife      =findViewById(R.id.user_vezife);
        texttelefon     =findViewById(R.id.user_telefon);
        texttemsilci    =findViewById(R.id.user_temsilci_kodu);
        textstatus      =findViewById(R.id.user_status);

        textadsoyad     =findViewById(R.id.user_name);

        sil             =findViewById(R.id.user_delete);
        yenile          =findViewById(R.id.user_update);



        // getExtras() is dereferenced directly, so this screen must be started with extras, as
        // AdminAdapter does. A missing key gives null, which shows as empty text.
        adsoyad         = getIntent().getExtras().getString("adsoyad");
        sobe            = getIntent().getExtras().getString("sobe");
        vezife          = getIntent().getExtras().getString("vezife");
        id              = getIntent().getExtras().getString("id");
        telefon         = getIntent().getExtras().getString("telefon");
        temsilcikodu    = getIntent().getExtras().getString("temsilcikodu");
        // The adapter sends the approval value under "status"; it is shown in the status field and
        // saved back as tesdiqkodu.
        tesdiqkodu      = getIntent().getExtras().getString("status");

        textadsoyad.setText(adsoyad);
        textsobe.setText(sobe);
        textvezife.setText(vezife);
        texttelefon.setText(telefon);
        texttemsilci.setText(temsilcikodu);
        textstatus.setText(tesdiqkodu);



        // Suggestions for the department field; picking one only fills in its text.
        String[] sobeler = new String[]{"Rut Şöbəsi","Satış Şöbəsi","Reklam Şöbəsi","Logistik Şöbəsi"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, sobeler);
        textsobe.setAdapter(adapter2);


        String[] vezifeler = new String[]{"Rut müdiri","Rut manageri","Supervaizer","Mercendaizer","Satış müdiri","Bölgə müdiri","Satış təmsilçisi","Şöbə müdiri","Dastavka"};
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, vezifeler);
        textvezife.setAdapter(adapter3);

        yenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adsoyad comes from a plain TextView, so the name is written back as shown. The
                // status field is free text, and only exactly "true" later shows as approved in
                // the list.
                String adsoyad = textadsoyad.getText().toString();
                String sobe = textsobe.getText().toString();
                String vezife = textvezife.getText().toString();
                String telefon = texttelefon.getText().toString();
                String status = textstatus.getText().toString();
                String temsilcikodu = texttemsilci.getText().toString();
                writeNewData(adsoyad,telefon,sobe,vezife,temsilcikodu,status,id);
                // The list opens without waiting for the write; its database listener shows the
                // change when it lands.
                Intent intent = new Intent(getApplicationContext(), Admin_users.class);
                startActivity(intent);
            }
        });
        // Removes the whole Users/<id> record, then opens the list as the save does.
        sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseDatabase.getInstance().getReference().child("Users").child(id).removeValue();
                startActivity(new Intent(getApplicationContext(), Admin_users.class));
            }
        });
    }

    /**
     * Same full overwrite of Users/<id> as in AdminAdapter, with arguments in the constructor's
     * order.
     */
    private void writeNewData(String adsoyad,String telefon,String sobe,String vezife,String temsilcikodu,String status,String id) {
        Users_admin writedatatabase = new Users_admin(adsoyad,telefon,sobe,vezife,temsilcikodu,status,id);
        FirebaseDatabase.getInstance().getReference().child("Users").child(id).setValue(writedatatabase);
    }


}
