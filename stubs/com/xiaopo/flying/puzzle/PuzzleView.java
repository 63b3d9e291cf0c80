// Stand-in for the puzzle library's PuzzleView: draws the pieces of a layout; a tap selects one.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzlePiece handling;
    private OnPieceSelectedListener listener;
    private boolean needDrawLine, needDrawOuterLine, touchEnable = true;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(0xFF666666);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(6);
        selectPaint.setColor(0xFFFF9800);
    }

    // Drops the pieces: the caller adds them again.
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        if (handling != null) {
            handling = null;
            if (listener != null) listener.onPieceUnSelected();
        }
        invalidate();
    }

    // One bitmap for each area, in order; bitmaps beyond the areas are left out.
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (pieces.size() < layout.areas.size()) pieces.add(new PuzzlePiece(bitmap, layout.areas.get(pieces.size())));
        }
        invalidate();
    }

    public void replace(Bitmap bitmap) {
        if (handling == null) return;
        handling.bitmap = bitmap;
        handling.state.reset();
        invalidate();
    }

    public void flipHorizontally() {
        turn(-1, 1, 0);
    }

    public void flipVertically() {
        turn(1, -1, 0);
    }

    public void rotate(float degrees) {
        turn(1, 1, degrees);
    }

    private void turn(float sx, float sy, float degrees) {
        if (handling == null) return;
        handling.state.postScale(sx, sy);
        handling.state.postRotate(degrees);
        invalidate();
    }

    public PuzzlePiece getHandlingPiece() {
        return handling;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (PuzzlePiece piece : pieces) {
            if (piece.bitmap == null) continue;
            canvas.save();
            canvas.clipPath(piece.path(w, h));
            canvas.drawBitmap(piece.bitmap, piece.matrix(w, h), bitmapPaint);
            canvas.restore();
        }
        if (needDrawLine && layout != null) {
            for (float[] area : layout.areas) canvas.drawPath(PuzzlePiece.path(area, w, h), linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(0, 0, w, h, linePaint);
        if (handling != null) canvas.drawPath(handling.path(w, h), selectPaint);
    }

    // A tap selects the piece under it; a tap outside the pieces or on the selected one unselects.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return false;
        // Only the lift of a touch is read here, so a drag or pinch acts as a tap where the finger
        // leaves. The library's PuzzleView also lets touch drag and zoom the pieces.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PuzzlePiece hit = null;
            for (PuzzlePiece piece : pieces) {
                if (piece.contains(event.getX() / getWidth(), event.getY() / getHeight())) hit = piece;
            }
            handling = hit == handling ? null : hit;
            if (listener != null) {
                if (handling == null) listener.onPieceUnSelected();
                else listener.onPieceSelected(handling, pieces.indexOf(handling));
            }
            invalidate();
        }
        return true;
    }

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int pos);

        void onPieceUnSelected();
    }
}
