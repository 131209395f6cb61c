package com.ixsavik.www.ljjy.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.fragments.VipKCTopV4Fragment;

public class PageAdapter extends FragmentPagerAdapter {
    /**
     * Three fragments are built once with the adapter, each given the same banner layout.
     */
    Fragment[] vips = {new VipKCTopV4Fragment().setLayId(R.layout.fragment_vipkc_banner),
                        new VipKCTopV4Fragment().setLayId(R.layout.fragment_vipkc_banner),
                        new VipKCTopV4Fragment().setLayId(R.layout.fragment_vipkc_banner)};

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment[] getVips() {
        return vips;
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions with no fragment already attached, so
     * pages already created keep their old fragment.
     */
    public void setVips(Fragment[] vips) {
        this.vips = vips;
        notifyDataSetChanged();
    }

    /**
     * Puts the page's fragment back into vips. After a restore the manager hands back the fragment
     * it already holds for the page, not the one in vips; callers sharing the array read this one.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        vips[position] = (Fragment) super.instantiateItem(container, position);
        return vips[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Throws for any position at or past the array length.
        return vips[position];
    }

    @Override
    public int getCount() {
        return vips.length;
    }
}
