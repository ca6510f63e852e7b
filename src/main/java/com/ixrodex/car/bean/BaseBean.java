package com.ixrodex.car.bean;

/**
 * 所有接口返回的公共部分：code 为 200 时成功，msg 为服务器的提示
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
