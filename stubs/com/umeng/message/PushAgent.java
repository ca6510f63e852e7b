// Stand-in for Umeng push (com.umeng.message), which the package registry does not serve: only the members this app calls.
// No push service is reachable from here: registering fails and aliases are not set, each reported through its callback.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    static final String NO_SERVICE = "no push service is reachable";

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
            // The real SDK starts its network layer here, which keeps the application context.
            anet.channel.util.Utils.context = context.getApplicationContext();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", NO_SERVICE);
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(false, NO_SERVICE);
    }
}
