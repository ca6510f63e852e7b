/*
 * Attestation display screen callbacks: openCamera, on top of back handling and the title.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

public interface ShowAttestListener extends BackListener {
    void openCamera(View v);
}
