// Stand-in for the puzzle library's PuzzlePiece: a bitmap in one area, with its flips and turns.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class PuzzlePiece {
    Bitmap bitmap;
    final float[] area;
    // Flips and turns about the bitmap's centre, in screen directions.
    final Matrix state = new Matrix();

    PuzzlePiece(Bitmap bitmap, float[] area) {
        this.bitmap = bitmap;
        this.area = area;
    }

    Path path(int w, int h) {
        return path(area, w, h);
    }

    static Path path(float[] area, int w, int h) {
        Path p = new Path();
        p.moveTo(area[0] * w, area[1] * h);
        for (int k = 2; k < 8; k += 2) {
            p.lineTo(area[k] * w, area[k + 1] * h);
        }
        p.close();
        return p;
    }

    // Centre-crops the turned bitmap into the area's bounds.
    Matrix matrix(int w, int h) {
        RectF b = new RectF();
        path(w, h).computeBounds(b, true);
        Matrix m = new Matrix();
        m.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postConcat(state);
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(r);
        float s = Math.max(b.width() / r.width(), b.height() / r.height());
        m.postScale(s, s);
        m.postTranslate(b.centerX(), b.centerY());
        return m;
    }

    // Inside when the point is on one side of every edge (areas are convex).
    boolean contains(float x, float y) {
        int sides = 0;
        for (int k = 0; k < 8; k += 2) {
            float x0 = area[k], y0 = area[k + 1], x1 = area[(k + 2) % 8], y1 = area[(k + 3) % 8];
            float cross = (x1 - x0) * (y - y0) - (y1 - y0) * (x - x0);
            sides |= cross > 0 ? 1 : cross < 0 ? 2 : 0;
        }
        return sides != 3;
    }
}
