/*
 * Shows one row per check-in record with the representative code, the customer name, the entry and
 * exit times and the stored interval, plus two buttons that open the entry and exit places in a
 * map app. A row whose exit time reads "00:00", the placeholder the check-in adapter stores for an
 * open entry, gets the gozleyin colour. Any other exit time gets texttesdiq. The adapter only
 * displays the records and writes nothing back.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.giris_cixisYoxlama;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc.Model_cixis;

import java.util.ArrayList;

public class Adapter_GirisCixis_Yoxlama extends ArrayAdapter<Model_cixis>  {

    /**
     * Scratch fields overwritten by each getView call; only the final copies made per row reach
     * the click listeners.
     */
    Model_cixis model;
    String girislocation,cixislocation;


    /**
     * getView reads from this copy, which starts with the same items as the adapter's own list
     * that gives the row count.
     */
    public ArrayList<Model_cixis> filterlist=new ArrayList<Model_cixis>();
    public ArrayList<Model_cixis>Mainlist;


    public Adapter_GirisCixis_Yoxlama(Context context, int resource, ArrayList<Model_cixis>objects) {
        super(context, resource, objects);
        this.filterlist.addAll(objects);
// Used to store all ListView Items.
        Mainlist=new ArrayList<Model_cixis>();
        Mainlist.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v=convertView;
        ViewHolder holder;
        // Inflates and looks up the views only when no recycled row is offered; a recycled row
        // brings its holder in its tag.
        if (v==null)
        {
            LayoutInflater vi=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v=vi.inflate(R.layout.custom_leyout_girisyoxlama,null);
            holder=new ViewHolder();
            holder.Mercadi=(TextView) v.findViewById(R.id.custom_mercyoxlama_mercadi);
            holder.Cariad=(TextView)v.findViewById(R.id.custom_mercyoxlama_cariad);
            holder.girisvaxt=(TextView)v.findViewById(R.id.custom_mercyoxlama_girisvaxt);
            holder.giriskonum=(ImageButton) v.findViewById(R.id.custom_mercyoxlama_giriskonum);
            holder.cixisvaxt=(TextView)v.findViewById(R.id.custom_mercyoxlama_cixivaxt);
            holder.cixiskonum=(ImageButton) v.findViewById(R.id.custom_mercyoxlama_cixiskonum);
            holder.interval=(TextView)v.findViewById(R.id.custom_mercyoxlama_interval);
            holder.linear=(LinearLayout) v.findViewById(R.id.lineyar);
            v.setTag(holder);
        }
        else
        {
            holder=(ViewHolder) v.getTag();
        }
        model=filterlist.get(position);

              // Mercadi shows the temsilci value, the representative code saved with the record.
              holder.Mercadi.setText(model.getTemsilci());
              holder.Cariad.setText (model.getCariad());
             holder.girisvaxt.setText(model.getGirisvxt());
              holder.cixisvaxt.setText(model.getCixisvaxt());
             holder.interval.setText(model.getInterval());
           girislocation=model.getGiriskonum();
           cixislocation=model.getCixiskonum();
           // Locations of this row for its map buttons
           final String rowGirislocation=girislocation;
           final String rowCixislocation=cixislocation;
            // Compares the text just set, so a null exit time shows as empty and gets the
            // texttesdiq colour.
            if ( holder.cixisvaxt.getText().toString().equals("00:00"))
            {
                // Both branches set a colour, so a recycled row never keeps the previous row's
                // colour.
                holder.linear.setBackgroundColor(getContext().getResources().getColor(R.color.gozleyin));
            }

            else
            {
                holder.linear.setBackgroundColor(getContext().getResources().getColor(R.color.texttesdiq));
            }

        // Listeners are set again on each bind so a recycled row's buttons use the current row's
        // places.
        holder.giriskonum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored value such as 40.4,49.8 yields geo:40.4,49.8?q=40.4%2C49.8, where the q
                // part asks the map app to mark that point.
                String geo = "geo:" + rowGirislocation;
                Uri gmmIntentUri = Uri.parse(geo + "?q=" + Uri.encode(rowGirislocation));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                getContext().startActivity(mapIntent);
            }
        });
        holder.cixiskonum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the entry button, but with the exit place.
                String geo = "geo:" + rowCixislocation;
                Uri gmmIntentUri = Uri.parse(geo + "?q=" + Uri.encode(rowCixislocation));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                getContext().startActivity(mapIntent);
            }
        });


    return (v);
    }

    public class ViewHolder{
        TextView Mercadi,Cariad,girisvaxt,cixisvaxt,interval;
        ImageButton giriskonum,cixiskonum;
        LinearLayout linear;


    }


}
