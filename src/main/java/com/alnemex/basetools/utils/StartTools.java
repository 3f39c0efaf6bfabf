/*
 * Shrinks a grade by repeated division by five until it is at most ten.
 */
package com.alnemex.basetools.utils;

public class StartTools {

    public static  int limited(int grade){
        int level = grade/5;

        // E.g. 300 gives 60, then 12, then 2.
        if (level>10){
            level = limited(level);
        }

        return level;
    }
}
