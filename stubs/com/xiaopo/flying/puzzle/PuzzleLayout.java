// Stand-in for the puzzle library's PuzzleLayout: the areas of a layout as quadrilaterals in 0..1.
package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    // Each area: x0,y0 .. x3,y3, corners in order.
    final List<float[]> areas = new ArrayList<>();
    private final int theme;

    // Bands of about sqrt(count) pieces each (theme 0 rows, theme 1 columns); tilt slants the cuts.
    protected PuzzleLayout(int count, int theme, float tilt) {
        this.theme = theme;
        if (count == 1 && theme == 1) {
            float k = tilt != 0 ? .1f : 0;
            areas.add(new float[]{.1f + k, .1f, .9f, .1f, .9f - k, .9f, .1f, .9f});
            return;
        }
        int bands = (int) Math.ceil(Math.sqrt(count));
        for (int j = 0, done = 0; j < bands; j++) {
            int n = count / bands + (j >= bands - count % bands ? 1 : 0);
            float b0 = (float) j / bands, b1 = (float) (j + 1) / bands, m = (b0 + b1) / 2;
            float e0 = j == 0 ? 0 : (j % 2 == 0 ? tilt : -tilt), e1 = j == bands - 1 ? 0 : (j % 2 == 0 ? -tilt : tilt);
            for (int i = 0; i < n; i++, done++) {
                float d0 = i == 0 ? 0 : (i % 2 == 0 ? tilt : -tilt), d1 = i == n - 1 ? 0 : (i % 2 == 0 ? -tilt : tilt);
                float c0 = (float) i / n, c1 = (float) (i + 1) / n;
                float[] a = new float[8];
                corner(a, 0, c0, d0, m, b0, e0);
                corner(a, 2, c1, d1, m, b0, e0);
                corner(a, 4, c1, d1, m, b1, e1);
                corner(a, 6, c0, d0, m, b1, e1);
                if (theme == 1) {
                    for (int k = 0; k < 8; k += 2) {
                        float t = a[k];
                        a[k] = a[k + 1];
                        a[k + 1] = t;
                    }
                }
                areas.add(a);
            }
        }
    }

    // Where the cut x = c + d(y - m) meets the band line y = b + e(x - .5).
    private static void corner(float[] a, int at, float c, float d, float m, float b, float e) {
        float x = (c + d * (b - e / 2 - m)) / (1 - d * e);
        a[at] = x;
        a[at + 1] = b + e * (x - .5f);
    }

    public int getTheme() {
        return theme;
    }
}
