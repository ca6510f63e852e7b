/*
 * RecyclerView view holder that uses a data-binding object's root view as its item view and keeps
 * that binding for later access.
 */
package com.ixrodex.car.adapter.hold;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class CarTypeHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder{
    private final T mBinding;

    public CarTypeHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }


}
