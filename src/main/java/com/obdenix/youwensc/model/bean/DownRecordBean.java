/*
 * Holds a name, a size as text and an update flag, readable through getters only, with no setters.
 */
package com.obdenix.youwensc.model.bean;

public class DownRecordBean {
    private String name;
    private String size;
    private boolean update;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public boolean isUpdate() {
        return update;
    }
}
