/*
 * Shows the general customer screen: a toolbar, a TabLayout and a ViewPager whose adapter holds
 * one page, the search fragment. onCreate finds the pager, gives it its adapter, and only then
 * ties the tabs to it, so the tabs are built from the adapter's pages. Selecting a tab moves the
 * pager to that position and records the position in currentPos.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.MyPagerAdapter_umumiMusteriler;

public class UmumiMusteri_esas extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    private ViewPager vp;
    private TabLayout tab;
    /**
     * Last tab position chosen, written by onTabSelected; starts at 0, the first page.
     */
    int currentPos = 0;
    EditText nameEditText;
    Button saveBtn;
    Spinner sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umumimusteriesas);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        vp =  findViewById(R.id.viewpager);
        // Must run after vp is found, because addPages calls vp.setAdapter. It must also run
        // before setupWithViewPager, which builds the tabs from the adapter already on the pager.
        addPages();
        tab =  findViewById(R.id.tabs);
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(this);

    }

    private void addPages() {
        MyPagerAdapter_umumiMusteriler adapter = new MyPagerAdapter_umumiMusteriler(getSupportFragmentManager());
        // The adapter gets exactly one page, so the pager has a single position, 0.
        adapter.addPage(Fragment_UmumiMusteri_axtaris.newInstance());

        vp.setAdapter(adapter);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tabb) {
        // Stores the tab position in currentPos and moves the pager to it in one expression.
        vp.setCurrentItem(currentPos = tabb.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so this activity adds no items of its
        // own to the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }
}
