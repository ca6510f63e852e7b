package com.ixrodex.car.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.ixrodex.car.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatesLayoutIntoItsBindingWithIncludeAndIds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        RegistActivityBinding binding = DataBindingUtil.inflate(inflater, R.layout.regist_activity, null, false);

        assertSame(binding.llRoot, binding.getRoot());
        assertSame(binding.etInputNum, binding.getRoot().findViewById(R.id.etInputNum));
        assertSame(binding.toolbar, DataBindingUtil.getBinding(binding.toolbar.getRoot()));
        assertTrue(binding.toolbar.getRoot().getParent() != null);
    }
}
