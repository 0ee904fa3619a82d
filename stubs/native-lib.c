/*
 * Stand-in for the app's native library native-lib, which hides the request parameter names.
 * It spells out no names: each JNI method returns its array holding the positions as names
 * ("0", "1", ...), and the back-end stand-in reads those parameters by position.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* {"<key>":["0","1",...,"<count-1>"]} */
static jstring positions(JNIEnv *env, const char *key, int count) {
    char json[256];
    int len = snprintf(json, sizeof json, "{\"%s\":[", key);
    for (int i = 0; i < count; i++) {
        len += snprintf(json + len, sizeof json - len, "%s\"%d\"", i ? "," : "", i);
    }
    snprintf(json + len, sizeof json - len, "]}");
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT jstring JNICALL
Java_com_oblara_research_bestmarketing_marketingresearch_Activity_LoginActivity_LoginJNI(JNIEnv *env, jobject thiz) {
    return positions(env, "Login", 5);
}

JNIEXPORT jstring JNICALL
Java_com_oblara_research_bestmarketing_marketingresearch_Activity_RegistrationActivity_RegisterJNI(JNIEnv *env, jobject thiz) {
    return positions(env, "Register", 9);
}

JNIEXPORT jstring JNICALL
Java_com_oblara_research_bestmarketing_marketingresearch_Fragment_FragmentPaytmRequest_WalletCreateJNI(JNIEnv *env, jobject thiz) {
    return positions(env, "WalletCreate", 3);
}
