/*
 * Overlay crop window whose four sides are stored in the shared CropEdge enum. Because that enum
 * is static state, only one window can exist at a time. setImageRect must come first: until then
 * the view neither draws nor takes touches. Both setImageRect and setAspectRatio reset the window
 * to the largest centered box. On touch down a handle is picked via CropHandles and the finger's
 * offset to it is kept. Each move passes the offset-corrected point to that handle's EdgeHandler
 * and redraws.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixrotra.new_camera_1580.widget.view.crop.util.CropHandles;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.handler.EdgeHandler;

/**
 * 盖在画面上的裁剪框：拖中心平移，拖边或角改变大小，始终在画面(imageRect)之内。
 */
public class CropView extends View {
    /**
     * The field is static and each constructor overwrites it, so isEdgeFirst uses the value of the
     * last view created.
     */
    private static float sTouchTolerance;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The 3dp value serves both as the snap distance to the image border and as the border stroke
     * width.
     */
    private final float snapRadius;
    private Rect imageRect;
    // 宽/高，0为自由比例
    private float aspectRatio;
    private EdgeHandler handler;
    /**
     * Offset from the finger to the handle's exact position. It is added on every move so the
     * handle does not jump under the finger.
     */
    private float touchDx, touchDy;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sTouchTolerance = CropHandles.getTouchTolerance(context);
        snapRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(snapRadius);
    }

    // 框的宽或高不足三倍触摸范围时，框内靠边处先判为边
    public static boolean isEdgeFirst() {
        // For example, with a 24px tolerance a window 60px wide gives 60 < 72, so this returns
        // true.
        return CropEdge.getWidth() < 3 * sTouchTolerance || CropEdge.getHeight() < 3 * sTouchTolerance;
    }

    // 画面在本视图中的区域，裁剪框重置为其中最大的框
    public void setImageRect(Rect rect) {
        imageRect = new Rect(rect);
        resetWindow();
    }

    // 比例x:y(宽:高)，x或y为0时自由
    public void setAspectRatio(int x, int y) {
        // For example, 16:9 gives 1.78, while 0:9 or 16:0 gives 0, which means free.
        aspectRatio = x > 0 && y > 0 ? (float) x / y : 0;
        resetWindow();
    }

    public RectF getCropRect() {
        return new RectF(CropEdge.LEFT.getCoordinate(), CropEdge.TOP.getCoordinate(),
                CropEdge.RIGHT.getCoordinate(), CropEdge.BOTTOM.getCoordinate());
    }

    // 居中放入画面内该比例最大的框
    private void resetWindow() {
        if (imageRect == null) return;
        float w = imageRect.width(), h = imageRect.height();
        if (aspectRatio > 0) {
            // For example, a 1000x500 image with ratio 1 gives w/h = 2 > 1, so w becomes 500 and
            // the centered box is 500x500. With ratio 0 the box is the whole image.
            if (w / h > aspectRatio) w = h * aspectRatio;
            else h = w / aspectRatio;
        }
        CropEdge.LEFT.setCoordinate(imageRect.exactCenterX() - w / 2);
        CropEdge.RIGHT.setCoordinate(imageRect.exactCenterX() + w / 2);
        CropEdge.TOP.setCoordinate(imageRect.exactCenterY() - h / 2);
        CropEdge.BOTTOM.setCoordinate(imageRect.exactCenterY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageRect == null) return;
        RectF r = getCropRect();
        // Top and bottom strips span the full width, and the side strips only span from top to
        // bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), r.top, dimPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dimPaint);
        canvas.drawRect(r, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageRect == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = getCropRect();
                CropWindowHandler.Handle handle = CropHandles.getHandleAt(x, y, r.left, r.top, r.right, r.bottom,
                        CropHandles.getTouchTolerance(getContext()));
                // A touch that hits no handle returns false, so the event can go to other views.
                if (handle == null) return false;
                Pair<Float, Float> delta = CropHandles.getHandleDelta(handle, x, y, r.left, r.top, r.right, r.bottom);
                touchDx = delta.first;
                touchDy = delta.second;
                handler = EdgeHandler.of(handle);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handler == null) return false;
                handler.updateCropWindow(x + touchDx, y + touchDy, aspectRatio, imageRect, snapRadius);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the handler means a later MOVE without a new DOWN is ignored.
                handler = null;
                return true;
        }
        return false;
    }
}
