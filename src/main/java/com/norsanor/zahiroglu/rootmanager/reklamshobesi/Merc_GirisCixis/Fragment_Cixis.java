/*
 * Shows today's visit records for the stored representative code, with the time spent on each
 * visit. A listener on MercYoxlama/<today>, ordered by entry time, delivers the whole day's
 * records on every change. Each snapshot rebuilds the list from scratch. Only records whose
 * representative code equals the "temsilcikodu" preference are kept, and closed visits get an
 * hours-and-minutes interval. The listener is added in onCreateView and removed in onDestroyView.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc.Adapter_Cixis_Merc;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc.Model_cixis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Fragment_Cixis extends Fragment {
    ListView lv;
    private Adapter_Cixis_Merc adapter;
    private Query mDatabase;
    ArrayList<Model_cixis> musterilist;
    Model_cixis model;
    String temsilci,status;
    /**
     * Parsed entry time (date1) and exit time (date2) of the record being processed. Both are
     * reset for every record.
     */
    Date date1,date2;

    public static Fragment_Cixis newInstance() {
        return new Fragment_Cixis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_fragment__giris_cixis, container, false);
        lv=(ListView)view.findViewById(R.id.merccixis_list);

        Date date = new Date();
        // The pattern yields the two-digit day, two-digit month and four-digit year joined by
        // underscores, which is the form of the child keys queried below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy");
        String formattedDate = dateFormat.format(date);

        SharedPreferences sh = getContext().getSharedPreferences("Users", Context.MODE_PRIVATE);
        temsilci = sh.getString("temsilcikodu",null);
        Toast.makeText(getContext(),temsilci,Toast.LENGTH_LONG).show();



        // orderByChild returns the day's records sorted by their girisvxt text, so the list
        // appears in entry-time order, e.g. "09:15" before "10:00".
        mDatabase=FirebaseDatabase.getInstance().getReference("MercYoxlama").child(formattedDate).orderByChild("girisvxt");
        musterilist=new ArrayList<>();
        model=new Model_cixis();
        // The listener stays attached while the view lives, so every later change reruns
        // onDataChange with the full snapshot of the day.
        mDatabase.addValueEventListener(valueEventListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is attached again when the view is created again.
        mDatabase.removeEventListener(valueEventListener);
    }

    ValueEventListener valueEventListener=new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Clearing first stops repeated snapshots from adding the same rows twice.
            musterilist.clear();

            if (dataSnapshot.exists()){
                for (DataSnapshot data:dataSnapshot.getChildren()){
                    // A fresh object for each child, so every row in the list is its own instance.
                    Model_cixis model=new Model_cixis();
                    model.setRutadi(data.getValue(Model_cixis.class).getRutadi());
                    model.setCariad(data.getValue(Model_cixis.class).getCariad());
                    model.setCarikod(data.getValue(Model_cixis.class).getCarikod());
                    model.setGirisvxt(data.getValue(Model_cixis.class).getGirisvxt());
                    model.setCixisvaxt(data.getValue(Model_cixis.class).getCixisvaxt());
                    model.setStatus(data.getValue(Model_cixis.class).getStatus());
                    model.setTarix(data.getValue(Model_cixis.class).getTarix());
                    model.setGiriskonum(data.getValue(Model_cixis.class).getGiriskonum());

                    String girisvxt = data.getValue(Model_cixis.class).getGirisvxt();
                    String cixisvaxt=data.getValue(Model_cixis.class).getCixisvaxt();
                    String temsilcinin_kodu=data.getValue(Model_cixis.class).getTemsilci();

                    // "kk" is the hour of day from 1 to 24. Both times are parsed as times on the
                    // same default day, so only their hours and minutes matter.
                    SimpleDateFormat format = new SimpleDateFormat("kk:mm");

                    // A time that does not parse, or is missing, leaves its date null.
                    date1 = date2 = null;
                    try {
                        date2 = format.parse(cixisvaxt);
                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    try {
                        date1 = format.parse(girisvxt);
                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    // An open visit ("00:00" exit) or a time that did not parse gets no interval.
                    // If the exit time is earlier than the entry time, the difference is negative,
                    // and hours and minutes come out zero or negative.
                    if (date1 != null && date2 != null && !"00:00".equals(cixisvaxt)) {
                        // Worked example: entry "09:15" and exit "11:40" give 8,700,000 ms. That
                        // yields days 0, hours 2 and min 25, so the interval is "2st,25deq". days
                        // stays 0 because both times fall within one day.
                        long difference = date2.getTime() - date1.getTime();

// Time in days
                        int days = (int) (difference / (1000*60*60*24));

// Time after days in hours
                        int hours = (int) ((difference - (1000*60*60*24 * days)) / (1000*60*60));

// Time after hours in minutes
                        int min = (int) (difference - (1000*60*60*24 * days) - (1000*60*60 * hours)) / (1000*60);

                        String gecen_vaxt = hours + "st,"  + min+"deq";
                        model.setInterval(gecen_vaxt);
                    }
                    // Filtering happens on the device: every record of the day is downloaded, and
                    // only those with the stored representative code are listed.
                    if(temsilcinin_kodu.equals(temsilci)) {
                        musterilist.add(model);
                    }

                }
                // Checked once the whole day is read: "No data" shows at most once.
                if (musterilist.size() > 0) {

                    // Each snapshot builds a new adapter over the same list and puts it on the
                    // ListView.
                    adapter = new Adapter_Cixis_Merc(getContext(), R.layout.custom_merccixis, musterilist);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
                else Toast.makeText(getContext(),"No data", Toast.LENGTH_SHORT).show();

            }

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

            // A cancelled listener is only logged, and the list keeps whatever it last showed.
            Log.w("Constraints", "loadPost:onCancelled", databaseError.toException());
        }
    };
    /**
     * Returns a fixed label in place of the default class-and-id text.
     */
    @Override
    public String toString() {
        return "Giris/Cixis";
    }


}
