package com.manymobi.ljj.zxing;

/**
 * Replacement of the scan callback of the maker's utility library com.manymobi.ljj (no registry
 * serves it): receives the text of a code that {@link ZxingFragment} has read.
 */
public interface ScanCallback {

    void onScanResult(String text);
}
