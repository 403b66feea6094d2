/*
 * Draws countdown units as blocks, each with an optional rounded background, outer border and
 * horizontal division line, plus a suffix label to its right. applyAttributes reads the
 * attributes, and initPaints builds paints from them. measureBlockSize fixes the block size, and
 * measureWidth sets labelWidth for the first unit. layoutToView then positions the content and
 * calls layoutBlocks, which stores the rectangles, the text baseline and the division-line Y that
 * drawBlocks reads. The unit 1 block is labelWidth wide; units 2 to 5 are blockSize square, and
 * every block grows by borderSize on each side.
 */
package app.countdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.alvetro.common.R;

/** 标准的时间块倒计时 */
public class TimeBlockCountdownView extends CountdownBaseView {

    /* 画笔 */
    public Paint divisionLinePaint;
    public Paint blockBorderPaint;
    public Paint blockBgPaint;

    /* 全局属性 */
    public boolean showDivisionLine;
    public int divisionLineColor;
    public float divisionLineSize;
    /**
     * False only when a border is shown and no timeBgColor was given. In that case blocks get just
     * an outline, with no fill and no division line.
     */
    public boolean drawBlockBackground;
    public boolean showBorder;

    public int blockBgColor;
    public float blockSize;
    /**
     * Keeps the attribute value of blockSize so measureBlockSize can tell an unset (zero) size
     * from one it has enlarged.
     */
    public float initialBlockSize;
    /**
     * Width of the unit 1 block. measureWidth sets it from the formatted unit 1 text, and
     * layoutBlocks and drawBlocks use it in place of blockSize.
     */
    public float labelWidth;
    public float blockRadius;
    public float borderSize;
    public float borderRadius;
    public int borderColor;

    /**
     * Inner block areas that layoutBlocks builds and drawBlocks reuses. Each one stays null until
     * its unit is shown.
     */
    public RectF unit1BlockRect;
    public RectF unit2BlockRect;
    public RectF unit3BlockRect;
    public RectF unit4BlockRect;
    public RectF unit5BlockRect;
    /**
     * Outer rectangles that include the border. layoutBlocks assigns them only when showBorder is
     * true, and drawBlocks reads them only under the same condition.
     */
    public RectF unit1BorderRect;
    public RectF unit2BorderRect;
    public RectF unit3BorderRect;
    public RectF unit4BorderRect;
    public RectF unit5BorderRect;
    // 时间背景文字基线
    public float textBaselineY;
    // 画分割线的Y坐标
    public float divisionLineY;

    @Override
    public void applyAttributes(Context context, TypedArray a) {
        super.applyAttributes(context, a);
        blockBgColor = a.getColor(R.styleable.CountdownView_timeBgColor, Color.DKGRAY);
        blockRadius = a.getDimension(R.styleable.CountdownView_timeBgRadius, 0);
        showDivisionLine = a.getBoolean(R.styleable.CountdownView_isShowTimeBgDivisionLine, true);
        // The default division line colour is semi-transparent white, and the default line width
        // is 0.5 dp.
        divisionLineColor = a.getColor(R.styleable.CountdownView_timeBgDivisionLineColor, Color.parseColor("#30FFFFFF"));
        divisionLineSize = a.getDimension(R.styleable.CountdownView_timeBgDivisionLineSize, CountdownUtils.dpToPx(context, 0.5f));
        blockSize = a.getDimension(R.styleable.CountdownView_timeBgSize, 0);
        initialBlockSize = blockSize;

        borderSize = a.getDimension(R.styleable.CountdownView_timeBgBorderSize, 0);
        borderRadius = a.getDimension(R.styleable.CountdownView_timeBgBorderRadius, 0);
        borderColor = a.getColor(R.styleable.CountdownView_timeBgBorderColor, Color.BLACK);
        showBorder = a.getBoolean(R.styleable.CountdownView_isShowTimeBgBorder, false);

        // Example: with the border on and no timeBgColor this is false, so only borders are drawn.
        // With the border off it is always true, and the fill falls back to DKGRAY when no colour
        // was set.
        drawBlockBackground = a.hasValue(R.styleable.CountdownView_timeBgColor) || !showBorder;
    }

    @Override
    public void initPaints() {
        super.initPaints();
        blockBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blockBgPaint.setStyle(Paint.Style.FILL);
        blockBgPaint.setColor(blockBgColor);
        // Border and division paints are built only for the features switched on, and drawBlocks
        // uses them only under the same switches.
        if (showBorder) {
            initBorderPaint();
        }
        if (showDivisionLine) {
            initDivisionPaint();
        }
    }

    @Override
    public void measureBlockSize() {
        super.measureBlockSize();

        // Recomputes the size when none was set or the set size cannot hold the digits. Example: a
        // timeTextHeight of 30 px at density 2 gives 30 + 4 * 4 = 46 px.
        if (initialBlockSize == 0 || blockSize < timeTextHeight) {
            blockSize = timeTextHeight + CountdownUtils.dpToPx(context, 2f) * 4;
        }
    }

    public int getBlockWidth() {
        // Example: blockSize 46 and borderSize 2 give 50.
        return (int) (blockSize + borderSize * 2);
    }

    public int measureWidth() {
        // The base width comes from measureContentWidth for one bordered block width. Unit 1 is
        // added separately because its width depends on its text.
        float measuredWidth = measureContentWidth(blockSize + borderSize * 2);
        if (showUnit1) {
            Rect bounds = new Rect();
            String textString = CountdownUtils.formatValue(context, unit1Value);
            timeTextPaint.getTextBounds(textString, 0, textString.length(), bounds);
            // Text width plus 8 dp of padding. Example: 40 px of text at density 2 gives 56 px,
            // and with borderSize 2 this adds 60 px to the total.
            labelWidth = bounds.width() + CountdownUtils.dpToPx(context, 2f) * 4;
            measuredWidth += labelWidth + 2 * borderSize;
        }
        // Rounded up to whole pixels, so 120.2 becomes 121.
        return (int) Math.ceil(measuredWidth);
    }

    public void layoutToView(View canvas, int canvasWidth, int canvasHeight, int width, int height) {
        float startY = layoutContent(canvasHeight, canvas.getPaddingTop(), canvas.getPaddingBottom(), height);
        // Equal left and right padding centres the content horizontally. The division is on ints,
        // so an odd gap leaves the extra pixel on the right. Otherwise the content starts at the
        // left padding.
        if (canvas.getPaddingLeft() == canvas.getPaddingRight()) {
            contentLeft = (canvasWidth - width) / 2;
        }
        else {
            contentLeft = canvas.getPaddingLeft();
        }
        layoutBlocks(startY);
    }

    /**
     * 通用布局方法，放于 layoutBlocks 开始前执行
     * @return startY
     */
    public final float layoutContent(int canvasHeight, int paddingTop, int paddingBottom, int height) {
        float startY;
        // The same rule applies vertically. Example: canvasHeight 101 and height 50 give startY
        // 25, because the division is done on ints before the result is widened to float.
        if (paddingTop == paddingBottom) {
            startY = (canvasHeight - height) / 2;
        }
        else {
            startY = paddingTop;
        }

        // Baselines are computed only for suffixes that have a width, and drawBlocks likewise
        // skips suffixes with zero width.
        if (showUnit1 && unit1SuffixWidth > 0) {
            unit1SuffixBaseline = getTextY(unit1Suffix, startY);
        }
        if (showUnit2 && unit2SuffixWidth > 0) {
            unit2SuffixBaseline = getTextY(unit2Suffix, startY);
        }
        if (showUnit3 && unit3SuffixWidth > 0) {
            unit3SuffixBaseline = getTextY(unit3Suffix, startY);
        }
        if (unit4SuffixWidth > 0) {
            unit4SuffixBaseline = getTextY(unit4Suffix, startY);
        }
        if (showUnit5 && unit5SuffixWidth > 0) {
            unit5SuffixBaseline = getTextY(unit5Suffix, startY);
        }

        return startY;
    }

    public final float getTextY(String string, float startY) {
        Rect bounds = new Rect();
        suffixTextPaint.getTextBounds(string, 0, string.length(), bounds);
        float textY;
        // suffixGravity chooses top (0), bottom (2) or, for any other value, the vertical centre
        // of the bordered block. Text bounds are relative to the baseline, so bounds.top is
        // usually negative.
        switch (suffixGravity) {
            case 0: // 按区域顶对齐
                textY = startY - bounds.top;
                break;
            case 2: // 按块的底对齐
                textY = startY + blockSize - bounds.bottom + borderSize * 2;
                break;
            default: // 按块居中
                // Example: startY 10, blockSize 40, borderSize 2, bounds top -12 and bottom 0 give
                // 10 + 20 + 6 + 2 = 38. The bounds sum is halved in integer arithmetic.
                textY = startY + blockSize / 2 - (bounds.top + bounds.bottom) / 2 + borderSize;
                break;
        }
        return textY;
    }

    // 根据时间块区域计算时间文字基线和分割线位置
    public final void computeTextPosition(RectF rectF) {
        Paint.FontMetrics fm = timeTextPaint.getFontMetrics();
        // Centres the font line inside the block. Example: a block from 0 to 46 with font top -28
        // and bottom 8 gives lineHeight 38, then a baseline of (38 - 28) / 2 + 28 = 33, minus
        // timeTextBaselineOffset.
        float lineHeight = rectF.bottom - rectF.top - fm.bottom;
        float textY = rectF.top + (lineHeight + fm.top) / 2 - fm.top - timeTextBaselineOffset;
        textBaselineY = textY;
        // The division line sits just below the block centre. A width equal to 0.5 dp shifts it
        // down by the full width; any other width shifts it by half.
        divisionLineY = rectF.centerY() + (divisionLineSize == CountdownUtils.dpToPx(context, 0.5f) ? divisionLineSize : divisionLineSize / 2);
    }

    public final void initDivisionPaint() {
        // Builds the paint only once. Later calls return early, so the colour and width read when
        // it was first created stay in effect.
        if (divisionLinePaint != null) {
            return;
        }

        divisionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        divisionLinePaint.setColor(divisionLineColor);
        divisionLinePaint.setStrokeWidth(divisionLineSize);
    }

    public final void initBorderPaint() {
        if (blockBorderPaint != null) {
            return;
        }
        blockBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blockBorderPaint.setColor(borderColor);
        // With a background, the paint keeps the default FILL style: the border rect is filled in
        // borderColor, and the block drawn on top leaves a frame borderSize wide. Without a
        // background, the paint strokes an outline of that width.
        if (!drawBlockBackground) {
            // 只显示边框
            blockBorderPaint.setStrokeWidth(borderSize);
            blockBorderPaint.setStyle(Paint.Style.STROKE);
        }
    }

    public final void layoutBlocks(float startY) {
        // x walks from left to right. Each shown unit takes its block width, two borders, its
        // suffix width and both suffix margins. drawBlocks repeats the same walk, so the two must
        // stay in step.
        float x = contentLeft;
        boolean isLabelPositionInit = false;
        if (showUnit1) {
            if (showBorder) {
                // Example: x 0, startY 0, labelWidth 56, borderSize 2 and blockSize 46 give a
                // border rect spanning 0..60 by 0..50 and an inner block spanning 2..58 by 2..48.
                unit1BorderRect = new RectF(x, startY, x + labelWidth + (borderSize * 2f), startY + blockSize + (borderSize * 2f));
                unit1BlockRect = new RectF(x + borderSize, startY + borderSize, x + labelWidth + borderSize, startY + blockSize + borderSize);
            } else {
                unit1BlockRect = new RectF(x, startY, x + labelWidth, startY + blockSize);
            }
            x += labelWidth + unit1SuffixWidth + unit1SuffixLeftMargin + unit1SuffixRightMargin + borderSize * 2f;
            // Unit 1 sets the text position only when units 2 to 4 are all hidden; otherwise the
            // first of those that is shown sets it.
            if (!showUnit2 && !showUnit3 && !showUnit4) {
                computeTextPosition(unit1BlockRect);
                isLabelPositionInit = true;
            }
        }
        if (showUnit2) {
            if (showBorder) {
                unit2BorderRect = new RectF(x, startY, x + blockSize + (borderSize * 2f), startY + blockSize + (borderSize * 2f));
                unit2BlockRect = new RectF(x + borderSize, startY + borderSize, x + blockSize + borderSize, startY + blockSize + borderSize);
            } else {
                unit2BlockRect = new RectF(x, startY, x + blockSize, startY + blockSize);

            }
            x += blockSize + unit2SuffixWidth + unit2SuffixLeftMargin + unit2SuffixRightMargin + borderSize * 2f;
            if (!isLabelPositionInit) {
                computeTextPosition(unit2BlockRect);
                isLabelPositionInit = true;
            }
        }
        if (showUnit3) {
            if (showBorder) {
                unit3BorderRect = new RectF(x, startY, x + blockSize + (borderSize * 2f), startY + blockSize + (borderSize * 2f));
                unit3BlockRect = new RectF(x + borderSize, startY + borderSize, x + blockSize + borderSize, startY + blockSize + borderSize);
            } else {
                unit3BlockRect = new RectF(x, startY, x + blockSize, startY + blockSize);
            }
            x += blockSize + unit3SuffixWidth + unit3SuffixLeftMargin + unit3SuffixRightMargin + borderSize * 2f;
            if (!isLabelPositionInit) {
                computeTextPosition(unit3BlockRect);
                isLabelPositionInit = true;
            }
        }
        if (showUnit4) {
            if (showBorder) {
                unit4BorderRect = new RectF(x, startY, x + blockSize + (borderSize * 2f), startY + blockSize + (borderSize * 2f));
                unit4BlockRect = new RectF(x + borderSize, startY + borderSize, x + blockSize + borderSize, startY + blockSize + borderSize);
            } else {
                unit4BlockRect = new RectF(x, startY, x + blockSize, startY + blockSize);
            }
            x += blockSize + unit4SuffixWidth + unit4SuffixLeftMargin + unit4SuffixRightMargin + borderSize * 2f;
            if (!isLabelPositionInit) {
                computeTextPosition(unit4BlockRect);
            }
        }
        if (showUnit5) {
            if (showBorder) {
                unit5BorderRect = new RectF(x, startY, x + blockSize + (borderSize * 2f), startY + blockSize + (borderSize * 2f));
                unit5BlockRect = new RectF(x + borderSize, startY + borderSize, x + blockSize + borderSize, startY + blockSize + borderSize);
            } else {
                unit5BlockRect = new RectF(x, startY, x + blockSize, startY + blockSize);
            }
            // Unit 5 is the last block, so x is not advanced after it.
            if (!isLabelPositionInit) {
                computeTextPosition(unit5BlockRect);
            }
        }
    }

    public void drawBlocks(Canvas canvas) {
        // Drawing uses the rectangles and text positions from layoutBlocks, so layoutToView must
        // have run first. Here x only places division lines and suffixes.
        float x = contentLeft;
        if (showUnit1) {
            // For each unit the order is border, background, division line, value text and then
            // suffix, so later items paint over earlier ones.
            if (showBorder) {
                canvas.drawRoundRect(unit1BorderRect, borderRadius, borderRadius, blockBorderPaint);
            }
            if (drawBlockBackground) {
                canvas.drawRoundRect(unit1BlockRect, blockRadius, blockRadius, blockBgPaint);
                // The division line spans the inner block width, from x + borderSize to the
                // block's right edge, and is drawn only where a background is.
                if (showDivisionLine) {
                    canvas.drawLine(x + borderSize, divisionLineY, x + labelWidth + borderSize, divisionLineY, divisionLinePaint);
                }
            }
            // Unit 1 text uses formatValue, the same call measureWidth used to size this block.
            // Units 2 to 4 use formatLabel, and unit 5 uses formatLastUnit.
            canvas.drawText(CountdownUtils.formatValue(context, unit1Value), unit1BlockRect.centerX(), textBaselineY, timeTextPaint);
            if (unit1SuffixWidth > 0) {
                // contentLeft equals x here because unit 1 always comes first. The suffix starts
                // past the bordered block and its left margin.
                canvas.drawText(unit1Suffix, contentLeft + labelWidth + unit1SuffixLeftMargin + borderSize * 2f, unit1SuffixBaseline, suffixTextPaint);
            }
            x += labelWidth + unit1SuffixWidth + unit1SuffixLeftMargin + unit1SuffixRightMargin + borderSize * 2f;
        }
        if (showUnit2) {
            if (showBorder) {
                canvas.drawRoundRect(unit2BorderRect, borderRadius, borderRadius, blockBorderPaint);
            }
            if (drawBlockBackground) {
                canvas.drawRoundRect(unit2BlockRect, blockRadius, blockRadius, blockBgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(x + borderSize, divisionLineY, x + blockSize + borderSize, divisionLineY, divisionLinePaint);
                }
            }
            canvas.drawText(CountdownUtils.formatLabel(unit2Value), unit2BlockRect.centerX(), textBaselineY, timeTextPaint);
            if (unit2SuffixWidth > 0) {
                canvas.drawText(unit2Suffix, x + blockSize + unit2SuffixLeftMargin + borderSize * 2f, unit2SuffixBaseline, suffixTextPaint);
            }
            x += blockSize + unit2SuffixWidth + unit2SuffixLeftMargin + unit2SuffixRightMargin + borderSize * 2f;
        }
        if (showUnit3) {
            if (showBorder) {
                canvas.drawRoundRect(unit3BorderRect, borderRadius, borderRadius, blockBorderPaint);
            }
            if (drawBlockBackground) {
                canvas.drawRoundRect(unit3BlockRect, blockRadius, blockRadius, blockBgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(x + borderSize, divisionLineY, x + blockSize + borderSize, divisionLineY, divisionLinePaint);
                }
            }
            canvas.drawText(CountdownUtils.formatLabel(unit3Value), unit3BlockRect.centerX(), textBaselineY, timeTextPaint);
            if (unit3SuffixWidth > 0) {
                canvas.drawText(unit3Suffix, x + blockSize + unit3SuffixLeftMargin + borderSize * 2f, unit3SuffixBaseline, suffixTextPaint);
            }
            x += blockSize + unit3SuffixWidth + unit3SuffixLeftMargin + unit3SuffixRightMargin + borderSize * 2f;
        }
        if (showUnit4) {
            if (showBorder) {
                canvas.drawRoundRect(unit4BorderRect, borderRadius, borderRadius, blockBorderPaint);
            }
            if (drawBlockBackground) {
                canvas.drawRoundRect(unit4BlockRect, blockRadius, blockRadius, blockBgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(x + borderSize, divisionLineY, x + blockSize + borderSize, divisionLineY, divisionLinePaint);
                }
            }
            canvas.drawText(CountdownUtils.formatLabel(unit4Value), unit4BlockRect.centerX(), textBaselineY, timeTextPaint);
            if (unit4SuffixWidth > 0) {
                canvas.drawText(unit4Suffix, x + blockSize + unit4SuffixLeftMargin + borderSize * 2f, unit4SuffixBaseline, suffixTextPaint);
            }
            x += blockSize + unit4SuffixWidth + unit4SuffixLeftMargin + unit4SuffixRightMargin + borderSize * 2f;
        }
        if (showUnit5) {
            if (showBorder) {
                canvas.drawRoundRect(unit5BorderRect, borderRadius, borderRadius, blockBorderPaint);
            }
            if (drawBlockBackground) {
                canvas.drawRoundRect(unit5BlockRect, blockRadius, blockRadius, blockBgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(x + borderSize, divisionLineY, x + blockSize + borderSize, divisionLineY, divisionLinePaint);
                }
            }
            canvas.drawText(CountdownUtils.formatLastUnit(unit5Value), unit5BlockRect.centerX(), textBaselineY, timeTextPaint);
            if (unit5SuffixWidth > 0) {
                // As with the other units, this suffix baseline comes from layoutContent through
                // getTextY.
                canvas.drawText(unit5Suffix, x + blockSize + unit5SuffixLeftMargin + borderSize * 2f, unit5SuffixBaseline, suffixTextPaint);
            }
        }
    }
}
