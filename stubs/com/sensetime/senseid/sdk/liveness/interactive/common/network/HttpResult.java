// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve: only the members the bundled files call.
package com.sensetime.senseid.sdk.liveness.interactive.common.network;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

public class HttpResult {

    private final ResultCode resultCode;
    private final String result;

    public HttpResult(ResultCode resultCode, String result) {
        this.resultCode = resultCode;
        this.result = result;
    }
}
