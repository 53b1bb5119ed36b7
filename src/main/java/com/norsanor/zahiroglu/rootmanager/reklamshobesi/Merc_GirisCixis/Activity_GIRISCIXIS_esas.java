/*
 * Tabbed entry/exit screen whose pages depend on the "vezife" value stored in the "Users"
 * preferences. A user stored as "Mercendaizer" gets two pages, the exit list first and then a
 * customer-list page. Anyone else gets a single check page. The pager's adapter is filled before
 * the TabLayout is bound to it, so the tabs are created from those pages. Back jumps to
 * MainActivityUmumisehfe.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.MyPagerAdapter_umumiMusteriler;

public class Activity_GIRISCIXIS_esas extends AppCompatActivity implements TabLayout.OnTabSelectedListener{

        private TabLayout tab;
        private ViewPager vp;
        /**
         * Index of the most recently selected tab. It is kept in step by onTabSelected.
         */
        int currentPos = 0;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity__giriscixis_esas);
            vp = (ViewPager)findViewById(R.id.viewpager__giriscixis);
            // Pages must be added before setupWithViewPager below, which creates one tab per
            // adapter page.
            addPages();


            tab = (TabLayout)findViewById(R.id.tabs_giriscixis);
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setupWithViewPager(vp);


            tab.addOnTabSelectedListener(this);
        }

        /**
         * Compares the stored position with the exact text "Mercendaizer", the same label
         * ProfileActivity assigns to merchandisers. Any other value falls through to the single
         * check page.
         */
        private void addPages(){
            SharedPreferences sh = getSharedPreferences("Users", MODE_PRIVATE);
            String vezife=sh.getString("vezife",null);
            MyPagerAdapter_umumiMusteriler pagerAdapter = new MyPagerAdapter_umumiMusteriler(getSupportFragmentManager());
            if(vezife.equals("Mercendaizer")){
            pagerAdapter.addPage(Fragment_Cixis.newInstance());
            pagerAdapter.addPage(Fragment_giriscixis_umumimusteri.newInstance());

            }else {
                pagerAdapter.addPage(Fragment_Giris_Yoxlama.newInstance());
            }
            vp.setAdapter(pagerAdapter);
        }

        /**
         * No items are added, so the options menu has nothing to show.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {

            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            return super.onOptionsItemSelected(item);
        }

        /**
         * setupWithViewPager already links tabs and pages. This listener also moves the pager to
         * the selected index and records it in currentPos.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentPos = tab.getPosition();
            vp.setCurrentItem(currentPos);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    /**
     * Back brings MainActivityUmumisehfe back and closes the screens above it. Returning true
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent =new Intent(this,MainActivityUmumisehfe.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    }
