package com.welrevik.sungoals.io.model.deserialize;

import java.util.Comparator;

/**
 * Orders matches by matchDate first, then by group name.
 */
public class FixscoreComparator implements Comparator<Fixscore> {

    @Override
    public int compare(Fixscore lhs, Fixscore rhs) {
        // Subtracting two longs can overflow for extreme values. For ordinary timestamps the sign
        // gives the order, for example 1000 minus 2000 gives -1000, which returns -1.
        long diff = lhs.getMatchDate() - rhs.getMatchDate();
        int returnVal;
        if(diff < 0) {
            returnVal = -1;
        } else if(diff > 0) {
            returnVal = 1;
        } else {
            // date is the same - compare by group name instead
            if(lhs.getGroupName() != null && rhs.getGroupName() != null) {
                returnVal = lhs.getGroupName().compareTo(rhs.getGroupName());
            } else {
                // A match without a group name comes first; two without one compare as equal.
                returnVal = (lhs.getGroupName() == null ? 0 : 1) - (rhs.getGroupName() == null ? 0 : 1);
            }
        }
        return returnVal;
    }
}
