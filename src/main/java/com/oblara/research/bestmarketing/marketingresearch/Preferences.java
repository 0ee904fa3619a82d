/*
 * Wraps one private SharedPreferences file with a typed getter and setter per key, so callers
 * never handle key strings. Most values are strings read through get with a default of "" or "0".
 * The referral status is a boolean and the click count an int, each stored with its own type.
 * Setters use apply, so the value is visible at once in this process while the disk write finishes
 * later.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved state in one SharedPreferences file. Values the code parses as numbers default
 * to numbers, the others to "".
 */
public class Preferences {
    /**
     * The file name. Changing it starts every user with empty values, because the old data stays
     * under the old name.
     */
    private static final String PREF_NAME = "marketing_research";

    /**
     * These key strings are what is stored on disk; renaming one makes its saved value
     * unreachable.
     */
    private static final String PRE_Token = "PRE_Token";
    private static final String PRE_TokenFCM = "PRE_TokenFCM";
    private static final String PRE_Id = "PRE_Id";
    private static final String PRE_Name = "PRE_Name";
    private static final String PRE_Mobile = "PRE_Mobile";
    private static final String PRE_Balance = "PRE_Balance";
    private static final String PRE_Referral = "PRE_Referral";
    private static final String PRE_ReferralStatus = "PRE_ReferralStatus";
    private static final String PRE_Imei = "PRE_Imei";
    private static final String PRE_Imei2 = "PRE_Imei2";
    private static final String PRE_G_MaxClick = "PRE_G_MaxClick";
    private static final String PRE_F_MaxClick = "PRE_F_MaxClick";
    private static final String PRE_ImapressionSecound = "PRE_ImapressionSecound";
    private static final String PRE_ad_Type = "PRE_ad_Type";
    private static final String PRE_TelegramUrl = "PRE_TelegramUrl";
    private static final String PRE_GoogleAppId = "PRE_GoogleAppId";
    private static final String PRE_YoutubeUrl = "PRE_YoutubeUrl";
    private static final String PRE_currDate = "PRE_currDate";
    private static final String PRE_ClickCount = "PRE_ClickCount";

    /**
     * Opened once per instance; SharedPreferences objects are cached per name, so every instance
     * of this class sees the same values.
     */
    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each key keeps one type: reading with getString a key that was stored as an int or boolean
     * throws ClassCastException.
     */
    private String get(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    private void set(String key, String value) {
        // apply returns at once and writes in the background; commit would block the caller until
        // the write ends.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getPRE_Token() {
        // Never null: putString with null removes the key, so the default "" comes back after
        // that.
        return get(PRE_Token, "");
    }

    public void setPRE_Token(String value) {
        set(PRE_Token, value);
    }

    /**
     * The class has no setter for this key, so this returns "" until the file holds a value for
     * it.
     */
    public String getPRE_TokenFCM() {
        return get(PRE_TokenFCM, "");
    }

    public String getPRE_Id() {
        return get(PRE_Id, "");
    }

    public void setPRE_Id(String value) {
        set(PRE_Id, value);
    }

    public String getPRE_Name() {
        return get(PRE_Name, "");
    }

    public void setPRE_Name(String value) {
        set(PRE_Name, value);
    }

    public String getPRE_Mobile() {
        return get(PRE_Mobile, "");
    }

    public void setPRE_Mobile(String value) {
        set(PRE_Mobile, value);
    }

    public String getPRE_Balance() {
        // Before any balance is saved this yields "0", so Integer.parseInt or Double.parseDouble
        // gives 0 instead of throwing as it would on "".
        return get(PRE_Balance, "0");
    }

    public void setPRE_Balance(String value) {
        set(PRE_Balance, value);
    }

    public String getPRE_Referral() {
        return get(PRE_Referral, "");
    }

    public void setPRE_Referral(String value) {
        set(PRE_Referral, value);
    }

    /**
     * false until setPRE_ReferralStatus(true) has run.
     */
    public boolean getPRE_ReferralStatus() {
        return sharedPreferences.getBoolean(PRE_ReferralStatus, false);
    }

    public void setPRE_ReferralStatus(boolean value) {
        sharedPreferences.edit().putBoolean(PRE_ReferralStatus, value).apply();
    }

    public String getPRE_Imei() {
        return get(PRE_Imei, "");
    }

    public void setPRE_Imei(String value) {
        set(PRE_Imei, value);
    }

    public String getPRE_Imei2() {
        return get(PRE_Imei2, "");
    }

    public void setPRE_Imei2(String value) {
        set(PRE_Imei2, value);
    }

    public String getPRE_G_MaxClick() {
        // Defaults to "0" so it parses as a limit of zero before the server has sent one.
        return get(PRE_G_MaxClick, "0");
    }

    public void setPRE_G_MaxClick(String value) {
        set(PRE_G_MaxClick, value);
    }

    /**
     * Write-only: the class has no getter for this key, nor for ad_Type, TelegramUrl, GoogleAppId
     * or YoutubeUrl below.
     */
    public void setPRE_F_MaxClick(String value) {
        set(PRE_F_MaxClick, value);
    }

    public String getPRE_ImapressionSecound() {
        // "0" until set; stored as text, so callers parse it before using it as a number.
        return get(PRE_ImapressionSecound, "0");
    }

    public void setPRE_ImapressionSecound(String value) {
        set(PRE_ImapressionSecound, value);
    }

    public void setPRE_ad_Type(String value) {
        set(PRE_ad_Type, value);
    }

    public void setPRE_TelegramUrl(String value) {
        set(PRE_TelegramUrl, value);
    }

    public void setPRE_GoogleAppId(String value) {
        set(PRE_GoogleAppId, value);
    }

    public void setPRE_YoutubeUrl(String value) {
        set(PRE_YoutubeUrl, value);
    }

    public String getPRE_currDate() {
        return get(PRE_currDate, "");
    }

    /**
     * Stored exactly as given; the class neither parses nor checks its format.
     */
    public void setPRE_currDate(String value) {
        set(PRE_currDate, value);
    }

    /**
     * Stored as an int, not a string; Utils.newAd raises it by one on each ad tap.
     */
    public int getPRE_ClickCount() {
        return sharedPreferences.getInt(PRE_ClickCount, 0);
    }

    /**
     * Callers count by reading, adding one and writing back, as Utils.newAd does, so a stored 4
     * becomes 5.
     */
    public void setPRE_ClickCount(int value) {
        sharedPreferences.edit().putInt(PRE_ClickCount, value).apply();
    }
}
