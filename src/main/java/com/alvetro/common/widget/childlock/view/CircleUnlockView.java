/*
 * Circular swipe-to-unlock control: a ring whose thumb rests at twelve o'clock and a coloured arc
 * that follows the finger clockwise. onMeasure fixes the ring geometry from the view size.
 * onTouchEvent turns finger positions into a clockwise sweep angle through the Status and Location
 * state, and onDraw paints ring, arc and thumb at that angle. Nearly a full turn, or crossing from
 * the top-left into the top-right quadrant, calls the UnlockListener. Lifting, cancelling, going
 * anticlockwise past twelve o'clock or entering the inner third of the ring resets the sweep.
 */
package com.alvetro.common.widget.childlock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.bravomex.android.platform.R;

public final class CircleUnlockView extends View {
   public float strokeWidth;
   public float circleOffset;
   public float thumbSize;
   public final Paint trackPaint;
   public final Paint progressPaint;
   public final PointF center;
   public final RectF ringBounds;
   public final RectF thumbBounds;
   public Drawable thumbDrawable;
   /**
    * Progress in degrees, measured clockwise from twelve o'clock; it is 0 at rest and after reset
    * and reaches about 360.
    */
   public float sweepAngle;
   public float radius;
   public float outerRadius;
   public CircleUnlockView.UnlockListener unlockListener;
   /**
    * Set on touch down, then overwritten on each drawing move, so later move offsets are measured
    * from the last drawn point.
    */
   public float touchStartX;
   public float touchY;
   /**
    * Ready once the thumb is grabbed, Drawing while the finger is tracked, Empty otherwise.
    */
   public CircleUnlockView.Status status;
   /**
    * Quadrant, relative to the centre, of the last drawing point.
    */
   public CircleUnlockView.Location location;

   public final void initView(AttributeSet attrs, int defStyle) {
      this.thumbDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.platform_btn_childlock, null);
      this.strokeWidth = this.getResources().getDimension(R.dimen.ui_qb_px_20);
      this.thumbSize = this.getResources().getDimension(R.dimen.ui_qb_px_44);
      // Insets the ring so the thumb, wider than the stroke, stays inside the view when centred on
      // the ring; for example stroke 10 and thumb 40 give 20 - 5 = 15.
      this.circleOffset = this.thumbSize / 2.0F - this.strokeWidth / 2.0F;
      this.trackPaint.setColor(ResourcesCompat.getColor(this.getResources(), R.color.platform_divider_grey_line, null));
      this.trackPaint.setAntiAlias(true);
      this.trackPaint.setStrokeWidth(this.strokeWidth);
      this.trackPaint.setStyle(Paint.Style.STROKE);
      this.trackPaint.setStrokeJoin(Paint.Join.ROUND);
      this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
      this.trackPaint.setShadowLayer(5.0F, 0.0F, 1.0F, -7829368);
      this.progressPaint.setColor(Color.parseColor("#FFCE2D"));
      this.progressPaint.setStrokeWidth(this.strokeWidth);
      this.progressPaint.setAntiAlias(true);
      this.progressPaint.setStrokeJoin(Paint.Join.ROUND);
      this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
      this.progressPaint.setStyle(Paint.Style.STROKE);
   }

   public final void reset() {
      this.status = CircleUnlockView.Status.Empty;
      this.location = CircleUnlockView.Location.Empty;
      this.sweepAngle = 0.0F;
      this.invalidate();
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawCircle(this.center.x, this.center.y, this.radius, this.trackPaint);
      // In canvas angles -90 degrees is twelve o'clock, and a positive sweep runs clockwise from
      // there.
      canvas.drawArc(this.ringBounds, -90.0F, this.sweepAngle, false, this.progressPaint);
      // The thumb centre sits on the ring at sweepAngle; sin gives x and -cos gives y because
      // screen y grows downward, so 90 degrees puts it at (center.x + radius, center.y).
      double thumbX = (double)this.center.x + (double)this.radius * Math.sin(this.sweepAngle * 3.141592653589793 / 180);
      double thumbY = (double)this.center.y - (double)this.radius * Math.cos(this.sweepAngle * 3.141592653589793 / 180);
      Drawable thumb = this.thumbDrawable;
      if(thumb != null) {
         thumb.setBounds((int)(thumbX - (double)(this.thumbSize / 2.0F)), (int)(thumbY - (double)(this.thumbSize / 2.0F)), (int)(thumbX + (double)(this.thumbSize / 2.0F)), (int)(thumbY + (double)(this.thumbSize / 2.0F)));
      }

      thumb = this.thumbDrawable;
      if(thumb != null) {
         thumb.draw(canvas);
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Sized from the height only, with integer halving. For example, height 300 with the values
      // above gives outerRadius 150 - 15 = 135 and radius 135 - 5 = 130, the stroke's centre line.
      this.outerRadius = (float)(this.getMeasuredHeight() / 2) - this.circleOffset;
      this.radius = this.outerRadius - this.strokeWidth / 2.0F;
      this.center.set((float)this.getMeasuredWidth() / 2.0F, (float)this.getMeasuredHeight() / 2.0F);
      this.ringBounds.set(this.center.x - this.radius, this.center.y - this.radius, this.center.x + this.radius, this.center.y + this.radius);
      // Touch target around the resting thumb at twelve o'clock; only a down inside it arms the
      // gesture.
      this.thumbBounds.set(this.center.x - this.thumbSize / 2.0F, this.ringBounds.top - this.thumbSize / 2.0F, this.center.x + this.thumbSize / 2.0F, this.ringBounds.top + this.thumbSize / 2.0F);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Action codes 0, 2, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_MOVE, ACTION_UP and
      // ACTION_CANCEL.
      Integer action = event != null ? event.getAction() : null;
      if (action != null && action.intValue() == 0) {
         float eventX = event.getX();
         float eventY = event.getY();
         this.touchStartX = event.getX();
         this.touchY = event.getY();
         if (this.thumbBounds.contains(this.touchStartX, this.touchY)) {
            this.status = CircleUnlockView.Status.Ready;
         }

         this.sweepAngle = 0.0F;
      } else {
         if (action != null && action.intValue() == 2) {
            float offsetX = event.getX() - this.touchStartX;
            // A grabbed thumb starts drawing on the first move that is not leftward, and a
            // leftward first move disarms it.
            if (this.status == CircleUnlockView.Status.Ready) {
               this.status = offsetX >= 0.0F ? CircleUnlockView.Status.Drawing : CircleUnlockView.Status.Empty;
            }

            // Resumes drawing after a reset that left location TopLeft, because the quadrant
            // assignment at the end of the drawing branch runs even after a reset, once the finger
            // moves right.
            if (this.location == CircleUnlockView.Location.TopLeft && this.status == CircleUnlockView.Status.Empty && offsetX > 0.0F) {
               this.status = CircleUnlockView.Status.Drawing;
               this.location = CircleUnlockView.Location.TopRight;
            }

            if (this.status == CircleUnlockView.Status.Drawing) {
               this.touchStartX = event.getX();
               this.touchY = event.getY();
               // touch position relative to the circle center
               float dx = this.touchStartX - this.center.x;
               float dy = this.touchY - this.center.y;
               CircleUnlockView.Location newLocation;
               // Each branch adds the angle inside its quadrant to that quadrant's start, with
               // negative dy above the centre; dx 10, dy -10 gives 45 degrees, and dx -10, dy -10
               // gives 45 + 270 = 315.
               if (dx >= 0.0F && dy <= 0.0F) {
                  newLocation = CircleUnlockView.Location.TopRight;
                  this.sweepAngle = dy < 0.0F ? (float)Math.toDegrees(Math.atan((double)(dx / -dy))) : 90.0F;
               } else if (dx >= 0.0F && dy > 0.0F) {
                  newLocation = CircleUnlockView.Location.BottomRight;
                  this.sweepAngle = dx != 0.0F ? (float)Math.toDegrees(Math.atan((double)(dy / dx))) + 90.0F : 180.0F;
               } else if (dx < 0.0F && dy > 0.0F) {
                  newLocation = CircleUnlockView.Location.BottomLeft;
                  this.sweepAngle = (float)Math.toDegrees(Math.atan((double)(-dx / dy))) + 180.0F;
               } else if (dx < 0.0F && dy <= 0.0F) {
                  newLocation = CircleUnlockView.Location.TopLeft;
                  this.sweepAngle = dy != 0.0F ? (float)Math.toDegrees(Math.atan((double)(dy / dx))) + 270.0F : 270.0F;
               } else {
                  newLocation = CircleUnlockView.Location.Empty;
               }

               // Going from the start or the top-right quadrant straight to above 270 means the
               // finger went anticlockwise past twelve o'clock, so progress is discarded.
               if ((this.location == CircleUnlockView.Location.TopRight || this.location == CircleUnlockView.Location.Empty) && this.sweepAngle > 270.0F) {
                  this.reset();
               } else {
                  // Compares squared distances to avoid a square root; any point within radius / 3
                  // of the centre, about 43 px for radius 130, resets.
                  if (dx * dx + dy * dy < this.radius * this.radius / 9.0F) {
                     this.reset();
                  } else {
                     this.invalidate();
                  }

                  // Unlocks at 355 degrees or more, or on crossing twelve o'clock clockwise from
                  // TopLeft into TopRight. After a reset above it cannot pass, since reset left
                  // sweepAngle 0 and location Empty. Status returns to Ready, so the next move is
                  // judged as a fresh start.
                  if ((double)this.sweepAngle >= 355.0 || this.location == CircleUnlockView.Location.TopLeft && newLocation == CircleUnlockView.Location.TopRight) {
                     this.status = CircleUnlockView.Status.Ready;
                     UnlockListener listener = this.unlockListener;
                     if (listener != null) {
                        listener.onUnlock();
                     }
                  }
               }

               this.location = newLocation;
            }
         } else {
            // Lifting or cancelling always clears the sweep.
            if (action != null && action.intValue() == 3 || action != null && action.intValue() == 1) {
               this.reset();
            }
         }
      }

      // Every event is consumed so the view keeps receiving moves after the down.
      return true;
   }

   public final void setUnlockListener(UnlockListener listener) {
      this.unlockListener = listener;
   }

   /**
    * Defaults are set before initView, which needs the paints created and replaces strokeWidth and
    * thumbSize with dimension resources.
    */
   public CircleUnlockView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.strokeWidth = 50.0F;
      this.thumbSize = 100.0F;
      this.trackPaint = new Paint();
      this.progressPaint = new Paint();
      this.center = new PointF();
      this.ringBounds = new RectF();
      this.thumbBounds = new RectF();
      this.status = CircleUnlockView.Status.Empty;
      this.location = CircleUnlockView.Location.Empty;
      this.initView(attrs, 0);
   }

   public CircleUnlockView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.strokeWidth = 50.0F;
      this.thumbSize = 100.0F;
      this.trackPaint = new Paint();
      this.progressPaint = new Paint();
      this.center = new PointF();
      this.ringBounds = new RectF();
      this.thumbBounds = new RectF();
      this.status = CircleUnlockView.Status.Empty;
      this.location = CircleUnlockView.Location.Empty;
      this.initView(attrs, defStyle);
   }

   public CircleUnlockView(Context context) {
      super(context);
      this.strokeWidth = 50.0F;
      this.thumbSize = 100.0F;
      this.trackPaint = new Paint();
      this.progressPaint = new Paint();
      this.center = new PointF();
      this.ringBounds = new RectF();
      this.thumbBounds = new RectF();
      this.status = CircleUnlockView.Status.Empty;
      this.location = CircleUnlockView.Location.Empty;
      this.initView((AttributeSet)null, 0);
   }

   /**
    * Gesture phase checked by onTouchEvent on every move.
    */
   public static enum Status {
      Empty,
      Ready,
      Drawing
   }

   public static enum Location {
      Empty,
      TopRight,
      BottomRight,
      BottomLeft,
      TopLeft
   }

   public static interface UnlockListener {
      void onUnlock();
   }

   public static interface ChangeListener {
      void onChanged(boolean value);
   }
}
