/*
 * Shows a movable, resizable box with a delete icon in its top-left corner and a scale icon in its
 * bottom-right, and reports its inner rectangle in parent coordinates. A down event records the
 * bounds, the raw pointer and a zone from getDirection. Each move becomes a per-event delta that
 * either moves the view in center or shifts the recorded edges in left, top, right and bottom. On
 * release, del is called if the gesture began in the top-left zone. offset is the margin that
 * holds the icons; the border, clamps, minimum size and location getters all account for it.
 * setParentWH and setOnClickListener should both be set before the box is touched.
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

public class DragDelWaterView extends View implements View.OnTouchListener {
    /**
     * Zone from the touch-down. ACTION_UP checks it for LEFT_TOP before clearing it to 0.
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
     * Parent size from setParentWH that bounds every drag. Both stay 0 until it is called.
     */
    protected int screenWidth;//屏幕宽
    protected int screenHeight;//屏幕高

    //当前View距ROOT的左边距
    private int oriLeft;
    /**
     * With oriLeft, the view's edges captured at touch-down. The edge methods shift them by each
     * move's delta, and delDrag lays the view out from them.
     */
    private int oriRight;
    private int oriTop;
    private int oriBottom;
    /**
     * Tracked view from onTouch or from the first draw. The location getters return null until it
     * is set.
     */
    private View view;
    protected Paint borderPaint = new Paint();//边框画笔
    protected Paint fillPaint = new Paint();//填充颜色
    protected Paint connerPaint = new Paint();//角落画笔

    /**
     * Delete and scale icons, loaded by initScreenW_H and drawn on every frame into the top-left
     * and bottom-right corner rects.
     */
    private Drawable icLeftTop;
    private Drawable icRightTop;

    /**
     * One square of side offset*2, 50 px here, per corner. The top-left square is the same size as
     * getDirection's corner zone, so the delete icon covers exactly the area that leads to del.
     */
    private Rect leftTopRect;
    private Rect rightTopRect;
    private Rect leftBottomRect;
    private Rect rightBottomRect;

    /**
     * Raw position of the previous event. Each move reads it and then replaces it, so deltas are
     * per event.
     */
    protected int lastX;
    protected int lastY;

    /**
     * A 25 px margin between the view edge and the border, so half of each 50 px corner icon lies
     * outside the frame.
     */
    private int offset = 25;

    /**
     * Single callback, fired when a gesture that began on the delete corner is released.
     */
    public interface OnClickListener {
        /**
         * 点击删除
         *
         * @param view
         */
        void del(View view);
    }

    /**
     * Receives del on release of a top-left gesture. It is set through setOnClickListener.
     */
    public OnClickListener onClick;

    public DragDelWaterView(Context context) {
        super(context);
        // Each constructor makes the view its own touch listener and loads the icons that onDraw
        // needs.
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragDelWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragDelWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Stores the container size: edge drags may reach w+offset and h+offset, and moves snap back
     * to w and h.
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置画笔
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        //绘制边框
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, borderPaint);
        // A partly transparent tint over the inner frame, so the covered region stays visible
        // beneath it.
        fillPaint.setColor(Color.parseColor("#33473EF8"));
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        //内部填充色
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, fillPaint);

        // The delete icon goes in the top-left corner rect, where a gesture deletes the box.
        icLeftTop.setBounds(leftTopRect);
        icLeftTop.draw(canvas);
        // The scale icon sits in the bottom-right rect, which is the area where a RIGHT_BOTTOM
        // drag resizes the box.
        icRightTop.setBounds(rightBottomRect);
        icRightTop.draw(canvas);
        // Falls back to this view, so the location getters work before the first touch.
        if (view == null) {
            view = this;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 250x200 view gives (0,0,50,50), (200,0,250,50), (0,150,50,200) and
        // (200,150,250,200).
        leftTopRect = new Rect(0, 0, offset * 2, offset * 2);
        rightTopRect = new Rect(getWidth() - offset * 2, 0, getWidth(), offset * 2);
        leftBottomRect = new Rect(0, getHeight() - offset * 2, offset * 2, getHeight());
        rightBottomRect = new Rect(getWidth() - offset * 2, getHeight() - offset * 2, getWidth(), getHeight());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Keeps the touched view so layout and the getters use the same one.
        this.view = view;

        int action = event.getAction();
        // Only the down event takes the snapshot; move and up rely on it.
        if (action == MotionEvent.ACTION_DOWN) {
            oriLeft = view.getLeft();
            oriRight = view.getRight();
            oriTop = view.getTop();
            oriBottom = view.getBottom();
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            dragDirection = getDirection(view, (int) event.getX(), (int) event.getY());
        }
        delDrag(view, event, action);
        invalidate();
        // The gesture is taken, so its moves and release come here too.
        return true;
    }


    /**
     * Handles release and move events. A move sends its raw delta to the edge methods for the
     * stored zone, or to center.
     */
    protected void delDrag(View view, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Any gesture that began in the top-left zone ends in del on release, even if it
                // dragged that corner first, because the zone is cleared only after this check.
                if (dragDirection == LEFT_TOP) {
                    //删除
                    onClick.del(this);
                }
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event, e.g. raw Y 480 after 470 gives 10.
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
                // Edge drags only updated the ori fields, so the view is laid out from them here.
                // center already called layout.
                if (dragDirection != CENTER) {
                    view.layout(oriLeft, oriTop, oriRight, oriBottom);
                }

                // Sets the reference for the next move's delta.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
    }

    /**
     * 删除
     *
     * @param onClick
     */
    public void setOnClickListener(OnClickListener onClick) {
        // Overloads View.setOnClickListener with this class's own interface, so it stores the
        // delete callback and not a click listener.
        this.onClick = onClick;
    }

    /**
     * 拖拽中心
     *
     * @param view
     * @param offsetX
     * @param offsetY
     */
    private void center(View view, int offsetX, int offsetY) {
        // Moves the view without resizing it. Example with offset 25: left -20 is kept, while left
        // -40 snaps to 0 with right set to the width. The same rule applies against screenWidth
        // and screenHeight.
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
        // A view wider than screenWidth+25 triggers both horizontal clamps, and this later one
        // decides: right ends on screenWidth.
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
        view.layout(left, top, right, bottom);
    }


    /**
     * 上
     *
     * @param view
     * @param offsetY
     */
    private void top(View view, int offsetY) {
        // The inner height stays at least 100, so the box is never shorter than 150 px with both
        // margins. Example: with oriBottom 500, a top of 420 leaves 30 inner px and is reset to
        // 350.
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
        // Capping at screenHeight+25 lets the border, inset 25, land on the parent's bottom edge.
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
        // Example: with oriLeft 100, a right edge dragged to 200 leaves 50 inner px, so oriRight
        // becomes 250.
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
        // A left edge of -25 puts the border at the parent's left edge, while the delete icon's
        // outer half hangs past it.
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
        // Uses 50 px bands, checking left, then top, right and bottom. Example in a 300x200 view:
        // (20,20) is LEFT_TOP, (290,100) is RIGHT and (150,190) is BOTTOM.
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
        // View width minus both 25 px margins; e.g. 250 gives 200.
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
        // The view's position plus the margin, e.g. left 100 and top 40 give (125, 65).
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
        // The tracked view's left plus this view's width, less offset; e.g. 100 and 250 give 325.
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
        // Top plus this view's height, less offset; e.g. top 40 and height 200 give 215.
        int x = view.getLeft();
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
        // Both coordinates step back 25 px from the far corner onto the border.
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
        // True once a draw or a touch has set view, so the getters will return coordinates.
        if (view == null) return false;
        return true;
    }


}
