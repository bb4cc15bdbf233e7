package com.manymobi.ljj.zxing;

/**
 * Replacement of the scan mode of the maker's utility library com.manymobi.ljj (no registry serves
 * it): which kind of code {@link ZxingFragment} reads.
 */
public enum ScanMode {
    /** QR codes. */
    QR_CODE,
    /** One-dimensional bar codes (EAN, UPC, Code 39/93/128, ITF, Codabar). */
    BAR_CODE
}
