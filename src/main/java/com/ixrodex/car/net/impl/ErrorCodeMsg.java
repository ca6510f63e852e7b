/*
 * Translates numeric server error codes into user-facing Chinese messages for the login,
 * registration and real-name verification flows. The message texts are private constants, and one
 * static lookup picks among them. HttpResponseListener calls the lookup when a response body
 * carries a code other than 200.
 */
package com.ixrodex.car.net.impl;

/**
 * Has only static members, so callers use getErrorCodeMsg without creating an instance.
 */
public class ErrorCodeMsg {
    /**
     * Default result for any code that no case matches.
     */
    private static final String ERROR = "";
    private static final String userUnVerify = "用户未进行实名认证";
    /**
     * Holds the same text as logOutFailed, so codes 3011 and 3012 show identical messages.
     */
    private static final String loginFailed = "系统短路了，请重试";
    private static final String verifyCode_Wrong = "请输入正确的短信验证码";
    private static final String userUnLogIn = "用户未登录";
    private static final String logOutFailed = "系统短路了，请重试";
    private static final String userHasExist = "该账号已存在，请直接登录";
    private static final String verifyHasExist = "该身份证信息已被使用";
    private static final String paswdInput_Wrong = "账号或密码错误，请重新填写";
    private static final String inputPaswdAgin_Wrong = "两次填写的密码不一致";
    private static final String inputPaswdIsWrong = "请填写密码";
    private static final String inputMobileIsWrong = "请填写手机号";
    private static final String verifyTimeOut = "验证码超时或验证码与手机不匹配";
    private static final String registerFailed = "注册失败";
    private static final String userNameFailedWithIDCard = "身份证姓名与输入不一致";
    private static final String userUnRecognition = "身份证有效期无法识别";
    private static final String userHasInvalid = "身份证已过期";
    private static final String verifyError = "认证失败，请返回上一步重新操作";
    private static final String userHasNoName = "用户名为空";
    private static final String userHasNoExist = "用户未注册";
    private static final String userHasVerified = "用户已经实名认证";
    /**
     * Holds the same text as verifyCode_Wrong, so codes 3003 and 3013 show identical messages.
     */
    private static final String unKnownVerifyCode = "请输入正确的短信验证码";

    /**
     * 根据错误代码获取错误信息
     * @param code 错误代码
     * @return 错误内容
     */
    public static String getErrorCodeMsg(int code) {
        // Starts at ERROR, so an unmatched code such as 200 or 5000 passes through the switch
        // without a match and is returned unchanged.
        String errorMsg = ERROR;
        // The codes are not contiguous. The login and registration group is 3001–3006, 3011–3014,
        // 4004 and 4014, while verification uses 3015–3018, 3020, 3021, 3023, 4022 and 9999.
        switch (code) {
            //注册登录
            case 3001:
                errorMsg = userHasNoExist;
                break;
            case 3002:
                errorMsg = paswdInput_Wrong;
                break;
            case 3003:
                errorMsg = verifyCode_Wrong;
                break;
            case 3004:
                errorMsg = inputPaswdAgin_Wrong;
                break;
            case 3005:
                errorMsg = inputPaswdIsWrong;
                break;
            case 3006:
                errorMsg = inputMobileIsWrong;
                break;
            case 3011:
                errorMsg = loginFailed;
                break;
            case 3012:
                errorMsg = logOutFailed;
                break;
            case 3013:
                errorMsg = unKnownVerifyCode;
                break;
            case 3014:
                errorMsg = userHasExist;
                break;
            case 4004:
                errorMsg = registerFailed;
                break;
            case 4014:
                errorMsg = verifyTimeOut;
                break;
            //实名认证
            case 3016:
                errorMsg = userHasVerified;
                break;
            case 9999:
                errorMsg = verifyError;
                break;
            case 3021:
                errorMsg = userUnRecognition;
                break;
            case 3020:
                errorMsg = userHasInvalid;
                break;
            case 4022:
                errorMsg = userNameFailedWithIDCard;
                break;
            case 3017:
                errorMsg = verifyHasExist;
                break;
            case 3015:
                errorMsg = userUnLogIn;
                break;
            case 3018:
                errorMsg = userUnVerify;
                break;
            case 3023:
                errorMsg = userHasNoName;
                break;

        }

        // Each case breaks after its assignment, so exactly one constant, or ERROR, comes back.
        return errorMsg;
    }
}
