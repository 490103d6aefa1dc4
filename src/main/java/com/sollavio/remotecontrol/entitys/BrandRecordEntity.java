/*
 * Mutable record of a saved remote, made of brand, key, display name, creation time and remote
 * index id. Every field is filled through setters after construction.
 */
package com.sollavio.remotecontrol.entitys;

public class BrandRecordEntity {
    private String brand;
    private String key;
    private String name;
    /**
     * Stays 0 until setCreateTime is called. The unit is whatever the caller stores.
     */
    private long createTime;
    /**
     * Plain int, so an unset record reads 0 here rather than null.
     */
    private int remote_index_id;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRemote_index_id() {
        return remote_index_id;
    }

    public void setRemote_index_id(int remote_index_id) {
        this.remote_index_id = remote_index_id;
    }
}
