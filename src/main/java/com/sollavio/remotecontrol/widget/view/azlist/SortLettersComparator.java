package com.sollavio.remotecontrol.widget.view.azlist;

import com.sollavio.remotecontrol.entitys.AZItemEntity;

import java.util.Comparator;

/**
 * Orders by sort letter, A to Z, with "#" last. Entries of one letter keep their order.
 */
public class SortLettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        String a = o1.getSortLetters();
        String b = o2.getSortLetters();
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
