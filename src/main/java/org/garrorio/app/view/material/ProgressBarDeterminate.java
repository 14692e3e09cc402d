/*
 * Builds on the platform ProgressBar with the horizontal style attribute as its default and
 * indeterminate mode switched off, so it fills only as far as its progress.
 */
package org.garrorio.app.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平的进度条 (有确定的最大值和进度).
 */
public class ProgressBarDeterminate extends ProgressBar {

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }
}
