/*
 * Shows each Users_admin record as a row in a RecyclerView and gives each row an options popup.
 * The adapter keeps the list it is given and does not copy it, so the owner can change that list
 * and then notify. Popup actions read values back from the row's text views. One action opens
 * User_update with them as extras. Two others write the whole record to Users/<id> with the
 * approval status set to "true" or "false". That write comes back through the owning screen's
 * database listener, which rebinds the row and swaps its icon.
 */
package com.norsanor.zahiroglu.rootmanager.adminpanel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.AdminViewHolder>  {

    /**
     * Used to inflate rows, to build the popup and to start User_update.
     */
    private Context mCtx;
    /**
     * Read at every bind and count, so changes made by the owner show up once it notifies the
     * adapter.
     */
    private List<Users_admin> userList;


    public AdminAdapter(Context mCtx, List<Users_admin> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.custom_leyout_users, parent, false);
        return new AdminViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {
        // The text views set here are the only copy of the record that the popup actions see, so
        // every field those actions need must be bound. A null field shows as empty text and is
        // later read back as an empty string.
        Users_admin users_admin = userList.get(position);
        holder.textadsoyad.setText(users_admin.adsoyad);
        holder.textsobe.setText(users_admin.sobe);
        holder.textvezife.setText(users_admin.vezife);
        holder.texttemsilcikodu.setText(users_admin.temsilcikodu);
        holder.textid.setText(users_admin.id);
        holder.texttelefon.setText(users_admin.telefon);
        holder.texttesdiq.setText(users_admin.tesdiqkodu);
        // Only the exact string "true" gets the verified icon. "false", any other text or a record
        // without tesdiqkodu gets the block icon.
        if("true".equals(users_admin.getTesdiqkodu())){
            holder.imageicaze.setImageResource(R.drawable.verifiedlarge);
        }else{
            holder.imageicaze.setImageResource(R.drawable.block);
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    class AdminViewHolder extends RecyclerView.ViewHolder {
        /**
         * popupmenu is a TextView used as the options button, not a menu.
         */
        TextView textadsoyad,textsobe,textvezife,textid,texttelefon,texttemsilcikodu,texttesdiq,popupmenu;
        ImageView imageicaze;
        public AdminViewHolder(@NonNull View itemView) {
            super(itemView);

            textadsoyad    = itemView.findViewById(R.id.custom_adsoyad);
            textsobe       = itemView.findViewById(R.id.custom_sobe);
            textvezife     = itemView.findViewById(R.id.custom_vezife);
            textid         = itemView.findViewById(R.id.custom_id);
            texttelefon    = itemView.findViewById(R.id.custom_telefon);
            texttesdiq     = itemView.findViewById(R.id.custom_tesdiqkodu);
            texttemsilcikodu  =itemView.findViewById(R.id.custom_temsilcikodu);
            popupmenu   = itemView.findViewById(R.id.textViewOptions);
            imageicaze     =        itemView.findViewById(R.id.custom_icazesekli);

            popupmenu.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View v) {
                    // Anchored to the whole row; with RIGHT gravity it lines up with the row's
                    // right edge.
                    PopupMenu popupMenu = new PopupMenu(mCtx,itemView);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int i  = item.getItemId();
                            if (i == R.id.detay) {
                                // Values are taken from the row as bound at the time of the click;
                                // status carries the tesdiqkodu text shown in the row.
                                String adsoyad = textadsoyad.getText().toString();
                                String sobe = textsobe.getText().toString();
                                String vezife = textvezife.getText().toString();
                                String status = texttesdiq.getText().toString();
                                String id = textid.getText().toString();
                                String temsilcikodu = texttemsilcikodu.getText().toString();
                                String telefon = texttelefon.getText().toString();

                                // User_update reads all seven keys from its extras, so each one
                                // must be put here.
                                Intent intent = new Intent(mCtx, User_update.class);
                                intent.putExtra("adsoyad", adsoyad);
                                intent.putExtra("sobe", sobe);
                                intent.putExtra("vezife", vezife);
                                intent.putExtra("id", id);
                                intent.putExtra("temsilcikodu", temsilcikodu);
                                intent.putExtra("status", status);
                                intent.putExtra("telefon", telefon);
                                mCtx.startActivity(intent);

                                return true;
                            } else if (i == R.id.maps) {

                                return true;
                            } else if (i == R.id.zeng) {
                                String adsoyad = textadsoyad.getText().toString();
                                String sobe = textsobe.getText().toString();
                                String vezife = textvezife.getText().toString();
                                String id = textid.getText().toString();
                                String temsilcikodu = texttemsilcikodu.getText().toString();
                                String telefon = texttelefon.getText().toString();
                                // Approves the user: the record is rewritten with every shown
                                // field plus status "true".
                                String status = "true";
                                writeNewData(adsoyad,telefon,sobe,vezife,temsilcikodu,status,id);

                                return true;
                            } else if (i == R.id.menu4) {
                                String adsoyad = textadsoyad.getText().toString();
                                String sobe = textsobe.getText().toString();
                                String vezife = textvezife.getText().toString();
                                String id = textid.getText().toString();
                                String temsilcikodu = texttemsilcikodu.getText().toString();
                                String telefon = texttelefon.getText().toString();
                                // Revokes approval the same way, with status "false".
                                String status = "false";
                                writeNewData(adsoyad,telefon,sobe,vezife,temsilcikodu,status,id);
                                return true;
                            }
                            // Returning false leaves other menu items to default handling.
                            return false;
                        }
                    });
                    popupMenu.inflate(R.menu.option_menu_list);
                    popupMenu.setGravity(Gravity.RIGHT);
                    // Force the popup menu to show item icons via its internal helper
                    try {
                        // Walks PopupMenu's own declared fields for one named mPopup and reads it
                        // past its access modifier. It then calls the public
                        // setForceShowIcon(true) on the object that field holds.
                        Field[] fields = popupMenu.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popupMenu);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                        .getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod(
                                        "setForceShowIcon", boolean.class);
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

        }
    }

    /**
     * setValue replaces everything under Users/<id> with this object, so any child that
     * Users_admin does not hold is removed. Example: for id "42" and status "true", Users/42 ends
     * up with exactly the seven values passed in.
     */
    private void writeNewData(String adsoyad,String telefon,String sobe,String vezife,String temsilcikodu,String status,String id) {
        Users_admin writedatatabase = new Users_admin(adsoyad,telefon,sobe,vezife,temsilcikodu,status,id);
        FirebaseDatabase.getInstance().getReference().child("Users").child(id).setValue(writedatatabase);
    }

}
