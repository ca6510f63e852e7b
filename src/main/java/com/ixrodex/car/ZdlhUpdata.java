/*
 * getT stores the given context and lazily creates one ZdlhUpdata in the receiver's field t,
 * returning that same object on later calls.
 */
package com.ixrodex.car;

import android.content.Context;

/**
 * 类名：ZdlhUpdata
 * 包名：com.ixrodex.car
 */
public class ZdlhUpdata {
    private Context context;
    private ZdlhUpdata t;

    private ZdlhUpdata(){}

    public ZdlhUpdata getT(Context context) {
        this.context = context;
        if (this.t == null) {

            t = new ZdlhUpdata();
            return t;
        }
        return t;
    }


}
