package com.oblara.research.bestmarketing.marketingresearch;

/**
 * Every back-end URL, built by getAllAPI() from the one base-URL setting.
 */
public class InitAPI {
    /** Base URL of the back end; by default this machine. Runs and tests point it elsewhere. */
    public static String BASE_URL = "http://localhost:8080/api/";

    public static String Login;
    public static String Registration;
    public static String GetBalance;
    public static String getAds;
    public static String Notification;
    public static String gettask;
    public static String RealClickReport;
    public static String EarningReport;
    public static String WalletCreate;
    public static String GetAllWallet;
    public static String verifyReferral;
    public static String Credit;

    /**
     * Must run after BASE_URL is final and before any request. Until then every URL is null, and
     * changing BASE_URL later updates none of them. BASE_URL needs its trailing slash, since each
     * name is appended straight to it.
     */
    public static void getAllAPI() {
        Login = BASE_URL + "login";
        Registration = BASE_URL + "register";
        GetBalance = BASE_URL + "getBalance";
        getAds = BASE_URL + "getAds";
        Notification = BASE_URL + "notification";
        gettask = BASE_URL + "gettask";
        RealClickReport = BASE_URL + "realClickReport";
        EarningReport = BASE_URL + "earningReport";
        WalletCreate = BASE_URL + "walletCreate";
        GetAllWallet = BASE_URL + "getAllWallet";
        verifyReferral = BASE_URL + "verifyReferral";
        Credit = BASE_URL + "credit";
    }
}
