/*
 * Circular progress indicator drawn over an image view. onSizeChanged fits progressRect, and the
 * margin oval marginRect around it, into the view using padding, the width and height percentages,
 * the margin, the stroke width and a corner alignment. onDraw then picks one of three modes. Erase
 * mode covers the view with the background colour except for a round hole and paints the
 * unfinished part of the circle. Normal mode draws the background, then the secondary arc, then
 * the primary arc. A transparent primary colour draws only the unfinished part of the background.
 * The progress and max setters are synchronized, keep values within 0..max and invalidate; release
 * frees the offscreen buffer used by erase mode.
 */
package com.alvetro.niuwa.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvetro.common.R;

import app.log.compat.LegacyLog;

import java.util.Timer;
import java.util.TimerTask;

public class RoundProgressBar extends AppCompatImageView {


  public class ProgressTask extends TimerTask {

    @Override
    public void run() {
    }
  }

  public interface OnProgressChangedListener {

    public void onProgressChanged(int newProgress);

  }

  public Paint progressPaint;
  public Paint secondaryPaint;
  public Paint progressBgPaint;//进度条背景
  public Paint marginPaint;
  public Paint erasePaint;
  /**
   * Stroke width in pixels; forced to 0 when fill is set, so arcs are then drawn as filled pie
   * wedges.
   */
  public int paintWidth;
  public int paintColor;
  public int secondaryPaintColor;
  public int progressBgPaintColor;

  public RectF progressRect;
  public RectF marginRect;
  public RectF eraseRect;
  /**
   * Degrees; -90 starts every arc at 12 o'clock, and drawArc sweeps clockwise.
   */
  public int startAngle;//开始角度
  public int marginColor;//边距颜色
  /**
   * Progress units for one full turn; setMax rejects values of 0 or below.
   */
  public int max;
  public int progress;
  public int secondaryProgress;
  public int barMargin;//总进度圈圈 width跟 height 的缩放减值
  public boolean fill;//圈是实心还是空心
  public float barWidthPercent;//总进度圈圈 width 的缩放值
  public float barHeightPercent;//总进度圈圈 height 的缩放值
  public float cornerRadius;//圆角半径
  public boolean showProgressBg;//是否显示进度条背景
  public boolean hidden;//是否隐藏

  public Timer timer;
  public ProgressTask timerTask;

  public Drawable backgroundDrawable;

  public OnProgressChangedListener progressListener;

  /**
   * 0 centres the bar; 1 to 4 pin it to the top-left, top-right, bottom-right and bottom-left
   * corners; any other value leaves progressRect as it was.
   */
  public int alignCorner;

  public boolean erase;

  /**
   * View-sized ARGB buffer used only in erase mode; created in onSizeChanged and freed by release.
   */
  public Canvas cacheCanvas;
  public Bitmap cacheBitmap;
  public float animatedProgress;
  public float progressStep;
  public boolean animating;
  public int maxSteps;

  /**
   * Instances built in code keep the initPaints defaults, so erase mode is off and there is no
   * erase paint.
   */
  public RoundProgressBar(Context context) {
    super(context);
    initPaints();
  }

  public RoundProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();

    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.RoundProgressBar);

    backgroundDrawable = a.getDrawable(R.styleable.RoundProgressBar_back_ground);
    hidden = a.getBoolean(R.styleable.RoundProgressBar_hide, false);
    // The progress_steps attribute sets both max and maxSteps and defaults to 100.
    maxSteps = max = a.getInt(R.styleable.RoundProgressBar_progress_steps, 100);
    fill = a.getBoolean(R.styleable.RoundProgressBar_fill, true);

    // Stroke style turns the arcs into rings of paintWidth; onDraw also passes fill as useCenter,
    // so no wedges are drawn.
    if (!fill) {
      progressPaint.setStyle(Paint.Style.STROKE);
      secondaryPaint.setStyle(Paint.Style.STROKE);
      progressBgPaint.setStyle(Paint.Style.STROKE);
    }

    erase = a.getBoolean(R.styleable.RoundProgressBar_erase, false);
    // CLEAR mode makes shapes drawn with erasePaint punch fully transparent pixels into the
    // offscreen buffer.
    if (erase) {
      erasePaint = new Paint();
      PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      erasePaint.setXfermode(mode);
      erasePaint.setAntiAlias(true);
    }

    cornerRadius = a.getDimensionPixelSize(R.styleable.RoundProgressBar_bar_corner_radius, 0);

    marginPaint.setStyle(Paint.Style.FILL);
    barMargin = a.getDimensionPixelSize(R.styleable.RoundProgressBar_progress_bar_margin, 0);
    marginColor = a.getColor(R.styleable.RoundProgressBar_progress_bar_margin_color, 0);
    marginPaint.setColor(marginColor);
    marginPaint.setStrokeWidth(barMargin);

    barHeightPercent = a.getFloat(R.styleable.RoundProgressBar_bar_height_percent, 1.0f);
    barWidthPercent = a.getFloat(R.styleable.RoundProgressBar_bar_width_percent, 1.0f);
    alignCorner = a.getInt(R.styleable.RoundProgressBar_align_corner, 0);
    showProgressBg = a.getBoolean(R.styleable.RoundProgressBar_show_progress_bg, true);

    paintWidth = a.getDimensionPixelSize(R.styleable.RoundProgressBar_paint_width, 10);
    // With the width at 0 in fill mode, the half-stroke insets in onSizeChanged add nothing.
    if (fill) {
      paintWidth = 0;
    }

    progressPaint.setStrokeWidth(paintWidth);
    paintColor = a.getColor(R.styleable.RoundProgressBar_paint_color, 0xffffcc00);
    progressPaint.setColor(paintColor);

    secondaryPaint.setStrokeWidth(paintWidth);
    // The default secondary colour keeps the primary RGB at alpha 0x66 (about 40%); for example,
    // 0xffffcc00 becomes 0x66ffcc00.
    secondaryPaintColor = a.getColor(R.styleable.RoundProgressBar_secondary_paint_color,
        0x66000000 | (paintColor & 0x00ffffff));
    secondaryPaint.setColor(secondaryPaintColor);

    progressBgPaint.setStrokeWidth(paintWidth);
    progressBgPaintColor = a.getColor(R.styleable.RoundProgressBar_progress_bg_paint_color,
        0xff888888);
    progressBgPaint.setColor(progressBgPaintColor);

    a.recycle();
  }

  synchronized public int getMax() {
    return max;
  }

  synchronized public int getProgress() {
    return progress;
  }

  synchronized public int getSecondaryProgress() {
    return secondaryProgress;
  }

  /**
   * Sets the default state and creates the progress, secondary, background and margin paints; both
   * constructors call it before reading attributes, so attribute values override these.
   */
  public final void initPaints() {
    hidden = false;
    paintWidth = 0;
    paintColor = 0xffffcc00;//黄色

    //初始化进度条画笔
    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.FILL);
    progressPaint.setStrokeWidth(paintWidth);
    progressPaint.setColor(paintColor);

    //初始化缓冲进度画笔
    secondaryPaint = new Paint();
    secondaryPaint.setAntiAlias(true);
    secondaryPaint.setStyle(Paint.Style.FILL);
    secondaryPaint.setStrokeWidth(paintWidth);
    // Masking with 0x66ffffff keeps the RGB and caps alpha at 0x66, turning the default yellow
    // into 0x66ffcc00.
    int secondaryPaintColor = 0x66ffffff & paintColor;
    secondaryPaint.setColor(secondaryPaintColor);

    //背景画笔
    progressBgPaint = new Paint();
    progressBgPaint.setAntiAlias(true);
    progressBgPaint.setStyle(Paint.Style.FILL);
    progressBgPaint.setStrokeWidth(paintWidth);
    progressBgPaint.setColor(Color.GRAY);

    //margin 外边框画笔
    marginPaint = new Paint();
    marginPaint.setAntiAlias(true);
    marginPaint.setStyle(Paint.Style.FILL);
    marginPaint.setStrokeWidth(0);//边距
    marginColor = 0x00000000;//边距颜色，透明

    startAngle = -90;
    progress = 0;

    max = 100;
    maxSteps = 100;
    fill = true;

    showProgressBg = true;
    barMargin = 0;
    barHeightPercent = 1.0f;
    barWidthPercent = 1.0f;

    alignCorner = 0;
    secondaryProgress = 0;

    eraseRect = new RectF(0, 0, 0, 0);

    progressRect = new RectF(0f, 0f, 0f, 0f);
    marginRect = new RectF(0f, 0f, 0f, 0f);

    animatedProgress = 0f;
    progressStep = 0f;
    animating = false;

    // 动画步进处理（该 Handler 未被保存）
    new Handler() {
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == 256) {
          if (!animating) {
            return;
          }
          animatedProgress += progressStep;
          if (progressStep > 0 && animatedProgress >= maxSteps
              || progressStep < 0 && animatedProgress <= maxSteps) {
            setProgress(maxSteps);
            stopTimer();
          } else {
            setProgress((int) animatedProgress);
          }
        }
      }
    };
  }

  /**
   * Detaches the buffer from its canvas before recycling it; onDraw checks cacheBitmap for null,
   * so after release it skips the overlay and never touches the recycled bitmap. Failures are
   * logged, not rethrown.
   */
  public void release() {
    LegacyLog.logDebug("PrepareInteractResView", "RoundProgressBar onDestroy");
    try {
      this.clearFocus();
      if (cacheCanvas != null) {
        cacheCanvas.setBitmap(null);
      }

      if (cacheBitmap != null) {
        cacheBitmap.recycle();
      }
      cacheBitmap = null;
    } catch (Exception e) {
      LegacyLog.logError("PrepareInteractResView", "RoundProgressBar fail onStop", e);
    }
  }

  /**
   * A cancelled java.util.Timer cannot schedule again, so any later animation needs a new Timer.
   */
  public synchronized void stopTimer() {
    animating = false;
    if (timerTask != null) {
      timerTask.cancel();
    }

    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    LegacyLog.logDebug("PrepareInteractResView", "RoundProgressBar onDetachedFromWindow");
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Only the progress layers are hidden; super has already drawn the image.
    if (hidden) {
      return;
    }

    // The picture is clipped to a circle as wide as progressRect; the solid fill shows through its
    // transparent pixels. The cast needs a BitmapDrawable, which setImageBitmap supplies.
    if (backgroundDrawable != null) {
      canvas.save();
      Path path = new Path();
      path.addCircle(progressRect.centerX(), progressRect.centerY(), progressRect.width() / 2, Path.Direction.CW);
      canvas.clipPath(path);
      Bitmap bitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
      canvas.drawColor(getResources().getColor(android.R.color.holo_blue_dark));
      canvas.drawBitmap(bitmap, null, progressRect, null);
      canvas.restore();
    }

    if (erase) {
      // erase mode
      if (cacheBitmap != null) {
        // Builds a mask: clear the buffer, fill the whole view with the background paint, then
        // clear the marginRect oval to leave a round hole.
        cacheBitmap.eraseColor(Color.TRANSPARENT);
        cacheCanvas.drawRoundRect(eraseRect, cornerRadius, cornerRadius, progressBgPaint);
        cacheCanvas.drawArc(marginRect, 0, 360, true, erasePaint);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
      }

      // Example: progress 25 of 100 gives turnAngle 90, so the background sweeps 270° from 3
      // o'clock back round to 12 o'clock, and the completed quarter stays see-through.
      float turnAngle = (float) progress / max * 360;
      canvas.drawArc(progressRect, startAngle + turnAngle, 360 - turnAngle, fill, progressBgPaint);
    } else if (paintColor != Color.TRANSPARENT) {

      // The margin paint fills, so this draws a solid oval of marginRect behind the bar.
      if (marginColor != Color.TRANSPARENT) {
        // draw margin
        canvas.drawArc(marginRect, 0, 360, false, marginPaint);
      }

      // 绘制进度条背景
      if (showProgressBg) {
        canvas.drawArc(progressRect, 0, 360, fill, progressBgPaint);
      }
      //绘制缓冲进度
      float secondanyTurnAngle = ((float) this.secondaryProgress / max * 360);
      canvas.drawArc(progressRect, startAngle, secondanyTurnAngle, fill, secondaryPaint);

      float turnAngle = (float) progress / max * 360;
      canvas.drawArc(progressRect, startAngle, turnAngle, fill, progressPaint);

    } else {
      // 绘制进度条背景

      if (marginColor != Color.TRANSPARENT) {
        // draw margin
        canvas.drawArc(marginRect, 0, 360, false, marginPaint);
      }

      if (showProgressBg) {
        // Only the unfinished part is drawn, so completed progress shows as a gap.
        float turnAngle = (float) progress / max * 360;
        canvas.drawArc(progressRect, startAngle + turnAngle, 360 - turnAngle, fill, progressBgPaint);
      }

    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    int paddingInt = 0;

    paddingInt = getPaddingLeft();
    int paddingLeft = paddingInt;
    paddingInt = getPaddingRight();
    int paddingRight = paddingInt;
    paddingInt = getPaddingTop();
    int paddingTop = paddingInt;
    paddingInt = getPaddingBottom();
    int paddingBottom = paddingInt;

    // Padding only shrinks the available size; the rectangles below are placed against the full w
    // and h.
    int stantandardWidth = w - paddingLeft - paddingRight;
    int stantandardHeight = h - paddingTop - paddingBottom;

    float barWidth = stantandardWidth * barWidthPercent;
    float barHeight = stantandardHeight * barHeightPercent;

    if (erase) {
      // 当为擦除模式时，此时画布的宽高，都需要重新设置
      eraseRect = new RectF(0, 0, w, h);
      // Erase mode forces a square bar on the smaller side, so the hole is a circle; the buffer is
      // re-created on every size change.
      if (barWidth > barHeight) {
        barWidth = barHeight;
      } else {
        barHeight = barWidth;
      }

      cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      cacheCanvas = new Canvas(cacheBitmap);
    }

    switch (alignCorner) {
      case 0:
        // Each side is inset by half the stroke, so the stroke stays inside the bar box, and then
        // by barMargin. Example: a 200×200 view with no padding, percentages of 1, paintWidth 10
        // and barMargin 4 gives 9..191, because the integer half-stroke is 5.
        progressRect.set(
            (w - barWidth) / 2 + paintWidth / 2 + barMargin,
            (h - barHeight) / 2 + paintWidth / 2 + barMargin,
            (w + barWidth) / 2 - paintWidth / 2 - barMargin,
            (h + barHeight) / 2 - paintWidth / 2 - barMargin);

        break;

      // left top 左上
      case 1:
        // The corner cases place the box flush with the view edges, not with the padding.
        progressRect.set(
            paintWidth / 2 + barMargin,
            paintWidth / 2 + barMargin,
            barWidth - paintWidth / 2 - barMargin,
            barHeight - paintWidth / 2 - barMargin);
        break;

      // right top 右上
      case 2:
        progressRect.set(
            w - barWidth + paintWidth / 2 + barMargin,
            paintWidth / 2 + barMargin,
            w - paintWidth / 2 - barMargin,
            barHeight - paintWidth / 2 - barMargin);
        break;

      // right bottom
      case 3:
        progressRect.set(
            w - barWidth + paintWidth / 2 + barMargin,
            h - barHeight + paintWidth / 2 + barMargin,
            w - paintWidth / 2 - barMargin,
            h - paintWidth / 2 - barMargin);
        break;

      // left bottom
      case 4:
        progressRect.set(
            paintWidth / 2 + barMargin,
            h - barHeight + paintWidth / 2 + barMargin,
            barWidth - paintWidth / 2 - barMargin,
            h - paintWidth / 2 - barMargin);
        break;

    }


    // marginRect grows progressRect by the integer half of barMargin on each side, for example 9
    // becomes 7 for a margin of 4; it is only recomputed when it will be drawn.
    if (erase || marginColor != Color.TRANSPARENT) {
      marginRect.set(
          progressRect.left - barMargin / 2,
          progressRect.top - barMargin / 2,
          progressRect.right + barMargin / 2,
          progressRect.bottom + barMargin / 2);
    }
  }

  public void setCornerRadius(float radius) {
    this.cornerRadius = radius;
    this.invalidate();
  }

  public void setHidden(boolean hidden) {

    this.hidden = hidden;
    this.invalidate();
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    // Replaces the circular background instead of the view's image, and super is not called, so
    // the normal image stays as it was.
    backgroundDrawable = new BitmapDrawable(getResources(), bitmap);
    this.invalidate();
  }

  synchronized public void setMax(int max) {
    // Non-positive values are ignored; both progress values are lowered to fit the new max, and
    // maxSteps follows it.
    if (max <= 0) {
      return;
    }

    this.max = max;

    if (progress > max) {
      progress = max;
    }

    if (secondaryProgress > max) {
      secondaryProgress = max;
    }
    this.maxSteps = max;
    this.invalidate();
  }

  public void setOnProgressChangedListener(OnProgressChangedListener listener) {

    this.progressListener = listener;
  }

  /**
   * Set progress bar color
   *
   * @param paintColor new progress bar color
   */
  public void setPaintColor(int paintColor) {
    this.paintColor = paintColor;

    // Only the primary paint changes; the secondary colour derived in the constructor stays the
    // same, and no redraw is requested here.
    progressPaint.setColor(paintColor);
  }

  synchronized public void setProgress(int progress) {
    this.progress = progress;

    // Negative values become 0, and values above max wrap by remainder: 130 with max 100 becomes
    // 30, while exactly max stays a full circle. The listener receives the argument as passed.
    if (progress < 0) {
      this.progress = 0;
    }

    if (this.progress > max) {
      this.progress %= max;
    }

    if (progressListener != null) {
      progressListener.onProgressChanged(progress);
    }

    this.invalidate();
  }

  public void setProgressBgPaintColor(int paintColor) {
    this.progressBgPaintColor = paintColor;

    // Takes effect at the next redraw; no invalidate is issued.
    progressBgPaint.setColor(paintColor);
  }

  synchronized public void setSecondaryProgress(int progress) {
    this.secondaryProgress = progress;

    // Same clamping and wrap-around as setProgress, but no listener is notified.
    if (progress < 0) {
      this.secondaryProgress = 0;
    }

    if (this.secondaryProgress > max) {
      this.secondaryProgress %= max;
    }
    this.invalidate();
  }
}
