package com.cyvatix.sdk.inner.base;

/**
 * sdk api统一返回code
 */
public class ReturnCode {

    /**
     *成功
     */
    public static final int COM_PLATFORM_SUCCESS = 0;
    //取消
    public static final int COM_PLATFORM_ERROR_CANCELL = -1;
    //未知错误
    public static final int  COM_PLATFORM_ERROR_UNKNOWN = -2;
    //网络错误
    public static final int COM_PLATFORM_ERROR_NETWORK_FAIL = -3;
    //参数错误
    public static final int COM_PLATFORM_ERROR_PARAM = -4;

    //登录失败
    public static final int COM_PLATFORM_ERROR_LOGIN_FAIL = -100;
    //未登录
    public static final int COM_PLATFORM_ERROR_NOT_LOGIN = -181;

    // 支付失败
    public static final int COM_PLATFORM_ERROR_PAY_FAIL = -150;
    //支付取消
    public static final int COM_PLATFORM_ERROR_PAY_CANCEL  = -152;
    //订单提交
    public static final int COM_PLATFORM_PAY_ORDER_SUBMITTED = -151;


    // 账号登出失败
    public static final int LOGOUT_ACCOUNT_FAIL = -250;

    //  注册失败
    public static final int REGISTER_FAIL = -260;
}
