/*
 * Binds a list of Model_MercSiyahi rows to the custom_layout_mercsiyahi row layout, showing the
 * name, net sales and returns as currency text, the route name and the count. The constructor
 * copies the given list into filterlist and Mainlist, but the base adapter keeps the original
 * list, and that list sets the row count. getView takes each row's data from filterlist. Tapping a
 * row replaces the contents of the "Rutadi" preferences file with that row's route name and then
 * opens EsasSegfe_mercDetail. ViewHolder keeps a row's five TextViews in the view's tag, so a
 * recycled view skips the lookups.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Komekci_claslar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.EsasSegfe_mercDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Adapter_Reklam_MercSiyahi extends ArrayAdapter<Model_MercSiyahi>{
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context passed in. onClick uses it to start the detail activity.
     */
    Context context=getContext();
    Model_MercSiyahi model;
    int saygoster=0;
    /**
     * Positions passed to getView index this list, so it must hold at least as many rows as the
     * list given to super.
     */
    public ArrayList<Model_MercSiyahi> filterlist=new ArrayList<>();
    public ArrayList<Model_MercSiyahi> Mainlist;


    public Adapter_Reklam_MercSiyahi(@NonNull Context context, int resource, @NonNull ArrayList<Model_MercSiyahi> objects) {
        super(context, resource, objects);
        filterlist.addAll(objects);

        Mainlist= new ArrayList();
        Mainlist.addAll(objects);
    }

    @SuppressLint("NewApi")
    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_layout_mercsiyahi, null);
            holder = new ViewHolder();

            holder.Mercadi=(TextView) convertView.findViewById(R.id.mercsiyahi_mercadi);
            holder.netsatis = (TextView) convertView.findViewById(R.id.mercsiyahi_netsatis);
            holder.qaytarma = (TextView) convertView.findViewById(R.id.mercsiyahi_qaytarma);
            holder.rutadi = (TextView) convertView.findViewById(R.id.mercsiyahi_rutadi);
            holder.musterisayi = (TextView) convertView.findViewById(R.id.mercsiyahi_musterisayi);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The model field is overwritten on every bind, so the click listener works from the local
        // copies taken below rather than from this field.
        model = filterlist.get(position);

        // Groups thousands and keeps at most one decimal with the default half-even rounding, so
        // 1234.56 becomes "₼1,234.6". The separators come from the default locale.
        DecimalFormat formatter = new DecimalFormat("₼###,###.#");
        // Both amounts are stored as text. Non-numeric text throws NumberFormatException here, and
        // null throws NullPointerException.
        Double netsatisdouble = Double.parseDouble(model.getNetsatis());
        Double qaytarmadouble = Double.parseDouble(model.getQaytarma());

        holder.Mercadi.setText(model.getMercad());
        holder.netsatis.setText(formatter.format(netsatisdouble));
        holder.qaytarma.setText(formatter.format(qaytarmadouble));
        holder.rutadi.setText(model.getRutadi());
        holder.musterisayi.setText(model.getSnsayi());


        // Captured on each bind, so each row's listener keeps its own route name even after the
        // view is recycled and bound again.
        final String rutadi = model.getRutadi();
        final String mercad = model.getMercad();


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences preferences = getContext().getSharedPreferences("Rutadi", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Clearing first leaves the file holding only the chosen route name. commit then
                // writes it synchronously, before the activity is started.
                editor.clear();
                editor.apply();
                editor.putString("Rutadi",rutadi);
                editor.commit();

                Intent intent = new Intent(context, EsasSegfe_mercDetail.class);
                context.startActivity(intent);
            }
        });


        return convertView;
    }



    public class ViewHolder {
        TextView Mercadi,netsatis,qaytarma,rutadi,musterisayi;
    }
}
