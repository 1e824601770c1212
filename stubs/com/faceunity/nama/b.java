// Stand-in for FaceUnity's beauty module (obfuscated com.faceunity.nama.b, not served by any registry): there
// are no beauty models to load here, so setting it up has nothing to do.
package com.faceunity.nama;

import android.content.Context;

public class b {
    private static final b INSTANCE = new b();

    public static b getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
    }
}
