/*
 * Shows customer route-task records as rows of a reused list layout and gives each row a popup
 * menu whose four actions open a detail dialog, start the Rut_Yoxlama check screen, place a phone
 * call or open a map. getView fills a row from filterlist by position and stores that row's record
 * in the shared model field. The menu's click handler points model back at the tapped row before
 * any action runs, because the action methods read nothing but that field.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Adapter_rutyoxlama;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models.Model_RutTapsiriq;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Rut_Yoxlama;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Adapter_rutTapsiriq extends ArrayAdapter<Model_RutTapsiriq> {


    /**
     * Field initializers run after the super constructor returns, so getContext() here already
     * gives the Context passed to the constructor; the action methods use this field to start
     * activities and show toasts.
     */
    Context context = getContext();
    public ArrayList<Model_RutTapsiriq> filterlist = new ArrayList<>();
    public ArrayList<Model_RutTapsiriq> MainList;

    /**
     * Shared by getView and the four menu actions. getView overwrites it for every row it binds,
     * so it points at a chosen row only after that row's menu click reassigns it.
     */
    Model_RutTapsiriq model;

    /**
     * Each list gets its own copy of the given records, so adding or removing entries in either
     * list does not change the other or the adapter's own list.
     */
    public Adapter_rutTapsiriq(Context context, int resource, List<Model_RutTapsiriq> objects) {
        super(context, resource, objects);

        filterlist.addAll(objects);

        MainList = new ArrayList<>();
        MainList.addAll(objects);
    }

    /**
     * Caches a row's views so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {

        TextView ckod, cad, exp, sticker, telefon, qaliq, gps, tamun, sahe, rayon, kateq, voun, options;
        RelativeLayout elavemelumat;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {

        Adapter_rutTapsiriq.ViewHolder holder = null;

        // A fresh row is inflated and its views looked up once. The holder is stored as the tag,
        // so a recycled row (convertView non-null) reuses it.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.custom_layout_umumimusteri, null);

            holder = new Adapter_rutTapsiriq.ViewHolder();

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
            holder = (Adapter_rutTapsiriq.ViewHolder) convertView.getTag();
        }

        // Position indexes filterlist, not the ArrayAdapter's own list. The record also stays in
        // model until the next row is bound.
        model = filterlist.get(position);
        // The row's own item, used when its menu is opened
        final Model_RutTapsiriq rowModel = model;

        holder.cad.setText(model.getCariad());
        holder.ckod.setText(model.getCarikod());
        holder.sticker.setText(model.getSticker());
        holder.exp.setText(model.getExpkodu());
        holder.qaliq.setText(model.getQaliq());
        holder.telefon.setText(model.getTelefon());
        // Joins the two coordinate strings with a comma: eynilik "40.4" and uzunluq "49.8" show as
        // "40.4,49.8".
        holder.gps.setText(model.getGpseynilik() + "," + model.getGpsuzunluq());
        holder.tamun.setText(model.getTamun());
        holder.sahe.setText(model.getSahe());
        holder.rayon.setText(model.getRayon());
        holder.kateq.setText(model.getKateqoriya());

        // The displayed text is compared exactly, so only "0.00" gets the araliqreng colour, while
        // "0", "0.0" or an empty balance fall to textblock. Both branches set a colour so that a
        // recycled row does not keep the previous row's colour.
        if (holder.qaliq.getText().toString().equals("0.00")){
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.araliqreng));
        }
        else {
            holder.qaliq.setTextColor(getContext().getResources().getColor(R.color.textblock));
        }

        // The popup is anchored to the whole row, so the listener needs a final copy of
        // convertView.
        final View finalConvertView = convertView;
        holder.options.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without this, model would still hold whichever row getView bound last, and the
                // chosen action would run for a different customer.
                model = rowModel;

                PopupMenu popupMenu = new PopupMenu(getContext(),finalConvertView);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        // Returning true marks the click as handled; ids outside this switch
                        // return false.
                        switch (item.getItemId()){
                            case R.id.detay:
                                ShowDetail();
                                return true;
                            case R.id.menu4:
                                IntentRutYoxlama();
                                return true;
                            case R.id.zeng:
                                IntentMusteriyeZeng();
                                return true;
                            case R.id.maps:
                                IntentMap();
                                return true;

                            default:
                                return false;
                        }
                    }
                });

                popupMenu.inflate(R.menu.option_menu_list);

                // setGravity exists only from API 23 (M), so older devices keep the default
                // alignment.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                {
                    popupMenu.setGravity(Gravity.RIGHT);
                }


                // Force the popup menu to show item icons
                try {
                    // PopupMenu keeps its helper in a private field named mPopup. The loop finds
                    // it, calls the helper's public setForceShowIcon(true) and stops. If the field
                    // or method is absent, the exception is printed and the menu still opens
                    // without forced icons.
                    Field[] fields = popupMenu.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            // Looking the class up by its own runtime name gives the helper's
                            // concrete class, where getMethod can find the public
                            // setForceShowIcon.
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

    /**
     * Copies the selected record's fields into extras for Rut_Yoxlama. The keys must match the
     * ones read in that activity's onCreate, and Gps is sent as one comma-joined string such as
     * "40.4,49.8". Each getter result is converted with toString, so every field must be non-null
     * before the activity can start.
     */
    public void IntentRutYoxlama(){
        String ckod = model.getCarikod().toString();
        String cad = model.getCariad().toString();
        String mesulsex = model.getMehsulsexs().toString();
        String tel = model.getTelefon().toString();
        String sticker = model.getSticker().toString();
        String exp = model.getExpkodu().toString();
        String sahe = model.getSahe().toString();
        String rayon = model.getRayon().toString();
        String tamun = model.getTamun().toString();
        String kateq = model.getKateqoriya().toString();
        String eynilik = model.getGpseynilik().toString();
        String uzunluq = model.getGpsuzunluq().toString();
        model.getRutgunu().toString();

        Intent intent = new Intent(context,Rut_Yoxlama.class);
        intent.putExtra("Carikod",ckod);
        intent.putExtra("Cariad",cad);
        intent.putExtra("Mehsulsexs",mesulsex);
        intent.putExtra("Telefon",tel);
        intent.putExtra("Sticker",sticker);
        intent.putExtra("Sahe",sahe);
        intent.putExtra("Exp",exp);
        intent.putExtra("Rayon",rayon);
        intent.putExtra("Tamun",tamun);
        intent.putExtra("Kateq",kateq);
        intent.putExtra("Gps",eynilik+","+uzunluq);
    context.startActivity(intent);
    }

    /**
     * An empty number shows a toast instead. Otherwise ACTION_CALL starts the call directly, which
     * Android allows only once the CALL_PHONE permission is granted.
     */
    public void IntentMusteriyeZeng(){

        String telefon  = model.getTelefon().toString();

        if(telefon.isEmpty()){
            Toast.makeText(context, "Telefon nomresi yoxdur...", Toast.LENGTH_LONG).show();
        }
        else
        {
            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+telefon));
            context.startActivity(i);
        }


    }

    /**
     * No map opens when uzunluq is empty or exactly "0"; two toasts then show a message and the
     * eynilik value.
     */
    public void IntentMap(){

        String ckod = model.getCarikod().toString();
        String cad = model.getCariad().toString();
        String sticker = model.getSticker().toString();
        String uzunluq = model.getGpsuzunluq();
        String eyniliiq = model.getGpseynilik();

        if(uzunluq.isEmpty() || uzunluq.equals("0"))
        {
            Toast.makeText(context, "Melumat yoxdu", Toast.LENGTH_LONG).show();
            Toast.makeText(context, eyniliiq, Toast.LENGTH_LONG).show();
        }
        else {

            String name = ckod+" - "+cad+" - "+ sticker;
            String lat = uzunluq;
            String log = eyniliiq;

            // Puts eynilik first. For example, eynilik "40.4", uzunluq "49.8" and name "C01 - Shop
            // - S5" give geo:40.4,49.8?q= followed by the encoded text 40.4,49.8(C01 - Shop - S5),
            // which map apps show as a labelled pin.
            String uri = "geo:"+log+","+lat;

            Uri location = Uri.parse(uri+"?q="+ Uri.encode(log+","+lat+"("+name+")"));

            Intent intent = new Intent(Intent.ACTION_VIEW,location);

            context.startActivity(intent);

        }


    }


    /**
     * Opens a titleless dialog with the selected record's fields. Because it is not cancelable,
     * back presses and outside touches are ignored and only the cancel image button closes it. The
     * GPS pair is not placed in the dialog but shown as a toast alongside it.
     */
    public void ShowDetail(){

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_musteridetay);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String c = model.getCarikod().toString();
        String cad = model.getCariad().toString();
        String m = model.getMehsulsexs().toString();
        String t = model.getTelefon().toString();
        String s = model.getSticker().toString();
        String e = model.getExpkodu().toString();
        String sah = model.getSahe().toString();
        String r = model.getRayon().toString();
        String tam = model.getTamun().toString();
        String kat = model.getKateqoriya().toString();
        String h = model.getRutgunu().toString();

        TextView ckod = dialog.findViewById(R.id.dialog_melumat_carikod);
        TextView cari = dialog.findViewById(R.id.dialog_melumat_cariad);
        TextView mehsul = dialog.findViewById(R.id.dialog_melumat_mesulsexs);
        TextView tel = dialog.findViewById(R.id.dialog_melumat_telefon);
        TextView stick = dialog.findViewById(R.id.dialog_melumat_sticker);
        TextView expkod = dialog.findViewById(R.id.dialog_melumat_exp);
        TextView saheq = dialog.findViewById(R.id.dialog_melumat_sahe);
        TextView rayonn = dialog.findViewById(R.id.dialog_melumat_rayon);
        TextView kateqq = dialog.findViewById(R.id.dialog_melumat_Kateqoriya);
        TextView tamunvant = dialog.findViewById(R.id.dialog_melumat_tamunvan);
        TextView gunn = dialog.findViewById(R.id.dialog_melumat_gun1);

        ImageButton imageButton = dialog.findViewById(R.id.dialog_melumat_cancel);

        ckod.setText(c);
        cari.setText(cad);
        mehsul.setText(m);
        tel.setText(t);
        stick.setText(s);
        expkod.setText(e);
        saheq.setText(sah);
        rayonn.setText(r);
        kateqq.setText(kat);
        tamunvant.setText(tam);
        gunn.setText(h);
        String gpss = model.getGpseynilik()+","+model.getGpsuzunluq();


        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Toast.makeText(getContext(), "Gps korlari "+gpss, Toast.LENGTH_LONG).show();

        dialog.show();

    }
}
