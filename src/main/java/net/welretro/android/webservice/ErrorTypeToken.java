/*
 * Supplies Gson with the Error type through a TypeToken subclass.
 */
package net.welretro.android.webservice;

import com.google.gson.reflect.TypeToken;

/**
 * The fully qualified name selects this package's Error rather than java.lang.Error.
 */
class ErrorTypeToken extends TypeToken<net.welretro.android.struct.Error> {
    public ErrorTypeToken() {}
}
