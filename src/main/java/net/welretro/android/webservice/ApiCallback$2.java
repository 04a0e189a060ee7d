/*
 * Gson type token that captures the Error class for error bodies.
 */
package net.welretro.android.webservice;

import com.google.gson.reflect.TypeToken;

class ApiCallback$2 extends TypeToken<net.welretro.android.struct.Error> {
    public ApiCallback$2() {
    }
}
