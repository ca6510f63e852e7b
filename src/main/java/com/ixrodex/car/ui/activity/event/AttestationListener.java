/*
 * Click callbacks for the attestation screen: start attestation and the protocol, on top of back
 * handling.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

/**
 * Description:认证界面点击事件处理
 *
 */
public interface AttestationListener extends BackListener {
    //开始认证
    void startAtte(View v);
void protocol(View V);
}
