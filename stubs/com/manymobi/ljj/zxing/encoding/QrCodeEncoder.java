package com.manymobi.ljj.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Replacement of the QR encoder of the maker's utility library com.manymobi.ljj (its second
 * package name), which no registry serves: real QR codes with ZXing core, through
 * {@link com.manymobi.ljj.zxing.encode.QrCodeEncoder}.
 */
public class QrCodeEncoder extends com.manymobi.ljj.zxing.encode.QrCodeEncoder {

    /** A QR code of the text at {@link #DEFAULT_SIZE}; null for an empty text. */
    public static Bitmap createQrBitmap(String content) {
        return encode(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    /**
     * A QR code of the text at {@link #DEFAULT_SIZE} with the logo drawn over its centre, a fifth
     * of its side wide. The code uses the highest error correction, so it still reads with the
     * logo over it. A null logo gives the plain code.
     */
    public static Bitmap createQrCode(String content, Bitmap logo) {
        Bitmap code = encode(content, DEFAULT_SIZE, DEFAULT_SIZE, ErrorCorrectionLevel.H);
        if (code == null || logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return code;
        }
        int side = DEFAULT_SIZE / 5;
        // The longer side of the logo gets the full size; the other keeps the logo's proportions.
        int logoWidth = logo.getWidth() >= logo.getHeight() ? side : side * logo.getWidth() / logo.getHeight();
        int logoHeight = logo.getHeight() >= logo.getWidth() ? side : side * logo.getHeight() / logo.getWidth();
        int left = (DEFAULT_SIZE - logoWidth) / 2;
        int top = (DEFAULT_SIZE - logoHeight) / 2;
        new Canvas(code).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        return code;
    }
}
