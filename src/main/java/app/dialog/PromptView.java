package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bravomex.android.uicomponent.R;
import com.bravomex.android.uicomponent.button.ShadowLoadingTextView;
import com.bravomex.android.uicomponent.button.ShadowTextUserStyle;
import com.bravomex.android.uicomponent.textview.JLGLFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;

import ui.device.NotchUtils;

/**
 * 弹窗文本提示控件，可以添加到base弹窗上
 */
public class PromptView {

    /**
     * Weak reference to the owning DialogView; every context, activity and dismiss lookup goes
     * through get(), so this prompt does not by itself keep the dialog reachable.
     */
    private WeakReference<DialogView> dialogRef;

    /**
     * Display configuration copied in by PromptViewBuilder.applyTo; bindViews reads it once at
     * bind time and substitutes an empty string wherever a text is null.
     */
    private String title;
    private String content;
    private String mainText;
    private String secondText;
    private String textBtnText;
    private String descText;
    private Drawable image;
    /**
     * Only exposed through isAllowDismiss; nothing in bindViews or the click handling reads it.
     */
    private boolean allowDismiss;
    /**
     * Default true, matching the builder; when true the close icon is shown after its delay, the
     * notch inset is measured, and a tap on the root view dismisses the dialog.
     */
    private boolean cancelable = true;
    /**
     * Besides placing the side image, RIGHT is also the only value that lets the top title and
     * subtitle appear.
     */
    private int imageGravity = Gravity.CENTER;
    private int contentGravity = Gravity.START;
    private ShadowTextUserStyle mainStyle;

    /**
     * Each flag chooses VISIBLE or GONE for its view; all default to false, so an optional view
     * stays hidden unless the builder turns it on.
     */
    private boolean showTitle;
    private boolean showSecond;
    private boolean showMain;
    private boolean showText;
    private boolean showDesc;
    /**
     * Called by clickListener with the dialog instance; clickListener itself never dismisses, so
     * any closing is left to these callbacks.
     */
    private DialogView.DismissCallback mainListener;
    private DialogView.DismissCallback secondListener;
    private DialogView.DismissCallback textListener;
    private DialogView.DismissCallback descListener;

    /**
     * Root of the inflated layout set through setDialogView; bindViews returns early while it is
     * null.
     */
    private View dialogView;
    private ShadowLoadingTextView mainButton;
    private ShadowLoadingTextView secondButton;
    private JLGLFontTextView textButton;
    private JLGLFontTextView descView;
    private ImageView closeView;
    /**
     * Remembers a hideCloseButton call so the delayed visibility update posted in bindViews keeps
     * the icon hidden.
     */
    private boolean closeHidden;
    private ConstraintLayout contentLayout;
    /**
     * -1 means no top image; the top image is shown only when this is not -1 and topImageDrawable
     * is also non-null.
     */
    private int topImageHeight = -1;
    private Drawable topImageDrawable;
    private String topTitle;
    private String topSubtitle;
    /**
     * Notch height, measured only when cancelable; while it is 0, updateCloseMargin leaves the
     * close icon's margins as the layout defines them.
     */
    private int safeInset = 0;

    public PromptView(DialogView dialogView) {
        this.dialogRef = new WeakReference<>(dialogView);
    }

    /**
     * Only effective after bindViews has found closeView; if called before attach, closeHidden is
     * not set either, so the icon can still appear later.
     */
    public void hideCloseButton() {
        if (closeView != null) {
            closeHidden = true;
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定view和数据
     */
    private void bindViews() {
        // Requires setDialogView or attach to have supplied the layout first.
        if (dialogView == null || dialogRef.get().getContext() == null) {
            return;
        }
        mainButton = dialogView.findViewById(R.id.tv_main_btn);
        secondButton = dialogView.findViewById(R.id.tv_second_btn);
        textButton = dialogView.findViewById(R.id.tv_text_btn);
        descView = dialogView.findViewById(R.id.tv_desc);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvContent = dialogView.findViewById(R.id.tvContent);
        ImageView ivGua = dialogView.findViewById(R.id.iv_gua);
        RoundedImageView topView = dialogView.findViewById(R.id.top_view);
        Space space = dialogView.findViewById(R.id.space);
        closeView = dialogView.findViewById(R.id.iv_close);
        ConstraintLayout clContent = dialogView.findViewById(R.id.cl_content);
        View emptyTop = dialogView.findViewById(R.id.empty_top);
        contentLayout = dialogView.findViewById(R.id.all_content);
        ConstraintLayout rootView = dialogView.findViewById(R.id.root_view);
        TextView topViewTitle = dialogView.findViewById(R.id.top_view_title);
        TextView topViewSubtitle = dialogView.findViewById(R.id.top_view_subtitle);
        // Content width is set before the texts are bound, from the current configuration's
        // orientation.
        updateContentWidth(dialogRef.get().getContext().getResources().getConfiguration().orientation);
        if (tvTitle != null) {
            tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            tvTitle.setText(title != null ? title : "");
        }
        if (tvContent != null) {
            // Content is parsed as HTML so markup in it is rendered, while the title is set as
            // plain text.
            tvContent.setText(content != null ? Html.fromHtml(content) : "");
            tvContent.setGravity(contentGravity);
        }
        if (mainButton != null) {
            mainButton.setVisibility(showMain ? View.VISIBLE : View.GONE);
            mainButton.setShadowText(mainText != null ? mainText : "");
            // A lone main button is centred with a fixed width; the second button gets the same
            // treatment below when it is the only one shown.
            if (showMain && !showSecond) {
                centerMainButton(mainButton);
            }
            if (mainStyle != null) {
                mainButton.setUserStyle(mainStyle);
            }
            // All four clickable views share clickListener, which tells them apart by identity.
            mainButton.setOnClickListener(clickListener);
        }
        if (secondButton != null) {
            secondButton.setVisibility(showSecond? View.VISIBLE: View.GONE);
            secondButton.setShadowText(secondText != null ? secondText : "");
            if (!showMain && showSecond) {
                centerMainButton(secondButton);
            }
            secondButton.setOnClickListener(clickListener);
        }
        if (textButton != null) {
            textButton.setVisibility(showText? View.VISIBLE: View.GONE);
            textButton.setText(textBtnText != null ? textBtnText : "");
            textButton.setOnClickListener(clickListener);
        }
        if (descView != null) {
            descView.setVisibility(showDesc ? View.VISIBLE: View.GONE);
            descView.setText(descText != null ? descText: "");
            descView.setOnClickListener(clickListener);
        }
        if (ivGua != null) {
            // The side image is shown only when a drawable is set, otherwise its view is hidden
            // and gravity is ignored.
            if (image != null) {
                ivGua.setImageDrawable(image);
                ivGua.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivGua.getLayoutParams();
                // LEFT sets startToStart and clears endToEnd, and RIGHT does the reverse.
                // CENTER and any other gravity set both to all_content.
                switch (imageGravity) {
                    case Gravity.LEFT:
                        //图片位置位于左侧
                        params.startToStart = R.id.all_content;
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                        break;
                    case Gravity.RIGHT:
                        //图片位置位于右侧
                        params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                        params.endToEnd = R.id.all_content;
                        break;
                    case Gravity.CENTER:
                    default:
                        //图片位置位于居中
                        params.startToStart = R.id.all_content;
                        params.endToEnd = R.id.all_content;
                }
                ivGua.setLayoutParams(params);
            } else {
                ivGua.setVisibility(View.GONE);
            }
        }

        if (topView != null) {
            // Example: topImageHeight 300 with a drawable gives the top view height 300 and the
            // space a top margin of 300 plus the px_20 dimension; without both, the margin is just
            // px_20.
            if (topImageDrawable != null && topImageHeight != -1) {
                topView.setImageDrawable(topImageDrawable);
                topView.setVisibility(View.VISIBLE);
                emptyTop.setVisibility(View.GONE);
                topView.getLayoutParams().height = topImageHeight;
                applyTopMargin(space, topImageHeight);
            } else {
                emptyTop.setVisibility(View.VISIBLE);
                topView.setVisibility(View.GONE);
                applyTopMargin(space, 0);
                // Without a top image the content area gets the rounded white background.
                clContent.setBackground(dialogRef.get().getContext().getResources().getDrawable(R.drawable.ui_bg_white_32dp));
            }
        }
        if (closeView != null) {
            // The close icon's visibility is applied 200 ms later on the looper of the calling
            // thread, reading cancelable and closeHidden at run time, so a hideCloseButton call
            // inside that window still takes effect.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(cancelable && !closeHidden ? View.VISIBLE : View.GONE);
                }
            }, 200);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses without checking cancelable; the icon is only visible when
                    // cancelable and not hidden.
                    dialogRef.get().dismiss();
                }
            });
            if (cancelable) {
                // Measured here, before updateCloseMargin, because that method only moves the icon
                // when this inset is non-zero.
                safeInset = NotchUtils.getNotchHeight(dialogRef.get().getActivity());
                updateCloseMargin(dialogRef.get().getContext().getResources().getConfiguration().orientation);
            }
        }
        if (rootView != null) {
            // Taps outside the content area reach the root view and dismiss only when cancelable.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dialogRef.get().dismiss();
                    }
                }
            });
        }
        if (contentLayout != null) {
            // 拦截内容区域的点击，避免触发rootView的关闭
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        if (topView != null && topViewTitle != null) {
            // The top title needs a title, a visible top view and RIGHT image gravity, so it
            // depends on the top image block having run first.
            if (topTitle != null && topView.getVisibility() == View.VISIBLE && imageGravity == Gravity.RIGHT) {
                topViewTitle.setVisibility(View.VISIBLE);
                topViewTitle.setText(topTitle);
            } else {
                topViewTitle.setVisibility(View.GONE);
            }
        }
        if (topViewTitle != null && topViewSubtitle != null) {
            // The subtitle follows the title's visibility, so this block must stay after the title
            // block.
            if (topSubtitle != null && topViewTitle.getVisibility() == View.VISIBLE) {
                topViewSubtitle.setText(topSubtitle);
                topViewSubtitle.setVisibility(View.VISIBLE);
            } else {
                topViewSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The builder defaults this to true, but the field here stays false until applyTo copies it
     * in.
     */
    public boolean isAllowDismiss() {
        return allowDismiss;
    }

    /**
     * 适配刘海屏
     */
    public void updateCloseMargin(int orientation) {
        // Landscape puts the notch inset on the right margin and the px_10 dimension on top;
        // portrait swaps them. Example: inset 80 in portrait gives top margin 80 and right margin
        // px_10.
        if (closeView != null && dialogRef.get().getActivity() != null) {
            boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
            int defaultMargin = (int) dialogRef.get().getActivity().getResources().getDimension(R.dimen.ui_qb_px_10);
            if (safeInset != 0) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) closeView.getLayoutParams();
                param.topMargin = isLand ? defaultMargin : safeInset;
                param.rightMargin = isLand ? safeInset : defaultMargin;
                closeView.setLayoutParams(param);
            }
        }
    }

    /**
     * 按横竖屏设置content的宽度
     */
    public void updateContentWidth(int orientation) {
        // Called from bindViews and also public so a caller can resize the content on an
        // orientation change.
        if (contentLayout == null || dialogRef.get().getContext() == null) {
            return;
        }
        boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The width is written into the existing params without setLayoutParams, so it takes
        // effect on the next layout pass; landscape uses px_360 and portrait px_320.
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = (int) (isLand
                ? dialogRef.get().getContext().getResources().getDimension(R.dimen.ui_qb_px_360)
                : dialogRef.get().getContext().getResources().getDimension(R.dimen.ui_qb_px_320));
    }


    /**
     * Binding happens immediately, so configuration from the builder must already be applied;
     * changes made afterwards need another attach to show.
     */
    public void attach(View dialogView) {
        setDialogView(dialogView);
        bindViews();
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * Returns if the dialog has been collected; a view whose callback is null does nothing when
     * clicked.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialogRef.get() == null) {
                return;
            }
            if (v == mainButton && mainListener != null) {
                mainListener.onDismiss(dialogRef.get());
            } else if (v == secondButton && secondListener != null) {
                secondListener.onDismiss(dialogRef.get());
            } else if (v == textButton && textListener != null) {
                textListener.onDismiss(dialogRef.get());
            } else if (v == descView && descListener != null) {
                descListener.onDismiss(dialogRef.get());
            }
        }
    };

    /**
     * Used for whichever of the two shadow buttons is shown alone; it fixes the width to px_240
     * and constrains both sides to cl_content.
     */
    private void centerMainButton(View view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The single button gets a fixed width of the px_240 dimension, and both startToStart and
        // endToEnd point at cl_content.
        params.width = (int) dialogRef.get().getContext().getResources().getDimension(R.dimen.ui_qb_px_240);
        params.startToStart = R.id.cl_content;
        params.endToEnd = R.id.cl_content;
        view.setLayoutParams(params);
    }

    /**
     * The margin is the given offset plus the px_20 dimension, so passing 0 still leaves that base
     * gap.
     */
    private void applyTopMargin(View view, int topMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = (topMargin + (int) dialogRef.get().getContext().getResources().getDimension(R.dimen.ui_qb_px_20));
        view.setLayoutParams(layoutParams);
    }

    //region builder
    public static class PromptViewBuilder {
        public String title;
        public String content;
        public String mainText;
        public String secondText;
        public String textBtnText;
        public String descText;
        public Drawable image;
        /**
         * Defaults to true here, unlike the PromptView field.
         */
        public boolean allowDismiss = true;
        public int imageGravity = Gravity.CENTER;
        public int contentGravity = Gravity.START;
        public boolean cancelable = true;
        public ShadowTextUserStyle mainStyle;

        public boolean showTitle;
        public boolean showSecond;
        public boolean showMain;
        public boolean showText;
        public boolean showDesc;
        public DialogView.DismissCallback mainListener;
        public DialogView.DismissCallback secondListener;
        public DialogView.DismissCallback textListener;
        public DialogView.DismissCallback descListener;
        public Context context;
        public FragmentManager fragmentManager;

        /**
         * -1 is the "no top image" value that bindViews checks.
         */
        public int topImageHeight = -1;
        public Drawable topImage;
        public String topTitle;
        public String topSubtitle;

        /**
         * 把配置写入PromptView
         */
        public void applyTo(PromptView promptView) {
            promptView.imageGravity = imageGravity;
            promptView.contentGravity = contentGravity;
            promptView.image = image;
            promptView.allowDismiss = allowDismiss;
            promptView.title = title;
            promptView.content = content;
            promptView.mainText = mainText;
            promptView.mainStyle = mainStyle;
            promptView.secondText = secondText;
            promptView.textBtnText = textBtnText;
            promptView.descText = descText;
            promptView.showTitle = showTitle;
            promptView.showSecond = showSecond;
            promptView.showMain = showMain;
            promptView.showText = showText;
            promptView.showDesc = showDesc;
            promptView.topImageHeight = topImageHeight;
            promptView.topImageDrawable = topImage;
            promptView.cancelable = cancelable;
            promptView.mainListener = mainListener;
            promptView.secondListener = secondListener;
            promptView.textListener = textListener;
            promptView.descListener = descListener;
            promptView.topTitle = topTitle;
            promptView.topSubtitle = topSubtitle;
        }
    }
    //endregion
}
