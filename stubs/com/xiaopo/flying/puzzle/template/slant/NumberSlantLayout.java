// Stand-in for the puzzle library's NumberSlantLayout: a layout cut with tilted lines.
package com.xiaopo.flying.puzzle.template.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    public NumberSlantLayout(int count, int theme) {
        super(count, theme, .12f);
    }
}
