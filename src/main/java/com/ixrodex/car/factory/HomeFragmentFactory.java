/*
 * Caches one Fragment per navigation view id in a static map, creating a HomeFragment,
 * BuyCarFragment or MineFragment the first time R.id.home, R.id.car or R.id.mine is requested and
 * returning that same instance afterwards. A second static map remembers one "last" fragment under
 * a fixed key. Both maps live for the whole process, so destroyFragment or cleanFragment must be
 * called to make the next createFragment build a new instance.
 */
package com.ixrodex.car.factory;

import android.app.Fragment;

import com.ixrodex.car.R;
import com.ixrodex.car.ui.fragment.BuyCarFragment;
import com.ixrodex.car.ui.fragment.HomeFragment;
import com.ixrodex.car.ui.fragment.MineFragment;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentFactory {

    private static Map<Integer, Fragment> mFragments = new HashMap<Integer, Fragment>();
    private static Map<String, Fragment> lastFragment = new HashMap<String, Fragment>();


    /**
     * An id other than the three known ones returns null and caches nothing.
     */
    public static Fragment createFragment(int viewId) {
        Fragment fragment = getFragment(viewId);
        if (fragment == null) {
            if (viewId == R.id.home) {
                fragment = new HomeFragment();
            } else if (viewId == R.id.car) {
                fragment = new BuyCarFragment();
            } else if (viewId == R.id.mine) {
                fragment = new MineFragment();
            }

            if (fragment != null) {
                mFragments.put(viewId, fragment);
            }
        }

        return fragment;
    }

    public static Fragment lastFragment() {

        return lastFragment.get("last");
    }

    public static void putLastFragment(Fragment fragment) {
        // Overwrites the previous entry, so only the most recent fragment is kept.
        lastFragment.put("last", fragment);
    }

    public static Fragment getFragment(int viewId) {
        return mFragments.get(viewId);

    }

    /**
     * Does nothing when the id has no cached fragment.
     */
    public static void destroyFragment(int id) {

        if (mFragments != null) {
            if (mFragments.containsKey(id)) {
                mFragments.remove(id);
            }
        }


    }

    public static void cleanFragment() {

        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }

    }
}
