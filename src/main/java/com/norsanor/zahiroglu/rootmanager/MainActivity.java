package com.norsanor.zahiroglu.rootmanager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norsanor.zahiroglu.rootmanager.login.ProfileActivity;

/**
 * Sign-in screen. Signs in with the phone number, keeps "Tel" and "id" in the "Users" preferences
 * that ProfileActivity reads, and opens ProfileActivity. A signed-in user goes straight on.
 */
public class MainActivity extends AppCompatActivity {
    EditText telefon;
    Button daxilol;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            Profil();
            return;
        }
        setContentView(R.layout.activity_main);
        telefon = (EditText) findViewById(R.id.main_telefon);
        daxilol = (Button) findViewById(R.id.main_daxilol);

        daxilol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = telefon.getText().toString().trim();
                if (tel.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Telefon nömrəsini yazın...", Toast.LENGTH_LONG).show();
                    return;
                }
                FirebaseUser user = mAuth.signInWithPhoneNumber(tel);
                SharedPreferences.Editor editor = getSharedPreferences("Users", MODE_PRIVATE).edit();
                editor.putString("Tel", tel);
                editor.putString("id", user.getUid());
                editor.commit();
                Profil();
            }
        });
    }

    // Opens the profile screen; finish() keeps back from returning to the sign-in screen.
    private void Profil() {
        startActivity(new Intent(MainActivity.this, ProfileActivity.class));
        finish();
    }
}
