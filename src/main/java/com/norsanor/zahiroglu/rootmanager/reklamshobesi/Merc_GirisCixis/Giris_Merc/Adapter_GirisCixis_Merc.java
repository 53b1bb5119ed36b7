/*
 * Lists customers as rows with a check-in button and saves a check-in record for the
 * representative whose code is kept in the "Users" preferences. The constructor starts two live
 * database listeners: one copies the representative's status for today from MercYoxlama/<day> into
 * statusgelen, and one copies their place from Location into girislocation. A tap reads those
 * fields. No status yet asks the user to retry, status "1" refuses, and any other value goes to
 * Gonder. Gonder builds the record from the adapter's shared fields and, if a place is known,
 * writes it under the day and customer code after three seconds, then opens the main check-in
 * screen.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Giris_Merc;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Activity_GIRISCIXIS_esas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Adapter_GirisCixis_Merc extends ArrayAdapter<Model_giriscixis> {
    /**
     * cixislocation holds a placeholder exit place; temsilci is the representative code, null when
     * the preference is absent.
     */
    String cixislocation,temsilci;
    /**
     * Shared by all rows: the tap handler fills cad, ckod and the times, the listeners fill
     * statusgelen and girislocation, and Gonder reads them all to build one record.
     */
    String ckod,cad,status,statusgelen,girislocation,tarix,vaxtgiris,vaxtcixis;
    private BroadcastReceiver broadcastReceiver;
    /**
     * getView reads rows from this copy, which starts with the same items as the adapter's own
     * list that sets the row count.
     */
    public ArrayList<Model_giriscixis> filterlist=new ArrayList<Model_giriscixis>();
    public ArrayList<Model_giriscixis>Mainlist;


    public Adapter_GirisCixis_Merc(Context context, int resource, ArrayList<Model_giriscixis>objects) {
        super(context, resource, objects);
        this.filterlist.addAll(objects);
// Used to store all ListView Items.
        Mainlist=new ArrayList<Model_giriscixis>();
        Mainlist.addAll(objects);
        // The status and place lookups start with the list, so they have answered by the first
        // tap of a check-in button.
        temsilci=context.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("temsilcikodu",null);
        // Day key with underscores, e.g. day 7 of month 3 gives "07_03_" followed by the year; it
        // must be set before Yoxlama, whose database path uses it.
        tarix=new SimpleDateFormat("dd_MM_yyyy").format(new Date());
        Yoxlama();
        Gpscek();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View v=convertView;
        ViewHolder holder;
        // Inflates and looks up the views only when no recycled row is offered; a recycled row
        // brings its holder in its tag.
        if (v==null)
        {
            LayoutInflater vi=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v=vi.inflate(R.layout.custom_mercgiris,null);
            holder=new ViewHolder();
            holder.Cariad=(TextView) v.findViewById(R.id.mercgiriscixis_cad);
            holder.Carikod=(TextView) v.findViewById(R.id.mercgiriscixis_ckod);
            holder.giris=(Button)v.findViewById(R.id.mercgiriscixis_giris);

            v.setTag(holder);
        }
        else
        {
            holder=(ViewHolder) v.getTag();
        }

        // Each row's button works on its own row's model.
        final Model_giriscixis model=filterlist.get(position);
        holder.Carikod.setText(model.getCarikod());
        holder.Cariad.setText(model.getCariad());

        Date date=new Date();

        // "HH" counts hours 0 to 23, so a time just after midnight comes out as "00:05:30".
        final SimpleDateFormat vaxt=new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat gun=new SimpleDateFormat("dd_MM_yyyy");

        // These overwrite the shared fields each time a row is drawn, so the entry time a later
        // tap saves is the time the most recently drawn row was bound, not the time of the tap.
        tarix=gun.format(date);
        vaxtgiris=vaxt.format(date);




        // The listener is set again on each bind, so a recycled button acts on the row now shown.
        holder.giris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedpreferences=getContext().getSharedPreferences("Users", Context.MODE_PRIVATE);
                temsilci=sharedpreferences.getString("temsilcikodu",null);

                // The exit fields get placeholders because the entry is still open; vaxtcixis
                // "00:00" goes into the saved record, while Gonder replaces cixislocation with its
                // own placeholder.
                vaxtcixis="00:00";
                cixislocation="00.0000";
                model.setTarix(tarix);
                model.setCixiskonum(cixislocation);
                model.setGirisvxt(vaxtgiris);
                model.setCixisvaxt(vaxtcixis);
                // status is the field's value from an earlier Gonder call, and null before the
                // first one.
                model.setStatus(status);
                // Name and code come from the row's text views, which getView just filled from
                // this model.
                cad=holder.Cariad.getText().toString();
                ckod=holder.Carikod.getText().toString();

                // Both calls only register listeners, again. statusgelen and girislocation were
                // filled in by the callbacks of the lookups that the constructor started.
                Yoxlama();
                Gpscek();

                // null means the status lookup has not answered yet, because the listener sets at
                // least "0" first on every answer.
                if (statusgelen==null){

                    Toast.makeText(getContext(),"Tekrar Cehd et",Toast.LENGTH_LONG).show();


                }

else
               if (statusgelen.equals("1"))
                {
                    Toast.makeText(getContext(),"Cixis etmemis giris ede bilmezsiniz..!!!!",Toast.LENGTH_LONG).show();

                }



             else
                Gonder();


            }
        });


        return v;
    }

    /**
     * Copies the status of today's entry whose temsilci matches the stored code. When several
     * entries match, the last one in child order wins. A day with no entry of this representative
     * counts as "0".
     */
    ValueEventListener statusListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            // Reset on each update, so a status from an earlier answer is not kept once no child
            // matches.
            statusgelen="0";

            if (dataSnapshot.exists()){

                for (DataSnapshot item:dataSnapshot.getChildren() )
                {
                    String x=(String)item.child("temsilci").getValue();
                    if (x.equals(temsilci))

                    {
                        statusgelen=(String)item.child("status").getValue();
                        // Redraws the rows, and getView then rewrites the shared time fields.
                        notifyDataSetChanged();
                    }

                }
            }


        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Getting Post failed, log a message
            Log.w("Constraints", "loadPost:onCancelled", databaseError.toException());

        }
    };
    /**
     * Attaches the status listener to the day's reference; a listener attached earlier is
     * replaced, so one stays however often this is called.
     */
    public void Yoxlama()
    {
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        // The path depends on tarix at the moment of the call.
        DatabaseReference reference=database.getReference("MercYoxlama").child(tarix);
        reference.removeEventListener(statusListener);
        reference.addValueEventListener(statusListener);

    }

    /**
     * Copies the location of the last Location child whose temsilci matches; unlike the status
     * listener, it keeps the old girislocation when nothing matches.
     */
    ValueEventListener locationListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {



            if (dataSnapshot.exists()){

                for (DataSnapshot item:dataSnapshot.getChildren() )

                {
                    String x=(String)item.child("temsilci").getValue();
                    if (x.equals(temsilci))

                    {
                        girislocation=(String)item.child("location").getValue();
                        notifyDataSetChanged();
                    }

                }
            }


        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Getting Post failed, log a message
            Log.w("Constraints", "loadPost:onCancelled", databaseError.toException());

        }
    };

    public void Gpscek()
    {
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        DatabaseReference reference=database.getReference("Location");
        reference.removeEventListener(locationListener);
        reference.addValueEventListener(locationListener);

    }

    /** Detaches the status and place listeners; the list's fragment calls this when its view goes. */
    public void removeListeners()
    {
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        // Finds the day reference from tarix as it is now.
        database.getReference("MercYoxlama").child(tarix).removeEventListener(statusListener);
        database.getReference("Location").removeEventListener(locationListener);
    }

    public void Gonder() {
        // Cancelable, so the user can close it while the delayed write is pending.
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setCancelable(true);
        progress.setTitle("Giris");
        progress.setMessage("Melumatlar yuklenir...");
        progress.show();


        // Only registers the place listener again; the record below uses girislocation as it
        // already is.
        Gpscek();
        // Marks the entry as open; once it is saved, the status listener reads this "1" back and
        // the tap handler refuses a second check-in.
        status = "1";
        cixislocation="00.00000";
        // The record and its path are built before the delay, from the field values as they are
        // now.
        final Model_giriscixis model = new Model_giriscixis(cad, ckod, vaxtgiris,vaxtcixis, girislocation,cixislocation, tarix, status, temsilci);
        // With no place known yet, the write is skipped and the dialog is closed.
        if (girislocation!=null) {
            Handler handler = new Handler();
            // Save the entry after a short delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    // One record per customer per day: a second save for the same code on the same
                    // day replaces the first.
                    DatabaseReference reference = database.getReference("MercYoxlama").child(model.getTarix()).child(model.getCarikod());
                    reference.setValue(model).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            if (task.isSuccessful()) {
                                if (progress.isShowing()) {
                                    progress.dismiss();
                                }

                                // The dialog is dismissed only on success; on failure only the
                                // toast appears.
                                getContext().startActivity(new Intent(getContext(), Activity_GIRISCIXIS_esas.class));
                            }
                            else
                            {
                                Toast.makeText(getContext(),"sebekede problem var!Tekrar cehd edin...",Toast.LENGTH_LONG).show();
                            }
                    }

        });


    }
            }, 3000);


}
            else
                {
                    Toast.makeText(getContext(),"Bagli mekandan cixin ve ya sebekeni yoxlayin..!",Toast.LENGTH_LONG).show();
                    progress.dismiss();

        }


    }
    /**
     * Holds a row's views so a recycled row skips the lookups.
     */
    public class ViewHolder{
        TextView Cariad,Carikod;
        Button giris;

    }
}
