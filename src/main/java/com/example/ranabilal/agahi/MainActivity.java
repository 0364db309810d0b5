/*
 * Builds the child's tabbed screen: a ViewPager gets a FragmentPagerAdapter whose page count and
 * page titles both come from the R.array.tabs string array, and the TabLayout is then linked to
 * it. Positions 0 to 3 give the Aaj, Immunization, Labs and Prescription fragments, and every
 * later position gives Settings.
 */
package com.example.ranabilal.agahi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

// <<<<<<<<<<<<<<<<< This Activity shows the selected child's screens, one per tab >>>>>>>>>>>>>>>>>>>>
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so the anonymous adapter can read it; because count and titles share this one
        // array, every page the pager asks for has a title.
        final String[] tabs = getResources().getStringArray(R.array.tabs);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new Aaj();
                    case 1: return new Immunization();
                    case 2: return new Labs();
                    case 3: return new Prescription();
                    // Reached for position 4 and for any further position a longer tabs array
                    // would add.
                    default: return new Settings();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
