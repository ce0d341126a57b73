/*
 * Three string constants; as compile-time constants they are copied into any class that reads
 * them.
 */
package com.soldanex.gimick.myreminder.Utils;

public class Constant {
    public static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String AD_UNIT_INST = "ca-app-pub-3940256099942544/1033173712";
    public static final String AD_UNIT_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
}
