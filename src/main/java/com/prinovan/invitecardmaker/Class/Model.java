package com.prinovan.invitecardmaker.Class;

/**
 * One entry of the photo filter row: the filter's name as listed in Photo_Edit_Activity's NAME.
 */
public class Model {
    private String name;

    public Model(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
