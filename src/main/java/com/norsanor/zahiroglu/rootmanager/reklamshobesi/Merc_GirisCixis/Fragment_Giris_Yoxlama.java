/*
 * Lists today's visit records from MercYoxlama/<today's dd_MM_yyyy>, ordered by cixisvaxt, and
 * posts one notification about a record from each delivery. onCreateView attaches
 * valueEventListener and onDestroyView removes it. Each delivery rebuilds musterilist, gives
 * closed visits an hours-and-minutes interval, installs a fresh Adapter_GirisCixis_Yoxlama and
 * then notifies. The fields giris, cixis, market and temsilci are overwritten for each child.
 * After the loop they therefore describe the last child iterated, and that child alone drives the
 * notification text.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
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
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc.Model_cixis;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.giris_cixisYoxlama.Adapter_GirisCixis_Yoxlama;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Fragment_Giris_Yoxlama extends Fragment {

    public static Fragment_Giris_Yoxlama newInstance() {
        return new Fragment_Giris_Yoxlama();
    }

    /**
     * A Query, not a plain reference, so onDestroyView must remove the listener from this same
     * object.
     */
    private Query mDatabase;
    ListView lv;
    ArrayList<Model_cixis> musterilist;
    Model_cixis model;
    Date date1;
    Date date2;
    Adapter_GirisCixis_Yoxlama adapter;
    String giris;
    String temsilci;
    String cixis;
    String vaxtcixis;
    String market;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment__giris__yoxlama, container, false);
        lv = view.findViewById(R.id.fragment_girisyoxlama_list);

        Date date = new Date();
        // The day key is the device's current local date at view creation. Records stored under
        // another day key are not read, and the query does not move to the next day while the view
        // lives.
        SimpleDateFormat df = new SimpleDateFormat("dd_MM_yyyy");
        String formattedDate = df.format(date);
        // Firebase sorts these string values lexicographically, with missing values first. "00:00"
        // is shorter than any "HH:mm:ss" exit that starts with "00:00", so it sorts before those
        // exits.
        mDatabase = FirebaseDatabase.getInstance().getReference("MercYoxlama").child(formattedDate).orderByChild("cixisvaxt");
        musterilist = new ArrayList<>();
        model = new Model_cixis();
        // This listener stays attached while the view lives and fires again on every change under
        // today's node, delivering the whole day's snapshot each time.
        mDatabase.addValueEventListener(valueEventListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is attached again when the view is created again.
        mDatabase.removeEventListener(valueEventListener);
    }

    ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Cleared even when the snapshot is empty. In that case the adapter is not replaced
            // and no Toast or notification is shown.
            musterilist.clear();
            if (dataSnapshot.exists()) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each getValue call below maps the child to a new Model_cixis again; only the
                    // listed fields are copied.
                    Model_cixis model = new Model_cixis();
                    model.setCariad(snapshot.getValue(Model_cixis.class).getCariad());
                    model.setCarikod(snapshot.getValue(Model_cixis.class).getCarikod());
                    model.setGirisvxt(snapshot.getValue(Model_cixis.class).getGirisvxt());
                    model.setCixisvaxt(snapshot.getValue(Model_cixis.class).getCixisvaxt());
                    model.setStatus(snapshot.getValue(Model_cixis.class).getStatus());
                    model.setTarix(snapshot.getValue(Model_cixis.class).getTarix());
                    model.setTemsilci(snapshot.getValue(Model_cixis.class).getTemsilci());
                    model.setGiriskonum(snapshot.getValue(Model_cixis.class).getGiriskonum());
                    model.setCixiskonum(snapshot.getValue(Model_cixis.class).getCixiskonum());
                    giris = snapshot.getValue(Model_cixis.class).getGirisvxt();
                    cixis = snapshot.getValue(Model_cixis.class).getCixisvaxt();
                    market = snapshot.getValue(Model_cixis.class).getCariad();

                    // k is the 1–24 hour field. parse(String) reads from the start and ignores
                    // trailing text, so "14:05:09" parses as 14:05 and the seconds are dropped.
                    // Both times land on the same epoch day, so the difference is the time-of-day
                    // gap. An exit earlier than the entry gives negative hours and minutes.
                    SimpleDateFormat format = new SimpleDateFormat("kk:mm");
                    vaxtcixis = snapshot.getValue(Model_cixis.class).getCixisvaxt();
                    temsilci = snapshot.getValue(Model_cixis.class).getTemsilci();

                    // A time that does not parse, or is missing, leaves its date null.
                    date1 = date2 = null;
                    try {
                        date2 = format.parse(cixis);
                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    try {
                        date1 = format.parse(giris);
                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Example: giris 09:15 and cixis 11:40 give 8,700,000 ms, so days 0, hours 2,
                    // min 25, and the text "2st,25deq". An open visit ("00:00" exit) or a time
                    // that did not parse gets no interval.
                    if (date1 != null && date2 != null && !"00:00".equals(cixis)) {
                        long difference = date2.getTime() - date1.getTime();
                        int days = (int) (difference / (1000 * 60 * 60 * 24));
                        int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        // days is computed but left out of the text.
                        String diff = hours + "st," + min + "deq";
                        model.setInterval(diff);
                    }
                    // Inserting at index 0 reverses the query order, so the greatest exit string
                    // is listed first.
                    musterilist.add(0, model);
                }
                if (musterilist.size() > 0) {
                    // A new adapter is built on every delivery, and the ListView's scroll position
                    // may reset.
                    adapter = new Adapter_GirisCixis_Yoxlama(getActivity(), R.layout.custom_leyout_girisyoxlama, musterilist);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "No data", Toast.LENGTH_SHORT).show();
                }

                NotificationCompat.Builder builder;
                // Children arrive in ascending cixisvaxt order, so cixis holds the greatest exit
                // string. The entry text is chosen only when that last record is still open, or
                // when no record's exit sorts after "00:00".
                if ("00:00".equals(cixis)) {
                    builder = new NotificationCompat.Builder(getContext(), "giriscixis")
                            .setSmallIcon(R.drawable.ic_block_black_24dp)
                            .setContentTitle("Giris")
                            .setContentText(temsilci + " kodu saat " + giris + "de " + market + "-e giris etdi")
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                } else {
                    builder = new NotificationCompat.Builder(getContext(), "giriscixis")
                            .setSmallIcon(R.drawable.ic_verification)
                            .setContentTitle("Giris")
                            .setContentText(temsilci + " kodu " + market + "-den cixis etdi")
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                }
                // Android 8+ posts only through a channel.
                NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel that already exists does not duplicate it, so this can run on
                // every delivery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel("giriscixis", "Giris Cixis", NotificationManager.IMPORTANCE_DEFAULT));
                }
                // The fixed id 1 makes each delivery replace the previous notification instead of
                // stacking.
                manager.notify(1, builder.build());
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            Log.w("Constraints", "loadPost:onCancelled", error.toException());
        }
    };

    @Override
    public String toString() {
        return "Yoxlama";
    }
}
