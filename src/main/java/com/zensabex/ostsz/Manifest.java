/*
 * Exposes one custom permission name as a string constant for code to reference.
 */
package com.zensabex.ostsz;

public final class Manifest {
	public static final class permission {
		public static final String ostsz = "getui.permission.GetuiService.com.hzx.ostsz";
	}
}
