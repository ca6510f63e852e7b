// Stand-in for Umeng push (com.umeng.message), which the package registry does not serve: only the members this app calls.
package com.umeng.message;

public class UTrack {

    /**
     * Result of an alias call such as {@link PushAgent#addAlias(String, String, ICallBack)}.
     */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
