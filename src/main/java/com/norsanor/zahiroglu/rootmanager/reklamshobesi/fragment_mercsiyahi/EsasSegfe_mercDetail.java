/*
 * A tabbed screen whose two pages depend on the user's role, read from the "Users" shared
 * preferences under "vezife". A "Supervaizer" gets the general customer and route table fragments,
 * and any other role gets the own-route and route-day fragments. A "Mercendaizer" also has the
 * toolbar hidden and sees a toast, while other roles get the toolbar as the action bar. vezife
 * must be read in onCreate before addPages runs, and the TabLayout is wired to the ViewPager only
 * after the adapter is set.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.mercendaizer_menimrutum.Faragment_rutgunu_merc;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.mercendaizer_menimrutum.Fragment_menimrutum_umumi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.supervaizer_rutcedvel.FRAGMENT_reklam_rutcedveli;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.supervaizer_rutcedvel.Fragment_reklam_Umumimusteri;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.MyPagerAdapter_umumiMusteriler;

public class EsasSegfe_mercDetail extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    EditText nameEditText;
    Spinner sp;
    Button saveBtn;
    String vezife;

    private ViewPager vp;
    private TabLayout tab;
    int currentPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esas_segfe_merc_siyahi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_mercsiyahi);

        SharedPreferences sharedPreferences = getSharedPreferences("Users", Context.MODE_PRIVATE);
        // The default is null, so the stored role must exist. The equals calls below are made on
        // this value and would throw on null.
        vezife= sharedPreferences.getString("vezife",null);

        // The match is exact and case-sensitive, so only the string "Mercendaizer" hides the
        // toolbar.
        if(vezife.equals("Mercendaizer")) {
            toolbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Xosh eldiniz...",Toast.LENGTH_LONG).show();
        } else
            setSupportActionBar(toolbar);



        vp = (ViewPager) findViewById(R.id.viewpager__mercsiyahi);
        addPages();
        tab = (TabLayout) findViewById(R.id.tabs_mercsiyahi);
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager builds one tab for each adapter page and keeps tabs and pages in
        // step, which is why the adapter must already be set.
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(this);
    }

    private void addPages() {
        MyPagerAdapter_umumiMusteriler pa = new MyPagerAdapter_umumiMusteriler(getSupportFragmentManager());

        // Only an exact "Supervaizer" gets the first pair of pages. Every other role, including
        // "Mercendaizer", falls into the else branch.
        if(vezife.equals("Supervaizer")) {
            pa.addPage(Fragment_reklam_Umumimusteri.newInstance());
            pa.addPage(FRAGMENT_reklam_rutcedveli.newInstance());
        } else {
            pa.addPage(Fragment_menimrutum_umumi.newInstance());
            pa.addPage(Faragment_rutgunu_merc.newInstance());
        }

        vp.setAdapter(pa);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentPos is the chosen tab's index, 0 for the first page and 1 for the second, and the
        // pager is moved to match it.
        currentPos = tab.getPosition();
        vp.setCurrentItem(currentPos);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // No item is handled here, so every selection goes on to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu be shown, but nothing is inflated into it, so it
        // has no items.
        return true;
    }

}
