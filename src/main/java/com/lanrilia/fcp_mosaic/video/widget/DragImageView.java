/*
 * Draws an image from a Uri, stretched into a frame inset by offset on every side, with a white
 * border and one icon each in the top-left and bottom-right corner squares, and lets the user move
 * or resize the view by touch. On ACTION_DOWN, onTouch saves the view's bounds and raw touch
 * point, and getDirection picks a corner, edge or center zone. On each move, delDrag then shifts
 * the whole view or the saved edges, and on release in the top-left zone it calls the del
 * listener. Clamps use the parent size from setParentWH, and the getters report the inner frame in
 * parent coordinates.
 */
package com.lanrilia.fcp_mosaic.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrilia.base.baseutils.ImageToBitmap;
import com.lanrilia.icon.R;

/**
 * 可拖动缩放叠层
 */
public class DragImageView extends View implements View.OnTouchListener {

    /**
     * 边的触摸距离
     */
    private static final int POINT = 50;

    /**
     * 最小的宽度,就是最小的距离
     */
    private static final int MIN_SIZE = POINT * 2;
    /**
     * 定位图标与边缘的距离
     */
    private int offset = POINT / 2;

    /**
     * Zone codes returned by getDirection and kept in dragDirection; the 0 set on release matches
     * none of them, so later moves fall to the default branch until the next ACTION_DOWN.
     */
    private static final int LEFT_TOP = 0x11;
    private static final int RIGHT_TOP = 0x12;
    private static final int LEFT_BOTTOM = 0x13;
    private static final int RIGHT_BOTTOM = 0x14;
    private static final int TOP = 0x15;
    private static final int LEFT = 0x16;
    private static final int BOTTOM = 0x17;
    private static final int RIGHT = 0x18;
    private static final int CENTER = 0x19;
    private int dragDirection;

    // 上一次触摸的屏幕坐标
    protected int lastX;
    protected int lastY;

    /**
     * Each constructor registers the view as its own touch listener and loads the corner icons;
     * only the Uri constructor sets bitmapUri, which onDraw decodes.
     */
    public DragImageView(Context context) {
        super(context);
        this.setOnTouchListener(this);
        initScreenW_H();
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        initScreenW_H();
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(this);
        initScreenW_H();

    }

    /**
     * Loads the two corner drawables that onDraw places into leftTopRect and rightBottomRect.
     */
    protected void initScreenW_H() {
        icLeftTop = ContextCompat.getDrawable(getContext(), R.mipmap.ic_video_image_del);
        icRightTop = ContextCompat.getDrawable(getContext(), R.mipmap.ic_video_image_scale);
    }

    //默认 屏幕宽度 和 高度
    protected int screenWidth;
    protected int screenHeight;

    //paint
    protected Paint borderPaint = new Paint();
    protected Paint fillPaint = new Paint();
    protected Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 图片 Uri
     */
    Uri bitmapUri;

    public DragImageView(Context context, Uri path) {
        super(context);
        this.bitmapUri = path;
        this.setOnTouchListener(this);
        initScreenW_H();
    }

    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 手动传入父布局的宽高
     */
    public void setParentWH(int width, int height) {
        // Call this with the parent's size before the user drags: center, right and bottom clamp
        // against these fields, which stay 0 until set.
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreeWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    Rect bitmapSrc;
    Rect bitmapDst;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);

        // The border is drawn on the inner frame, offset (25 px) in from each side, leaving the
        // outer band for the corner icons and touch zones.
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, borderPaint);
        //获取Bitmap
        bitmap = ImageToBitmap.Companion.decodeUri(getContext(), bitmapUri, 300, 300);
        //设置需要绘制的Bitmap的区域，Rect构造方法可以理解为（左上角x,左上角y,右下角x,右下角y）
        bitmapSrc = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //设置需要绘制到的画布区域,Rect构造方法可以理解为（左上角x,左上角y,右下角x,右下角y）
        bitmapDst = new Rect(offset, offset, getWidth() - offset, getHeight() - offset);

        // The bitmap is decoded again from bitmapUri on every draw, and drawBitmap scales its full
        // area into bitmapDst, so the image is stretched to the inner frame without keeping its
        // aspect ratio.
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        //绘制Bitmap,src表示的就是需要绘制的Bitmap的区域，dst就是需要绘制到的画布区域
        canvas.drawBitmap(bitmap, bitmapSrc, bitmapDst, bitmapPaint);

        // leftTopRect and rightBottomRect come from onSizeChanged, which runs once the view is
        // laid out, before its first draw.
        icLeftTop.setBounds(leftTopRect);
        icLeftTop.draw(canvas);
        icRightTop.setBounds(rightBottomRect);
        icRightTop.draw(canvas);

        // Setting view here lets the location getters return values before the first touch.
        if (view == null) view = DragImageView.this;
    }

    // 四个角的所占有的位置
    private Rect leftTopRect;
    private Rect rightTopRect;
    private Rect leftBottomRect;
    private Rect rightBottomRect;

    // 删除 和 放大缩小图标
    private Drawable icLeftTop;
    private Drawable icRightTop;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each corner square is offset * 2 = 50 px, the same as POINT, so an icon covers exactly
        // the corner touch zone that getDirection detects.
        leftTopRect = new Rect(0, 0, offset * 2, offset * 2);
        rightTopRect = new Rect(getWidth() - offset * 2, 0, getWidth(), offset * 2);
        leftBottomRect = new Rect(0, getHeight() - offset * 2, offset * 2, getHeight());
        rightBottomRect = new Rect(getWidth() - offset * 2, getHeight() - offset * 2, getWidth(), getHeight());

    }

    /**
     * Callback for a release in the top-left zone; delDrag passes this view to del.
     */
    public interface OnClickListener {
        void del(View v);
    }

    /**
     * Bounds in parent coordinates saved on ACTION_DOWN; the edge methods change them in place,
     * and delDrag lays the view out with them after every resize move.
     */
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;

    public OnClickListener onClick;

    /**
     * The view passed to onTouch, or this view once drawn; the location getters read its position.
     */
    private View view;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        view = v;
        int action = event.getAction();

        // The zone comes from the touch position relative to the view, while deltas use raw screen
        // coordinates, which stay consistent even as the view itself moves under the finger.
        if (action == MotionEvent.ACTION_DOWN) {
            oriLeft = v.getLeft();
            oriRight = v.getRight();
            oriTop = v.getTop();
            oriBottom = v.getBottom();
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            dragDirection = getDirection(v, (int) event.getX(), (int) event.getY());
        }

        delDrag(v, event, action);

        invalidate();

        return false;
    }

    protected void delDrag(View v, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // dx and dy are the change since the previous event, because lastX and lastY are
                // updated at the end of this case.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                switch (dragDirection) {
                    case LEFT:
                        left(v, dx);
                        break;
                    case TOP:
                        top(v, dy);
                        break;
                    case RIGHT:
                        right(v, dx);
                        break;
                    case BOTTOM:
                        bottom(v, dy);
                        break;
                    // Corner zones adjust two saved edges before the single layout call below, so
                    // a corner drag resizes in both directions in one step.
                    case LEFT_BOTTOM:
                        left(v, dx);
                        bottom(v, dy);
                        break;
                    case LEFT_TOP:
                        left(v, dx);
                        top(v, dy);
                        break;
                    case RIGHT_BOTTOM:
                        right(v, dx);
                        bottom(v, dy);
                        break;
                    case RIGHT_TOP:
                        right(v, dx);
                        top(v, dy);
                        break;
                    case CENTER:
                        center(v, dx, dy);
                        break;
                    default:
                        break;
                }
                // 缩放时按调整后的边界重新布局，整体拖动已在 center 中布局
                if (dragDirection != CENTER) {
                    v.layout(oriLeft, oriTop, oriRight, oriBottom);
                }

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A release after a touch that began in the top-left zone calls del, so onClick
                // has to be set through setOnClickListener before this happens.
                if (dragDirection == LEFT_TOP) {
                    onClick.del(DragImageView.this);
                }
                dragDirection = 0;
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        onClick = listener;
    }

    /**
     * Moves the whole view by dx, dy, keeping its size; when an edge passes offset beyond the
     * parent, it is placed at 0 or at the parent size, and the opposite edge is recomputed.
     * Example: parent width 1080, view 300 wide at left 790, dx 50: right becomes 1140, over 1105,
     * so right is 1080 and left is 780.
     */
    private void center(View v, int dx, int dy) {
        int left = v.getLeft() + dx;
        int top = v.getTop() + dy;
        int right = v.getRight() + dx;
        int bottom = v.getBottom() + dy;
        if (left < -offset) {
            left = -offset;
            if (left < 0) {
                left = 0;
            }
            right = left + v.getWidth();
        }
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            if (right > screenWidth) {
                right = screenWidth;
            }
            left = right - v.getWidth();
        }
        if (top < -offset) {
            top = -offset;
            if (top < 0) {
                top = 0;
            }
            bottom = top + v.getHeight();
        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            if (bottom > screenHeight) {
                bottom = screenHeight;
            }
            top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
    }

    /**
     * Moves the saved top by dy, no higher than -offset so the inner frame can reach the parent's
     * top edge, and keeps the inner height oriBottom - oriTop - 2 * offset at least MIN_SIZE.
     * Example: oriBottom 400 with oriTop dragged to 300 gives 50, under 100, so oriTop becomes 400
     * - 50 - 100 = 250.
     */
    private void top(View v, int dy) {
        oriTop += dy;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        if (oriBottom - oriTop - offset * 2 < MIN_SIZE) {
            oriTop = oriBottom - offset * 2 - MIN_SIZE;
        }

    }

    /**
     * Same rule for the bottom edge: at most screenHeight + offset, and pushed back to oriTop +
     * 150 if the inner frame would get shorter than MIN_SIZE.
     */
    private void bottom(View v, int dy) {
        oriBottom += dy;
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
        }
        if (oriBottom - oriTop - offset * 2 < MIN_SIZE) {
            oriBottom = oriTop + MIN_SIZE + offset * 2;
        }

    }

    /**
     * Mirror of bottom for the right edge, limited to screenWidth + offset.
     */
    private void right(View v, int dx) {
        oriRight += dx;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - offset * 2 < MIN_SIZE) {
            oriRight = oriLeft + offset * 2 + MIN_SIZE;
        }

    }

    /**
     * Mirror of top for the left edge; the minimum-size check runs after the -offset limit, so the
     * minimum size wins when both apply.
     */
    private void left(View v, int dx) {
        oriLeft += dx;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - offset * 2 < MIN_SIZE) {
            oriLeft = oriRight - offset * 2 - MIN_SIZE;
        }

    }

    /**
     * x and y are local to the view and right - left is its width, so right - left - x is the
     * distance to the right edge. Corners are tested first, so a point inside two 50 px bands
     * counts as a corner; in a 300x200 view, (270, 20) is RIGHT_TOP and (270, 100) is RIGHT.
     */
    protected int getDirection(View v, int x, int y) {
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        if (x < POINT && y < POINT) {
            return LEFT_TOP;
        }
        if (y < POINT && right - left - x < POINT) {
            return RIGHT_TOP;
        }
        if (x < POINT && bottom - top - y < POINT) {
            return LEFT_BOTTOM;
        }
        if (right - left - x < POINT
                && bottom - top - y < POINT) {
            return RIGHT_BOTTOM;
        }
        if (x < POINT) {
            return LEFT;
        }
        if (y < POINT) {
            return TOP;
        }
        if (right - left - x < POINT) {
            return RIGHT;
        }
        if (bottom - top - y < POINT) {
            return BOTTOM;
        }
        return CENTER;
    }


    /**
     * 对外提供裁剪数据
     */
    public int getCutWidth() {
        // Size of the inner frame the bitmap fills, for example 300 - 2 * 25 = 250 for a view 300
        // px wide.
        return getWidth() - offset * 2;
    }

    public int getCutHeight() {
        return getHeight() - offset * 2;
    }

    /**
     * Inner-frame corners in the parent's coordinates: the view's left or top plus offset, and its
     * width or height minus offset for the far side. Each of these getters returns null until view
     * is set by onDraw or onTouch.
     */
    public int[] getLeftTopLocation() {
        if (view != null) {
            int left = view.getLeft() + offset;
            int top = view.getTop() + offset;
            Log.e("DragScaleView", "getLeftTopLocation: " + left + "\n" + top);
            return new int[]{left, top};
        }

        return null;
    }

    public int[] getRightTopLocation() {
        if (view != null) {
            int right = view.getLeft() + getWidth() - offset;
            int top = view.getTop() + offset;
            Log.e("DragScaleView", "getLeftTopLocation: " + right + "\n" + top);
            return new int[]{right, top};
        }

        return null;
    }

    public int[] getLeftBottomLocation() {
        if (view != null) {
            int left = view.getLeft() + offset;
            int bottom = view.getTop() + getHeight() - offset;
            return new int[]{left, bottom};
        }

        return null;
    }

    public int[] getRightBottomLocation() {
        if (view != null) {
            int right = view.getLeft() + getWidth() - offset;
            int bottom = view.getTop() + getHeight() - offset;
            return new int[]{right, bottom};
        }

        return null;
    }

    /**
     * Tells callers whether the location getters will return values rather than null.
     */
    public boolean isNotNullView() {
        return view != null;
    }

}
