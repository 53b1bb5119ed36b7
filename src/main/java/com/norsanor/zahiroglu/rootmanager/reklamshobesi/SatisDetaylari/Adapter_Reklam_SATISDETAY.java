/*
 * Draws Model_satisDetay rows into the custom_satis_detay layout for a ListView and formats net
 * sales and zaymal as grouped currency text. The constructor copies the given rows into filterlist
 * and Mainlist, and getView reads from filterlist by position. Row views are recycled through a
 * ViewHolder stored in each row's tag, so each layout is inflated and searched only once.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.SatisDetaylari;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Adapter_Reklam_SATISDETAY extends ArrayAdapter<Model_satisDetay> {

    Model_satisDetay model;
    Context context = getContext();
    int saygoster = 0;



    public ArrayList<Model_satisDetay> Mainlist;
    public ArrayList<Model_satisDetay> filterlist = new ArrayList<>();

    /**
     * The superclass keeps objects for its row count, while filterlist, which getView indexes, is
     * a separate copy taken here, so the two agree only as long as objects is not changed
     * afterwards.
     */
    public Adapter_Reklam_SATISDETAY(Context context, int resource, ArrayList<Model_satisDetay> objects) {
        super(context, resource, objects);
        filterlist.addAll(objects);
        Mainlist = new ArrayList<>();
        Mainlist.addAll(objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row inflates the layout and caches its five TextViews in a ViewHolder set as the
        // tag. A recycled convertView reuses that holder and skips the findViewById calls.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.custom_satis_detay, null);

            viewHolder = new ViewHolder();

            viewHolder.Cariad = (TextView) convertView.findViewById(R.id.satisdetay_cariad);
            viewHolder.Carikod = (TextView) convertView.findViewById(R.id.satisdetay_carikod);
            viewHolder.netsatis = (TextView) convertView.findViewById(R.id.satisdetay_netsatis);
            viewHolder.qaytarma = (TextView) convertView.findViewById(R.id.satisdetay_zaymal);
            viewHolder.tarix = (TextView) convertView.findViewById(R.id.satisdetay_tarix);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        model = filterlist.get(position);
       // The pattern keeps at most one fraction digit and drops a zero fraction. For example,
       // 1234567.89 becomes ₼1,234,567.9 and 250.0 becomes ₼250, with the grouping symbol taken
       // from the default locale.
       DecimalFormat formatter = new DecimalFormat("₼###,###.#");

        // Both amount strings must parse as numbers. parseDouble throws on null or non-numeric
        // text, so such a row cannot be drawn.
        Double d_satis = Double.parseDouble(model.getNetsatis());
        Double d_qaytarma = Double.parseDouble(model.getZaymal());

        String format_netsatis = formatter.format(d_satis);
        String fomat_zaymal = formatter .format(d_qaytarma);

        viewHolder.Carikod.setText(model.getCarikod());
        viewHolder.Cariad.setText(model.getCariad());
        viewHolder.netsatis.setText(format_netsatis);
        viewHolder.qaytarma.setText(fomat_zaymal);
        viewHolder.tarix.setText(model.getTarix());


        return convertView;

    }

    public class ViewHolder {

        TextView Cariad, Carikod, netsatis, qaytarma, tarix;
    }
}
