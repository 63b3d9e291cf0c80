// Stand-in for the puzzle library's NumberStraightLayout: a layout cut with straight lines.
package com.xiaopo.flying.puzzle.template.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {
    public NumberStraightLayout(int count, int theme) {
        super(count, theme, 0);
    }
}
