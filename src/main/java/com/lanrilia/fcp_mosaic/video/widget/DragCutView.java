/*
 * Shows a movable, resizable crop frame and reports its inner rectangle in the parent's
 * coordinates. A touch-down records the view's layout bounds, the raw pointer position and a drag
 * zone from getDirection. Each move turns into a per-event delta that delDrag sends either to
 * center, which shifts the whole view, or to left, top, right and bottom, which move the recorded
 * edges before the view is laid out from them. Those clamps read the parent size stored by
 * setParentWH, so it should be set before dragging. onDraw paints a border inset by offset plus
 * corner brackets from the rects built in onSizeChanged, and the location getters apply the same
 * offset so callers get the frame line rather than the view edge.
 */
package com.lanrilia.fcp_mosaic.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrilia.icon.R;

public class DragCutView extends View implements View.OnTouchListener {
    /**
     * Zone chosen at touch-down, one of the constants below. It is reset to 0 on release, which
     * matches no case, so moves do nothing until the next down.
     */
    private int dragDirection;
    private static final int LEFT_TOP = 17;//左上角
    private static final int RIGHT_TOP = 18;//右上角
    private static final int LEFT_BOTTOM = 19;//左下
    private static final int RIGHT_BOTTOM = 20;//右下
    private static final int TOP = 21;//顶部
    private static final int LEFT = 22;
    private static final int BOTTOM = 23;
    private static final int RIGHT = 24;
    private static final int CENTER = 25;

    /**
     * Limits used by the edge and move clamps. Both stay 0 until setParentWH is called.
     */
    protected int screenWidth;//屏幕宽
    protected int screenHeight;//屏幕高

    //当前View距ROOT的左边距
    private int oriLeft;
    /**
     * Together with oriLeft, the view's edges at touch-down in parent coordinates. The edge
     * methods add each move's delta to them and delDrag lays the view out from them, so changes
     * build up over one gesture.
     */
    private int oriRight;
    private int oriTop;
    private int oriBottom;
    /**
     * View being dragged, taken from onTouch or set to this on the first draw. The location
     * getters return null while it is unset.
     */
    private View view;
    protected Paint borderPaint = new Paint();//边框画笔
    protected Paint fillPaint = new Paint();//填充颜色
    protected Paint connerPaint = new Paint();//角落画笔

    private Drawable icLeftTop;
    private Drawable icRightTop;

    /**
     * One square of side offset*2 per corner of the view, rebuilt by onSizeChanged. onDraw anchors
     * the corner brackets on their outer edges.
     */
    private Rect leftTopRect;
    private Rect rightTopRect;
    private Rect leftBottomRect;
    private Rect rightBottomRect;

    /**
     * Raw screen position of the previous event. Each move measures from here and then overwrites
     * it, so deltas are per event, not from the touch-down.
     */
    protected int lastX;
    protected int lastY;

    /**
     * Margin in px between the view edge and the drawn frame. The border, edge clamps, minimum
     * size, cut size and location getters all shift by it.
     */
    private int offset = 3;

    public DragCutView(Context context) {
        super(context);
        // Every constructor registers the view as its own touch listener, so onTouch receives this
        // view's gestures.
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        initScreenW_H();
    }

    /**
     * 初始化角落图标
     */
    protected void initScreenW_H() {
        icLeftTop = ContextCompat.getDrawable(getContext(), R.mipmap.ic_video_image_del);
        icRightTop = ContextCompat.getDrawable(getContext(), R.mipmap.ic_video_image_scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置画笔
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        //绘制边框
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, borderPaint);
        // The fill colour is transparent, so this pass leaves the content under the frame visible.
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
        //内部填充色
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, fillPaint);

        //绘制四个角
        connerPaint.setAntiAlias(true);//抗锯齿
        connerPaint.setColor(Color.WHITE);
        connerPaint.setStrokeWidth(10);
        connerPaint.setStyle(Paint.Style.STROKE);
        //四个角
        canvas.drawLine(leftTopRect.left - 4, leftTopRect.top, leftTopRect.left + 50, leftTopRect.top, connerPaint);
        canvas.drawLine(leftTopRect.left, leftTopRect.top, leftTopRect.left, leftTopRect.top + 50, connerPaint);

        canvas.drawLine(rightTopRect.right - 4, rightTopRect.top, rightTopRect.right - 50, rightTopRect.top, connerPaint);
        canvas.drawLine(rightTopRect.right, rightTopRect.top, rightTopRect.right, rightTopRect.top + 50, connerPaint);

        canvas.drawLine(leftBottomRect.left, leftBottomRect.bottom, leftBottomRect.left, leftBottomRect.bottom - 50, connerPaint);
        canvas.drawLine(leftBottomRect.left - 4, leftBottomRect.bottom, leftBottomRect.left + 50, leftBottomRect.bottom, connerPaint);

        canvas.drawLine(rightBottomRect.right - 4, rightBottomRect.bottom, rightBottomRect.right - 50, rightBottomRect.bottom, connerPaint);
        canvas.drawLine(rightBottomRect.right, rightBottomRect.bottom, rightBottomRect.right, rightBottomRect.bottom - 50, connerPaint);
        // Falls back to this view, so the location getters work before any touch has happened.
        if (view == null) {
            view = this;
        }

    }

    /**
     * Stores the container size that bounds dragging: edge drags may push right and bottom to
     * w+offset and h+offset, and moves snap back to w and h.
     */
    public void setParentWH(int w, int h) {
        screenWidth = w;
        screenHeight = h;
    }

    public int getScreeWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change because the right and bottom rects depend on the current
        // size. Example with offset 3: a 206x156 view gives rightBottomRect (200,150,206,156).
        // onDraw reads all four rects, so they must exist before the first draw.
        leftTopRect = new Rect(0, 0, offset * 2, offset * 2);
        rightTopRect = new Rect(getWidth() - offset * 2, 0, getWidth(), offset * 2);
        leftBottomRect = new Rect(0, getHeight() - offset * 2, offset * 2, getHeight());
        rightBottomRect = new Rect(getWidth() - offset * 2, getHeight() - offset * 2, getWidth(), getHeight());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Keeps the touched view so the layout calls and the getters act on the same one.
        this.view = view;

        int action = event.getAction();
        // Only the down event takes the snapshot of bounds, pointer and zone. Move and up rely on
        // these values.
        if (action == MotionEvent.ACTION_DOWN) {
            oriLeft = view.getLeft();
            oriRight = view.getRight();
            oriTop = view.getTop();
            oriBottom = view.getBottom();
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            // getX and getY are local to the view, so the zone depends on the distance from its
            // own edges.
            dragDirection = getDirection(view, (int) event.getX(), (int) event.getY());
        }
        delDrag(view, event, action);
        invalidate();
        // The gesture is taken, so its moves and release come here too.
        return true;
    }


    /**
     * Applies one event. Release clears the zone. A move takes the raw delta since the previous
     * event and routes it to the edge methods for the zone; corner zones move two edges.
     */
    protected void delDrag(View view, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_UP:
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 300 and raw X 312 give offsetX 12, so a LEFT drag moves oriLeft
                // 12 px right.
                int offsetX = (int) event.getRawX() - lastX;
                int offsetY = (int) event.getRawY() - lastY;
                switch (dragDirection) {
                    case LEFT_TOP:
                        left(view, offsetX);
                        top(view, offsetY);
                        break;
                    case RIGHT_TOP:
                        right(view, offsetX);
                        top(view, offsetY);
                        break;
                    case LEFT_BOTTOM:
                        left(view, offsetX);
                        bottom(view, offsetY);
                        break;
                    case RIGHT_BOTTOM:
                        right(view, offsetX);
                        bottom(view, offsetY);
                        break;
                    case LEFT:
                        left(view, offsetX);
                        break;
                    case RIGHT:
                        right(view, offsetX);
                        break;
                    case BOTTOM:
                        bottom(view, offsetY);
                        break;
                    case TOP:
                        top(view, offsetY);
                        break;
                    case CENTER:
                        center(view, offsetX, offsetY);
                        break;
                }
                // Edge drags only change the ori fields, so the view is laid out from them here.
                // center has already called layout itself.
                if (dragDirection != CENTER) {
                    view.layout(oriLeft, oriTop, oriRight, oriBottom);
                }

                // Resets the reference point, so the next delta counts only new movement.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
    }

    /**
     * 拖拽中心
     *
     * @param view
     * @param offsetX
     * @param offsetY
     */
    private void center(View view, int offsetX, int offsetY) {
        // Moves the whole view by the delta without resizing it, then keeps it inside the parent.
        // The clamps below replace a side only when it overshoots.
        int left = view.getLeft() + offsetX;
        int top = view.getTop() + offsetY;
        int right = view.getRight() + offsetX;
        int bottom = view.getBottom() + offsetY;
        //总细化5个点的限制
        if (left < -offset) {
            left = -offset;
            if (left < 0) left = 0;
            right = left + view.getWidth();

        }
        // For a view wider than screenWidth+offset both horizontal clamps fire, and this one runs
        // last, so right ends on screenWidth.
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            if (right > screenWidth) right = screenWidth;
            left = right - view.getWidth();

        }
        if (top < -offset) {
            top = -offset;
            if (top < 0) top = 0;
            bottom = top + view.getHeight();

        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            if (bottom > screenHeight) bottom = screenHeight;
            top = bottom - view.getHeight();
        }
        Log.d("AAAAA", "layout left${}" + left + "top${" + top + "right${" + right + "} bottom${" + bottom);
        view.layout(left, top, right, bottom);
    }


    /**
     * 上
     *
     * @param view
     * @param offsetY
     */
    private void top(View view, int offsetY) {
        // Moves the top edge, but not above -offset, so the border inset by offset can reach the
        // parent's top. The size check runs last and wins: with offset 3 and oriBottom 400, a top
        // of 350 leaves 44 inner px and is pushed back to 294.
        oriTop = oriTop + offsetY;
        if (oriTop < -offset) oriTop = -offset;
        if ((oriBottom - oriTop - offset*2) < 100) {
            oriTop = oriBottom - offset*2 - 100;
        }
    }

    /**
     * 下
     *
     * @param view
     * @param offsetY
     */
    private void bottom(View view, int offsetY) {
        // The bottom is capped at screenHeight+offset, which puts the border on the parent's
        // bottom edge. It is then pushed down from oriTop if the inner height would drop below
        // 100.
        oriBottom = oriBottom + offsetY;
        if (oriBottom > screenHeight + offset) oriBottom = screenHeight + offset;
        if ((oriBottom - oriTop - offset*2) < 100) {
            oriBottom = oriTop + 100 + offset*2;
        }
    }

    /**
     * 右
     *
     * @param view
     * @param offsetX
     */
    private void right(View view, int offsetX) {
        // Example with offset 3 and screenWidth 720: a right edge dragged to 740 is cut to 723,
        // which puts the border line at 720.
        oriRight = oriRight + offsetX;
        if (oriRight > screenWidth + offset) oriRight = screenWidth + offset;
        if ((oriRight - oriLeft - offset*2) < 100) {
            oriRight = oriLeft + offset*2 + 100;
        }
    }

    /**
     * 左
     *
     * @param view
     * @param offsetX
     */
    private void left(View view, int offsetX) {
        // Example: with oriRight 300, a left edge moved to 250 leaves 44 inner px, so oriLeft
        // becomes 194, giving exactly 100.
        oriLeft = oriLeft + offsetX;
        if (oriLeft < -offset) oriLeft = -offset;//屏幕左边缘
        if ((oriRight - oriLeft - offset*2) < 100) {
            oriLeft = oriRight - offset*2 - 100;
        }
    }

    /**
     * 获取单击方向
     *
     * @param view
     * @param x    单击X坐标
     * @param y
     * @return
     */
    protected int getDirection(View view, int x, int y) {
        // Sorts the local touch point into 50 px bands. The left band is checked first, then the
        // top, right and bottom bands, so where bands overlap the earlier check wins. Example in a
        // 200x150 view: (180,140) gives RIGHT_BOTTOM and (100,75) gives CENTER.
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        int top = view.getTop();

        if (x < 50) {
            if (y < 50) return LEFT_TOP;
            if (bottom - top - y < 50) return LEFT_BOTTOM;
            return LEFT;
        }
        if (y < 50) {
            int right_left_x = right - left - x;
            if (right_left_x < 50) return RIGHT_TOP;
            return TOP;
        }
        if (right - left - x < 50) {
            int bottom_top_y = bottom - top - y;
            if (bottom_top_y <50) return RIGHT_BOTTOM;
            return RIGHT;
        }
        if (bottom - top - y < 50) {
            return BOTTOM;
        }
        return CENTER;
    }


    /**
     * 获取裁剪宽
     *
     * @return
     */
    public int getCutWidth() {
        // View width minus the margin on both sides; e.g. 206 gives 200.
        return getWidth()-offset*2;
    }

    /**
     * 获取裁剪后高
     *
     * @return
     */
    public int getCutHeight() {
        return getHeight()-offset*2;
    }

    /**
     * 获取左上角坐标
     *
     * @return
     */
    public int[] getLeftTopLocation() {
        if (view == null) {
            return null;
        }
        // The frame's top-left in parent coordinates: the view position plus offset, e.g. left 100
        // and top 40 give (103, 43).
        int x = view.getLeft();
        int y = view.getTop();
        x = x+offset;
        y = y+offset;
        Log.e("DragScaleView", "getLeftTopLocation: " + x + "\n" + y);
        return new int[]{x, y};
    }

    /**
     * 获取右上角坐标
     *
     * @return
     */
    public int[] getRightTopLocation() {
        if (view == null) {
            return null;
        }
        // Adds this view's width to the tracked view's left; e.g. left 100 and width 206 give x
        // 303 after taking off offset.
        int x = view.getLeft() + getWidth();
        int y = view.getTop();
        x = x-offset;
        y = y+offset;
        Log.e("DragScaleView", "getLeftTopLocation: " + x + "\n" + y);
        return new int[]{x, y};
    }

    /**
     * 获取左下角坐标
     *
     * @return
     */
    public int[] getLeftBottomLocation() {
        if (view == null) return null;
        int x = view.getLeft();
        // Bottom is top plus this view's height, moved up by offset onto the border line.
        int y = view.getTop() + getHeight();
        x = x+offset;
        y = y-offset;
        return new int[]{x, y};
    }

    /**
     * 获取右下角坐标
     *
     * @return
     */
    public int[] getRightBottomLocation() {
        if (view == null) return null;
        // Both coordinates step back by offset from the far corner, onto the border.
        int x = view.getLeft() + getWidth();
        int y = view.getTop() + getHeight();
        x = x-offset;
        y = y-offset;
        return new int[]{x, y};
    }

    /**
     * 包含的View是否为空
     *
     * @return
     */
    public boolean isNotNullView() {
        // True once a draw or a touch has set view, which is when the location getters stop
        // returning null.
        if (view == null) return false;
        return true;
    }


}
