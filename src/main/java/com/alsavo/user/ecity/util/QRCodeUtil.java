/*
 * Draws text as a black-on-white QR code bitmap and puts it into an image view, encoding the text
 * as UTF-8 so that non-ASCII characters keep their bytes.
 */
package com.alsavo.user.ecity.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * Draws a QR code of text, width by height pixels, into imageView. Empty text or an encoding
     * failure leaves the view as it was.
     */
    public static void createImage(ImageView imageView, String text, int width, int height) {
        // QRCodeWriter refuses empty contents, so this check returns first and the view keeps its
        // current image.
        if (text == null || text.length() == 0) {
            return;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return;
        }
        // The pixels are row-major, so point (x, y) sits at y * width + x: with width 200, the
        // point (3, 2) is index 403. matrix.get takes x first, then y.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because each row in pixels holds exactly width entries.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        imageView.setImageBitmap(bitmap);
    }
}
