// Stand-in for OPPO (Heytap) push's result callback (obfuscated f.h.a.a.b.a, not served by any registry).
package f.h.a.a.b;

public interface a {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String result);
}
