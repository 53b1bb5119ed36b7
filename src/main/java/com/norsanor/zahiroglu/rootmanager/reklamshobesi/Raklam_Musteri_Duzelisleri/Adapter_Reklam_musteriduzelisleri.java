/*
 * Binds each record to a list row showing its code, name, merchandiser, expeditor, sales and
 * returns in manat, plus labels for the route days whose flag is "1". Rows are read from
 * filterlist by position. Each row reuses its child views through a ViewHolder kept in the row's
 * tag. Tapping a row toggles its action panel. The edit icon opens the edit screen with the row's
 * route data unless the stored role blocks it, and the detail icon opens the sales detail screen.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.SatisDetaylari.Activity_SatisDetay;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Adapter_Reklam_musteriduzelisleri extends ArrayAdapter<Model_Reklam_musteriduzlisleri> {
    Model_Reklam_musteriduzlisleri model;
    /**
     * Field initializers run after super() returns, so this holds the context passed to the
     * constructor; the click handlers start activities through it.
     */
    Context context = getContext();
    /**
     * Incremented when a row's panel opens and decremented when it closes, so it counts the panels
     * currently open by taps in this adapter.
     */
    int saygoster=0;
    /**
     * getView reads rows from this copy by position, while the row count ArrayAdapter reports
     * comes from the list given to super.
     */
    public ArrayList<Model_Reklam_musteriduzlisleri> filterlist = new ArrayList<Model_Reklam_musteriduzlisleri>();
    public ArrayList<Model_Reklam_musteriduzlisleri> Mainlist;
    /**
     * Copies objects into filterlist and into a new Mainlist, so adding to or removing from the
     * caller's list later does not change these two lists.
     */
    public Adapter_Reklam_musteriduzelisleri(Context context, int resource, ArrayList<Model_Reklam_musteriduzlisleri> objects) {
        super(context, resource, objects);
        filterlist.addAll(objects);
        Mainlist = new ArrayList<Model_Reklam_musteriduzlisleri>();
        Mainlist.addAll(objects);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row brings its
        // holder back from the tag.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater)  getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.custom_reklam_duzelisler, null);
            holder = new ViewHolder();
                holder.Mercadi = (TextView) rowView.findViewById(R.id.custom_reklam_mercadi);
                holder.Cariad = (TextView) rowView.findViewById(R.id.custom_reklam_cad);
                holder.Carikod = (TextView) rowView.findViewById(R.id.custom_reklam_ckod);
                holder.netsatis = (TextView) rowView.findViewById(R.id.custom_reklam_netsatis);
                holder.qaytarma = (TextView) rowView.findViewById(R.id.custom_reklam_qaytarma);
                holder.rutgunu2 = (TextView) rowView.findViewById(R.id.custom_reklam_gun2);
                holder.rutgunu3 = (TextView) rowView.findViewById(R.id.custom_reklam_gun3);
                holder.rutgunu4 = (TextView) rowView.findViewById(R.id.custom_reklam_gun4);
                holder.rutgunu5 = (TextView) rowView.findViewById(R.id.custom_reklam_gun5);
                holder.rutgunu6 = (TextView) rowView.findViewById(R.id.custom_reklam_gun6);
                holder.rutgunuBazar = (TextView) rowView.findViewById(R.id.custom_reklam_bazar);
                holder.exp = (TextView) rowView.findViewById(R.id.custom_reklam_exp);
                holder.secimbutton = (RelativeLayout) rowView.findViewById(R.id.ssss);
                holder.detay=(ImageView)rowView.findViewById(R.id.custom_reklam_satisdetay);
                holder.duzelt=(ImageView)rowView.findViewById(R.id.custom_reklam_duzelt);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

            // This field is shared and overwritten by every bind, so the click handlers below use
            // final locals taken from it instead.
            model = filterlist.get(position);
            // At most one decimal digit is kept: 1234.56 formats as "₼1,234.6" and 0 as "₼0".
            DecimalFormat df = new DecimalFormat("₼###,###.#");
            // netsatis and qaytarma must be numeric strings; parseDouble throws
            // NumberFormatException on other text and NullPointerException on null.
            Double Str_netsatis=Double.parseDouble(model.getNetsatis());
            Double Str_qaytarma=Double.parseDouble(model.getQaytarma());
            holder.Carikod.setText(model.getCarikod());
            holder.Cariad.setText(model.getCariad());
            holder.Mercadi.setText(model.getMercadi());
            holder.netsatis.setText(df.format(Str_netsatis));
            holder.qaytarma.setText(df.format(Str_qaytarma));
            holder.exp.setText(model.getExpeditor());
            String ikgun = model.getGun2();
            String ucgun = model.getGun3();
            String dortgun = model.getGun4();
            String besgun = model.getGun5();
            String altigun = model.getGun6();
            String bazargun = model.getBazar();
            // All day labels are hidden first because a recycled row may still show labels from
            // its previous record; only days whose flag equals "1" are shown again below.
            holder.rutgunu2.setVisibility(View.GONE);
            holder.rutgunu3.setVisibility(View.GONE);
            holder.rutgunu4.setVisibility(View.GONE);
            holder.rutgunu5.setVisibility(View.GONE);
            holder.rutgunu6.setVisibility(View.GONE);
            holder.rutgunuBazar.setVisibility(View.GONE);
            // Copied into final locals so each anonymous listener keeps this row's values rather
            // than whatever model holds when it fires.
            final String rutadi=model.getRutadi();
            final String mercadi=model.getMercadi();
            final String ckod=model.getCarikod();
            final String cad=model.getCariad();
            final String ikiint=model.getGun2();
            final String ucint=model.getGun3();
            final String dortint=model.getGun4();
            final String besint=model.getGun5();
            final String altiint=model.getGun6();
            final String bazarint=model.getBazar();
            // Flags are compared as text: "1" shows the label and any other value keeps it hidden;
            // a null flag throws here.
            if (ikgun.equals("1")) {
                holder.rutgunu2.setVisibility(View.VISIBLE);
            }
            if (ucgun.equals("1")) {
                holder.rutgunu3.setVisibility(View.VISIBLE);
            }
            if (dortgun.equals("1")) {
                holder.rutgunu4.setVisibility(View.VISIBLE);
            }
            if (besgun.equals("1")) {
                holder.rutgunu5.setVisibility(View.VISIBLE);
            }
            if (altigun.equals("1")) {
                holder.rutgunu6.setVisibility(View.VISIBLE);
            }
            if (bazargun.equals("1")) {
                holder.rutgunuBazar.setVisibility(View.VISIBLE);
            }
        // Each bind collapses the panel, so a row that scrolls away and is rebound loses its open
        // state.
        holder.secimbutton.setVisibility(View.GONE);
        // Tapping a row toggles its own selection panel, whatever the other rows show
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.secimbutton.getVisibility()!=View.VISIBLE){
                    saygoster++;
                    holder.secimbutton.setVisibility(View.VISIBLE);
                }else{
                    saygoster--;
                    holder.secimbutton.setVisibility(View.GONE);
                }
            }
        });
        holder.duzelt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read from the "Users" preferences at tap time, so a role saved
                // elsewhere takes effect without rebinding the list.
                SharedPreferences userpass = getContext().getSharedPreferences("Users",Context.MODE_PRIVATE);
                final String mrekclamvezifesi = userpass.getString("vezife", null);
                // Only the exact role "Mercendaizer" is refused, with a toast; every other value
                // opens the editor.
                if(mrekclamvezifesi.equals("Mercendaizer")){
                    Toast.makeText(getContext(), "Duzelis yetkiniz yoxdur ...!", Toast.LENGTH_LONG).show();
                }else {

                    Intent r=new Intent(context, reklam_musteri_duzelisi.class);
                    // NEW_TASK is needed because the context need not be an Activity, and starting
                    // an activity from a non-Activity context without this flag throws.
                    r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    r.putExtra("Mercadi",mercadi);
                    r.putExtra("Rutadi",rutadi);
                    r.putExtra("Carikod",ckod);
                    r.putExtra("Cariad",cad);
                    // The day flags are passed on as the same strings the row used, such as "1".
                    r.putExtra("Guniki",ikiint);
                    r.putExtra("Gunuc",ucint);
                    r.putExtra("Gundort",dortint);
                    r.putExtra("Gunbes",besint);
                    r.putExtra("Gunalti",altiint);
                    r.putExtra("Gunbazar",bazarint);
                    context.startActivity(r);
                }
            }
        });
        holder.detay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives only the code and name, under the same keys the edit
                // screen uses.
                Intent r=new Intent(context,Activity_SatisDetay.class);
                r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                r.putExtra("Carikod",ckod);
                r.putExtra("Cariad",cad);
                context.startActivity(r);
            }
        });
        return rowView;
    }
    /**
     * Holds one inflated row's child views so each bind skips findViewById; there is one instance
     * per row, stored in that row's tag.
     */
    public class ViewHolder{
        TextView Mercadi,Carikod,Cariad,netsatis,qaytarma,exp,rutgunu2,rutgunu3,rutgunu4,rutgunu5,rutgunu6,rutgunuBazar;
        ImageView detay,duzelt;
        RelativeLayout secimbutton;
    }
}
