package com.sollavio.remotecontrol.entitys;

import net.dalbero.decode.sdk.utils.Constants.CategoryID;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An appliance type of the add popup. ALL is the one list of the nine types: the popup shows it and
 * the catalogue takes each remote's category name and id from it by key.
 */
public class AnElectricApplianceEntity {
    public static final List<AnElectricApplianceEntity> ALL = Collections.unmodifiableList(Arrays.asList(
            new AnElectricApplianceEntity("1", "风扇", CategoryID.FAN),
            new AnElectricApplianceEntity("2", "电视", CategoryID.TV),
            new AnElectricApplianceEntity("3", "机顶盒", CategoryID.STB),
            new AnElectricApplianceEntity("4", "空调", CategoryID.AIR_CONDITIONER),
            new AnElectricApplianceEntity("5", "投影仪", CategoryID.PROJECTOR),
            new AnElectricApplianceEntity("6", "音响", CategoryID.STEREO),
            new AnElectricApplianceEntity("7", "灯", CategoryID.LIGHT),
            new AnElectricApplianceEntity("8", "DVD", CategoryID.DVD),
            new AnElectricApplianceEntity("9", "空气净化器", CategoryID.AIR_CLEANER)));

    private final String key;
    private final String name;
    private final int categoryId;

    public AnElectricApplianceEntity(String key, String name, CategoryID category) {
        this.key = key;
        this.name = name;
        this.categoryId = category.getValue();
    }

    public static AnElectricApplianceEntity byKey(String key) {
        for (AnElectricApplianceEntity e : ALL) {
            if (e.key.equals(key)) return e;
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
