/*
 * Shows route checking as two swipeable tabs. The first lists the route-task rows held in the
 * local SQLite table, read once each time its view is built, and the second mirrors the RutYoxlama
 * node of Firebase live. Both pages share one list layout and one row layout and differ only in
 * their data source and adapter. The tab titles come from each fragment's toString through the
 * pager adapter.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Adapter_rutyoxlama.Adapter_rutTapsiriq;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Adapter_rutyoxlama.Adapter_rutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models.Model_RutTapsiriq;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models.Model_rutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.MyPagerAdapter_umumiMusteriler;

import java.util.ArrayList;

/**
 * Route checks in two pages: the customers of the task table, and the checks already sent to
 * Firebase RutYoxlama.
 */
public class Activity_RutYoxlama extends AppCompatActivity {
    private ViewPager vp;
    private TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutyoxlama);
        vp = findViewById(R.id.viewpager_rutyoxlama);
        // Pages show in the order they are added: tasks first, then checks.
        MyPagerAdapter_umumiMusteriler adapter = new MyPagerAdapter_umumiMusteriler(getSupportFragmentManager());
        adapter.addPage(new Fragment_Tapsiriqlar());
        adapter.addPage(new Fragment_Yoxlamalar());
        vp.setAdapter(adapter);
        tab = findViewById(R.id.tabs_rutyoxlama);
        // GRAVITY_FILL shares the tab row's width equally between the two tabs.
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        // Binds tab selection and page swipes to each other, one tab per page.
        tab.setupWithViewPager(vp);
    }

    /**
     * Lists every row of the task table.
     */
    public static class Fragment_Tapsiriqlar extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_rutyoxlama_list, container, false);
            ListView lv = view.findViewById(R.id.rutyoxlama_list);
            // The query runs on the main thread while the view is built, so the task list is a
            // snapshot; rows downloaded later appear only when the view is created again.
            SQLiteDatabase database = new SQLiteHelper(getContext()).getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + SQLiteHelper.TABLE_NAME_TAPSIRIQ, null);
            ArrayList<Model_RutTapsiriq> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The sixteen columns are passed to Model_RutTapsiriq by position, so a new column
                // or a changed order must be matched here. An empty table gives an empty list and
                // an empty ListView.
                list.add(new Model_RutTapsiriq(
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.id_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Carikod_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Cariad_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Tamun_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Mehsulsexs_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Telefon_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Sticker_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Sahe_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Kateqoriya_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Bolgekodu_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Expkodu_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Gpsuzunluq_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Gpseynilik_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Qaliq_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Rayon_TAPSIRIQ)),
                        cursor.getString(cursor.getColumnIndex(SQLiteHelper.Rutgunu_TAPSIRIQ))));
            }
            // The rows are already copied into the list, so the cursor and database can be closed
            // before the adapter is set.
            cursor.close();
            database.close();
            lv.setAdapter(new Adapter_rutTapsiriq(getContext(), R.layout.custom_layout_umumimusteri, list));
            return view;
        }

        @Override
        public String toString() {
            // Used as the tab title by the pager adapter.
            return "Rut Tapsiriqlari";
        }
    }

    /**
     * Lists the checks sent to Firebase RutYoxlama and follows their changes.
     */
    public static class Fragment_Yoxlamalar extends Fragment {
        ListView lv;
        /**
         * One listener instance is kept in a field so onDestroyView can remove exactly the
         * registration that onCreateView added.
         */
        final ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each change delivers the whole RutYoxlama node, so the list is rebuilt from
                // scratch and a new adapter replaces the old one.
                ArrayList<Model_rutYoxlama> list = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Each child under RutYoxlama becomes one row, in the node's key order.
                    list.add(ds.getValue(Model_rutYoxlama.class));
                }
                lv.setAdapter(new Adapter_rutYoxlama(getContext(), R.layout.custom_layout_umumimusteri, list));
            }

            // Errors are ignored, so a refused read leaves the list as it was.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_rutyoxlama_list, container, false);
            // lv is reassigned on every view creation, so the listener always fills the current
            // view's list.
            lv = view.findViewById(R.id.rutyoxlama_list);
            // The first onDataChange brings the current contents soon after registering, and it
            // fires again on every change.
            FirebaseDatabase.getInstance().getReference("RutYoxlama").addValueEventListener(valueEventListener);
            return view;
        }

        // The listener follows RutYoxlama only while the list is shown, as the visit screens do.
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            FirebaseDatabase.getInstance().getReference("RutYoxlama").removeEventListener(valueEventListener);
        }

        @Override
        public String toString() {
            // Tab title of the second page.
            return "Yoxlamalar";
        }
    }
}
