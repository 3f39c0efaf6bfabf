/*
 * Callback interface with a single hook for a failed download; it does not extend BaseUI.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

public interface UpDateIntereface {
    void downloadFail();
}
