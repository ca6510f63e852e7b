// Stand-in for the youth Banner library (com.youth.banner), which the package registry does not serve: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A click on the page showing image number {@code position} of the list given to setImages. */
    void OnBannerClick(int position);
}
