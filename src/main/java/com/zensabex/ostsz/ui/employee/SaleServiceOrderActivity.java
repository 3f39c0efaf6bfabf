/*
 * Declares an empty class with no fields or methods.
 */
package com.zensabex.ostsz.ui.employee;

public class SaleServiceOrderActivity {
}
