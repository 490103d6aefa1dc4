/*
 * Mutable record of a type string, a creation time and a path. The strings stay null and the time
 * stays 0 until their setters run.
 */
package com.sollavio.remotecontrol.entitys;

public class RecordEntity {
    private String type;
    private long createTime;
    private String path;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
