/*
 * Supplies four tabbed pages to a view pager. getCount and getPageTitle read the fixed title
 * array, and getItem maps positions 0 to 3 onto one fragment each. Each fragment is created on its
 * first request and cached in a field, so later calls for the same position return the same
 * instance.
 */
package com.allelia.app.mark.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.allelia.app.mark.fragment.ArbitrationFragment;
import com.allelia.app.mark.fragment.ExaminationPapersFragment;
import com.allelia.app.mark.fragment.ExceptionFragment;
import com.allelia.app.mark.fragment.ReevaluationFragment;

public class AllocatingTaskPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length fixes the page count, so getItem needs a case for every index of this
     * array.
     */
    private final String[] mTitle = {"阅卷", "仲裁", "异常", "重评"};


    private Fragment papersFragment;

    private ArbitrationFragment arbitrationFragment;

    private ExceptionFragment exceptionFragment;

    private ReevaluationFragment reevaluationFragment;

    public AllocatingTaskPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 3, and null is then returned.
        Fragment mFragment = null;
        switch (position) {
            case 0:
                if (papersFragment == null) {
                    papersFragment = new ExaminationPapersFragment();
                }
                mFragment = papersFragment;
                break;
            case 1:
                if (arbitrationFragment == null) {
                    arbitrationFragment = new ArbitrationFragment();
                }
                mFragment = arbitrationFragment;
                break;
            case 2:
                if (exceptionFragment == null) {
                    exceptionFragment = new ExceptionFragment();
                }
                mFragment = exceptionFragment;
                break;
            case 3:
                if (reevaluationFragment == null) {
                    reevaluationFragment = new ReevaluationFragment();
                }
                mFragment = reevaluationFragment;
                break;
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return mTitle[position];
    }
}
