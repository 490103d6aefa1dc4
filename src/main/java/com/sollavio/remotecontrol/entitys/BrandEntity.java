/*
 * Immutable pair of a brand name and the name of its category, both fixed when the object is
 * built.
 */
package com.sollavio.remotecontrol.entitys;

public class BrandEntity {
    private final String name;
    private final String category_name;

    public BrandEntity(String name, String category_name) {
        this.name = name;
        this.category_name = category_name;
    }

    public String getName() {
        return name;
    }

    public String getCategory_name() {
        return category_name;
    }
}
