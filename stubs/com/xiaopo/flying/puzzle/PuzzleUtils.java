// Stand-in for the puzzle library's PuzzleUtils: the layouts for a piece count.
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.template.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    // type 0 slant, 1 straight; themes 0 and 1.
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(getPuzzleLayout(i / 2, count, i % 2));
        }
        return list;
    }
}
