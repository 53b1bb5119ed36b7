/*
 * Binds route-check records to the same row layout used by the task list. getView reuses a row's
 * cached views, reads the record at that position from filterlist, stores it in the model field
 * and copies its texts in, including the gps value as one ready string. Each row's options button
 * opens the option_menu_list popup anchored to the row, aligned right from API 23 and with icons
 * forced on through reflection.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Adapter_rutyoxlama;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models.Model_rutYoxlama;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Adapter_rutYoxlama extends ArrayAdapter<Model_rutYoxlama> {


    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * constructor's Context here.
     */
    Context context = getContext();
    public ArrayList<Model_rutYoxlama> filterlist = new ArrayList<>();
    public ArrayList<Model_rutYoxlama> MainList;

    /**
     * getView overwrites this for every row it binds, so it holds the most recently bound record.
     */
    Model_rutYoxlama model;

    /**
     * Both lists are independent copies of the given records; adding or removing entries in one
     * does not affect the other or the adapter's own list.
     */
    public Adapter_rutYoxlama(Context context, int resource, List<Model_rutYoxlama> objects) {
        super(context, resource, objects);

        filterlist.addAll(objects);

        MainList = new ArrayList<>();
        MainList.addAll(objects);
    }

    public class ViewHolder {

        TextView ckod, cad, exp, sticker, telefon, qaliq, gps, tamun, sahe, rayon, kateq, voun, options;
        RelativeLayout elavemelumat;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {

        Adapter_rutYoxlama.ViewHolder holder = null;

        // A fresh row is inflated and its views looked up once. The holder is kept as the view's
        // tag, so recycled rows skip the lookups.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.custom_layout_umumimusteri, null);

            holder = new Adapter_rutYoxlama.ViewHolder();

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

            convertView.setTag(holder);
        } else {
            holder = (Adapter_rutYoxlama.ViewHolder) convertView.getTag();
        }

        // Position indexes filterlist rather than the ArrayAdapter's own list.
        model = filterlist.get(position);

        holder.cad.setText(model.getCariad());
        holder.ckod.setText(model.getCarikod());
        holder.sticker.setText(model.getSticker());
        holder.exp.setText(model.getExpkodu());
        holder.telefon.setText(model.getTelefon());
        // The record already carries its coordinates as a single string, so no joining is needed
        // here.
        holder.gps.setText(model.getGps());
        holder.tamun.setText(model.getTamun());
        holder.sahe.setText(model.getSahe());
        holder.rayon.setText(model.getRayon());
        holder.kateq.setText(model.getKateqoriya());

        // The displayed text is compared exactly, so only "0.00" gets araliqreng and any other
        // text gets textblock. Setting a colour in both branches keeps a recycled row from
        // carrying over the previous colour.
        if (holder.qaliq.getText().toString().equals("0.00")){
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.araliqreng));
        }
        else {
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.textblock));
        }

        final View finalConvertView = convertView;
        holder.options.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(),finalConvertView);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        // The four listed ids report the click as handled; any other id returns
                        // false.
                        switch (item.getItemId()){
                            case R.id.detay:
                                return true;
                            case R.id.menu4:
                                return true;
                            case R.id.zeng:
                                return true;
                            case R.id.maps:
                                return true;

                            default:
                                return false;
                        }
                    }
                });

                popupMenu.inflate(R.menu.option_menu_list);

                // setGravity is only available from API 23 (M), so older devices keep the default
                // placement.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                {
                    popupMenu.setGravity(Gravity.RIGHT);
                }

                // Force the popup menu to show item icons
                try {
                    // PopupMenu's private mPopup field holds its helper. The loop finds it and
                    // calls setForceShowIcon(true) on it. Any reflection failure is printed and
                    // the menu opens anyway without forced icons.
                    Field[] fields = popupMenu.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                popupMenu.show();



            }
        });





        return convertView;
    }
}
