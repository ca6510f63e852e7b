// Stand-in for Umeng push (com.umeng.message), which the package registry does not serve: only the members this app calls.
package com.umeng.message;

/**
 * Result of {@link PushAgent#register(IUmengRegisterCallback)}.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
