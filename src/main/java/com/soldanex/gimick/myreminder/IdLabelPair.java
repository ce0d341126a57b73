/*
 * Mutable pair of an int id and a string label, both public fields.
 */
package com.soldanex.gimick.myreminder;

public class IdLabelPair {
    public int resId;
    public String label;

    public IdLabelPair(int resId, String label) {
        this.resId = resId;
        this.label = label;
    }
}
