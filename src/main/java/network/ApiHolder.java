/*
 * Holds one static Api reference, separate from the field that ApiClient caches.
 */
package network;

import net.welretro.android.webservice.Api;

public final class ApiHolder {
    public static Api api;
}
