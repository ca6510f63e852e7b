/*
 * Holds the app's fixed configuration as interface constants. These are endpoint URLs each paired
 * with an int request code, plus preference keys, H5 bridge names, province tables and permission
 * request codes. BASE_URL is read once from the ixrodex.base_url system property, with a built-in
 * default, when the interface is initialized. Every URL built on BASE_URL is concatenated at that
 * same moment, so changing the property later changes none of them. App reads BASE_URL to choose
 * RELEASE or DEBUG, pairs province with province_id by index, and copies urlsWhat into a list.
 */
package com.ixrodex.car;

public interface ConstanValue {

    //网络请求地址
    String BASE_URL = System.getProperty("ixrodex.base_url", "https://api.backend.example/v1/");
    //所有配置信息
    String GET_CONFIG_ALL = BASE_URL + "configGb/getConfigAll";
    /**
     * All _WHAT request codes here are distinct. They run from 1 to 33 with 8 unused, plus 109,
     * 111, 121, 122 and 124.
     */
    int GET_CONFIG_ALL_WHAT = 6;//配置信息
    String ZDLH_HOME = "http://www.backend.example/";
    /**
     * 个人中心
     */
    String LOGIN = BASE_URL + "user/loginGb";//登录
    int LOGIN_WHAT = 1;//登录
    String REGIST = BASE_URL + "user/registerGb";//注册
    int REGIST_WHAT = 3;//注册
    String VERIFY_CODE = BASE_URL + "user/verifyCodeGb";//获取验证码
    int VERIFY_CODE_WHAT = 2;//获取验证码
    String CHECK_VERIFY_CODE = BASE_URL + "user/checkVerifyCodeGb";//验证验证码
    int CHECK_VERIFY_CODE_WHAT = 31;//验证验证码
    String SETPWD = BASE_URL + "user/setpwdGb";//获取登录密码
    int SETPWD_WHAT = 4;//获取登录密码
    String USER_RESETPWD = BASE_URL + "user/resetpwdGb";//重设密码
    int USER_RESETPWD_WHAT = 29;//重设密码
    String USER_CHANGEPWD = BASE_URL + "user/changepwdGb";//修改密码
    int USER_CHANGEPWD_WHAT = 17;//修改密码
    String LOGOUT = BASE_URL + "user/logoutGb";//退出登录
    int LOGOUT_WHAT = 7;//退出登录
    String STATUS = BASE_URL + "user/statusGb";//查询认证状态（包含身份认征/额度认证）
    int STATUS_WHAT = 5;//查询认证状态（包含身份认征/额度认证）
    String ID_CARD_INFO = BASE_URL + "userGb/idcardInfo";//身份证核实用户信息
    int ID_CARD_INFO_WHAT = 32;//身份证核实用户信息
    String ID_CARD_COUNT_INCREASE = BASE_URL + "userGb/idcardCountIncrease";//核验身份证成功后增加该身份证的允许核验次数
    int ID_CARD_COUNT_INCREASE_WHAT = 28;//核验身份证成功后增加该身份证的允许核验次数
    String USER_GET = BASE_URL + "user/getGb";
    int USER_GET_WHAT = 24;//获取用户基本信息

    /**
     * 首页
     */
    String LOAN_GET = BASE_URL + "loan/getLoanV2";//获取首页放款
    int LOAN_GET_WHAT = 9;
    /**
     * Each _REFRESH code is its list code plus 100. For example, 9 becomes 109, and likewise 11
     * becomes 111, 21 becomes 121 and 22 becomes 122.
     */
    int LOAN_GET_WHAT_REFRESH = 109;
    String GET_HOT_CAR_LIST = BASE_URL + "car/getHotCarListGb";//热销车型
    int GET_HOT_CAR_LIST_WHAT = 10;
    /**
     * 查询车型列表
     */
    String GET_CAR_LIST = BASE_URL + "car/getCarListGb";//车型列表
    int GET_CAR_LIST_WHAT = 12;
    /**
     * 根据查询车型详情
     */
    String GET_CAR_BY_ID = BASE_URL + "car/getCarByIdGb";//车型详情
    int GET_CAR_BY_ID_WHAT = 13;
    String GET_PARAMETER_BY_ID = BASE_URL + "car/getParameterById";//车型详情参数
    int GET_PARAMETER_BY_ID_WHAT = 14;

    /**
     * 面签
     */
    String ID_ENTITY_AUTH = BASE_URL + "userGb/newIdentityAuth";//判断面签状态
    int ID_ENTITY_AUTH_WHAT = 15;

    /**
     * 收藏
     */
    String ADD = BASE_URL + "favorites/favoritesAddGb";//添加收藏
    int ADD_WHAT = 16;
    String FAVORITES_JUDGE_FAVORITES = BASE_URL + "favorites/judgeFavoritesGb";//判断是否收藏
    int FAVORITES_JUDGE_FAVORITES_WHAT = 18;
    String GET_FAVORITES_LIST = BASE_URL + "favorites/getFavoritesGbList";//收藏列表
    int GET_FAVORITES_LIST_WHAT = 11;
    int GET_FAVORITES_LIST_WHAT_REFRESH = 111;
    String REMOVE = BASE_URL + "favorites/favoritesRemoveGb";//取消收藏
    int REMOVE_WHAT = 26;


    /**
     * 嵌入H5地址
     */
    String H5 = "http://h5.backend.example/";
    /**
     * Built on H5 rather than BASE_URL, so the system property does not change it.
     */
    String PROTOCOL_H5 = H5 + "myloan/Loaninfo/test";
    /**
     * H5 中 JS接口使用
     */
    String JAVASCRIPT_INTERFACE_PRODUCT_INFO = "com.zdlhcar.car.product.info";
    String CLOSE_FORGET_ACTIVITY = "com.zdlhcar.car.forget_activity";
    String CONFIRM_CAR_OK = "com.zdlhcar.car.confirm_car_ok";

    /**
     * 新增
     */
    String GET_POS_LIST = BASE_URL + "pos/getPosList";//获取pos代理点列表
    int GET_POS_LIST_WHAT = 20;
    String SPCONFIG = "config";
    String DETECTLIST = "detectList";
    String CARBRAND_GETCARBRANDLIST = BASE_URL + "carBrand/getCarBrandListGb";//车品牌列表
    int CARBRAND_GETCARBRANDLIST_WHAT = 19;
    String MESSAGE_LIST = BASE_URL + "message/messageList";//消息列表
    int MESSAGE_LIST_WHAT = 21;
    int MESSAGE_LIST_WHAT_REFRESH = 121;
    String FOLLOW_UP_LIST = BASE_URL + "followup/getFollowupListGb";//跟进列表
    int FOLLOW_UP_LIST_WHAT = 22;
    int FOLLOW_UP_LIST_WHAT_REFRESH = 122;
    String SAVE_FOLLOW_UP = BASE_URL + "followup/saveFollowupGb";//新增跟进
    int SAVE_FOLLOW_UP_WHAT = 23;
    String GET_FOLLOW_UP_BY_CAR_ID = BASE_URL + "followup/getFollowupByCarIdGb";//获取车型跟进列表
    int GET_FOLLOW_UP_BY_CAR_ID_WHAT = 27;
    String SEARCH_CAR = BASE_URL + "car/searchCarGb";//搜索车型
    int SEARCH_CAR_WHAT = 25;
    String CONFIG_GET_LAST_VERSION = BASE_URL + "config/getLastVersionGb";//获取最新版本
    int CONFIG_GET_LAST_VERSION_WHAT = 30;
    String CONFIG_CURRENT_TIME = BASE_URL + "config/currentTime";//获取当前系统时间
    int CONFIG_CURRENT_TIME_WHAT = 33;
    /**
     * Parallel to province_id, with 32 entries each: the name at index i pairs with the id at
     * index i. Inserting or reordering in only one array silently mismatches every later pair. A
     * shorter province_id makes App.onCreate throw ArrayIndexOutOfBoundsException.
     */
    String[] province = {"北京市", "西藏自治区", "云南省", "贵州省", "四川省", "海南省", "广西壮族自治区", "广东省", "湖南省", "湖北省", "河南省", "山东省", "江西省", "福建省", "安徽省", "浙江省", "江苏省", "黑龙江省", "吉林省", "辽宁省", "内蒙古自治区", "山西省", "河北省", "重庆市", "陕西省", "台湾省", "甘肃省", "上海市", "新疆维吾尔自治区", "天津市", "宁夏回族自治区", "青海省"};
    String[] province_id = {"1", "2818", "2673", "2576", "2368", "2292", "2167", "1979", "1842", "1724", "1548", "1391", "1279", "1183", "1057", "951", "825", "657", "587", "472", "358", "227", "42", "2321", "2899", "3313", "3019", "804", "3201", "21", "3172", "3120"};
    String NOTICE = "notice";//消息通知
    /**
     * 推送别名
     */
    String ALIAS_TYPE = "chaos_xuxu";
    /**
     * No URL in this interface uses this code; it appears in urlsWhat.
     */
    int ATTEST_WHAT = 124;
    /**
     * A boxed Integer array, so App can add each element to its List<Integer> as is. Its 16
     * entries are all request codes defined above.
     */
    Integer[] urlsWhat = {USER_CHANGEPWD_WHAT, USER_GET_WHAT, ADD_WHAT, REMOVE_WHAT, SAVE_FOLLOW_UP_WHAT, ID_ENTITY_AUTH_WHAT, ID_CARD_INFO_WHAT, LOAN_GET_WHAT, FOLLOW_UP_LIST_WHAT, FOLLOW_UP_LIST_WHAT_REFRESH, GET_FAVORITES_LIST_WHAT, MESSAGE_LIST_WHAT, GET_FAVORITES_LIST_WHAT_REFRESH, MESSAGE_LIST_WHAT_REFRESH, LOAN_GET_WHAT_REFRESH, ATTEST_WHAT};
    String JWT_KEY = "YOUR_JWT_KEY";//jwt密匙
    String COMPLEXITY = "comlexity";//车型的详情
    String OUTPUTTYPE = "outputtype";//输出类型
    /**
     * The action names are separated by single spaces within one string.
     */
    String DEFAULTDETECTLIST = "BLINK MOUTH NOD YAW";//默认活体识别的动作
    int REQUEST_CODE_PERMISSION_DEFAULT = 66; //默认请求权限
    int REQUEST_CODE_PERMISSION_CAMERA = 100; //请求相机权限
    int POINT_STATE_NORMAL = 0;
    int POINT_STATE_SELECTED = 1;
    int POINT_STATE_WRONG = 2;
}
