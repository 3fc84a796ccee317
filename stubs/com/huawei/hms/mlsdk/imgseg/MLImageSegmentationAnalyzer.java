/*
 * Stand-in for the ML kit's person-segmentation analyzer (no served package): keeps the pixels
 * that differ from the photo's border colour and reports none (null) when nothing, or everything,
 * differs.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class MLImageSegmentationAnalyzer {

    public static MLImageSegmentationAnalyzer create() {
        return new MLImageSegmentationAnalyzer();
    }

    /** The foreground on a transparent background, or null when no foreground was found. */
    public Bitmap analyseFrame(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // The border colour: per channel, the median of the pixels along the four edges.
        ArrayList<Integer> border = new ArrayList<>();
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) border.add(px[i]);
        }
        int[] background = new int[4];
        for (int c = 0; c < 4; c++) {
            int shift = c * 8;
            int[] values = border.stream().mapToInt(p -> (p >>> shift) & 0xFF).sorted().toArray();
            background[c] = values[values.length / 2];
        }
        int kept = 0;
        for (int i = 0; i < px.length; i++) {
            int diff = 0;
            for (int c = 0; c < 4; c++) diff += Math.abs(((px[i] >>> (c * 8)) & 0xFF) - background[c]);
            if (diff > 60) kept++;
            else px[i] = 0;
        }
        if (kept == 0 || kept == px.length) return null;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
