/*
 * Holds a mutable static base URL ending with a slash after index.php.
 */
package com.zensabex.ostsz.common;

public class HttpConfig {
    public static String BaseUrl="https://ost.service.example/index.php/";
}
