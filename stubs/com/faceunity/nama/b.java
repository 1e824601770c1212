// Stand-in for FaceUnity's beauty module (obfuscated com.faceunity.nama.b, not served by any registry): set up
// once per process; there are no beauty models to load here.
package com.faceunity.nama;

import android.content.Context;

public class b {
    private static final b INSTANCE = new b();
    private boolean setUp;

    public static b getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        setUp = true;
    }

    public boolean isSetUp() {
        return setUp;
    }
}
