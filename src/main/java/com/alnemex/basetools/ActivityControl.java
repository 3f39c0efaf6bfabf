/*
 * Declares a pair of calls that add and remove a given Context.
 */
package com.alnemex.basetools;

import android.content.Context;

public interface ActivityControl {
    void addActivity(Context context);

    void removeActivity(Context context);
}
