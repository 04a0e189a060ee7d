package net.welretro.android.struct;

import o4.b_2;

/**
 * id is a primitive int, so it reads 0 when never assigned.
 */
public class CreateBrilavioResponse {
    @b_2("id")
    private int id;

    public CreateBrilavioResponse() {

    }

    public int getId() {
        return id;
    }


}
