/*
 * Shows one row per visit record and lets the user record an exit on rows whose exit time is still
 * "00:00". A press captures that row's values and the current time, then calls Gpscek to attach
 * locationListener, and shows a progress dialog. 3000 ms later it writes a full Model_cixis record
 * if the listener has filled cixislocation by then. The fields temsilci and cixislocation are
 * shared by every row: getView sets temsilci, and the listener reads it and sets cixislocation.
 * isOnline stands apart and probes the network with one ping.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Adapter_Cixis_Merc extends ArrayAdapter<Model_cixis> {
    String temsilci;
    String vaxtgiris;
    String cixislocation;
    private String location;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Rows are read from this list by position. The constructor copies the elements into it, so it
     * starts with the same entries and order as the list given to ArrayAdapter.
     */
    public ArrayList<Model_cixis> filterlist = new ArrayList<>();
    /**
     * Receives a second copy of the same elements. Nothing in this class reads it.
     */
    public ArrayList<Model_cixis> Mainlist;

    /**
     * ArrayAdapter counts rows from musterilist, while getView indexes filterlist. Both lists must
     * therefore keep the same size, or a position can fall outside filterlist.
     */
    public Adapter_Cixis_Merc(Context context, int textViewResourceId,
                              ArrayList<Model_cixis> musterilist) {
        super(context, textViewResourceId, musterilist);
        this.filterlist.addAll(musterilist);
        this.Mainlist = new ArrayList<>();
        this.Mainlist.addAll(musterilist);
    }

    public class ViewHolder {
        TextView Carikod;
        TextView Cariad;
        TextView girisvaxt;
        TextView interval;
        TextView cixisvaxt;
        Button cixis;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A view is inflated and its children looked up only when there is no recycled view. A
        // recycled view brings its ViewHolder back through the tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.custom_merccixis, null);
            holder = new ViewHolder();

            holder.Cariad = convertView.findViewById(R.id.merccixis_cad);
            holder.Carikod = convertView.findViewById(R.id.merccixis_ckod);
            holder.cixis = convertView.findViewById(R.id.merccixis_cixisbutton);
            holder.girisvaxt = convertView.findViewById(R.id.merccixis_girisvaxt);
            holder.cixisvaxt = convertView.findViewById(R.id.mercgiriscixis_cixisvaxt);
            holder.interval = convertView.findViewById(R.id.mercgiris_interval);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Model_cixis model = filterlist.get(position);
        holder.Carikod.setText(model.getCarikod());
        holder.Cariad.setText(model.getCariad());
        holder.girisvaxt.setText(model.getGirisvxt());
        holder.cixisvaxt.setText(model.getCixisvaxt());
        holder.interval.setText(model.getInterval());

        // Views are recycled, so both branches must set visibility. Otherwise a row reused from a
        // closed visit could keep a shown button, or the reverse.
        if (model.getCixisvaxt().equals("00:00")) {
            holder.cixis.setVisibility(View.VISIBLE);
        } else {
            holder.cixis.setVisibility(View.GONE);
        }

        // This is re-read on every bind into the shared field, so locationListener matches on
        // whatever code is stored now. It is null when the key is absent.
        SharedPreferences preferences = getContext().getSharedPreferences("Users", Context.MODE_PRIVATE);
        temsilci = preferences.getString("temsilcikodu", null);

        // Each bind sets a new listener on the button, replacing the one a recycled view had. The
        // press therefore acts on the row currently bound to this holder.
        holder.cixis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // Example: an exit at 14:05:09 is stored as "14:05:09", and one just after
                // midnight as "00:05:09".
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                // This press's values stay with its own write, even if another row is pressed
                // before it runs.
                final String vaxtcixis = df.format(date);

                // Every exit written from here carries status "0".
                final String status = "0";
                // cad, ckod and girisvaxt come from the row's TextViews, which getView filled from
                // the model. giriskonum and tarix are not displayed, so they are read from the
                // model directly.
                final String cad = holder.Cariad.getText().toString();
                final String ckod = holder.Carikod.getText().toString();
                final String giriskonum = model.getGiriskonum();
                final String tarix = model.getTarix();
                final String girisvaxt = holder.girisvaxt.getText().toString();

                // Gpscek only attaches a listener that fires later, so the location is read when
                // the write runs, 3000 ms after the press.
                Gpscek();

                // Cancelling the dialog only hides it; the delayed write below still runs.
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(true);
                progressDialog.setTitle("Cixis");
                progressDialog.setMessage("Melumatlar yuklenir...");
                progressDialog.show();
                // The Handler is created inside a click, so it runs the delayed task on the main
                // thread, where dialogs and Toasts may be used.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // cixislocation is null only until the listener first finds a matching
                        // entry. Nothing here resets it, so a later press writes the last value
                        // stored.
                        if (cixislocation != null) {
                            writeNewData(cad, ckod, cixislocation, vaxtcixis, giriskonum, girisvaxt, status, tarix, temsilci);
                        } else {
                            Toast.makeText(getContext(),"Bagli mekandan cixin ve ya sebekeni yoxlayin..!",Toast.LENGTH_LONG).show();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The location has been read, so the listener this press attached goes.
                        FirebaseDatabase.getInstance().getReference("Location").removeEventListener(locationListener);
                    }
                }, 3000);
            }
        });

        return convertView;
    }

    /**
     * Attaches this adapter's listener on "Location"; a listener attached earlier is replaced, so
     * one stays however often this is called, until the press's delayed write removes it.
     */
    public void Gpscek() {
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("Location");
        mDatabase.removeEventListener(locationListener);
        mDatabase.addValueEventListener(locationListener);
    }

    /**
     * As a value listener, it fires once with the current data when attached and again on every
     * change under "Location". The last child whose "temsilci" equals the shared temsilci wins.
     * notifyDataSetChanged rebinds the visible rows.
     */
    ValueEventListener locationListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String tem = (String) snapshot.child("temsilci").getValue();
                    if (tem.equals(temsilci)) {
                        cixislocation = (String) snapshot.child("location").getValue();
                        notifyDataSetChanged();
                    }
                }
            }
        }

        // Logs the failure and tells the user with a long Toast; cixislocation keeps its previous
        // value.
        @Override
        public void onCancelled(DatabaseError error) {
            Log.w("Constraints", "loadPost:onCancelled", error.toException());
            Toast.makeText(getContext(), "Aciqliq eraziye cixin ve ya Konumu aktivlesdirin..!", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * setValue replaces the whole record at MercYoxlama/<tarix>/<carikod>. rutadi and interval are
     * left unset.
     */
    private void writeNewData(String cariad, String carikod, String cixiskonum, String vaxtcixis, String giriskonum,
                              String vaxtgiris, String status, String tarix, String temsilci) {
        // The constructor takes the exit location before the exit time and the entry location
        // before the entry time. All are Strings, so swapped arguments would still compile.
        Model_cixis model_cixis = new Model_cixis(cariad, carikod, cixiskonum, vaxtcixis, giriskonum, vaxtgiris, status, tarix, temsilci);
        FirebaseDatabase.getInstance().getReference().child("MercYoxlama").child(tarix).child(carikod).setValue(model_cixis);
    }

    /**
     * Runs one ping as a separate process to a host taken from the "rootmanager.pinghost" system
     * property, with a default. waitFor blocks the calling thread until ping exits. The result is
     * true only for exit code 0; any exception, including interruption, gives false.
     */
    public Boolean isOnline() {
        try {
            Process process = Runtime.getRuntime().exec("ping -c 1 " + System.getProperty("rootmanager.pinghost", "www.google.com"));
            int returnVal = process.waitFor();
            process.destroy();
            return returnVal == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
