/*
 * Adapts a list of customer records to list rows and filters them by text. The constructor copies
 * the given list into MainList, which keeps every row, and filterlist, which holds the rows on
 * screen; getView and getItem read filterlist by position. getFilter hands out one
 * MusteriDataFilter. It matches the upper-cased search text against Cariad, Carikod and Sticker in
 * MainList, then swaps filterlist and rebuilds the superclass list so the row count matches.
 * Whether each row shows a checkbox or the options view depends on the static isActionmode flag of
 * Fragment_UmumiMusteri_axtaris, read again on every getView. After that flag changes, the list
 * must be redrawn for rows to switch.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Komekci_claslar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi.Fragment_UmumiMusteri_axtaris;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a text filter. MainList keeps every row; filterlist holds the rows
 * currently shown and is replaced on each filter run.
 */
public class UmumiMusAdapter extends ArrayAdapter<UmumiAxtarisModel> {
    boolean checked;
    public List<UmumiAxtarisModel> secilenleradapter = new ArrayList<>();
    public MusteriDataFilter musteriDataFilter;
    /**
     * Field initialisers run after the super constructor call, so getContext() here already
     * returns the context passed in.
     */
    Context context = getContext();
    public ArrayList<UmumiAxtarisModel> MainList;
    /**
     * A single instance field reused by every getView call; after drawing it holds whichever row
     * was drawn last.
     */
    UmumiAxtarisModel musteri;
    public ArrayList<UmumiAxtarisModel> filterlist = new ArrayList<>();
    private SparseBooleanArray mSelectedItemsIds;
    ViewHolder finalHolder = new ViewHolder();

    /**
     * The superclass keeps usersList itself as its backing list, so clear() and add() in
     * publishResults change the caller's list. MainList and filterlist start as separate
     * copies of it.
     */
    public UmumiMusAdapter(Context context, int textViewResourceId,
                           ArrayList<UmumiAxtarisModel> usersList) {
        super(context, textViewResourceId, usersList);
        this.filterlist.addAll(usersList);
        mSelectedItemsIds = new SparseBooleanArray();
        MainList = new ArrayList<>();
        MainList.addAll(usersList);
    }//UmumiMusAdapter

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row view is inflated only when there is no recycled one. The holder is stored as
        // the view's tag, so findViewById runs once per view, not once per draw.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.custom_layout_umumimusteri, null);

            holder = new ViewHolder();
            holder.ckod = convertView.findViewById(R.id.umumimusteri_carikod);
            holder.cad = convertView.findViewById(R.id.umumimusteri_cariad);
            holder.sticker = convertView.findViewById(R.id.umumimusteri_sticker);
            holder.exp = convertView.findViewById(R.id.umumimusteri_exp);
            holder.qaliq = convertView.findViewById(R.id.umumimusteri_qaliq);
            holder.gps = convertView.findViewById(R.id.umumimusteri_gps);
            holder.telefon = convertView.findViewById(R.id.umumimusteri_telefon);

            holder.tamun = convertView.findViewById(R.id.umumimusteri_unvan);
            holder.sahe = convertView.findViewById(R.id.umumimusteri_sahe);
            holder.kateq = convertView.findViewById(R.id.umumimusteri_kateq);
            holder.voun = convertView.findViewById(R.id.umumimusteri_voun);
            holder.rayon = convertView.findViewById(R.id.umumimusteri_rayon);

            holder.options = convertView.findViewById(R.id.umumiaxtaris_options);
            holder.elavemelumat = convertView.findViewById(R.id.relative2);
            holder.checkBox = convertView.findViewById(R.id.umumiaxtaris_checbox);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        // Rows are read by position from filterlist, the filtered list.
        musteri = filterlist.get(position);

        holder.cad.setText(musteri.getCariad());
        holder.ckod.setText(musteri.getCarikod());
        holder.sticker.setText(musteri.getSticker());
        holder.exp.setText(musteri.getExpkodu());
        holder.qaliq.setText(musteri.getQaliq());

        holder.telefon.setText(musteri.getTelefon());

        // Shown as Gpseynilik, a comma, then Gpsuzunluq: "40.41" and "49.86" give "40.41,49.86".
        // An unset value shows as "null".
        holder.gps.setText(musteri.getGpseynilik() + "," + musteri.getGpsuzunluq());

        holder.voun.setText(musteri.getVoun());
        holder.tamun.setText(musteri.getTamun());
        holder.sahe.setText(musteri.getSahe());
        holder.rayon.setText(musteri.getRayon());
        holder.kateq.setText(musteri.getKateqoriya());
        // Records the row position on the checkbox, so code that has only the checkbox view can
        // find its row.
        holder.checkBox.setTag(position);
        // This is an exact text match: "0.00" gets araliqreng, while "0", "0.0" or an empty value
        // get textblock. Both branches set a colour so a recycled view does not keep the previous
        // row's colour.
        if (holder.qaliq.getText().toString().equals("0.00")) {
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.araliqreng));
        } else {
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.textblock));

        }

        // A new listener object is attached on every draw and does nothing when clicked.
        holder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Both branches set both views because recycled rows keep their earlier visibility. With
        // the flag on, the checkbox shows and options is removed from layout; with it off, the
        // reverse.
        if (Fragment_UmumiMusteri_axtaris.isActionmode == true) {
            holder.checkBox.setVisibility(View.VISIBLE);
           holder.options.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
          holder.options.setVisibility(View.VISIBLE);

        }


        return convertView;
    }


    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every caller gets the same Filter instance
        // and its queue of filter requests.
        if (musteriDataFilter == null) {
            musteriDataFilter = new MusteriDataFilter();
        }
        return musteriDataFilter;
    }

    @Nullable
    @Override
    public UmumiAxtarisModel getItem(int position) {
        // Reads filterlist rather than the superclass list, matching the row that getView draws at
        // the same position.
        return filterlist.get(position);
    }


    private class MusteriDataFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Upper-cased to match the upper-cased fields below
            if (constraint != null) constraint = constraint.toString().toUpperCase();
            FilterResults result = new FilterResults();
            // A null or empty search skips the loop and returns every row of MainList.
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<UmumiAxtarisModel> filteredItems = new ArrayList<>();
                for (int i = 0, l = MainList.size(); i < l; i++) {
                    UmumiAxtarisModel musteri = MainList.get(i);

                    // Example: search "ab" becomes "AB" and matches Cariad "Kabab", because
                    // "KABAB" contains "AB". The checks run in order Cariad, Carikod, Sticker and
                    // stop at the first match. Any of the three that is null throws
                    // NullPointerException.
                    if (musteri.getCariad().toUpperCase().contains(constraint) || musteri.getCarikod().toUpperCase().contains(constraint) ||
                            musteri.getSticker().toUpperCase().contains(constraint)
                            )

                        filteredItems.add(musteri);
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            }


            else {
                synchronized (this) {
                    // Hands back MainList itself, not a copy. The empty-search case therefore
                    // makes filterlist and MainList the same list object.
                    result.values = MainList;
                    result.count = MainList.size();
                }
            }
            return result;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // filterlist is replaced before clear() and add(), because getView reads rows
            // from it. For an empty constraint it becomes MainList itself.
            filterlist = (ArrayList<UmumiAxtarisModel>) results.values;
            // clear() and each add() also call notifyDataSetChanged while notify-on-change is on,
            // which is ArrayAdapter's default. notifyDataSetInvalidated then tells the list view
            // the whole data set was replaced.
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = filterlist.size(); i < l; i++)
                add(filterlist.get(i));
            notifyDataSetInvalidated();

        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the current position, so after filtering the same customer can get a different
        // id.
        return position;
    }

    /**
     * Caches the views found in one row, so a recycled row is refilled without searching its view
     * tree again.
     */
    public class ViewHolder {
        CheckBox checkBox;
        TextView ckod;
        TextView cad;
        TextView sticker;
        TextView exp;
        TextView qaliq;
        TextView gps;
        TextView telefon;

        TextView tamun;
        TextView voun;
        TextView sahe;
        TextView rayon;
        TextView kateq;

        TextView options;
        RelativeLayout elavemelumat;

    }

}
