/*
 * Lists every child of the Users node and keeps the list in step with the database while the
 * screen exists. onCreate builds the list and adapter before registering the listener, because
 * each callback clears and refills that same list and then notifies the adapter. onDestroy removes
 * the listener.
 */
package com.norsanor.zahiroglu.rootmanager.adminpanel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.R;

import java.util.ArrayList;
import java.util.List;

public class Admin_users extends AppCompatActivity {

    private AdminAdapter adapter;
    private RecyclerView recyclerView;
    DatabaseReference dbUsers;
    private List<Users_admin> userList;
    /**
     * Each callback delivers the whole Users node, not just the changed child, so the list is
     * rebuilt from scratch rather than patched.
     */
    ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            userList.clear();
            if(dataSnapshot.exists()){
                for(DataSnapshot userSnapshot:dataSnapshot.getChildren()){
                    // Maps the child onto Users_admin by key name, using its no-argument
                    // constructor.
                    Users_admin user = userSnapshot.getValue(Users_admin.class);
                    userList.add(user);
                }
            }
            // Also after the last record is gone, so the emptied list shows no stale rows.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {}
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_users);


        recyclerView = findViewById(R.id.recyclerview_user);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This list object is shared with the adapter; the listener fills it in place.
        userList = new ArrayList<>();
        adapter = new AdminAdapter(Admin_users.this, userList);
        recyclerView.setAdapter(adapter);
        dbUsers = FirebaseDatabase.getInstance().getReference("Users");
        dbUsers.addValueEventListener(valueEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed list no longer follows Users.
        dbUsers.removeEventListener(valueEventListener);
    }

}
