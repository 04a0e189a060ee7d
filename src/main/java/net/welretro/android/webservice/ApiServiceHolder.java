/*
 * Holds a static service slot that stays null until assigned.
 */
package net.welretro.android.webservice;

public abstract class ApiServiceHolder {
    public static WelretroApiService apiService = null;
}
