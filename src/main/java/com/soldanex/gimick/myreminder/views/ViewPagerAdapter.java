/*
 * Pages a ViewPager through a list of layout resource ids, inflating each page when it is
 * requested and adding it to the container. The inflated view itself serves as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.soldanex.gimick.myreminder.views;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{

    private final ArrayList<Integer> views;
    private final LayoutInflater inflater;


    public ViewPagerAdapter(LayoutInflater inflater,ArrayList<Integer> views) {
        this.inflater = inflater;
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the container's default layout params apply when it is
        // added.
        View view = inflater.inflate(views.get(position),null);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
