/*
 * Immutable row describing one remote: its id, category id and name, sub-category, brand and
 * remote_map string, all fixed by the constructor.
 */
package com.sollavio.remotecontrol.entitys;

public class RemoteIndexEntity {
    private final int id;
    private final int category_id;
    private final String category_name;
    private final int sub_cate;
    private final String brand;
    private final String remote_map;

    /**
     * Takes the six values in field order and stores them without checking or parsing them.
     */
    public RemoteIndexEntity(int id, int category_id, String category_name, int sub_cate, String brand, String remote_map) {
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.sub_cate = sub_cate;
        this.brand = brand;
        this.remote_map = remote_map;
    }

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getSub_cate() {
        return sub_cate;
    }

    public String getBrand() {
        return brand;
    }

    public String getRemote_map() {
        return remote_map;
    }
}
