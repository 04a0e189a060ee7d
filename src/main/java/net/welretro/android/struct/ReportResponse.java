package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds only a message; getMessage is null until assigned.
 */
public class ReportResponse {
    @b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
