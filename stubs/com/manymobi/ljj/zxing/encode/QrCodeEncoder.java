package com.manymobi.ljj.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Replacement of the QR encoder of the maker's utility library com.manymobi.ljj, which no registry
 * serves: draws real QR codes with ZXing core. {@code zxing.encoding.QrCodeEncoder} extends it.
 */
public class QrCodeEncoder {

    /** Side in pixels used where the caller gives no size, or 0 (a view not laid out yet). */
    protected static final int DEFAULT_SIZE = 400;

    /**
     * A black-on-white QR code of the text, width x height pixels. A size of 0 or less takes the
     * other side, or {@link #DEFAULT_SIZE}. Returns null for an empty text or one too long to encode.
     */
    public static Bitmap encode(String content, int width, int height) {
        return encode(content, width, height, ErrorCorrectionLevel.M);
    }

    protected static Bitmap encode(String content, int width, int height, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width <= 0) {
            width = height > 0 ? height : DEFAULT_SIZE;
        }
        if (height <= 0) {
            height = width;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
