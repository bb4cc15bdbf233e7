package com.manymobi.ljj.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plain stand-in for the camera scanner of the maker's utility library com.manymobi.ljj (no
 * registry serves it, and no camera can be had here). It shows a plain scanner frame; the picture
 * of a code is handed to {@link #scan(Bitmap)} (by a test or the start command), which reads it
 * with ZXing's readers for the fragment's {@link ScanMode} and reports the text to the
 * {@link ScanCallback}.
 */
public class ZxingFragment extends Fragment {

    private static final String ARG_MODE = "scanMode";

    private ScanCallback callback;

    public static ZxingFragment newInstance(ScanMode mode, ScanCallback callback) {
        ZxingFragment fragment = new ZxingFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_MODE, mode);
        fragment.setArguments(arguments);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameView(inflater.getContext(), getMode());
    }

    /**
     * Reads the code in the picture as the camera would have seen it. When one is found, its text
     * goes to the callback and is returned; otherwise nothing is reported and null is returned.
     */
    public String scan(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Reader reader = getMode() == ScanMode.QR_CODE ? new QRCodeReader() : new MultiFormatOneDReader(hints);
        String text;
        try {
            text = reader.decode(image, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
        if (callback != null) {
            callback.onScanResult(text);
        }
        return text;
    }

    private ScanMode getMode() {
        ScanMode mode = getArguments() == null ? null : (ScanMode) getArguments().getSerializable(ARG_MODE);
        return mode == null ? ScanMode.QR_CODE : mode;
    }

    /** A dark screen with a green frame where the code goes: square for QR codes, wide for bar codes. */
    private static class FrameView extends View {
        private final ScanMode mode;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context, ScanMode mode) {
            super(context);
            this.mode = mode;
            setBackgroundColor(Color.rgb(32, 32, 32));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float frameWidth = mode == ScanMode.QR_CODE ? Math.min(getWidth(), getHeight()) * 0.6f : getWidth() * 0.8f;
            float frameHeight = mode == ScanMode.QR_CODE ? frameWidth : frameWidth * 0.4f;
            float left = (getWidth() - frameWidth) / 2;
            float top = (getHeight() - frameHeight) / 2;
            canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
        }
    }
}
