// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve:
// runs LivenessUtils.requestLivenessID off the main thread (LivenessUtils.requestLivenessIDAsync).
package com.sensetime.senseid.sdk.liveness.interactive.common.network;

final class AsyncLivenessIdRequest implements Runnable {

    private final LivenessUtils utils;
    private final String accessKey;
    private final String accessSecret;
    private final String config;

    AsyncLivenessIdRequest(LivenessUtils utils, String accessKey, String accessSecret, String config) {
        this.utils = utils;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
        this.config = config;
    }

    @Override
    public void run() {
        utils.requestLivenessID(accessKey, accessSecret, config);
    }
}
