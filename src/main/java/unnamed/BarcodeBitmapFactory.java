/*
 * Encodes a string as a barcode bitmap with ZXing, then copies the resulting bit matrix into black
 * and white ARGB pixels. Empty data, a missing format, a non-positive size and any encoding
 * exception all give null rather than an exception.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a booking or member barcode, dark on white, to fill the given size.
 */
public final class BarcodeBitmapFactory {

    private BarcodeBitmapFactory() {
    }

    /**
     * The barcode of data in format, width by height pixels with margin quiet-zone modules around
     * it; null when there is no data or it cannot be encoded in that format.
     */
    public static Bitmap createBitmap(final Resources resources, final String data, final BarcodeFormat format,
                                      final int width, final int height, final int margin) {
        // These checks run before encoding, so empty data or a zero size returns null without
        // calling the writer; margin is passed on without a check.
        if (data == null || data.isEmpty() || format == null || width <= 0 || height <= 0) {
            return null;
        }
        final Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        final BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(data, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The bitmap takes the matrix's own size rather than width and height, because the writer
        // may return a larger matrix when the code needs more modules than the requested size
        // holds.
        final int matrixWidth = matrix.getWidth();
        final int matrixHeight = matrix.getHeight();
        final int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row: in a 300-wide matrix, module (5, 2) lands at index 2 *
            // 300 + 5 = 605.
            final int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        final Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
