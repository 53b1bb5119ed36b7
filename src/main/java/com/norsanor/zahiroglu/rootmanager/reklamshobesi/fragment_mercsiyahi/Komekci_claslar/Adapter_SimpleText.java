/*
 * Shows each Model_Reklam_musteriduzlisleri's cariad in the single TextView of the
 * custom_sipinner_items layout. That TextView is kept in a ViewHolder stored in the recycled
 * view's tag. Rows are read from Mainlist, a copy taken in the constructor, while the row count
 * comes from the list passed to super.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Komekci_claslar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Model_Reklam_musteriduzlisleri;

import java.util.ArrayList;

public class Adapter_SimpleText extends ArrayAdapter<Model_Reklam_musteriduzlisleri>{
    Context context=getContext();
    Model_Reklam_musteriduzlisleri model;
    int saygoster=0;
    public ArrayList<Model_Reklam_musteriduzlisleri> filterlist=new ArrayList<>();
    public ArrayList<Model_Reklam_musteriduzlisleri> Mainlist;


    public Adapter_SimpleText(@NonNull Context context, int resource, @NonNull ArrayList<Model_Reklam_musteriduzlisleri> objects) {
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
            convertView = inflater.inflate(R.layout.custom_sipinner_items, null);
            holder = new ViewHolder();

            holder.CariAd=(TextView) convertView.findViewById(R.id.spinnertext);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Adds or removes made through the adapter change only the list given to super, not
        // Mainlist. Positions therefore match only while those two lists hold the same rows.
        model = Mainlist.get(position);


        holder.CariAd.setText(model.getCariad());


        return convertView;
    }



    /**
     * Holds the lookup done once, when the row view is first inflated.
     */
    public class ViewHolder {
        TextView CariAd;
    }
}
