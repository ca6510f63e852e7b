package com.ixrodex.car.bean;

/**
 * 登录、注册、获取用户信息接口返回的用户数据
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            private String uid;
            private String customerId;
            private String mobile;
            private String realName;
            private int idcardAuthStatus;//实名认证状态
            private int idcardAuthTimes;//实名认证次数

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getIdcardAuthStatus() {
                return idcardAuthStatus;
            }

            public void setIdcardAuthStatus(int idcardAuthStatus) {
                this.idcardAuthStatus = idcardAuthStatus;
            }

            public int getIdcardAuthTimes() {
                return idcardAuthTimes;
            }

            public void setIdcardAuthTimes(int idcardAuthTimes) {
                this.idcardAuthTimes = idcardAuthTimes;
            }
        }
    }
}
